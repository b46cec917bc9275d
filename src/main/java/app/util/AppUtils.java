/*
 * Static helpers for hex encoding and decoding and for a SHA-1 digest of a package's signing
 * certificate. There is also a null check on crash arguments that only logs when it fails. The
 * encoders emit one character per 4-bit half of each byte, high half first, using the two lookup
 * tables.
 */
package app.util;

import java.util.Objects;

import packages.PackageHelper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class AppUtils {
    public static final char[] HEX_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
            'B', 'C', 'D', 'E', 'F'};
    public static final char[] HEX_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
            'b', 'c', 'd', 'e', 'f'};

    public static String lastTag;

    /**
     * Checks the context and the error; a failing check is only logged.
     *
     * @param context       Context
     * @param throwable     The error.
     */
    public static void reportCrash(Context context, Throwable throwable) {
        // A null argument makes requireNonNull throw NullPointerException, which the catch turns
        // into a log entry, so this method itself never throws.
        try {
            Objects.requireNonNull(context);
            Objects.requireNonNull(throwable);
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
        }
    }

    /**
     * Writes into a char array of two slots per byte. Masking before the shift keeps each index in
     * 0–15, even for negative bytes. Example: {-1, 10} gives "ff0a", and an empty array gives "".
     */
    public static String toHexLower(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        int pos = 0;
        for (int index = 0; index < bytes.length; index++) {
            chars[pos++] = HEX_LOWER[(bytes[index] & 0xF0) >>> 4];
            chars[pos++] = HEX_LOWER[bytes[index] & 0x0F];
        }
        return new String(chars);
    }

    /**
     * Uses the same nibble split as toHexLower, but builds the string with a StringBuilder and
     * uppercase digits. For example, {0x1F} gives "1F".
     */
    public static String toHexUpper(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int index = 0; index < bytes.length; index++) {
            sb.append(HEX_UPPER[(bytes[index] & 0xF0) >>> 4]);
            sb.append(HEX_UPPER[bytes[index] & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Returns null when the package has no signatures or more than one, or when no SHA1
     * MessageDigest is obtained after two attempts. Otherwise it returns the 20-byte digest of the
     * single signature.
     */
    public static byte[] getSignatureSha1(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo pi = PackageHelper.getInstance(context).getPackageInfo(PackageManager.GET_SIGNATURES, packageName);
        if (pi.signatures == null || pi.signatures.length != 1) return null;

        MessageDigest md = null;
        for (int i = 0; i < 2 && md == null; i++) {
            try {
                md = MessageDigest.getInstance("SHA1");
            } catch (NoSuchAlgorithmException ignored) {
            }
        }
        if (md == null) {
            return null;
        }

        return md.digest(pi.signatures[0].toByteArray());
    }

    /**
     * Converts a HEX string to byte array
     */
    public static byte[] fromHex(String str) {
        int len = str.length();
        if ((len % 2) != 0) {
            throw new IllegalArgumentException("Hex string has odd number of characters");
        }

        byte[] data = new byte[len / 2];
        // Parses each pair of characters as base 16, and the byte cast wraps values above 127. For
        // example, "0aFF" gives {10, -1}. A pair that is not valid hex throws
        // NumberFormatException.
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) Integer.parseInt(str.substring(i, i + 2), 16);
        }
        return data;
    }


}
