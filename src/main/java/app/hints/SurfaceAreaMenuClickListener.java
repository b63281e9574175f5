package app.hints;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldemex.world.map.country.education.quiz.GetHints;
import com.soldemex.world.map.country.education.quiz.OpenWikipedia;
import com.soldemex.world.map.country.education.quiz.PlayCountriesSurfaceArea;
import com.safedk.android.utils.Logger;

/**
 * Click handler for the surface-area game menu. Action 0 opens the hints screen, 1 opens the
 * Wikipedia article, 2 opens the free-hints dialog, and any other value only closes the menu.
 */
public final class SurfaceAreaMenuClickListener implements View.OnClickListener {
    public final int action;
    public final SurfaceAreaMenuDialogListener owner;

    public SurfaceAreaMenuClickListener(SurfaceAreaMenuDialogListener areaMenuDialogListener, int i) {
        this.action = i;
        this.owner = areaMenuDialogListener;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        switch (this.action) {
            case 0:
                SurfaceAreaMenuDialogListener areaMenuDialogListener = this.owner;
                Intent intent = new Intent(areaMenuDialogListener.activity, GetHints.class);
                context = areaMenuDialogListener.activity;
                safeStartActivity(context, intent);
                return;
            case 1:
                // Opening the Wikipedia article costs 4 hints
                PlayCountriesSurfaceArea playCountriesSurfaceArea = this.owner.activity;
                // The balance is checked before anything changes. A player with fewer than 4 hints
                // is never charged and gets the no-hints dialog instead.
                if (playCountriesSurfaceArea.hints >= 4) {
                    playCountriesSurfaceArea.hints -= 4;
                    playCountriesSurfaceArea.hintsUsed += 4;
                    TextView textView = playCountriesSurfaceArea.hintsText;
                    StringBuilder sb = new StringBuilder();
                    sb.append(playCountriesSurfaceArea.hints);
                    sb.append("");
                    textView.setText(sb.toString());
                    // The new balance is written to preferences before the article screen starts,
                    // so the stored value matches the shown count.
                    playCountriesSurfaceArea.prefs.edit().putInt("hints", playCountriesSurfaceArea.hints).apply();
                    playCountriesSurfaceArea.dialog.dismiss();
                    Intent intent2 = new Intent(playCountriesSurfaceArea, OpenWikipedia.class);
                    // Link and title both read currentIndex, so countryUrls and countryNames must
                    // stay in the same order.
                    intent2.putExtra("link", (String) playCountriesSurfaceArea.countryUrls.get(playCountriesSurfaceArea.currentIndex));
                    intent2.putExtra("title", (String) playCountriesSurfaceArea.countryNames.get(playCountriesSurfaceArea.currentIndex));
                    context = playCountriesSurfaceArea;
                    safeStartActivity(context, intent2);
                } else {
                    PlayCountriesSurfaceArea.showNoHintsDialog(playCountriesSurfaceArea);
                }
                return;
            case 2:
                playCountriesSurfaceArea = this.owner.activity;
                PlayCountriesSurfaceArea.showFreeHintsDialog(playCountriesSurfaceArea);
                // The menu closes right after the free-hints dialog opens, whatever the player answers
                // there.
                playCountriesSurfaceArea.dialog.dismiss();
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
