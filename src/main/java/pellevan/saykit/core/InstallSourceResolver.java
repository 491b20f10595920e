/*
 * Finds the package that installed this app, choosing the PackageManager call that suits the
 * device's API level, and returns the result passed through trimOrNullIfBlank. Any throwable,
 * checked ones included, is rethrown unchanged through the generic rethrow helper, so callers see
 * no declared exceptions.
 */
package pellevan.saykit.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import pellevan.shared.util.StringKt;

public final class InstallSourceResolver implements InstallSourceMarker, InstallSourceDependencies {
   private final InstallSourceDependencies delegate;

   @Override
   public final Context getContext() {
      return this.delegate.getContext();
   }

   public final String getInstallSource() {
      try {
         PackageManager packageManager = this.getContext().getPackageManager();
         String installer;
         // API 30 and above use getInstallSourceInfo, which can throw the checked
         // NameNotFoundException. Older releases use getInstallerPackageName, which is deprecated
         // from API 30.
         if (Build.VERSION.SDK_INT >= 30) {
            installer = packageManager.getInstallSourceInfo(this.getContext().getPackageName()).getInstallingPackageName();
         } else {
            installer = packageManager.getInstallerPackageName(this.getContext().getPackageName());
         }

         // The installer name can be null when the system has no record of one.
         return StringKt.trimOrNullIfBlank(installer);
      } catch (Throwable thrown) {
         // Because rethrow has a return type, this can be written as a throw statement; the helper
         // throws first, so this throw itself never runs.
         throw rethrow(thrown);
      }
   }

   InstallSourceResolver(InstallSourceDependencies delegate) {
      this.delegate = delegate;
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast erases to Throwable, so the original exception leaves exactly as it
      // was, with no wrapping.
      throw (T) thrown;
   }
}
