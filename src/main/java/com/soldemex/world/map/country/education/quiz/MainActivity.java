/*
 * Home menu that routes each button to its screen and, on start, brings up the ad SDK and a
 * billing connection on which nothing is bought. Six buttons share MainMenuClickListener and
 * differ only in the code they pass, while the About button opens its screen directly. The billing
 * connection result goes to PurchaseHandler, and onDestroy ends that connection.
 */
package com.soldemex.world.map.country.education.quiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.applovin.sdk.AppLovinSdk;

import app.billing.PurchaseHandler;
import app.hints.MainMenuClickListener;
import app.hints.SdkInitLogger;

/**
 * Home menu. It starts the ad SDK and asks billing whether ads were removed; QuizFeedbackTimer
 * mode 1 then stores "showAds" as the inverse of adsRemoved.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static, so every instance shares it and it outlives this activity. It stays false until
     * other code sets it.
     */
    public static boolean adsRemoved;
    public SharedPreferences prefs;
    public BillingClient billingClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainMenu), new SystemBarsPaddingListener());
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);

        // Codes follow MainMenuClickListener: 0 modes, 1 remove ads, 2 statistics, 3 settings,
        // 4 records, 5 get hints.
        int[] buttons = {R.id.playButton, R.id.removeAdsButton, R.id.statisticsButton, R.id.settingsButton,
                R.id.recordsButton, R.id.getHintsButton};
        // The array index becomes the listener code, so reordering the buttons array changes which
        // action each button triggers.
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new MainMenuClickListener(this, i));
        }
        findViewById(R.id.aboutButton).setOnClickListener(view -> startActivity(new Intent(this, About.class)));

        // SdkInitLogger receives the ad SDK's initialization callback.
        AppLovinSdk.getInstance(this).initializeSdk(new SdkInitLogger());

        // Nothing is bought here, so purchase updates are ignored.
        billingClient = BillingClient.newBuilder(this).setListener((billingResult, purchases) -> {
                })
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        // PurchaseHandler is given code 18 and this activity, and it receives the result of the
        // connection attempt.
        billingClient.startConnection(new PurchaseHandler(18, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Ends the billing connection started in onCreate.
        billingClient.endConnection();
    }
}
