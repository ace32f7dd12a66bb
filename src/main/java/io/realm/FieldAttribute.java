/*
 * Three attributes that schema calls accept as a varargs list, as in ImmutableRealmSchema.f.
 */
package io.realm;

/**
 * Field attributes for Realm model classes.
 */
public enum FieldAttribute {

    /**
     * Constants keep their declared order, so reordering them changes ordinal().
     */
    INDEXED,
    PRIMARY_KEY,
    REQUIRED,
}
