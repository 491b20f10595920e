/*
 * Static factory that wraps the given dependencies in a new InstallSourceResolver on each call.
 */
package pellevan.saykit.core;

public abstract class InstallSourceResolverFactory {
   public static final InstallSourceResolver create(InstallSourceDependencies contextHolder) {
      return new InstallSourceResolver(contextHolder);
   }
}
