/*
 * Waits a fixed delay and then runs one follow-up action, chosen by an integer mode, on a target
 * object passed to the constructor. Modes 2 through 10 advance a quiz activity after an answer.
 * They reset the choice buttons and then either load the next question or, at the end of the
 * round, save hints, records and timings to the activity's preferences and open the Result screen,
 * either at once or after an interstitial ad. Mode 0 and the default branch switch empty or
 * use_all_hints price labels to that string and clear an enabled or purchased flag, while mode 1
 * writes a showAds preference. The caller must pair each mode with the matching target type,
 * because onFinish casts target without checking it.
 */
package app.hints;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import app.billing.AdRetryTask;
import app.billing.PurchaseHandler;
import com.soldemex.world.map.country.education.quiz.MainActivity;
import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesPopulation;
import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesSurfaceArea;
import com.soldemex.world.map.country.education.quiz.PlayCountriesPopulation;
import com.soldemex.world.map.country.education.quiz.PlayCountriesSurfaceArea;
import com.soldemex.world.map.country.education.quiz.PlayMapAnswers;
import com.soldemex.world.map.country.education.quiz.PlayMapFlags;
import com.soldemex.world.map.country.education.quiz.PlayOceansSea;
import com.soldemex.world.map.country.education.quiz.PlayQuestions;
import com.soldemex.world.map.country.education.quiz.PlaySixFlags;
import com.soldemex.world.map.country.education.quiz.R;
import com.soldemex.world.map.country.education.quiz.Result;
import com.safedk.android.utils.Logger;

/**
 * A CountDownTimer whose effect comes from onFinish; onTick only forwards to per-mode handlers. A
 * caller builds it with a mode and a target and then starts it. Both fields are final, so one
 * instance serves one screen and one kind of action for its whole life.
 */
public final class QuizFeedbackTimer extends CountDownTimer {
    /**
     * Holds either the Runnable or the activity given to a constructor. onFinish casts it to the
     * class its mode expects, for example PlayCountriesPopulation for mode 4, so a wrong mode and
     * target pair fails with a ClassCastException only when the timer finishes, not when it is
     * built.
     */
    public final Object target;
    // Selects which screen this timer serves; picks the branch taken in onFinish.
    public final int mode;


    /**
     * Runnable form: a 3000 ms countdown with a 3000 ms interval, so the timer acts as one
     * three-second delay before onFinish. The target is stored as given, and nothing checks its
     * type until onFinish casts it.
     */
    public QuizFeedbackTimer(Runnable r, int mode) {
        super(3000, 3000);
        this.mode = mode;
        this.target = r;
    }

    /**
     * Activity form: a 1000 ms countdown with a 1000 ms interval, which gives the quiz screens a
     * one-second pause between an answer and the reset of the choice buttons in onFinish.
     */
    public QuizFeedbackTimer(final AppCompatActivity owner, final int mode) {
        super(1000, 1000);
        this.mode = mode;
        this.target = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Sends each tick to the handler for the current mode. A value outside 0 to 11 matches no
        // case, so that tick is ignored.
        switch (mode) {
            case 0: onTickOne(millisUntilFinished); break;
            case 1: onTickTwo(millisUntilFinished); break;
            case 2: onTickThree(millisUntilFinished); break;
            case 3: onTickFour(millisUntilFinished); break;
            case 4: onTickFive(millisUntilFinished); break;
            case 5: onTickSix(millisUntilFinished); break;
            case 6: onTickSeven(millisUntilFinished); break;
            case 7: onTickEight(millisUntilFinished); break;
            case 8: onTickNine(millisUntilFinished); break;
            case 9: onTickTen(millisUntilFinished); break;
            case 10: onTickEleven(millisUntilFinished); break;
            case 11: onTickTwelve(millisUntilFinished); break;
        }
    }

    private void onTickSeven(long millisUntilFinished) {

    }

    private void onTickSix(long millisUntilFinished) {

    }

    private void onTickFive(long millisUntilFinished) {

    }

    private void onTickFour(long millisUntilFinished) {

    }

    private void onTickThree(long millisUntilFinished) {

    }

    private void onTickTwo(long millisUntilFinished) {

    }

    private void onTickEight(long millisUntilFinished) {

    }

    private void onTickNine(long millisUntilFinished) {

    }

    private void onTickTen(long millisUntilFinished) {

    }

    private void onTickEleven(long millisUntilFinished) {

    }

    private void onTickTwelve(long millisUntilFinished) {
    }

    private void onTickOne(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // The case labels are not in numeric order (4 and 5 come before 2 and 3), and only mode 10
        // delegates to a helper method. Mode 11 has no case of its own, so it and any other
        // unlisted value run the default branch.
        switch (mode) {
            case 0:
                Log.e("test", "onFinish");
                // Mode 0 reaches the hints screen through target.owner.hintsScreen and tests the
                // four hint prices independently, so any mix of them can switch to use_all_hints
                // in one run. Each Log.e call only records which test matched.
                GetHintsSetupRunnable mainActivity = (GetHintsSetupRunnable) target;
                // A pack counts as unavailable when its price is empty or already equals the
                // use_all_hints string, ignoring case. It then shows that string and is disabled.
                // Any other price is left alone, so running this step twice gives the same result.
                // A null price throws here because equals is called on it.
                if (mainActivity.owner.hintsScreen.hintOnePrice.equals("")
                        || mainActivity.owner.hintsScreen.hintOnePrice.equalsIgnoreCase(mainActivity.owner.hintsScreen.getResources()
                        .getString(R.string.use_all_hints))) {
                    Log.e("test", "onFinish if 50");
                    mainActivity.owner.hintsScreen.hintOneView.setText(mainActivity.owner.hintsScreen.getResources()
                            .getString(R.string.use_all_hints));
                    mainActivity.owner.hintsScreen.hintOneEnabled = false;
                }
                if (mainActivity.owner.hintsScreen.hintTwoPrice.equals("")
                        || mainActivity.owner.hintsScreen.hintTwoPrice.equalsIgnoreCase(mainActivity.owner.hintsScreen.getResources()
                        .getString(R.string.use_all_hints))) {
                    Log.e("test", "onFinish if 120");
                    mainActivity.owner.hintsScreen.hintTwoView.setText(mainActivity.owner.hintsScreen.getResources()
                            .getString(R.string.use_all_hints));
                    mainActivity.owner.hintsScreen.hintTwoEnabled = false;
                }
                if (mainActivity.owner.hintsScreen.hintThreePrice.equals("")
                        || mainActivity.owner.hintsScreen.hintThreePrice.equalsIgnoreCase(mainActivity.owner.hintsScreen.getResources()
                        .getString(R.string.use_all_hints))) {
                    Log.e("test", "onFinish if 300");
                    mainActivity.owner.hintsScreen.hintThreeView.setText(mainActivity.owner.hintsScreen.getResources()
                            .getString(R.string.use_all_hints));
                    mainActivity.owner.hintsScreen.hintThreeEnabled = false;
                }
                if (mainActivity.owner.hintsScreen.hintFourPrice.equals("")
                        || mainActivity.owner.hintsScreen.hintFourPrice.equalsIgnoreCase(mainActivity.owner.hintsScreen.getResources()
                        .getString(R.string.use_all_hints))) {
                    Log.e("test", "onFinish if 800");
                    mainActivity.owner.hintsScreen.hintFourView.setText(mainActivity.owner.hintsScreen.getResources()
                            .getString(R.string.use_all_hints));
                    mainActivity.owner.hintsScreen.hintFourEnabled = false;
                }
                break;
            case 1:
                // Mode 1 stores the inverse of the static MainActivity.adsRemoved flag as showAds:
                // true stores false, and false stores true. The MainActivity is found by reading
                // target as an AdRetryTask, its target as another AdRetryTask, that one's target
                // as a PurchaseHandler, and then its owner; a break anywhere in that chain throws
                // a ClassCastException.
                if (MainActivity.adsRemoved) {

                    ((MainActivity) ((PurchaseHandler) ((AdRetryTask) ((AdRetryTask) target).target).target).owner).prefs.edit().putBoolean("showAds", false).apply();
                } else {

                    ((MainActivity) ((PurchaseHandler) ((AdRetryTask) ((AdRetryTask) target).target).target).owner).prefs.edit().putBoolean("showAds", true).apply();
                }
                break;
            case 4:
                // Modes 2 to 10 share this sequence. The four choice buttons get the
                // edittext_roundbg background back, the index moves forward, and the new index
                // decides between another question and the end of the round.
                PlayCountriesPopulation owner = (PlayCountriesPopulation) target;
                owner.choiceOne.setBackground(ResourcesCompat.getDrawable(owner.getResources(), R.drawable.edittext_roundbg, null));
                owner.choiceTwo.setBackground(ResourcesCompat.getDrawable(owner.getResources(), R.drawable.edittext_roundbg, null));
                owner.choiceThree.setBackground(ResourcesCompat.getDrawable(owner.getResources(), R.drawable.edittext_roundbg, null));
                owner.choiceFour.setBackground(ResourcesCompat.getDrawable(owner.getResources(), R.drawable.edittext_roundbg, null));
                // The index is incremented before the size check. With 10 questions, finishing
                // index 8 makes it 9, which is below 10, so a tenth question loads. Finishing
                // index 9 makes it 10, which ends the round.
                owner.currentIndex++;
                if (owner.currentIndex < owner.questions.size()) {
                    owner.loadNextQuestion();
                    // The label is one-based and is set after loadNextQuestion has run. For
                    // example, currentIndex 4 in a 10-question list shows "5 / 10".
                    owner.progressView.setText(String.valueOf(owner.currentIndex + 1) + " / " + String.valueOf(owner.questions.size()));
                } else {
                    // Hints earned are score / 16 in integer division, so a score of 35 adds 2 and
                    // any score below 16 adds none. The new total and hintsUsed are then written
                    // to prefs, each in its own apply call.
                    owner.hints += owner.score / 16;
                    owner.prefs.edit().putInt("hints", owner.hints).apply();
                    owner.prefs.edit().putInt("hintsUsed", owner.hintsUsed).apply();
                    // The player is released and the field set to null, and the null check lets
                    // this step pass when no player exists.
                    if (owner.mediaPlayer != null) {
                        owner.mediaPlayer.release();
                        owner.mediaPlayer = null;
                    }
                    // The record key is only ever raised. A stored 12 and a score of 15 store 15,
                    // while a score of 12 or less leaves it unchanged. A missing key reads as 0,
                    // so any positive first score is stored.
                    if (owner.prefs.getInt("populationCountryRecordAnswer", 0) < owner.score) {
                        owner.prefs.edit().putInt("populationCountryRecordAnswer", owner.score).apply();
                    }

                    // Total play time accumulates: a playTime of 120000 ms plus 45000 ms in this
                    // round stores 165000 ms. Elapsed time is read from System.currentTimeMillis
                    // again at each use, so the values written here and into the intent can differ
                    // by a few milliseconds.
                    owner.prefs.edit().putLong("playCountriesPopulation", owner.playTime + (System.currentTimeMillis() - owner.startTime)).apply();
                    // A best time is written only when this round's elapsed time is below
                    // bestTime. For example, a bestTime of 60000 and an elapsed 45000 store 45000,
                    // and an elapsed 70000 leaves the key unchanged.
                    if (owner.bestTime > (System.currentTimeMillis() - owner.startTime)) {
                        owner.prefs.edit().putLong("populationCountryBestTime", System.currentTimeMillis() - owner.startTime).apply();
                    }
                    // The Result intent carries the score, the question count, the league, the
                    // elapsed time and the hints earned this round (score / 16, not the new
                    // total). The Result screen must read the extra keys with exactly these
                    // spellings.
                    owner.intent = new Intent(owner, Result.class);
                    owner.intent.putExtra("corect answers", owner.score);
                    owner.intent.putExtra("total answers", owner.questions.size());
                    owner.intent.putExtra("league", owner.league);
                    owner.intent.putExtra("time", System.currentTimeMillis() - owner.startTime);
                    owner.intent.putExtra("hints", owner.score / 16);
                    // When an interstitial exists and is ready, only showAd runs here. This branch
                    // neither starts Result nor finishes the activity, although the intent stays
                    // in the activity's field. With no ad, or an ad that is not ready, Result
                    // opens at once and the quiz activity finishes.
                    if (owner.interstitialAd != null) {
                        if (owner.interstitialAd.isReady()){
                            owner.interstitialAd.showAd(owner);
                        }else {
                            safeStartActivity(owner, owner.intent);
                            owner.finish();
                        }
                    } else {
                        safeStartActivity(owner, owner.intent);
                        owner.finish();
                    }
                }
                // answerReady is set on both paths, after a new question loads and after the round
                // ends, so input is accepted again once the pause is over.
                owner.answerReady = true;
                break;
            case 5:
                // Mode 5 repeats the mode 4 steps for the countries surface area screen. It writes
                // to its own record, play time and best time keys, so its results stay separate
                // from mode 4's.
                PlayCountriesSurfaceArea cs = (PlayCountriesSurfaceArea) target;
                cs.choiceOne.setBackground(ResourcesCompat.getDrawable(cs.getResources(), R.drawable.edittext_roundbg, null));
                cs.choiceTwo.setBackground(ResourcesCompat.getDrawable(cs.getResources(), R.drawable.edittext_roundbg, null));
                cs.choiceThree.setBackground(ResourcesCompat.getDrawable(cs.getResources(), R.drawable.edittext_roundbg, null));
                cs.choiceFour.setBackground(ResourcesCompat.getDrawable(cs.getResources(), R.drawable.edittext_roundbg, null));
                cs.currentIndex++;
                if (cs.currentIndex < cs.questions.size()) {
                    cs.loadNextQuestion();
                    cs.progressView.setText(String.valueOf(cs.currentIndex + 1) + " / " + String.valueOf(cs.questions.size()));
                } else {
                    cs.hints += cs.score / 16;
                    cs.prefs.edit().putInt("hints", cs.hints).apply();
                    cs.prefs.edit().putInt("hintsUsed", cs.hintsUsed).apply();
                    if (cs.mediaPlayer != null) {
                        cs.mediaPlayer.release();
                        cs.mediaPlayer = null;
                    }
                    if (cs.prefs.getInt("surfaceAreaCountryRecordAnswer", 0) < cs.score) {
                        cs.prefs.edit().putInt("surfaceAreaCountryRecordAnswer", cs.score).apply();
                    }

                    cs.prefs.edit().putLong("playCountriesSurfaceArea", cs.playTime + (System.currentTimeMillis() - cs.startTime)).apply();
                    if (cs.bestTime > (System.currentTimeMillis() - cs.startTime)) {
                        cs.prefs.edit().putLong("surfaceAreaCountryBestTime", System.currentTimeMillis() - cs.startTime).apply();
                    }
                    cs.intent = new Intent(cs, Result.class);
                    cs.intent.putExtra("corect answers", cs.score);
                    cs.intent.putExtra("total answers", cs.questions.size());
                    cs.intent.putExtra("league", cs.league);
                    cs.intent.putExtra("time", System.currentTimeMillis() - cs.startTime);
                    cs.intent.putExtra("hints", cs.score / 16);
                    if (cs.interstitialAd != null) {
                        if (cs.interstitialAd.isReady()){
                            cs.interstitialAd.showAd(cs);
                        }else {
                            safeStartActivity(cs, cs.intent);
                            cs.finish();
                        }
                    } else {
                        safeStartActivity(cs, cs.intent);
                        cs.finish();
                    }
                }
                cs.answerReady = true;
                break;
            case 2:
                // Mode 2 repeats the mode 4 steps for the capital cities population screen, using
                // its own populationCities record and best time keys and the
                // playCapitalCitiesPopulation total.
                PlayCapitalCitiesPopulation cp = (PlayCapitalCitiesPopulation) target;
                cp.choiceOne.setBackground(ResourcesCompat.getDrawable(cp.getResources(), R.drawable.edittext_roundbg, null));
                cp.choiceTwo.setBackground(ResourcesCompat.getDrawable(cp.getResources(), R.drawable.edittext_roundbg, null));
                cp.choiceThree.setBackground(ResourcesCompat.getDrawable(cp.getResources(), R.drawable.edittext_roundbg, null));
                cp.choiceFour.setBackground(ResourcesCompat.getDrawable(cp.getResources(), R.drawable.edittext_roundbg, null));
                cp.currentIndex++;
                if (cp.currentIndex < cp.questions.size()) {
                    cp.loadNextQuestion();
                    cp.progressView.setText(String.valueOf(cp.currentIndex + 1) + " / " + String.valueOf(cp.questions.size()));
                } else {
                    cp.hints += cp.score / 16;
                    cp.prefs.edit().putInt("hints", cp.hints).apply();
                    cp.prefs.edit().putInt("hintsUsed", cp.hintsUsed).apply();
                    if (cp.mediaPlayer != null) {
                        cp.mediaPlayer.release();
                        cp.mediaPlayer = null;
                    }
                    if (cp.prefs.getInt("populationCitiesRecordAnswer", 0) < cp.score) {
                        cp.prefs.edit().putInt("populationCitiesRecordAnswer", cp.score).apply();
                    }

                    cp.prefs.edit().putLong("playCapitalCitiesPopulation", cp.playTime + (System.currentTimeMillis() - cp.startTime)).apply();
                    if (cp.bestTime > (System.currentTimeMillis() - cp.startTime)) {
                        cp.prefs.edit().putLong("populationCitiesBestTime", System.currentTimeMillis() - cp.startTime).apply();
                    }
                    cp.intent = new Intent(cp, Result.class);
                    cp.intent.putExtra("corect answers", cp.score);
                    cp.intent.putExtra("total answers", cp.questions.size());
                    cp.intent.putExtra("league", cp.league);
                    cp.intent.putExtra("time", System.currentTimeMillis() - cp.startTime);
                    cp.intent.putExtra("hints", cp.score / 16);
                    if (cp.interstitialAd != null) {
                        if (cp.interstitialAd.isReady()){
                            cp.interstitialAd.showAd(cp);
                        }else {
                            safeStartActivity(cp, cp.intent);
                            cp.finish();
                        }
                    } else {
                        safeStartActivity(cp, cp.intent);
                        cp.finish();
                    }
                }
                cp.answerReady = true;
                break;
            case 3:
                // Mode 3 repeats the mode 4 steps for the capital cities surface area screen, with
                // the surfaceAreaCities keys and the playCapitalCitiesSurfaceArea total.
                PlayCapitalCitiesSurfaceArea ca = (PlayCapitalCitiesSurfaceArea) target;
                ca.choiceOne.setBackground(ResourcesCompat.getDrawable(ca.getResources(), R.drawable.edittext_roundbg, null));
                ca.choiceTwo.setBackground(ResourcesCompat.getDrawable(ca.getResources(), R.drawable.edittext_roundbg, null));
                ca.choiceThree.setBackground(ResourcesCompat.getDrawable(ca.getResources(), R.drawable.edittext_roundbg, null));
                ca.choiceFour.setBackground(ResourcesCompat.getDrawable(ca.getResources(), R.drawable.edittext_roundbg, null));
                ca.currentIndex++;
                if (ca.currentIndex < ca.questions.size()) {
                    ca.loadNextQuestion();
                    ca.progressView.setText(String.valueOf(ca.currentIndex + 1) + " / " + String.valueOf(ca.questions.size()));
                } else {
                    ca.hints += ca.score / 16;
                    ca.prefs.edit().putInt("hints", ca.hints).apply();
                    ca.prefs.edit().putInt("hintsUsed", ca.hintsUsed).apply();
                    if (ca.mediaPlayer != null) {
                        ca.mediaPlayer.release();
                        ca.mediaPlayer = null;
                    }
                    if (ca.prefs.getInt("surfaceAreaCitiesRecordAnswer", 0) < ca.score) {
                        ca.prefs.edit().putInt("surfaceAreaCitiesRecordAnswer", ca.score).apply();
                    }

                    ca.prefs.edit().putLong("playCapitalCitiesSurfaceArea", ca.playTime + (System.currentTimeMillis() - ca.startTime)).apply();
                    if (ca.bestTime > (System.currentTimeMillis() - ca.startTime)) {
                        ca.prefs.edit().putLong("surfaceAreaCitiesBestTime", System.currentTimeMillis() - ca.startTime).apply();
                    }
                    ca.intent = new Intent(ca, Result.class);
                    ca.intent.putExtra("corect answers", ca.score);
                    ca.intent.putExtra("total answers", ca.questions.size());
                    ca.intent.putExtra("league", ca.league);
                    ca.intent.putExtra("time", System.currentTimeMillis() - ca.startTime);
                    ca.intent.putExtra("hints", ca.score / 16);
                    if (ca.interstitialAd != null) {
                        if (ca.interstitialAd.isReady()){
                            ca.interstitialAd.showAd(ca);
                        }else {
                            safeStartActivity(ca, ca.intent);
                            ca.finish();
                        }
                    } else {
                        safeStartActivity(ca, ca.intent);
                        ca.finish();
                    }
                }
                ca.answerReady = true;
                break;
            case 6:
                // This screen keeps its buttons, counts and names under other names
                // (firstOptionButton, correctCount, countryNames) but follows the same
                // steps as mode 4.
                PlayMapAnswers ma = (PlayMapAnswers) target;
                ma.firstOptionButton.setBackground(ResourcesCompat.getDrawable(ma.getResources(), R.drawable.edittext_roundbg, null));
                ma.secondOptionButton.setBackground(ResourcesCompat.getDrawable(ma.getResources(), R.drawable.edittext_roundbg, null));
                ma.thirdOptionButton.setBackground(ResourcesCompat.getDrawable(ma.getResources(), R.drawable.edittext_roundbg, null));
                ma.fourthOptionButton.setBackground(ResourcesCompat.getDrawable(ma.getResources(), R.drawable.edittext_roundbg, null));
                ma.currentIndex++;
                // Round length here is countryNames.size(). With 12 names, the round ends when
                // currentIndex reaches 12, after "12 / 12" has been shown.
                if (ma.currentIndex < ma.countryNames.size()) {
                    ma.loadNextQuestion();
                    ma.progressText.setText(String.valueOf(ma.currentIndex + 1) + " / " + String.valueOf(ma.countryNames.size()));
                } else {
                    ma.hints += ma.correctCount / 16;
                    ma.prefs.edit().putInt("hints", ma.hints).apply();
                    ma.prefs.edit().putInt("hintsUsed", ma.hintsUsed).apply();
                    // This screen's player is clickSound, and it is released and nulled the same
                    // way as in the other modes.
                    if (ma.clickSound != null) {
                        ma.clickSound.release();
                        ma.clickSound = null;
                    }
                    if (ma.prefs.getInt("mapAnswersRecordAnswer", 0) < ma.correctCount) {
                        ma.prefs.edit().putInt("mapAnswersRecordAnswer", ma.correctCount).apply();
                    }

                    ma.prefs.edit().putLong("playMapAnswersTime", ma.playTime + (System.currentTimeMillis() - ma.startTime)).apply();
                    if (ma.bestTime > (System.currentTimeMillis() - ma.startTime)) {
                        ma.prefs.edit().putLong("mapAnswersBestTime", System.currentTimeMillis() - ma.startTime).apply();
                    }
                    // The Result intent is stored in launchIntent, with the same extras as mode 4
                    // but using correctCount as the score.
                    ma.launchIntent = new Intent(ma, Result.class);
                    ma.launchIntent.putExtra("corect answers", ma.correctCount);
                    ma.launchIntent.putExtra("total answers", ma.countryNames.size());
                    ma.launchIntent.putExtra("league", ma.league);
                    ma.launchIntent.putExtra("time", System.currentTimeMillis() - ma.startTime);
                    ma.launchIntent.putExtra("hints", ma.correctCount / 16);
                    if (ma.interstitialAd != null) {
                        if (ma.interstitialAd.isReady()){
                            ma.interstitialAd.showAd(ma);
                        }else {
                            safeStartActivity(ma, ma.launchIntent);
                            ma.finish();
                        }
                    } else {
                        safeStartActivity(ma, ma.launchIntent);
                        ma.finish();
                    }
                }
                // On this screen the flag that re-enables input is canAnswer rather than
                // answerReady.
                ma.canAnswer = true;
                break;
            case 7:
                // Mode 7 counts against flagIds and calls setupRound for the next question, and
                // otherwise follows the mode 4 steps. It uses correctCount for the score, player
                // for the sound and resultIntent for the Result intent.
                PlayMapFlags mf = (PlayMapFlags) target;
                mf.firstButton.setBackground(ResourcesCompat.getDrawable(mf.getResources(), R.drawable.edittext_roundbg, null));
                mf.secondButton.setBackground(ResourcesCompat.getDrawable(mf.getResources(), R.drawable.edittext_roundbg, null));
                mf.thirdButton.setBackground(ResourcesCompat.getDrawable(mf.getResources(), R.drawable.edittext_roundbg, null));
                mf.fourthButton.setBackground(ResourcesCompat.getDrawable(mf.getResources(), R.drawable.edittext_roundbg, null));
                mf.currentIndex++;
                if (mf.currentIndex < mf.flagIds.size()) {
                    mf.setupRound();
                    mf.progressView.setText(String.valueOf(mf.currentIndex + 1) + " / " + String.valueOf(mf.flagIds.size()));
                } else {
                    mf.hints += mf.correctCount / 16;
                    mf.prefs.edit().putInt("hints", mf.hints).apply();
                    mf.prefs.edit().putInt("hintsUsed", mf.hintsUsed).apply();
                    if (mf.player != null) {
                        mf.player.release();
                        mf.player = null;
                    }
                    if (mf.prefs.getInt("mapFlagsRecordAnswer", 0) < mf.correctCount) {
                        mf.prefs.edit().putInt("mapFlagsRecordAnswer", mf.correctCount).apply();
                    }
                    mf.prefs.edit().putLong("playMapFlagsTime", mf.playTime + (System.currentTimeMillis() - mf.startTime)).apply();
                    if (mf.bestTime > (System.currentTimeMillis() - mf.startTime)) {
                        mf.prefs.edit().putLong("mapFlagsBestTime", System.currentTimeMillis() - mf.startTime).apply();
                    }
                    mf.resultIntent = new Intent(mf, Result.class);
                    mf.resultIntent.putExtra("corect answers", mf.correctCount);
                    mf.resultIntent.putExtra("total answers", mf.flagIds.size());
                    mf.resultIntent.putExtra("league", mf.league);
                    mf.resultIntent.putExtra("time", System.currentTimeMillis() - mf.startTime);
                    mf.resultIntent.putExtra("hints", mf.correctCount / 16);
                    if (mf.interstitialAd != null) {
                        if (mf.interstitialAd.isReady()){
                            mf.interstitialAd.showAd(mf);
                        }else {
                            safeStartActivity(mf, mf.resultIntent);
                            mf.finish();
                        }
                    } else {
                        safeStartActivity(mf, mf.resultIntent);
                        mf.finish();
                    }
                }
                mf.canAnswer = true;
                break;
            case 8:
                // Mode 8 uses questionIndex, showNextQuestion and progressLabel. The earned hints
                // go into hintCount, which is then saved under the shared hints key.
                PlayOceansSea ocean = (PlayOceansSea) target;
                ocean.optionButtonOne.setBackground(ResourcesCompat.getDrawable(ocean.getResources(), R.drawable.edittext_roundbg, null));
                ocean.optionButtonTwo.setBackground(ResourcesCompat.getDrawable(ocean.getResources(), R.drawable.edittext_roundbg, null));
                ocean.optionButtonThree.setBackground(ResourcesCompat.getDrawable(ocean.getResources(), R.drawable.edittext_roundbg, null));
                ocean.optionButtonFour.setBackground(ResourcesCompat.getDrawable(ocean.getResources(), R.drawable.edittext_roundbg, null));
                ocean.questionIndex++;
                if (ocean.questionIndex < ocean.questions.size()) {
                    ocean.showNextQuestion();
                    ocean.progressLabel.setText(String.valueOf(ocean.questionIndex + 1) + " / " + String.valueOf(ocean.questions.size()));
                } else {
                    ocean.hintCount += ocean.score / 16;
                    ocean.prefs.edit().putInt("hints", ocean.hintCount).apply();
                    ocean.prefs.edit().putInt("hintsUsed", ocean.hintsUsed).apply();
                    if (ocean.player != null) {
                        ocean.player.release();
                        ocean.player = null;
                    }
                    if (ocean.prefs.getInt("oceansSeaRecordAnswer", 0) < ocean.score) {
                        ocean.prefs.edit().putInt("oceansSeaRecordAnswer", ocean.score).apply();
                    }
                    ocean.prefs.edit().putLong("playOceansSeaTime", ocean.playTime + (System.currentTimeMillis() - ocean.startTime)).apply();
                    if (ocean.bestTime > (System.currentTimeMillis() - ocean.startTime)) {
                        ocean.prefs.edit().putLong("oceansSeaBestTime", System.currentTimeMillis() - ocean.startTime).apply();
                    }
                    ocean.launchIntent = new Intent(ocean, Result.class);
                    ocean.launchIntent.putExtra("corect answers", ocean.score);
                    ocean.launchIntent.putExtra("total answers", ocean.questions.size());
                    ocean.launchIntent.putExtra("league", ocean.league);
                    ocean.launchIntent.putExtra("time", System.currentTimeMillis() - ocean.startTime);
                    ocean.launchIntent.putExtra("hints", ocean.score / 16);
                    if (ocean.interstitialAd != null) {
                        if (ocean.interstitialAd.isReady()){
                            // Here showAd takes no argument. As in the other modes, a ready ad
                            // means Result is neither started nor finished from this branch.
                            ocean.interstitialAd.showAd();
                        }else {
                            safeStartActivity(ocean, ocean.launchIntent);
                            ocean.finish();
                        }
                    } else {
                        safeStartActivity(ocean, ocean.launchIntent);
                        ocean.finish();
                    }
                }
                // canAnswer is set here as well, after both the next-question path and the
                // end-of-round path.
                ocean.canAnswer = true;
                break;
            case 9:
                // Mode 9 follows the same steps using questionIndex, loadQuestion, counterView and
                // soundPlayer. The Result intent goes into resultIntent, and the record and time
                // keys use the questions prefix.
                PlayQuestions playQuestions = (PlayQuestions) target;
                playQuestions.optionOne.setBackground(ResourcesCompat.getDrawable(playQuestions.getResources(), R.drawable.edittext_roundbg, null));
                playQuestions.optionTwo.setBackground(ResourcesCompat.getDrawable(playQuestions.getResources(), R.drawable.edittext_roundbg, null));
                playQuestions.optionThree.setBackground(ResourcesCompat.getDrawable(playQuestions.getResources(), R.drawable.edittext_roundbg, null));
                playQuestions.optionFour.setBackground(ResourcesCompat.getDrawable(playQuestions.getResources(), R.drawable.edittext_roundbg, null));
                playQuestions.questionIndex++;
                if (playQuestions.questionIndex < playQuestions.questions.size()) {
                    playQuestions.loadQuestion();
                    playQuestions.counterView.setText(String.valueOf(playQuestions.questionIndex + 1) + " / " + String.valueOf(playQuestions.questions.size()));
                } else {
                    playQuestions.hints += playQuestions.score / 16;
                    playQuestions.prefs.edit().putInt("hints", playQuestions.hints).apply();
                    playQuestions.prefs.edit().putInt("hintsUsed", playQuestions.hintsUsed).apply();
                    if (playQuestions.soundPlayer != null) {
                        playQuestions.soundPlayer.release();
                        playQuestions.soundPlayer = null;
                    }
                    if (playQuestions.prefs.getInt("questionsRecordAnswer", 0) < playQuestions.score) {
                        playQuestions.prefs.edit().putInt("questionsRecordAnswer", playQuestions.score).apply();
                    }

                    playQuestions.prefs.edit().putLong("playQuestionsTime", playQuestions.playTime + (System.currentTimeMillis() - playQuestions.startTime)).apply();
                    if (playQuestions.bestTime > (System.currentTimeMillis() - playQuestions.startTime)) {
                        playQuestions.prefs.edit().putLong("questionsBestTime", System.currentTimeMillis() - playQuestions.startTime).apply();
                    }
                    playQuestions.resultIntent = new Intent(playQuestions, Result.class);
                    playQuestions.resultIntent.putExtra("corect answers", playQuestions.score);
                    playQuestions.resultIntent.putExtra("total answers", playQuestions.questions.size());
                    playQuestions.resultIntent.putExtra("league", playQuestions.league);
                    playQuestions.resultIntent.putExtra("time", System.currentTimeMillis() - playQuestions.startTime);
                    // As in the other modes, the hints extra is this round's earned amount; for
                    // example, a score of 48 gives 3.
                    playQuestions.resultIntent.putExtra("hints", playQuestions.score / 16);
                    if (playQuestions.interstitialAd != null) {
                        if (playQuestions.interstitialAd.isReady()){
                            playQuestions.interstitialAd.showAd(playQuestions);
                        }else {
                            safeStartActivity(playQuestions, playQuestions.resultIntent);
                            playQuestions.finish();
                        }
                    } else {
                        safeStartActivity(playQuestions, playQuestions.resultIntent);
                        playQuestions.finish();
                    }
                }
                playQuestions.canAnswer = true;
                break;
            case 10:
                // Mode 10 runs in its own method because its screen has six choice buttons instead
                // of four.
                advanceSixFlagsQuestion();
                break;
            // Mode 11 and any value without its own case land here, so an unexpected mode is
            // treated as a BillingSetupRunnable target. It follows the same rule as mode 0: an
            // empty or use_all_hints price text shows that string and clears purchased.
            default:
                Log.e("test", "onFinish");
                // The price text, the label and the resources used for the string lookup all come
                // from target.listener.ads. As in mode 0, a null priceValue throws at the equals
                // call.
                BillingSetupRunnable setupTask = (BillingSetupRunnable) target;
                if (setupTask.listener.ads.priceValue.equals("")
                        || setupTask.listener.ads.priceValue.equalsIgnoreCase(setupTask.listener.ads.getResources()
                        .getString(R.string.use_all_hints))) {
                    Log.e("test", "onFinish if");
                    setupTask.listener.ads.infoText.setText(setupTask.listener.ads.getResources()
                            .getString(R.string.use_all_hints));
                    setupTask.listener.ads.purchased = false;
                }
                break;
        }
    }

    /**
     * This is the mode 10 path. It runs the same sequence as the four-option screens, but resets
     * six choice buttons and counts against names.size().
     */
    private void advanceSixFlagsQuestion() {
        PlaySixFlags sixFlags = (PlaySixFlags) target;
        sixFlags.choiceButtonOne.setBackground(ResourcesCompat.getDrawable(sixFlags.getResources(), R.drawable.edittext_roundbg, null));
        sixFlags.choiceButtonTwo.setBackground(ResourcesCompat.getDrawable(sixFlags.getResources(), R.drawable.edittext_roundbg, null));
        sixFlags.choiceButtonThree.setBackground(ResourcesCompat.getDrawable(sixFlags.getResources(), R.drawable.edittext_roundbg, null));
        sixFlags.choiceButtonFour.setBackground(ResourcesCompat.getDrawable(sixFlags.getResources(), R.drawable.edittext_roundbg, null));
        sixFlags.choiceButtonFive.setBackground(ResourcesCompat.getDrawable(sixFlags.getResources(), R.drawable.edittext_roundbg, null));
        sixFlags.choiceButtonSix.setBackground(ResourcesCompat.getDrawable(sixFlags.getResources(), R.drawable.edittext_roundbg, null));
        // questionIndex and names.size() take the roles of currentIndex and questions.size(). With
        // 20 names, finishing index 18 makes it 19 and shows "20 / 20", and finishing index 19
        // ends the round.
        sixFlags.questionIndex++;
        if (sixFlags.questionIndex < sixFlags.names.size()) {
            sixFlags.showQuestion();
            sixFlags.progressView.setText(String.valueOf(sixFlags.questionIndex + 1) + " / " + String.valueOf(sixFlags.names.size()));
        } else {
            // The same hint rule applies: a score of 40 adds 40 / 16 = 2 to the stored total and
            // also sends 2 as the hints extra.
            sixFlags.hints += sixFlags.score / 16;
            sixFlags.prefs.edit().putInt("hints", sixFlags.hints).apply();
            sixFlags.prefs.edit().putInt("hintsUsed", sixFlags.hintsUsed).apply();
            if (sixFlags.mediaPlayer != null) {
                sixFlags.mediaPlayer.release();
                sixFlags.mediaPlayer = null;
            }
            // The record is kept under sixFlagsRecordAnswer and is raised only when this score is
            // higher.
            if (sixFlags.prefs.getInt("sixFlagsRecordAnswer", 0) < sixFlags.score) {
                sixFlags.prefs.edit().putInt("sixFlagsRecordAnswer", sixFlags.score).apply();
            }
            // Play time accumulates under playSixFlagsTime, and the best time is kept under
            // sixFlagsBestTime, which is written only when this round beat bestTime.
            sixFlags.prefs.edit().putLong("playSixFlagsTime", sixFlags.playTime + (System.currentTimeMillis() - sixFlags.startTime)).apply();
            if (sixFlags.bestTime > (System.currentTimeMillis() - sixFlags.startTime)) {
                sixFlags.prefs.edit().putLong("sixFlagsBestTime", System.currentTimeMillis() - sixFlags.startTime).apply();
            }
            sixFlags.intent = new Intent(sixFlags, Result.class);
            sixFlags.intent.putExtra("corect answers", sixFlags.score);
            sixFlags.intent.putExtra("total answers", sixFlags.names.size());
            sixFlags.intent.putExtra("league", sixFlags.league);
            sixFlags.intent.putExtra("time", System.currentTimeMillis() - sixFlags.startTime);
            sixFlags.intent.putExtra("hints", sixFlags.score / 16);
            // As in the other modes, a ready interstitial only shows the ad here. Otherwise Result
            // starts with the intent held in the intent field and the activity finishes.
            if (sixFlags.interstitialAd != null) {
                if (sixFlags.interstitialAd.isReady()){
                    sixFlags.interstitialAd.showAd(sixFlags);
                }else {
                    safeStartActivity(sixFlags, sixFlags.intent);
                    sixFlags.finish();
                }
            } else {
                safeStartActivity(sixFlags, sixFlags.intent);
                sixFlags.finish();
            }
        }
        // answerReady is set after either path, so the screen accepts input again once the next
        // question is loaded.
        sixFlags.answerReady = true;
    }

    /**
     * Starts the activity described by intent from context, but returns without doing anything
     * when intent is null. The log line is written before the null check, so it appears even when
     * nothing starts. startActivity is called on context, so context must not be null. Every
     * caller in this class passes an intent it built just before the call.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        context.startActivity(intent);
    }
}
