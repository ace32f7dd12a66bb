// In-memory stand-in for Realm, whose native core can't run on the JVM.
// The error of a store file that can't be opened (an in-memory store always opens).
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
}
