package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.world.map.country.education.quiz.MainActivity;
import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesPopulation;
import com.soldemex.world.map.country.education.quiz.PlayCapitalCitiesSurfaceArea;
import com.soldemex.world.map.country.education.quiz.PlayCountriesPopulation;
import com.soldemex.world.map.country.education.quiz.PlayCountriesSurfaceArea;
import com.soldemex.world.map.country.education.quiz.PlayFunFacts;
import com.soldemex.world.map.country.education.quiz.PlayMapAnswers;
import com.soldemex.world.map.country.education.quiz.PlayMapFlags;
import com.soldemex.world.map.country.education.quiz.PlayOceansSea;

import java.io.IOException;
import java.util.List;

import app.hints.InterstitialAdHandler;
import app.hints.QuizFeedbackTimer;
import app.hints.RewardedAdCallback;
import app.security.PurchaseSignatureVerifier;

/**
 * Runnable whose work depends on index. 12 and 13 restore the remove-ads purchase for MainActivity:
 * 13 asks billing for the owned purchases, with a PurchaseHandler of type 18 as target, and 12,
 * whose target is that task, stores the outcome through QuizFeedbackTimer mode 1. 14 to 29 reload
 * the ad of a game screen, the target being its RewardedAdCallback or InterstitialAdHandler.
 */
public final class AdRetryTask implements Runnable, PurchasesResponseListener {
    public final int index;
    public final Object target;

    public AdRetryTask(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 12:
                new QuizFeedbackTimer(this, 1).start();
                return;
            case 13:
                ((MainActivity) ((PurchaseHandler) target).owner).billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), this);
                return;
            case 14: load(((PlayCapitalCitiesPopulation) rewarded()).rewardedAd); return;
            case 15: load(((PlayCapitalCitiesPopulation) interstitial()).interstitialAd); return;
            case 16: load(((PlayCapitalCitiesSurfaceArea) rewarded()).rewardedAd); return;
            case 17: load(((PlayCapitalCitiesSurfaceArea) interstitial()).interstitialAd); return;
            case 18: load(((PlayCountriesPopulation) rewarded()).rewardedAd); return;
            case 19: load(((PlayCountriesPopulation) interstitial()).interstitialAd); return;
            case 20: load(((PlayCountriesSurfaceArea) rewarded()).rewardedAd); return;
            case 21: load(((PlayCountriesSurfaceArea) interstitial()).interstitialAd); return;
            case 22: load(((PlayFunFacts) interstitial()).interstitialAd); return;
            case 23: load(((PlayFunFacts) rewarded()).rewardedAd); return;
            case 24: load(((PlayMapAnswers) rewarded()).rewardedAd); return;
            case 25: load(((PlayMapAnswers) interstitial()).interstitialAd); return;
            case 26: load(((PlayMapFlags) rewarded()).rewardedAd); return;
            case 27: load(((PlayMapFlags) interstitial()).interstitialAd); return;
            case 28: load(((PlayOceansSea) rewarded()).rewardedAd); return;
            default: load(((PlayOceansSea) interstitial()).interstitialAd);
        }
    }

    /**
     * The remove-ads purchase counts only when it is purchased and its signature checks out.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        MainActivity mainActivity = (MainActivity) ((PurchaseHandler) target).owner;
        for (Purchase purchase : purchases) {
            try {
                if (purchase.getProducts().contains("remove_ads_1") && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                        && PurchaseSignatureVerifier.verifyPurchase(purchase.getOriginalJson(), purchase.getSignature())) {
                    MainActivity.adsRemoved = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mainActivity.runOnUiThread(new AdRetryTask(12, this));
    }

    private Object rewarded() {
        return ((RewardedAdCallback) target).gameActivity;
    }

    private Object interstitial() {
        return ((InterstitialAdHandler) target).host;
    }

    private static void load(MaxRewardedAd ad) {
        if (ad != null) {
            ad.loadAd();
        }
    }

    private static void load(MaxInterstitialAd ad) {
        if (ad != null) {
            try {
                ad.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
