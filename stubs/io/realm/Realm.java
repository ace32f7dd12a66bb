// In-memory stand-in for Realm, whose native core can't run on the JVM.
// One store per process, rows kept per class (and primary key), with transactions, queries and
// copies done by reflection.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    private static final ClassValue<List<Field>> FIELDS = new ClassValue<List<Field>>() {
        @Override
        protected List<Field> computeValue(Class<?> type) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = type; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.isSynthetic()
                            && !f.isAnnotationPresent(Ignore.class)) {
                        f.setAccessible(true);
                        fields.add(f);
                    }
                }
            }
            return fields;
        }
    };

    private static RealmConfiguration defaultConfiguration;
    /**
     * Every configuration opens this one store here, whatever its settings, unlike Realm, which
     * keeps a separate file for each configuration.
     */
    private static volatile Store current;

    private final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        current = null;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(open(configuration));
    }

    /**
     * Drops the store and returns true even while instances are still open, unlike Realm, which
     * throws an IllegalStateException in that case.
     */
    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        current = null;
        return true;
    }

    /** Opens the store, running the configuration's migration when its schema version is newer. */
    static synchronized Store open(RealmConfiguration configuration) {
        // A configured schema version lower than the store's is accepted here, and the store keeps
        // its own version, unlike Realm, which rejects the lower version with an
        // IllegalArgumentException.
        if (current == null) {
            current = new Store(configuration.schemaVersion);
        } else if (current.version < configuration.schemaVersion) {
            if (configuration.migration != null) {
                configuration.migration.migrate(new DynamicRealm(current), current.version, configuration.schemaVersion);
            }
            current.version = configuration.schemaVersion;
        }
        return current;
    }

    public void beginTransaction() {
        Store s = store();
        if (s.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        s.writeLock.lock();
        synchronized (s) {
            s.snapshot = new HashMap<>();
            s.tables.forEach((type, rows) -> s.snapshot.put(type, new ArrayList<>(rows)));
        }
    }

    /** Also brings into the store the objects that managed objects were given since the start. */
    public void commitTransaction() {
        Store s = writable();
        synchronized (s) {
            Map<Object, Object> seen = new IdentityHashMap<>();
            for (List<Object> rows : new ArrayList<>(s.tables.values())) {
                for (Object row : new ArrayList<>(rows)) {
                    copyFields(row, row, true, seen);
                }
            }
            s.snapshot = null;
        }
        s.writeLock.unlock();
    }

    public void cancelTransaction() {
        Store s = writable();
        synchronized (s) {
            // Only the tables' row lists come back from the snapshot here. Values set on stored
            // objects during the transaction stay, unlike Realm, which rolls back every change.
            s.tables = s.snapshot;
            s.snapshot = null;
        }
        s.writeLock.unlock();
    }

    public boolean isInTransaction() {
        return store().writeLock.isHeldByCurrentThread();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        Store s = writable();
        synchronized (s) {
            Field key = primaryKey(clazz);
            if (key == null) {
                throw new IllegalStateException(clazz.getSimpleName() + " has no primary key defined.");
            }
            if (primaryKeyValue instanceof Number && (key.getType() == long.class || key.getType() == Long.class)) {
                primaryKeyValue = ((Number) primaryKeyValue).longValue();
            }
            if (find(clazz, primaryKeyValue) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
            E object = newInstance(clazz);
            set(key, object, primaryKeyValue);
            s.table(clazz).add(object);
            return object;
        }
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // A class without a primary key is simply added here, unlike Realm, which throws an
        // IllegalArgumentException for it.
        synchronized (writable()) {
            return copy(object, true, new IdentityHashMap<>());
        }
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        synchronized (writable()) {
            Map<Object, Object> seen = new IdentityHashMap<>();
            for (RealmModel object : objects) {
                copy(object, true, seen);
            }
        }
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        // An object that is not in the store is copied as well here, unlike Realm, which throws an
        // IllegalArgumentException for an unmanaged object.
        synchronized (store()) {
            return copy(realmObject, false, new IdentityHashMap<>());
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        synchronized (store()) {
            Map<Object, Object> seen = new IdentityHashMap<>();
            for (E object : realmObjects) {
                copies.add(copy(object, false, seen));
            }
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        Store s = writable();
        synchronized (s) {
            s.tables.remove(clazz);
        }
    }

    public void deleteAll() {
        Store s = writable();
        synchronized (s) {
            s.tables.clear();
        }
    }

    public void close() {
        closed = true;
    }

    static boolean isManaged(Object object) {
        Store s = current;
        if (s == null) {
            return false;
        }
        synchronized (s) {
            return s.contains(object);
        }
    }

    <E> List<E> rows(Class<E> clazz, Predicate<Object> filter, Comparator<Object> order) {
        List<E> rows = new ArrayList<>();
        Store s = store();
        synchronized (s) {
            for (Object row : s.table(clazz)) {
                if (filter.test(row)) {
                    rows.add(clazz.cast(row));
                }
            }
        }
        if (order != null) {
            rows.sort(order);
        }
        return rows;
    }

    void remove(Collection<?> rows) {
        Store s = writable();
        synchronized (s) {
            for (Object row : rows) {
                s.table(row.getClass()).removeIf(stored -> stored == row);
            }
        }
    }

    /** The value at a field path such as "mPhrendUser.mId"; null when a link on the way is null. */
    static Object value(Object row, String path) {
        for (String name : path.split("\\.")) {
            if (row == null) {
                return null;
            }
            row = get(field(row.getClass(), name), row);
        }
        return row;
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    /** Finds a field by the name queries use: the Java name, or "mX" for a field named "x". */
    private static Field field(Class<?> type, String name) {
        // Accepting "mX" for a field named "x" goes beyond Realm, which matches only the field's
        // own name.
        String bare = name.length() > 1 && name.charAt(0) == 'm' && Character.isUpperCase(name.charAt(1))
                ? Character.toLowerCase(name.charAt(1)) + name.substring(2) : null;
        for (Field f : FIELDS.get(type)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        for (Field f : FIELDS.get(type)) {
            if (f.getName().equals(bare)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + type.getSimpleName());
    }

    /**
     * Any thread may use an instance here, unlike Realm, which throws an IllegalStateException
     * when an instance is used off the thread that opened it.
     */
    private Store store() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        return store;
    }

    private Store writable() {
        Store s = store();
        if (!s.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        return s;
    }

    /**
     * Copies an object into the store (managed: a stored object with the same primary key is
     * updated in place, any other is added) or out of it (a detached deep copy).
     */
    @SuppressWarnings("unchecked")
    private <E> E copy(E object, boolean managed, Map<Object, Object> seen) {
        if (!(object instanceof RealmModel) || managed && store.contains(object)) {
            return object;
        }
        Object target = seen.get(object);
        if (target == null) {
            Field key = primaryKey(object.getClass());
            target = managed && key != null ? find(object.getClass(), get(key, object)) : null;
            if (target == null) {
                target = newInstance(object.getClass());
                if (managed) {
                    store.table(object.getClass()).add(target);
                }
            }
            seen.put(object, target);
            copyFields(object, target, managed, seen);
        }
        return (E) target;
    }

    @SuppressWarnings("unchecked")
    private void copyFields(Object from, Object to, boolean managed, Map<Object, Object> seen) {
        for (Field f : FIELDS.get(from.getClass())) {
            Object value = get(f, from);
            if (value instanceof RealmList) {
                List<Object> items = new ArrayList<>((List<Object>) value);
                Object old = get(f, to);
                RealmList<Object> list = managed && old instanceof RealmList ? (RealmList<Object>) old : new RealmList<>();
                list.clear();
                for (Object item : items) {
                    list.add(copy(item, managed, seen));
                }
                value = list;
            } else {
                value = copy(value, managed, seen);
            }
            set(f, to, value);
        }
    }

    private Object find(Class<?> clazz, Object primaryKeyValue) {
        Field key = primaryKey(clazz);
        for (Object row : store.table(clazz)) {
            if (Objects.equals(get(key, row), primaryKeyValue)) {
                return row;
            }
        }
        return null;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : FIELDS.get(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }

    private static Object get(Field f, Object row) {
        try {
            return f.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object row, Object value) {
        try {
            f.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The data of one configuration: rows per class, the schema and its version, the write lock. */
    static final class Store {
        final ReentrantLock writeLock = new ReentrantLock();
        final RealmSchema schema = new RealmSchema();
        long version;
        Map<Class<?>, List<Object>> tables = new HashMap<>();
        Map<Class<?>, List<Object>> snapshot;

        Store(long version) {
            this.version = version;
        }

        List<Object> table(Class<?> clazz) {
            return tables.computeIfAbsent(clazz, type -> new ArrayList<>());
        }

        boolean contains(Object object) {
            for (Object row : table(object.getClass())) {
                if (row == object) {
                    return true;
                }
            }
            return false;
        }
    }
}
