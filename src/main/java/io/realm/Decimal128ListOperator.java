/*
 * Adapts a managed list so it takes only Decimal128 elements. d checks each candidate, and the
 * write overrides cast the value to Decimal128 before handing it to b. Null passes the check.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import javax.annotation.Nullable;

import org.bson.types.Decimal128;

final class Decimal128ListOperator extends ManagedListOperator<Decimal128> {
    Decimal128ListOperator(BaseRealm realm, OsList osList, Class<Decimal128> clazz) {
        super(realm, osList, clazz);
    }

    /**
     * Null returns without error; any other non-Decimal128 value throws IllegalArgumentException
     * naming its actual class, for example java.lang.Double.
     */
    @Override
    protected void d(@Nullable Object element) {
        if (element == null) {
            return;
        }
        if (!(element instanceof Decimal128)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "org.bson.types.Decimal128", element.getClass().getName()));
        }
    }

    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public Decimal128 i(int index) {
        return (Decimal128) b.w(index);
    }

    @Override
    public void m(int index, Object value) {
        // The values d lets through, null and Decimal128, are exactly the ones this cast accepts;
        // anything else throws ClassCastException here.
        b.A(index, (Decimal128) value);
    }

    @Override
    protected void u(int index, Object value) {
        b.T(index, (Decimal128) value);
    }

    @Override
    public void c(Object value) {
        b.d((Decimal128) value);
    }

    @Override
    public boolean h() {
        return false;
    }
}
