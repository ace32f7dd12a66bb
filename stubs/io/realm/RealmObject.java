// In-memory stand-in for Realm, whose native core can't run on the JVM.
// The base of the models. It holds no fields, so Gson writes none.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public boolean isManaged() {
        return Realm.isManaged(this);
    }

    /** The in-memory store never invalidates an object: a deleted row just leaves its table. */
    public boolean isValid() {
        return true;
    }
}
