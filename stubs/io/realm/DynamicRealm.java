// In-memory stand-in for Realm, whose native core can't run on the JVM.
// A store seen through its schema, as migrations see it.
package io.realm;

public class DynamicRealm {

    private final Realm.Store store;

    DynamicRealm(Realm.Store store) {
        this.store = store;
    }

    /** Opens the store without migrating it; a new store starts at the configuration's version. */
    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(Realm.open(configuration, false));
    }

    public RealmSchema getSchema() {
        return store.schema;
    }
}
