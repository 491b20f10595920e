/*
 * Carries no state or behaviour. Its package-private constructor limits creation to this package,
 * for example through AnalyticsConstants.newPlaceholder.
 */
package pellevan.saykit.core;

public final class Placeholder {
    Placeholder() {
    }
}
