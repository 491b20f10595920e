/*
 * Empty final class with no state; only code in this package can construct it.
 */
package pellevan.saykit.core;

public final class ClockStub {
   ClockStub() {
   }
}
