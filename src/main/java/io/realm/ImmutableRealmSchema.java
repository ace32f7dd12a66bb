/*
 * A read-only RealmSchema built on a realm and column indices handed to the superclass. Lookups go
 * through e.R0() and wrap each table they find in an ImmutableRealmObjectSchema. e, f, s and u all
 * throw UnsupportedOperationException with one shared message. h walks the model classes reported
 * by e.L0().r() and resolves each of them through g, so both lookups follow the same rules.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Read-only schema: lookups work, every mutating method throws.
 */
class ImmutableRealmSchema extends RealmSchema {

    /**
     * Shared message for every mutating override; it points callers to the dynamic realm for a
     * schema they can change.
     */
    private static final String h = "This 'RealmSchema' is immutable. Please use 'DynamicRealm.getSchema() to get a mutable instance.";

    ImmutableRealmSchema(BaseRealm realm, io.realm.internal.b_2 columnIndices) {
        super(realm, columnIndices);
    }

    @Override
    public RealmObjectSchema e(String className) {
        throw new UnsupportedOperationException(h);
    }

    @Override
    public RealmObjectSchema f(String className, String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        throw new UnsupportedOperationException(h);
    }

    /**
     * Returns null instead of throwing when the realm has no table for the class. The check for
     * null or empty names runs before any table lookup.
     */
    @Override
    public RealmObjectSchema g(String className) {
        c(className, "Null or empty class names are not allowed");
        // hasTable and getTable take the name that Q produces, while j below still receives the
        // plain class name.
        final String internalName = Table.Q(className);
        if (!e.R0().hasTable(internalName)) {
            return null;
        }

        //noinspection ConstantConditions
        Table table = e.R0().getTable(internalName);
        return new ImmutableRealmObjectSchema(e, this, table, j(className));
    }

    /**
     * Builds one entry per model class, in insertion order. A class with no table adds a null
     * entry, because g returns null for it.
     */
    @Override
    public Set<RealmObjectSchema> h() {
        //noinspection ConstantConditions
        io.realm.internal.p schemaDelegate = e.L0().r();

        Set<Class<? extends RealmModel>> realmModelClasses = schemaDelegate.j();
        // The set is sized to the number of model classes. Because a LinkedHashSet drops
        // duplicates, several classes without tables leave a single null entry rather than one
        // each.
        Set<RealmObjectSchema> realmObjectSchemas = new LinkedHashSet<>(realmModelClasses.size());
        for (Class<? extends RealmModel> clazz : realmModelClasses) {
            String className = schemaDelegate.l(clazz);
            realmObjectSchemas.add(g(className));
        }

        return realmObjectSchemas;
    }

    @Override
    public void s(String className) {
        throw new UnsupportedOperationException(h);
    }

    @Override
    public RealmObjectSchema u(String oldClassName, String newClassName) {
        throw new UnsupportedOperationException(h);
    }
}
