/*
 * Keeps process-wide static registries that map a key to a ready instance, to a class built once
 * on first resolve, to a factory, or to a class built anew on each resolve. Unkeyed registrations
 * use the Class itself as key; keyed ones use the type name, "#" and the key. resolveKey checks
 * these maps in that order. Each of the four register methods first clears the key from all of
 * them, so one key holds one kind at a time. Implementation lists are a separate, additive
 * registry. Every method that touches the maps is synchronized on the class.
 */
package com.aldenor.Ioc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's service container. A type resolves to its singleton, its factory's product or a new
 * instance of its registered class; keyed registrations give a new instance per resolve. A type
 * that nothing registered resolves to null.
 */
public class DependencyManager {

    /** Builds a new object on every resolve of the type it is registered for. */
    public interface Factory<T> {
        T create();
    }

    /**
     * Holds ready instances, and lazy singletons once they are built; every later resolve returns
     * the stored object.
     */
    private static final Map<Object, Object> singletons = new HashMap<Object, Object>();
    /**
     * Holds classes registered as singletons but not yet built; resolveKey moves each entry into
     * singletons on its first resolve.
     */
    private static final Map<Object, Class<?>> lazySingletons = new HashMap<Object, Class<?>>();
    private static final Map<Object, Class<?>> classes = new HashMap<Object, Class<?>>();
    private static final Map<Object, Factory<?>> factories = new HashMap<Object, Factory<?>>();
    private static final Map<Class<?>, List<Object>> implementations = new HashMap<Class<?>, List<Object>>();

    /**
     * Removes the key from the four resolve maps so a new registration replaces an earlier one of
     * any kind; implementation lists are left alone.
     */
    private static synchronized void clear(Object key) {
        singletons.remove(key);
        lazySingletons.remove(key);
        classes.remove(key);
        factories.remove(key);
    }

    public static synchronized <T> void register(Class<T> type, String key, Class<? extends T> implementation) {
        // Keyed entries share the maps with unkeyed ones but use a string such as
        // "app.sink.MessageSink#main", so they never collide with the Class key of the same type.
        clear(type.getName() + "#" + key);
        classes.put(type.getName() + "#" + key, implementation);
    }

    public static synchronized <T> void register(Class<T> type, Class<? extends T> implementation) {
        clear(type);
        classes.put(type, implementation);
    }

    public static synchronized <T> void registerSingleton(Class<T> type, T instance) {
        clear(type);
        singletons.put(type, instance);
    }

    public static synchronized <T> void registerSingleton(Class<T> type, Class<? extends T> implementation) {
        clear(type);
        lazySingletons.put(type, implementation);
    }

    public static synchronized <T> void registerFactory(Class<T> type, Factory<? extends T> factory) {
        clear(type);
        factories.put(type, factory);
    }

    public static synchronized <T> void registerImplementation(Class<T> type, T implementation) {
        // Lists only grow here; the same object added twice appears twice, and
        // removeImplementation takes out one occurrence per call.
        List<Object> list = implementations.get(type);
        if (list == null) {
            list = new ArrayList<Object>();
            implementations.put(type, list);
        }
        list.add(implementation);
    }

    public static synchronized <T> void removeImplementation(Class<T> type, T implementation) {
        List<Object> list = implementations.get(type);
        if (list != null) {
            list.remove(implementation);
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> List<T> getImplementations(Class<T> type) {
        List<Object> list = implementations.get(type);
        // Returns a copy, so callers may change it and later registrations do not show through; an
        // unknown type gives an empty list, not null.
        return list == null ? new ArrayList<T>() : new ArrayList<T>((List<T>) list);
    }

    public static <T> T resolve(Class<T> type) {
        // Class.cast passes null through, so an unregistered type returns null; an object of
        // another type throws ClassCastException.
        return type.cast(resolveKey(type));
    }

    public static <T> T resolve(Class<T> type, String key) {
        return type.cast(resolveKey(type.getName() + "#" + key));
    }

    private static synchronized Object resolveKey(Object key) {
        if (singletons.containsKey(key)) {
            return singletons.get(key);
        }
        if (lazySingletons.containsKey(key)) {
            // The entry is removed before the build, so the class is built at most once; if its
            // constructor throws, the entry is already gone and the key no longer resolves.
            Object instance = create(lazySingletons.remove(key));
            singletons.put(key, instance);
            return instance;
        }
        if (factories.containsKey(key)) {
            // The factory runs on every resolve while the class lock is held; a nested resolve
            // from the same thread still works because the lock is reentrant.
            return factories.get(key).create();
        }
        return classes.containsKey(key) ? create(classes.get(key)) : null;
    }

    /**
     * Needs a no-argument constructor that newInstance can call; any reflection failure or
     * constructor exception becomes an IllegalStateException naming the class.
     */
    private static Object create(Class<?> implementation) {
        try {
            return implementation.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + implementation.getName(), e);
        }
    }
}
