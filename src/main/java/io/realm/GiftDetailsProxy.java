/*
 * Maps GiftDetails objects to a three-column table holding a string type and two nullable floats.
 * Managed instances read and write their row through proxyState and the column indexes in
 * GiftDetailsColumnInfo, both of which e2 takes from the BaseRealm.T context. The static methods
 * turn unmanaged objects, JSONObject input or JsonReader input into rows. They use an identity
 * cache so that an object seen twice maps to one row. createDetachedCopy copies a row's values
 * back into a plain GiftDetails.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import com.melnevia.chat.model.GiftDetails;

@SuppressWarnings("all")
public class GiftDetailsProxy extends GiftDetails
    implements RealmObjectProxy, GiftDetailsProxyInterface {

    /**
     * Holds the table column index for each of the three persisted properties; every getter,
     * setter and native insert in this class addresses columns only through these fields.
     */
    static final class GiftDetailsColumnInfo extends ColumnInfo {
        long typeIndex;
        long amountIndex;
        long commissionRateIndex;

        GiftDetailsColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 is the number of columns registered just below; adding a property means
            // raising it and adding another addColumnDetails call.
            super(3);
            // Indexes are looked up by the schema names mType, mAmount and mCommissionRate, so
            // these names must match the ones given in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GiftDetails");
            this.typeIndex = addColumnDetails("mType", "mType", objectSchemaInfo);
            this.amountIndex = addColumnDetails("mAmount", "mAmount", objectSchemaInfo);
            this.commissionRateIndex = addColumnDetails("mCommissionRate", "mCommissionRate", objectSchemaInfo);
        }

        /**
         * The base class copies its own state first, then copy(src, this) carries over the three
         * indexes; without that call they would stay at 0.
         */
        GiftDetailsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GiftDetailsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GiftDetailsColumnInfo src = (GiftDetailsColumnInfo) rawSrc;
            final GiftDetailsColumnInfo dst = (GiftDetailsColumnInfo) rawDst;
            dst.typeIndex = src.typeIndex;
            dst.amountIndex = src.amountIndex;
            dst.commissionRateIndex = src.commissionRateIndex;
        }
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "GiftDetails";
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both fields stay null until e2 runs, and all accessors dereference them, so using a proxy
     * before e2 has run throws NullPointerException.
     */
    private GiftDetailsColumnInfo columnInfo;
    private ProxyState<GiftDetails> proxyState;

    /**
     * The body dereferences proxyState, so the field must already be set when this runs; it has no
     * initializer, so a value assigned earlier in construction is not overwritten.
     */
    GiftDetailsProxy() {
        proxyState.p();
    }

    @Override
    @SuppressWarnings("cast")
    public void e2() {
        // The early return makes repeat calls no-ops, so the column info and state are set once
        // per instance and never replaced.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.T.get();
        // The cast requires the context to carry GiftDetailsColumnInfo; column info for another
        // class would throw ClassCastException.
        columnInfo = (GiftDetailsColumnInfo) context.c();
        proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String getType() {
        // Every getter in this class calls y() on the proxy's realm before touching the row, as
        // here.
        proxyState.f().y();
        return (java.lang.String) proxyState.g().I(columnInfo.typeIndex);
    }

    @Override
    public void setType(String value) {
        // Two write paths are chosen by proxyState.i(). On the first, a false d() makes the call a
        // silent no-op, and the write goes through the row's table with the key from M() instead
        // of through the row itself.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Null is written with r0 on this path and with i on the other; it is never passed on
            // as a string value.
            if (value == null) {
                row.c().r0(columnInfo.typeIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.typeIndex, row.M(), value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.typeIndex);
            } else {
                proxyState.g().a(columnInfo.typeIndex, (String) value);
            }
        }
    }

    @Override
    public Float getAmount() {
        proxyState.f().y();
        if (proxyState.g().g(columnInfo.amountIndex)) {
            return null;
        }
        // Reached only when g returned false for the column; the value from m is narrowed to float
        // and boxed into a Float.
        return (float) proxyState.g().m(columnInfo.amountIndex);
    }

    @Override
    public void setAmount(Float value) {
        // Follows the same two-path pattern as setType, but a non-null value goes through o0 on
        // this path and through b on the other.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // The null branch is tested first, so the (float) unboxing below never sees null;
            // reversing the order would throw NullPointerException.
            if (value == null) {
                row.c().r0(columnInfo.amountIndex, row.M(), true);
            } else {
                row.c().o0(columnInfo.amountIndex, row.M(), (float) value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.amountIndex);
            } else {
                proxyState.g().b(columnInfo.amountIndex, (float) value);
            }
        }
    }

    @Override
    public Float getCommissionRate() {
        // Same read pattern as getAmount, applied to commissionRateIndex.
        proxyState.f().y();
        if (proxyState.g().g(columnInfo.commissionRateIndex)) {
            return null;
        }
        return (float) proxyState.g().m(columnInfo.commissionRateIndex);
    }

    @Override
    public void setCommissionRate(Float value) {
        // Mirrors setAmount step for step, differing only in the column index.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.commissionRateIndex, row.M(), true);
            } else {
                row.c().o0(columnInfo.commissionRateIndex, row.M(), (float) value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.commissionRateIndex);
            } else {
                proxyState.g().b(columnInfo.commissionRateIndex, (float) value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> O0() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder gets the table name, false, 3 properties and 0; the three c calls below must
        // stay in step with that count and with the names GiftDetailsColumnInfo looks up.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("GiftDetails", false, 3, 0);
        // Only mType passes true as its fourth argument; both float columns pass false for all
        // three flags.
        builder.c("mType", RealmFieldType.STRING, false, true, false);
        RealmFieldType floatType = RealmFieldType.FLOAT;
        builder.c("mAmount", floatType, false, false, false);
        builder.c("mCommissionRate", floatType, false, false, false);
        return builder.e();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static GiftDetailsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GiftDetailsColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "GiftDetails";
    }

    public static GiftDetails createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The row object is obtained from realm before any key is read. A key absent from the JSON
        // leaves that field as created, and a JSON null sets it to null.
        final GiftDetails obj = realm.w2(GiftDetails.class, true, Collections.<String>emptyList());
        if (json.has("mType")) {
            if (json.isNull("mType")) {
                obj.setType(null);
            } else {
                obj.setType(json.getString("mType"));
            }
        }
        if (json.has("mAmount")) {
            if (json.isNull("mAmount")) {
                obj.setAmount(null);
            } else {
                // JSON numbers are read as double and narrowed to float, so only about seven
                // significant digits survive: 12.345678901 is stored as 12.345679.
                obj.setAmount((float) json.getDouble("mAmount"));
            }
        }
        if (json.has("mCommissionRate")) {
            if (json.isNull("mCommissionRate")) {
                obj.setCommissionRate(null);
            } else {
                obj.setCommissionRate((float) json.getDouble("mCommissionRate"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static GiftDetails createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // An unmanaged GiftDetails is filled first and handed to realm.G1 only after the whole
        // object has been read, so a parse error thrown midway returns before G1 is called.
        final GiftDetails obj = new GiftDetails();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setType(reader.nextString());
                } else {
                    // skipValue consumes the JSON null token; without it, the next nextName call
                    // would find a value instead of a name and throw.
                    reader.skipValue();
                    obj.setType(null);
                }
            } else if (name.equals("mAmount")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setAmount((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.setAmount(null);
                }
            } else if (name.equals("mCommissionRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setCommissionRate((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.setCommissionRate(null);
                }
            } else {
                // Unknown keys are skipped. A key repeated within the object overwrites the
                // earlier value, because the later assignment wins.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.G1(obj);
    }

    static GiftDetailsProxy createProxyInstance(BaseRealm realm, Row row) {
        // Order matters here. The context is given this realm, the row, the GiftDetails column
        // info, false and an empty list before the proxy is constructed, and a() is called on it
        // only afterwards.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        objectContext.g(realm, row,
                realm.Q0().i(GiftDetails.class),
                false, Collections.<String>emptyList());
        GiftDetailsProxy obj = new GiftDetailsProxy();
        objectContext.a();
        return obj;
    }

    @SuppressWarnings("cast")
    public static GiftDetails copyOrUpdate(Realm realm, GiftDetailsColumnInfo columnInfo, GiftDetails object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen and unmanaged objects skip these checks and go straight to the cache lookup. A
        // managed, non-frozen proxy is returned unchanged when its realm's P0() path equals this
        // realm's.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.O0().f() != null) {
                final BaseRealm otherRealm = proxy.O0().f();
                // Realms whose b fields differ are rejected before the path comparison, so such a
                // proxy throws even when the paths match.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.P0().equals(realm.P0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        // The cache maps source objects to proxies already created in this pass, so an object
        // reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GiftDetails) cachedRealmObject;
        }
        return insert(realm, columnInfo, object, update, cache, flags);
    }

    public static GiftDetails insert(Realm realm, GiftDetailsColumnInfo columnInfo, GiftDetails object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The check is repeated here because insert is public and can be called without going
        // through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GiftDetails) cachedRealmObject;
        }

        Table table = realm.k3(GiftDetails.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.a1(columnInfo.typeIndex, object.getType());
        builder.v0(columnInfo.amountIndex, object.getAmount());
        builder.v0(columnInfo.commissionRateIndex, object.getCommissionRate());

        // Create the underlying object and cache it
        GiftDetailsProxy realmObjectCopy = createProxyInstance(realm, builder.e1());
        // Caching right after the row is built lets later lookups for the same source object
        // return this proxy instead of adding a second row.
        cache.put(object, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object with native setters and returns its row key. A non-frozen proxy already
     * stored in a realm with the same path returns its existing key, and no row is added.
     */
    public static long insert(Realm realm, GiftDetails object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.O0().f() != null && proxy.O0().f().P0().equals(realm.P0())) {
                return proxy.O0().g().M();
            }
        }
        Table table = realm.k3(GiftDetails.class);
        long tableNativePtr = table.getNativePtr();
        GiftDetailsColumnInfo columnInfo = (GiftDetailsColumnInfo) realm.Q0().i(GiftDetails.class);
        long rowIndex = OsObject.createRow(table);
        // The key goes into the cache before the fields are written, so the caller's map already
        // holds it even if a later setter throws.
        cache.put(object, rowIndex);
        String realmGet$type = object.getType();
        // Only non-null values are written; a null property leaves the column as createRow left
        // it.
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        Float realmGet$amount = object.getAmount();
        if (realmGet$amount != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.amountIndex, rowIndex, realmGet$amount, false);
        }
        Float realmGet$commissionRate = object.getCommissionRate();
        if (realmGet$commissionRate != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.commissionRateIndex, rowIndex, realmGet$commissionRate, false);
        }
        return rowIndex;
    }

    /**
     * The table, its native pointer and the column info are looked up once before the loop and
     * reused for every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.k3(GiftDetails.class);
        long tableNativePtr = table.getNativePtr();
        GiftDetailsColumnInfo columnInfo = (GiftDetailsColumnInfo) realm.Q0().i(GiftDetails.class);
        GiftDetails object = null;
        while (objects.hasNext()) {
            object = (GiftDetails) objects.next();
            // Objects already in the cache are skipped, so the same object passed twice yields one
            // row: [a, b, a] creates two rows.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A proxy already stored in a realm with this path records its existing row key
                // instead of getting a new row.
                if (proxy.O0().f() != null && proxy.O0().f().P0().equals(realm.P0())) {
                    cache.put(object, proxy.O0().g().M());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$type = object.getType();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
            }
            Float realmGet$amount = object.getAmount();
            if (realmGet$amount != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.amountIndex, rowIndex, realmGet$amount, false);
            }
            Float realmGet$commissionRate = object.getCommissionRate();
            if (realmGet$commissionRate != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.commissionRateIndex, rowIndex, realmGet$commissionRate, false);
            }
        }
    }

    /**
     * Differs from insert only in writing nulls explicitly. Like insert, it matches no existing
     * row by value and creates a new row for every object not already in this realm.
     */
    public static long insertOrUpdate(Realm realm, GiftDetails object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.O0().f() != null && proxy.O0().f().P0().equals(realm.P0())) {
                return proxy.O0().g().M();
            }
        }
        Table table = realm.k3(GiftDetails.class);
        long tableNativePtr = table.getNativePtr();
        GiftDetailsColumnInfo columnInfo = (GiftDetailsColumnInfo) realm.Q0().i(GiftDetails.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$type = object.getType();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            // Null is stored with nativeSetNull rather than skipped, so every column is set
            // explicitly whichever value the object holds.
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        Float realmGet$amount = object.getAmount();
        if (realmGet$amount != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.amountIndex, rowIndex, realmGet$amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amountIndex, rowIndex, false);
        }
        Float realmGet$commissionRate = object.getCommissionRate();
        if (realmGet$commissionRate != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.commissionRateIndex, rowIndex, realmGet$commissionRate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commissionRateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same duplicate skipping and same-path key reuse as
     * the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.k3(GiftDetails.class);
        long tableNativePtr = table.getNativePtr();
        GiftDetailsColumnInfo columnInfo = (GiftDetailsColumnInfo) realm.Q0().i(GiftDetails.class);
        GiftDetails object = null;
        while (objects.hasNext()) {
            object = (GiftDetails) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.O0().f() != null && proxy.O0().f().P0().equals(realm.P0())) {
                    cache.put(object, proxy.O0().g().M());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$type = object.getType();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
            }
            Float realmGet$amount = object.getAmount();
            if (realmGet$amount != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.amountIndex, rowIndex, realmGet$amount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.amountIndex, rowIndex, false);
            }
            Float realmGet$commissionRate = object.getCommissionRate();
            if (realmGet$commissionRate != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.commissionRateIndex, rowIndex, realmGet$commissionRate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.commissionRateIndex, rowIndex, false);
            }
        }
    }

    public static GiftDetails createDetachedCopy(GiftDetails realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null beyond maxDepth: with maxDepth 0, depth 0 is copied and depth 1 returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GiftDetails unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GiftDetails();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // When currentDepth is not below the entry's a value, the cached copy is returned
            // untouched. Otherwise the same copy is reused, its a value is lowered and its fields
            // are copied again: cached at 3 and now at 1 recopies, while cached at 1 and now at 2
            // returns at once.
            if (currentDepth >= cachedObject.a) {
                return (GiftDetails) cachedObject.b;
            } else {
                unmanagedObject = (GiftDetails) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Fields are copied through the getters, so a managed source reads each column here.
        unmanagedObject.setType(realmObject.getType());
        unmanagedObject.setAmount(realmObject.getAmount());
        unmanagedObject.setCommissionRate(realmObject.getCommissionRate());
        return unmanagedObject;
    }

    @Override
    public boolean equals(Object o) {
        // Equality means the same row: same class, realm path, X0() result, version ID, table name
        // and row key. Two proxies holding equal field values in different rows are not equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GiftDetailsProxy aGiftDetails = (GiftDetailsProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aGiftDetails.proxyState.f();
        String path = realm.P0();
        String otherPath = otherRealm.P0();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.X0() != otherRealm.X0()) return false;
        // Comparing version IDs makes the same row read at two different versions compare unequal.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().c().M();
        String otherTableName = aGiftDetails.proxyState.g().c().M();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.g().M() != aGiftDetails.proxyState.g().M()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only the path, table name and row key, a subset of what equals compares, so equal
        // proxies always hash alike.
        String realmName = proxyState.f().P0();
        String tableName = proxyState.g().c().M();
        long rowIndex = proxyState.g().M();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: a key of 2^32 becomes (2^32 ^ 1) cast to int, which
        // is 1, while a key of 5 stays 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Checked first so that an invalid object prints a fixed string without any of its getters
        // being called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like GiftDetails =
        // proxy[{mType:gift},{mAmount:2.5},{mCommissionRate:null}]; each getter runs twice, once
        // for the null test and once to append its value.
        StringBuilder stringBuilder = new StringBuilder("GiftDetails = proxy[");
        stringBuilder.append("{mType:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mAmount:");
        stringBuilder.append(getAmount() != null ? (Object) getAmount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCommissionRate:");
        stringBuilder.append(getCommissionRate() != null ? (Object) getCommissionRate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
