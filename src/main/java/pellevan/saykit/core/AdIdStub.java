/*
 * Empty final class with no fields or methods; only code in this package can construct it.
 */
package pellevan.saykit.core;

public final class AdIdStub {
   AdIdStub() {
   }
}
