/*
 * Starts one of the two surface-area quizzes: code 0 closes the screen, 1 starts the country quiz,
 * and any other code starts the capital city quiz.
 */
package app.hints;

import android.content.Intent;
import android.view.View;

import com.soldemex.world.map.country.education.quiz.ChooseSurfaceArea;
import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesSurfaceArea;
import com.soldemex.world.map.country.education.quiz.PlayCountriesSurfaceArea;

public final class ChooseSurfaceAreaClickListener implements View.OnClickListener {
    public final ChooseSurfaceArea area;
    public final int action;

    public ChooseSurfaceAreaClickListener(ChooseSurfaceArea area, final int action){
        this.action=action;
        this.area=area;
    }

    @Override
    public void onClick(View view) {
        switch(action){
            case 0: {
                area.finish();
                break;
            }
            case 1: {
                Intent i = new Intent(area, PlayCountriesSurfaceArea.class);
                // Both branches send "SurfaceArea" with no space, unlike the spaced labels on the
                // mode screen, so any code matching on the league must use this exact spelling.
                i.putExtra("league", "SurfaceArea");
                area.startActivity(i);
                break;
            }
            default: {
                Intent i = new Intent(area, PlayCapitalCitiesSurfaceArea.class);
                i.putExtra("league", "SurfaceArea");
                area.startActivity(i);
                break;
            }
        }

    }
}
