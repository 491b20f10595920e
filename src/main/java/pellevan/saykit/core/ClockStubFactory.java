/*
 * Static factory that returns a new ClockStub on each call.
 */
package pellevan.saykit.core;

public abstract class ClockStubFactory {
   public static final ClockStub create() {
      return new ClockStub();
   }
}
