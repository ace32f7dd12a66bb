// In-memory stand-in for Realm, whose native core can't run on the JVM.
// The attributes a migration gives a field.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
