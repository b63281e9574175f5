/*
 * Receives rewarded-ad events for one of ten quiz activities and acts on that activity's public
 * fields. gameIndex chooses which class the stored AppCompatActivity is cast to: 0 to 8 by case,
 * and any other value is treated as PlaySixFlags. A failed load raises the activity's
 * rewardedRetryAttempt and schedules a retry task after a delay that doubles with each attempt up
 * to 64 seconds, and a load that leaves the ad ready resets the counter. Hiding an ad, or failing
 * to display it, starts loading the next one. A completed view adds 10 hints, shows the new count
 * and saves it under the prefs key hints.
 */
package app.hints;

import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import app.billing.AdRetryTask;
import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesPopulation;
import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesSurfaceArea;
import com.soldemex.world.map.country.education.quiz.PlayCountriesPopulation;
import com.soldemex.world.map.country.education.quiz.PlayCountriesSurfaceArea;
import com.soldemex.world.map.country.education.quiz.PlayFunFacts;
import com.soldemex.world.map.country.education.quiz.PlayMapAnswers;
import com.soldemex.world.map.country.education.quiz.PlayMapFlags;
import com.soldemex.world.map.country.education.quiz.PlayOceansSea;
import com.soldemex.world.map.country.education.quiz.PlayQuestions;
import com.soldemex.world.map.country.education.quiz.PlaySixFlags;

import java.util.concurrent.TimeUnit;

/**
 * Rewarded ad listener shared by the quiz activities; the index selects which activity type is served.
 */

public final class RewardedAdCallback implements MaxRewardedAdListener {

    /**
     * Must match the runtime class of gameActivity in every switch below, because the casts throw
     * ClassCastException on a mismatch. Index 9 and every value outside 0 to 8 go to the
     * PlaySixFlags branch.
     */
    public final int gameIndex;
    /**
     * Held for the listener's lifetime and cast again on each callback. No state of its own is
     * kept in this listener; counters, ads, views and prefs are all reached through this field.
     */
    public final AppCompatActivity gameActivity;

    public RewardedAdCallback(AppCompatActivity caller, int index) {
        gameIndex = index;
        gameActivity = caller;
    }

    /**
     * The retry counter is reset only when rewardedAd reports ready, so a load callback without a
     * ready ad leaves the backoff where it is.
     */
    @Override
    public final void onAdLoaded(final MaxAd maxAd) {
        // Rewarded ad is ready to be shown

        // Reset retry attempt
        switch (gameIndex) {
            // Each case clears the same counter that onAdLoadFailed increments for that activity.
            case 0:
                // The cast gives access to the concrete class's own rewardedAd and
                // rewardedRetryAttempt fields, which every case below reads under the same names.
                PlayCapitalCitiesPopulation activity0 = ((PlayCapitalCitiesPopulation) gameActivity);
                if (activity0.rewardedAd.isReady()) {
                    activity0.rewardedRetryAttempt = 0;
                }
                return;
            case 1:
                PlayCapitalCitiesSurfaceArea activity1 = ((PlayCapitalCitiesSurfaceArea) gameActivity);
                if (activity1.rewardedAd.isReady()) {
                    activity1.rewardedRetryAttempt = 0;
                }
                return;
            case 2:
                PlayCountriesPopulation activity2 = ((PlayCountriesPopulation) gameActivity);
                if (activity2.rewardedAd.isReady()) {
                    activity2.rewardedRetryAttempt = 0;
                }
                return;
            case 3:
                PlayCountriesSurfaceArea activity3 = ((PlayCountriesSurfaceArea) gameActivity);
                if (activity3.rewardedAd.isReady()) {
                    activity3.rewardedRetryAttempt = 0;
                }
                return;
            case 4:
                PlayFunFacts activity4 = ((PlayFunFacts) gameActivity);
                if (activity4.rewardedAd.isReady()) {
                    activity4.rewardedRetryAttempt = 0;
                }
                return;
            case 5:
                PlayMapAnswers activity5 = ((PlayMapAnswers) gameActivity);
                if (activity5.rewardedAd.isReady()) {
                    activity5.rewardedRetryAttempt = 0;
                }
                return;
            case 6:
                PlayMapFlags activity6 = ((PlayMapFlags) gameActivity);
                if (activity6.rewardedAd.isReady()) {
                    activity6.rewardedRetryAttempt = 0;
                }
                return;
            case 7:
                PlayOceansSea activity7 = ((PlayOceansSea) gameActivity);
                if (activity7.rewardedAd.isReady()) {
                    activity7.rewardedRetryAttempt = 0;
                }
                return;
            case 8:
                PlayQuestions activity8 = ((PlayQuestions) gameActivity);
                if (activity8.rewardedAd.isReady()) {
                    activity8.rewardedRetryAttempt = 0;
                }
                return;
            default:
                // Reached for index 9 and also for any index outside 0 to 8, so an unexpected
                // value is treated as a PlaySixFlags activity.
                PlaySixFlags activity9 = ((PlaySixFlags) gameActivity);
                if (activity9.rewardedAd.isReady()) {
                    activity9.rewardedRetryAttempt = 0;
                }
                return;
        }
    }

    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Rewarded ad failed to load

        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
        int retryAttempt = 0;
        // retryAttempt starts at 0, but each case overwrites it with the pre-incremented activity
        // counter, so the first failure uses 1.
        switch (gameIndex) {
            case 0:
                PlayCapitalCitiesPopulation activity0 = ((PlayCapitalCitiesPopulation) gameActivity);
                // The counter lives on the activity, not in this listener. The pre-increment
                // stores the new value and returns it. The counter keeps growing past 6, although
                // the exponent below stops there, and only onAdLoaded sets it back to 0.
                retryAttempt = ++(activity0.rewardedRetryAttempt);
                // The delay in seconds is 2 to the power min(6, attempt): attempt 1 gives 2 s
                // (2000 ms), attempt 3 gives 8 s, and attempt 6 and beyond stay at 64 s. Math.pow
                // returns a double, which is cast to long before the seconds are converted to
                // milliseconds.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                // new Handler() with no argument binds to the calling thread's Looper, so this
                // callback must arrive on a thread that has one, or the constructor throws. The
                // task receives this listener and an integer code, and that code differs from case
                // to case.
                new Handler().postDelayed(new AdRetryTask(14, this), delayMillis);
                return;
            case 1:
                PlayCapitalCitiesSurfaceArea activity1 = ((PlayCapitalCitiesSurfaceArea) gameActivity);
                retryAttempt = ++activity1.rewardedRetryAttempt;
                delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                // The delay is computed the same way as in case 0; only the cast and the integer
                // code passed to AdRetryTask change.
                new Handler().postDelayed(new AdRetryTask(16, this), delayMillis);
                return;
            case 2:
                PlayCountriesPopulation activity2 = ((PlayCountriesPopulation) gameActivity);
                retryAttempt = ++activity2.rewardedRetryAttempt;
                delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                // The counters are separate for each activity class, so a failure in one quiz does
                // not lengthen the delay seen by another.
                new Handler().postDelayed(new AdRetryTask(18, this), delayMillis);
                return;
            case 3:
                PlayCountriesSurfaceArea activity3 = ((PlayCountriesSurfaceArea) gameActivity);
                retryAttempt = ++activity3.rewardedRetryAttempt;
                delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                new Handler().postDelayed(new AdRetryTask(20, this), delayMillis);
                return;
            case 4:
                PlayFunFacts activity4 = ((PlayFunFacts) gameActivity);
                retryAttempt = ++(activity4.rewardedRetryAttempt);
                delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                // A fourth failure here waits 16 s, and a seventh waits 64 s, the same as the
                // sixth, because of the min(6, ...) cap.
                new Handler().postDelayed(new AdRetryTask(23, this), delayMillis);
                return;
            case 5:
                PlayMapAnswers activity5 = ((PlayMapAnswers) gameActivity);
                retryAttempt = ++(activity5.rewardedRetryAttempt);
                delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                new Handler().postDelayed(new AdRetryTask(24, this), delayMillis);
                return;
            case 6:
                PlayMapFlags activity6 = ((PlayMapFlags) gameActivity);
                retryAttempt = ++(activity6.rewardedRetryAttempt);
                delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                // The task is posted to the Handler created just above, so it runs on that
                // thread's Looper after delayMillis has passed.
                new Handler().postDelayed(new AdRetryTask(26, this), delayMillis);
                return;
            case 7:
                PlayOceansSea activity7 = ((PlayOceansSea) gameActivity);
                retryAttempt = ++(activity7.rewardedRetryAttempt);
                delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                new Handler().postDelayed(new AdRetryTask(28, this), delayMillis);
                return;
            case 8:
                PlayQuestions activity8 = ((PlayQuestions) gameActivity);
                retryAttempt = ++activity8.rewardedRetryAttempt;
                delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                // Cases 8 and the default post AdLoadTask instead of AdRetryTask. The
                // delay is computed the same way.
                new Handler().postDelayed(new AdLoadTask(0, this), delayMillis);
                return;
            default:
                // The default branch computes its delay like case 8 and, like that case, posts
                // AdLoadTask, here with code 3 instead of 0.
                PlaySixFlags activity9 = ((PlaySixFlags) gameActivity);
                retryAttempt = ++activity9.rewardedRetryAttempt;
                delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                new Handler().postDelayed(new AdLoadTask(3, this), delayMillis);
        }
    }

    /**
     * Displaying and clicking an ad need no action here. Reloads are handled on hide and on
     * display failure, and backoff is handled on load.
     */
    @Override
    public final void onAdDisplayed(final MaxAd maxAd) {

    }

    @Override
    public final void onAdClicked(final MaxAd ad) {

    }

    /**
     * Loads the next ad once the shown one is closed, so rewardedAd can be ready again for the
     * next request. The null check skips activities whose rewardedAd is null.
     */
    @Override
    public final void onAdHidden(final MaxAd maxAd) {

        switch (gameIndex) {
            case 0:
                PlayCapitalCitiesPopulation activity0 = ((PlayCapitalCitiesPopulation) gameActivity);
                if (activity0.rewardedAd != null) {
                    // loadAd reports its outcome back through onAdLoaded or onAdLoadFailed on this
                    // listener, provided this listener is the one registered on the ad, which
                    // closes the reload and backoff loop.
                    activity0.rewardedAd.loadAd();
                }
                return;
            case 1:
                PlayCapitalCitiesSurfaceArea activity1 = ((PlayCapitalCitiesSurfaceArea) gameActivity);
                if (activity1.rewardedAd != null) {
                    activity1.rewardedAd.loadAd();
                }
                return;
            case 2:
                PlayCountriesPopulation activity2 = ((PlayCountriesPopulation) gameActivity);
                if (activity2.rewardedAd != null) {
                    activity2.rewardedAd.loadAd();
                }
                return;
            case 3:
                PlayCountriesSurfaceArea activity3 = ((PlayCountriesSurfaceArea) gameActivity);
                if (activity3.rewardedAd != null) {
                    activity3.rewardedAd.loadAd();
                }
                return;
            case 4:
                PlayFunFacts activity4 = ((PlayFunFacts) gameActivity);
                if (activity4.rewardedAd != null) {
                    // The same reload as the other cases; only the class used in the cast differs.
                    activity4.rewardedAd.loadAd();
                }
                return;
            case 5:
                PlayMapAnswers activity5 = ((PlayMapAnswers) gameActivity);
                if (activity5.rewardedAd != null) {
                    activity5.rewardedAd.loadAd();
                }
                return;
            case 6:
                PlayMapFlags activity6 = ((PlayMapFlags) gameActivity);
                if (activity6.rewardedAd != null) {
                    activity6.rewardedAd.loadAd();
                }
                return;
            case 7:
                PlayOceansSea activity7 = ((PlayOceansSea) gameActivity);
                if (activity7.rewardedAd != null) {
                    activity7.rewardedAd.loadAd();
                }
                return;
            case 8:
                PlayQuestions activity8 = ((PlayQuestions) gameActivity);
                if (activity8.rewardedAd != null) {
                    activity8.rewardedAd.loadAd();
                }
                return;
            default:
                PlaySixFlags activity9 = ((PlaySixFlags) gameActivity);
                if (activity9.rewardedAd != null) {
                    activity9.rewardedAd.loadAd();
                }
        }
    }

    /**
     * Does not touch rewardedRetryAttempt. Only a later load failure raises the counter, and only
     * a load with the ad ready clears it.
     */
    @Override
    public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
        // Rewarded ad failed to display; load the next ad.

        switch (gameIndex) {
            case 0:
                PlayCapitalCitiesPopulation activity0 = ((PlayCapitalCitiesPopulation) gameActivity);
                if (activity0.rewardedAd != null) {
                    // Reloading here replaces the ad that could not be shown, so a later tap on
                    // the rewarded option can find a ready ad again.
                    activity0.rewardedAd.loadAd();
                }
                return;
            case 1:
                PlayCapitalCitiesSurfaceArea activity1 = ((PlayCapitalCitiesSurfaceArea) gameActivity);
                if (activity1.rewardedAd != null) {
                    activity1.rewardedAd.loadAd();
                }
                return;
            case 2:
                PlayCountriesPopulation activity2 = ((PlayCountriesPopulation) gameActivity);
                if (activity2.rewardedAd != null) {
                    activity2.rewardedAd.loadAd();
                }
                return;
            case 3:
                PlayCountriesSurfaceArea activity3 = ((PlayCountriesSurfaceArea) gameActivity);
                if (activity3.rewardedAd != null) {
                    activity3.rewardedAd.loadAd();
                }
                return;
            case 4:
                PlayFunFacts activity4 = ((PlayFunFacts) gameActivity);
                if (activity4.rewardedAd != null) {
                    activity4.rewardedAd.loadAd();
                }
                return;
            case 5:
                PlayMapAnswers activity5 = ((PlayMapAnswers) gameActivity);
                if (activity5.rewardedAd != null) {
                    activity5.rewardedAd.loadAd();
                }
                return;
            case 6:
                PlayMapFlags activity6 = ((PlayMapFlags) gameActivity);
                if (activity6.rewardedAd != null) {
                    activity6.rewardedAd.loadAd();
                }
                return;
            case 7:
                PlayOceansSea activity7 = ((PlayOceansSea) gameActivity);
                if (activity7.rewardedAd != null) {
                    activity7.rewardedAd.loadAd();
                }
                return;
            case 8:
                PlayQuestions activity8 = ((PlayQuestions) gameActivity);
                if (activity8.rewardedAd != null) {
                    activity8.rewardedAd.loadAd();
                }
                return;
            default:
                PlaySixFlags activity9 = ((PlaySixFlags) gameActivity);
                if (activity9.rewardedAd != null) {
                    // Same reload for index 9 and any index outside 0 to 8.
                    activity9.rewardedAd.loadAd();
                }
        }
    }

    /**
     * Adds a flat 10 hints in every case, whatever maxReward carries, since maxAd and maxReward
     * are never read. For example, a balance of 5 becomes 15, is shown as "15" and is written to
     * prefs.
     */
    @Override
    public final void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {
        // Rewarded ad was displayed and user should receive the reward
        switch (gameIndex) {
            case 0:
                // Logged at error level under the tag Test, with the same message in every case.
                Log.e("Test", "Rewarded video completed!");
                PlayCapitalCitiesPopulation activity0 = ((PlayCapitalCitiesPopulation) gameActivity);
                activity0.hints = activity0.hints + 10;
                // Concatenating an empty string turns the int into its decimal text for setText.
                activity0.hintsView.setText(String.valueOf("") + activity0.hints);
                // apply() writes to disk asynchronously, while the field and the view already hold
                // the new value in memory.
                activity0.prefs.edit().putInt("hints", activity0.hints).apply();
                return;
            case 1:
                Log.e("Test", "Rewarded video completed!");
                PlayCapitalCitiesSurfaceArea activity1 = ((PlayCapitalCitiesSurfaceArea) gameActivity);
                activity1.hints = activity1.hints + 10;
                activity1.hintsView.setText(String.valueOf("") + activity1.hints);
                activity1.prefs.edit().putInt("hints", activity1.hints).apply();
                return;
            case 2:
                Log.e("Test", "Rewarded video completed!");
                PlayCountriesPopulation activity2 = ((PlayCountriesPopulation) gameActivity);
                activity2.hints = activity2.hints + 10;
                // Cases 2 to 6 name the counter view hintsText, while cases 0, 1 and the default
                // use hintsView and case 8 uses hintsValue.
                activity2.hintsText.setText(String.valueOf("") + activity2.hints);
                activity2.prefs.edit().putInt("hints", activity2.hints).apply();
                return;
            case 3:
                Log.e("Test", "Rewarded video completed!");
                PlayCountriesSurfaceArea activity3 = ((PlayCountriesSurfaceArea) gameActivity);
                activity3.hints = activity3.hints + 10;
                activity3.hintsText.setText(String.valueOf("") + activity3.hints);
                activity3.prefs.edit().putInt("hints", activity3.hints).apply();
                return;
            case 4:
                Log.e("Test", "Rewarded video completed!");
                PlayFunFacts activity4 = ((PlayFunFacts) gameActivity);
                activity4.hints = activity4.hints + 10;
                activity4.hintsText.setText(String.valueOf("") + activity4.hints);
                activity4.prefs.edit().putInt("hints", activity4.hints).apply();
                return;
            case 5:
                Log.e("Test", "Rewarded video completed!");
                PlayMapAnswers activity5 = ((PlayMapAnswers) gameActivity);
                activity5.hints = activity5.hints + 10;
                activity5.hintsText.setText(String.valueOf("") + activity5.hints);
                activity5.prefs.edit().putInt("hints", activity5.hints).apply();
                return;
            case 6:
                Log.e("Test", "Rewarded video completed!");
                PlayMapFlags activity6 = ((PlayMapFlags) gameActivity);
                activity6.hints = activity6.hints + 10;
                activity6.hintsText.setText(String.valueOf("") + activity6.hints);
                activity6.prefs.edit().putInt("hints", activity6.hints).apply();
                return;
            case 7:
                Log.e("Test", "Rewarded video completed!");
                PlayOceansSea activity7 = ((PlayOceansSea) gameActivity);
                // PlayOceansSea keeps its count in hintCount and shows it in hintsLabel, yet saves
                // it under the same hints key as the other classes, so all of them share one
                // stored balance.
                activity7.hintCount = activity7.hintCount + 10;
                activity7.hintsLabel.setText(String.valueOf("") + activity7.hintCount);
                activity7.prefs.edit().putInt("hints", activity7.hintCount).apply();
                return;
            case 8:
                Log.e("Test", "Rewarded video completed!");
                PlayQuestions activity8 = ((PlayQuestions) gameActivity);
                activity8.hints = activity8.hints + 10;
                activity8.hintsValue.setText(String.valueOf("") + activity8.hints);
                // Like every other case, this updates the field, then the view, then prefs, so the
                // screen shows the new count before the write is queued.
                activity8.prefs.edit().putInt("hints", activity8.hints).apply();
                return;
            default:
                Log.e("Test", "Rewarded video completed!");
                PlaySixFlags activity9 = ((PlaySixFlags) gameActivity);
                activity9.hints = activity9.hints + 10;
                // The default branch rewards index 9 and any unexpected index through the
                // PlaySixFlags fields.
                activity9.hintsView.setText(String.valueOf("") + activity9.hints);
                activity9.prefs.edit().putInt("hints", activity9.hints).apply();
        }
    }
}
