/*
 * Adapts the generic s base to Date elements. c, m and u each cast their Object argument to Date
 * and pass it, with an index where one is given, to a method of the field b. i casts whatever b.w
 * returns. A non-Date that reaches those casts throws ClassCastException, not the named-class
 * error that d gives.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Date;
import java.util.Locale;

/**
 * List of Date values. The d() check accepts null or a Date, and any other type throws
 * IllegalArgumentException naming the expected and actual classes.
 */
final class DateListOperator extends s<Date> {
    DateListOperator(BaseRealm baseRealm, OsList osList, Class<Date> cls) {
        super(baseRealm, osList, cls);
    }

    @Override
    public void c(Object obj) {
        this.b.c((Date) obj);
    }

    @Override
    protected void d(@javax.annotation.Nullable Object obj) {
        // Null passes the check without error.
        if (obj != null) {
            if (obj instanceof Date) {
                return;
            }
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.util.Date", obj.getClass().getName()));
        }
    }

    @Override
    public boolean h() {
        // h always returns false, as FloatListOperator's h does.
        return false;
    }

    @Override
    @javax.annotation.Nullable
    public Date i(int i) {
        // A null from w passes the cast unchanged, which matches the nullable annotation.
        return (Date) this.b.w(i);
    }

    @Override
    public void m(int i, Object obj) {
        this.b.z(i, (Date) obj);
    }

    @Override
    protected void u(int i, Object obj) {
        this.b.S(i, (Date) obj);
    }
}
