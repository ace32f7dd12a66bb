// In-memory stand-in for Realm, whose native core can't run on the JVM.
// A query over one class's stored rows.
package io.realm;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private Predicate<Object> filter = row -> true;
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return and(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return and(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return and(fieldName, value, false);
    }

    @SuppressWarnings("unchecked")
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> ascending = Comparator.comparing(row -> (Comparable<Object>) Realm.value(row, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, realm.rows(clazz, filter, order));
    }

    public E findFirst() {
        List<E> rows = realm.rows(clazz, filter, order);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private RealmQuery<E> and(String fieldName, Object value, boolean equal) {
        Predicate<Object> before = filter;
        // An unknown field name fails only when a row is tested, so never on an empty table,
        // unlike Realm, which rejects it when the condition is added.
        filter = row -> before.test(row) && Realm.same(Realm.value(row, fieldName), value) == equal;
        return this;
    }
}
