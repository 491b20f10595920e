/*
 * Broadcast receiver that, for any intent delivered to it, reports the current power-save state to
 * the callback. It reads that state fresh from PowerManager instead of from the intent's extras,
 * so it does not depend on the broadcast's content.
 */
package pellevan.saykit.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function1;

public final class PowerSaveModeReceiver extends BroadcastReceiver {
   final Function1 callback;
   final PowerHandler powerManager;

   PowerSaveModeReceiver(Function1 callback, PowerHandler powerManager) {
      this.callback = callback;
      this.powerManager = powerManager;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      this.callback.invoke(this.powerManager.getPowerManager().isPowerSaveMode());
   }
}
