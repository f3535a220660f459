/*
 * Holds one ad's values in plain fields so they can be read after the SDK object is gone. The
 * static from method fills every field once from a MaxAd, turning the format into its label string
 * and the size into two ints. The getters return those stored values unchanged, and nothing in the
 * class changes them later.
 */
package app.ads.loader;

import com.applovin.mediation.MaxAd;

/**
 * 一次展示的广告数据快照 (与 SDK 对象脱离), AdDataMaxAd 以 MaxAd 的形式读回它。
 */
public class AdData {
    private String adReviewCreativeId;
    private String adUnitId;
    private String creativeId;
    private String dspId;
    private String dspName;
    private String formatLabel;
    private String networkName;
    private String networkPlacement;
    private String placement;
    private String revenuePrecision;
    private long requestLatencyMillis;
    private double revenue;
    /**
     * Width and height stay 0 when the source ad reports no size, so a missing size reads back as
     * 0×0.
     */
    private int width;
    private int height;

    /** 复制一条 MaxAd */
    public static AdData from(MaxAd ad) {
        AdData d = new AdData();
        d.adReviewCreativeId = ad.getAdReviewCreativeId();
        d.adUnitId = ad.getAdUnitId();
        d.creativeId = ad.getCreativeId();
        d.dspId = ad.getDspId();
        d.dspName = ad.getDspName();
        // A null format is stored as an empty label, which AdDataMaxAd.getFormat sends to its
        // default branch and reads back as NATIVE.
        d.formatLabel = ad.getFormat() != null ? ad.getFormat().getLabel() : "";
        d.networkName = ad.getNetworkName();
        d.networkPlacement = ad.getNetworkPlacement();
        d.placement = ad.getPlacement();
        d.revenuePrecision = ad.getRevenuePrecision();
        d.requestLatencyMillis = ad.getRequestLatencyMillis();
        d.revenue = ad.getRevenue();
        // getSize is called again for each dimension rather than kept in a local, so the source ad
        // is expected to return the same size on each call.
        if (ad.getSize() != null) {
            d.width = ad.getSize().getWidth();
            d.height = ad.getSize().getHeight();
        }
        return d;
    }

    public String getAdReviewCreativeId() {
        return adReviewCreativeId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getDspId() {
        return dspId;
    }

    public String getDspName() {
        return dspName;
    }

    public String getFormatLabel() {
        return formatLabel;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getNetworkPlacement() {
        return networkPlacement;
    }

    public String getPlacement() {
        return placement;
    }

    public String getRevenuePrecision() {
        return revenuePrecision;
    }

    public long getRequestLatencyMillis() {
        return requestLatencyMillis;
    }

    public double getRevenue() {
        return revenue;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
