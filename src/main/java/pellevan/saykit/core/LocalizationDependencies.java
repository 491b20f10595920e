/*
 * Supplies a RuntimeInfoHolder through getProfile and a LanguageHolder through getTracker.
 */
package pellevan.saykit.core;

public interface LocalizationDependencies {
    public RuntimeInfoHolder getProfile();
    public LanguageHolder getTracker();
}
