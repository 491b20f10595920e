package pellevan.shared.common;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string as 32 lower-case hex digits.
 */
public final class Md5Generator {
    /**
     * The same input always gives the same 32-character output. A null input throws.
     */
    public String generate(String value) {
        try {
            // The charset is fixed to UTF-8, so the hash does not depend on the platform's default
            // charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            // %032x keeps the leading zeros that BigInteger drops.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime is required to provide MD5.
            throw new IllegalStateException(e);
        }
    }
}
