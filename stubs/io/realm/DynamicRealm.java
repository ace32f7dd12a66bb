// In-memory stand-in for Realm, whose native core can't run on the JVM.
// A store seen through its schema, as migrations see it.
package io.realm;

public class DynamicRealm {

    private final Realm.Store store;

    DynamicRealm(Realm.Store store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return store.schema;
    }
}
