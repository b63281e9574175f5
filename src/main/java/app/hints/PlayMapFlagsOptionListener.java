package app.hints;

import android.content.Intent;
import android.view.View;

import com.soldemex.world.map.country.education.quiz.GetHints;
import com.soldemex.world.map.country.education.quiz.OpenWikipedia;
import com.soldemex.world.map.country.education.quiz.PlayMapFlags;

/**
 * Same action codes as the Map Answers options, but for PlayMapFlags reached through
 * HintMenuClickListener.quiz. Action 2 shows the free-hints dialog.
 */
public final class PlayMapFlagsOptionListener implements View.OnClickListener {
    public final HintMenuClickListener menuListener;
    public final int action;

    public PlayMapFlagsOptionListener(HintMenuClickListener owner,final int action){
        this.action=action;
        this.menuListener = owner;
    }

    @Override
    public void onClick(View view) {
        switch(action){
            case 0: {
                Intent i = new Intent(menuListener.quiz, GetHints.class);
                menuListener.quiz.startActivity(i);
                break;
            }
            case 1:{
                PlayMapFlags flags = menuListener.quiz;
                // Four hints buy the Wikipedia page. The balance is updated on screen and in prefs
                // before the page opens. Too few hints shows the no-hints dialog instead.
                if(flags.hints >= 4){
                    flags.hints=flags.hints-4;
                    flags.hintsUsed=flags.hintsUsed+4;
                    flags.hintsText.setText(flags.hints +"");
                    flags.prefs.edit().putInt("hints", flags.hints).apply();
                    flags.alertDialog.dismiss();
                    Intent i = new Intent(flags, OpenWikipedia.class);
                    // The title is the page name at the end of the link, with spaces for underscores.
                    String link = (String) flags.countryUrls.get(flags.currentIndex);
                    i.putExtra("link", link);
                    i.putExtra("title", link.substring(link.lastIndexOf('/') + 1).replace('_', ' '));
                    flags.startActivity(i);
                }
                else{
                    PlayMapFlags.showNoHintsDialog(flags);

                }
                break;
            }
            case 2: {
                PlayMapFlags.showFreeHintsDialog(menuListener.quiz);
                menuListener.quiz.alertDialog.dismiss();
                break;
            }
            default: {
                menuListener.quiz.alertDialog.dismiss();
            }
        }
    }
}
