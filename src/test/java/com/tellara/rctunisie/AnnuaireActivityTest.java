/*
 * Drives the directory screen under Robolectric and checks its list, its row taps and its bottom
 * menu. Each test gets a freshly created activity from open. In rows, a child is either a region
 * header, which is a plain TextView with no clubName child, or a club row. Navigation is checked
 * through Ui: touches are dispatched to views, idle advances the main looper so delayed starts
 * fire, and the next started Intent is read back.
 */
package com.tellara.rctunisie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnnuaireActivityTest {

    private AnnuaireActivity activity;
    private ViewGroup rows;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(AnnuaireActivity.class).setup().get();
        rows = activity.findViewById(R.id.mFrame);
    }

    /**
     * Finds a club row by its exact displayed name, scanning the children for a clubName text, and
     * returns null when no row matches.
     */
    private View row(String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.clubName);
            if (text != null && text.getText().toString().equals(name)) return rows.getChildAt(i);
        }
        return null;
    }

    @Test
    public void listsEveryClubUnderItsRegion() {
        List<String> headers = new ArrayList<>();
        String region = null;
        int clubs = 0;
        // Walks the children in order and remembers the last header seen, so each checked club
        // must sit under the region header most recently above it.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            if (child.findViewById(R.id.clubName) == null) {
                region = ((TextView) child).getText().toString();
                headers.add(region);
            } else {
                clubs++;
                String name = ((TextView) child.findViewById(R.id.clubName)).getText().toString();
                if (name.equals("SFAX DOYEN")) assertEquals("SUD", region);
                if (name.equals("TUNIS BELVÉDÈRE")) assertEquals("NORD", region);
                if (name.equals("HAMMAMET MACHMOUM")) assertEquals("CAP BON", region);
                if (name.equals("KAIROUAN")) assertEquals("SAHEL-CENTRE", region);
            }
        }
        // Four headers plus 25 club rows make the 29 children that AppStartTest counts.
        assertEquals(List.of("NORD", "CAP BON", "SAHEL-CENTRE", "SUD"), headers);
        assertEquals(25, clubs);
    }

    @Test
    public void tapOnRowOpensThatClubsProfile() {
        View sfax = row("SFAX DOYEN");
        // Down and up are sent separately with a wait between them. Two seconds with the finger
        // down start nothing, while 700 ms after release the profile has started, so the start
        // follows release, not press.
        Ui.touch(sfax, android.view.MotionEvent.ACTION_DOWN);
        Ui.idle(2000);
        assertNull(Ui.next(activity));
        Ui.touch(sfax, android.view.MotionEvent.ACTION_UP);
        Ui.idle(700);
        Intent intent = Ui.next(activity);
        assertEquals(RcProfileActivity.class.getName(), intent.getComponent().getClassName());
        // Id 21 is the same id DataTest reads back as Sfax Doyen.
        assertEquals(21, intent.getIntExtra("clubId", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bottomMenuOpensMapAndInfoMenu() {
        // AppMenu1 is the directory itself, so even after a second nothing is started.
        Ui.tap(activity.findViewById(R.id.AppMenu1));
        Ui.idle(1000);
        assertNull(Ui.next(activity));

        Ui.tap(activity.findViewById(R.id.AppMenu2));
        Ui.idle(700);
        assertEquals(".GeoActivity", Ui.nextScreen(activity));

        // A new directory activity is built for the info menu check, which also confirms that
        // leaving for the menu finishes the screen.
        AnnuaireActivity other = Robolectric.buildActivity(AnnuaireActivity.class).setup().get();
        Ui.tap(other.findViewById(R.id.AppMenu3));
        Ui.idle(700);
        assertEquals(".PlusActivity", Ui.nextScreen(other));
        assertTrue(other.isFinishing());
    }
}
