package app.ads.loader;

import com.applovin.mediation.MaxAd;

/**
 * 一次展示的广告数据快照 (与 SDK 对象脱离), AdInfo2 以 MaxAd 的形式读回它。
 * 字段沿用 AdInfo2 读取时的位置: 例如 imageUrl 存格式名, iconUrl 存收益精度, attempts 存宽度。
 */
public class AdData {
    private String sdkVersion;
    private String adId;
    private String label;
    private String adUnit;
    private String creativeId;
    private String imageUrl;
    private String networkName;
    private String networkId;
    private String revenueSource;
    private String iconUrl;
    private long requestLatencyMillis;
    private double revenue;
    private int attempts;
    private int height;

    /** 按 AdInfo2 的读取位置复制一条 MaxAd */
    public static AdData from(MaxAd ad) {
        AdData d = new AdData();
        d.sdkVersion = ad.getAdReviewCreativeId();
        d.adId = ad.getAdUnitId();
        d.label = ad.getCreativeId();
        d.adUnit = ad.getDspId();
        d.creativeId = ad.getDspName();
        d.imageUrl = ad.getFormat() != null ? ad.getFormat().getLabel() : "";
        d.networkName = ad.getNetworkName();
        d.networkId = ad.getNetworkPlacement();
        d.revenueSource = ad.getPlacement();
        d.iconUrl = ad.getRevenuePrecision();
        d.requestLatencyMillis = ad.getRequestLatencyMillis();
        d.revenue = ad.getRevenue();
        if (ad.getSize() != null) {
            d.attempts = ad.getSize().getWidth();
            d.height = ad.getSize().getHeight();
        }
        return d;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getAdId() {
        return adId;
    }

    public String getLabel() {
        return label;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getNetworkId() {
        return networkId;
    }

    public String getRevenueSource() {
        return revenueSource;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public long getRequestLatencyMillis() {
        return requestLatencyMillis;
    }

    public double getRevenue() {
        return revenue;
    }

    public int getAttempts() {
        return attempts;
    }

    public int getHeight() {
        return height;
    }
}
