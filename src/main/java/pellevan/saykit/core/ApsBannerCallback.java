/*
 * Receives the result of an APS banner request, hands it to the shared ApsBannerTracker, resumes
 * that tracker and reports the outcome as an analytics event.
 */
package pellevan.saykit.core;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;

final class ApsBannerCallback implements DTBAdCallback {
    @Override // com.amazon.device.ads.DTBAdCallback
    public final void onFailure(AdError error) {
        // The error is stored before resume(), so the tracker already holds it when it continues;
        // a null message is sent as an empty string.
        ApsBannerTracker.instance.setAmazonError(error);
        ApsBannerTracker.instance.resume();
        String message = error.getMessage() != null ? error.getMessage() : "";
        ServiceLocator.getEventReporter().getValue().sendSimpleEvent("aps_banner_error", message);
    }

    @Override // com.amazon.device.ads.DTBAdCallback
    public final void onSuccess(DTBAdResponse response) {
        ApsBannerTracker.instance.setAmazonResponse(response);
        ApsBannerTracker.instance.resume();
        String impressionUrl = response.getImpressionUrl() != null ? response.getImpressionUrl() : "";
        ServiceLocator.getEventReporter().getValue().sendSimpleEvent("aps_banner_loaded", impressionUrl);
    }
}
