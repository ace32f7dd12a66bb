/*
 * Restricts a managed list to ObjectId elements. d lets null and ObjectId values through and
 * throws for any other type. Each write and read casts the value to or from ObjectId around the
 * matching call on b, and h reports false.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import org.bson.types.ObjectId;

/** Operates on a managed RealmList of {@code ObjectId} values. */
final class ObjectIdListOperator extends ManagedListOperator<ObjectId> {

    /**
     * This constructor is for managed {@link ObjectId} list and should only be called by
     * internal methods.
     */
    ObjectIdListOperator(BaseRealm realm,
                   OsList osList,
                   Class<ObjectId> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public boolean h() {
        return false;
    }

    @Override
    protected void d(@h.a.h_2 Object object) {
        // Null and ObjectId values pass. Any other type throws with both class names in the
        // message.
        if (object == null) {
            return;
        }
        if (object instanceof ObjectId) {
            return;
        }
        throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                ObjectId.class.getName(), object.getClass().getName()));
    }

    @Override
    protected void u(int location, Object value) {
        // A null that passed d reaches b as null, since casting null to ObjectId is legal.
        b.Y(location, (ObjectId) value);
    }

    @Override
    public void c(Object value) {
        // A value of any other type throws ClassCastException at this cast, before b.k is reached.
        b.k((ObjectId) value);
    }

    @Override
    public void m(int location, Object value) {
        b.F(location, (ObjectId) value);
    }

    @h.a.h_2
    @Override
    public ObjectId i(int location) {
        // If b.w returns null, the cast passes it through, so a null element reads back as null.
        return (ObjectId) b.w(location);
    }
}
