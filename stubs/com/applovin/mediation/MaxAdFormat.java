// Stand-in for the AppLovin MAX SDK's MaxAdFormat (not served by any registry here).
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

/**
 * The SDK also defines MREC and other formats, absent from this stub.
 */
public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 320, 50);
    public static final MaxAdFormat LEADER = new MaxAdFormat("LEADER", 728, 90);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER", -1, -1);
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED", -1, -1);

    private final String label;
    private final AppLovinSdkUtils.Size size;

    private MaxAdFormat(String label, int width, int height) {
        this.label = label;
        this.size = new AppLovinSdkUtils.Size(width, height);
    }

    public String getLabel() {
        return label;
    }

    public AppLovinSdkUtils.Size getSize() {
        return size;
    }

    /**
     * Width -1 means the full screen width. Adaptive banners grow with the width (15% of it, in dp) from the format's
     * own height up to 90 dp.
     */
    public AppLovinSdkUtils.Size getAdaptiveSize(int width, Context context) {
        int widthDp = width == -1 ? context.getResources().getConfiguration().screenWidthDp : width;
        if (size.getHeight() < 0) {
            return size;
        }
        int height = Math.max(size.getHeight(), Math.min(90, Math.round(widthDp * 0.15f)));
        return new AppLovinSdkUtils.Size(widthDp, height);
    }
}
