/*
 * Keeps every model object of one path in per-class lists, and each managed object points back
 * through its store field. create and upsert bring objects in. delete takes one out and clears
 * every link and list entry that points at it. commit runs after a write: it upserts whatever
 * managed objects now link to, then tells listeners. A listener on an object fires only when that
 * object's fingerprint differs from the one saved at the last check; the fingerprint is a string
 * of its field values, with links and lists followed.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Part of the Realm stand-in (Realm is not served in a form that runs here): the in-memory
 * contents of one Realm file, shared by every Realm instance opened on its path. Objects are kept
 * per model class in insertion order; an object's persisted fields are the fields its class
 * declares below RealmObject, and links to other models and RealmLists are upserted by primary key.
 */
final class Store {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    static synchronized Store forPath(String path) {
        Store store = STORES.get(path);
        if (store == null) {
            store = new Store();
            STORES.put(path, store);
        }
        return store;
    }

    synchronized <E> List<E> all(Class<E> clazz) {
        List<E> list = new ArrayList<>();
        for (RealmObject object : table(clazz)) {
            list.add(clazz.cast(object));
        }
        return list;
    }

    synchronized <E> E create(Class<E> clazz) {
        RealmObject object = newInstance(clazz);
        manage(object);
        return clazz.cast(object);
    }

    /** copyToRealmOrUpdate: the managed object for the given one, its links upserted too. */
    synchronized <E> E upsert(E object) {
        return upsert(object, new IdentityHashMap<Object, RealmObject>());
    }

    synchronized void delete(RealmObject object) {
        table(object.getClass()).remove(object);
        object.store = null;
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject other : table) {
                for (Field field : fields(other.getClass())) {
                    Object value = get(field, other);
                    if (value == object) {
                        set(field, other, null);
                    } else if (value instanceof RealmList) {
                        while (((RealmList<?>) value).remove(object)) {
                            // removes every occurrence
                        }
                    }
                }
            }
        }
    }

    /**
     * After a write: every object that a managed object links to becomes managed, and the change
     * listeners of objects whose contents changed are told on their own thread.
     */
    void commit() {
        List<Listener> changed = new ArrayList<>();
        synchronized (this) {
            IdentityHashMap<Object, RealmObject> done = new IdentityHashMap<>();
            for (List<RealmObject> table : new ArrayList<>(tables.values())) {
                for (RealmObject object : new ArrayList<>(table)) {
                    upsert(object, done);
                }
            }
            for (Listener listener : listeners) {
                String state = listener.object instanceof Realm ? null
                        : fingerprint(listener.object, new IdentityHashMap<Object, Boolean>());
                if (state == null || !state.equals(listener.state)) {
                    listener.state = state;
                    changed.add(listener);
                }
            }
        }
        for (final Listener listener : changed) {
            Runnable call = new Runnable() {
                @Override
                public void run() {
                    listener.listener.onChange(listener.object);
                }
            };
            if (listener.handler != null) {
                listener.handler.post(call);
            } else {
                call.run();
            }
        }
    }

    synchronized void addListener(RealmObject object, RealmChangeListener listener) {
        // With no Looper on the calling thread the handler is null, and commit calls the listener
        // directly on the committing thread. Realm instead refuses to register a listener from a
        // thread without a Looper, throwing IllegalStateException.
        Looper looper = Looper.myLooper();
        listeners.add(new Listener(object, listener, looper == null ? null : new Handler(looper),
                fingerprint(object, new IdentityHashMap<Object, Boolean>())));
    }

    /** A listener on the whole Realm: told after every commit. */
    synchronized void addListener(Realm realm, RealmChangeListener listener) {
        Looper looper = Looper.myLooper();
        listeners.add(new Listener(realm, listener, looper == null ? null : new Handler(looper), null));
    }

    synchronized void removeListener(Object object, RealmChangeListener listener) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i).object == object && listeners.get(i).listener == listener) {
                listeners.remove(i);
            }
        }
    }

    /** The value of the named persisted field, for queries. */
    static Object value(Object object, String fieldName) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                return get(field, object);
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in "
                + object.getClass().getSimpleName());
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    private void manage(RealmObject object) {
        object.store = this;
        table(object.getClass()).add(object);
        for (Field field : fields(object.getClass())) {
            if (RealmList.class.isAssignableFrom(field.getType())) {
                RealmList<?> list = (RealmList<?>) get(field, object);
                if (list == null) {
                    list = new RealmList<>();
                    set(field, object, list);
                }
                list.store = this;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <E> E upsert(E object, IdentityHashMap<Object, RealmObject> done) {
        if (object == null) {
            return null;
        }
        RealmObject source = (RealmObject) object;
        if (done.containsKey(source)) {
            return (E) done.get(source);
        }
        RealmObject target = source;
        if (source.store != this) {
            // A class with no PrimaryKey field finds no match here, so a new managed copy is made.
            // Realm's copyToRealmOrUpdate instead throws IllegalArgumentException for a class
            // without a primary key.
            target = findByPrimaryKey(source);
            if (target == null) {
                target = newInstance(source.getClass());
                manage(target);
            }
        }
        done.put(source, target);
        for (Field field : fields(source.getClass())) {
            Object value = get(field, source);
            if (value instanceof RealmObject) {
                set(field, target, upsert(value, done));
            } else if (RealmList.class.isAssignableFrom(field.getType())) {
                RealmList<Object> targetList = (RealmList<Object>) get(field, target);
                if (targetList == null) {
                    targetList = new RealmList<>();
                    set(field, target, targetList);
                }
                targetList.store = this;
                List<Object> elements = new ArrayList<>();
                if (value != null) {
                    for (Object element : (RealmList<Object>) value) {
                        elements.add(upsert(element, done));
                    }
                }
                targetList.setAll(elements);
            } else if (target != source) {
                set(field, target, value);
            }
        }
        return (E) target;
    }

    private RealmObject findByPrimaryKey(RealmObject object) {
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                Object key = get(field, object);
                for (RealmObject candidate : table(object.getClass())) {
                    if (Objects.equals(key, get(field, candidate))) {
                        return candidate;
                    }
                }
            }
        }
        return null;
    }

    /** What the object holds, its links and lists followed, to tell whether a commit changed it. */
    private static String fingerprint(Object object, IdentityHashMap<Object, Boolean> seen) {
        if (!(object instanceof RealmObject) && !(object instanceof RealmList)) {
            return String.valueOf(object);
        }
        if (seen.put(object, Boolean.TRUE) != null) {
            return "^";
        }
        StringBuilder builder = new StringBuilder("[");
        if (object instanceof RealmList) {
            for (Object element : (RealmList<?>) object) {
                builder.append(fingerprint(element, seen)).append(',');
            }
        } else {
            builder.append(((RealmObject) object).store != null).append(',');
            for (Field field : fields(object.getClass())) {
                builder.append(fingerprint(get(field, object), seen)).append(',');
            }
        }
        return builder.append(']').toString();
    }

    private static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    private static RealmObject newInstance(Class<?> clazz) {
        try {
            java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Listener {
        final Object object;
        final RealmChangeListener listener;
        final Handler handler;
        String state;

        Listener(Object object, RealmChangeListener listener, Handler handler, String state) {
            this.object = object;
            this.listener = listener;
            this.handler = handler;
            this.state = state;
        }
    }
}
