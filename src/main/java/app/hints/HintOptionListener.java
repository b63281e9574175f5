package app.hints;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldemex.world.map.country.education.quiz.GetHints;
import com.soldemex.world.map.country.education.quiz.OpenWikipedia;
import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesPopulation;
import com.safedk.android.utils.Logger;

/**
 * Handles one item of the capital-cities hint menu, picked by action. 0 opens GetHints, 1 spends
 * four hints on a Wikipedia lookup, 2 shows the free-hints dialog, and any other value only closes the
 * menu.
 */
public final class HintOptionListener implements View.OnClickListener {
    public final int action;
    public final HintMenuListener menuListener;

    public HintOptionListener(HintMenuListener hintMenuListener, int i) {
        this.action = i;
        this.menuListener = hintMenuListener;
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
        HintMenuListener hintMenuListener = this.menuListener;
        switch (i) {
            case 0:
                PlayCapitalCitiesPopulation playCapitalCitiesPopulation = hintMenuListener.activity;
                Intent intent = new Intent(playCapitalCitiesPopulation, GetHints.class);
                safeStartActivity(playCapitalCitiesPopulation, intent);
                return;
            case 1:
                // Spends four hints to open the Wikipedia page of the current question.
                PlayCapitalCitiesPopulation playCapitalCitiesPopulation2 = hintMenuListener.activity;
                // Below four hints the count is left untouched and the no-hints dialog shows
                // instead, so the count never goes negative here. For example, 6 hints become 2
                // and 4 become 0.
                if (playCapitalCitiesPopulation2.hints >= 4) {
                    playCapitalCitiesPopulation2.hints -= 4;
                    playCapitalCitiesPopulation2.hintsUsed += 4;
                    TextView textView = playCapitalCitiesPopulation2.hintsView;
                    StringBuilder sb = new StringBuilder();
                    sb.append(playCapitalCitiesPopulation2.hints);
                    sb.append("");
                    textView.setText(sb.toString());
                    // The count is saved after subtracting, so the stored value matches the label.
                    // apply() writes in the background.
                    playCapitalCitiesPopulation2.prefs.edit().putInt("hints", playCapitalCitiesPopulation2.hints).apply();
                    playCapitalCitiesPopulation2.dialog.dismiss();
                    Intent intent2 = new Intent(playCapitalCitiesPopulation2, OpenWikipedia.class);
                    // currentIndex must be a valid index into both urls and names, or get throws
                    // before anything opens.
                    intent2.putExtra("link", (String) playCapitalCitiesPopulation2.urls.get(playCapitalCitiesPopulation2.currentIndex));
                    intent2.putExtra("title", (String) playCapitalCitiesPopulation2.names.get(playCapitalCitiesPopulation2.currentIndex));
                    safeStartActivity(playCapitalCitiesPopulation2, intent2);
                    return;
                }
                PlayCapitalCitiesPopulation.showNoHintsDialog(playCapitalCitiesPopulation2);
                return;
            case 2:
                // The free-hints dialog is shown first, then the menu closes.
                PlayCapitalCitiesPopulation.showFreeHintsDialog(hintMenuListener.activity);
                hintMenuListener.activity.dialog.dismiss();
                return;
            default:
                hintMenuListener.activity.dialog.dismiss();
                return;
        }
    }
}
