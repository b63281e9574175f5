package app.hints;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldemex.world.map.country.education.quiz.GetHints;
import com.soldemex.world.map.country.education.quiz.OpenWikipedia;
import com.soldemex.world.map.country.education.quiz.PlaySixFlags;
import com.safedk.android.utils.Logger;

/**
 * Handles one item of the six-flag hint menu, picked by action. 0 opens GetHints, 1 spends four
 * hints on a Wikipedia lookup, 2 shows the free-hints dialog, and any other value only closes the menu.
 */
public final class SixFlagsHintOptionListener implements View.OnClickListener {
    public final int action;
    public final SixFlagsMenuListener menuListener;

    public SixFlagsHintOptionListener(SixFlagsMenuListener sixFlagsMenuListener, int i) {
        this.action = i;
        this.menuListener = sixFlagsMenuListener;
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
        int i = this.action;
        SixFlagsMenuListener sixFlagsMenuListener = this.menuListener;
        switch (i) {
            case 0:
                PlaySixFlags playSixFlags = sixFlagsMenuListener.activity;
                Intent intent = new Intent(playSixFlags, GetHints.class);
                safeStartActivity(playSixFlags, intent);
                return;
            case 1:
                // Spends four hints to open the Wikipedia page of the current question.
                PlaySixFlags playSixFlags2 = sixFlagsMenuListener.activity;
                // Below four hints the count is left untouched and the no-hints dialog shows
                // instead. For example, 5 hints become 1, and 3 stays 3.
                if (playSixFlags2.hints >= 4) {
                    playSixFlags2.hints -= 4;
                    playSixFlags2.hintsUsed += 4;
                    TextView textView = playSixFlags2.hintsView;
                    StringBuilder sb = new StringBuilder();
                    sb.append(playSixFlags2.hints);
                    sb.append("");
                    textView.setText(sb.toString());
                    // The count is saved after subtracting, so the label, the field and the stored
                    // value agree. apply() writes in the background.
                    playSixFlags2.prefs.edit().putInt("hints", playSixFlags2.hints).apply();
                    playSixFlags2.dialog.dismiss();
                    Intent intent2 = new Intent(playSixFlags2, OpenWikipedia.class);
                    // questionIndex must be a valid index into both urls and names, or get throws
                    // before anything opens.
                    intent2.putExtra("link", (String) playSixFlags2.urls.get(playSixFlags2.questionIndex));
                    intent2.putExtra("title", (String) playSixFlags2.names.get(playSixFlags2.questionIndex));
                    safeStartActivity(playSixFlags2, intent2);
                    return;
                }
                PlaySixFlags.showNoHintsDialog(playSixFlags2);
                return;
            case 2:
                // The free-hints dialog is shown first, then the menu closes.
                PlaySixFlags.showFreeHintsDialog(sixFlagsMenuListener.activity);
                sixFlagsMenuListener.activity.dialog.dismiss();
                return;
            default:
                sixFlagsMenuListener.activity.dialog.dismiss();
                return;
        }
    }
}
