package app.hints;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.soldemex.world.map.country.education.quiz.PlaySixFlags;
import com.safedk.android.utils.Logger;

/**
 * Handles taps in the six-flag game. Actions 0 to 5 pass that same number to handleAnswer, and 6
 * shows the free-hints dialog. Any other value, including a negative one, opens a music app.
 */
public final class SixFlagsOptionListener implements View.OnClickListener {
    public final int action;
    public final PlaySixFlags activity;

    public SixFlagsOptionListener(PlaySixFlags playSixFlags, int i) {
        this.action = i;
        this.activity = playSixFlags;
    }

    // Logs the call and starts the activity unless the intent is null.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final void onClick(View view) {
        PlaySixFlags playSixFlags = this.activity;
        switch (this.action) {
            case 0:
                playSixFlags.handleAnswer(0);
                return;
            case 1:
                playSixFlags.handleAnswer(1);
                return;
            case 2:
                playSixFlags.handleAnswer(2);
                return;
            case 3:
                playSixFlags.handleAnswer(3);
                return;
            case 4:
                playSixFlags.handleAnswer(4);
                return;
            case 5:
                playSixFlags.handleAnswer(5);
                return;
            case 6:
                PlaySixFlags.showFreeHintsDialog(playSixFlags);
                return;
            default:
                // Opens the device's music app.
                try {
                    // If no app can handle the selector, startActivity throws. The catch only
                    // prints the trace, so the tap does nothing visible and the game stays open.
                    Intent makeMainSelectorActivity = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    makeMainSelectorActivity.addFlags(268435456);
                    safeStartActivity(playSixFlags, makeMainSelectorActivity);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
