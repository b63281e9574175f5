/*
 * Carries out the confirmed choice from the quiz hint dialogs and the progress reset dialog. An
 * action code fixed at construction decides how the untyped target is cast and which quiz activity
 * changes. Code 0 offers a rewarded ad, and codes 1 to 18 pair up per screen, odd for the two-hint
 * option and even for the five-hint one; any other code resets settings and stored progress. Each
 * paid branch reaches its activity through the listener that built the dialog, charges the cost,
 * updates hintsUsed, the label and the saved "hints" balance, then hides a wrong option or submits
 * the correct answer. The activity's per-question tap counter is the only state carried between
 * clicks, and it decides which reveal comes next.
 */
package app.hints;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.world.map.country.education.quiz.GetHints;
import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesPopulation;
import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesSurfaceArea;
import com.soldemex.world.map.country.education.quiz.PlayCountriesPopulation;
import com.soldemex.world.map.country.education.quiz.PlayCountriesSurfaceArea;
import com.soldemex.world.map.country.education.quiz.PlayMapAnswers;
import com.soldemex.world.map.country.education.quiz.PlayMapFlags;
import com.soldemex.world.map.country.education.quiz.PlayOceansSea;
import com.soldemex.world.map.country.education.quiz.PlayQuestions;
import com.soldemex.world.map.country.education.quiz.PlaySixFlags;

/**
 * Positive-button handler shared by the hint dialogs of every quiz screen and the progress reset dialog.
 * {@code action} selects which screen and which hint cost the click belongs to.
 */
public final class HintDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 is the ad offer, 1 to 18 are paid hints, and any other
     * value runs the reset, so a new code added without a case silently becomes a reset.
     */
    public final int action;
    /**
     * Held as Object because its real type depends on action; every branch casts it, so pairing a
     * code with the wrong target class throws ClassCastException only when the button is clicked.
     */
    public final Object target;

    /**
     * Stores both values without checking them; keeping n consistent with the class of the target
     * is the caller's job.
     */
    public HintDialogClickListener(int n, Object existing) {
        this.action = n;
        this.target = existing;
    }

    /**
     * The dialog and which arguments are ignored, so the same handler behaves identically whatever
     * button it is attached to; all behaviour comes from action and target.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            // Ad offer: the ad is shown only when the ad object exists and reports ready, and the
            // same short toast from a string resource covers both failure cases. No hints are
            // added in this branch.
            case 0: {
                GetHints _this = (GetHints) this.target;
                MaxRewardedAd earnHints = _this.rewardedAd;
                // The null check covers an ad object that was never created, and isReady covers
                // one that cannot be displayed yet; both paths end in the toast below.
                if (earnHints != null) {
                    if (earnHints.isReady()) {
                        // showAd receives the activity, which is where the ad is presented from.
                        _this.rewardedAd.showAd(_this);
                    } else {
                        Toast.makeText(_this, _this.getResources().getString(2131886366), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(_this, _this.getResources().getString(2131886366), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Two-hint option for the capital cities population screen, reached through the menu
            // listener that opened the dialog rather than through the dialog itself.
            case 1: {
                final HintMenuListener hintMenuListener = ((CitiesPopulationTwoHintsListener) this.target).menuListener;
                // The 2-hint cost is taken before the reveal, and the charge stands even when the
                // slot below matches no button.
                hintMenuListener.activity.hints -= 2;
                PlayCapitalCitiesPopulation playCapitalCitiesPopulation = hintMenuListener.activity;
                // hintsUsed is a running total of hints spent, kept apart from the balance so that
                // spending shows up there as well as in hints.
                playCapitalCitiesPopulation.hintsUsed += 2;
                TextView textView = playCapitalCitiesPopulation.hintsView;
                // Appending an empty string turns the int into text; passing the int straight to
                // setText would make Android treat it as a string resource id.
                textView.setText(hintMenuListener.activity.hints + "");
                // The balance is saved under the "hints" key, the same key that every paid branch
                // here writes and that the reset branch clears, so the saved value matches the
                // label just set.
                hintMenuListener.activity.prefs.edit().putInt("hints", hintMenuListener.activity.hints).apply();
                PlayCapitalCitiesPopulation game = hintMenuListener.activity;
                // Per-question tap counter. For example, starting from 0, the first purchase makes
                // it 1 and hides firstWrongSlot, the second makes it 2 and hides secondWrongSlot,
                // and the third or any later one submits the correct answer. Each step costs 2, so
                // getting the answer this way costs 6.
                int n = game.pendingTaps + 1;
                game.pendingTaps = n;
                // Slot values 0 to 3 map in order to the four choice views; any other value hides
                // nothing.
                if (n == 1) {
                    final int firstWrongSlot = game.firstWrongSlot;
                    if (firstWrongSlot == 0) {
                        hintMenuListener.activity.choiceOne.setVisibility(View.INVISIBLE);
                    } else if (firstWrongSlot == 1) {
                        hintMenuListener.activity.choiceTwo.setVisibility(View.INVISIBLE);
                    } else if (firstWrongSlot == 2) {
                        hintMenuListener.activity.choiceThree.setVisibility(View.INVISIBLE);
                    } else if (firstWrongSlot == 3) {
                        hintMenuListener.activity.choiceFour.setVisibility(View.INVISIBLE);
                    }
                } else if (n == 2) {
                    final int secondWrongSlot = game.secondWrongSlot;
                    if (secondWrongSlot == 0) {
                        hintMenuListener.activity.choiceOne.setVisibility(View.INVISIBLE);
                    } else if (secondWrongSlot == 1) {
                        hintMenuListener.activity.choiceTwo.setVisibility(View.INVISIBLE);
                    } else if (secondWrongSlot == 2) {
                        hintMenuListener.activity.choiceThree.setVisibility(View.INVISIBLE);
                    } else if (secondWrongSlot == 3) {
                        hintMenuListener.activity.choiceFour.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // The correct slot goes through the activity's own answer method rather than
                    // marking a view here, so whatever that method does on an answer also happens
                    // for a bought one.
                    game.onAnswerChosen(game.correctSlot);
                }
                break;
            }
            // Five-hint option: it costs 5 and submits the correct answer at once, leaving the tap
            // counter and the option views untouched.
            case 2: {
                final HintMenuListener hintMenuListener = ((CitiesPopulationFiveHintsListener) this.target).menuListener;
                hintMenuListener.activity.hints -= 5;
                PlayCapitalCitiesPopulation playCapitalCitiesPopulation = hintMenuListener.activity;
                playCapitalCitiesPopulation.hintsUsed += 5;
                TextView textView = playCapitalCitiesPopulation.hintsView;
                textView.setText(hintMenuListener.activity.hints + "");
                hintMenuListener.activity.prefs.edit().putInt("hints", hintMenuListener.activity.hints).apply();
                PlayCapitalCitiesPopulation game = hintMenuListener.activity;
                game.onAnswerChosen(game.correctSlot);
                break;
            }
            // Same two-hint flow for the capital cities surface area screen; the activity is
            // reached as holder.game instead of activity.
            case 3: {
                final CitiesSurfaceAreaHintMenuListener holder = ((CitiesSurfaceAreaTwoHintsListener) this.target).holder;
                holder.game.hints -= 2;
                PlayCapitalCitiesSurfaceArea playCapitalCitiesSurfaceArea = holder.game;
                playCapitalCitiesSurfaceArea.hintsUsed += 2;
                final TextView hintContents = playCapitalCitiesSurfaceArea.hintsView;
                hintContents.setText(holder.game.hints + "");
                holder.game.prefs.edit().putInt("hints", holder.game.hints).apply();
                PlayCapitalCitiesSurfaceArea game = holder.game;
                // Same tap counter rule as the population screen: 1 hides firstWrongSlot, 2 hides
                // secondWrongSlot, and 3 or more submits correctSlot.
                int n = game.pendingTaps + 1;
                game.pendingTaps = n;
                if (n == 1) {
                    final int firstWrongSlot = game.firstWrongSlot;
                    if (firstWrongSlot == 0) {
                        holder.game.choiceOne.setVisibility(View.INVISIBLE);
                    } else if (firstWrongSlot == 1) {
                        holder.game.choiceTwo.setVisibility(View.INVISIBLE);
                    } else if (firstWrongSlot == 2) {
                        holder.game.choiceThree.setVisibility(View.INVISIBLE);
                    } else if (firstWrongSlot == 3) {
                        holder.game.choiceFour.setVisibility(View.INVISIBLE);
                    }
                } else if (n == 2) {
                    final int secondWrongSlot = game.secondWrongSlot;
                    if (secondWrongSlot == 0) {
                        holder.game.choiceOne.setVisibility(View.INVISIBLE);
                    } else if (secondWrongSlot == 1) {
                        holder.game.choiceTwo.setVisibility(View.INVISIBLE);
                    } else if (secondWrongSlot == 2) {
                        holder.game.choiceThree.setVisibility(View.INVISIBLE);
                    } else if (secondWrongSlot == 3) {
                        holder.game.choiceFour.setVisibility(View.INVISIBLE);
                    }
                } else {
                    game.onAnswerChosen(game.correctSlot);
                }
                break;
            }
            // Five-hint option for capital cities surface area: it charges 5, saves the balance
            // and answers with correctSlot.
            case 4: {
                final CitiesSurfaceAreaHintMenuListener holder = ((CitiesSurfaceAreaFiveHintsListener) this.target).holder;
                holder.game.hints -= 5;
                PlayCapitalCitiesSurfaceArea playCapitalCitiesSurfaceArea = holder.game;
                playCapitalCitiesSurfaceArea.hintsUsed += 5;
                TextView textView = playCapitalCitiesSurfaceArea.hintsView;
                textView.setText(holder.game.hints + "");
                holder.game.prefs.edit().putInt("hints", holder.game.hints).apply();
                PlayCapitalCitiesSurfaceArea game = holder.game;
                game.onAnswerChosen(game.correctSlot);
                break;
            }
            // Two-hint option for the countries population screen; its label field is hintsText,
            // not hintsView.
            case 5: {
                PopulationMenuDialogListener populationMenuDialogListener = ((PopulationTwoHintsListener) this.target).owner;
                populationMenuDialogListener.activity.hints -= 2;
                PlayCountriesPopulation playCountriesPopulation = populationMenuDialogListener.activity;
                playCountriesPopulation.hintsUsed += 2;
                TextView textView = playCountriesPopulation.hintsText;
                textView.setText(populationMenuDialogListener.activity.hints + "");
                populationMenuDialogListener.activity.prefs.edit().putInt("hints", populationMenuDialogListener.activity.hints).apply();
                PlayCountriesPopulation game = populationMenuDialogListener.activity;
                // First purchase hides firstWrongSlot and the second hides secondWrongSlot; from
                // the third on, the correct answer is submitted, each step still costing 2.
                int n = game.pendingTaps + 1;
                game.pendingTaps = n;
                if (n == 1) {
                    final int firstWrongSlot = game.firstWrongSlot;
                    if (firstWrongSlot == 0) {
                        populationMenuDialogListener.activity.choiceOne.setVisibility(View.INVISIBLE);
                    } else if (firstWrongSlot == 1) {
                        populationMenuDialogListener.activity.choiceTwo.setVisibility(View.INVISIBLE);
                    } else if (firstWrongSlot == 2) {
                        populationMenuDialogListener.activity.choiceThree.setVisibility(View.INVISIBLE);
                    } else if (firstWrongSlot == 3) {
                        populationMenuDialogListener.activity.choiceFour.setVisibility(View.INVISIBLE);
                    }
                } else if (n == 2) {
                    final int secondWrongSlot = game.secondWrongSlot;
                    if (secondWrongSlot == 0) {
                        populationMenuDialogListener.activity.choiceOne.setVisibility(View.INVISIBLE);
                    } else if (secondWrongSlot == 1) {
                        populationMenuDialogListener.activity.choiceTwo.setVisibility(View.INVISIBLE);
                    } else if (secondWrongSlot == 2) {
                        populationMenuDialogListener.activity.choiceThree.setVisibility(View.INVISIBLE);
                    } else if (secondWrongSlot == 3) {
                        populationMenuDialogListener.activity.choiceFour.setVisibility(View.INVISIBLE);
                    }
                } else {
                    game.onAnswerChosen(game.correctSlot);
                }
                break;
            }
            // Five-hint option for countries population: it charges 5 and answers with correctSlot
            // directly.
            case 6: {
                PopulationMenuDialogListener populationMenuDialogListener = ((PopulationFiveHintsListener) this.target).owner;
                populationMenuDialogListener.activity.hints -= 5;
                PlayCountriesPopulation playCountriesPopulation = populationMenuDialogListener.activity;
                playCountriesPopulation.hintsUsed += 5;
                TextView textView = playCountriesPopulation.hintsText;
                textView.setText(populationMenuDialogListener.activity.hints + "");
                populationMenuDialogListener.activity.prefs.edit().putInt("hints", populationMenuDialogListener.activity.hints).apply();
                PlayCountriesPopulation game = populationMenuDialogListener.activity;
                game.onAnswerChosen(game.correctSlot);
                break;
            }
            // Two-hint option for the countries surface area screen, with the same charge, save
            // and reveal order as the other four-choice screens.
            case 7: {
                SurfaceAreaMenuDialogListener surfaceAreaMenuDialogListener = ((SurfaceAreaTwoHintsListener) this.target).owner;
                surfaceAreaMenuDialogListener.activity.hints -= 2;
                PlayCountriesSurfaceArea playCountriesSurfaceArea = surfaceAreaMenuDialogListener.activity;
                playCountriesSurfaceArea.hintsUsed += 2;
                TextView textView = playCountriesSurfaceArea.hintsText;
                textView.setText(surfaceAreaMenuDialogListener.activity.hints + "");
                surfaceAreaMenuDialogListener.activity.prefs.edit().putInt("hints", surfaceAreaMenuDialogListener.activity.hints).apply();
                PlayCountriesSurfaceArea game = surfaceAreaMenuDialogListener.activity;
                int n = game.pendingTaps + 1;
                game.pendingTaps = n;
                if (n == 1) {
                    final int firstWrongSlot = game.firstWrongSlot;
                    if (firstWrongSlot == 0) {
                        surfaceAreaMenuDialogListener.activity.choiceOne.setVisibility(View.INVISIBLE);
                    } else if (firstWrongSlot == 1) {
                        surfaceAreaMenuDialogListener.activity.choiceTwo.setVisibility(View.INVISIBLE);
                    } else if (firstWrongSlot == 2) {
                        surfaceAreaMenuDialogListener.activity.choiceThree.setVisibility(View.INVISIBLE);
                    } else if (firstWrongSlot == 3) {
                        surfaceAreaMenuDialogListener.activity.choiceFour.setVisibility(View.INVISIBLE);
                    }
                } else if (n == 2) {
                    final int secondWrongSlot = game.secondWrongSlot;
                    if (secondWrongSlot == 0) {
                        surfaceAreaMenuDialogListener.activity.choiceOne.setVisibility(View.INVISIBLE);
                    } else if (secondWrongSlot == 1) {
                        surfaceAreaMenuDialogListener.activity.choiceTwo.setVisibility(View.INVISIBLE);
                    } else if (secondWrongSlot == 2) {
                        surfaceAreaMenuDialogListener.activity.choiceThree.setVisibility(View.INVISIBLE);
                    } else if (secondWrongSlot == 3) {
                        surfaceAreaMenuDialogListener.activity.choiceFour.setVisibility(View.INVISIBLE);
                    }
                } else {
                    game.onAnswerChosen(game.correctSlot);
                }
                break;
            }
            // Five-hint option for countries surface area: it charges 5 and submits correctSlot
            // through onAnswerChosen.
            case 8: {
                SurfaceAreaMenuDialogListener surfaceAreaMenuDialogListener = ((SurfaceAreaFiveHintsListener) this.target).owner;
                surfaceAreaMenuDialogListener.activity.hints -= 5;
                PlayCountriesSurfaceArea playCountriesSurfaceArea = surfaceAreaMenuDialogListener.activity;
                playCountriesSurfaceArea.hintsUsed += 5;
                TextView textView = playCountriesSurfaceArea.hintsText;
                textView.setText(surfaceAreaMenuDialogListener.activity.hints + "");
                surfaceAreaMenuDialogListener.activity.prefs.edit().putInt("hints", surfaceAreaMenuDialogListener.activity.hints).apply();
                PlayCountriesSurfaceArea game = surfaceAreaMenuDialogListener.activity;
                game.onAnswerChosen(game.correctSlot);
                break;
            }
            // Two-hint option for the map answers screen; its counter is attemptCount, the wrong
            // slots are wrongChoiceOne and wrongChoiceTwo, and the answer goes through checkAnswer
            // with correctIndex.
            case 9: {
                PlayMapAnswersOptionsDialogListener playMapAnswersOptionsDialogListener = ((TwoHintsCostListener) this.target).menuListener;
                playMapAnswersOptionsDialogListener.activity.hints -= 2;
                PlayMapAnswers playMapAnswers = playMapAnswersOptionsDialogListener.activity;
                playMapAnswers.hintsUsed += 2;
                TextView textView = playMapAnswers.hintsText;
                textView.setText(playMapAnswersOptionsDialogListener.activity.hints + "");
                playMapAnswersOptionsDialogListener.activity.prefs.edit().putInt("hints", playMapAnswersOptionsDialogListener.activity.hints).apply();
                PlayMapAnswers game = playMapAnswersOptionsDialogListener.activity;
                // attemptCount is shared with whatever else on the activity updates it, so taps
                // counted elsewhere change which reveal a purchase gives; at 3 or more the
                // purchase answers outright.
                int m = game.attemptCount + 1;
                game.attemptCount = m;
                if (m == 1) {
                    final int wrongChoiceOne = game.wrongChoiceOne;
                    if (wrongChoiceOne == 0) {
                        playMapAnswersOptionsDialogListener.activity.firstOptionButton.setVisibility(View.INVISIBLE);
                    } else if (wrongChoiceOne == 1) {
                        playMapAnswersOptionsDialogListener.activity.secondOptionButton.setVisibility(View.INVISIBLE);
                    } else if (wrongChoiceOne == 2) {
                        playMapAnswersOptionsDialogListener.activity.thirdOptionButton.setVisibility(View.INVISIBLE);
                    } else if (wrongChoiceOne == 3) {
                        playMapAnswersOptionsDialogListener.activity.fourthOptionButton.setVisibility(View.INVISIBLE);
                    }
                } else if (m == 2) {
                    final int wrongChoiceTwo = game.wrongChoiceTwo;
                    if (wrongChoiceTwo == 0) {
                        playMapAnswersOptionsDialogListener.activity.firstOptionButton.setVisibility(View.INVISIBLE);
                    } else if (wrongChoiceTwo == 1) {
                        playMapAnswersOptionsDialogListener.activity.secondOptionButton.setVisibility(View.INVISIBLE);
                    } else if (wrongChoiceTwo == 2) {
                        playMapAnswersOptionsDialogListener.activity.thirdOptionButton.setVisibility(View.INVISIBLE);
                    } else if (wrongChoiceTwo == 3) {
                        playMapAnswersOptionsDialogListener.activity.fourthOptionButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    game.checkAnswer(game.correctIndex);
                }
                break;
            }
            // Five-hint option for map answers: it charges 5 and calls checkAnswer with
            // correctIndex.
            case 10: {
                PlayMapAnswersOptionsDialogListener playMapAnswersOptionsDialogListener = ((FiveHintsCostListener) this.target).menuListener;
                playMapAnswersOptionsDialogListener.activity.hints -= 5;
                PlayMapAnswers playMapAnswers = playMapAnswersOptionsDialogListener.activity;
                playMapAnswers.hintsUsed += 5;
                TextView textView = playMapAnswers.hintsText;
                textView.setText(playMapAnswersOptionsDialogListener.activity.hints + "");
                playMapAnswersOptionsDialogListener.activity.prefs.edit().putInt("hints", playMapAnswersOptionsDialogListener.activity.hints).apply();
                PlayMapAnswers game = playMapAnswersOptionsDialogListener.activity;
                game.checkAnswer(game.correctIndex);
                break;
            }
            // Two-hint option for the map flags screen, reached through
            // HintMenuClickListener.quiz; the first reveal reads secondSlot and the second reads
            // thirdSlot.
            case 11: {
                HintMenuClickListener hintMenuClickListener = ((PlayMapFlagsTwoHintsCostListener) this.target).menuListener;
                hintMenuClickListener.quiz.hints -= 2;
                PlayMapFlags playMapFlags = hintMenuClickListener.quiz;
                playMapFlags.hintsUsed += 2;
                TextView textView = playMapFlags.hintsText;
                textView.setText(hintMenuClickListener.quiz.hints + "");
                hintMenuClickListener.quiz.prefs.edit().putInt("hints", hintMenuClickListener.quiz.hints).apply();
                PlayMapFlags game = hintMenuClickListener.quiz;
                // Example: with pendingTaps at 1, this purchase makes it 2, so the button at
                // thirdSlot is hidden; a further purchase makes it 3 and calls onAnswerSelected.
                int m = game.pendingTaps + 1;
                game.pendingTaps = m;
                if (m == 1) {
                    final int secondSlot = game.secondSlot;
                    if (secondSlot == 0) {
                        hintMenuClickListener.quiz.firstButton.setVisibility(View.INVISIBLE);
                    } else if (secondSlot == 1) {
                        hintMenuClickListener.quiz.secondButton.setVisibility(View.INVISIBLE);
                    } else if (secondSlot == 2) {
                        hintMenuClickListener.quiz.thirdButton.setVisibility(View.INVISIBLE);
                    } else if (secondSlot == 3) {
                        hintMenuClickListener.quiz.fourthButton.setVisibility(View.INVISIBLE);
                    }
                } else if (m == 2) {
                    final int thirdSlot = game.thirdSlot;
                    if (thirdSlot == 0) {
                        hintMenuClickListener.quiz.firstButton.setVisibility(View.INVISIBLE);
                    } else if (thirdSlot == 1) {
                        hintMenuClickListener.quiz.secondButton.setVisibility(View.INVISIBLE);
                    } else if (thirdSlot == 2) {
                        hintMenuClickListener.quiz.thirdButton.setVisibility(View.INVISIBLE);
                    } else if (thirdSlot == 3) {
                        hintMenuClickListener.quiz.fourthButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    game.onAnswerSelected(game.correctSlot);
                }
                break;
            }
            // Five-hint option for map flags: it charges 5 and answers with correctSlot through
            // onAnswerSelected.
            case 12: {
                HintMenuClickListener hintMenuClickListener = ((PlayMapFlagsFiveHintsCostListener) this.target).menuListener;
                hintMenuClickListener.quiz.hints -= 5;
                PlayMapFlags playMapFlags = hintMenuClickListener.quiz;
                playMapFlags.hintsUsed += 5;
                TextView textView = playMapFlags.hintsText;
                textView.setText(hintMenuClickListener.quiz.hints + "");
                hintMenuClickListener.quiz.prefs.edit().putInt("hints", hintMenuClickListener.quiz.hints).apply();
                PlayMapFlags game = hintMenuClickListener.quiz;
                game.onAnswerSelected(game.correctSlot);
                break;
            }
            // Two-hint option for the oceans and seas screen; the balance lives in hintCount, yet
            // it is saved under the same "hints" key as the other screens.
            case 13: {
                final OceansSeaHintMenuListener holder = ((OceansSeaTwoHintsListener) this.target).holder;
                holder.game.hintCount -= 2;
                PlayOceansSea playOceansSea = holder.game;
                playOceansSea.hintsUsed += 2;
                TextView textView = playOceansSea.hintsLabel;
                textView.setText(holder.game.hintCount + "");
                holder.game.prefs.edit().putInt("hints", holder.game.hintCount).apply();
                PlayOceansSea game = holder.game;
                // tapCount follows the same 1, 2, then answer rule, hiding wrongOneSlot and then
                // wrongTwoSlot before onOptionChosen is called.
                int tapCount = game.tapCount + 1;
                game.tapCount = tapCount;
                if (tapCount == 1) {
                    final int wrongOneSlot = game.wrongOneSlot;
                    if (wrongOneSlot == 0) {
                        holder.game.optionButtonOne.setVisibility(View.INVISIBLE);
                    } else if (wrongOneSlot == 1) {
                        holder.game.optionButtonTwo.setVisibility(View.INVISIBLE);
                    } else if (wrongOneSlot == 2) {
                        holder.game.optionButtonThree.setVisibility(View.INVISIBLE);
                    } else if (wrongOneSlot == 3) {
                        holder.game.optionButtonFour.setVisibility(View.INVISIBLE);
                    }
                } else if (tapCount == 2) {
                    final int wrongTwoSlot = game.wrongTwoSlot;
                    if (wrongTwoSlot == 0) {
                        holder.game.optionButtonOne.setVisibility(View.INVISIBLE);
                    } else if (wrongTwoSlot == 1) {
                        holder.game.optionButtonTwo.setVisibility(View.INVISIBLE);
                    } else if (wrongTwoSlot == 2) {
                        holder.game.optionButtonThree.setVisibility(View.INVISIBLE);
                    } else if (wrongTwoSlot == 3) {
                        holder.game.optionButtonFour.setVisibility(View.INVISIBLE);
                    }
                } else {
                    game.onOptionChosen(game.correctSlot);
                }
                break;
            }
            // Five-hint option for oceans and seas: it lowers hintCount by 5 and calls
            // onOptionChosen with correctSlot.
            case 14: {
                final OceansSeaHintMenuListener holder = ((OceansSeaFiveHintsListener) this.target).holder;
                holder.game.hintCount -= 5;
                PlayOceansSea playOceansSea = holder.game;
                playOceansSea.hintsUsed += 5;
                TextView textView = playOceansSea.hintsLabel;
                textView.setText(holder.game.hintCount + "");
                holder.game.prefs.edit().putInt("hints", holder.game.hintCount).apply();
                PlayOceansSea game = holder.game;
                game.onOptionChosen(game.correctSlot);
                break;
            }
            // Two-hint option for the questions screen; its wrong slots are named
            // firstDistractorSlot and secondDistractorSlot, and its label is hintsValue.
            case 15: {
                final QuestionsHintMenuListener holder = ((QuestionsTwoHintsListener) this.target).holder;
                holder.activity.hints -= 2;
                PlayQuestions playQuestions = holder.activity;
                playQuestions.hintsUsed += 2;
                TextView hintsText = playQuestions.hintsValue;
                hintsText.setText(holder.activity.hints + "");
                holder.activity.prefs.edit().putInt("hints", holder.activity.hints).apply();
                PlayQuestions game = holder.activity;
                // First purchase hides firstDistractorSlot and the second hides
                // secondDistractorSlot; later purchases call checkAnswer with correctSlot.
                int n = game.pendingTaps + 1;
                game.pendingTaps = n;
                if (n == 1) {
                    final int firstWrongSlot = game.firstDistractorSlot;
                    if (firstWrongSlot == 0) {
                        holder.activity.optionOne.setVisibility(View.INVISIBLE);
                    } else if (firstWrongSlot == 1) {
                        holder.activity.optionTwo.setVisibility(View.INVISIBLE);
                    } else if (firstWrongSlot == 2) {
                        holder.activity.optionThree.setVisibility(View.INVISIBLE);
                    } else if (firstWrongSlot == 3) {
                        holder.activity.optionFour.setVisibility(View.INVISIBLE);
                    }
                } else if (n == 2) {
                    final int secondWrongSlot = game.secondDistractorSlot;
                    if (secondWrongSlot == 0) {
                        holder.activity.optionOne.setVisibility(View.INVISIBLE);
                    } else if (secondWrongSlot == 1) {
                        holder.activity.optionTwo.setVisibility(View.INVISIBLE);
                    } else if (secondWrongSlot == 2) {
                        holder.activity.optionThree.setVisibility(View.INVISIBLE);
                    } else if (secondWrongSlot == 3) {
                        holder.activity.optionFour.setVisibility(View.INVISIBLE);
                    }
                } else {
                    game.checkAnswer(game.correctSlot);
                }
                break;
            }
            // Five-hint option for questions: it charges 5 and calls checkAnswer with correctSlot.
            case 16: {
                final QuestionsHintMenuListener holder = ((QuestionsFiveHintsListener) this.target).holder;
                holder.activity.hints -= 5;
                PlayQuestions playQuestions = holder.activity;
                playQuestions.hintsUsed += 5;
                TextView textView = playQuestions.hintsValue;
                textView.setText(holder.activity.hints + "");
                holder.activity.prefs.edit().putInt("hints", holder.activity.hints).apply();
                PlayQuestions game = holder.activity;
                game.checkAnswer(game.correctSlot);
                break;
            }
            // Two-hint option for the six flags screen, which has six buttons and four wrong
            // slots, so up to four reveals come before an answer.
            case 17: {
                SixFlagsMenuListener sixFlagsMenuListener = ((SixFlagsTwoHintsListener) this.target).menuListener;
                sixFlagsMenuListener.activity.hints -= 2;
                PlaySixFlags playSixFlags = sixFlagsMenuListener.activity;
                playSixFlags.hintsUsed += 2;
                TextView textView = playSixFlags.hintsView;
                textView.setText(sixFlagsMenuListener.activity.hints + "");
                sixFlagsMenuListener.activity.prefs.edit().putInt("hints", sixFlagsMenuListener.activity.hints).apply();
                PlaySixFlags game = sixFlagsMenuListener.activity;
                // Example: starting from 0, purchases one to four hide wrongSlotOne to
                // wrongSlotFour in turn, and the fifth calls handleAnswer, for a total of 10
                // hints.
                int m = game.tapCount + 1;
                game.tapCount = m;
                // Slot values 0 to 5 map in order to the six choice buttons; any other value hides
                // nothing.
                if (m == 1) {
                    final int wrongSlotOne = game.wrongSlotOne;
                    if (wrongSlotOne == 0) {
                        sixFlagsMenuListener.activity.choiceButtonOne.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotOne == 1) {
                        sixFlagsMenuListener.activity.choiceButtonTwo.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotOne == 2) {
                        sixFlagsMenuListener.activity.choiceButtonThree.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotOne == 3) {
                        sixFlagsMenuListener.activity.choiceButtonFour.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotOne == 4) {
                        sixFlagsMenuListener.activity.choiceButtonFive.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotOne == 5) {
                        sixFlagsMenuListener.activity.choiceButtonSix.setVisibility(View.INVISIBLE);
                    }
                } else if (m == 2) {
                    final int wrongSlotTwo = game.wrongSlotTwo;
                    if (wrongSlotTwo == 0) {
                        sixFlagsMenuListener.activity.choiceButtonOne.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotTwo == 1) {
                        sixFlagsMenuListener.activity.choiceButtonTwo.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotTwo == 2) {
                        sixFlagsMenuListener.activity.choiceButtonThree.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotTwo == 3) {
                        sixFlagsMenuListener.activity.choiceButtonFour.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotTwo == 4) {
                        sixFlagsMenuListener.activity.choiceButtonFive.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotTwo == 5) {
                        sixFlagsMenuListener.activity.choiceButtonSix.setVisibility(View.INVISIBLE);
                    }
                } else if (m == 3) {
                    final int wrongSlotThree = game.wrongSlotThree;
                    if (wrongSlotThree == 0) {
                        sixFlagsMenuListener.activity.choiceButtonOne.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotThree == 1) {
                        sixFlagsMenuListener.activity.choiceButtonTwo.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotThree == 2) {
                        sixFlagsMenuListener.activity.choiceButtonThree.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotThree == 3) {
                        sixFlagsMenuListener.activity.choiceButtonFour.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotThree == 4) {
                        sixFlagsMenuListener.activity.choiceButtonFive.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotThree == 5) {
                        sixFlagsMenuListener.activity.choiceButtonSix.setVisibility(View.INVISIBLE);
                    }
                } else if (m == 4) {
                    final int wrongSlotFour = game.wrongSlotFour;
                    if (wrongSlotFour == 0) {
                        sixFlagsMenuListener.activity.choiceButtonOne.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotFour == 1) {
                        sixFlagsMenuListener.activity.choiceButtonTwo.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotFour == 2) {
                        sixFlagsMenuListener.activity.choiceButtonThree.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotFour == 3) {
                        sixFlagsMenuListener.activity.choiceButtonFour.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotFour == 4) {
                        sixFlagsMenuListener.activity.choiceButtonFive.setVisibility(View.INVISIBLE);
                    } else if (wrongSlotFour == 5) {
                        sixFlagsMenuListener.activity.choiceButtonSix.setVisibility(View.INVISIBLE);
                    }
                } else {
                    game.handleAnswer(game.correctSlot);
                }
                break;
            }
            // Five-hint option for six flags: it charges 5 and calls handleAnswer with correctSlot
            // at once.
            case 18: {
                SixFlagsMenuListener sixFlagsMenuListener = ((SixFlagsFiveHintsListener) this.target).menuListener;
                sixFlagsMenuListener.activity.hints -= 5;
                PlaySixFlags playSixFlags = sixFlagsMenuListener.activity;
                playSixFlags.hintsUsed += 5;
                TextView textView = playSixFlags.hintsView;
                textView.setText(sixFlagsMenuListener.activity.hints + "");
                sixFlagsMenuListener.activity.prefs.edit().putInt("hints", sixFlagsMenuListener.activity.hints).apply();
                PlaySixFlags game = sixFlagsMenuListener.activity;
                game.handleAnswer(game.correctSlot);
                break;
            }
            // Any action outside 0 to 18 lands here and treats target as the reset holder,
            // restoring the default settings and zeroing every stored counter, timer and record
            // listed below.
            default: {
                ResetProgressTarget resetProgress = (ResetProgressTarget) this.target;
                final Boolean b = true;
                // Both in-memory flags become true before updateToggleViews runs, and the matching
                // preferences are then written true as well, so the screen state and the stored
                // state agree.
                resetProgress.settings.soundOn = (resetProgress.settings.vibrationOn = b);
                resetProgress.settings.updateToggleViews();
                resetProgress.settings.preferences.edit().putBoolean("isVibrationOn", true).apply();
                resetProgress.settings.preferences.edit().putBoolean("isSoundOn", true).apply();
                // The hint balance and the lifetime hints-used count both drop to zero.
                resetProgress.settings.preferences.edit().putInt("hints", 0).apply();
                resetProgress.settings.preferences.edit().putInt("hintsUsed", 0).apply();
                // Timers are cleared with putLong. A key has to be written with the same type it
                // is read with, because SharedPreferences throws ClassCastException when, for
                // example, getLong meets an int.
                resetProgress.settings.preferences.edit().putLong("playMapAnswersTime", 0).apply();
                resetProgress.settings.preferences.edit().putLong("playMapFlagsTime", 0).apply();
                resetProgress.settings.preferences.edit().putLong("playSixFlagsTime", 0).apply();
                resetProgress.settings.preferences.edit().putLong("playQuestionsTime", 0).apply();

                // These four keys lack the Time suffix but are still cleared as longs, alongside
                // the other timers.
                resetProgress.settings.preferences.edit().putLong("playCountriesPopulation", 0).apply();
                resetProgress.settings.preferences.edit().putLong("playCapitalCitiesPopulation", 0).apply();
                resetProgress.settings.preferences.edit().putLong("playCountriesSurfaceArea", 0).apply();
                resetProgress.settings.preferences.edit().putLong("playCapitalCitiesSurfaceArea", 0).apply();

                // Time records
                resetProgress.settings.preferences.edit().putLong("mapAnswersBestTime", 0).apply();
                resetProgress.settings.preferences.edit().putLong("mapFlagsBestTime", 0).apply();
                resetProgress.settings.preferences.edit().putLong("questionsBestTime", 0).apply();
                resetProgress.settings.preferences.edit().putLong("sixFlagsBestTime", 0).apply();
                resetProgress.settings.preferences.edit().putLong("populationCitiesBestTime", 0).apply();
                resetProgress.settings.preferences.edit().putLong("populationCountryBestTime", 0).apply();
                resetProgress.settings.preferences.edit().putLong("surfaceAreaCitiesBestTime", 0).apply();
                resetProgress.settings.preferences.edit().putLong("surfaceAreaCountryBestTime", 0).apply();
                // Answer records
                resetProgress.settings.preferences.edit().putInt("mapAnswersRecordAnswer", 0).apply();
                resetProgress.settings.preferences.edit().putInt("mapFlagsRecordAnswer", 0).apply();
                resetProgress.settings.preferences.edit().putInt("questionsRecordAnswer", 0).apply();
                resetProgress.settings.preferences.edit().putInt("sixFlagsRecordAnswer", 0).apply();
                resetProgress.settings.preferences.edit().putInt("populationCitiesRecordAnswer", 0).apply();
                resetProgress.settings.preferences.edit().putInt("populationCountryRecordAnswer", 0).apply();
                resetProgress.settings.preferences.edit().putInt("surfaceAreaCitiesRecordAnswer", 0).apply();
                resetProgress.settings.preferences.edit().putInt("surfaceAreaCountryRecordAnswer", 0).apply();

                // Timer
                resetProgress.settings.preferences.edit().putLong("playOceansSeaTime", 0).apply();
                // Time records
                resetProgress.settings.preferences.edit().putLong("oceansSeaBestTime", 0).apply();
                // Answer records
                resetProgress.settings.preferences.edit().putInt("oceansSeaRecordAnswer", 0).apply();
                // Each key above is its own edit-and-apply, and apply queues the write and returns
                // at once, so this long confirmation toast does not wait for the writes to reach
                // disk.
                Toast.makeText(resetProgress.settings, resetProgress.settings.getResources().getString(2131886508), Toast.LENGTH_LONG).show();
                break;
            }
        }

    }
}
