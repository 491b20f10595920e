package pellevan.saykit.core;

/**
 * Writes the GDPR flags the ad networks read.
 */
public interface GdprWriter {
    void grantLegitimateInterest();
}
