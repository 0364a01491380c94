package com.tellara.rctunisie;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** What the tests do as a person would: touch a view, let time pass, see where the app went. */
final class Ui {

    private Ui() {}

    static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** A finger down, then up. */
    static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_UP);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The screen the activity started last, or null when it started none. */
    static String nextScreen(Activity activity) {
        Intent intent = next(activity);
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    /** Taps the view, answers No to its dialog and checks that nothing opened, then taps it again and returns the new dialog. */
    static Dialog confirmAgainAfterNo(Activity activity, View view) {
        tap(view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.no_btn));
        assertFalse(dialog.isShowing());
        assertNull(next(activity));
        tap(view);
        return ShadowDialog.getLatestDialog();
    }
}
