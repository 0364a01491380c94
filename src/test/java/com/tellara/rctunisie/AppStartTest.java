/*
 * Resolves the launcher activity through the package manager, builds it with the launch intent and
 * follows its timed hand-off to the directory, printing each screen's title and rows. The splash
 * must start nothing within 1400 ms and must have started the directory 200 ms later. That started
 * intent is then used to build the directory, whose headers and club rows are printed with clubs
 * indented.
 */
package com.tellara.rctunisie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Starts the app as its host does: the manifest's launcher entry, then wherever it goes.
 * README's start command runs this test, which prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSplashThenDirectory() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.tellara.rctunisie");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // Exactly one launcher activity must match, so found.get(0) is the only entry and is never
        // ambiguous.
        assertEquals(1, found.size());
        launch.setClassName("com.tellara.rctunisie", found.get(0).activityInfo.name);

        // The class is loaded by name and cast to LoadActivity, so the test fails if the launcher
        // entry points at any other activity.
        LoadActivity splash = (LoadActivity) Robolectric.buildActivity(
                Class.forName(found.get(0).activityInfo.name).asSubclass(android.app.Activity.class), launch).setup().get();
        System.out.println("[" + splash.getLocalClassName() + "] "
                + ((TextView) splash.findViewById(R.id.act_title)).getText() + " - "
                + ((TextView) splash.findViewById(R.id.p_name)).getText());
        Ui.idle(1400);
        assertEquals(null, Ui.next(splash));
        Ui.idle(200);
        Intent next = Ui.next(splash);
        assertEquals(AnnuaireActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        AnnuaireActivity directory = Robolectric.buildActivity(AnnuaireActivity.class, next).setup().get();
        ViewGroup rows = directory.findViewById(R.id.mFrame);
        System.out.println("[" + directory.getLocalClassName() + "]");
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Header rows are TextViews themselves, while club rows are read through their
            // clubName child; only club rows get the two-space indent.
            TextView text = rows.getChildAt(i) instanceof TextView ? (TextView) rows.getChildAt(i)
                    : (TextView) rows.getChildAt(i).findViewById(R.id.clubName);
            System.out.println((text == rows.getChildAt(i) ? "" : "  ") + text.getText());
        }
        // 29 is the four region headers plus the 25 clubs counted in AnnuaireActivityTest.
        assertEquals(29, rows.getChildCount());
    }
}
