/*
 * Static factory that wraps RuntimeComponents in a new PingUrlBuilder on each call.
 */
package pellevan.saykit.core;

public abstract class PingUrlBuilderFactory {
   public static final PingUrlBuilder create(RuntimeComponents runtimeComponents) {
      return new PingUrlBuilder(runtimeComponents);
   }
}
