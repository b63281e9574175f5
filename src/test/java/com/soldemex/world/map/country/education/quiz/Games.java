/*
 * Every helper works through two Robolectric handles. One is the main looper, whose clock idle
 * moves forward so that posted and delayed tasks run. The other is ShadowDialog's latest dialog,
 * on which confirm and menuRow press. The two playing helpers then read the next started intent,
 * check the extras Result gets, and check the hint balance in the shared preference file.
 */
package com.soldemex.world.map.country.education.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Supplier;

/** What the game tests share: starting a game as ChooseMode does, the clock, dialogs and views. */
final class Games {
    static final int CORRECT = 2131165501, WRONG = 2131165502;

    private Games() {
    }

    static SharedPreferences prefs() {
        // Same file name the app uses, so tests read what the game stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
    }

    /** Starts the game with the league extra, as the mode menus do. */
    static <T extends Activity> T start(Class<T> game, String league) {
        // Built directly, with no mode menu involved, so the league extra is the only extra set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), game).putExtra("league", league);
        return Robolectric.buildActivity(game, intent).setup().get();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static AlertDialog dialog() {
        // Throws ClassCastException if the dialog on top is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses the positive button of the dialog on top. */
    static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(0) runs what the click posted without advancing the clock.
        idle(0);
    }

    /** Taps a row of the hint menu on top. */
    static void menuRow(int id) {
        dialog().findViewById(id).performClick();
        idle(0);
    }

    static int background(View view) {
        // Gives the resource id the background drawable was created from, so callers compare
        // backgrounds by id.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Answers every question left with the button the game counts as right, then checks the
     * Result screen it starts (one mistake made earlier, so total - 1 right answers) and returns it.
     */
    static Intent answerAllRightToResult(Activity game, Supplier<View> right, int total, String league) {
        // Loops until the game finishes, so it needs no count of the questions left; each tap is
        // followed by one second for the next question to appear.
        while (!game.isFinishing()) {
            right.get().performClick();
            idle(1000);
        }
        Intent result = nextStarted(game);
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(total - 1, result.getIntExtra("corect answers", 0));
        assertEquals(total, result.getIntExtra("total answers", 0));
        assertEquals(league, result.getStringExtra("league"));
        // Extra hints are one per 16 right answers: a total of 33 gives 32 right and 2 hints.
        assertEquals((total - 1) / 16, result.getIntExtra("hints", -1));
        return result;
    }

    /**
     * Answers four questions right, presses Back (which only asks) and OK, and checks that Result
     * is told the one hint that leaving added to the stored balance. Returns the Result intent.
     */
    static Intent quitAfterFourRight(Activity game, Supplier<View> right) {
        // Read at the start rather than assumed, because an earlier game in the same test may have
        // changed the balance; 20 is used only if nothing is stored.
        int hints = prefs().getInt("hints", 20);
        for (int i = 0; i < 4; i++) {
            right.get().performClick();
            idle(1100);
        }
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back alone only asks, so the game must still be running until OK is pressed.
        assertFalse(game.isFinishing());
        confirm();
        Intent result = nextStarted(game);
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        // Only the four right answers count, even though the round had more questions.
        assertEquals(4, result.getIntExtra("corect answers", -1));
        assertEquals(hints + 1, prefs().getInt("hints", 0));
        assertEquals(1, result.getIntExtra("hints", -1));
        return result;
    }
}
