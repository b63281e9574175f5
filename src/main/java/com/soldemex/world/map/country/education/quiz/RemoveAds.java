/*
 * Runs the screen that offers removing ads through Google Play Billing. onCreate opens the
 * preference store and wires two clickable views to RemoveAdsClickListener. It then builds a
 * BillingClient whose purchase updates go to purchaseListener, starts its connection, and shows
 * either the removed or the remove label based on the static MainActivity.adsRemoved flag. hideAds
 * records the removal in that flag and in the store, then hides the purchase layout. onDestroy
 * closes the billing connection.
 */
package com.soldemex.world.map.country.education.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.hints.BillingPurchaseListener;
import app.hints.RemoveAdsClickListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;

import dialogs.IndexedDialogClickListener;

public class RemoveAds extends AppCompatActivity {
    public String priceValue = "";
    public TextView priceText, infoText;
    public RelativeLayout adsLayout;
    public BillingClient billingClient;
    public SharedPreferences pref;

    public boolean purchased = false;

    /**
     * Needs onCreate to have run first, since pref and adsLayout are assigned there; apply()
     * writes showAds false to disk in the background.
     */
    public final void hideAds() {
        Log.e("test", "removeAds 1");
        MainActivity.adsRemoved = true;
        Log.e("test", "removeAds 2");
        pref.edit().putBoolean("showAds", false).apply();
        Log.e("test", "removeAds 3");
        adsLayout.setVisibility(View.GONE);
        Log.e("test", "removeAds 4");
    }

    /**
     * Created during field initialisation with a reference to this activity, before onCreate runs,
     * and later handed to the builder as the purchase listener.
     */
    public final BillingPurchaseListener purchaseListener = new BillingPurchaseListener(this);
    public final IndexedDialogClickListener billingHelper = new IndexedDialogClickListener();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remove_ads);
        View mainView = findViewById(R.id.mainRemoveAds);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, new SystemBarsPaddingListener());
        pref = getSharedPreferences(
                "qA1sa2", Context.MODE_PRIVATE);
        pref = this.getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);


        adsLayout = (RelativeLayout) findViewById(R.id.adsLayout);
        priceText = (TextView) findViewById(R.id.statusText);
        infoText = (TextView) findViewById(R.id.infoText);
        ImageView image2 = (ImageView) findViewById(R.id.image3);

        image2.setOnClickListener(new RemoveAdsClickListener(this, 0));
        adsLayout.setOnClickListener(new RemoveAdsClickListener(this, 1));


        Log.e("test", "setUpBilling 1");
        BillingClient.Builder builder = BillingClient.newBuilder(this);

        // Set purchase listener
        builder.setListener(purchaseListener);

        // The Play Billing builder expects pending purchases to be enabled before build(); here
        // they are allowed for one-time products only.
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());

        // Build the client
        billingClient = builder.build();
        Log.e("test", "setUpBilling 2");
        Log.e("test", "getPrice");

        // The connection callback goes to a fresh BillingPurchaseListener, a separate instance
        // from purchaseListener, so the two share no fields.
        billingClient.startConnection(new BillingPurchaseListener(this));


        if (MainActivity.adsRemoved) {
            priceText.setText(getResources().getString(R.string.removed));
            adsLayout.setVisibility(View.GONE);
        } else {
            priceText.setText(getResources().getString(R.string.remove));
        }


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that stopped before the client was built;
        // endConnection releases the billing service connection.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }
}
