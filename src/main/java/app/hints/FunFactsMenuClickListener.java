/*
 * Drives clicks in the fun-facts game, choosing a branch by the action code fixed at construction.
 * Code 0 steps to the next fact or, after the last one, ends the round. Code 1 opens a free-hints
 * dialog. Any other code opens the system selector for a music app. All state read and changed
 * here, such as currentIndex, factsAdvanced, mediaPlayer and the intent field, lives on the
 * PlayFunFacts activity it holds, and ending the round either shows a ready interstitial or starts
 * Result and finishes.
 */
package app.hints;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.world.map.country.education.quiz.PlayFunFacts;
import com.soldemex.world.map.country.education.quiz.R;
import com.soldemex.world.map.country.education.quiz.Result;
import com.safedk.android.utils.Logger;

public final class FunFactsMenuClickListener implements View.OnClickListener {
    /**
     * Set once when the listener is created and read on every click to pick the branch of onClick.
     */
    public final int action;
    public final PlayFunFacts facts;

    public FunFactsMenuClickListener(PlayFunFacts playFunFacts, int i) {
        this.action = i;
        this.facts = playFunFacts;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        PlayFunFacts playFunFacts = this.facts;
        switch (this.action) {
            case 0:
                // The index is raised before the bounds check. With 10 facts, a click at index 9
                // moves it to 10 and ends the round instead of showing a fact.
                playFunFacts.currentIndex++;
                long millis;
                if (playFunFacts.currentIndex < playFunFacts.facts.size()) {
                    playFunFacts.showFact();
                    playFunFacts.mediaPlayer.start();
                    TextView textView = playFunFacts.progressText;
                    StringBuilder stringBuilder2 = new StringBuilder();
                    // The counter is shown 1-based, so index 2 of 10 facts reads 3 / 10.
                    stringBuilder2.append((playFunFacts.currentIndex + 1));
                    stringBuilder2.append(" / ");
                    stringBuilder2.append(playFunFacts.facts.size());
                    textView.setText(stringBuilder2.toString());
                    // factsAdvanced grows only on this branch, by one for each fact shown after a
                    // click. The end-of-round path reads it for two of its extras.
                    playFunFacts.factsAdvanced++;
                } else {
                    // Last fact reached: save play time and show the result screen
                    if (playFunFacts.mediaPlayer != null) {
                        playFunFacts.mediaPlayer.release();
                        playFunFacts.mediaPlayer = null;
                    }
                    SharedPreferences.Editor edit = playFunFacts.prefs.edit();
                    // The saved total is the earlier stored total plus this session's elapsed
                    // milliseconds, so 60000 stored and a start 30000 ms ago saves 90000.
                    millis = playFunFacts.playFunFactsTime + (System.currentTimeMillis() - playFunFacts.startTime);
                    edit.putLong("playFunFactsTime", millis).apply();
                    playFunFacts.intent = new Intent(playFunFacts, Result.class);
                    // The count sent is factsAdvanced + 1. The hints extra is factsAdvanced / 16, so
                    // 33 gives 2.
                    playFunFacts.intent.putExtra("corect answers", playFunFacts.factsAdvanced + 1);
                    playFunFacts.intent.putExtra("total answers", playFunFacts.facts.size());
                    playFunFacts.intent.putExtra("league", playFunFacts.league);
                    // Unlike the saved preference, this extra holds only this session's elapsed
                    // milliseconds, taken from a fresh clock read.
                    playFunFacts.intent.putExtra("time", System.currentTimeMillis() - playFunFacts.startTime);
                    playFunFacts.intent.putExtra("hints", playFunFacts.factsAdvanced / 16);
                    if (playFunFacts.interstitialAd != null) {
                        if (playFunFacts.interstitialAd.isReady()) {
                            // With a ready ad, this branch neither starts Result nor finishes the
                            // activity.
                            playFunFacts.interstitialAd.showAd(playFunFacts);
                        } else {
                            context = playFunFacts;
                            safeStartActivity(context, playFunFacts.intent);
                            playFunFacts.finish();
                        }
                    } else {
                        context = playFunFacts;
                        safeStartActivity(context, playFunFacts.intent);
                        playFunFacts.finish();
                    }
                }
                return;
            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder(playFunFacts);
                builder.setIcon(R.mipmap.logo);
                builder.setTitle(R.string.free_hints_title);
                builder.setMessage(playFunFacts.getString(R.string.free_hints_message));
                builder.setNegativeButton(R.string.free_hints_later, null);
                // The watch button passes the same activity to FunFactsResultDialogListener with
                // action 1, which takes that class's rewarded-ad branch.
                builder.setPositiveButton(R.string.free_hints_watch, new FunFactsResultDialogListener(playFunFacts, 1));
                builder.show();
                return;
            default:
                try {
                    context = playFunFacts;
                    // An exception from building or starting this selector intent is caught and
                    // printed, and then the click has no other effect.
                    Intent makeMainSelectorActivity = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    makeMainSelectorActivity.addFlags(268435456);
                    safeStartActivity(context, makeMainSelectorActivity);
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Logs the call first, then starts the activity with the given context, returning without
     * starting anything when the intent is null.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
