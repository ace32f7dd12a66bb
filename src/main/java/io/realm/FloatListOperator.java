/*
 * Adapts the s base to Float elements while accepting any Number. d rejects only values that are
 * not Numbers, and c, m and u narrow the value with floatValue before handing it to b. Reads cast
 * b.w's result to Float, so the value stored is always a float, whichever Number type was written.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

/**
 * Extension class to {@link s}, implementing methods to deal with float elements.
 */
final class FloatListOperator extends s<Float> {

    /**
     * Keeps the argument order of the superclass constructor as it stands.
     */
    FloatListOperator(a_2 realm, OsList osList, Class<Float> clazz) {
        super(realm, osList, clazz);
    }

    /**
     * Example: a Long of 16777217 is stored as 1.6777216E7, because a float cannot hold every
     * integer above 2^24.
     */
    @Override
    public void c(Object object) {
        // Any Number is narrowed to float here, so a Double such as 0.1 is stored only to float
        // precision.
        b.f(((Number) object).floatValue());
    }

    // Only rejects values that are not numbers; null is accepted.
    @Override
    protected void d(@h.a.h_2 Object value) {
        // Null passes this check; only non-Number values are rejected.
        if (value == null) {
            return;
        }

        if (!(value instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.lang.Number", value.getClass().getName()));
        }
    }

    @Override
    public void m(int index, Object value) {
        // Narrows to float in the same way as c.
        b.C(index, ((Number) value).floatValue());
    }

    /**
     * A null value throws NullPointerException at floatValue in c, m and u, so null has to be
     * handled before these calls.
     */
    @Override
    protected void u(
            int index, Object value) {
        b.V(index, ((Number) value).floatValue());
    }

    @Override
    @h.a.h_2
    public Float i(int location) {
        return (Float) b.w(location);
    }

    @Override
    public boolean h() {
        return false;
    }

}
