/*
 * Supplies device state, a logger and the live-updates repository to its users.
 */
package pellevan.saykit.core;

public interface ServiceComponents {
   DeviceState getDeviceState();

   SdkLogger getLogger();

   LiveUpdatesRepository getNetworkInfo();
}
