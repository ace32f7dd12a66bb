// In-memory stand-in for Realm, whose native core can't run on the JVM.
// A list field of a model; the store takes in the objects added to a stored object's list when the
// transaction commits.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
