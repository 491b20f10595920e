/*
 * Turns AppLovin's initialization callback into a resumed Kotlin continuation. When the SDK
 * reports that it is ready, the listener passes the reported country code to the catalogue loader
 * and then resumes the suspended caller with Unit.
 */
package pellevan.saykit.core;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import pellevan.shared.util.StringKt;

final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
   final Continuation continuation;

   @Override
   public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
      ServiceLocator.getCatalogueLoader().getValue().setCountry(StringKt.getTrimOrNullIfBlank(configuration.getCountryCode()));
      // The continuation resumes only after setCountry, so code that runs after the await already
      // sees the country set.
      this.continuation.resumeWith(Unit.INSTANCE);
   }

   AppLovinInitListener(Continuation continuation) {
      this.continuation = continuation;
   }
}
