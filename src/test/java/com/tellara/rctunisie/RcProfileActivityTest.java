/*
 * Tests the club profile opened with a clubId extra. open builds it and advances the looper 2300
 * ms so the four cards are in include_frame; tests then read card fields, tap contact rows and
 * follow the started intents. Phone, web and mail rows ask through a yes/no dialog, while the
 * social rows open directly. Club data comes from Clubs, so ids 21, 22, 24 and 12 refer to the
 * same records DataTest reads.
 */
package com.tellara.rctunisie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RcProfileActivityTest {

    /** The profile as the directory opens it, with its cards in place. */
    private static RcProfileActivity open(int clubId) {
        Intent intent = new Intent().putExtra("clubId", clubId);
        RcProfileActivity activity = Robolectric.buildActivity(RcProfileActivity.class, intent).setup().get();
        // The cards are added on a timer, and 2300 ms is enough for all four to be in place.
        Ui.idle(2300);
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheClubsFourCards() {
        RcProfileActivity activity = open(21);
        assertEquals("Sfax Doyen", text(activity.getWindow().getDecorView(), R.id.club_name));
        ViewGroup cards = activity.findViewById(R.id.include_frame);
        assertEquals(4, cards.getChildCount());
        assertEquals("Rotary Sfax Doyen", text(cards.getChildAt(0), R.id.sponsor));
        // The int charter year is shown as text.
        assertEquals("1992", text(cards.getChildAt(0), R.id.charte_year));
        assertEquals("Membre A", text(cards.getChildAt(1), R.id.actuel_president));
        assertNotNull(((ImageView) cards.getChildAt(1).findViewById(R.id.president_picture)).getDrawable());
        assertEquals("Hôtel les Arcades", text(cards.getChildAt(2), R.id.meeting_place));
        assertEquals("Samedi, 18h30", text(cards.getChildAt(2), R.id.meeting_date));
        assertEquals("contact@club21.example", text(cards.getChildAt(3), R.id.mail_adress));
        assertEquals("club21.example", text(cards.getChildAt(3), R.id.web_site));
        // The stored mobile is shown behind a "(00 216) " prefix, while the dial intent puts 00216
        // directly before the same digits.
        assertEquals("(00 216) 20000001", text(cards.getChildAt(3), R.id.phone));
    }

    @Test
    public void missingPhoneOrWebDropsItsRow() {
        // Club 24 has no mobile and club 12 no web address; each missing value removes its whole
        // row from the layout rather than leaving it empty.
        RcProfileActivity noMobile = open(24);
        assertNull(noMobile.findViewById(R.id.phone_frame));
        assertNotNull(noMobile.findViewById(R.id.web_frame));
        RcProfileActivity noWeb = open(12);
        assertNull(noWeb.findViewById(R.id.web_frame));
        assertNotNull(noWeb.findViewById(R.id.phone_frame));
    }

    @Test
    public void unknownOrMissingClubGoesBackToDirectory() {
        // An id with no club and an intent with no clubId both send the user back to the directory
        // and finish the profile.
        for (Intent intent : new Intent[] {new Intent().putExtra("clubId", 99), new Intent()}) {
            RcProfileActivity activity = Robolectric.buildActivity(RcProfileActivity.class, intent).setup().get();
            assertEquals(".AnnuaireActivity", Ui.nextScreen(activity));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void phoneRowCallsAfterYesAndNotAfterNo() {
        RcProfileActivity activity = open(21);
        // The call starts only after Yes, and the dialog is closed afterwards.
        Dialog dialog = Ui.confirmAgainAfterNo(activity, activity.findViewById(R.id.phone_frame));
        assertEquals("Telephone", text(dialog.getWindow().getDecorView(), R.id.dialog_title));
        Ui.tap(dialog.findViewById(R.id.yes_btn));
        Intent call = Ui.next(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0021620000001", call.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void webAndMailRowsOpenBrowserAndMailChooser() {
        RcProfileActivity activity = open(22);
        Ui.tap(activity.findViewById(R.id.web_frame));
        // Web and mail each open a new confirmation dialog, and Yes on the latest dialog starts
        // the intent.
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn));
        Intent web = Ui.next(activity);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.district.example/clubs/22", web.getDataString());

        Ui.tap(activity.findViewById(R.id.mail_frame));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn));
        Intent chooser = Ui.next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Mail wraps its SEND intent in a chooser, so the recipient is read from the inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[] {"club22@mail.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void socialRowsOpenOnlyTheSetAddresses() {
        RcProfileActivity activity = open(21);
        // Twitter and Facebook open without a dialog; the YouTube and Vimeo taps start nothing for
        // club 21.
        Ui.tap(activity.findViewById(R.id.twitter_frame));
        assertEquals("https://twitter.com/Club21", Ui.next(activity).getDataString());
        Ui.tap(activity.findViewById(R.id.fb_frame));
        assertEquals("http://www.facebook.com/club21", Ui.next(activity).getDataString());
        Ui.tap(activity.findViewById(R.id.yt_frame));
        Ui.tap(activity.findViewById(R.id.vimeo_frame));
        assertNull(Ui.next(activity));
    }

    @Test
    public void backKeepsTheScreenAndMenuLeavesIt() {
        RcProfileActivity activity = open(21);
        // Back leaves the profile open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        int[] items = {R.id.AppMenu1, R.id.AppMenu2, R.id.AppMenu3};
        String[] screens = {".AnnuaireActivity", ".GeoActivity", ".PlusActivity"};
        for (int i = 0; i < items.length; i++) {
            // The first pass reuses the profile that back was pressed on; later passes need a new
            // profile because the previous one finished.
            RcProfileActivity profile = i == 0 ? activity : open(21);
            Ui.tap(profile.findViewById(items[i]));
            Ui.idle(600);
            // Nothing has started after 600 ms and the screen has started 100 ms later, so the
            // hand-off falls between 600 and 700 ms after the tap.
            assertNull(Ui.next(profile));
            Ui.idle(100);
            assertEquals(screens[i], Ui.nextScreen(profile));
            assertTrue(profile.isFinishing());
        }
    }
}
