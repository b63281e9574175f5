/*
 * Receives AppLovin MAX interstitial events for ten quiz activities and uses caseId to pick which
 * activity type the host is cast to. Each callback repeats the same logic per case and reads or
 * writes the host's interstitialAd, retryAttempt and pending intent fields, so those fields are
 * shared with the activity. A failed load increments retryAttempt and posts a delayed retry task,
 * and a load that reports ready resets the counter to 0. A failed display reloads the ad at once.
 * When the ad is hidden, the host's pending intent is started and the host is finished, which
 * makes the ad the step between the quiz and its next screen.
 */
package app.hints;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.AdRetryTask;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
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
import com.safedk.android.utils.Logger;

import java.util.concurrent.TimeUnit;

// caseId selects which quiz activity hosts the interstitial ad
public final class InterstitialAdHandler implements MaxAdListener {
    /**
     * Values 0 to 8 map to PlayCapitalCitiesPopulation, PlayCapitalCitiesSurfaceArea,
     * PlayCountriesPopulation, PlayCountriesSurfaceArea, PlayFunFacts, PlayMapAnswers,
     * PlayMapFlags, PlayOceansSea and PlayQuestions. Every other value, negative ones included,
     * maps to PlaySixFlags.
     */
    public final int caseId;
    /**
     * Must be an instance of the class that caseId selects, or every callback throws
     * ClassCastException at its cast.
     */
    public final AppCompatActivity host;

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    /**
     * Reloads the host's interstitial right after a failed display, so a later show call can
     * succeed without waiting for the backoff path.
     */
    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        MaxInterstitialAd maxInterstitialAd;
        switch (this.caseId) {
            case 0: {
                PlayCapitalCitiesPopulation playCapitalCitiesPopulation = (PlayCapitalCitiesPopulation)this.host;
                maxInterstitialAd = playCapitalCitiesPopulation.interstitialAd;
                // A null ad means the host never created one, so there is nothing to reload and
                // the callback returns quietly.
                if (maxInterstitialAd == null) return;
                try {
                    // Any exception from loadAd is printed and swallowed so that it cannot
                    // propagate out of the listener callback.
                    maxInterstitialAd.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                PlayCapitalCitiesSurfaceArea playCapitalCitiesSurfaceArea = (PlayCapitalCitiesSurfaceArea)this.host;
                maxInterstitialAd = playCapitalCitiesSurfaceArea.interstitialAd;
                if (maxInterstitialAd == null) return;
                try {
                    maxInterstitialAd.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                PlayCountriesPopulation playCountriesPopulation = (PlayCountriesPopulation)this.host;
                maxInterstitialAd = playCountriesPopulation.interstitialAd;
                if (maxInterstitialAd == null) return;
                try {
                    maxInterstitialAd.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                PlayCountriesSurfaceArea playCountriesSurfaceArea = (PlayCountriesSurfaceArea)this.host;
                maxInterstitialAd = playCountriesSurfaceArea.interstitialAd;
                if (maxInterstitialAd == null) return;
                try {
                    maxInterstitialAd.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                PlayFunFacts playFunFacts = (PlayFunFacts)this.host;
                maxInterstitialAd = playFunFacts.interstitialAd;
                if (maxInterstitialAd == null) return;
                try {
                    maxInterstitialAd.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 5: {
                PlayMapAnswers playMapAnswers = (PlayMapAnswers)this.host;
                maxInterstitialAd = playMapAnswers.interstitialAd;
                if (maxInterstitialAd == null) return;
                try {
                    maxInterstitialAd.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 6: {
                PlayMapFlags playMapFlags = (PlayMapFlags)this.host;
                maxInterstitialAd = playMapFlags.interstitialAd;
                if (maxInterstitialAd == null) return;
                try {
                    maxInterstitialAd.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 7: {
                PlayOceansSea playOceansSea = (PlayOceansSea)this.host;
                maxInterstitialAd = playOceansSea.interstitialAd;
                if (maxInterstitialAd == null) return;
                try {
                    maxInterstitialAd.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 8: {
                PlayQuestions playQuestions = (PlayQuestions)this.host;
                maxInterstitialAd = playQuestions.interstitialAd;
                if (maxInterstitialAd == null) return;
                try {
                    maxInterstitialAd.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // The default branch covers PlaySixFlags and any caseId outside 0 to 8.
            default: {
                PlaySixFlags playSixFlags = (PlaySixFlags)this.host;
                maxInterstitialAd = playSixFlags.interstitialAd;
                if (maxInterstitialAd == null) return;
                try {
                    maxInterstitialAd.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    /**
     * Runs when the user closes the interstitial, and continues the navigation that the host
     * deferred while the ad was showing.
     */
    @Override
    public final void onAdHidden(MaxAd maxAd) {
        Intent intent;
        Intent intent2;
        // The intent field differs by host: resultIntent for 6 and 8, intent for 0 to 4 and the
        // default, launchIntent for 5 and 7.
        switch (this.caseId) {
            case 0: {
                PlayCapitalCitiesPopulation playCapitalCitiesPopulation = (PlayCapitalCitiesPopulation)this.host;
                intent = playCapitalCitiesPopulation.intent;
                // safeStartActivity ignores a null intent, but finish still runs, so a host whose
                // pending intent was never set closes without opening another screen.
                safeStartActivity(playCapitalCitiesPopulation, intent);
                // Finishing after the start call removes the quiz activity from the back stack
                // once the next screen has been launched.
                playCapitalCitiesPopulation.finish();
                return;
            }
            case 1: {
                PlayCapitalCitiesSurfaceArea playCapitalCitiesSurfaceArea = (PlayCapitalCitiesSurfaceArea)this.host;
                intent = playCapitalCitiesSurfaceArea.intent;
                safeStartActivity(playCapitalCitiesSurfaceArea, intent);
                playCapitalCitiesSurfaceArea.finish();
                return;
            }
            case 2: {
                PlayCountriesPopulation playCountriesPopulation = (PlayCountriesPopulation)this.host;
                intent = playCountriesPopulation.intent;
                safeStartActivity(playCountriesPopulation, intent);
                playCountriesPopulation.finish();
                return;
            }
            case 3: {
                PlayCountriesSurfaceArea playCountriesSurfaceArea = (PlayCountriesSurfaceArea)this.host;
                intent = playCountriesSurfaceArea.intent;
                safeStartActivity(playCountriesSurfaceArea, intent);
                playCountriesSurfaceArea.finish();
                return;
            }
            case 4: {
                PlayFunFacts playFunFacts = (PlayFunFacts)this.host;
                intent = playFunFacts.intent;
                safeStartActivity(playFunFacts, intent);
                playFunFacts.finish();
                return;
            }
            case 5: {
                PlayMapAnswers playMapAnswers = (PlayMapAnswers)this.host;
                intent = playMapAnswers.launchIntent;
                safeStartActivity(playMapAnswers, intent);
                playMapAnswers.finish();
                return;
            }
            case 6: {
                PlayMapFlags playMapFlags = (PlayMapFlags)this.host;
                intent = playMapFlags.resultIntent;
                safeStartActivity(playMapFlags, intent);
                playMapFlags.finish();
                return;
            }
            case 7: {
                PlayOceansSea playOceansSea = (PlayOceansSea)this.host;
                intent = playOceansSea.launchIntent;
                safeStartActivity(playOceansSea, intent);
                playOceansSea.finish();
                return;
            }
            case 8: {
                PlayQuestions playQuestions = (PlayQuestions)this.host;
                intent2 = playQuestions.resultIntent;
                safeStartActivity(playQuestions, intent2);
                playQuestions.finish();
                return;
            }
            // The default case falls out of the switch to the PlaySixFlags code below.
            default:
        }
        PlaySixFlags playSixFlags = (PlaySixFlags)this.host;
        intent2 = playSixFlags.intent;
        safeStartActivity(playSixFlags, intent2);
        playSixFlags.finish();
    }

    /**
     * Each case does the same thing on its own host type: it increments the stored retryAttempt,
     * turns the capped count into a delay, and posts a retry task. The counter is incremented
     * before the delay is computed, so the first failure waits 2^1 = 2 s (2000 ms), the third
     * waits 8000 ms, and the sixth and every later failure wait 2^6 = 64 s (64000 ms). The stored
     * counter keeps growing; only the exponent is capped.
     */
    @Override
    public final void onAdLoadFailed(String string, MaxError maxError) {
        // reload after an exponential backoff of 2^n seconds, capped at 2^6
        int n;
        Handler handler;
        long l;
        Handler handler2;
        AdLoadTask adLoadTask;
        switch (this.caseId) {
            case 0: {
                PlayCapitalCitiesPopulation playCapitalCitiesPopulation = (PlayCapitalCitiesPopulation)this.host;
                n = playCapitalCitiesPopulation.retryAttempt;
                playCapitalCitiesPopulation.retryAttempt = n = n + 1;
                // The no-argument Handler constructor binds to the calling thread's Looper, so the
                // retry task runs on the thread that delivered this callback, and that thread must
                // have a Looper.
                handler = new Handler();
                n = Math.min(6, n);
                l = TimeUnit.SECONDS.toMillis((long)Math.pow(2.0, n));
                // Every case builds its task from a different integer together with this listener.
                // Cases 0 to 7 use AdRetryTask with 15, 17, 19, 21, 22, 25, 27 and 29.
                AdRetryTask adRetryTask = new AdRetryTask(15, this);
                handler.postDelayed(adRetryTask, l);
                return;
            }
            case 1: {
                PlayCapitalCitiesSurfaceArea playCapitalCitiesSurfaceArea = (PlayCapitalCitiesSurfaceArea)this.host;
                n = playCapitalCitiesSurfaceArea.retryAttempt;
                playCapitalCitiesSurfaceArea.retryAttempt = n = n + 1;
                handler = new Handler();
                n = Math.min(6, n);
                l = TimeUnit.SECONDS.toMillis((long)Math.pow(2.0, n));
                // Only the integer passed to the task differs from case 0, along with the host
                // type whose retryAttempt is updated.
                AdRetryTask adRetryTask = new AdRetryTask(17, this);
                handler.postDelayed(adRetryTask, l);
                return;
            }
            case 2: {
                PlayCountriesPopulation playCountriesPopulation = (PlayCountriesPopulation)this.host;
                n = playCountriesPopulation.retryAttempt;
                playCountriesPopulation.retryAttempt = n = n + 1;
                handler = new Handler();
                n = Math.min(6, n);
                l = TimeUnit.SECONDS.toMillis((long)Math.pow(2.0, n));
                AdRetryTask adRetryTask = new AdRetryTask(19, this);
                handler.postDelayed(adRetryTask, l);
                return;
            }
            case 3: {
                PlayCountriesSurfaceArea playCountriesSurfaceArea = (PlayCountriesSurfaceArea)this.host;
                n = playCountriesSurfaceArea.retryAttempt;
                playCountriesSurfaceArea.retryAttempt = n = n + 1;
                handler = new Handler();
                n = Math.min(6, n);
                l = TimeUnit.SECONDS.toMillis((long)Math.pow(2.0, n));
                AdRetryTask adRetryTask = new AdRetryTask(21, this);
                handler.postDelayed(adRetryTask, l);
                return;
            }
            case 4: {
                PlayFunFacts playFunFacts = (PlayFunFacts)this.host;
                n = playFunFacts.retryAttempt;
                playFunFacts.retryAttempt = n = n + 1;
                handler = new Handler();
                n = Math.min(6, n);
                l = TimeUnit.SECONDS.toMillis((long)Math.pow(2.0, n));
                AdRetryTask adRetryTask = new AdRetryTask(22, this);
                handler.postDelayed(adRetryTask, l);
                return;
            }
            case 5: {
                PlayMapAnswers playMapAnswers = (PlayMapAnswers)this.host;
                n = playMapAnswers.retryAttempt;
                playMapAnswers.retryAttempt = n = n + 1;
                handler = new Handler();
                n = Math.min(6, n);
                l = TimeUnit.SECONDS.toMillis((long)Math.pow(2.0, n));
                AdRetryTask adRetryTask = new AdRetryTask(25, this);
                handler.postDelayed(adRetryTask, l);
                return;
            }
            case 6: {
                PlayMapFlags playMapFlags = (PlayMapFlags)this.host;
                n = playMapFlags.retryAttempt;
                playMapFlags.retryAttempt = n = n + 1;
                handler = new Handler();
                n = Math.min(6, n);
                l = TimeUnit.SECONDS.toMillis((long)Math.pow(2.0, n));
                AdRetryTask adRetryTask = new AdRetryTask(27, this);
                handler.postDelayed(adRetryTask, l);
                return;
            }
            case 7: {
                PlayOceansSea playOceansSea = (PlayOceansSea)this.host;
                n = playOceansSea.retryAttempt;
                playOceansSea.retryAttempt = n = n + 1;
                handler = new Handler();
                n = Math.min(6, n);
                l = TimeUnit.SECONDS.toMillis((long)Math.pow(2.0, n));
                AdRetryTask adRetryTask = new AdRetryTask(29, this);
                handler.postDelayed(adRetryTask, l);
                return;
            }
            case 8: {
                PlayQuestions playQuestions = (PlayQuestions)this.host;
                n = playQuestions.retryAttempt;
                playQuestions.retryAttempt = n = n + 1;
                handler2 = new Handler();
                n = Math.min(6, n);
                l = TimeUnit.SECONDS.toMillis((long)Math.pow(2.0, n));
                // Cases 8 and the default use AdLoadTask, with 1 and 2, instead of AdRetryTask.
                adLoadTask = new AdLoadTask(1, this);
                handler2.postDelayed(adLoadTask, l);
                return;
            }
        }
        // Reached for PlaySixFlags and for any caseId outside 0 to 8, since case 8 returns and
        // there is no default label.
        PlaySixFlags playSixFlags = (PlaySixFlags)this.host;
        n = playSixFlags.retryAttempt;
        playSixFlags.retryAttempt = n = n + 1;
        handler2 = new Handler();
        n = Math.min(6, n);
        l = TimeUnit.SECONDS.toMillis((long)Math.pow(2.0, n));
        adLoadTask = new AdLoadTask(2, this);
        handler2.postDelayed(adLoadTask, l);
    }

    /**
     * Resets the backoff once an ad has loaded. It reads interstitialAd without a null check, so
     * the host must have assigned that field before this callback arrives.
     */
    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        switch (this.caseId) {
            case 0: {
                PlayCapitalCitiesPopulation playCapitalCitiesPopulation = (PlayCapitalCitiesPopulation)this.host;
                if (!playCapitalCitiesPopulation.interstitialAd.isReady()) return;
                // After the reset, the next load failure starts the backoff again at 2 s instead
                // of continuing from the earlier delay.
                playCapitalCitiesPopulation.retryAttempt = 0;
                return;
            }
            case 1: {
                PlayCapitalCitiesSurfaceArea playCapitalCitiesSurfaceArea = (PlayCapitalCitiesSurfaceArea)this.host;
                if (!playCapitalCitiesSurfaceArea.interstitialAd.isReady()) return;
                playCapitalCitiesSurfaceArea.retryAttempt = 0;
                return;
            }
            case 2: {
                PlayCountriesPopulation playCountriesPopulation = (PlayCountriesPopulation)this.host;
                if (!playCountriesPopulation.interstitialAd.isReady()) return;
                playCountriesPopulation.retryAttempt = 0;
                return;
            }
            case 3: {
                PlayCountriesSurfaceArea playCountriesSurfaceArea = (PlayCountriesSurfaceArea)this.host;
                if (!playCountriesSurfaceArea.interstitialAd.isReady()) return;
                playCountriesSurfaceArea.retryAttempt = 0;
                return;
            }
            case 4: {
                PlayFunFacts playFunFacts = (PlayFunFacts)this.host;
                if (!playFunFacts.interstitialAd.isReady()) return;
                playFunFacts.retryAttempt = 0;
                return;
            }
            case 5: {
                PlayMapAnswers playMapAnswers = (PlayMapAnswers)this.host;
                if (!playMapAnswers.interstitialAd.isReady()) return;
                playMapAnswers.retryAttempt = 0;
                return;
            }
            case 6: {
                PlayMapFlags playMapFlags = (PlayMapFlags)this.host;
                if (!playMapFlags.interstitialAd.isReady()) return;
                playMapFlags.retryAttempt = 0;
                return;
            }
            case 7: {
                PlayOceansSea playOceansSea = (PlayOceansSea)this.host;
                if (!playOceansSea.interstitialAd.isReady()) return;
                playOceansSea.retryAttempt = 0;
                return;
            }
            case 8: {
                PlayQuestions playQuestions = (PlayQuestions)this.host;
                if (!playQuestions.interstitialAd.isReady()) return;
                playQuestions.retryAttempt = 0;
                return;
            }
        }
        // Default path for PlaySixFlags and any caseId outside 0 to 8, matching the fall-through
        // in the other callbacks.
        PlaySixFlags playSixFlags = (PlaySixFlags)this.host;
        if (!playSixFlags.interstitialAd.isReady()) return;
        playSixFlags.retryAttempt = 0;
    }

    /**
     * Writes a Logger.d marker line and then starts the activity only when the intent is non-null.
     * A null intent produces no start and no exception.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Stores the host and its case number, which later callbacks use to choose the cast and the
     * fields to touch.
     */
    public InterstitialAdHandler(AppCompatActivity appCompatActivity, int n) {
        this.caseId = n;
        this.host = appCompatActivity;
    }
}
