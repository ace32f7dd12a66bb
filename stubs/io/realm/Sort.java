// In-memory stand-in for Realm, whose native core can't run on the JVM.
// Sort orders.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
