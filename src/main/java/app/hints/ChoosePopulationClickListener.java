/*
 * Starts one of the two population quizzes from the population choice screen: code 0 closes the
 * screen, 1 starts the country quiz, and any other code starts the capital city quiz.
 */
package app.hints;

import android.content.Intent;
import android.view.View;

import com.soldemex.world.map.country.education.quiz.ChoosePopulation;
import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesPopulation;
import com.soldemex.world.map.country.education.quiz.PlayCountriesPopulation;

public final class ChoosePopulationClickListener implements View.OnClickListener {
    public final ChoosePopulation population;
    public final int action;

    public ChoosePopulationClickListener(ChoosePopulation population, final int action){
        this.action=action;
        this.population=population;
    }

    @Override
    public void onClick(View view) {
        switch(action){
            case 0: {
                population.finish();
                break;
            }
            case 1: {
                Intent i = new Intent(population, PlayCountriesPopulation.class);
                // Both quizzes receive the same "Population" league value, so the league alone
                // does not tell the country quiz from the capital city quiz.
                i.putExtra("league", "Population");
                population.startActivity(i);
                break;
            }
            default: {
                Intent i = new Intent(population, PlayCapitalCitiesPopulation.class);
                i.putExtra("league", "Population");
                population.startActivity(i);
                break;
            }
        }

    }
}
