// Stand-in for the AppLovin SDK's internal com.applovin.impl.sdk.utils.Utils (not served by any registry here): the
// one helper the adapters' version lookup calls.
package com.applovin.impl.sdk.utils;

import java.lang.reflect.Field;

public final class Utils {
    private Utils() {
    }

    /** Reads a static String field; null when the class has no such field. */
    public static String getString(Class<?> clazz, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return (String) field.get(null);
        } catch (Throwable e) {
            return null;
        }
    }
}
