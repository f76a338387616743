package app.ads;

import java.security.MessageDigest;

/**
 * File names of cached downloads: the MD5 hex of the resource name.
 */
public final class CacheKeyUtils {

    public static String toKey(String name) {
        try {
            StringBuilder key = new StringBuilder();
            // The 16 digest bytes give 32 lowercase hex chars; %02x pads, so byte 0x0a is written
            // "0a".
            for (byte b : MessageDigest.getInstance("MD5").digest(name.getBytes("UTF-8"))) {
                key.append(String.format("%02x", b));
            }
            return key.toString();
        } catch (Exception e) {
            AdLogger.error(e);
            // The fallback is a decimal hash that can be negative, such as "-1234", and not 32
            // chars long.
            return String.valueOf(name.hashCode());
        }
    }
}
