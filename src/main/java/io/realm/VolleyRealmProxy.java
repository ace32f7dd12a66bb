/*
 * Maps MessageDebit objects to rows of the "Volley" table and back. The schema is built once by
 * p3, and VolleyColumnInfo resolves the three column keys from it. y3 fills the thread-local
 * context and then constructs a proxy, and e2 moves that context into the proxy's state e and
 * column keys d. Every getter and setter then goes through e and d to reach the row. j3 and i3
 * copy objects in through an OsObjectBuilder, o3 copies them back out as unmanaged objects, and q3
 * and r3 read JSON. u3, v3, w3 and x3 write rows directly with native setters and share a cache
 * that maps each object to its row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melnevia.chat.model.MessageDebit;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy for {@link MessageDebit}, stored in the "Volley" table.
 */
public class VolleyRealmProxy extends MessageDebit implements io.realm.internal.o, VolleyRealmProxyInterface {

    /**
     * Built once at class load; every other use of the table name "Volley" must match it.
     */
    private static final OsObjectSchemaInfo f = p3();
    /**
     * Column keys for this proxy, taken from the thread-local context in e2. Each accessor picks
     * its column from here: e, f or g.
     */
    private VolleyColumnInfo d;
    /**
     * Proxy state, null until e2 assigns it. Accessors, equals and hashCode dereference it without
     * a null check.
     */
    private C<MessageDebit> e;

    /**
     * Package-private; y3 calls it only after filling the thread-local context.
     */
    VolleyRealmProxy() {
        // Needs e set by e2 before this body runs, or this line throws NullPointerException.
        e.p();
    }

    /**
     * Always creates a new row; update is not read here.
     */
    public static MessageDebit i3(F realm, VolleyColumnInfo columnInfo, MessageDebit object, boolean update, Map<N, io.realm.internal.o> cache, Set<q> flags) {
        // A cache hit returns the proxy made earlier for this same object, so shared references
        // map to one row.
        io.realm.internal.o objectProxy = cache.get(object);
        if (objectProxy != null) {
            return (MessageDebit) objectProxy;
        }
        // The table is looked up by the model class, so its columns are the ones VolleyColumnInfo
        // resolved.
        Table table = realm.k3(MessageDebit.class);
        // Values are added to the builder keyed by columnInfo's column keys; y3 then receives the
        // row returned by builder.e1().
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // mId is boxed because the builder takes an object value.
        builder.I0(columnInfo.e, Long.valueOf(object.realmGet$mId()));
        // g2 may return null, and the builder receives that null as is; both Long columns go
        // through I0, and the string column goes through a1.
        builder.I0(columnInfo.f, object.g2());
        builder.a1(columnInfo.g, object.E2());
        // realmObject is a new managed proxy over the row just created, not the caller's object.
        VolleyRealmProxy realmObject = y3(realm, builder.e1());
        // The cache entry is added before returning so later references to the same object reuse
        // this proxy.
        cache.put(object, realmObject);
        return realmObject;
    }

    /**
     * A managed, non-frozen object from this same path is returned as is; anything else is copied
     * through i3.
     */
    public static MessageDebit j3(F realm, VolleyColumnInfo columnInfo, MessageDebit object, boolean update, Map<N, io.realm.internal.o> cache, Set<q> flags) {
        // A frozen object skips this block, so it is always copied, even when it shares this path.
        if (object instanceof io.realm.internal.o && !P.isFrozen(object)) {
            io.realm.internal.o objectProxy = (io.realm.internal.o) object;
            // When O0().f() returns null, there is no a_2 instance to compare, and the object
            // falls through to the cache check and a copy.
            if (objectProxy.O0().f() != null) {
                io.realm.a_2 otherRealm = objectProxy.O0().f();
                // When the b fields differ, the message treats the object as coming from another
                // thread and no copy is made.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.P0().equals(realm.P0())) {
                    return object;
                }
            }
        }
        io.realm.a_2.h_2 localContext = io.realm.a_2.T.get();
        // i3 repeats this cache lookup, so two calls for the same object within one cache still
        // produce one row.
        io.realm.internal.o cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MessageDebit) cachedRealmObject;
        }
        return i3(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Each call builds a new VolleyColumnInfo, resolving the three keys from schemaInfo again.
     */
    public static VolleyColumnInfo m3(OsSchemaInfo schemaInfo) {
        return new VolleyColumnInfo(schemaInfo);
    }

    /**
     * Makes an unmanaged copy; null comes back once currentDepth exceeds maxDepth, e.g. depth 2
     * with maxDepth 1.
     */
    public static MessageDebit o3(MessageDebit realmObject, int currentDepth, int maxDepth, Map<N, io.realm.internal.o.a_2<N>> cache) {
        // A null source returns null whatever the depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.o.a_2<N> cachedObject = cache.get(realmObject);
        MessageDebit unmanagedObject;
        // The first visit caches the new copy with its depth before any field is set.
        if (cachedObject == null) {
            unmanagedObject = new MessageDebit();
            cache.put(realmObject, new io.realm.internal.o.a_2<>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at this depth or shallower is reused. If it was first
            // reached deeper, its fields are filled again and the shallower depth is stored.
            if (currentDepth >= cachedObject.a) {
                return (MessageDebit) cachedObject.b;
            }
            // Example: first reached at depth 3, now at depth 1. Since 1 < 3, the cached copy is
            // reused, its depth becomes 1, and the fields below are written again.
            unmanagedObject = (MessageDebit) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // All three values are read through the source's own getters, so a managed source is read
        // from its row.
        unmanagedObject.realmSet$mId(realmObject.realmGet$mId());
        unmanagedObject.p0(realmObject.g2());
        unmanagedObject.m0(realmObject.E2());
        return unmanagedObject;
    }

    private static OsObjectSchemaInfo p3() {
        // Three properties and no computed ones; the 3 must match the count passed to super in
        // VolleyColumnInfo.
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("Volley", false, 3, 0);
        // This local is reused for both integer columns, mId and mChargeableMessageId.
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        // Only mId passes true as the last flag, matching the JSON readers that reject null only
        // for mId.
        builder.c("mId", realmFieldType, false, false, true);
        builder.c("mChargeableMessageId", realmFieldType, false, false, false);
        // The third column holds a string and passes false as the last flag, like
        // mChargeableMessageId.
        builder.c("mInitiatorDebited", RealmFieldType.STRING, false, false, false);
        // The result is what the static field f holds and what s3 returns.
        return builder.e();
    }

    /**
     * Keys missing from json leave the field at its default; update is not read.
     */
    public static MessageDebit q3(F realm, JSONObject json, boolean update) throws JSONException {
        // The object is created through realm.w2 before any key is read, and every value below is
        // written through the proxy's setters.
        MessageDebit obj = realm.w2(MessageDebit.class, true, Collections.emptyList());
        if (json.has("mId")) {
            if (json.isNull("mId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null.");
            } else {
                // mId is written only when the key is present and not null; an absent key leaves
                // it untouched.
                obj.realmSet$mId((long) json.getLong("mId"));
            }
        }
        if (json.has("mChargeableMessageId")) {
            if (json.isNull("mChargeableMessageId")) {
                obj.p0(null);
            } else {
                // A present, non-null value is boxed for p0, which takes a Long so that it can
                // also accept null.
                obj.p0(Long.valueOf(json.getLong("mChargeableMessageId")));
            }
        }
        if (json.has("mInitiatorDebited")) {
            if (json.isNull("mInitiatorDebited")) {
                obj.m0(null);
            } else {
                obj.m0(json.getString("mInitiatorDebited"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static MessageDebit r3(F realm, JsonReader reader) throws IOException {
        // Built unmanaged, so if the read throws partway through, nothing has yet been passed to
        // realm.G1.
        MessageDebit obj = new MessageDebit();
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched exactly, so a key differing only in case falls to the skip branch.
            String name = reader.nextName();
            if (name.equals("mId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before throwing so the reader is not left sitting on
                    // it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null.");
                } else {
                    obj.realmSet$mId((long) reader.nextLong());
                }
            } else if (name.equals("mChargeableMessageId")) {
                // An explicit JSON null stores null here, unlike mId, which throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.p0(null);
                } else {
                    obj.p0(Long.valueOf(reader.nextLong()));
                }
            } else if (name.equals("mInitiatorDebited")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.m0(null);
                } else {
                    obj.m0(reader.nextString());
                }
            } else {
                // Unknown names are skipped, so extra keys never fail the read.
                reader.skipValue();
            }
        }
        // Consumes the closing brace once hasNext is false, leaving the reader after this object.
        reader.endObject();
        // Only the fully populated object goes to realm.G1, and its result is returned instead of
        // obj.
        return realm.G1(obj);
    }

    /**
     * Always the same instance, built once in the static initializer.
     */
    public static OsObjectSchemaInfo s3() {
        return f;
    }

    /**
     * If a value is null, its column is left as the new row has it; w3 writes an explicit null
     * there.
     */
    public static long u3(F realm, MessageDebit object, Map<N, Long> cache) {
        if (object instanceof io.realm.internal.o && !P.isFrozen(object)) {
            io.realm.internal.o realmObjectProxy = (io.realm.internal.o) object;
            // Objects are matched by path P0, the same test j3 uses to return an object unchanged.
            if (realmObjectProxy.O0().f() != null && realmObjectProxy.O0().f().P0().equals(realm.P0())) {
                // An object already managed by this path returns its existing row index and writes
                // nothing.
                return realmObjectProxy.O0().g().M();
            }
        }
        Table table = realm.k3(MessageDebit.class);
        long tableNativePtr = table.getNativePtr();
        VolleyColumnInfo columnInfo = (VolleyColumnInfo) realm.Q0().i(MessageDebit.class);
        // The row is created before any value is set, so a column that is skipped below keeps
        // whatever the new row starts with.
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before the fields are written.
        cache.put(object, Long.valueOf(rowIndex));
        // mId is a primitive long and is always written; the two nullable values are checked
        // first.
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$mId(), false);
        Number chargeableMessageId = object.g2();
        if (chargeableMessageId != null) {
            // g2 returns a Long, and longValue unboxes it for the native setter.
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, chargeableMessageId.longValue(), false);
        }
        String initiatorDebited = object.E2();
        if (initiatorDebited != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, initiatorDebited, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of u3. The table, native pointer and column info are fetched once, outside the
     * loop.
     */
    public static void v3(F realm, Iterator<? extends N> it, Map<N, Long> cache) {
        Table table = realm.k3(MessageDebit.class);
        long tableNativePtr = table.getNativePtr();
        VolleyColumnInfo columnInfo = (VolleyColumnInfo) realm.Q0().i(MessageDebit.class);
        while (it.hasNext()) {
            MessageDebit object = (MessageDebit) it.next();
            // Objects already in the cache are skipped, so a duplicate in the iterator is written
            // only once.
            if (!cache.containsKey(object)) {
                // Frozen objects, or objects from another path, fall through and get a new row.
                if (object instanceof io.realm.internal.o) {
                    if (!P.isFrozen(object)) {
                        io.realm.internal.o realmObjectProxy = (io.realm.internal.o) object;
                        if (realmObjectProxy.O0().f() != null && realmObjectProxy.O0().f().P0().equals(realm.P0())) {
                            // The existing row index is recorded without writing anything, so
                            // later lookups in the cache resolve to that row.
                            cache.put(object, Long.valueOf(realmObjectProxy.O0().g().M()));
                            continue;
                        }
                    }
                }
                // From here on, each object gets the same writes as in u3, with nulls left
                // unwritten.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, Long.valueOf(rowIndex));
                Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$mId(), false);
                Number chargeableMessageId = object.g2();
                if (chargeableMessageId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, chargeableMessageId.longValue(), false);
                }
                String initiatorDebited = object.E2();
                if (initiatorDebited != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, initiatorDebited, false);
                }
            }
        }
    }

    /**
     * Same as u3, except that null values are written as explicit nulls.
     */
    public static long w3(F realm, MessageDebit object, Map<N, Long> cache) {
        if (object instanceof io.realm.internal.o && !P.isFrozen(object)) {
            io.realm.internal.o realmObjectProxy = (io.realm.internal.o) object;
            if (realmObjectProxy.O0().f() != null && realmObjectProxy.O0().f().P0().equals(realm.P0())) {
                return realmObjectProxy.O0().g().M();
            }
        }
        Table table = realm.k3(MessageDebit.class);
        long tableNativePtr = table.getNativePtr();
        VolleyColumnInfo columnInfo = (VolleyColumnInfo) realm.Q0().i(MessageDebit.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, Long.valueOf(rowIndex));
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$mId(), false);
        Number chargeableMessageId = object.g2();
        if (chargeableMessageId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, chargeableMessageId.longValue(), false);
        } else {
            // Writes null explicitly instead of leaving the column as the new row has it.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String initiatorDebited = object.E2();
        if (initiatorDebited != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, initiatorDebited, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of w3, with the same skip rules as v3 and explicit nulls written for absent
     * values.
     */
    public static void x3(F realm, Iterator<? extends N> it, Map<N, Long> cache) {
        Table table = realm.k3(MessageDebit.class);
        long tableNativePtr = table.getNativePtr();
        VolleyColumnInfo columnInfo = (VolleyColumnInfo) realm.Q0().i(MessageDebit.class);
        while (it.hasNext()) {
            MessageDebit object = (MessageDebit) it.next();
            if (!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.o) {
                    if (!P.isFrozen(object)) {
                        io.realm.internal.o realmObjectProxy = (io.realm.internal.o) object;
                        if (realmObjectProxy.O0().f() != null && realmObjectProxy.O0().f().P0().equals(realm.P0())) {
                            cache.put(object, Long.valueOf(realmObjectProxy.O0().g().M()));
                            continue;
                        }
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, Long.valueOf(rowIndex));
                Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$mId(), false);
                Number chargeableMessageId = object.g2();
                if (chargeableMessageId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, chargeableMessageId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String initiatorDebited = object.E2();
                if (initiatorDebited != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, initiatorDebited, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
            }
        }
    }

    /**
     * The order matters. The constructor reads its state from the thread-local context, so g must
     * run before new VolleyRealmProxy() and a only after it.
     */
    static VolleyRealmProxy y3(io.realm.a_2 baseRealm, io.realm.internal.q row) {
        io.realm.a_2.h_2 realmObjectContext = io.realm.a_2.T.get();
        // Passes baseRealm, the row, MessageDebit's column info, false and an empty list; e2 later
        // reads these back through c, e, f, b and d.
        realmObjectContext.g(baseRealm, row, baseRealm.Q0().i(MessageDebit.class), false, Collections.emptyList());
        VolleyRealmProxy obj = new VolleyRealmProxy();
        realmObjectContext.a();
        return obj;
    }

    @Override
    public String E2() {
        // Every getter calls e.f().y() before touching the row.
        e.f().y();
        return this.e.g().I(this.d.g);
    }

    @Override
    public C<?> O0() {
        return this.e;
    }

    @Override
    public void e2() {
        if (this.e == null) {
            io.realm.a_2.h_2 realmObjectContext = io.realm.a_2.T.get();
            // The column info is taken from the context, so d matches the realm that y3 passed to
            // g.
            this.d = (VolleyColumnInfo) realmObjectContext.c();
            C<MessageDebit> proxyState = new C<>(this);
            this.e = proxyState;
            proxyState.r(realmObjectContext.e());
            this.e.s(realmObjectContext.f());
            this.e.o(realmObjectContext.b());
            this.e.q(realmObjectContext.d());
        }
    }

    /**
     * Equal only for the same row in the same table, path, X0 value and version. The same row seen
     * at two versions is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VolleyRealmProxy aVolley = (VolleyRealmProxy) o;
        io.realm.a_2 realm = this.e.f();
        io.realm.a_2 otherRealm = aVolley.e.f();
        String path = realm.P0();
        String otherPath = otherRealm.P0();
        // Two null paths count as equal here.
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        // The X0 values are compared with !=, so they must be identical, not just equal.
        if (realm.X0() != otherRealm.X0()) {
            return false;
        }
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }
        String tableName = this.e.g().c().M();
        String otherTableName = aVolley.e.g().c().M();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        // Same table, path and version, so the row index alone decides the result.
        if (this.e.g().M() != aVolley.e.g().M()) {
            return false;
        }
        return true;
    }

    @Override
    public Long g2() {
        e.f().y();
        // When g(d.f) is true, null is returned; otherwise the value is read with A and boxed.
        if (this.e.g().g(this.d.f)) {
            return null;
        }
        return Long.valueOf(this.e.g().A(this.d.f));
    }

    /**
     * Uses path, table name and row index but not the version, so objects that are equal always
     * hash alike.
     */
    @Override
    public int hashCode() {
        // Reads the same three values that equals compares last, so objects that are equal get the
        // same hash.
        String realmName = this.e.f().P0();
        String tableName = this.e.g().c().M();
        long index = this.e.g().M();
        int realmNameHash = 0;
        if (realmName != null) {
            realmNameHash = realmName.hashCode();
        }
        // The row index is folded to an int by XOR of its high and low halves. For example, index
        // 5 gives 5.
        return (((((((17 * 31) + realmNameHash) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (index ^ (index >>> 32)))));
    }

    @Override
    public void m0(String value) {
        // When e.i() is true, the value is written only if e.d() holds; otherwise the call does
        // nothing.
        if (!this.e.i()) {
            this.e.f().y();
            if (value == null) {
                // A null value goes through i, the same call p0 uses for a null Long.
                this.e.g().i(this.d.g);
            } else {
                this.e.g().a(this.d.g, value);
            }
        } else if (this.e.d()) {
            io.realm.internal.q row = this.e.g();
            if (value == null) {
                // A null value goes through r0; a non-null one goes through t0.
                row.c().r0(this.d.g, row.M(), true);
            } else {
                row.c().t0(this.d.g, row.M(), value, true);
            }
        }
    }

    @Override
    public void p0(Long value) {
        if (!this.e.i()) {
            this.e.f().y();
            if (value == null) {
                this.e.g().i(this.d.f);
            } else {
                this.e.g().f(this.d.f, value.longValue());
            }
        } else if (this.e.d()) {
            io.realm.internal.q row = this.e.g();
            if (value == null) {
                row.c().r0(this.d.f, row.M(), true);
            } else {
                row.c().q0(this.d.f, row.M(), value.longValue(), true);
            }
        }
    }

    @Override
    public long realmGet$mId() {
        e.f().y();
        return this.e.g().A(this.d.e);
    }

    @Override
    public void realmSet$mId(long value) {
        if (!this.e.i()) {
            this.e.f().y();
            this.e.g().f(this.d.e, value);
        } else if (this.e.d()) {
            io.realm.internal.q row = this.e.g();
            row.c().q0(this.d.e, row.M(), value, true);
        }
    }

    @Override
    public String toString() {
        Object name;
        // Checked first, so an invalid object is never read.
        if (!P.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Volley = proxy[");
        stringBuilder.append("{mId:");
        stringBuilder.append(realmGet$mId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mChargeableMessageId:");
        // g2 is read twice here, once for the test and once for the value.
        if (g2() != null) {
            name = g2();
        } else {
            name = "null";
        }
        stringBuilder.append(name);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mInitiatorDebited:");
        // E2 is also read twice: once for the test and once for the value.
        stringBuilder.append(E2() != null ? E2() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the same name p3 gives the schema and ClassNameHelper.a holds; all three must stay
     * equal.
     */
    public static String t3() {
        return "Volley";
    }

    public static final class ClassNameHelper {
        /**
         * Compile-time constant, so it can be used where a constant expression is required.
         */
        public static final String a = "Volley";
    }

    /**
     * Column keys: e is mId, f is mChargeableMessageId, g is mInitiatorDebited. A new column needs
     * a field here, a line in the constructor, a copy in d, and a higher count in super.
     */
    static final class VolleyColumnInfo extends io.realm.internal.c_2 {
        /**
         * Not final, because d overwrites these fields on a copy after the super constructor has
         * run.
         */
        long f;
        long e;
        long g;

        VolleyColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            // Each key is resolved by b from the "Volley" object schema, with the property name
            // passed twice.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Volley");
            this.e = b("mId", "mId", objectSchemaInfo);
            this.f = b("mChargeableMessageId", "mChargeableMessageId", objectSchemaInfo);
            this.g = b("mInitiatorDebited", "mInitiatorDebited", objectSchemaInfo);
        }

        @Override
        protected final io.realm.internal.c_2 c(boolean mutable) {
            return new VolleyColumnInfo(this, mutable);
        }

        @Override
        protected final void d(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
            // All three keys must be copied, or the copy made through c keeps stale column keys.
            VolleyColumnInfo src = (VolleyColumnInfo) rawSrc;
            VolleyColumnInfo dst = (VolleyColumnInfo) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }

        VolleyColumnInfo(io.realm.internal.c_2 src, boolean mutable) {
            // super runs first, and then d copies the keys from src into this.
            super(src, mutable);
            d(src, this);
        }
    }
}
