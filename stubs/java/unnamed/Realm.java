package unnamed;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm: keeps the app's objects themselves in memory for the life of the process, per
 * class, each under the value of its @PrimaryKey field (a new object with a stored key replaces the
 * old one in its place). Writes need a transaction. There are no native tables, so the members that
 * generated proxies use for rows (a(Class, ...), b, i) throw.
 */
public class Realm extends BaseRealm {
    private static final String NO_TABLES = "This store keeps objects, not table rows";
    private static final Map<Class<?>, Map<Object, RealmModel>> STORE = new HashMap<>();
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    /** Nothing to load: the store lives in memory. */
    public static void init(Context context) {
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public void beginTransaction() {
        d();
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    /** Stores each object, replacing a stored one with the same primary key. */
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(put(object, true));
        }
        return stored;
    }

    /** Stores a new object; its primary key must not be stored yet. */
    public <E extends RealmModel> E a(E object) {
        return put(object, false);
    }

    public <E extends RealmModel> Query<E> where(Class<E> clazz) {
        d();
        return new Query<>(clazz);
    }

    public <E extends RealmModel> E a(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException(NO_TABLES);
    }

    public Table b(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException(NO_TABLES);
    }

    public Schema i() {
        throw new UnsupportedOperationException(NO_TABLES);
    }

    private void checkWrite() {
        d();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private <E extends RealmModel> E put(E object, boolean update) {
        checkWrite();
        Object key = primaryKey(object);
        synchronized (STORE) {
            Map<Object, RealmModel> objects = STORE.get(object.getClass());
            if (objects == null) {
                STORE.put(object.getClass(), objects = new LinkedHashMap<>());
            }
            if (!update && objects.containsKey(key)) {
                Table.a(key);
            }
            objects.put(key, object);
        }
        return object;
    }

    private static Object primaryKey(RealmModel object) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    try {
                        field.setAccessible(true);
                        return field.get(object);
                    } catch (IllegalAccessException e) {
                        throw new RealmException(e.toString());
                    }
                }
            }
        }
        throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no @PrimaryKey field");
    }

    /** The column info of each stored class. */
    public interface Schema {
        ColumnInfoBase c(Class<? extends RealmModel> clazz);
    }

    public static final class Query<E extends RealmModel> {
        private final Class<E> clazz;

        Query(Class<E> clazz) {
            this.clazz = clazz;
        }

        /** The stored objects of the class, in the order their keys were first stored. */
        public RealmResults<E> findAll() {
            List<E> found = new ArrayList<>();
            synchronized (STORE) {
                Map<Object, RealmModel> objects = STORE.get(clazz);
                if (objects != null) {
                    for (RealmModel object : objects.values()) {
                        found.add(clazz.cast(object));
                    }
                }
            }
            return new RealmResults<>(found);
        }
    }
}
