// Stand-in for the AppLovin MAX SDK's MaxAd (not served by any registry here): the ad a stand-in load hands out.
package com.applovin.mediation;

/**
 * A hand-built class here; in the SDK MaxAd is an interface.
 */
public final class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final String networkName;
    private final String creativeId;
    private final double revenue;
    private final MaxAdWaterfallInfo waterfall;

    public MaxAd(String adUnitId, MaxAdFormat format, String networkName, String creativeId, double revenue,
                 MaxAdWaterfallInfo waterfall) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.networkName = networkName;
        this.creativeId = creativeId;
        this.revenue = revenue;
        this.waterfall = waterfall;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getCreativeId() {
        return creativeId;
    }

    /** Revenue of one impression in USD. */
    public double getRevenue() {
        return revenue;
    }

    public MaxAdWaterfallInfo getWaterfall() {
        return waterfall;
    }
}
