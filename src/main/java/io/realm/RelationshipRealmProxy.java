/*
 * Maps the Relationship model onto rows of the "Milestone" table, which has two INTEGER columns
 * (mId, mUserId) and one BOOLEAN column (mWellEstablished). p3 builds the table schema once and s3
 * hands it out, while RelationshipColumnInfo holds the column keys that every read and write uses.
 * A proxy instance gets its column info and ProxyState from the current thread's object context in
 * e2, so y3 fills that context before it builds a proxy. Static helpers create objects from JSON
 * (q3, r3), write rows straight to the table (u3 to x3), copy objects into a Realm (j3, i3) and
 * copy them back out (o3). equals and hashCode identify a proxy by its Realm name, table name and
 * row value rather than by field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import com.melnevia.chat.model.Relationship;

/**
 * Realm proxy for objects stored in the "Milestone" table.
 */
public class RelationshipRealmProxy extends Relationship implements
        io.realm.internal.RealmObjectProxy, RelationshipRealmProxyInterface {

    /**
     * Holds the column keys of the three Milestone columns; super(3) must match the number of keys
     * looked up here.
     */
    static final class RelationshipColumnInfo extends io.realm.ColumnInfo {
        /**
         * Column key for mId. It is set by the schema constructor, copied by d, and read by the
         * mId getter and setter and by every insert helper.
         */
        long e;
        /**
         * Column key for mUserId, filled and copied the same way as e.
         */
        long f;
        /**
         * Column key for mWellEstablished; this is the only key whose column holds a boolean, so
         * its users take the boolean calls instead of the long ones.
         */
        long g;

        /**
         * Reached through m3, which builds a fresh instance for each OsSchemaInfo it is given;
         * nothing here caches the result.
         */
        RelationshipColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            // Keys are found by column name, so these names must match those registered in p3.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Milestone");
            this.e = b("mId", "mId", objectSchemaInfo);
            this.f = b("mUserId", "mUserId", objectSchemaInfo);
            this.g = b("mWellEstablished", "mWellEstablished", objectSchemaInfo);
        }

        /**
         * Copy constructor; d copies every key, so a new column needs a line both here and in d.
         */
        RelationshipColumnInfo(io.realm.ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Runs after super has taken src, and copies e, f and g from src into this new
            // instance with the same d that the copy path uses.
            d(src, this);
        }

        @Override
        protected final io.realm.ColumnInfo c(boolean mutable) {
            // Goes through the copy constructor, so the copy carries all three keys by way of d
            // and gets the mutable flag it is given.
            return new RelationshipColumnInfo(this, mutable);
        }

        @Override
        protected final void d(io.realm.ColumnInfo rawSrc, io.realm.ColumnInfo rawDst) {
            // Both casts throw ClassCastException when either argument is a ColumnInfo of another
            // model, so d only pairs RelationshipColumnInfo instances.
            final RelationshipColumnInfo src = (RelationshipColumnInfo) rawSrc;
            final RelationshipColumnInfo dst = (RelationshipColumnInfo) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }

    /**
     * Built once when the class loads and shared by every instance through s3.
     */
    private static final OsObjectSchemaInfo f = p3();

    @SuppressWarnings("unused")
    private static OsObjectSchemaInfo p3() {
        // Three properties and no computed ones, matching the three builder.c calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Milestone", false, 3, 0);
        // The INTEGER and BOOLEAN types chosen here decide which calls the accessors use: the long
        // calls for the first two columns and the boolean calls for the third.
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        // Each column is registered under the same name RelationshipColumnInfo reads back, so a rename must change
        // both places.
        builder.c("mId", realmFieldType, false, false, true);
        RealmFieldType realmFieldType1 = RealmFieldType.INTEGER;
        builder.c("mUserId", realmFieldType1, false, false, true);
        // mWellEstablished is the single BOOLEAN column, which is why its getter reads with z and
        // its setter writes with j0 or r rather than A, q0 or f.
        RealmFieldType realmFieldType2 = RealmFieldType.BOOLEAN;
        builder.c("mWellEstablished", realmFieldType2, false, false, true);
        // The built schema is kept in the static f, and s3 returns that same object on every call.
        return builder.e();
    }

    /**
     * Stays null until e2 runs; each accessor casts it and reads one of e, f or g to reach its
     * column.
     */
    private RelationshipColumnInfo d;
    /**
     * Also null until e2 runs. The null check at the top of e2 relies on this, so a ProxyState is
     * built for an instance only once.
     */
    private ProxyState<Relationship> e;

    RelationshipRealmProxy() { ((ProxyState) e).p(); }
    /**
     * Copies the column info and four values out of the context from BaseRealm.T into a new
     * ProxyState; because of the early return, only the first call has any effect, so the context
     * must already be filled when that call happens.
     */
    @Override
    public void e2() { if (e != null) { return; } final BaseRealm.RealmObjectContext context = BaseRealm.T.get(); this.d = (RelationshipColumnInfo) context.c();
        this.e = new ProxyState<Relationship>(this); e.r(context.e()); e.s(context.f()); e.o(context.b()); e.q(context.d()); }

    /**
     * u3, v3, w3, x3 and j3 call this to find the owning Realm (through f()) and the row (through
     * g()) of an object that is already a proxy.
     */
    @Override
    public ProxyState<?> O0() { return ((ProxyState) e); }
    /**
     * Every getter calls y() on the Realm from f() before it reads from the row given by g(), and
     * the call order is the same for all three fields.
     */
    @Override
    public long realmGet$mId(){ ((ProxyState) e).f().y(); return ((ProxyState) e).g().A(((RelationshipColumnInfo) d).e); }
    /**
     * When i() holds and d() does not, the write is dropped without any error; otherwise it goes
     * straight to the row.
     */
    @Override
    public void realmSet$mId(long mId){ if (((ProxyState) e).i()) { if (!((ProxyState) e).d()) { return; } final io.realm.internal.Row row = ((ProxyState) e).g(); row.c().q0(((RelationshipColumnInfo) d).e, row.M(), mId, true); } else { ((ProxyState) e).f().y(); ((ProxyState) e).g().f(((RelationshipColumnInfo) d).e, mId); } }
    /**
     * Follows the same steps as realmGet$mId, with key f in place of e.
     */
    @Override
    public long realmGet$mUserId(){ ((ProxyState) e).f().y(); return ((ProxyState) e).g().A(((RelationshipColumnInfo) d).f); }
    /**
     * Follows the same branches as realmSet$mId: in the i() branch it writes through the row's
     * table with q0 under key f, and otherwise it calls y() and then writes to the row.
     */
    @Override
    public void realmSet$mUserId(long mUserId){ if (((ProxyState) e).i()) { if (!((ProxyState) e).d()) { return; } final io.realm.internal.Row row = ((ProxyState) e).g(); row.c().q0(((RelationshipColumnInfo) d).f, row.M(), mUserId, true); } else { ((ProxyState) e).f().y(); ((ProxyState) e).g().f(((RelationshipColumnInfo) d).f, mUserId); } }
    /**
     * Same order as the long getters, but it reads with z because the column is BOOLEAN.
     */
    @Override
    public boolean realmGet$mWellEstablished(){ ((ProxyState) e).f().y(); return ((ProxyState) e).g().z(((RelationshipColumnInfo) d).g); }
    /**
     * Has the branch structure of realmSet$mId, but writes the boolean with j0 in the i() branch
     * and with r in the direct branch.
     */
    @Override
    public void realmSet$mWellEstablished(boolean mWellEstablished){ if (((ProxyState) e).i()) { if (!((ProxyState) e).d()) { return; } final io.realm.internal.Row row = ((ProxyState) e).g(); row.c().j0(((RelationshipColumnInfo) d).g, row.M(), mWellEstablished, true); } else { ((ProxyState) e).f().y(); ((ProxyState) e).g().r(((RelationshipColumnInfo) d).g, mWellEstablished); } }

    /**
     * Gives callers the single schema built by p3, so each call returns the same instance and no
     * new one is made.
     */
    public static OsObjectSchemaInfo s3() { return f; }
    /**
     * A new RelationshipColumnInfo is built on every call; a caller that wants to reuse the keys
     * has to keep the result itself.
     */
    public static RelationshipColumnInfo m3(OsSchemaInfo schemaInfo) { return new RelationshipColumnInfo(schemaInfo); }
    /**
     * The returned name has to match the name registered in p3 and ClassNameHelper.a, since all
     * three refer to the same table.
     */
    public static String t3() { return "Milestone"; }

    public static final class ClassNameHelper {
        /**
         * Holds the same table name as t3 as a compile-time constant.
         */
        public static final String a = "Milestone";
    }

    /**
     * Only keys present in the JSON are applied; absent keys leave the new object's values as they
     * are. A present key holding null throws, since all three fields are primitives.
     */
    public static Relationship q3(Realm realm, JSONObject json, boolean update) throws JSONException{ final List<String> excludeFields = Collections.<String> emptyList(); Relationship obj = realm.w2(Relationship.class, true, excludeFields); if (json.has("mId")) { if (json.isNull("mId")) { throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null."); } else { ((RelationshipRealmProxyInterface) obj).realmSet$mId((long) json.getLong("mId")); } } if (json.has("mUserId")) { if (json.isNull("mUserId")) { throw new IllegalArgumentException("Trying to set non-nullable field 'mUserId' to null."); } else { ((RelationshipRealmProxyInterface) obj).realmSet$mUserId((long) json.getLong("mUserId")); } } if (json.has("mWellEstablished")) { if (json.isNull("mWellEstablished")) { throw new IllegalArgumentException("Trying to set non-nullable field 'mWellEstablished' to null."); } else { ((RelationshipRealmProxyInterface) obj).realmSet$mWellEstablished((boolean) json.getBoolean("mWellEstablished")); } } return obj; }

    /**
     * android.util.JsonReader first appeared at API level 11, which is the level this annotation
     * marks for the method.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Relationship r3(Realm realm, JsonReader reader) throws IOException{
        // Builds an unmanaged object first and hands it to G1 only after the whole object is read.
        // Unknown keys are skipped. A null value throws before endObject, leaving the reader
        // inside the object.
        final Relationship obj = new Relationship(); reader.beginObject(); while (reader.hasNext()) { final String name = reader.nextName(); if (name.equals("mId")) { if (reader.peek() == JsonToken.NULL) { reader.skipValue(); throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null."); } else { ((RelationshipRealmProxyInterface) obj).realmSet$mId((long) reader.nextLong()); } } else if (name.equals("mUserId")) { if (reader.peek() == JsonToken.NULL) { reader.skipValue(); throw new IllegalArgumentException("Trying to set non-nullable field 'mUserId' to null."); } else { ((RelationshipRealmProxyInterface) obj).realmSet$mUserId((long) reader.nextLong()); } } else if (name.equals("mWellEstablished")) { if (reader.peek() == JsonToken.NULL) { reader.skipValue(); throw new IllegalArgumentException("Trying to set non-nullable field 'mWellEstablished' to null."); } else { ((RelationshipRealmProxyInterface) obj).realmSet$mWellEstablished((boolean) reader.nextBoolean()); } } else { reader.skipValue(); } } reader.endObject(); return realm.G1(obj); }

    /**
     * A live proxy from a Realm with the same P0() name already has a row, so its existing value
     * is returned and nothing is written. Any other object gets a new row holding all three
     * fields, and the cache maps it to that row.
     */
    public static long u3(Realm realm, Relationship object, Map<RealmModel, Long> cache) { if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) { io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy)object; BaseRealm rlmObjRealm = realmObjectProxy.O0().f(); if (rlmObjRealm != null && rlmObjRealm.P0().equals(realm.P0())) { return realmObjectProxy.O0().g().M(); } } Table table = realm.k3(Relationship.class); long tableNativePtr = table.getNativePtr(); RelationshipColumnInfo columnInfo = (RelationshipColumnInfo) realm.Q0().i(Relationship.class); long rowIndex = OsObject.createRow(table); cache.put(object, rowIndex); Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, ((RelationshipRealmProxyInterface)object).realmGet$mId(), false); Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((RelationshipRealmProxyInterface)object).realmGet$mUserId(), false); Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, ((RelationshipRealmProxyInterface)object).realmGet$mWellEstablished(), false); return rowIndex; }
    /**
     * Objects already in the cache are skipped, so an object repeated in the iterator yields a
     * single row. Every element is cast to Relationship, so any other model type throws
     * ClassCastException.
     */
    public static void v3(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { Table table = realm.k3(Relationship.class); long tableNativePtr = table.getNativePtr(); RelationshipColumnInfo columnInfo = (RelationshipColumnInfo) realm.Q0().i(Relationship.class); RealmModel object = null; while (objects.hasNext()) { object = (Relationship) objects.next(); if(!cache.containsKey(object)) { if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) { io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy)object; BaseRealm rlmObjRealm = realmObjectProxy.O0().f(); if (rlmObjRealm != null && rlmObjRealm.P0().equals(realm.P0())) { cache.put(object, Long.valueOf(realmObjectProxy.O0().g().M())); continue; } } long rowIndex = OsObject.createRow(table); cache.put(object, rowIndex); Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, ((RelationshipRealmProxyInterface)object).realmGet$mId(), false); Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((RelationshipRealmProxyInterface)object).realmGet$mUserId(), false); Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, ((RelationshipRealmProxyInterface)object).realmGet$mWellEstablished(), false); } } }
    /**
     * Runs the same steps as u3. For example, given an unmanaged Relationship with mId 5, mUserId
     * 9 and mWellEstablished true, it creates one row, maps the object to that row in the cache,
     * writes 5, 9 and true under keys e, f and g, and returns the row value.
     */
    public static long w3(Realm realm, Relationship object, Map<RealmModel, Long> cache) { if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) { io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy)object; BaseRealm rlmObjRealm = realmObjectProxy.O0().f(); if (rlmObjRealm != null && rlmObjRealm.P0().equals(realm.P0())) { return realmObjectProxy.O0().g().M(); } } Table table = realm.k3(Relationship.class); long tableNativePtr = table.getNativePtr(); RelationshipColumnInfo columnInfo = (RelationshipColumnInfo) realm.Q0().i(Relationship.class); long rowIndex = OsObject.createRow(table); cache.put(object, rowIndex); Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, ((RelationshipRealmProxyInterface)object).realmGet$mId(), false); Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((RelationshipRealmProxyInterface)object).realmGet$mUserId(), false); Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, ((RelationshipRealmProxyInterface)object).realmGet$mWellEstablished(), false); return rowIndex; }
    /**
     * Runs the same steps as v3. For example, an iterator yielding a, b, a creates two rows and
     * leaves two cache entries, because the second a is already in the cache and is skipped.
     */
    public static void x3(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { Table table = realm.k3(Relationship.class); long tableNativePtr = table.getNativePtr(); RelationshipColumnInfo columnInfo = (RelationshipColumnInfo) realm.Q0().i(Relationship.class); RealmModel object = null; while (objects.hasNext()) { object = (Relationship) objects.next(); if(!cache.containsKey(object)) { if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) { io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy)object; BaseRealm rlmObjRealm = realmObjectProxy.O0().f(); if (rlmObjRealm != null && rlmObjRealm.P0().equals(realm.P0())) { cache.put(object, Long.valueOf(realmObjectProxy.O0().g().M())); continue; } } long rowIndex = OsObject.createRow(table); cache.put(object, rowIndex); Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, ((RelationshipRealmProxyInterface)object).realmGet$mId(), false); Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((RelationshipRealmProxyInterface)object).realmGet$mUserId(), false); Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, ((RelationshipRealmProxyInterface)object).realmGet$mWellEstablished(), false); } } }
    /**
     * A proxy whose Realm has a different b is rejected; one from a Realm with the same P0() name
     * is returned as is. An object already in the cache returns its earlier copy, so shared
     * references are copied once.
     */
    public static Relationship j3(Realm realm, RelationshipColumnInfo columnInfo, Relationship object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) { if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) { io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy)object; if (realmObjectProxy.O0().f() != null) { BaseRealm otherRealm = realmObjectProxy.O0().f(); if (otherRealm.b != realm.b) { throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance."); } if (otherRealm.P0().equals(realm.P0())) { return object; } } } final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get(); io.realm.internal.RealmObjectProxy realmModel = cache.get(object); if (realmModel != null) { return (Relationship) realmModel; } return i3(realm, columnInfo, object, update, cache, flags); }
    /**
     * All three fields are written through one builder, and the copy is cached before returning so
     * later lookups reuse it.
     */
    public static Relationship i3(Realm realm, RelationshipColumnInfo columnInfo, Relationship newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) { io.realm.internal.RealmObjectProxy realmObjectProxy = cache.get(newObject); if (realmObjectProxy != null) { return (Relationship) realmObjectProxy; } Table table = realm.k3(Relationship.class); OsObjectBuilder builder = new OsObjectBuilder(table, flags); builder.I0(columnInfo.e, ((Relationship) newObject).realmGet$mId());
    // mUserId is added through the same I0 call as mId, since both columns are INTEGER.
    builder.I0(columnInfo.f, ((Relationship) newObject).realmGet$mUserId());
    // The boolean field is added with t, matching its BOOLEAN column.
    builder.t(columnInfo.g, ((Relationship) newObject).realmGet$mWellEstablished());
    // y3 wraps the row returned by e1 in a new proxy. The cache is keyed by the source object, so
    // a second call with the same source returns this proxy from the check at the top of i3.
    RelationshipRealmProxy realmObjectCopy = y3(realm, builder.e1()); cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObjectCopy); return realmObjectCopy; }
    /**
     * Depth-limited unmanaged copy; null input or a depth beyond maxDepth gives null. A cached
     * copy is reused unless this visit is shallower: cached at depth 2 and reached again at depth
     * 1, the fields are copied again and depth 1 is stored.
     */
    public static Relationship o3(Relationship realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) { if (currentDepth > maxDepth || realmObject == null) { return null; } io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject); Relationship unmanagedObject; if (cachedObject == null) { unmanagedObject = new Relationship(); cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject)); } else { if (currentDepth >= cachedObject.a) { return (Relationship) cachedObject.b; } unmanagedObject = (Relationship) cachedObject.b; cachedObject.a = currentDepth; } ((RelationshipRealmProxyInterface) unmanagedObject).realmSet$mId((long) ((RelationshipRealmProxyInterface) realmObject).realmGet$mId());
    ((RelationshipRealmProxyInterface) unmanagedObject).realmSet$mUserId((long) ((RelationshipRealmProxyInterface) realmObject).realmGet$mUserId());
    ((RelationshipRealmProxyInterface) unmanagedObject).realmSet$mWellEstablished((boolean) ((RelationshipRealmProxyInterface) realmObject).realmGet$mWellEstablished());
    // The returned object is the one held in the cache entry, so a later, deeper visit to the same
    // source hands back this same instance.
    return unmanagedObject; }
    /**
     * The context must be filled before the proxy is built, because e2 takes its column info and
     * state from it; a() runs only after the new RelationshipRealmProxy exists.
     */
    static RelationshipRealmProxy y3(BaseRealm realm, io.realm.internal.Row row) { final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get(); objectContext.g(realm, row, realm.Q0().i(Relationship.class), false, Collections.<String>emptyList()); RelationshipRealmProxy obj = new RelationshipRealmProxy(); objectContext.a(); return obj; }

    @Override
    public String toString() {
        // Fields are not read on an invalid object; a valid one prints, for example, Milestone =
        // proxy[{mId:5},{mUserId:9},{mWellEstablished:true}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Milestone");
        stringBuilder.append(" = proxy[");
        stringBuilder.append("{mId:");
        stringBuilder.append(realmGet$mId());
        stringBuilder.append("},");
        stringBuilder.append("{mUserId:");
        stringBuilder.append(realmGet$mUserId());
        stringBuilder.append("},");
        stringBuilder.append("{mWellEstablished:");
        stringBuilder.append(realmGet$mWellEstablished());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same Realm name, table name and row value that equals compares, so equal
        // objects share a hash.
        String realmName = ((ProxyState) e).f().P0();
        // The table name comes from the row's table through c().M(), the same expression that
        // equals compares.
        String tableName = ((ProxyState) e).g().c().M();
        // This is the same row value that equals compares last, so two proxies on one row get the
        // same hash.
        long rowIndex = ((ProxyState) e).g().M();

        // Starts from 17 and multiplies by 31 before adding each part, so the order of Realm name,
        // table name and row value changes the result.
        int result = 17;
        // A null name adds 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit value into an int: 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        // For example, with a null Realm name, a null table name and row 5, the steps give 17*31 =
        // 527, then 527*31 = 16337, then 16337*31 + 5 = 506452.
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Returns early when both references are the same object, so none of the Realm or row
        // calls below run in that case.
        if (this == o) return true;
        // Only the same proxy class can match; a plain Relationship never equals a RelationshipRealmProxy.
        if (o == null || getClass() != o.getClass()) return false;

        RelationshipRealmProxy aRealmObject = (RelationshipRealmProxy) o;

        // Both Realms come from f() on their ProxyState, so this calls P0() on the Realm that each
        // object was built with.
        BaseRealm otherRealm = ((ProxyState) aRealmObject.e).f();
        BaseRealm thisRealm = ((ProxyState) e).f();
        String otherRealmName = otherRealm.P0();
        String thisRealmName = thisRealm.P0();
        // Two null names count as equal; a null name and a non-null name do not.
        if (otherRealmName != null ? !otherRealmName.equals(thisRealmName) : thisRealmName != null) return false;
        // Beyond the name, both Realms must agree on X0() and be at the same version, so one row
        // seen at two versions is not equal.
        if (otherRealm.X0() != thisRealm.X0()) return false;
        // The version IDs are compared with equals, so a proxy taken before a write and one taken
        // after it on the same row compare as different.
        if (!otherRealm.e.getVersionID().equals(thisRealm.e.getVersionID())) return false;

        String otherTableName = ((ProxyState) aRealmObject.e).g().c().M();
        String thisTableName = ((ProxyState) e).g().c().M();
        // Null table names follow the same rule as null Realm names: they are equal only to each
        // other.
        if (otherTableName != null ? !otherTableName.equals(thisTableName) : thisTableName != null) return false;

        // The row values are compared last and with !=, because both are long values from M().
        if (((ProxyState) aRealmObject.e).g().M() != ((ProxyState) e).g().M()) return false;

        // Reaching this line means all five checks passed: Realm name, X0(), version, table name
        // and row value.
        return true;
    }
}
