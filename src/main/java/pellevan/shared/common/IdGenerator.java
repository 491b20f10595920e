/*
 * Builds an id by drawing each character uniformly and independently from a 36-symbol alphabet
 * with SecureRandom.
 */
package pellevan.shared.common;

import java.security.SecureRandom;

/**
 * Random ids of lower-case letters and digits, e.g. session ids.
 */
public final class IdGenerator {
    private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyz0123456789";

    private final SecureRandom random = new SecureRandom();

    /**
     * A length of 0 gives "", and a negative length makes the StringBuilder constructor throw.
     */
    public String generate(int length) {
        StringBuilder id = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(36) returns 0 to 35, so every index is in range.
            id.append(ALPHABET.charAt(this.random.nextInt(ALPHABET.length())));
        }
        return id.toString();
    }
}
