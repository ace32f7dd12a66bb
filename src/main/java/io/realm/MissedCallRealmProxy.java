/*
 * Maps the six-field MissedCall record (integer key mId, two integer ids, two nullable strings and
 * an integer call time) onto rows of the "MissedCall" table. A proxy instance keeps no field
 * values: e2() takes the column indices and the proxyState settings from the context returned by
 * BaseRealm.T.get(), and the getters and setters then work on the current row through proxyState.
 * Static methods bring data in from a JSON stream or JSONObject, through copyOrUpdate, which picks
 * copy or update (both built with OsObjectBuilder), and through native insert calls keyed on mId,
 * while createDetachedCopy goes the other way. Where a proxy is made for a row, the object context
 * is filled with g(...) first and cleared with a() afterwards, and identity caches passed in as
 * Maps stop one object being handled twice.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melnevia.storage.realm.MissedCall;

import io.realm.exceptions.RealmException;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy for {@link MissedCall}, giving live access to the
 * underlying row through the proxyState instance.
 */
@SuppressWarnings("all")
public class MissedCallRealmProxy extends MissedCall
        implements RealmObjectProxy, MissedCallRealmProxyInterface {

    /**
     * Holds the column index of each of the six MissedCall fields, which the getters, setters,
     * builders and native insert calls pass instead of field names; super(6) matches the six
     * indices kept here.
     */
    static final class MissedCallColumnInfo extends ColumnInfo {
        long mIdIndex;
        long mPhrendIdIndex;
        long mPhrendUserIdIndex;
        long mUserNameIndex;
        long mUserImageUrlIndex;
        long mCallTimeInMillisIndex;

        MissedCallColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            // Each of the six indices is the result of b() with the field name against the
            // "MissedCall" object schema read here once.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("MissedCall");
            this.mIdIndex = this.b("mId", "mId", objectSchemaInfo);
            this.mPhrendIdIndex = this.b("mPhrendId", "mPhrendId", objectSchemaInfo);
            this.mPhrendUserIdIndex = this.b("mPhrendUserId", "mPhrendUserId", objectSchemaInfo);
            this.mUserNameIndex = this.b("mUserName", "mUserName", objectSchemaInfo);
            this.mUserImageUrlIndex = this.b("mUserImageUrl", "mUserImageUrl", objectSchemaInfo);
            this.mCallTimeInMillisIndex = this.b("mCallTimeInMillis", "mCallTimeInMillis", objectSchemaInfo);
        }

        /**
         * Copy constructor: after the base class copy, d(src, this) copies the six indices, so the
         * new instance starts with the same column positions as src.
         */
        MissedCallColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.d(src, this);
        }

        @Override
        protected final ColumnInfo c(boolean mutable) {
            // Yields a copy through the copy constructor, leaving this instance unchanged while
            // the copy carries the given mutable flag.
            return new MissedCallColumnInfo(this, mutable);
        }

        @Override
        protected final void d(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is another ColumnInfo
            // subclass; the six indices are copied one by one, so a new field needs its own line
            // here as well.
            final MissedCallColumnInfo source = (MissedCallColumnInfo) src;
            final MissedCallColumnInfo destination = (MissedCallColumnInfo) dst;
            destination.mIdIndex = source.mIdIndex;
            destination.mPhrendIdIndex = source.mPhrendIdIndex;
            destination.mPhrendUserIdIndex = source.mPhrendUserIdIndex;
            destination.mUserNameIndex = source.mUserNameIndex;
            destination.mUserImageUrlIndex = source.mUserImageUrlIndex;
            destination.mCallTimeInMillisIndex = source.mCallTimeInMillisIndex;
        }
    }

    /**
     * Set together with proxyState only in e2(); the getters and setters read their column index
     * from here.
     */
    private MissedCallColumnInfo columnInfo;
    /**
     * The proxy's link to its realm and row; no field values are stored in the proxy, so every
     * read and write goes through proxyState.g().
     */
    private ProxyState<MissedCall> proxyState;

    MissedCallRealmProxy() {
        // This body runs after the MissedCall constructor; proxyState has no initializer, so it
        // must already be set by then, otherwise p() throws NullPointerException.
        proxyState.p();
    }

    @Override
    public String getUserName2() {
        // Each getter calls y() on proxyState.f() before reading and then fetches the value from
        // the current row via g(), so the result reflects the row at call time rather than a
        // stored copy.
        proxyState.f().y();
        return proxyState.g().I(columnInfo.mUserNameIndex);
    }

    @Override
    public long getPhrendId2() {
        proxyState.f().y();
        // The (long) cast on the result of A() matches the INTEGER type declared for mPhrendId in
        // createExpectedObjectSchemaInfo.
        return (long) proxyState.g().A(columnInfo.mPhrendIdIndex);
    }

    @Override
    public long getCallTimeInMillis2() {
        proxyState.f().y();
        return (long) proxyState.g().A(columnInfo.mCallTimeInMillisIndex);
    }

    /**
     * Hands out the same proxyState instance that copyOrUpdate and the insert methods use to reach
     * another proxy's realm and row.
     */
    @Override
    public ProxyState<?> O0() {
        return proxyState;
    }

    @Override
    public long getPhrendUserId2() {
        proxyState.f().y();
        return (long) proxyState.g().A(columnInfo.mPhrendUserIdIndex);
    }

    @Override
    public String getUserImageUrl2() {
        proxyState.f().y();
        return proxyState.g().I(columnInfo.mUserImageUrlIndex);
    }

    @Override
    public void setPhrendId2(long value) {
        // Setters take one of two paths: while proxyState.i() is true the value goes straight to
        // the row's table through c().q0 with the row's M() value, otherwise y() runs first and
        // the value is written with g().f.
        if (proxyState.i()) {
            // Under construction: apply only if default values are accepted
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.c().q0(columnInfo.mPhrendIdIndex, row.M(), value, true);
        } else {
            proxyState.f().y();
            proxyState.g().f(columnInfo.mPhrendIdIndex, (long) value);
        }
    }

    /**
     * Idempotent: once proxyState is set the early return keeps the first context. Otherwise
     * columnInfo and four proxyState settings are copied from the context returned by
     * BaseRealm.T.get(), so that context must be filled beforehand, as newProxyInstance does with
     * g(...).
     */
    @Override
    public void e2() {
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        // The cast assumes the context holds a MissedCallColumnInfo; a context prepared for
        // another model class throws ClassCastException here.
        columnInfo = (MissedCallColumnInfo) objectContext.c();
        proxyState = new ProxyState<>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by row identity, not field values: the class must match exactly, then the
        // P0() and X0() values of both realms, their version IDs, the table names and the rows'
        // M() values all have to agree.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MissedCallRealmProxy aMissedCall = (MissedCallRealmProxy) o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aMissedCall.proxyState.f();
        String path = realm.P0();
        String otherPath = otherRealm.P0();
        // Null-safe comparison: two null paths count as equal, one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.X0() != otherRealm.X0()) return false;
        // realm.e is dereferenced directly, so both realms need a non-null e by this point.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().c().M();
        String otherTableName = aMissedCall.proxyState.g().c().M();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().M() != aMissedCall.proxyState.g().M()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().P0();
        String tableName = proxyState.g().c().M();
        long rowIndex = proxyState.g().M();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The high 32 bits are folded into the low ones before the int cast; row 4294967297
        // (2^32+1) gives (2^32+1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public void setPhrendUserId2(long value) {
        if (proxyState.i()) {
            // Under construction: apply only if default values are accepted
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.c().q0(columnInfo.mPhrendUserIdIndex, row.M(), value, true);
        } else {
            proxyState.f().y();
            proxyState.g().f(columnInfo.mPhrendUserIdIndex, (long) value);
        }
    }

    @Override
    public void setCallTimeInMillis2(long value) {
        if (proxyState.i()) {
            // Under construction: apply only if default values are accepted
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.c().q0(columnInfo.mCallTimeInMillisIndex, row.M(), value, true);
        } else {
            proxyState.f().y();
            proxyState.g().f(columnInfo.mCallTimeInMillisIndex, (long) value);
        }
    }

    @Override
    public void setUserName2(String value) {
        // For the nullable string columns, null and non-null take different calls: under
        // construction r0 or t0 on the row's table, otherwise i or a on the row; setUserImageUrl2
        // uses the same split.
        if (proxyState.i()) {
            // Under construction: apply only if default values are accepted
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.mUserNameIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.mUserNameIndex, row.M(), value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.mUserNameIndex);
            } else {
                proxyState.g().a(columnInfo.mUserNameIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$mId() {
        // mId is the primary key column: it is the only field with the first two builder flags set
        // in createExpectedObjectSchemaInfo and the column every insert path looks rows up by.
        proxyState.f().y();
        return (long) proxyState.g().A(columnInfo.mIdIndex);
    }

    @Override
    public void realmSet$mId(long value) {
        // During construction the value is dropped silently; rows receive their mId where they are
        // created, through createRowWithPrimaryKey, v2 with the key, or the builder in copy. On a
        // finished proxy y() runs and the change is refused with RealmException.
        if (proxyState.i()) {
            // Primary Key
            return;
        }

        proxyState.f().y();
        throw new RealmException("Primary key field 'mId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // Checked first so that an invalid object yields a fixed text instead of reading its row;
        // a valid one prints like MissedCall =
        // proxy[{mId:3},{mPhrendId:10},{mPhrendUserId:11},{mUserName:null},{mUserImageUrl:null},{mCallTimeInMillis:0}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MissedCall = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("mId:");
        stringBuilder.append(realmGet$mId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mPhrendId:");
        stringBuilder.append(getPhrendId2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mPhrendUserId:");
        stringBuilder.append(getPhrendUserId2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mUserName:");
        // A null string prints as the text null; the getter is called twice here, reading the row
        // twice.
        stringBuilder.append(getUserName2() != null ? getUserName2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mUserImageUrl:");
        stringBuilder.append(getUserImageUrl2() != null ? getUserImageUrl2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mCallTimeInMillis:");
        stringBuilder.append(getCallTimeInMillis2());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public void setUserImageUrl2(String value) {
        if (proxyState.i()) {
            // Under construction: apply only if default values are accepted
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.mUserImageUrlIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.mUserImageUrlIndex, row.M(), value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.mUserImageUrlIndex);
            } else {
                proxyState.g().a(columnInfo.mUserImageUrlIndex, value);
            }
        }
    }

    /** Return the corresponding OsObjectSchemaInfo for this type*/
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the schema built once by createExpectedObjectSchemaInfo when the class is
        // initialised.
        return expectedObjectSchemaInfo;
    }

    /** Store naming used for the Managed classes*/
    public static final class MissedCallNames {
        /** The corresponding Java type in your model*/
        public static final String CLASS_NAME = "MissedCall";
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The class is described with 6 and 0 in the last two arguments, matching the six c()
        // calls below; mId alone has the first two booleans set, the four INTEGER fields have the
        // third set and the two STRING fields have none, which lines up with the JSON readers
        // rejecting null only for the integer fields.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MissedCall", false, 6, 0);
        builder.c("mId", RealmFieldType.INTEGER, true, true, true);
        builder.c("mPhrendId", RealmFieldType.INTEGER, false, false, true);
        builder.c("mPhrendUserId", RealmFieldType.INTEGER, false, false, true);
        builder.c("mUserName", RealmFieldType.STRING, false, false, false);
        builder.c("mUserImageUrl", RealmFieldType.STRING, false, false, false);
        builder.c("mCallTimeInMillis", RealmFieldType.INTEGER, false, false, true);
        return builder.e();
    }

    public static MissedCallColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds fresh column indices from a live schema, as opposed to the copy path through
        // c(mutable).
        return new MissedCallColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "MissedCall";
    }

    @TargetApi(11)
    public static MissedCall createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        MissedCall obj = new MissedCall();
        reader.beginObject();
        boolean foundmId = false;
        while (reader.hasNext()) {
            String _name = reader.nextName();
            if (_name.equals("mId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, leaving the reader after the
                    // value; the half-filled object is never passed to G1.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null.");
                } else {
                    ((MissedCallRealmProxyInterface) obj).realmSet$mId((long) reader.nextLong());
                }
                // Records that the key was seen; fields absent from the JSON keep whatever the new
                // MissedCall starts with.
                foundmId = true;
            } else if (_name.equals("mPhrendId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mPhrendId' to null.");
                } else {
                    ((MissedCallRealmProxyInterface) obj).setPhrendId2((long) reader.nextLong());
                }
            } else if (_name.equals("mPhrendUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mPhrendUserId' to null.");
                } else {
                    ((MissedCallRealmProxyInterface) obj).setPhrendUserId2((long) reader.nextLong());
                }
            } else if (_name.equals("mUserName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((MissedCallRealmProxyInterface) obj).setUserName2((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((MissedCallRealmProxyInterface) obj).setUserName2((String) null);
                }
            } else if (_name.equals("mUserImageUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((MissedCallRealmProxyInterface) obj).setUserImageUrl2((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((MissedCallRealmProxyInterface) obj).setUserImageUrl2((String) null);
                }
            } else if (_name.equals("mCallTimeInMillis")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mCallTimeInMillis' to null.");
                } else {
                    ((MissedCallRealmProxyInterface) obj).setCallTimeInMillis2((long) reader.nextLong());
                }
            } else {
                // Unknown names, including ones holding nested objects or arrays, are skipped
                // whole by skipValue, keeping the loop aligned on names.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check comes after endObject, so a missing mId is reported only once the whole
        // object has been read.
        if (!foundmId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
        }
        // The filled unmanaged object goes to realm.G1, and G1's result is returned rather than
        // obj itself.
        return realm.G1(obj);
    }

    @SuppressWarnings("cast")
    public static MissedCall createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passed to v2 as an empty exclusion list, so no field is left out when a new object is
        // made.
        final List<String> excludeFields = Collections.emptyList();
        MissedCall obj = null;
        // With update, the row is looked up by mId through table.r, where -1 means no match; a
        // JSON null or absent mId leaves rowIndex at -1 and falls through to creating an object.
        if (update) {
            Table table = realm.k3(MissedCall.class);
            // The mId column index comes from the MissedCallColumnInfo that realm.Q0().i returns
            // for this class.
            long pkColumnIndex = ((MissedCallColumnInfo) realm.Q0().i(MissedCall.class)).mIdIndex;
            long rowIndex = -1L;
            if (!json.isNull("mId")) {
                rowIndex = table.r(pkColumnIndex, json.getLong("mId"));
            }
            if (rowIndex != -1L) {
                // The context is filled for the found row before the proxy is constructed and
                // cleared in finally, so an exception in the constructor does not leave it holding
                // this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
                try {
                    objectContext.g(realm, table.R(rowIndex), realm.Q0().i(MissedCall.class), false, Collections.<String> emptyList());
                    obj = new MissedCallRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Creation needs the mId key present: a JSON null passes null to v2, a number passes
            // it as the key. With update false, {"mPhrendId":1} throws here before any field is
            // written.
            if (json.has("mId")) {
                if (json.isNull("mId")) {
                    obj = (MissedCallRealmProxy) realm.v2(MissedCall.class, null, true, excludeFields);
                } else {
                    obj = (MissedCallRealmProxy) realm.v2(MissedCall.class, json.getLong("mId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
            }
        }
        final MissedCallRealmProxyInterface objProxy = (MissedCallRealmProxyInterface) obj;
        // Only keys present in the JSON are written, so on an update the columns for missing keys
        // keep their stored values; a JSON null is rejected for integer fields and stored as null
        // for the strings.
        if (json.has("mPhrendId")) {
            if (json.isNull("mPhrendId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mPhrendId' to null.");
            } else {
                objProxy.setPhrendId2((long) json.getLong("mPhrendId"));
            }
        }
        if (json.has("mPhrendUserId")) {
            if (json.isNull("mPhrendUserId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mPhrendUserId' to null.");
            } else {
                objProxy.setPhrendUserId2((long) json.getLong("mPhrendUserId"));
            }
        }
        if (json.has("mUserName")) {
            if (json.isNull("mUserName")) {
                objProxy.setUserName2((String) null);
            } else {
                objProxy.setUserName2((String) json.getString("mUserName"));
            }
        }
        if (json.has("mUserImageUrl")) {
            if (json.isNull("mUserImageUrl")) {
                objProxy.setUserImageUrl2((String) null);
            } else {
                objProxy.setUserImageUrl2((String) json.getString("mUserImageUrl"));
            }
        }
        if (json.has("mCallTimeInMillis")) {
            if (json.isNull("mCallTimeInMillis")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mCallTimeInMillis' to null.");
            } else {
                objProxy.setCallTimeInMillis2((long) json.getLong("mCallTimeInMillis"));
            }
        }
        // Returns either the proxy for the existing row or the object v2 gave back, cast to
        // MissedCallRealmProxy.
        return obj;
    }

    static MissedCallRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Fills the object context with the realm, the row and this class's column info,
        // constructs the proxy while that context is set, then clears it with a().
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        objectContext.g(realm, row, realm.Q0().i(MissedCall.class), false, Collections.<String> emptyList());
        MissedCallRealmProxy obj = new MissedCallRealmProxy();
        objectContext.a();
        return obj;
    }

    public static MissedCall copyOrUpdate(Realm realm, MissedCallColumnInfo columnInfo, MissedCall object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the argument unchanged when it is an unfrozen proxy whose realm has the same
        // P0() value as this one; otherwise the cache, keyed by the source object, returns an
        // earlier result so a shared object is copied once.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.O0().f() != null) {
                final BaseRealm otherRealm = proxy.O0().f();
                // Checked before the P0() comparison, so a proxy whose realm has a different b is
                // refused even when the P0() values match.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.P0().equals(realm.P0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MissedCall) cachedRealmObject;
        }

        MissedCallRealmProxy realmObject = null;
        // canUpdate starts as update and drops to false when no row holds the object's mId, so
        // update mode with a new key still creates the object through copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.k3(MissedCall.class);
            long rowIndex = table.r(columnInfo.mIdIndex, ((MissedCallRealmProxyInterface) object).realmGet$mId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.R(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new MissedCallRealmProxy();
                    // Cached before update() writes the fields, mapping the source object to the
                    // proxy of the existing row.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // With update true and mId 42 already stored, update() rewrites that row; with mId 42
        // absent, or update false, copy() creates a new row.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the six values of the source into an OsObjectBuilder, turns the row from e1() into a
     * proxy via newProxyInstance and caches it against the source; null strings are handed to a1
     * as they are.
     */
    public static MissedCall copy(Realm realm, MissedCallColumnInfo columnInfo, MissedCall newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MissedCall) cachedRealmObject;
        }

        Table table = realm.k3(MissedCall.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.I0(columnInfo.mIdIndex, ((MissedCallRealmProxyInterface) newObject).realmGet$mId());
        builder.I0(columnInfo.mPhrendIdIndex, ((MissedCallRealmProxyInterface) newObject).getPhrendId2());
        builder.I0(columnInfo.mPhrendUserIdIndex, ((MissedCallRealmProxyInterface) newObject).getPhrendUserId2());
        builder.a1(columnInfo.mUserNameIndex, ((MissedCallRealmProxyInterface) newObject).getUserName2());
        builder.a1(columnInfo.mUserImageUrlIndex, ((MissedCallRealmProxyInterface) newObject).getUserImageUrl2());
        builder.I0(columnInfo.mCallTimeInMillisIndex, ((MissedCallRealmProxyInterface) newObject).getCallTimeInMillis2());

        MissedCallRealmProxy managedCopy = newProxyInstance(realm, builder.e1());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    public static long insert(Realm realm, MissedCall object, Map<RealmModel, Long> cache) {
        // Writes one object through native Table calls, records object to row index in cache and
        // returns the index. A proxy of this same realm (same P0()) is not written again; its own
        // row index M() is returned.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).O0().f() != null
                && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
            return ((RealmObjectProxy) object).O0().g().M();
        }
        Table table = realm.k3(MissedCall.class);
        long tableNativePtr = table.getNativePtr();
        MissedCallColumnInfo columnInfo = (MissedCallColumnInfo) realm.Q0().i(MissedCall.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = ((MissedCallRealmProxyInterface) object).realmGet$mId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MissedCallRealmProxyInterface) object).realmGet$mId());
        }
        // The key lookup gives -1 when no row holds this mId, which leads to a new row created
        // with that key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MissedCallRealmProxyInterface) object).realmGet$mId());
        } else {
            // When a row with this mId exists, Table.v0 is called with the key instead of creating
            // a row.
            Table.v0(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.mPhrendIdIndex, rowIndex, ((MissedCallRealmProxyInterface) object).getPhrendId2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mPhrendUserIdIndex, rowIndex, ((MissedCallRealmProxyInterface) object).getPhrendUserId2(), false);
        String realmGet$mUserName = ((MissedCallRealmProxyInterface) object).getUserName2();
        // Null strings are skipped here, so a new row keeps whatever its string columns start
        // with; insertOrUpdate writes an explicit null instead.
        if (realmGet$mUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUserNameIndex, rowIndex, realmGet$mUserName, false);
        }
        String realmGet$mUserImageUrl = ((MissedCallRealmProxyInterface) object).getUserImageUrl2();
        if (realmGet$mUserImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUserImageUrlIndex, rowIndex, realmGet$mUserImageUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mCallTimeInMillisIndex, rowIndex, ((MissedCallRealmProxyInterface) object).getCallTimeInMillis2(), false);
        return rowIndex;
    }

    /**
     * Same per-object steps as insert over an iterator, sharing one table pointer and column info;
     * an object already in cache is skipped, so a repeated object, or one written earlier in the
     * same import, is handled once.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.k3(MissedCall.class);
        long tableNativePtr = table.getNativePtr();
        MissedCallColumnInfo columnInfo = (MissedCallColumnInfo) realm.Q0().i(MissedCall.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        MissedCall object = null;
        while (objects.hasNext()) {
            object = (MissedCall) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).O0().f() != null
                    && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
                // A same-realm proxy is not written; its existing row index is recorded so later
                // cache lookups find it.
                cache.put(object, ((RealmObjectProxy) object).O0().g().M());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((MissedCallRealmProxyInterface) object).realmGet$mId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MissedCallRealmProxyInterface) object).realmGet$mId());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MissedCallRealmProxyInterface) object).realmGet$mId());
            } else {
                Table.v0(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.mPhrendIdIndex, rowIndex, ((MissedCallRealmProxyInterface) object).getPhrendId2(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mPhrendUserIdIndex, rowIndex, ((MissedCallRealmProxyInterface) object).getPhrendUserId2(), false);
            String realmGet$mUserName = ((MissedCallRealmProxyInterface) object).getUserName2();
            if (realmGet$mUserName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mUserNameIndex, rowIndex, realmGet$mUserName, false);
            }
            String realmGet$mUserImageUrl = ((MissedCallRealmProxyInterface) object).getUserImageUrl2();
            if (realmGet$mUserImageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mUserImageUrlIndex, rowIndex, realmGet$mUserImageUrl, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.mCallTimeInMillisIndex, rowIndex, ((MissedCallRealmProxyInterface) object).getCallTimeInMillis2(), false);
        }
    }

    /**
     * Like insert, except that an existing row with the same mId is overwritten rather than passed
     * to Table.v0, and null strings are written as null so the stored values match the object.
     */
    public static long insertOrUpdate(Realm realm, MissedCall object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).O0().f() != null
                && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
            return ((RealmObjectProxy) object).O0().g().M();
        }
        Table table = realm.k3(MissedCall.class);
        long tableNativePtr = table.getNativePtr();
        MissedCallColumnInfo columnInfo = (MissedCallColumnInfo) realm.Q0().i(MissedCall.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = ((MissedCallRealmProxyInterface) object).realmGet$mId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MissedCallRealmProxyInterface) object).realmGet$mId());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MissedCallRealmProxyInterface) object).realmGet$mId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.mPhrendIdIndex, rowIndex, ((MissedCallRealmProxyInterface) object).getPhrendId2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mPhrendUserIdIndex, rowIndex, ((MissedCallRealmProxyInterface) object).getPhrendUserId2(), false);
        String realmGet$mUserName = ((MissedCallRealmProxyInterface) object).getUserName2();
        if (realmGet$mUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUserNameIndex, rowIndex, realmGet$mUserName, false);
        } else {
            // Without this explicit null, an old name in an existing row would survive an update
            // whose object has no name.
            Table.nativeSetNull(tableNativePtr, columnInfo.mUserNameIndex, rowIndex, false);
        }
        String realmGet$mUserImageUrl = ((MissedCallRealmProxyInterface) object).getUserImageUrl2();
        if (realmGet$mUserImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUserImageUrlIndex, rowIndex, realmGet$mUserImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mUserImageUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mCallTimeInMillisIndex, rowIndex, ((MissedCallRealmProxyInterface) object).getCallTimeInMillis2(), false);
        return rowIndex;
    }

    /**
     * List form of insertOrUpdate, with the same cache skipping as insertList.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.k3(MissedCall.class);
        long tableNativePtr = table.getNativePtr();
        MissedCallColumnInfo columnInfo = (MissedCallColumnInfo) realm.Q0().i(MissedCall.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        MissedCall object = null;
        while (objects.hasNext()) {
            object = (MissedCall) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).O0().f() != null
                    && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
                cache.put(object, ((RealmObjectProxy) object).O0().g().M());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((MissedCallRealmProxyInterface) object).realmGet$mId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MissedCallRealmProxyInterface) object).realmGet$mId());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MissedCallRealmProxyInterface) object).realmGet$mId());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.mPhrendIdIndex, rowIndex, ((MissedCallRealmProxyInterface) object).getPhrendId2(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mPhrendUserIdIndex, rowIndex, ((MissedCallRealmProxyInterface) object).getPhrendUserId2(), false);
            String realmGet$mUserName = ((MissedCallRealmProxyInterface) object).getUserName2();
            if (realmGet$mUserName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mUserNameIndex, rowIndex, realmGet$mUserName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mUserNameIndex, rowIndex, false);
            }
            String realmGet$mUserImageUrl = ((MissedCallRealmProxyInterface) object).getUserImageUrl2();
            if (realmGet$mUserImageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mUserImageUrlIndex, rowIndex, realmGet$mUserImageUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mUserImageUrlIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.mCallTimeInMillisIndex, rowIndex, ((MissedCallRealmProxyInterface) object).getCallTimeInMillis2(), false);
        }
    }

    /**
     * Makes an unmanaged MissedCall holding the row's six values, or null when realmObject is null
     * or currentDepth exceeds maxDepth; maxDepth 0 copies at depth 0 but returns null at depth 1.
     * The cache maps each source to its copy and the shallowest depth it was copied at.
     */
    public static MissedCall createDetachedCopy(MissedCall realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MissedCall unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MissedCall();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // A source first copied at depth 2 and met again at depth 3 returns the cached
                // copy as is; met again at depth 1 it keeps the same copy but has its fields
                // refilled and its depth set to 1.
                return (MissedCall) cachedObject.b;
            } else {
                unmanagedObject = (MissedCall) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        ((MissedCallRealmProxyInterface) unmanagedObject).realmSet$mId(((MissedCallRealmProxyInterface) realmObject).realmGet$mId());
        ((MissedCallRealmProxyInterface) unmanagedObject).setPhrendId2(((MissedCallRealmProxyInterface) realmObject).getPhrendId2());
        ((MissedCallRealmProxyInterface) unmanagedObject).setPhrendUserId2(((MissedCallRealmProxyInterface) realmObject).getPhrendUserId2());
        ((MissedCallRealmProxyInterface) unmanagedObject).setUserName2(((MissedCallRealmProxyInterface) realmObject).getUserName2());
        ((MissedCallRealmProxyInterface) unmanagedObject).setUserImageUrl2(((MissedCallRealmProxyInterface) realmObject).getUserImageUrl2());
        ((MissedCallRealmProxyInterface) unmanagedObject).setCallTimeInMillis2(((MissedCallRealmProxyInterface) realmObject).getCallTimeInMillis2());
        // The same object is returned after a refill, so callers holding the earlier reference see
        // the new values.
        return unmanagedObject;
    }

    static MissedCall update(Realm realm, MissedCallColumnInfo columnInfo, MissedCall realmObject, MissedCall newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Writes the six values of newObject into a builder for the table and finishes with h1();
        // the mId written is the key copyOrUpdate used to find this row.
        Table table = realm.k3(MissedCall.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.I0(columnInfo.mIdIndex, ((MissedCallRealmProxyInterface) newObject).realmGet$mId());
        builder.I0(columnInfo.mPhrendIdIndex, ((MissedCallRealmProxyInterface) newObject).getPhrendId2());
        builder.I0(columnInfo.mPhrendUserIdIndex, ((MissedCallRealmProxyInterface) newObject).getPhrendUserId2());
        builder.a1(columnInfo.mUserNameIndex, ((MissedCallRealmProxyInterface) newObject).getUserName2());
        builder.a1(columnInfo.mUserImageUrlIndex, ((MissedCallRealmProxyInterface) newObject).getUserImageUrl2());
        builder.I0(columnInfo.mCallTimeInMillisIndex, ((MissedCallRealmProxyInterface) newObject).getCallTimeInMillis2());
        builder.h1();

        // realmObject, the proxy made in copyOrUpdate, is returned, so the cache entry made there
        // stays the result.
        return realmObject;
    }
}
