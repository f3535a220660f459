/*
 * Turns a stored AdData snapshot back into a MaxAd so that code written for SDK ad objects can
 * take a saved copy. Most getters forward straight to the snapshot. getFormat rebuilds a
 * MaxAdFormat from the stored label and logs each lookup under the manager's placement name.
 * getSize builds a fresh Size from the two stored ints. Native ad, waterfall and ad-value lookups
 * return null or an empty string, because the snapshot keeps none of that data.
 */
package app.ads.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

import common.util.cache.AdLogger;

import garroLor.Decoder;

/**
 * {@link MaxAd} view over raw ad data.
 */
class AdDataMaxAd implements MaxAd {

    /**
     * Read only for its placement name, which prefixes the warning that getFormat logs.
     */
    final MaxAdManager manager;
    /**
     * The snapshot that every forwarding getter reads; this class never writes to it.
     */
    final AdData data;

    /**
     * Constructs a new {@code AdDataMaxAd} wrapper.
     *
     * @param manager   The owning ad manager.
     * @param data      The raw ad data.
     */
    AdDataMaxAd(MaxAdManager manager, AdData data) {
        this.manager = manager;
        this.data = data;
    }

    /** @inheritDoc */
    @Nullable
    @Override
    public String getAdReviewCreativeId() {
        return data.getAdReviewCreativeId();
    }

    /** @inheritDoc */
    @Override
    public String getAdUnitId() {
        return data.getAdUnitId();
    }

    /** @inheritDoc */
    @Nullable
    @Override
    public String getCreativeId() {
        return data.getCreativeId();
    }

    /** @inheritDoc */
    @Nullable
    @Override
    public String getDspId() {
        return data.getDspId();
    }

    /** @inheritDoc */
    @Nullable
    @Override
    public String getDspName() {
        return data.getDspName();
    }

    /** @inheritDoc */
    @Override
    public MaxAdFormat getFormat() {

        // Logged at warn level on every call, including the call made from toString.
        AdLogger.warn(MaxAdManager.logTag, manager.getPlacementName() + Decoder.decodeWithLeadingSeed((byte) 105, new byte[]{}, new byte[]{}) + data.getFormatLabel());

        // Maps the format label to a MaxAdFormat; unknown labels fall back to NATIVE.
        String format = data.getFormatLabel();
        // The switch first picks a case by hash and then confirms it with equals on a freshly
        // decoded string, because two different labels can share a hash. A label whose hash
        // matches but whose text does not breaks out and ends at the NATIVE fallback below.
        switch (format.hashCode()) {
            case -2053424887:
                if (format.equals(Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}))) {
                    return MaxAdFormat.LEADER;
                }
                break;
            case -1999289321:
                if (format.equals(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 105))) {
                    return MaxAdFormat.NATIVE;
                }
                break;
            case -75156533:
                if (format.equals(Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}))) {
                    return MaxAdFormat.APP_OPEN;
                }
                break;
            case 2374915:
                if (format.equals(Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}))) {
                    return MaxAdFormat.MREC;
                }
                break;
            case 69823676:
                if (format.equals(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 105))) {
                    return MaxAdFormat.INTERSTITIAL;
                }
                break;
            case 543046670:
                if (format.equals(Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}))) {
                    return MaxAdFormat.REWARDED;
                }
                break;
            case 1654540619:
                if (format.equals(Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}))) {
                    return MaxAdFormat.REWARDED_INTERSTITIAL;
                }
                break;
            case 1951953708:
                if (format.equals(Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}))) {
                    return MaxAdFormat.BANNER;
                }
                break;
            default:
                break;
        }
        // Reached for unknown labels, for mismatched hash hits and for the empty label that AdData
        // stores when the source had no format.
        return MaxAdFormat.NATIVE;
    }

    /** @inheritDoc */
    @Nullable
    @Override
    public MaxNativeAd getNativeAd() {
        // Null is returned because the snapshot holds no native ad, so callers must check before
        // using it.
        return null;
    }

    /** @inheritDoc */
    @Override
    public String getNetworkName() {
        return data.getNetworkName();
    }

    /** @inheritDoc */
    @Override
    public String getNetworkPlacement() {
        return data.getNetworkPlacement();
    }

    /** @inheritDoc */
    @Override
    public String getPlacement() {
        return data.getPlacement();
    }

    /** @inheritDoc */
    @Override
    public long getRequestLatencyMillis() {
        return data.getRequestLatencyMillis();
    }

    /** @inheritDoc */
    @Override
    public double getRevenue() {
        return data.getRevenue();
    }

    /** @inheritDoc */
    @Override
    public String getRevenuePrecision() {
        return data.getRevenuePrecision();
    }

    /** @inheritDoc */
    @Override
    public AppLovinSdkUtils.Size getSize() {

        // A new Size is built on each call, and it reads 0×0 when the snapshot was taken from an
        // ad that had no size.
        return new AppLovinSdkUtils.Size(data.getWidth(), data.getHeight());
    }

    /** @inheritDoc */
    @Override
    public String getAdValue(String valueKey) {
        // The snapshot keeps no ad values, so every key gives an empty string.
        return "";
    }

    /** @inheritDoc */
    @Override
    public String getAdValue(String valueKey, String valueCurrency) {
        return "";
    }

    /** @inheritDoc */
    @Override
    public MaxAdWaterfallInfo getWaterfall() {
        // Null is returned because no waterfall is kept, and callers must handle a missing one.
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        // Joins decoded separators with placement, unit id, format label and network name. Because
        // it goes through getFormat, printing the object also writes the format warning to the
        // log.
        return Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 105) + getNetworkPlacement()
                + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 105) + getAdUnitId()
                + Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}) + getFormat().getLabel()
                + Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}) + getNetworkName()
                + Decoder.decodeWithLeadingSeed((byte) 105, new byte[]{}, new byte[]{});
    }
}
