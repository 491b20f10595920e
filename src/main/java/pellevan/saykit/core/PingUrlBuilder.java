/*
 * Builds the HTTPS ping URL for a LoadRequest from several sources: the app key from
 * SayKitInitializer, the first-start timestamp from ImpressionLogManager, playing time, session
 * and clock from the delegated RuntimeComponents, the segment from RemoteConfigManager, and device
 * ids from StorageRepository. All eight RuntimeComponents getters simply forward to the delegate.
 * Every singleton read here must be initialized before buildPingUrl is called. The interstitial
 * parameters depend on the request and are optional.
 */
package pellevan.saykit.core;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import okhttp3.HttpUrl;

import pellevan.shared.common.AppInfo;
import pellevan.shared.platform.CurrentDuration;
import pellevan.shared.util.AnyKt;

public final class PingUrlBuilder implements RuntimeComponents {
   private final RuntimeComponents delegate;

   @Override
   public final SettingsStub getSettings2() {
      return this.delegate.getSettings2();
   }

   @Override
   public final RuntimeInfoHolder getRuntimeInfo() {
      return this.delegate.getRuntimeInfo();
   }

   @Override
   public final AppInfo getAppInfo() {
      return this.delegate.getAppInfo();
   }

   @Override
   public final CurrentDuration getCurrentDuration() {
      return this.delegate.getCurrentDuration();
   }

   @Override
   public final SessionStub getSession() {
      return this.delegate.getSession();
   }

   @Override
   public final PlayingTimeTracker getPlayingTime() {
      return this.delegate.getPlayingTime();
   }

   @Override
   public final AdIdStub getAdvertising() {
      return this.delegate.getAdvertising();
   }

   @Override
   public final EmptyState getDeviceIds() {
      return this.delegate.getDeviceIds();
   }

   public final HttpUrl buildPingUrl(LoadRequest request) {
      HttpUrl.Builder builder = new HttpUrl.Builder();
      builder.scheme("https");
      builder.host("live.pingservice.example");
      builder.addPathSegment("live");
      builder.addPathSegment("ping");
      builder.addQueryParameter("appKey", SayKitInitializer.INSTANCE.getConfig().getAppKey());
      // The stored first-start value is converted from seconds to a Duration and back to whole
      // seconds, so an ordinary value such as 1234 is sent unchanged as 1234.
      builder.addQueryParameter("installTs", AnyKt.getAsString(DurationInterop.inWholeSeconds(DurationKt.toDuration(ImpressionLogManager.INSTANCE.getImpressionData().getFirstStartTimestamp(), DurationUnit.SECONDS))));
      builder.addQueryParameter("kind", request.getKind());
      // Reading playing time runs the tracker's update, so an enabled tracker adds its elapsed
      // time before the value is sent in whole seconds.
      builder.addQueryParameter("ptime", AnyKt.getAsString(DurationInterop.inWholeSeconds(DurationInterop.unboxed(this.getPlayingTime().getPlayingTime()))));
      // These two parameters go through UrlParams.addQueryParam rather than addQueryParameter;
      // saykit carries SessionStub's fixed build number.
      UrlParams.addQueryParam(builder, "saykit", this.getSession().getSayKitVersion());
      UrlParams.addQueryParam(builder, "segment", RemoteConfigManager.getConfig().getRuntime().getSegment());
      // ts is the current clock value truncated to whole seconds, so 12.9 seconds is sent as 12.
      builder.addQueryParameter("ts", AnyKt.getAsString(DurationInterop.inWholeSeconds(this.getCurrentDuration().getValue_UwyO8pc())));
      builder.addQueryParameter("version", this.getAppInfo().getVersion().getName());
      DeviceInfo ids = StorageRepository.INSTANCE.getInfo();
      // addQueryParameter percent-encodes values, and a null id adds the parameter name with no
      // value.
      builder.addQueryParameter("idfa", ids.getIdfa());
      builder.addQueryParameter("idfv", ids.getIdfv());
      CurrencyAmount interstitialInfo = request.getInterstitialInfo();
      // int_cpm and int_network are added together, and only when the request carries interstitial
      // info; otherwise both names are left out of the URL.
      if (interstitialInfo != null) {
         builder.addQueryParameter("int_cpm", AnyKt.getAsString(interstitialInfo.getAmount()));
         builder.addQueryParameter("int_network", interstitialInfo.getCode());
      }

      return builder.build();
   }

   PingUrlBuilder(RuntimeComponents delegate) {
      this.delegate = delegate;
   }
}
