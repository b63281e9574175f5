/*
 * Gives a MAX ad view a listener that ignores every event, and keeps the int passed to the
 * constructor in the public final field variant.
 */
package app.hints;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

// Ad view listener whose callbacks all do nothing.
public final class BannerAdListener implements MaxAdViewAdListener {
    public final int variant;

    public BannerAdListener(int i) {
        this.variant = i;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    /**
     * Unlike the other callbacks, a load failure arrives with the ad unit id string instead of a
     * MaxAd, because no ad was loaded.
     */
    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }
}
