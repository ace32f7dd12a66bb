/*
 * Maps the UserPreferences model onto the four-boolean "Flags" table and moves values between
 * plain objects, managed rows and JSON. Static helpers build the expected schema and resolve
 * column keys into UserPreferencesColumnInfo. They copy objects into new rows through
 * OsObjectBuilder, or write rows directly with Table.nativeSetBoolean in the insert family, and
 * make detached copies back out. Managed instances come from createProxy, which binds each proxy
 * to one row through the thread-local BaseRealm.T context. Every getter and setter then reaches
 * that row by the column key for its field. Caller-supplied identity maps stop a source object
 * reached twice from becoming two rows.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melnevia.chat.model.UserPreferences;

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

/**
 * Proxy for UserPreferences stored in the "Flags" table. Every field read and write goes through
 * proxyState and the column keys held in columnInfo.
 */
public class UserPreferencesRealmProxy extends UserPreferences implements RealmObjectProxy, UserPreferencesRealmProxyInterface {

    /**
     * Column keys for the four boolean columns of "Flags", looked up by name from the schema.
     */
    static final class UserPreferencesColumnInfo extends ColumnInfo {
        /**
         * Set once by the schema constructor and overwritten only through d(); the accessors, copy
         * and the insert methods all address row cells with these four values, so they must come
         * from the same schema as the table being written.
         */
        long hideUnstarWarningIndex;
        long hideCloseChatConfirmationIndex;
        long doNotSendMissedCallRemindersIndex;
        long hidePromotedProfilesNotificationIndex;

        UserPreferencesColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity 4 matches the four lookups below. Adding a field means raising it and
            // adding a lookup here, in d() and in createExpectedObjectSchemaInfo.
            super(4);
            // All four lookups below read from this one schema entry, fetched by the table name
            // "Flags" rather than the Java class name, so every key belongs to the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Flags");
            this.hideUnstarWarningIndex = b("mHideUnstarWarning", "mHideUnstarWarning", objectSchemaInfo);
            this.hideCloseChatConfirmationIndex = b("mHideCloseChatConfirmation", "mHideCloseChatConfirmation", objectSchemaInfo);
            this.doNotSendMissedCallRemindersIndex = b("mDoNotSendMissedCallReminders", "mDoNotSendMissedCallReminders", objectSchemaInfo);
            this.hidePromotedProfilesNotificationIndex = b("mHidePromotedProfilesNotification", "mHidePromotedProfilesNotification", objectSchemaInfo);
        }

        /**
         * Builds a fresh info of this subclass through the copy constructor, which calls d(), so
         * the result carries the same four keys as this one, with mutable passed through to super.
         */
        @Override // io.realm.internal.ColumnInfo
        protected final ColumnInfo c(boolean mutable) {
            return new UserPreferencesColumnInfo(this, mutable);
        }

        @Override // io.realm.internal.ColumnInfo
        protected final void d(ColumnInfo src, ColumnInfo dst) {
            UserPreferencesColumnInfo srcInfo = (UserPreferencesColumnInfo) src;
            UserPreferencesColumnInfo dstInfo = (UserPreferencesColumnInfo) dst;
            dstInfo.hideUnstarWarningIndex = srcInfo.hideUnstarWarningIndex;
            dstInfo.hideCloseChatConfirmationIndex = srcInfo.hideCloseChatConfirmationIndex;
            dstInfo.doNotSendMissedCallRemindersIndex = srcInfo.doNotSendMissedCallRemindersIndex;
            dstInfo.hidePromotedProfilesNotificationIndex = srcInfo.hidePromotedProfilesNotificationIndex;
        }

        /**
         * super(src, mutable) runs first, then d(src, this) fills the four keys from src, so a
         * copy reads exactly the columns its source reads.
         */
        UserPreferencesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }
    }

    /**
     * Exposes the table name as a compile-time constant; getClassName() returns the same literal.
     */
    public static final class ClassNameHelper {
        /**
         * "Flags" must stay identical to the name in UserPreferencesColumnInfo, createExpectedObjectSchemaInfo and
         * getClassName, or the lookups will not match the table.
         */
        public static final String CLASS_NAME = "Flags";
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller shares this single instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Filled in e2() from the thread-local context and read without a null check by every getter
     * and setter to pick the column key.
     */
    private UserPreferencesColumnInfo columnInfo;
    /**
     * Bound in e2() only while still null and returned by O0(); the constructor and all accessors
     * dereference it without a null check.
     */
    private ProxyState<UserPreferences> proxyState;

    /**
     * The thread-local context is filled before new UserPreferencesRealmProxy() because the constructor body dereferences
     * proxyState. proxyState is only set by e2(), which copies the realm, row and column info from
     * this context.
     */
    static UserPreferencesRealmProxy createProxy(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.T.get();
        realmObjectContext.g(baseRealm, row, baseRealm.Q0().i(UserPreferences.class), false, Collections.emptyList());
        UserPreferencesRealmProxy obj = new UserPreferencesRealmProxy();
        // a() runs directly after construction and before the proxy is returned, with no other
        // step between the context being filled and this call.
        realmObjectContext.a();
        return obj;
    }

    /**
     * The map is keyed by the source object, so a source reached twice during one copy yields a
     * single new row. The entry is added before returning so later lookups reuse it.
     */
    public static UserPreferences copy(Realm realm, UserPreferencesColumnInfo flagsColumnInfo, UserPreferences userPreferences, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // A hit returns the proxy made earlier with this same map, even if the source's fields
        // changed after that copy.
        RealmObjectProxy realmObjectProxy = map.get(userPreferences);
        if (realmObjectProxy != null) {
            return (UserPreferences) realmObjectProxy;
        }
        // The row is built in the table k3 returns for the model class, and flagsColumnInfo
        // decides which column of it each value lands in.
        Table table = realm.k3(UserPreferences.class);
        // The import flags in set are handed to the builder unchanged.
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        // Each boolean is read through the source's getter and boxed for t(), so a proxy source is
        // read from its own row at this moment.
        osObjectBuilder.t(flagsColumnInfo.hideUnstarWarningIndex, Boolean.valueOf(userPreferences.getHideUnstarWarning()));
        osObjectBuilder.t(flagsColumnInfo.hideCloseChatConfirmationIndex, Boolean.valueOf(userPreferences.getHideCloseChatConfirmation()));
        osObjectBuilder.t(flagsColumnInfo.doNotSendMissedCallRemindersIndex, Boolean.valueOf(userPreferences.getDoNotSendMissedCallReminders()));
        osObjectBuilder.t(flagsColumnInfo.hidePromotedProfilesNotificationIndex, Boolean.valueOf(userPreferences.getHidePromotedProfilesNotification()));
        // The row from e1() is what createProxy wraps, so the returned object is a managed proxy
        // over the new row, never the source itself.
        UserPreferencesRealmProxy newProxyInstance = createProxy(realm, osObjectBuilder.e1());
        map.put(userPreferences, newProxyInstance);
        return newProxyInstance;
    }

    /**
     * Returns the source itself when a matching Realm already manages it, otherwise the cached or
     * a freshly copied proxy. Example: an unmanaged object passed first goes to copy() and is put
     * in map; passing it again with the same map returns that same proxy without a second row.
     */
    public static UserPreferences copyOrUpdate(Realm realm, UserPreferencesColumnInfo flagsColumnInfo, UserPreferences userPreferences, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // Frozen objects skip this check and are always copied into a new row.
        if (userPreferences instanceof RealmObjectProxy && !RealmObject.isFrozen(userPreferences)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) userPreferences;
            // A proxy whose O0().f() is null skips both checks and goes on to the cache and copy
            // path like a plain object.
            if (realmObjectProxy.O0().f() != null) {
                BaseRealm otherRealm = realmObjectProxy.O0().f();
                // Differing b values are rejected as a Realm on another thread, as the message
                // states.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm with the same P0() is returned unchanged,
                // and no row is written.
                if (otherRealm.P0().equals(realm.P0())) {
                    return userPreferences;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.T.get();
        // The same lookup is repeated in copy(); a hit here returns before any table is fetched.
        RealmObjectProxy cachedProxy = map.get(userPreferences);
        if (cachedProxy != null) {
            return (UserPreferences) cachedProxy;
        }
        return copy(realm, flagsColumnInfo, userPreferences, update, map, set);
    }

    /**
     * A new info is built on every call; nothing here keeps or reuses it.
     */
    public static UserPreferencesColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new UserPreferencesColumnInfo(osSchemaInfo);
    }

    /**
     * Returns null past maxDepth or for a null source. An object already copied at the same or a
     * shallower depth is reused. One first reached deeper is refilled in place, and its minDepth
     * is lowered. Example: first copied at depth 3, then reached at depth 1, so minDepth becomes 1
     * and the four fields are written again.
     */
    public static UserPreferences createDetachedCopy(UserPreferences userPreferences, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        UserPreferences unmanagedObject;
        // Example: currentDepth 2 with maxDepth 1 returns null before the map is read, so nothing
        // is recorded for that object.
        if (currentDepth > maxDepth || userPreferences == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(userPreferences);
        if (cacheData == null) {
            // The new object is put in the map with currentDepth as its minDepth before its fields
            // are set.
            unmanagedObject = new UserPreferences();
            map.put(userPreferences, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cacheData.minDepth) {
            return (UserPreferences) cacheData.object;
        } else {
            UserPreferences cachedObject = (UserPreferences) cacheData.object;
            cacheData.minDepth = currentDepth;
            unmanagedObject = cachedObject;
        }
        // The same four copies serve both the new and the refilled case; the fields are plain
        // booleans, so they copy by value and depth only governs reuse.
        unmanagedObject.setHideUnstarWarning(userPreferences.getHideUnstarWarning());
        unmanagedObject.setHideCloseChatConfirmation(userPreferences.getHideCloseChatConfirmation());
        unmanagedObject.setDoNotSendMissedCallReminders(userPreferences.getDoNotSendMissedCallReminders());
        unmanagedObject.setHidePromotedProfilesNotification(userPreferences.getHidePromotedProfilesNotification());
        return unmanagedObject;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Four properties, all BOOLEAN, in the same order and with the same names that UserPreferencesColumnInfo looks
        // up.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Flags", false, 4, 0);
        RealmFieldType realmFieldType = RealmFieldType.BOOLEAN;
        builder.c("mHideUnstarWarning", realmFieldType, false, false, true);
        builder.c("mHideCloseChatConfirmation", realmFieldType, false, false, true);
        builder.c("mDoNotSendMissedCallReminders", realmFieldType, false, false, true);
        builder.c("mHidePromotedProfilesNotification", realmFieldType, false, false, true);
        // e() is called once, after all four properties have been added, so the returned schema
        // lists them in the order added.
        return builder.e();
    }

    /**
     * A key absent from the JSON leaves that field as w2 returned it. An explicit JSON null
     * throws, and the throw can come after earlier fields were already set. getBoolean also
     * accepts the strings "true" and "false", and throws JSONException for any other value.
     */
    public static UserPreferences createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean update) throws JSONException {
        // The object comes from w2 before any key is read, so it exists and is returned even when
        // the JSON holds none of the four keys.
        UserPreferences userPreferences = realm.w2(UserPreferences.class, true, Collections.emptyList());
        // has() is true for a key present with a JSON null, which is why isNull is checked next
        // and before getBoolean.
        if (jSONObject.has("mHideUnstarWarning")) {
            if (jSONObject.isNull("mHideUnstarWarning")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mHideUnstarWarning' to null.");
            }
            // Keys are checked in this fixed order regardless of their order in the JSON text.
            // Example: a null in mHideCloseChatConfirmation throws only after mHideUnstarWarning
            // has been applied.
            userPreferences.setHideUnstarWarning(jSONObject.getBoolean("mHideUnstarWarning"));
        }
        if (jSONObject.has("mHideCloseChatConfirmation")) {
            if (jSONObject.isNull("mHideCloseChatConfirmation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mHideCloseChatConfirmation' to null.");
            }
            userPreferences.setHideCloseChatConfirmation(jSONObject.getBoolean("mHideCloseChatConfirmation"));
        }
        if (jSONObject.has("mDoNotSendMissedCallReminders")) {
            if (jSONObject.isNull("mDoNotSendMissedCallReminders")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mDoNotSendMissedCallReminders' to null.");
            }
            userPreferences.setDoNotSendMissedCallReminders(jSONObject.getBoolean("mDoNotSendMissedCallReminders"));
        }
        if (jSONObject.has("mHidePromotedProfilesNotification")) {
            if (jSONObject.isNull("mHidePromotedProfilesNotification")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mHidePromotedProfilesNotification' to null.");
            }
            userPreferences.setHidePromotedProfilesNotification(jSONObject.getBoolean("mHidePromotedProfilesNotification"));
        }
        return userPreferences;
    }

    @TargetApi(11)
    public static UserPreferences createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        // The object is built unmanaged and handed to the realm through G1 only after the whole
        // JSON object is read, so a throw partway never reaches G1.
        UserPreferences userPreferences = new UserPreferences();
        // beginObject requires the next token to open an object; any other token makes JsonReader
        // throw before any field is read.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Names are matched exactly and case-sensitively; a repeated key calls its setter
            // again, so its last value wins.
            if (nextName.equals("mHideUnstarWarning")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, so the reader stands past the bad
                    // value.
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mHideUnstarWarning' to null.");
                }
                // nextBoolean accepts only a JSON boolean token, so a string such as "true" throws
                // here, unlike getBoolean in the JSONObject path.
                userPreferences.setHideUnstarWarning(jsonReader.nextBoolean());
            } else if (nextName.equals("mHideCloseChatConfirmation")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mHideCloseChatConfirmation' to null.");
                }
                userPreferences.setHideCloseChatConfirmation(jsonReader.nextBoolean());
            } else if (nextName.equals("mDoNotSendMissedCallReminders")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mDoNotSendMissedCallReminders' to null.");
                }
                userPreferences.setDoNotSendMissedCallReminders(jsonReader.nextBoolean());
            } else if (!nextName.equals("mHidePromotedProfilesNotification")) {
                jsonReader.skipValue();
            } else if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                throw new IllegalArgumentException("Trying to set non-nullable field 'mHidePromotedProfilesNotification' to null.");
            } else {
                userPreferences.setHidePromotedProfilesNotification(jsonReader.nextBoolean());
            }
        }
        // Reached only once hasNext is false, so every member has been set or skipped before the
        // closing brace is consumed.
        jsonReader.endObject();
        // The value returned is G1's result for the filled object, not the local unmanaged object.
        return realm.G1(userPreferences);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * A non-frozen object already managed by a Realm with the same P0() reuses its own row, and
     * nothing is written. Every other object, frozen ones included, gets a new row on each call.
     * The map records source to row key.
     */
    public static long insert(Realm realm, UserPreferences userPreferences, Map<RealmModel, Long> map) {
        if (userPreferences instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) userPreferences;
            if (!RealmObject.isFrozen(userPreferences) && realmObjectProxy.O0().f() != null && realmObjectProxy.O0().f().P0().equals(realm.P0())) {
                // Here the existing row key from M() is returned and the map is left untouched,
                // unlike insertList, which records that key.
                return realmObjectProxy.O0().g().M();
            }
        }
        Table table = realm.k3(UserPreferences.class);
        // The native pointer is read once and reused for all four writes below.
        long nativePtr = table.getNativePtr();
        UserPreferencesColumnInfo flagsColumnInfo = (UserPreferencesColumnInfo) realm.Q0().i(UserPreferences.class);
        // The new row's key is both the map value and the return value; every column is then
        // written, so none keeps what createRow gave it.
        long createRow = OsObject.createRow(table);
        // The map entry is recorded before the values are set.
        map.put(userPreferences, Long.valueOf(createRow));
        // Values are read through the source's getters at write time, so a proxy source from
        // another realm is read from its own row.
        Table.nativeSetBoolean(nativePtr, flagsColumnInfo.hideUnstarWarningIndex, createRow, userPreferences.getHideUnstarWarning(), false);
        Table.nativeSetBoolean(nativePtr, flagsColumnInfo.hideCloseChatConfirmationIndex, createRow, userPreferences.getHideCloseChatConfirmation(), false);
        Table.nativeSetBoolean(nativePtr, flagsColumnInfo.doNotSendMissedCallRemindersIndex, createRow, userPreferences.getDoNotSendMissedCallReminders(), false);
        Table.nativeSetBoolean(nativePtr, flagsColumnInfo.hidePromotedProfilesNotificationIndex, createRow, userPreferences.getHidePromotedProfilesNotification(), false);
        return createRow;
    }

    /**
     * The table, pointer and column info are looked up once for the whole batch. Elements already
     * in the map are skipped, so a repeated element is written once. Every element must be a
     * UserPreferences, or the cast throws ClassCastException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        // Looked up before the loop, so an empty iterator still fetches the table and column info
        // but creates no row.
        Table table = realm.k3(UserPreferences.class);
        long nativePtr = table.getNativePtr();
        UserPreferencesColumnInfo flagsColumnInfo = (UserPreferencesColumnInfo) realm.Q0().i(UserPreferences.class);
        while (it.hasNext()) {
            UserPreferences userPreferences = (UserPreferences) it.next();
            // An object already mapped, whether earlier in this batch or by an earlier call with
            // the same map, is skipped and its row is not written again even if its fields
            // changed.
            if (!map.containsKey(userPreferences)) {
                if (userPreferences instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) userPreferences;
                    if (!RealmObject.isFrozen(userPreferences) && realmObjectProxy.O0().f() != null && realmObjectProxy.O0().f().P0().equals(realm.P0())) {
                        // M() is stored where createRow's key would go, so callers see one kind of
                        // value per entry.
                        map.put(userPreferences, Long.valueOf(realmObjectProxy.O0().g().M()));
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                // Recording the new key here is what makes a later duplicate in the iterator skip
                // row creation.
                map.put(userPreferences, Long.valueOf(createRow));
                Table.nativeSetBoolean(nativePtr, flagsColumnInfo.hideUnstarWarningIndex, createRow, userPreferences.getHideUnstarWarning(), false);
                Table.nativeSetBoolean(nativePtr, flagsColumnInfo.hideCloseChatConfirmationIndex, createRow, userPreferences.getHideCloseChatConfirmation(), false);
                Table.nativeSetBoolean(nativePtr, flagsColumnInfo.doNotSendMissedCallRemindersIndex, createRow, userPreferences.getDoNotSendMissedCallReminders(), false);
                Table.nativeSetBoolean(nativePtr, flagsColumnInfo.hidePromotedProfilesNotificationIndex, createRow, userPreferences.getHidePromotedProfilesNotification(), false);
            }
        }
    }

    /**
     * The shown steps match insert exactly: an unmanaged object always gets a new row, and nothing
     * existing is looked up.
     */
    public static long insertOrUpdate(Realm realm, UserPreferences userPreferences, Map<RealmModel, Long> map) {
        if (userPreferences instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) userPreferences;
            if (!RealmObject.isFrozen(userPreferences) && realmObjectProxy.O0().f() != null && realmObjectProxy.O0().f().P0().equals(realm.P0())) {
                // A managed object from a matching Realm returns its own row key and leaves the
                // map untouched, as in insert.
                return realmObjectProxy.O0().g().M();
            }
        }
        Table table = realm.k3(UserPreferences.class);
        long nativePtr = table.getNativePtr();
        UserPreferencesColumnInfo flagsColumnInfo = (UserPreferencesColumnInfo) realm.Q0().i(UserPreferences.class);
        long createRow = OsObject.createRow(table);
        // The mapping is recorded before the four writes, in the same order as insert.
        map.put(userPreferences, Long.valueOf(createRow));
        Table.nativeSetBoolean(nativePtr, flagsColumnInfo.hideUnstarWarningIndex, createRow, userPreferences.getHideUnstarWarning(), false);
        Table.nativeSetBoolean(nativePtr, flagsColumnInfo.hideCloseChatConfirmationIndex, createRow, userPreferences.getHideCloseChatConfirmation(), false);
        Table.nativeSetBoolean(nativePtr, flagsColumnInfo.doNotSendMissedCallRemindersIndex, createRow, userPreferences.getDoNotSendMissedCallReminders(), false);
        Table.nativeSetBoolean(nativePtr, flagsColumnInfo.hidePromotedProfilesNotificationIndex, createRow, userPreferences.getHidePromotedProfilesNotification(), false);
        return createRow;
    }

    /**
     * Same batch rules as insertList: single lookups, map-based skipping of repeats, and a cast
     * that requires UserPreferences.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.k3(UserPreferences.class);
        long nativePtr = table.getNativePtr();
        UserPreferencesColumnInfo flagsColumnInfo = (UserPreferencesColumnInfo) realm.Q0().i(UserPreferences.class);
        while (it.hasNext()) {
            UserPreferences userPreferences = (UserPreferences) it.next();
            if (!map.containsKey(userPreferences)) {
                if (userPreferences instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) userPreferences;
                    if (!RealmObject.isFrozen(userPreferences) && realmObjectProxy.O0().f() != null && realmObjectProxy.O0().f().P0().equals(realm.P0())) {
                        // The existing key is recorded and no row is created, the same shortcut
                        // insertList takes.
                        map.put(userPreferences, Long.valueOf(realmObjectProxy.O0().g().M()));
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                map.put(userPreferences, Long.valueOf(createRow));
                Table.nativeSetBoolean(nativePtr, flagsColumnInfo.hideUnstarWarningIndex, createRow, userPreferences.getHideUnstarWarning(), false);
                Table.nativeSetBoolean(nativePtr, flagsColumnInfo.hideCloseChatConfirmationIndex, createRow, userPreferences.getHideCloseChatConfirmation(), false);
                Table.nativeSetBoolean(nativePtr, flagsColumnInfo.doNotSendMissedCallRemindersIndex, createRow, userPreferences.getDoNotSendMissedCallReminders(), false);
                Table.nativeSetBoolean(nativePtr, flagsColumnInfo.hidePromotedProfilesNotificationIndex, createRow, userPreferences.getHidePromotedProfilesNotification(), false);
            }
        }
    }

    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> O0() {
        return this.proxyState;
    }

    @Override // io.realm.internal.RealmObjectProxy
    public void e2() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.T.get();
            // c() is cast to this proxy's info type, so the context must hold a
            // UserPreferencesColumnInfo or the cast throws ClassCastException.
            this.columnInfo = (UserPreferencesColumnInfo) realmObjectContext.c();
            ProxyState<UserPreferences> state = new ProxyState<>(this);
            this.proxyState = state;
            state.r(realmObjectContext.e());
            this.proxyState.s(realmObjectContext.f());
            this.proxyState.o(realmObjectContext.b());
            this.proxyState.q(realmObjectContext.d());
        }
    }

    UserPreferencesRealmProxy() {
        this.proxyState.p();
    }

    @Override // com.melnevia.chat.model.UserPreferences, io.realm.UserPreferencesRealmProxyInterface
    public boolean getDoNotSendMissedCallReminders() {
        // f().y() runs before every read; the value is then taken from the bound row at this
        // field's column key.
        this.proxyState.f().y();
        return this.proxyState.g().z(this.columnInfo.doNotSendMissedCallRemindersIndex);
    }

    @Override // com.melnevia.chat.model.UserPreferences, io.realm.UserPreferencesRealmProxyInterface
    public void setDoNotSendMissedCallReminders(boolean value) {
        // i() picks the write path. When false, f().y() runs and the row is written in place
        // through r(). When true, only a state with d() true writes, through the row's table j0
        // with the row key and a final true; otherwise nothing is written.
        if (!this.proxyState.i()) {
            this.proxyState.f().y();
            this.proxyState.g().r(this.columnInfo.doNotSendMissedCallRemindersIndex, value);
        } else if (this.proxyState.d()) {
            Row row = this.proxyState.g();
            row.c().j0(this.columnInfo.doNotSendMissedCallRemindersIndex, row.M(), value, true);
        }
    }

    @Override // com.melnevia.chat.model.UserPreferences, io.realm.UserPreferencesRealmProxyInterface
    public boolean getHideCloseChatConfirmation() {
        // Same read path as getDoNotSendMissedCallReminders, using the close-chat confirmation
        // key.
        this.proxyState.f().y();
        return this.proxyState.g().z(this.columnInfo.hideCloseChatConfirmationIndex);
    }

    @Override // com.melnevia.chat.model.UserPreferences, io.realm.UserPreferencesRealmProxyInterface
    public void setHideCloseChatConfirmation(boolean value) {
        // Same two-path write as setDoNotSendMissedCallReminders, aimed at the close-chat
        // confirmation column.
        if (!this.proxyState.i()) {
            this.proxyState.f().y();
            this.proxyState.g().r(this.columnInfo.hideCloseChatConfirmationIndex, value);
        } else if (this.proxyState.d()) {
            Row row = this.proxyState.g();
            row.c().j0(this.columnInfo.hideCloseChatConfirmationIndex, row.M(), value, true);
        }
    }

    @Override // com.melnevia.chat.model.UserPreferences, io.realm.UserPreferencesRealmProxyInterface
    public boolean getHidePromotedProfilesNotification() {
        // Same read path as the other getters, using the promoted-profiles key.
        this.proxyState.f().y();
        return this.proxyState.g().z(this.columnInfo.hidePromotedProfilesNotificationIndex);
    }

    @Override // com.melnevia.chat.model.UserPreferences, io.realm.UserPreferencesRealmProxyInterface
    public void setHidePromotedProfilesNotification(boolean value) {
        // Same two-path write as the other setters, aimed at the promoted-profiles column.
        if (!this.proxyState.i()) {
            this.proxyState.f().y();
            this.proxyState.g().r(this.columnInfo.hidePromotedProfilesNotificationIndex, value);
        } else if (this.proxyState.d()) {
            Row row = this.proxyState.g();
            row.c().j0(this.columnInfo.hidePromotedProfilesNotificationIndex, row.M(), value, true);
        }
    }

    @Override // com.melnevia.chat.model.UserPreferences, io.realm.UserPreferencesRealmProxyInterface
    public boolean getHideUnstarWarning() {
        // Same read path as the other getters, using the unstar-warning key.
        this.proxyState.f().y();
        return this.proxyState.g().z(this.columnInfo.hideUnstarWarningIndex);
    }

    @Override // com.melnevia.chat.model.UserPreferences, io.realm.UserPreferencesRealmProxyInterface
    public void setHideUnstarWarning(boolean value) {
        // Same two-path write as the other setters, aimed at the unstar-warning column.
        if (!this.proxyState.i()) {
            this.proxyState.f().y();
            this.proxyState.g().r(this.columnInfo.hideUnstarWarningIndex, value);
        } else if (this.proxyState.d()) {
            Row row = this.proxyState.g();
            row.c().j0(this.columnInfo.hideUnstarWarningIndex, row.M(), value, true);
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserPreferencesRealmProxy other = (UserPreferencesRealmProxy) obj;
        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = other.proxyState.f();
        String path = realm.P0();
        String otherPath = otherRealm.P0();
        // A null P0() on both sides counts as a match; null on one side only does not.
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        // Differing getVersionID() values make proxies over the same row unequal.
        if (realm.X0() != otherRealm.X0() || !realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.g().c().M();
        String otherTableName = other.proxyState.g().c().M();
        if (tableName == null ? otherTableName == null : tableName.equals(otherTableName)) {
            // Row keys are compared only once table names agree, so the same key in different
            // tables is unequal.
            return this.proxyState.g().M() == other.proxyState.g().M();
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String path = this.proxyState.f().P0();
        String tableName = this.proxyState.g().c().M();
        long objectKey = this.proxyState.g().M();
        // Example: with both strings null and row key 5, this gives 527 * 31 * 31 + 5 = 506452;
        // the key's high 32 bits are folded in by the XOR.
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override // java.lang.Object
    public String toString() {
        // An invalid object returns a fixed text without touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each getter runs in field order and calls f().y() first, so the text reflects the row at
        // the moment of the call.
        return "Flags = proxy[{mHideUnstarWarning:" + getHideUnstarWarning() + "},{mHideCloseChatConfirmation:" + getHideCloseChatConfirmation() + "},{mDoNotSendMissedCallReminders:" + getDoNotSendMissedCallReminders() + "},{mHidePromotedProfilesNotification:" + getHidePromotedProfilesNotification() + "}]";
    }

    public static String getClassName() {
        // Same literal as ClassNameHelper.CLASS_NAME and the table name used in the schema
        // lookups.
        return "Flags";
    }
}
