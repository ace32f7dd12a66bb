/*
 * Adapts a managed list of Double so it takes any java.lang.Number. d rejects other types, and
 * each write override converts the value with doubleValue() before handing it to b.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import javax.annotation.Nullable;

final class DoubleListOperator extends ManagedListOperator<Double> {
    DoubleListOperator(BaseRealm realm, OsList osList, Class<Double> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    protected void d(@Nullable Object element) {
        if (element == null) {
            return;
        }
        // Any Number is accepted, not only Double: Integer 3 is stored as 3.0, and a Long above
        // 2^53 can lose precision, for example 2^53+1 becomes 2^53.
        if (!(element instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "java.lang.Number", element.getClass().getName()));
        }
    }

    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public Double i(int index) {
        return (Double) b.w(index);
    }

    @Override
    public void m(int index, Object value) {
        b.B(index, ((Number) value).doubleValue());
    }

    @Override
    protected void u(int index, Object value) {
        b.U(index, ((Number) value).doubleValue());
    }

    @Override
    public void c(Object value) {
        b.e(((Number) value).doubleValue());
    }

    @Override
    public boolean h() {
        return false;
    }
}
