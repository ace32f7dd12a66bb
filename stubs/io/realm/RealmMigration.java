// In-memory stand-in for Realm, whose native core can't run on the JVM.
// The upgrade run when a store is opened with a newer schema version.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
