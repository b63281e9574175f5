package app.hints;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldemex.world.map.country.education.quiz.GetHints;
import com.soldemex.world.map.country.education.quiz.OpenWikipedia;
import com.soldemex.world.map.country.education.quiz.PlayCountriesPopulation;
import com.safedk.android.utils.Logger;

/**
 * Click handler for the population game menu. The action code picks the row it serves: 0 opens the
 * hints screen, 1 opens the Wikipedia article, 2 opens the free-hints dialog, and any other value only
 * closes the menu.
 */
public final class PopulationMenuClickListener implements View.OnClickListener {
    public final int action;
    public final PopulationMenuDialogListener owner;

    public PopulationMenuClickListener(PopulationMenuDialogListener populationMenuDialogListener, int i) {
        this.action = i;
        this.owner = populationMenuDialogListener;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        switch (this.action) {
            case 0:
                PopulationMenuDialogListener populationMenuDialogListener = this.owner;
                Intent intent = new Intent(populationMenuDialogListener.activity, GetHints.class);
                context = populationMenuDialogListener.activity;
                safeStartActivity(context, intent);
                return;
            case 1:
                // Opening the Wikipedia article costs 4 hints
                PlayCountriesPopulation playCountriesPopulation = this.owner.activity;
                // The balance is checked before anything changes. A player with fewer than 4 hints
                // is never charged and gets the no-hints dialog instead.
                if (playCountriesPopulation.hints >= 4) {
                    playCountriesPopulation.hints -= 4;
                    playCountriesPopulation.hintsUsed += 4;
                    TextView textView = playCountriesPopulation.hintsText;
                    StringBuilder sb = new StringBuilder();
                    sb.append(playCountriesPopulation.hints);
                    sb.append("");
                    textView.setText(sb.toString());
                    // The new balance is written to preferences before the article screen starts,
                    // so the stored value matches the shown count.
                    playCountriesPopulation.prefs.edit().putInt("hints", playCountriesPopulation.hints).apply();
                    playCountriesPopulation.dialog.dismiss();
                    Intent intent2 = new Intent(playCountriesPopulation, OpenWikipedia.class);
                    // Link and title both read currentIndex, so countryUrls and countryNames must
                    // stay in the same order.
                    intent2.putExtra("link", (String) playCountriesPopulation.countryUrls.get(playCountriesPopulation.currentIndex));
                    intent2.putExtra("title", (String) playCountriesPopulation.countryNames.get(playCountriesPopulation.currentIndex));
                    context = playCountriesPopulation;
                    safeStartActivity(context, intent2);
                } else {
                    PlayCountriesPopulation.showNoHintsDialog(playCountriesPopulation);
                }
                return;
            case 2:
                playCountriesPopulation = this.owner.activity;
                PlayCountriesPopulation.showFreeHintsDialog(playCountriesPopulation);
                // The menu closes right after the free-hints dialog opens, whatever the player answers
                // there.
                playCountriesPopulation.dialog.dismiss();
                return;
            default:
                this.owner.activity.dialog.dismiss();
                return;
        }
    }

    /**
     * Starts the activity unless the intent is null, in which case nothing happens and no
     * exception is thrown. Every call is logged first.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
