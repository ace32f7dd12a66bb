// In-memory stand-in for Realm, whose native core can't run on the JVM.
// The rows a query found, as they were when it ran.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public boolean deleteAllFromRealm() {
        realm.remove(rows);
        boolean deleted = !rows.isEmpty();
        rows.clear();
        return deleted;
    }
}
