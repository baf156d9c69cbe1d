/*
 * Holds the application context set at start-up and a lazy cache of one instance per requested
 * class.
 */
package net.duohuo.core.ioc;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The application's context and one instance of each class asked for. */
public class Ioc {
    static Context application;
    static final Map<Class<?>, Object> beans = new HashMap<>();

    public static void initApplication(Context context) {
        application = context;
    }

    public static Context getApplicationContext() {
        return application;
    }

    public static <T> T get(Class<T> type) {
        // The first call for a class builds it with its public no-arg constructor and caches it,
        // and later calls return the same object. A class without such a constructor throws
        // IllegalStateException.
        return type.cast(beans.computeIfAbsent(type, key -> {
            try {
                return key.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }));
    }
}
