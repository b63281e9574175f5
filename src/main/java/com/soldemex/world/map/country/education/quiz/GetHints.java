/*
 * Hint shop screen that sells hint packs through the billing library and grants free hints for a
 * rewarded video. Both paths end in addHints, which raises the "hints" count in shared
 * preferences. onCreate wires the four pack views, the video offer dialog, the rewarded ad and the
 * billing connection, and GetHintsSetupListener receives the connection result. Completed
 * purchases come back through onPurchasesUpdated, where they are verified, credited and then
 * consumed. onDestroy releases the ad and ends the billing connection, so both must already have
 * been created in onCreate.
 */
package com.soldemex.world.map.country.education.quiz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.io.IOException;
import java.util.List;

import app.hints.GetHintsClickListener;
import app.hints.GetHintsSetupListener;
import app.hints.HintDialogClickListener;
import app.security.PurchaseSignatureVerifier;

/**
 * Hint shop: four packs bought through billing, each shown with its price once billing gives it,
 * and a rewarded video worth 10 hints.
 */
public class GetHints extends AppCompatActivity implements PurchasesUpdatedListener, MaxRewardedAdListener {
    public BillingClient billingClient;
    /**
     * Prices of the 50, 120, 300 and 800 hint packs; empty until billing answers.
     */
    public String hintOnePrice = "", hintTwoPrice = "", hintThreePrice = "", hintFourPrice = "";
    public TextView hintOneView, hintTwoView, hintThreeView, hintFourView;
    public boolean hintOneEnabled, hintTwoEnabled, hintThreeEnabled, hintFourEnabled;
    public MaxRewardedAd rewardedAd;
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_hints);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.getHintsLayout), new SystemBarsPaddingListener());
        // MainActivity opens the same preferences file name, so both screens work on the same
        // stored values.
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);

        hintOneView = findViewById(R.id.hintOne);
        hintTwoView = findViewById(R.id.hintTwo);
        hintThreeView = findViewById(R.id.hintThree);
        hintFourView = findViewById(R.id.hintFour);
        // The codes 0 to 3 follow the order of the four views, which is the same order as the
        // price and view fields.
        hintOneView.setOnClickListener(new GetHintsClickListener(this, 0));
        hintTwoView.setOnClickListener(new GetHintsClickListener(this, 1));
        hintThreeView.setOnClickListener(new GetHintsClickListener(this, 2));
        hintFourView.setOnClickListener(new GetHintsClickListener(this, 3));
        findViewById(R.id.backbutton).setOnClickListener(view -> finish());
        // The video is not shown directly. A confirmation dialog comes first, and only its
        // positive button continues, through HintDialogClickListener with code 0. The negative
        // button just closes the dialog.
        findViewById(R.id.watchVideo).setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.logo);
            builder.setTitle(R.string.free_hints_title);
            builder.setMessage(getString(R.string.free_hints_message));
            builder.setNegativeButton(R.string.free_hints_later, null);
            builder.setPositiveButton(R.string.free_hints_watch, new HintDialogClickListener(0, this));
            builder.show();
        });

        // One rewarded ad is loaded up front so it can be ready when the player agrees to watch.
        // This activity receives all of its callbacks.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(this);
        rewardedAd.loadAd();

        // Pending one-time purchases are enabled, so a purchase may first arrive as pending.
        // onPurchasesUpdated skips it until it is reported as purchased.
        billingClient = BillingClient.newBuilder(this).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        billingClient.startConnection(new GetHintsSetupListener(this));
    }

    /**
     * A verified pack adds its hints (the number in its id, buy_N_hints) and is consumed, so it
     * can be bought again.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed flow, or a null list, credits nothing.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            boolean valid = false;
            try {
                valid = PurchaseSignatureVerifier.verifyPurchase(purchase.getOriginalJson(), purchase.getSignature());
            } catch (IOException e) {
                // a purchase that cannot be verified counts as invalid
            }
            // A rejected purchase gets a toast and is neither credited nor consumed.
            if (!valid) {
                Toast.makeText(getApplicationContext(), "Error: Invalid Purchase", Toast.LENGTH_LONG).show();
                continue;
            }
            for (String product : purchase.getProducts()) {
                // Example: the product id "buy_120_hints" splits into buy, 120 and hints; element
                // 1 parses to 120, and 120 hints are added. A purchase with several products
                // credits each one.
                addHints(Integer.parseInt(product.split("_")[1]));
            }
            // The consume call is sent only after the hints are stored. Its callback does nothing
            // with the result or the token.
            billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                    (result, token) -> {
                    });
        }
    }

    public final void addHints(int count) {
        // Reads the current count, using 20 when none is stored, and writes the sum with apply,
        // which saves in the background. Example: a first-ever video gives 20 + 10 = 30.
        prefs.edit().putInt("hints", prefs.getInt("hints", 20) + count).apply();
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        // Adds a fixed 10 hints; the amount in maxReward is not read.
        addHints(10);
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // A shown rewarded ad is spent, so a new one is loaded when it closes, ready for the next
        // video.
        rewardedAd.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    /**
     * A failed load or display is not retried; only onAdHidden starts a new load.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The ad and the billing connection are released after super.onDestroy. Both fields were
        // set in onCreate.
        rewardedAd.destroy();
        billingClient.endConnection();
    }
}
