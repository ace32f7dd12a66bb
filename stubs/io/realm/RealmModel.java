// In-memory stand-in for Realm, whose native core can't run on the JVM.
// The marker of model classes.
package io.realm;

public interface RealmModel {
}
