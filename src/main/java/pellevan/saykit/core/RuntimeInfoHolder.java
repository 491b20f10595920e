/*
 * Stateless accessor whose getRuntime returns RemoteConfigManager's current config directly.
 */
package pellevan.saykit.core;

public final class RuntimeInfoHolder {
   RuntimeInfoHolder() {
   }

   public static RemoteConfig getRuntime() {
      return RemoteConfigManager.getConfig();
   }
}
