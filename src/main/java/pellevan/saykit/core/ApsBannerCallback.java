package pellevan.saykit.core;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;

final class ApsBannerCallback implements DTBAdCallback {
    @Override // com.amazon.device.ads.DTBAdCallback
    public final void onFailure(AdError error) {
        ApsBannerTracker.INSTANCE.setError(error);
        ApsBannerTracker.INSTANCE.onLoadFinished();
        String message = error.getMessage() != null ? error.getMessage() : "";
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        ((EventReporter) ServiceLocator.getEventReporter().getValue()).sendSimpleEvent("aps_banner_error", message);
    }

    @Override // com.amazon.device.ads.DTBAdCallback
    public final void onSuccess(DTBAdResponse response) {
        ApsBannerTracker.INSTANCE.setResponse(response);
        ApsBannerTracker.INSTANCE.onLoadFinished();
        String impressionUrl = response.getImpressionUrl() != null ? response.getImpressionUrl() : "";
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        ((EventReporter) ServiceLocator.getEventReporter().getValue()).sendSimpleEvent("aps_banner_loaded", impressionUrl);
    }
}
