// Stand-in for Amazon Publisher Services' DTBAdRequest (not served by any registry here). It answers on the main
// looper, as the SDK does: a bid for the first size, or a failure when APS was not registered or the slot is blank.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

public final class DTBAdRequest {
    private List<DTBAdSize> sizes = List.of();

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = Arrays.asList(sizes);
    }

    public void loadAd(DTBAdCallback callback) {
        List<DTBAdSize> requested = sizes;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isBlank(AdRegistration.getAppKey())) {
                callback.onFailure(new AdError("APS is not registered"));
            } else if (requested.isEmpty() || isBlank(requested.get(0).getSlotUUID())) {
                callback.onFailure(new AdError("No fill"));
            } else {
                callback.onSuccess(new DTBAdResponse(requested.get(0)));
            }
        });
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
