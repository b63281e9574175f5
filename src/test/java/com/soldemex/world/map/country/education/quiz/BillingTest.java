/*
 * Checks the billing screens in a setting where the tests expect billing to report an error.
 * RemoveAds and GetHints must show the billing error and refuse purchases, and GetHints must have
 * no video ad to offer. RemoveAds must also reject a purchase that fails its check, yet hide ads
 * once told the item is already owned. Each test builds its activity and lets the main looper run
 * the billing callbacks. It then inspects views, toasts, the shared preferences and
 * MainActivity.adsRemoved.
 */
package com.soldemex.world.map.country.education.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * MainActivity.adsRemoved is static, so a true set by one test would otherwise still be set
     * when the next test starts.
     */
    @After
    public void adsBackOn() {
        MainActivity.adsRemoved = false;
    }

    private static SharedPreferences prefs() {
        // Same preference file the app writes, read through the test application so no activity is
        // needed.
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
    }

    private static void idle(int seconds) {
        // Advances the main-looper clock and runs every task posted up to that time, so callbacks
        // scheduled during billing setup have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void removeAdsShowsBillingUnavailableAndItsBuyRowRefuses() {
        RemoveAds removeAds = Robolectric.setupActivity(RemoveAds.class);
        // Five seconds give the billing connection attempt time to report back before the texts
        // are read.
        idle(5);

        assertEquals("Remove ads", text(removeAds, R.id.statusText));
        assertEquals(removeAds.getString(R.string.billing_error), text(removeAds, R.id.infoText));

        removeAds.findViewById(R.id.adsLayout).performClick();
        assertEquals(removeAds.getString(R.string.billing_error), ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.adsRemoved);
    }

    @Test
    public void purchaseWithoutTheAppKeyIsRefusedAndOwnedItemHidesAds() throws Exception {
        RemoveAds removeAds = Robolectric.setupActivity(RemoveAds.class);
        // Handed straight to the purchase listener; the toast below shows that the screen rejects
        // it.
        Purchase purchase = new Purchase("{\"productId\":\"remove_ads_1\",\"purchaseToken\":\"t\",\"acknowledged\":false}", "c2ln");

        // Response code 0 is BillingResponseCode.OK, so only the screen's own purchase check can
        // refuse it.
        removeAds.purchaseListener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(purchase));

        assertEquals("Error: Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.adsRemoved);
        assertEquals(View.VISIBLE, removeAds.findViewById(R.id.adsLayout).getVisibility());
        assertTrue(prefs().getBoolean("showAds", true));

        // Response code 7 is ITEM_ALREADY_OWNED; even with no purchase list the screen treats ads
        // as removed, saves showAds as false and hides the buy row.
        removeAds.purchaseListener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(7).build(), null);

        assertEquals(removeAds.getString(R.string.billing_item_already_owned), text(removeAds, R.id.statusText));
        assertTrue(MainActivity.adsRemoved);
        assertFalse(prefs().getBoolean("showAds", true));
        assertEquals(View.GONE, removeAds.findViewById(R.id.adsLayout).getVisibility());
    }

    @Test
    public void getHintsDisablesUnpricedPacksAndHasNoVideoReady() {
        GetHints getHints = Robolectric.setupActivity(GetHints.class);
        assertEquals("50 hints", text(getHints, R.id.hintOne));
        assertEquals("800 hints", text(getHints, R.id.hintFour));

        idle(5);

        for (int id : new int[]{R.id.hintOne, R.id.hintTwo, R.id.hintThree, R.id.hintFour}) {
            assertEquals(getHints.getString(R.string.use_all_hints), text(getHints, id));
        }
        // After the billing answer, every pack label shows use_all_hints and every enabled flag is
        // false; a tap then only toasts the billing error.
        assertFalse(getHints.hintOneEnabled || getHints.hintTwoEnabled || getHints.hintThreeEnabled || getHints.hintFourEnabled);
        getHints.findViewById(R.id.hintTwo).performClick();
        assertEquals(getHints.getString(R.string.billing_error), ShadowToast.getTextOfLatestToast());

        getHints.findViewById(R.id.watchVideo).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(0) runs the work posted by the OK click without moving the clock.
        idle(0);
        assertEquals(getHints.getString(R.string.no_video_ads_toast), ShadowToast.getTextOfLatestToast());
    }
}
