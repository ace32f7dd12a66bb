/*
 * Binds the Availability model to a stored row of the Available table. The instance getters and
 * setters read and write cells by the column indexes held in AvailableColumnInfo. Static helpers
 * describe the expected schema, make unmanaged copies, copy objects into a realm, load them from
 * JSON and insert them straight into the native table. A proxy takes its columnInfo and proxyState
 * from the shared BaseRealm.T context, so newProxy must fill that context before constructing one.
 * The copy and insert helpers share a caller-supplied cache map that ties each source object to
 * one managed proxy or one row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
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

import com.melnevia.network.api_model.search.response.Availability;

/**
 * Proxy subclass of Availability that reads and writes its fields through a row instead of Java
 * fields. The static helpers copy, insert and parse Availability objects for the "Available"
 * table.
 */
public class AvailableRealmProxy extends Availability
    implements RealmObjectProxy, AvailableRealmProxyInterface {

    /**
     * These constants serve as both schema column names and the JSON keys read by the two JSON
     * loaders. Renaming one changes the stored column and the accepted key together.
     */
    private static final String AVAILABLE_CHANNEL_NAME = "mAvailabilityChannelName";
    /**
     * toString and the null-field exception messages spell these keys out as literals, so renaming
     * a constant leaves those texts on the old name.
     */
    private static final String AVAILABLE_NOW = "mAvailableNow";
    private static final String NEW_CHAT = "mNewChat";
    private static final String PHONE = "mPhone";
    private static final String VIDEO = "mVideo";
    private static final String IS_BUSY_ON_PHONE_CALL = "mIsBusyOnPhoneCall";
    private static final String IS_BUSY_ON_VIDEO_CALL = "mIsBusyOnVideoCall";

    /**
     * getTableName returns this constant, while equals and hashCode read the table name back from
     * the row instead.
     */
    public static final class ClassNameHelper {
        /**
         * Table name. The same literal is repeated in AvailableColumnInfo and in createExpectedObjectSchemaInfo,
         * and all three must stay equal. It differs from the class name Availability.
         */
        public static final String AVAILABLE = "Available";
    }

    /**
     * Holds the column index of each of the seven properties. A property added to the schema needs
     * a field here, a lookup in the first constructor and a line in d.
     */
    static final class AvailableColumnInfo extends ColumnInfo {
        /**
         * Every getter, setter, copy and insert addresses cells through these long indexes, never
         * by property name. An index taken from the wrong lookup points every access at another
         * column.
         */
        long availabilityChannelNameIndex;
        long availableNowIndex;
        long newChatIndex;
        long phoneIndex;
        long videoIndex;
        long isBusyOnPhoneCallIndex;
        long isBusyOnVideoCallIndex;

        /**
         * Looks each property up by name in the object schema of the Available table found in
         * schemaInfo. createColumnInfo is the public way in.
         */
        AvailableColumnInfo(OsSchemaInfo schemaInfo) {
            // 7 is the column count. It must match the number of lookups below and the count given
            // to the schema builder.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Available");
            this.availabilityChannelNameIndex = b(AVAILABLE_CHANNEL_NAME, AVAILABLE_CHANNEL_NAME, objectSchemaInfo);
            this.availableNowIndex = b(AVAILABLE_NOW, AVAILABLE_NOW, objectSchemaInfo);
            this.newChatIndex = b(NEW_CHAT, NEW_CHAT, objectSchemaInfo);
            this.phoneIndex = b(PHONE, PHONE, objectSchemaInfo);
            this.videoIndex = b(VIDEO, VIDEO, objectSchemaInfo);
            this.isBusyOnPhoneCallIndex = b(IS_BUSY_ON_PHONE_CALL, IS_BUSY_ON_PHONE_CALL, objectSchemaInfo);
            this.isBusyOnVideoCallIndex = b(IS_BUSY_ON_VIDEO_CALL, IS_BUSY_ON_VIDEO_CALL, objectSchemaInfo);
        }

        /**
         * Copy constructor reached through c. The index fields are filled by d, not by the
         * superclass.
         */
        AvailableColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new AvailableColumnInfo(this, mutable);
        }

        /**
         * Every index field must be copied here. One left out keeps the long default 0 in the copy
         * instead of the source's index.
         */
        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either side is a ColumnInfo of another class,
            // so d only ever pairs two AvailableColumnInfo objects.
            final AvailableColumnInfo src = (AvailableColumnInfo) rawSrc;
            final AvailableColumnInfo dst = (AvailableColumnInfo) rawDst;
            dst.availabilityChannelNameIndex = src.availabilityChannelNameIndex;
            dst.availableNowIndex = src.availableNowIndex;
            dst.newChatIndex = src.newChatIndex;
            dst.phoneIndex = src.phoneIndex;
            dst.videoIndex = src.videoIndex;
            dst.isBusyOnPhoneCallIndex = src.isBusyOnPhoneCallIndex;
            dst.isBusyOnVideoCallIndex = src.isBusyOnVideoCallIndex;
        }
    }

    /**
     * Set only by e2, from the same context as proxyState. Every accessor reads its indexes, so
     * any accessor used before e2 has run meets a null here.
     */
    private AvailableColumnInfo columnInfo;
    /**
     * Null until e2 runs, and e2 relies on that null to tell its first call from a repeat.
     */
    private ProxyState<Availability> proxyState;
    /**
     * Created once while the class initializes, so getExpectedObjectSchemaInfo hands out the same
     * object on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 7 here must equal the number of c calls below and the 7 passed to super in AvailableColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Available", false, 7, 0);
        // The last flag is the only one that differs: false for this string column, true for every
        // boolean column. This matches the JSON loaders, which accept null only for
        // mAvailabilityChannelName and throw on null for any boolean.
        builder.c(AVAILABLE_CHANNEL_NAME, RealmFieldType.STRING, false, false, false);
        builder.c(AVAILABLE_NOW, RealmFieldType.BOOLEAN, false, false, true);
        builder.c(NEW_CHAT, RealmFieldType.BOOLEAN, false, false, true);
        builder.c(PHONE, RealmFieldType.BOOLEAN, false, false, true);
        builder.c(VIDEO, RealmFieldType.BOOLEAN, false, false, true);
        builder.c(IS_BUSY_ON_PHONE_CALL, RealmFieldType.BOOLEAN, false, false, true);
        builder.c(IS_BUSY_ON_VIDEO_CALL, RealmFieldType.BOOLEAN, false, false, true);
        // The built schema must describe the same seven properties, by name and type, that
        // AvailableColumnInfo looks up, since both are keyed by the same constants.
        return builder.e();
    }

    /**
     * proxyState has no field initializer, so it keeps any value e2 gave it before this body runs.
     * p() needs that value, because a null here throws NullPointerException.
     */
    AvailableRealmProxy() {
        proxyState.p();
    }

    @Override
    public void e2() {
        // Returns at once if state is already set, so a second call leaves the existing state and
        // column info untouched.
        if (proxyState != null) {
            return;
        }
        // columnInfo and all four proxyState values come from this one context, which newProxy
        // fills before building the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.T.get();
        // The cast throws ClassCastException if context.c() holds column info of another class.
        columnInfo = (AvailableColumnInfo) context.c();
        proxyState = new ProxyState<Availability>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Returns the field itself rather than a copy. copyOrUpdate and the insert helpers reach
     * another proxy's realm and row through this.
     */
    @Override
    public ProxyState<?> O0() {
        return proxyState;
    }

    /**
     * Each getter runs f().y() first and then reads the cell from the row by index. No value is
     * held in a Java field, so every call reads the row again.
     */
    @Override
    public String getAvailabilityChannelName() {
        proxyState.f().y();
        return proxyState.g().I(columnInfo.availabilityChannelNameIndex);
    }

    @Override
    public void setAvailabilityChannelName(String value) {
        // Two write paths. When i() is true and d() is false, the value is dropped without error.
        // Otherwise the write goes to the row's table by column index and row.M().
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // Null is written as a null cell rather than an empty string, since this is the one
            // column that accepts null.
            if (value == null) {
                row.c().r0(columnInfo.availabilityChannelNameIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.availabilityChannelNameIndex, row.M(), value, true);
            }
        } else {
            // This path runs f().y() before writing, as every getter does before reading; the i()
            // path above does not.
            proxyState.f().y();
            if (value == null) {
                // Null takes a different Row call from a string here, mirroring the split between
                // r0 and t0 in the other path.
                proxyState.g().i(columnInfo.availabilityChannelNameIndex);
            } else {
                proxyState.g().a(columnInfo.availabilityChannelNameIndex, value);
            }
        }
    }

    /**
     * Boolean getters follow the same order as the string getter: f().y() first, then the cell
     * read by the getter's own index.
     */
    @Override
    public boolean isAvailableNow() {
        proxyState.f().y();
        return proxyState.g().z(columnInfo.availableNowIndex);
    }

    @Override
    public void setAvailableNow(boolean value) {
        // Same two paths as setAvailabilityChannelName. Boolean columns have no null case because
        // the primitive parameter cannot carry one.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().j0(columnInfo.availableNowIndex, row.M(), value, true);
        } else {
            proxyState.f().y();
            proxyState.g().r(columnInfo.availableNowIndex, value);
        }
    }

    /**
     * The remaining getter and setter pairs repeat the isAvailableNow pattern with their own
     * index. Nothing checks that a pair uses one column, so a copied pair must change every index
     * it names.
     */
    @Override
    public boolean isNewChat() {
        proxyState.f().y();
        return proxyState.g().z(columnInfo.newChatIndex);
    }

    @Override
    public void setNewChat(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().j0(columnInfo.newChatIndex, row.M(), value, true);
        } else {
            proxyState.f().y();
            proxyState.g().r(columnInfo.newChatIndex, value);
        }
    }

    @Override
    public boolean isPhone() {
        proxyState.f().y();
        return proxyState.g().z(columnInfo.phoneIndex);
    }

    @Override
    public void setPhone(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().j0(columnInfo.phoneIndex, row.M(), value, true);
        } else {
            proxyState.f().y();
            proxyState.g().r(columnInfo.phoneIndex, value);
        }
    }

    @Override
    public boolean isVideo() {
        proxyState.f().y();
        return proxyState.g().z(columnInfo.videoIndex);
    }

    @Override
    public void setVideo(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().j0(columnInfo.videoIndex, row.M(), value, true);
        } else {
            proxyState.f().y();
            proxyState.g().r(columnInfo.videoIndex, value);
        }
    }

    @Override
    public boolean isBusyOnPhoneCall() {
        proxyState.f().y();
        return proxyState.g().z(columnInfo.isBusyOnPhoneCallIndex);
    }

    @Override
    public void setBusyOnPhoneCall(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().j0(columnInfo.isBusyOnPhoneCallIndex, row.M(), value, true);
        } else {
            proxyState.f().y();
            proxyState.g().r(columnInfo.isBusyOnPhoneCallIndex, value);
        }
    }

    @Override
    public boolean isBusyOnVideoCall() {
        proxyState.f().y();
        return proxyState.g().z(columnInfo.isBusyOnVideoCallIndex);
    }

    @Override
    public void setBusyOnVideoCall(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().j0(columnInfo.isBusyOnVideoCallIndex, row.M(), value, true);
        } else {
            proxyState.f().y();
            proxyState.g().r(columnInfo.isBusyOnVideoCallIndex, value);
        }
    }

    @Override
    public String toString() {
        // Checked first because every getter below reads the row. An invalid object gets a fixed
        // string instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The prefix uses the table name Available, not the class name Availability.
        StringBuilder stringBuilder = new StringBuilder("Available = proxy[");
        stringBuilder.append("{mAvailabilityChannelName:");
        // The getter runs twice for a non-null name, reading the row twice. A null cell is printed
        // as the text null.
        stringBuilder.append(getAvailabilityChannelName() != null ? getAvailabilityChannelName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mAvailableNow:");
        stringBuilder.append(isAvailableNow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mNewChat:");
        stringBuilder.append(isNewChat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mPhone:");
        stringBuilder.append(isPhone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mVideo:");
        stringBuilder.append(isVideo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mIsBusyOnPhoneCall:");
        stringBuilder.append(isBusyOnPhoneCall());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mIsBusyOnVideoCall:");
        stringBuilder.append(isBusyOnVideoCall());
        stringBuilder.append("}");
        // For channel name ch1 with every flag false, the result reads Available =
        // proxy[{mAvailabilityChannelName:ch1},{mAvailableNow:false} and so on through
        // {mIsBusyOnVideoCall:false}].
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses only realm path, table name and row index, and each null name adds 0. The
        // row index is folded to 32 bits: for 5 the term is 5; for 4294967297 (high word 1, low
        // word 1) the xor gives 4294967296 and the int cast gives 0.
        String realmName = proxyState.f().P0();
        String tableName = proxyState.g().c().M();
        long rowIndex = proxyState.g().M();

        // With a null path, a null table name and row 0, the result is ((17*31)*31)*31 = 506447.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance returns true at once, before any row is read.
        if (this == o) return true;
        // getClass rather than instanceof, so a plain Availability never equals a proxy, even with
        // the same values.
        if (o == null || getClass() != o.getClass()) return false;
        AvailableRealmProxy aAvailable = (AvailableRealmProxy)o;

        // Equal only when both sides share path, X0(), version ID, table name and row index. This
        // checks more than hashCode uses, which is allowed, since any two equal objects still
        // share the three inputs of hashCode.
        final BaseRealm realm = this.proxyState.f();
        // Each proxy's f() result is read once here and reused for the path, X0() and version
        // checks.
        final BaseRealm otherRealm = aAvailable.proxyState.f();
        String path = realm.P0();
        String otherPath = otherRealm.P0();
        // Two null paths compare equal, and a null path is unequal to any non-null one.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.X0() != otherRealm.X0()) return false;
        // Versions are compared with equals, so two separate version objects with equal content
        // pass. Different versions make the objects unequal even on the same row.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = this.proxyState.g().c().M();
        String otherTableName = aAvailable.proxyState.g().c().M();
        // Table names follow the same null rule as paths: two nulls match.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Row indexes are compared here as full longs, while hashCode folds them to 32 bits.
        if (this.proxyState.g().M() != aAvailable.proxyState.g().M()) return false;

        return true;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new AvailableColumnInfo on every call; nothing here keeps the result.
     */
    public static AvailableColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AvailableColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        // Returns the constant directly, so it is available before any realm or row exists.
        return ClassNameHelper.AVAILABLE;
    }

    public static Availability createDetachedCopy(Availability realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null input, or any depth past maxDepth, gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps one unmanaged copy per source object. An entry met again at the same or
        // a deeper level is returned as it is. One met at a shallower level is refilled and its
        // depth lowered: first seen at depth 3, then at depth 1, the stored depth becomes 1.
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(realmObject);
        Availability unmanagedObject;
        if (cached == null) {
            // If the cache does not contain the entry, create a new copy and store in cache.
            unmanagedObject = new Availability();
            // The entry is stored before any field is set, so the cache and the return value hold
            // the same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Check if the stored object has an equal or higher current depth and matches the return type.
            if (currentDepth >= cached.a) {
                // The cast assumes the entry under this source was stored for an Availability; any
                // other type there throws ClassCastException.
                return (Availability) cached.b;
            } else {
                // Reuse the instance which needs to be updated.
                unmanagedObject = (Availability) cached.b;
                cached.a = currentDepth;
            }
        }

        // Only plain values are copied and there are no links, so maxDepth only decides whether a
        // copy is made at all.
        unmanagedObject.setAvailabilityChannelName(realmObject.getAvailabilityChannelName());
        // Each value is read through the source's getter, so copying a managed proxy reads its row
        // once per field.
        unmanagedObject.setAvailableNow(realmObject.isAvailableNow());
        unmanagedObject.setNewChat(realmObject.isNewChat());
        unmanagedObject.setPhone(realmObject.isPhone());
        unmanagedObject.setVideo(realmObject.isVideo());
        unmanagedObject.setBusyOnPhoneCall(realmObject.isBusyOnPhoneCall());
        unmanagedObject.setBusyOnVideoCall(realmObject.isBusyOnVideoCall());

        // With the same cache, repeated calls for one source return this same copy object.
        return unmanagedObject;
    }

    public static Availability copyOrUpdate(Realm realm, AvailableColumnInfo columnInfo, Availability object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // A non-frozen proxy from a realm with the same P0() is returned as it is, without
        // copying. Frozen proxies and plain Availability objects always go on to the cache check
        // and copy.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // A proxy whose O0().f() is null skips this block and is copied like a plain object.
            if (objectProxy.O0().f() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).O0().f();
                // A b mismatch is refused before the path check, so such an object is never
                // returned as is, even with the same path.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Paths are compared with equals on the other realm's P0(), so a null path there
                // throws NullPointerException.
                if (otherRealm.P0().equals(realm.P0())) {
                    // The caller gets back the very object it passed in, and no cache entry is
                    // added.
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        // A source already copied in this call comes back from the cache, so one source maps to
        // one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return (Availability) ((cachedRealmObject != null) ? cachedRealmObject
                : copy(realm, columnInfo, object, update, cache, flags));
    }

    public static Availability copy(Realm realm, AvailableColumnInfo columnInfo, Availability newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Checked again because copy is public and can be reached without copyOrUpdate's cache
        // check.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Availability) cachedRealmObject;
        }

        // All seven values are set on the builder first and the row is built once by e1. The proxy
        // is then wrapped around that row.
        OsObjectBuilder builder = new OsObjectBuilder(realm.k3(Availability.class), flags);

        // The name goes in through a1 and each boolean through t, keyed by column index. A null
        // name is passed to a1 unchanged.
        builder.a1(columnInfo.availabilityChannelNameIndex, newObject.getAvailabilityChannelName());
        // The booleans come from primitive getters, so none of them needs a null check.
        builder.t(columnInfo.availableNowIndex, newObject.isAvailableNow());
        builder.t(columnInfo.newChatIndex, newObject.isNewChat());
        builder.t(columnInfo.phoneIndex, newObject.isPhone());
        builder.t(columnInfo.videoIndex, newObject.isVideo());
        builder.t(columnInfo.isBusyOnPhoneCallIndex, newObject.isBusyOnPhoneCall());
        builder.t(columnInfo.isBusyOnVideoCallIndex, newObject.isBusyOnVideoCall());

        // newProxy wraps the row from e1 in a proxy tied to realm, so the return value is the
        // managed object, not newObject.
        AvailableRealmProxy realmObjectCopy = newProxy(realm, builder.e1());
        // Cached after creation, so later references to the same source in this call reuse this
        // copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    public static Availability createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Only keys present in the JSON are written. Fields whose key is absent keep whatever
        // value the new object already has.
        Availability obj = realm.w2(Availability.class, true, Collections.<String>emptyList());

        // has is true even when the value is JSON null, so the isNull check below decides between
        // clearing the name and reading it.
        if (json.has(AVAILABLE_CHANNEL_NAME)) {
            if (json.isNull(AVAILABLE_CHANNEL_NAME)) {
                obj.setAvailabilityChannelName(null);
            } else {
                // JSONObject.getString turns any non-null value into text, so a number 5 under
                // this key is stored as the string 5.
                obj.setAvailabilityChannelName((String) json.getString(AVAILABLE_CHANNEL_NAME));
            }
        }
        // JSON null on a boolean field throws instead of writing false. Fields set before the
        // throw stay written on obj.
        if (json.has(AVAILABLE_NOW)) {
            if (json.isNull(AVAILABLE_NOW)) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mAvailableNow' to null.");
            } else {
                // JSONObject.getBoolean also accepts the strings true and false in any case, but a
                // number such as 1 throws JSONException.
                obj.setAvailableNow((boolean) json.getBoolean(AVAILABLE_NOW));
            }
        }
        if (json.has(NEW_CHAT)) {
            if (json.isNull(NEW_CHAT)) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mNewChat' to null.");
            } else {
                obj.setNewChat((boolean) json.getBoolean(NEW_CHAT));
            }
        }
        if (json.has(PHONE)) {
            if (json.isNull(PHONE)) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mPhone' to null.");
            } else {
                obj.setPhone((boolean) json.getBoolean(PHONE));
            }
        }
        if (json.has(VIDEO)) {
            if (json.isNull(VIDEO)) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mVideo' to null.");
            } else {
                obj.setVideo((boolean) json.getBoolean(VIDEO));
            }
        }
        if (json.has(IS_BUSY_ON_PHONE_CALL)) {
            if (json.isNull(IS_BUSY_ON_PHONE_CALL)) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsBusyOnPhoneCall' to null.");
            } else {
                obj.setBusyOnPhoneCall((boolean) json.getBoolean(IS_BUSY_ON_PHONE_CALL));
            }
        }
        if (json.has(IS_BUSY_ON_VIDEO_CALL)) {
            if (json.isNull(IS_BUSY_ON_VIDEO_CALL)) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsBusyOnVideoCall' to null.");
            } else {
                obj.setBusyOnVideoCall((boolean) json.getBoolean(IS_BUSY_ON_VIDEO_CALL));
            }
        }
        // The returned obj is the one w2 produced, now carrying every field set above.
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Availability createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Parsed into a plain Availability and passed to realm.G1 only after endObject, so
        // malformed input throws before anything reaches G1.
        Availability obj = new Availability();
        // beginObject throws if the input does not start with an object, before any field is read.
        reader.beginObject();
        // Keys are matched exactly and unknown keys are skipped together with their value. A
        // repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Keys are compared with equals, so a key spelled mavailablenow is skipped as unknown.
            if (name.equals(AVAILABLE_CHANNEL_NAME)) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed with skipValue so the reader moves past it before
                    // the name is set to null.
                    reader.skipValue();
                    obj.setAvailabilityChannelName((String) null);
                } else {
                    // JsonReader.nextString returns a number's text as a string but throws
                    // IllegalStateException for a boolean.
                    obj.setAvailabilityChannelName((String) reader.nextString());
                }
            } else if (name.equals(AVAILABLE_NOW)) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before the throw, so the reader has moved past it even
                    // though parsing stops here.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mAvailableNow' to null.");
                } else {
                    // nextBoolean needs a real JSON boolean. The string true throws
                    // IllegalStateException here, unlike getBoolean in
                    // createOrUpdateUsingJsonObject.
                    obj.setAvailableNow((boolean) reader.nextBoolean());
                }
            } else if (name.equals(NEW_CHAT)) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mNewChat' to null.");
                } else {
                    obj.setNewChat((boolean) reader.nextBoolean());
                }
            } else if (name.equals(PHONE)) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mPhone' to null.");
                } else {
                    obj.setPhone((boolean) reader.nextBoolean());
                }
            } else if (name.equals(VIDEO)) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mVideo' to null.");
                } else {
                    obj.setVideo((boolean) reader.nextBoolean());
                }
            } else if (name.equals(IS_BUSY_ON_PHONE_CALL)) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mIsBusyOnPhoneCall' to null.");
                } else {
                    obj.setBusyOnPhoneCall((boolean) reader.nextBoolean());
                }
            } else if (name.equals(IS_BUSY_ON_VIDEO_CALL)) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mIsBusyOnVideoCall' to null.");
                } else {
                    obj.setBusyOnVideoCall((boolean) reader.nextBoolean());
                }
            } else {
                // skipValue drops the whole value, including a nested object or array under the
                // unknown key.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.G1(obj);
    }

    public static long insert(Realm realm, Availability object, Map<RealmModel, Long> cache) {
        // A non-frozen proxy already in a realm with the same P0() is not inserted again; its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.O0().f() != null && objectProxy.O0().f().P0().equals(realm.P0())) {
                return objectProxy.O0().g().M();
            }
        }
        // Table, pointer and column info are looked up on every call here; the iterator overload
        // fetches them once for a batch.
        Table table = realm.k3(Availability.class);
        // The native pointer is read once and reused for all seven writes of this row.
        final long tableNativePtr = table.getNativePtr();
        // The column info comes from the realm, unlike copy, which receives it as a parameter.
        final AvailableColumnInfo columnInfo = (AvailableColumnInfo) realm.Q0().i(Availability.class);
        // Recorded in the cache as soon as the row exists, before any field is written.
        final long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        // The getter is read once into a local so the null test and the write see the same value.
        String realmGet$mAvailabilityChannelName = object.getAvailabilityChannelName();
        // A null channel name writes an explicit null into the new row.
        if (realmGet$mAvailabilityChannelName != null) {
            // Every native write passes false as the last argument, whereas the proxy setters pass
            // true to their row calls.
            Table.nativeSetString(tableNativePtr, columnInfo.availabilityChannelNameIndex, rowIndex, realmGet$mAvailabilityChannelName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.availabilityChannelNameIndex, rowIndex, false);
        }
        // Booleans have no null case. Each is written straight from the object's getter into its
        // own column, so the order of these writes does not matter.
        Table.nativeSetBoolean( tableNativePtr, columnInfo.availableNowIndex, rowIndex, object.isAvailableNow(), false );
        Table.nativeSetBoolean( tableNativePtr, columnInfo.newChatIndex, rowIndex, object.isNewChat(), false );
        Table.nativeSetBoolean( tableNativePtr, columnInfo.phoneIndex, rowIndex, object.isPhone(), false );
        Table.nativeSetBoolean( tableNativePtr, columnInfo.videoIndex, rowIndex, object.isVideo(), false );
        Table.nativeSetBoolean( tableNativePtr, columnInfo.isBusyOnPhoneCallIndex, rowIndex, object.isBusyOnPhoneCall(), false );
        Table.nativeSetBoolean( tableNativePtr, columnInfo.isBusyOnVideoCallIndex, rowIndex, object.isBusyOnVideoCall(), false );
        // The returned index is the one already stored in cache for object.
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, pointer and column info are fetched once for the whole batch.
        Table table = realm.k3(Availability.class);
        final long tableNativePtr = table.getNativePtr();
        final AvailableColumnInfo columnInfo = (AvailableColumnInfo) realm.Q0().i(Availability.class);
        Availability object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException for an element that is not an Availability, after
            // earlier elements already have rows.
            object = (Availability) objects.next();
            // Objects already in the cache, including ones repeated in the iterator, get no second
            // row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                // Same-realm proxies are recorded with their existing row index so later lookups
                // find them, and no row is created.
                if (objectProxy.O0().f() != null && objectProxy.O0().f().P0().equals(realm.P0())) {
                    cache.put(object, objectProxy.O0().g().M());
                    continue;
                }
            }
            // Each new object gets its row and cache entry before its fields are written, as in
            // the single-object insert.
            long rowIndex = OsObject.createRow(table);
            // The index is cached before the writes, so a later duplicate in the iterator is
            // skipped by the containsKey check.
            cache.put(object, rowIndex);

            String realmGet$mAvailabilityChannelName = object.getAvailabilityChannelName();
            if (realmGet$mAvailabilityChannelName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.availabilityChannelNameIndex, rowIndex, realmGet$mAvailabilityChannelName, false);
            } else {
                // A null name writes an explicit null, as in the single-object insert.
                Table.nativeSetNull(tableNativePtr, columnInfo.availabilityChannelNameIndex, rowIndex, false);
            }
            Table.nativeSetBoolean( tableNativePtr, columnInfo.availableNowIndex, rowIndex, object.isAvailableNow(), false );
            Table.nativeSetBoolean( tableNativePtr, columnInfo.newChatIndex, rowIndex, object.isNewChat(), false );
            Table.nativeSetBoolean( tableNativePtr, columnInfo.phoneIndex, rowIndex, object.isPhone(), false );
            Table.nativeSetBoolean( tableNativePtr, columnInfo.videoIndex, rowIndex, object.isVideo(), false );
            Table.nativeSetBoolean( tableNativePtr, columnInfo.isBusyOnPhoneCallIndex, rowIndex, object.isBusyOnPhoneCall(), false );
            Table.nativeSetBoolean( tableNativePtr, columnInfo.isBusyOnVideoCallIndex, rowIndex, object.isBusyOnVideoCall(), false );
        }
    }

    /**
     * Follows the single-object insert step for step, apart from how a null channel name is
     * handled below.
     */
    public static long insertUnchecked(Realm realm, Availability object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.O0().f() != null && objectProxy.O0().f().P0().equals(realm.P0())) {
                return objectProxy.O0().g().M();
            }
        }
        Table table = realm.k3(Availability.class);
        final long tableNativePtr = table.getNativePtr();
        final AvailableColumnInfo columnInfo = (AvailableColumnInfo) realm.Q0().i(Availability.class);
        final long rowIndex = OsObject.createRow(table);
        // Cached as soon as the row exists, as in insert.
        cache.put(object, rowIndex);

        String realmGet$mAvailabilityChannelName = object.getAvailabilityChannelName();
        // Unlike insert, a null channel name writes nothing and leaves the new row's initial
        // value.
        if (realmGet$mAvailabilityChannelName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.availabilityChannelNameIndex, rowIndex, realmGet$mAvailabilityChannelName, false);
        }
        Table.nativeSetBoolean( tableNativePtr, columnInfo.availableNowIndex, rowIndex, object.isAvailableNow(), false );
        Table.nativeSetBoolean( tableNativePtr, columnInfo.newChatIndex, rowIndex, object.isNewChat(), false );
        Table.nativeSetBoolean( tableNativePtr, columnInfo.phoneIndex, rowIndex, object.isPhone(), false );
        Table.nativeSetBoolean( tableNativePtr, columnInfo.videoIndex, rowIndex, object.isVideo(), false );
        Table.nativeSetBoolean( tableNativePtr, columnInfo.isBusyOnPhoneCallIndex, rowIndex, object.isBusyOnPhoneCall(), false );
        Table.nativeSetBoolean( tableNativePtr, columnInfo.isBusyOnVideoCallIndex, rowIndex, object.isBusyOnVideoCall(), false );
        return rowIndex;
    }

    /**
     * Batch form of insertUnchecked with the same skip rules as the iterator insert. Cached
     * objects are passed over, and same-realm proxies are recorded with their row index.
     */
    public static void insertUnchecked(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.k3(Availability.class);
        final long tableNativePtr = table.getNativePtr();
        final AvailableColumnInfo columnInfo = (AvailableColumnInfo) realm.Q0().i(Availability.class);
        Availability object = null;
        while (objects.hasNext()) {
            // The same cast as in the iterator insert, with the same ClassCastException for an
            // element of another type.
            object = (Availability) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                if (objectProxy.O0().f() != null && objectProxy.O0().f().P0().equals(realm.P0())) {
                    cache.put(object, objectProxy.O0().g().M());
                    continue;
                }
            }
            final long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);

            String realmGet$mAvailabilityChannelName = object.getAvailabilityChannelName();
            // As in the single-object insertUnchecked, a null name is not written.
            if (realmGet$mAvailabilityChannelName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.availabilityChannelNameIndex, rowIndex, realmGet$mAvailabilityChannelName, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.availableNowIndex, rowIndex, object.isAvailableNow(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.newChatIndex, rowIndex, object.isNewChat(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.phoneIndex, rowIndex, object.isPhone(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.videoIndex, rowIndex, object.isVideo(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBusyOnPhoneCallIndex, rowIndex, object.isBusyOnPhoneCall(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBusyOnVideoCallIndex, rowIndex, object.isBusyOnVideoCall(), false);
        }
    }

    static AvailableRealmProxy newProxy(BaseRealm realm, Row row) {
        // The context is filled before new AvailableRealmProxy() because e2 reads columnInfo and the proxyState
        // values from it. a() is called on it once the proxy exists.
        BaseRealm.RealmObjectContext context = BaseRealm.T.get();
        // The realm, the row and the column info for Availability go into the context together, so
        // the proxy built next reads all of them from one place.
        context.g(realm, row, realm.Q0().i(Availability.class), false, Collections.<String>emptyList());
        AvailableRealmProxy realmObject = new AvailableRealmProxy();
        context.a();
        // The proxy keeps its own columnInfo and proxyState fields, so what e2 copied from the
        // context stays with it after the context is reused.
        return realmObject;
    }
}
