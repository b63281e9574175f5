/*
 * Click listener for MainActivity's menu buttons: the which value fixed at construction picks one
 * target screen, and onClick starts it with an explicit Intent through safeStartActivity. Values 0
 * to 4 open ChooseMode, RemoveAds, Statistics, Settings and Records in that order. Any other
 * value, negative ones included, opens GetHints.
 */
package app.hints;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.soldemex.world.map.country.education.quiz.ChooseMode;
import com.soldemex.world.map.country.education.quiz.GetHints;
import com.soldemex.world.map.country.education.quiz.MainActivity;
import com.soldemex.world.map.country.education.quiz.Records;
import com.soldemex.world.map.country.education.quiz.RemoveAds;
import com.soldemex.world.map.country.education.quiz.Settings;
import com.soldemex.world.map.country.education.quiz.Statistics;
import com.safedk.android.utils.Logger;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; the clicked view is not consulted when choosing the screen.
     */
    public final int which;
    /**
     * Serves both as the Context that launches the screen and as the source the Intent is built
     * from.
     */
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    /**
     * Logs a debug line, then starts the activity; a null intent is dropped silently instead of
     * reaching startActivity. It is static, so it needs no listener instance.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0: {
                MainActivity activity = this.activity;
                safeStartActivity(activity, new Intent(activity, ChooseMode.class));
                break;
            }
            case 1: {
                MainActivity activity = this.activity;
                safeStartActivity(activity, new Intent(activity, RemoveAds.class));
                break;
            }
            case 2: {
                MainActivity activity = this.activity;
                safeStartActivity(activity, new Intent(activity, Statistics.class));
                break;
            }
            case 3: {
                MainActivity activity = this.activity;
                safeStartActivity(activity, new Intent(activity, Settings.class));
                break;
            }
            case 4: {
                MainActivity activity = this.activity;
                safeStartActivity(activity, new Intent(activity, Records.class));
                break;
            }
            default: {
                MainActivity activity = this.activity;
                safeStartActivity(activity, new Intent(activity, GetHints.class));
                break;
            }
        }
    }
}
