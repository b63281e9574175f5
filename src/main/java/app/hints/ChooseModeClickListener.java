/*
 * Routes a button on the mode-selection screen to a quiz screen by an integer code. Code 0 closes
 * the screen, and 1 to 6 each start a different Play activity with a "league" extra naming the
 * mode. Code 7 opens the population sub-choice, and any other code opens the surface-area
 * sub-choice. Those two sub-choice screens get no league extra; ChoosePopulationClickListener and
 * ChooseSurfaceAreaClickListener add one when they start a quiz.
 */
package app.hints;

import android.content.Intent;
import android.view.View;

import com.soldemex.world.map.country.education.quiz.ChooseMode;
import com.soldemex.world.map.country.education.quiz.ChoosePopulation;
import com.soldemex.world.map.country.education.quiz.ChooseSurfaceArea;
import com.soldemex.world.map.country.education.quiz.PlayFunFacts;
import com.soldemex.world.map.country.education.quiz.PlayMapAnswers;
import com.soldemex.world.map.country.education.quiz.PlayMapFlags;
import com.soldemex.world.map.country.education.quiz.PlayOceansSea;
import com.soldemex.world.map.country.education.quiz.PlayQuestions;
import com.soldemex.world.map.country.education.quiz.PlaySixFlags;

public final class ChooseModeClickListener implements View.OnClickListener {
    /**
     * Serves as the context of each Intent and is the activity that code 0 finishes.
     */
    public final ChooseMode mode;
    public final int action;

    public ChooseModeClickListener(ChooseMode mode, final int action){
        this.action=action;
        this.mode=mode;
    }

    @Override
    public void onClick(View view) {
        switch(action){
            case 0: {
                mode.finish();
                break;
            }
            case 1:
            {
                // Each case passes its own "league" label to the quiz it starts, so changing one
                // string affects only that mode.
                Intent i1=new Intent(mode,PlayMapAnswers.class);
                i1.putExtra("league","Map Answers");
                mode.startActivity(i1);
                break;
            }
            case 2:
            {
                Intent i2= new Intent(mode,PlayMapFlags.class);
                i2.putExtra("league","Map Flags");
                mode.startActivity(i2);
                break;
            }
            case 3: {
                Intent i6= new Intent(mode,PlayOceansSea.class);
                i6.putExtra("league","Oceans and Sea");
                mode.startActivity(i6);
                break;
            }
            case 4:
            {
                Intent i5= new Intent(mode,PlaySixFlags.class);
                i5.putExtra("league","Six Flags");
                mode.startActivity(i5);
                break;
            }
            case 5:
            {
                Intent i=new Intent(mode,PlayFunFacts.class);
                i.putExtra("league","Fun Facts");
                mode.startActivity(i);
                break;
            }
            case 6: {
                Intent i=new Intent(mode, PlayQuestions.class);
                i.putExtra("league","Questions");
                mode.startActivity(i);
                break;
            }
            case 7:{
                mode.startActivity(new Intent(mode, ChoosePopulation.class));
                break;
            }
            // Reached by 8 and by any other unlisted code, including negatives; it needs no break
            // because it is the last case.
            default:{
                mode.startActivity(new Intent(mode, ChooseSurfaceArea.class));
            }
        }

    }
}
