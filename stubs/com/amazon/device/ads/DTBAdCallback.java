// Stand-in for Amazon Publisher Services' DTBAdCallback (not served by any registry here).
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError error);

    void onSuccess(DTBAdResponse response);
}
