/*
 * Handles the shop, Wikipedia, info and close rows of the Map Answers hint menu, reaching the game
 * through the owning dialog listener's activity field. Code 0 opens the hint shop, 1 buys the
 * Wikipedia page, 2 shows the free-hints dialog and closes the menu, and anything else only closes
 * the menu. The activity's dialog field must already hold the menu, and
 * PlayMapAnswersOptionsDialogListener sets it before showing it.
 */
package app.hints;

import android.content.Intent;
import android.view.View;

import com.soldemex.world.map.country.education.quiz.GetHints;
import com.soldemex.world.map.country.education.quiz.OpenWikipedia;
import com.soldemex.world.map.country.education.quiz.PlayMapAnswers;

public final class PlayMapAnswersOptionListener implements View.OnClickListener {
    public final PlayMapAnswersOptionsDialogListener menuListener;
    public final int action;

    public PlayMapAnswersOptionListener(PlayMapAnswersOptionsDialogListener owner, final int action){
        this.action=action;
        this.menuListener = owner;
    }

    @Override
    public void onClick(View view) {
        switch(action){
            case 0: {
                // Code 0 leaves the menu dialog open; the hint shop activity is only started on
                // top of it.
                Intent i = new Intent(menuListener.activity, GetHints.class);
                menuListener.activity.startActivity(i);
                break;
            }
            case 1:{
                    PlayMapAnswers activity = menuListener.activity;
                    // Opening the Wikipedia page costs four hints. The new balance is shown and
                    // saved under "hints" before the page opens. With fewer than four hints,
                    // nothing is spent and the no-hints dialog appears.
                    if(activity.hints >= 4){
                        // With 6 hints the balance becomes 2 and the text shows "2"; hintsUsed
                        // rises by 4 but changes only in memory, because this branch writes only
                        // "hints" to prefs.
                        activity.hints=activity.hints-4;
                        activity.hintsUsed=activity.hintsUsed+4;
                        activity.hintsText.setText(activity.hints+"");
                        activity.prefs.edit().putInt("hints", activity.hints).apply();
                        activity.dialog.dismiss();
                        Intent i = new Intent(activity, OpenWikipedia.class);
                        // currentIndex must be a valid position in both countryUrls and
                        // countryNames, which are read side by side for the link and the page
                        // title.
                        i.putExtra("link", activity.countryUrls.get(activity.currentIndex));
                        i.putExtra("title", activity.countryNames.get(activity.currentIndex));
                        activity.startActivity(i);
                    }
                    else{
                        PlayMapAnswers.showNoHintsDialog(activity);

                    }
                    break;
                }
            case 2: {
                PlayMapAnswers.showFreeHintsDialog(menuListener.activity);
                menuListener.activity.dialog.dismiss();
                break;
            }
            default: {
                // Code 3, the Close button, and any other code only dismiss the menu.
                menuListener.activity.dialog.dismiss();
            }
        }
    }
}
