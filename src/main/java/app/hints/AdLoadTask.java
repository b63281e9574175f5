/*
 * Runs one of five actions chosen by kind: reloading the rewarded or interstitial ad held by a
 * PlayQuestions or PlaySixFlags screen, or writing the price line into a purchase screen and
 * marking it purchased. The owner is cast according to kind, so the constructor's pair must match.
 * Kinds 0 and 3 need a RewardedAdCallback, and 1 and 2 need an InterstitialAdHandler. Any other
 * kind needs a PurchaseHandler whose owner is a BillingSetupRunnable. A mismatch throws
 * ClassCastException when the task runs, while a null ad is simply skipped.
 */
package app.hints;

import android.util.Log;

import app.billing.PurchaseHandler;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.world.map.country.education.quiz.PlayQuestions;
import com.soldemex.world.map.country.education.quiz.PlaySixFlags;
import com.soldemex.world.map.country.education.quiz.R;

public final class AdLoadTask implements Runnable {
    /**
     * Selects the branch in run: 0 and 3 reload rewarded ads, 1 and 2 reload interstitials, and
     * every other value does the price update.
     */
    public final int kind;
    /**
     * Untyped holder that run casts, with the class it must have depending on kind.
     */
    public final Object owner;

    public AdLoadTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Kinds 0-3 reload an ad of a game screen; any other kind updates the purchase status text.
        switch (this.kind) {
            case 0: {
                MaxRewardedAd ad = ((PlayQuestions) ((RewardedAdCallback) this.owner).gameActivity).rewardedAd;
                if (ad != null) {
                    ad.loadAd();
                    break;
                }
                break;
            }
            case 1: {
                MaxInterstitialAd ad = ((PlayQuestions) ((InterstitialAdHandler) this.owner).host).interstitialAd;
                if (ad != null) {
                    // Only the interstitial loads are wrapped, so an exception from loadAd here is
                    // printed and the task ends without rethrowing.
                    try {
                        ad.loadAd();
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            }
            case 2: {
                MaxInterstitialAd ad = ((PlaySixFlags) ((InterstitialAdHandler) this.owner).host).interstitialAd;
                if (ad != null) {
                    try {
                        ad.loadAd();
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            }
            case 3: {
                MaxRewardedAd ad = ((PlaySixFlags) ((RewardedAdCallback) this.owner).gameActivity).rewardedAd;
                if (ad != null) {
                    ad.loadAd();
                    break;
                }
                break;
            }
            default: {
                // This branch changes a TextView, so the task has to be run on the main thread.
                Log.e("test", "runOnUiThread");
                // The status line reads the label string, then ": ", then the price, e.g. label
                // followed by ": $1.99".
                PurchaseHandler holder = (PurchaseHandler) this.owner;
                ((BillingSetupRunnable) holder.owner).listener.ads.priceText
                        .setText(((BillingSetupRunnable) holder.owner).listener.ads.getResources().getString(R.string.price_label) + ": " + ((BillingSetupRunnable) holder.owner).listener.ads.priceValue);
                ((BillingSetupRunnable) holder.owner).listener.ads.purchased = true;
                // purchased is set to true only after the text is updated.
                break;
            }
        }
    }
}
