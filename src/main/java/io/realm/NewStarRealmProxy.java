/*
 * Maps NewStar objects onto rows of the "NewStar" table, keyed by the integer mId.
 * NewStarColumnInfo resolves each field's column index from the schema. A factory method fills the
 * context from BaseRealm.T.get() and then constructs the proxy, whose e2 copies that context into
 * a ProxyState; every accessor reads or writes the row through it. The static copy, insert and
 * JSON paths look up a row by mId, reuse it or create it, and record each source object in a
 * caller-owned cache before following mStarrer, so shared or cyclic references resolve to one row.
 * createDetachedCopy goes the other way, building unmanaged NewStar objects down to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import com.melnevia.starred.model.NewStar;
import com.melnevia.starred.model.Starrer;

/**
 * Extending NewStar lets a proxy be returned anywhere a NewStar is expected, and its getter and
 * setter overrides read and write the row. The static helpers never touch instance state.
 */
public class NewStarRealmProxy extends NewStar
    implements RealmObjectProxy, NewStarRealmProxyInterface {

    /**
     * Holds the column index of each NewStar field, looked up by name in the "NewStar" schema. A
     * new field must be added to the constructor and to d, or copies lose its index.
     */
    static final class NewStarColumnInfo extends ColumnInfo {
        /**
         * Each index is assigned by a constructor and afterwards only read. Accessors and the
         * static helpers pass these indices to row and table calls.
         */
        long mIdIndex;
        long mStarrerIndex;
        long mCreatedAtIndex;

        NewStarColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The 3 equals the number of indices assigned below and the field count given to the
            // builder in createExpectedSchemaInfo.
            super(3);
            // The class name "NewStar" is also written out in ClassNameHelper, getTableName,
            // createExpectedSchemaInfo and toString, so a rename must change every copy.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.b("NewStar");
            this.mIdIndex = b("mId", "mId", objectSchemaInfo);
            this.mStarrerIndex = b("mStarrer", "mStarrer", objectSchemaInfo);
            this.mCreatedAtIndex = b("mCreatedAt", "mCreatedAt", objectSchemaInfo);
        }

        /**
         * Copies the indices of src through d.
         */
        NewStarColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        /**
         * The copy is made through the second constructor, so the three indices reach it only
         * because that constructor calls d.
         */
        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new NewStarColumnInfo(this, mutable);
        }

        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is the ColumnInfo of another
            // model class.
            final NewStarColumnInfo src = (NewStarColumnInfo) rawSrc;
            final NewStarColumnInfo dst = (NewStarColumnInfo) rawDst;
            dst.mIdIndex = src.mIdIndex;
            dst.mStarrerIndex = src.mStarrerIndex;
            dst.mCreatedAtIndex = src.mCreatedAtIndex;
        }
    }

    /**
     * Exposes the class name as a compile-time constant, with the same value that getTableName
     * returns.
     */
    public static final class ClassNameHelper {
        public static final String CLASS_NAME = "NewStar";
    }

    /**
     * Built once when the class loads and shared by every call to getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedSchemaInfo();

    /**
     * Both fields stay null until e2 runs, and every accessor, equals, hashCode and toString use
     * them without a null check.
     */
    private NewStarColumnInfo columnInfo;
    private ProxyState<NewStar> proxyState;

    NewStarRealmProxy() {
        proxyState.p();
    }

    /**
     * Sets up proxy state only once; later calls return at once. It reads the context that the
     * factory methods prepare just before they construct the proxy.
     */
    @Override
    public void e2() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.T.get();
        // The cast holds because newProxyInstance, createOrUpdateFromJson and copyOrUpdate all put
        // NewStar column info, from Q0().i(NewStar.class) or the columnInfo passed in, into the
        // context.
        columnInfo = (NewStarColumnInfo) context.c();
        proxyState = new ProxyState<NewStar>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$mId() {
        // Every accessor calls y() on the proxy's realm before touching the row. Setters outside
        // construction also call it before any write.
        proxyState.f().y();
        return (long) proxyState.g().A(columnInfo.mIdIndex);
    }

    @Override
    public void realmSet$mId(long value) {
        // The primary key can only be set while the object is under construction.
        if (!proxyState.i()) {
            proxyState.f().y();
            throw new RealmException("Primary key field 'mId' cannot be changed after object was created.");
        }
    }

    @Override
    public Starrer getStarrer() {
        proxyState.f().y();
        // A null link returns null rather than a Starrer proxy.
        if (proxyState.g().G(columnInfo.mStarrerIndex)) {
            return null;
        }
        // Nothing is stored in the proxy, so each call reads the link from the row again.
        return proxyState.f().G0(Starrer.class, proxyState.g().l(columnInfo.mStarrerIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setStarrer(Starrer value) {
        // The cast to Realm runs before any check, so it applies even when the call returns early
        // or only clears the link.
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            // During construction, a false d() or "mStarrer" appearing in e() makes the call do
            // nothing, so the link keeps whatever the row already holds.
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("mStarrer")) {
                return;
            }
            // Unmanaged objects are copied into the Realm before linking.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.G1(value);
            }

            Row row = proxyState.g();
            // Null clears the link. A non-null value is cast to RealmObjectProxy below, which the
            // copy above relies on for unmanaged values.
            if (value == null) {
                row.E(columnInfo.mStarrerIndex);
            } else {
                proxyState.c(value);
                // Sets the link on the table, using this row's M() as the source and the value's
                // row M() as the target. proxyState.c(value) runs first on the same value.
                row.c().p0(columnInfo.mStarrerIndex, row.M(), ((RealmObjectProxy) value).O0().g().M(), true);
            }
            return;
        }
        proxyState.f().y();
        // Outside construction a null value clears the link.
        if (value == null) {
            proxyState.g().E(columnInfo.mStarrerIndex);
            return;
        }
        proxyState.c(value);
        // Follows the same order as during construction: proxyState.c(value) first, then the link
        // is written with the target row's M().
        proxyState.g().e(columnInfo.mStarrerIndex, ((RealmObjectProxy) value).O0().g().M());
    }

    @Override
    public String getCreatedAt() {
        proxyState.f().y();
        return proxyState.g().I(columnInfo.mCreatedAtIndex);
    }

    @Override
    public void setCreatedAt(String value) {
        // Unlike setStarrer, no excluded-field check is made for mCreatedAt during construction;
        // only d() decides whether the write happens.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Null writes a null string; both branches write to the row behind this proxy.
            if (value == null) {
                row.c().r0(columnInfo.mCreatedAtIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.mCreatedAtIndex, row.M(), value, true);
            }
            return;
        }
        proxyState.f().y();
        // A null goes through the row's i method and any other string through a, both at the
        // mCreatedAt index.
        if (value == null) {
            proxyState.g().i(columnInfo.mCreatedAtIndex);
        } else {
            proxyState.g().a(columnInfo.mCreatedAtIndex, value);
        }
    }

    @Override
    public ProxyState<?> O0() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object o) {
        // Two proxies are equal only when they share the realm path, the X0() result, the version
        // ID, the table name and the row index.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewStarRealmProxy aNewStar = (NewStarRealmProxy) o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aNewStar.proxyState.f();
        String path = realm.P0();
        String otherPath = otherRealm.P0();
        // Two null paths count as equal, and a null path never equals a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.X0() != otherRealm.X0()) return false;
        // Proxies of the same row read at different version IDs are not equal, so equality depends
        // on the version each realm is at.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().c().M();
        String otherTableName = aNewStar.proxyState.g().c().M();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last; the table name check above keeps equal indices in
        // different tables apart.
        if (proxyState.g().M() != aNewStar.proxyState.g().M()) return false;

        return true;
    }

    /**
     * Built from a subset of the fields that equals compares, so equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        // Example: with a null path, a null table name and row index 5, the result goes 17, then
        // 527, then 16337, then 31 * 16337 + 5 = 506452.
        String realmName = proxyState.f().P0();
        String tableName = proxyState.g().c().M();
        long rowIndex = proxyState.g().M();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. Example: 5 gives 5, and 0x100000001 gives
        // 0x100000000 ^ 0x1 shifted away, which is 0 after the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // This check runs first, so an invalid object returns the fixed text without reading any
        // column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NewStar = proxy[");
        stringBuilder.append("{mId:");
        stringBuilder.append(realmGet$mId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mStarrer:");
        // The link is printed only as its type name, so toString never descends into Starrer.
        stringBuilder.append(getStarrer() != null ? "Starrer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCreatedAt:");
        // getCreatedAt is called twice when the value is not null, so the column is read twice.
        stringBuilder.append(getCreatedAt() != null ? getCreatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    private static OsObjectSchemaInfo createExpectedSchemaInfo() {
        // Declares three fields. mId is the key column that every lookup in this class searches,
        // and mStarrer links to the Starrer table.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NewStar", false, 3, 0);
        builder.c("mId", RealmFieldType.INTEGER, true, true, true);
        builder.b("mStarrer", RealmFieldType.OBJECT, "Starrer");
        builder.c("mCreatedAt", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds a new NewStarColumnInfo on every call, reading the indices from the given schema.
     */
    public static NewStarColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NewStarColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "NewStar";
    }

    /**
     * The context is filled before the constructor runs, because e2 reads it while the proxy is
     * built.
     */
    static NewStarRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        objectContext.g(realm, row, realm.Q0().i(NewStar.class), false, Collections.<String>emptyList());
        NewStarRealmProxy proxyObject = new NewStarRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    @SuppressWarnings("cast")
    public static NewStar createOrUpdateFromJson(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The list holds at most "mStarrer", and only on the create path; the update path never
        // fills it.
        final List<String> excludeFields = new ArrayList<String>(1);
        NewStarRealmProxy obj = null;
        if (update) {
            Table table = realm.k3(NewStar.class);
            NewStarColumnInfo columnInfo = (NewStarColumnInfo) realm.Q0().i(NewStar.class);
            long pkColumnIndex = columnInfo.mIdIndex;
            // -1 stands for no matching row. It stays -1 when mId is absent or JSON null, because
            // isNull is true in both cases.
            long rowIndex = -1L;
            if (!json.isNull("mId")) {
                rowIndex = table.r(pkColumnIndex, json.getLong("mId"));
            }
            // With update on and a matching key, the existing row is reused. Otherwise obj stays
            // null and a new object is created below.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
                try {
                    // The context is filled with the found row and the NewStar column info before
                    // the proxy is constructed, for the same reason as in newProxyInstance.
                    objectContext.g(realm, table.R(rowIndex), realm.Q0().i(NewStar.class), false, Collections.<String> emptyList());
                    obj = new NewStarRealmProxy();
                } finally {
                    // Runs in finally, so it is reached even when building the proxy throws.
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("mStarrer")) {
                // mStarrer is listed as excluded when the JSON carries it, because it is set
                // separately below.
                excludeFields.add("mStarrer");
            }
            // This point is reached only when no row was reused, either because update is off or
            // because no row matched. Example: update true with {"mId":7} and no row 7 comes here
            // and calls v2 with key 7.
            if (!json.has("mId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
            }
            // A JSON null mId is passed on as a null key, while a missing mId throws above.
            if (json.isNull("mId")) {
                obj = (NewStarRealmProxy) realm.v2(NewStar.class, null, true, excludeFields);
            } else {
                obj = (NewStarRealmProxy) realm.v2(NewStar.class, json.getLong("mId"), true, excludeFields);
            }
        }

        // Fields are applied the same way on both paths, and only when present. With update and
        // {"mId":7} matching a row, that row's mStarrer and mCreatedAt are left as they were.
        if (json.has("mStarrer")) {
            if (json.isNull("mStarrer")) {
                obj.setStarrer(null);
            } else {
                // The nested Starrer follows the same update flag as this object.
                Starrer mStarrerObj = StarrerRealmProxy.createOrUpdateFromJson(realm, json.getJSONObject("mStarrer"), update);
                obj.setStarrer(mStarrerObj);
            }
        }
        if (json.has("mCreatedAt")) {
            if (json.isNull("mCreatedAt")) {
                obj.setCreatedAt(null);
            } else {
                obj.setCreatedAt((String) json.getString("mCreatedAt"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static NewStar createFromJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The stream is read into an unmanaged NewStar first and handed to the realm only after
        // the whole object is parsed.
        NewStar obj = new NewStar();
        // beginObject and endObject bracket the loop, so the reader must be positioned at the
        // start of an object, and it finishes just after that object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null.");
                } else {
                    obj.realmSet$mId((long) reader.nextLong());
                }
                // The flag is set only after a non-null mId is read, since a JSON null throws
                // above.
                jsonHasPrimaryKey = true;
            } else if (name.equals("mStarrer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStarrer(null);
                } else {
                    // The nested call must consume the whole Starrer object, because the loop next
                    // expects a field name.
                    Starrer mStarrerObj = StarrerRealmProxy.createFromJsonStream(realm, reader);
                    obj.setStarrer(mStarrerObj);
                }
            } else if (name.equals("mCreatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCreatedAt(null);
                } else {
                    obj.setCreatedAt((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing mId is only detected after the whole object has been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
        }
        // The unmanaged obj is not returned; the result is whatever G1 returns for it.
        return realm.G1(obj);
    }

    public static NewStar copyOrUpdate(Realm realm, NewStarColumnInfo columnInfo, NewStar object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects always go down the copy path, even when they are already managed.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy rowCachedObject = (RealmObjectProxy) object;
            // A proxy whose O0().f() is null skips both checks and falls through to the cache and
            // copy logic.
            if (rowCachedObject.O0().f() != null) {
                final BaseRealm otherRealm = rowCachedObject.O0().f();
                // Objects whose realm has a different b value are rejected and never copied.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object that is already managed by a realm at the same path is returned as is,
                // with no copy and no update.
                if (otherRealm.P0().equals(realm.P0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        // The cache key is the source object itself, so the same instance passed twice in one
        // operation gets the same result.
        Object realmObj = cache.get(object);
        // A source object that was already copied in this operation returns its first copy, so
        // shared references map to one row.
        if (realmObj != null) {
            return (NewStar) realmObj;
        }

        NewStarRealmProxy realmObject = null;
        // canUpdate starts as the update flag and is cleared below when no row has this mId.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.k3(NewStar.class);
            long pkColumnIndex = columnInfo.mIdIndex;
            // The lookup uses mId as a long, and -1 means no row has that key. Example: update
            // true with mId 42 and no row 42 sets canUpdate false and goes to copy.
            long rowIndex = table.r(pkColumnIndex, object.realmGet$mId());
            if (rowIndex != -1L) {
                try {
                    objectContext.g(realm, table.R(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new NewStarRealmProxy();
                    // The reused proxy is cached before updateRealmObject follows mStarrer, so a
                    // path leading back to this object finds it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                // No row has this key, so the object is inserted as new instead of updated.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return updateRealmObject(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // copy receives the original update flag rather than canUpdate, so a nested Starrer
            // may still be updated when this NewStar is new.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static NewStar copy(Realm realm, NewStarColumnInfo columnInfo, NewStar newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy repeats the cache check, so a direct call that does not go through copyOrUpdate
        // still returns an earlier copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NewStar) cachedRealmObject;
        }

        Table table = realm.k3(NewStar.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // mId goes into the builder along with the scalar fields, and e1 below yields the row
        // handed to newProxyInstance.
        builder.I0(columnInfo.mIdIndex, newObject.realmGet$mId());
        // Only scalar fields go through the builder; the mStarrer link is set on the created proxy
        // below.
        builder.a1(columnInfo.mCreatedAtIndex, newObject.getCreatedAt());

        NewStarRealmProxy realmObjectCopy = newProxyInstance(realm, builder.e1());
        // The copy is registered before the link is followed, so later lookups of newObject in the
        // shared cache get this copy and not a second row.
        cache.put(newObject, realmObjectCopy);

        Starrer mStarrerObj = newObject.getStarrer();
        if (mStarrerObj == null) {
            realmObjectCopy.setStarrer(null);
        } else {
            // A Starrer already copied in this operation is linked directly rather than copied
            // again.
            Starrer cachemStarrer = (Starrer) cache.get(mStarrerObj);
            if (cachemStarrer != null) {
                realmObjectCopy.setStarrer(cachemStarrer);
            } else {
                // The nested copy uses the Starrer column info from Q0().i(Starrer.class) and
                // shares this call's cache, update flag and flags.
                realmObjectCopy.setStarrer(StarrerRealmProxy.copyOrUpdate(realm, (StarrerRealmProxy.StarrerColumnInfo) realm.Q0().i(Starrer.class), mStarrerObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, NewStar object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Unlike copyOrUpdate, only the realm path is compared here; the b check is not made.
            if (proxy.O0().f() != null && proxy.O0().f().P0().equals(realm.P0())) {
                // Objects already managed by a realm at this path are not written again; their
                // current row index is returned.
                return proxy.O0().g().M();
            }
        }
        Table table = realm.k3(NewStar.class);
        long tableNativePtr = table.getNativePtr();
        NewStarColumnInfo columnInfo = (NewStarColumnInfo) realm.Q0().i(NewStar.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        long rowIndex = -1L;
        // Boxing a long never gives null, so the key lookup always runs.
        Object primaryKeyValue = object.realmGet$mId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mId());
        }
        // When a row with this key already exists, insert writes onto that row. Null mStarrer and
        // null mCreatedAt leave the row's existing values untouched.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mId());
        } else {
            Table.v0(primaryKeyValue);
        }
        // The row index is cached before mStarrer is followed, so a Starrer path that reaches this
        // object again can find its row.
        cache.put(object, rowIndex);

        Starrer mStarrerObj = object.getStarrer();
        if (mStarrerObj != null) {
            // A Starrer already written in this operation reuses its cached row index instead of
            // being inserted a second time.
            Long cachemStarrer = cache.get(mStarrerObj);
            if (cachemStarrer == null) {
                cachemStarrer = StarrerRealmProxy.insert(realm, mStarrerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mStarrerIndex, rowIndex, cachemStarrer, false);
        }

        String realmGet$mCreatedAt = ((NewStarRealmProxyInterface)object).getCreatedAt();
        if (realmGet$mCreatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCreatedAtIndex, rowIndex, realmGet$mCreatedAt, false);
        }
        return rowIndex;
    }

    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.k3(NewStar.class);
        long tableNativePtr = table.getNativePtr();
        NewStarColumnInfo columnInfo = (NewStarColumnInfo) realm.Q0().i(NewStar.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        NewStar object = null;
        while (objects.hasNext()) {
            object = (NewStar) objects.next();
            // Objects already in the cache are skipped, so a repeated object in the iterator is
            // written once. Managed objects of this realm are only recorded with their row index.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.O0().f() != null && proxy.O0().f().P0().equals(realm.P0())) {
                        cache.put(object, proxy.O0().g().M());
                        continue;
                    }
                }
                long rowIndex = -1L;
                // Each object goes through the same steps as insert, but here the cache check
                // comes first for every object, managed ones included.
                Object primaryKeyValue = ((NewStarRealmProxyInterface) object).realmGet$mId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((NewStarRealmProxyInterface) object).realmGet$mId());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((NewStarRealmProxyInterface) object).realmGet$mId());
                } else {
                    Table.v0(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                Starrer mStarrerObj = ((NewStarRealmProxyInterface) object).getStarrer();
                if (mStarrerObj != null) {
                    Long cachemStarrer = cache.get(mStarrerObj);
                    if (cachemStarrer == null) {
                        cachemStarrer = StarrerRealmProxy.insert(realm, mStarrerObj, cache);
                    }
                    // This loop sets the link through table.p0, where insert uses
                    // Table.nativeSetLink.
                    table.p0(columnInfo.mStarrerIndex, rowIndex, cachemStarrer, false);
                }

                String realmGet$mCreatedAt = ((NewStarRealmProxyInterface) object).getCreatedAt();
                if (realmGet$mCreatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mCreatedAtIndex, rowIndex, realmGet$mCreatedAt, false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, NewStar object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.O0().f() != null && proxy.O0().f().P0().equals(realm.P0())) {
                return proxy.O0().g().M();
            }
        }
        Table table = realm.k3(NewStar.class);
        long tableNativePtr = table.getNativePtr();
        NewStarColumnInfo columnInfo = (NewStarColumnInfo) realm.Q0().i(NewStar.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        long rowIndex = -1L;
        // Long.valueOf never returns null, so the lookup always runs.
        Object primaryKeyValue = Long.valueOf(object.realmGet$mId());
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mId());
        }
        // An existing row is reused with no further call, whereas insert calls Table.v0 with the
        // key in that case.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Long.valueOf(object.realmGet$mId()));
        }
        cache.put(object, rowIndex);

        Starrer mStarrerObj = object.getStarrer();
        if (mStarrerObj != null) {
            Long cachemStarrer = cache.get(mStarrerObj);
            if (cachemStarrer == null) {
                cachemStarrer = StarrerRealmProxy.insertOrUpdate(realm, mStarrerObj, cache);
            }
            // The nested Starrer also goes through insertOrUpdate, so its fields are written even
            // when its row already exists.
            Table.nativeSetLink(tableNativePtr, columnInfo.mStarrerIndex, rowIndex, cachemStarrer, false);
        } else {
            // Unlike insert, a null link or a null string is written as null here, so stale values
            // on an existing row are cleared.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mStarrerIndex, rowIndex);
        }

        String realmGet$mCreatedAt = object.getCreatedAt();
        if (realmGet$mCreatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCreatedAtIndex, rowIndex, realmGet$mCreatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mCreatedAtIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.k3(NewStar.class);
        long tableNativePtr = table.getNativePtr();
        NewStarColumnInfo columnInfo = (NewStarColumnInfo) realm.Q0().i(NewStar.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        NewStar object = null;
        while (objects.hasNext()) {
            object = (NewStar) objects.next();
            // A cached object is skipped entirely. An uncached object that is managed in this
            // realm is cached with its own row index and not written.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.O0().f() != null && proxy.O0().f().P0().equals(realm.P0())) {
                        cache.put(object, proxy.O0().g().M());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Object primaryKeyValue = Long.valueOf(((NewStarRealmProxyInterface) object).realmGet$mId());
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((NewStarRealmProxyInterface) object).realmGet$mId());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Long.valueOf(((NewStarRealmProxyInterface) object).realmGet$mId()));
                }
                // As in insertOrUpdate, the row index is cached before the link is followed.
                cache.put(object, rowIndex);

                Starrer mStarrerObj = ((NewStarRealmProxyInterface) object).getStarrer();
                if (mStarrerObj != null) {
                    Long cachemStarrer = cache.get(mStarrerObj);
                    if (cachemStarrer == null) {
                        cachemStarrer = StarrerRealmProxy.insertOrUpdate(realm, mStarrerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mStarrerIndex, rowIndex, cachemStarrer, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mStarrerIndex, rowIndex);
                }

                String realmGet$mCreatedAt = ((NewStarRealmProxyInterface) object).getCreatedAt();
                if (realmGet$mCreatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mCreatedAtIndex, rowIndex, realmGet$mCreatedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mCreatedAtIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns an unmanaged copy that follows links only down to maxDepth; anything deeper, or a
     * null object, becomes null. The cache maps each source object to its copy and the depth it
     * was copied at. Example: with maxDepth 1, a NewStar first reached at depth 1 gets a null
     * mStarrer, because depth 2 exceeds the limit. If the same NewStar is reached again at depth
     * 0, it is refilled so its mStarrer is copied at depth 1.
     */
    public static NewStar createDetachedCopy(NewStar realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null input returns null at any depth, so a null mStarrer is copied as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NewStar unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NewStar();
            // The new copy is cached before its fields are filled, so a cycle back to this object
            // returns the partly filled copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // A copy made at the same or a shallower depth already holds at least as much of
                // the graph, so it is returned unchanged.
                return (NewStar) cachedObject.b;
            } else {
                unmanagedObject = (NewStar) cachedObject.b;
                // Lowering the stored depth before the fields are recopied lets this object's
                // links reach further than on its first visit.
                cachedObject.a = currentDepth;
            }
        }

        NewStarRealmProxyInterface unmanagedCopy = (NewStarRealmProxyInterface) unmanagedObject;
        NewStarRealmProxyInterface realmSource = (NewStarRealmProxyInterface) realmObject;

        // Deep copy of mId
        unmanagedCopy.realmSet$mId(realmSource.realmGet$mId());

        // Deep copy of mStarrer
        unmanagedCopy.setStarrer(StarrerRealmProxy.createDetachedCopy(realmSource.getStarrer(), currentDepth + 1, maxDepth, cache));

        // Deep copy of mCreatedAt
        unmanagedCopy.setCreatedAt(realmSource.getCreatedAt());

        return unmanagedObject;
    }

    /**
     * Writes every field of newObject onto the row behind realmObject and returns that same
     * realmObject. mStarrer is copied or updated with update set to true, and a null mStarrer is
     * passed to the builder as a null link.
     */
    static NewStar updateRealmObject(Realm realm, NewStarColumnInfo columnInfo, NewStar realmObject, NewStar newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        NewStarRealmProxyInterface realmObjectSource = (NewStarRealmProxyInterface) newObject;
        Table table = realm.k3(NewStar.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.I0(columnInfo.mIdIndex, realmObjectSource.realmGet$mId());

        // Add all "object reference" fields
        Starrer mStarrerObj = realmObjectSource.getStarrer();
        if (mStarrerObj == null) {
            builder.R0(columnInfo.mStarrerIndex);
        } else {
            Starrer cachemStarrer = (Starrer) cache.get(mStarrerObj);
            if (cachemStarrer != null) {
                // A Starrer already mapped in the cache is linked as that mapped object, with no
                // further copy.
                builder.U0(columnInfo.mStarrerIndex, cachemStarrer);
            } else {
                builder.U0(columnInfo.mStarrerIndex, StarrerRealmProxy.copyOrUpdate(realm, (StarrerRealmProxy.StarrerColumnInfo) realm.Q0().i(Starrer.class), mStarrerObj, true, cache, flags));
            }
        }
        builder.a1(columnInfo.mCreatedAtIndex, realmObjectSource.getCreatedAt());

        // h1 runs only after every field, including the resolved mStarrer, has been handed to the
        // builder.
        builder.h1();
        return realmObject;
    }
}
