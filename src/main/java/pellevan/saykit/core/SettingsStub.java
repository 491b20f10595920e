/*
 * A final class with no state and a package-private constructor.
 */
package pellevan.saykit.core;

public final class SettingsStub {
   SettingsStub() {
   }
}
