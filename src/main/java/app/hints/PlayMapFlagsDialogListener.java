/*
 * Reacts to a button in a PlayMapFlags dialog by reading and writing that activity's public
 * fields. The end-of-game branch turns correct answers into hints and saves hints, hints used,
 * play time and the best score to prefs. It then releases the media player, builds the Result
 * intent, and either shows an interstitial or goes straight to Result. The rewarded-video branch
 * only starts the ad or shows a toast.
 */
package app.hints;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.world.map.country.education.quiz.PlayMapFlags;
import com.soldemex.world.map.country.education.quiz.R;
import com.soldemex.world.map.country.education.quiz.Result;

/**
 * Handles PlayMapFlags dialog buttons. Action 0 ends the game, 1 offers a rewarded video, and any
 * other code shows the free-hints dialog.
 */
public final class PlayMapFlagsDialogListener implements DialogInterface.OnClickListener {
    public final PlayMapFlags flags;
    public final int action;

    public PlayMapFlagsDialogListener(PlayMapFlags flags1, final int action){
        this.flags=flags1;
        this.action= action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch(action){
            case 0:{
                // Integer division gives one hint per four correct answers: 11 correct yields 2,
                // and 3 correct yields 0.
                int hintsGetedNow=flags.correctCount/4;
                flags.hints=flags.hints+hintsGetedNow;
                flags.prefs.edit().putInt("hints",flags.hints).apply();
                flags.prefs.edit().putInt("hintsUsed",flags.hintsUsed).apply();
                // The stored time is this session's elapsed milliseconds plus playTime, so
                // startTime and playTime must be set before this runs.
                flags.prefs.edit().putLong("playMapFlagsTime",(System.currentTimeMillis() - flags.startTime) + flags.playTime).apply();
                // Skipped when no player exists; setting the field to null afterwards keeps a
                // later check from releasing the same player again.
                if(flags.player!=null){
                    flags.player.release();
                    flags.player=null;
                }
                // The record only rises: with a stored 7 and 9 correct it becomes 9, and with a
                // stored 9 and 9 correct nothing is written.
                if(flags.prefs.getInt("mapFlagsRecordAnswer",0)<flags.correctCount){
                    flags.prefs.edit().putInt("mapFlagsRecordAnswer",flags.correctCount).apply();
                }
                flags.resultIntent=new Intent(flags,Result.class);
                flags.resultIntent.putExtra("corect answers",flags.correctCount);
                flags.resultIntent.putExtra("total answers",flags.flagIds.size());
                flags.resultIntent.putExtra("league",flags.league);
                // Result receives only this session's elapsed time, while prefs received the
                // accumulated time above.
                flags.resultIntent.putExtra("time",(System.currentTimeMillis() - flags.startTime));
                flags.resultIntent.putExtra("hints",hintsGetedNow);
                // When the interstitial is ready, the method returns without starting Result or
                // finishing. The intent waits in resultIntent.
                if(flags.interstitialAd!=null){
                    if(flags.interstitialAd.isReady()){
                        flags.interstitialAd.showAd(flags);
                        return;
                    }
                    // The ad exists but is not ready, so the game goes to Result at once, just as
                    // when there is no ad.
                    flags.startActivity(flags.resultIntent);
                    flags.finish();
                }else{
                    flags.startActivity(flags.resultIntent);
                    flags.finish();
                }
                break;
            }
            case 1: {
                // A missing ad and an ad that is not ready both lead to the same no-video toast.
                if(flags.rewardedAd!=null){
                    if(flags.rewardedAd.isReady()){
                        flags.rewardedAd.showAd();
                    }
                    else{
                        Toast.makeText(flags,flags.getResources().getString(R.string.no_video_ads_toast),Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(flags,flags.getResources().getString(R.string.no_video_ads_toast),Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:{
                PlayMapFlags.showFreeHintsDialog(flags);
            }
        }
    }
}
