/*
 * Tests the information menu and the content pages it opens. menu and page build the two
 * activities from an intent; a page takes the layout to show from the int extra "extra", and drawn
 * reports which drawable resource the arrow image currently shows. A menu item is followed through
 * its started intent, and that same intent then builds the page. This checks both the request and
 * what the page does with it.
 */
package com.tellara.rctunisie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlusActivityTest {

    private static PlusActivity menu(Intent intent) {
        return Robolectric.buildActivity(PlusActivity.class, intent).setup().get();
    }

    private static PlusContentActivity page(int layout) {
        return Robolectric.buildActivity(PlusContentActivity.class, new Intent().putExtra("extra", layout))
                .setup().get();
    }

    private static int drawn(Activity activity) {
        // Compares by the resource the drawable was created from, so touch feedback can be checked
        // without comparing bitmaps.
        return shadowOf(((ImageView) activity.findViewById(R.id.imageView2)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachItemOpensItsPage() {
        // Pairs each menu label with the layout it must request; items 04 and 07 are not in the
        // table, and 07, the web link, is tested separately.
        int[][] items = {
            {R.id.menuItem01, R.layout.activity_plus_presentation}, {R.id.menuItem02, R.layout.activity_plus_rc},
            {R.id.menuItem03, R.layout.activity_plus_district}, {R.id.menuItem05, R.layout.activity_plus_credits},
            {R.id.menuItem08, R.layout.activity_plus_rc_tunisie}, {R.id.menuItem06, R.layout.activity_plus_cnt},
            {R.id.menuItem09, R.layout.activity_plus_be_rc}};
        for (int[] item : items) {
            PlusActivity activity = menu(new Intent());
            TextView label = activity.findViewById(item[0]);
            Ui.tap(label);
            // Advances the looper 700 ms so that a delayed start has fired before the started
            // intent is read.
            Ui.idle(700);
            Intent intent = Ui.next(activity);
            assertEquals(PlusContentActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(item[1], intent.getIntExtra("extra", 0));
            assertTrue(activity.isFinishing());

            PlusContentActivity page = Robolectric.buildActivity(PlusContentActivity.class, intent).setup().get();
            // The page title must repeat the text of the tapped label.
            assertEquals(label.getText(), ((TextView) page.findViewById(R.id.act_title)).getText());
            assertNotNull(page.findViewById(R.id.content_frame));
        }
    }

    @Test
    public void backArrowReturnsToMenuWithoutTopBarSlide() {
        PlusContentActivity page = page(R.layout.activity_plus_cnt);
        // Pressing swaps the arrow to its pressed image, and release restores it before the return
        // is started.
        Ui.touch(page.findViewById(R.id.act_btm), MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.arrow_o, drawn(page));
        Ui.touch(page.findViewById(R.id.act_btm), MotionEvent.ACTION_UP);
        assertEquals(R.drawable.arrow, drawn(page));
        Intent back = Ui.next(page);
        assertEquals(PlusActivity.class.getName(), back.getComponent().getClassName());
        // barhidden is read with a default of true, so this passes only if the page put false
        // explicitly.
        assertFalse(back.getBooleanExtra("barhidden", true));
        assertTrue(page.isFinishing());

        // A menu built from that back intent skips the title animation, while one built from a
        // plain intent runs it.
        assertNull(menu(back).findViewById(R.id.top_title).getAnimation());
        assertNotNull(menu(new Intent()).findViewById(R.id.top_title).getAnimation());
    }

    @Test
    public void pageWithoutLayoutGoesBackToMenu() {
        // A page with no "extra" layout goes straight back to the menu.
        PlusContentActivity page = Robolectric.buildActivity(PlusContentActivity.class).setup().get();
        assertEquals(".PlusActivity", Ui.nextScreen(page));
        assertTrue(page.isFinishing());
    }

    @Test
    public void webItemAsksBeforeOpeningTheLink() {
        PlusActivity activity = menu(new Intent());
        // The first No must close the dialog and start nothing; the second tap gives the dialog
        // answered here.
        Dialog dialog = Ui.confirmAgainAfterNo(activity, activity.findViewById(R.id.menuItem07));
        assertEquals("Naviguer le web", ((TextView) dialog.findViewById(R.id.dialog_title)).getText());
        Ui.tap(dialog.findViewById(R.id.yes_btn));
        Intent web = Ui.next(activity);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://goo.gl/TE4sJ", web.getDataString());
    }

    @Test
    public void bottomMenusOpenTheOtherScreens() {
        PlusActivity activity = menu(new Intent());
        Ui.tap(activity.findViewById(R.id.AppMenu3));
        // AppMenu3 is the menu itself, so even after a second nothing starts.
        Ui.idle(1000);
        assertNull(Ui.next(activity));
        Ui.tap(activity.findViewById(R.id.AppMenu1));
        Ui.idle(600);
        assertEquals(".AnnuaireActivity", Ui.nextScreen(activity));
        activity = menu(new Intent());
        Ui.tap(activity.findViewById(R.id.AppMenu2));
        Ui.idle(600);
        assertEquals(".GeoActivity", Ui.nextScreen(activity));

        int[] items = {R.id.AppMenu1, R.id.AppMenu2, R.id.AppMenu3};
        String[] screens = {".AnnuaireActivity", ".GeoActivity", ".PlusActivity"};
        // From a content page all three items leave, including AppMenu3, which returns to the
        // menu.
        for (int i = 0; i < items.length; i++) {
            PlusContentActivity page = page(R.layout.activity_plus_rc);
            Ui.tap(page.findViewById(items[i]));
            Ui.idle(600);
            assertEquals(screens[i], Ui.nextScreen(page));
            assertTrue(page.isFinishing());
        }
    }
}
