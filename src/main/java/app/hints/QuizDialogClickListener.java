/*
 * Handles dialog buttons for PlayQuestions, reading and writing the activity's fields directly.
 * Which 0 ends the quiz. It banks hints earned from the score, saves hint and play-time counters
 * and the best score to shared preferences, and releases the sound player. It then builds the
 * Result intent and either shows an interstitial or opens Result and finishes. Which 1 shows a
 * rewarded ad when one is loaded, otherwise a short toast.
 */
package app.hints;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.world.map.country.education.quiz.PlayQuestions;
import com.soldemex.world.map.country.education.quiz.Result;
import com.safedk.android.utils.Logger;

public final class QuizDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chosen at construction; the button index passed to onClick is ignored.
     */
    public final int which;
    public final PlayQuestions activity;

    public QuizDialogClickListener(PlayQuestions activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.which) {
            case 0: {
                PlayQuestions quiz = this.activity;
                // Integer division gives one hint per four correct answers, so scores 0 to 3 earn
                // none, 7 earns 1 and 12 earns 3.
                int earnedHints = quiz.score / 4;
                quiz.hints += earnedHints;
                quiz.prefs.edit().putInt("hints", quiz.hints).apply();
                quiz.prefs.edit().putInt("hintsUsed", quiz.hintsUsed).apply();
                SharedPreferences.Editor editor = quiz.prefs.edit();
                long previousTime = quiz.playTime;
                // The stored total is this session's elapsed milliseconds plus the previous total,
                // e.g. 60000 ms played plus 120000 stored saves 180000.
                editor.putLong("playQuestionsTime", System.currentTimeMillis() - quiz.startTime + previousTime).apply();

                MediaPlayer player = quiz.soundPlayer;
                // Released and set to null so the player is freed only once and is not used after
                // the quiz ends.
                if (player != null) {
                    player.release();
                    quiz.soundPlayer = null;
                }

                // Only a strictly higher score replaces the record; an equal score leaves it, and
                // a missing key reads as 0.
                if (quiz.prefs.getInt("questionsRecordAnswer", 0) < quiz.score) {
                    quiz.prefs.edit().putInt("questionsRecordAnswer", quiz.score).apply();
                }

                // Assigned to an activity field because the ad branch below neither starts it nor
                // finishes the activity.
                quiz.resultIntent = new Intent(quiz, Result.class);
                quiz.resultIntent.putExtra("corect answers", quiz.score);
                quiz.resultIntent.putExtra("total answers", quiz.questions.size());
                quiz.resultIntent.putExtra("league", quiz.league);
                // Unlike the saved play time, this covers only the current session.
                quiz.resultIntent.putExtra("time", System.currentTimeMillis() - quiz.startTime);
                // Reports the hints earned above, e.g. 10 correct gives 2.
                quiz.resultIntent.putExtra("hints", earnedHints);

                MaxInterstitialAd ad = quiz.interstitialAd;
                if (ad != null) {
                    // A missing ad and a not-yet-loaded ad both fall back to opening Result
                    // directly and finishing the quiz.
                    if (ad.isReady()) {
                        quiz.interstitialAd.showAd(quiz);
                    } else {
                        safeStartActivity(quiz, quiz.resultIntent);
                        quiz.finish();
                    }
                } else {
                    safeStartActivity(quiz, quiz.resultIntent);
                    quiz.finish();
                }
                break;
            }
            case 1: {
                PlayQuestions quiz = this.activity;
                MaxRewardedAd ad = quiz.rewardedAd;
                if (ad != null) {
                    if (ad.isReady()) {
                        quiz.rewardedAd.showAd();
                    } else {
                        // The 0 passed as duration is Toast.LENGTH_SHORT; a missing ad shows the
                        // same message.
                        Toast.makeText(quiz, quiz.getResources().getString(2131886366), 0).show();
                    }
                } else {
                    Toast.makeText(quiz, quiz.getResources().getString(2131886366), 0).show();
                }
                break;
            }
            default: {
                // Any which other than 0 or 1 opens the free-hints dialog.
                PlayQuestions.showFreeHintsDialog(this.activity);
                break;
            }
        }
    }
}
