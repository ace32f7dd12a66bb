/*
 * Pure accessor contract with no logic; implementers decide how the two string values are read and
 * stored.
 */
package io.realm;

/**
 * Accessors for the stored fields of WordEntry, one getter and one setter per field.
 */
public interface WordEntryRealmProxyInterface {
    String realmGet$mDescriptive();
    String realmGet$mWord();
    void realmSet$mDescriptive(String mDescriptive);
    void realmSet$mWord(String mWord);
}
