/*
 * Mutable holder that pairs a placement name and an ad unit id with a MAX ad object. All three
 * fields stay null until their setters are called, and nothing here validates them.
 */
package app.ads.loader;

import com.applovin.mediation.MaxAd;

public class AdInfo {
    private String placement;
    private String adUnitId;
    private MaxAd ad;

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAd getAd() {
        return ad;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setAd(MaxAd ad) {
        this.ad = ad;
    }

    public String getPlacement() {
        return placement;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
