/*
 * Looks up a system property by reflection on every call, and gives an empty string on any
 * failure.
 */
package unnamed;

import java.lang.reflect.Method;

/** Reads Android system properties (android.os.SystemProperties, a hidden class, by reflection). */
public final class SystemPropertyReader {
    private SystemPropertyReader() {
    }

    /** The property's value, "" when it is unset or cannot be read. */
    public static String readSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            // The method is static, so the receiver is null. The second argument is the default
            // that get returns for an unset key.
            Object value = get.invoke(null, key, "");
            return value != null ? value.toString() : "";
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }
}
