/*
 * Maps the MatchesResponse model onto a Realm table with six columns: mId (the primary key),
 * mCreatedAt, mUser (a link to User), mLastMessageContent, mStarred and mUserId. A proxy instance
 * reads and writes its own row through proxyState and columnInfo. e2() fills both from the context
 * returned by BaseRealm.T.get(), which newProxyInstance and the copy and JSON paths fill just
 * before calling the constructor and clear just after. The static writers turn plain objects into
 * rows: insert and insertOrUpdate use raw Table calls, copy and update use OsObjectBuilder, and
 * the JSON methods go through the realm. Each writer hands the linked User to UserRealmProxy.
 * createDetachedCopy works the other way, building unmanaged copies down to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import com.melnevia.starred.model.MatchesResponse;
import com.melnevia.starred.model.User;

public class MatchesResponseRealmProxy extends MatchesResponse
    implements RealmObjectProxy, MatchesResponseRealmProxyInterface {

    /**
     * Holds the table column index of each of the six fields, resolved by column name in the
     * "MatchesResponse" object schema. The accessors and the static writers take their indexes
     * from here, so adding a field means adding an index here, a lookup in the first constructor
     * and a line in d.
     */
    static final class MatchesResponseColumnInfo extends ColumnInfo {
        long matchIdIndex;
        long createdAtIndex;
        long userIndex;
        long lastMessageContentIndex;
        long starredIndex;
        long userIdIndex;

        MatchesResponseColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 is the number of columns resolved below, and it matches the field count given
            // to the builder in createExpectedObjectSchemaInfo.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("MatchesResponse");
            // For all six fields the same string is passed twice, so field names and column names
            // are identical here.
            this.matchIdIndex = b("mId", "mId", objectSchemaInfo);
            this.createdAtIndex = b("mCreatedAt", "mCreatedAt", objectSchemaInfo);
            this.userIndex = b("mUser", "mUser", objectSchemaInfo);
            this.lastMessageContentIndex = b("mLastMessageContent", "mLastMessageContent", objectSchemaInfo);
            this.starredIndex = b("mStarred", "mStarred", objectSchemaInfo);
            this.userIdIndex = b("mUserId", "mUserId", objectSchemaInfo);
        }

        /**
         * Copy constructor: passes the mutable flag to the superclass, then copies the six indexes
         * from src through d.
         */
        MatchesResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        /**
         * Returns a fresh copy with the requested mutable flag by going through the copy
         * constructor, so the indexes travel with it.
         */
        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new MatchesResponseColumnInfo(this, mutable);
        }

        @Override
        protected final void d(ColumnInfo src, ColumnInfo dst) {
            final MatchesResponseColumnInfo srcInfo = (MatchesResponseColumnInfo) src;
            final MatchesResponseColumnInfo dstInfo = (MatchesResponseColumnInfo) dst;
            dstInfo.matchIdIndex = srcInfo.matchIdIndex;
            dstInfo.createdAtIndex = srcInfo.createdAtIndex;
            dstInfo.userIndex = srcInfo.userIndex;
            dstInfo.lastMessageContentIndex = srcInfo.lastMessageContentIndex;
            dstInfo.starredIndex = srcInfo.starredIndex;
            dstInfo.userIdIndex = srcInfo.userIdIndex;
        }
    }

    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until e2() runs. Every accessor dereferences proxyState without a null
     * check, so an instance is only usable after e2().
     */
    private MatchesResponseColumnInfo columnInfo;
    private ProxyState<MatchesResponse> proxyState;

    MatchesResponseRealmProxy() {
        proxyState.p();
    }

    /**
     * Binds this proxy to the context values held by BaseRealm.T.get(). The early return keeps the
     * first binding if the method is called again. Callers in this class fill that context through
     * objectContext.g before the constructor runs and clear it through objectContext.a afterwards.
     */
    @Override
    public void e2() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.T.get();
        // The cast requires the context's column info to be a MatchesResponseColumnInfo.
        // newProxyInstance and the update paths supply the value that
        // realm.Q0().i(MatchesResponse.class) returns, or the columnInfo they were given.
        columnInfo = (MatchesResponseColumnInfo) context.c();
        proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Reads the primary key from the integer column at matchIdIndex, after the y() call on the
     * proxy's realm that every getter makes first.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$mId() {
        proxyState.f().y();
        return (long) proxyState.g().A(columnInfo.matchIdIndex);
    }

    /**
     * On a managed proxy the primary key is fixed. Outside the branch taken when proxyState.i() is
     * true, the method throws RealmException after the y() call. createDetachedCopy sets mId on a
     * plain MatchesResponse, so this override is not reached there.
     */
    @Override
    public void realmSet$mId(long value) {
        if (proxyState.i()) {
            // Ignored while the object is under construction.
            return;
        } else {
            proxyState.f().y();
            throw new RealmException("Primary key field 'mId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getCreatedAt() {
        proxyState.f().y();
        return (java.lang.String) proxyState.g().I(columnInfo.createdAtIndex);
    }

    /**
     * Two write routes. When proxyState.i() is true, the value goes straight to the row's table
     * using the row key row.M(), and only if proxyState.d() is also true. Otherwise it goes
     * through the row after the y() check. In both routes a null value takes its own call instead
     * of a string write, because mCreatedAt may be null.
     */
    @Override
    public void setCreatedAt(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.createdAtIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.createdAtIndex, row.M(), value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.createdAtIndex);
            } else {
                proxyState.g().a(columnInfo.createdAtIndex, value);
            }
        }
    }

    /**
     * Returns null when the link column reports G() for this row. Otherwise it passes the linked
     * row key from l(...) and User.class to the realm's G0 with an empty exclusion list, which
     * yields a User object for the linked row.
     */
    @Override
    @SuppressWarnings("cast")
    public User getUser() {
        proxyState.f().y();
        if (proxyState.g().G(columnInfo.userIndex)) {
            return null;
        }
        return proxyState.f().G0(User.class, proxyState.g().l(columnInfo.userIndex), false, Collections.<String>emptyList());
    }

    /**
     * Stores a link to another row, so the value must end up managed. In the branch where
     * proxyState.i() is true, the write is skipped entirely when proxyState.d() is false or when
     * proxyState.e() names "mUser". createOrUpdateUsingJsonObject builds such a list when its JSON
     * carries that key.
     */
    @Override
    public void setUser(User value) {
        // The cast to Realm runs before any branch, so it applies to both the direct and the
        // context-bound write routes.
        final Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("mUser")) {
                return;
            }
            // An unmanaged User is passed through realm.G1 first, and the link is written with the
            // row key of whatever that call returns.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.G1(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.E(columnInfo.userIndex);
            } else {
                proxyState.c(value);
                // The link target is the User's own row key, taken from the value's ProxyState
                // through O0().g().M(). proxyState.c(value) is called with the value before the
                // link is set.
                row.c().p0(columnInfo.userIndex, row.M(), ((RealmObjectProxy) value).O0().g().M(), true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().E(columnInfo.userIndex);
            } else {
                proxyState.c(value);
                // Same link write through the row on the direct route. A null value clears the
                // link with E(...) instead of storing a row key.
                proxyState.g().e(columnInfo.userIndex, ((RealmObjectProxy) value).O0().g().M());
            }
        }
    }

    /**
     * Reads the nullable string at lastMessageContentIndex after the y() check.
     */
    @Override
    @SuppressWarnings("cast")
    public String getLastMessageContent() {
        proxyState.f().y();
        return (java.lang.String) proxyState.g().I(columnInfo.lastMessageContentIndex);
    }

    /**
     * Same two-route pattern as setCreatedAt, with a separate call for null because this column
     * may also hold null.
     */
    @Override
    public void setLastMessageContent(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.lastMessageContentIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.lastMessageContentIndex, row.M(), value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.lastMessageContentIndex);
            } else {
                proxyState.g().a(columnInfo.lastMessageContentIndex, value);
            }
        }
    }

    /**
     * mStarred is a primitive boolean column, so the getter and setter have no null handling.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean getStarredFlag() {
        proxyState.f().y();
        return (boolean) proxyState.g().z(columnInfo.starredIndex);
    }

    /**
     * Writes the boolean through the table with row.M() on the context-bound route (when d()
     * allows), or through the row after the y() check.
     */
    @Override
    public void setStarredFlag(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().j0(columnInfo.starredIndex, row.M(), value, true);
        } else {
            proxyState.f().y();
            proxyState.g().r(columnInfo.starredIndex, value);
        }
    }

    /**
     * mUserId is a primitive long column, read at userIdIndex after the y() check.
     */
    @Override
    @SuppressWarnings("cast")
    public long getUserId() {
        proxyState.f().y();
        return (long) proxyState.g().A(columnInfo.userIdIndex);
    }

    /**
     * Same two routes as setStarredFlag, writing a long with no null case.
     */
    @Override
    public void setUserId(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().q0(columnInfo.userIdIndex, row.M(), value, true);
        } else {
            proxyState.f().y();
            proxyState.g().f(columnInfo.userIdIndex, value);
        }
    }

    /**
     * Exposes proxyState. The static writers call O0() on other proxies to reach their realm (f())
     * and row key (g().M()).
     */
    @Override
    public ProxyState<?> O0() {
        return proxyState;
    }

    /**
     * Describes the table that this class expects. The 6 matches the six fields added below. mUser
     * is added through b with the target class "User", the other five through c. Names and types
     * here must agree with the names looked up in MatchesResponseColumnInfo and with the JSON
     * keys.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MatchesResponse", false, 6, 0);
        builder.c("mId", RealmFieldType.INTEGER, true, true, true);
        builder.c("mCreatedAt", RealmFieldType.STRING, false, false, false);
        builder.b("mUser", RealmFieldType.OBJECT, "User");
        builder.c("mLastMessageContent", RealmFieldType.STRING, false, false, false);
        builder.c("mStarred", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("mUserId", RealmFieldType.INTEGER, false, false, true);
        return builder.e();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static MatchesResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MatchesResponseColumnInfo(schemaInfo);
    }

    /**
     * Returns the same "MatchesResponse" name that the schema builder and the column info lookup
     * use.
     */
    public static String getSimpleClassName() {
        return "MatchesResponse";
    }

    public static final class ClassNameHolder {
        public static final String INTERNAL_CLASS_NAME = "MatchesResponse";
    }

    /**
     * Writes one object as a row and returns its row key. An unfrozen proxy whose realm path
     * (P0()) equals the target's is already in this table, so its own row key is returned and
     * nothing is written. Otherwise the row is found by mId and created with
     * createRowWithPrimaryKey when no row matches. If a row already has that mId, Table.v0 is
     * called with the key instead.
     */
    public static long insert(Realm realm, MatchesResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.O0().f() != null && proxy.O0().f().P0().equals(realm.P0())) {
                return proxy.O0().g().M();
            }
        }
        Table table = realm.k3(MatchesResponse.class);
        long tableNativePtr = table.getNativePtr();
        MatchesResponseColumnInfo columnInfo = (MatchesResponseColumnInfo) realm.Q0().i(MatchesResponse.class);
        long pkColumnIndex = columnInfo.matchIdIndex;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((MatchesResponseRealmProxyInterface) object).realmGet$mId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MatchesResponseRealmProxyInterface) object).realmGet$mId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MatchesResponseRealmProxyInterface) object).realmGet$mId());
        } else {
            Table.v0(primaryKeyValue);
        }
        // The row key is cached before the User link is written, so any later lookup of this
        // object in the same cache, including one made while inserting the User, finds this row.
        cache.put(object, rowIndex);
        String realmGetter$createdAt = ((MatchesResponseRealmProxyInterface) object).getCreatedAt();
        // insert skips null strings, leaving the column as the row already had it. insertOrUpdate
        // writes an explicit null instead.
        if (realmGetter$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGetter$createdAt, false);
        }
        User userObj = ((MatchesResponseRealmProxyInterface) object).getUser();
        if (userObj != null) {
            // A User that is already in the cache reuses its row key. Otherwise
            // UserRealmProxy.insert writes it, with the same cache, and returns the key used for
            // the link.
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = UserRealmProxy.insert(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
        }
        String realmGetter$lastMessageContent = ((MatchesResponseRealmProxyInterface) object).getLastMessageContent();
        if (realmGetter$lastMessageContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastMessageContentIndex, rowIndex, realmGetter$lastMessageContent, false);
        }
        // Primitive columns have no null case and are always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.starredIndex, rowIndex, ((MatchesResponseRealmProxyInterface) object).getStarredFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((MatchesResponseRealmProxyInterface) object).getUserId(), false);
        return rowIndex;
    }

    /**
     * Applies insert's steps to every object from the iterator, looking up the table and column
     * info once for the whole loop. An object already in the cache is skipped, so an object
     * repeated in the iterator, or reached earlier through another link, is written only once. A
     * same-realm proxy is recorded with its own row key and not rewritten.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.k3(MatchesResponse.class);
        long tableNativePtr = table.getNativePtr();
        MatchesResponseColumnInfo columnInfo = (MatchesResponseColumnInfo) realm.Q0().i(MatchesResponse.class);
        long pkColumnIndex = columnInfo.matchIdIndex;
        MatchesResponse object = null;
        while (objects.hasNext()) {
            object = (MatchesResponse) objects.next();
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
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = ((MatchesResponseRealmProxyInterface) object).realmGet$mId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MatchesResponseRealmProxyInterface) object).realmGet$mId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MatchesResponseRealmProxyInterface) object).realmGet$mId());
            } else {
                Table.v0(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGetter$createdAt = ((MatchesResponseRealmProxyInterface) object).getCreatedAt();
            if (realmGetter$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGetter$createdAt, false);
            }

            User userObj = ((MatchesResponseRealmProxyInterface) object).getUser();
            if (userObj != null) {
                Long cacheuser = cache.get(userObj);
                if (cacheuser == null) {
                    cacheuser = UserRealmProxy.insert(realm, userObj, cache);
                }
                // The link is written through table.p0 with the same column, row key and User row
                // key that insert passes to nativeSetLink.
                table.p0(columnInfo.userIndex, rowIndex, cacheuser, false);
            }
            String realmGetter$lastMessageContent = ((MatchesResponseRealmProxyInterface) object).getLastMessageContent();
            if (realmGetter$lastMessageContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastMessageContentIndex, rowIndex, realmGetter$lastMessageContent, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.starredIndex, rowIndex, ((MatchesResponseRealmProxyInterface) object).getStarredFlag(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((MatchesResponseRealmProxyInterface) object).getUserId(), false);
        }
    }

    /**
     * Like insert, but an existing row with the same mId is reused and overwritten without the
     * Table.v0 call. Null strings are written as null, a missing User clears the link with
     * nativeNullifyLink, and the User goes through UserRealmProxy.insertOrUpdate. Example: a row
     * with mId 7 and mCreatedAt "x", given an object with mId 7 and a null mCreatedAt, ends with a
     * null mCreatedAt here, while insert would leave "x".
     */
    public static long insertOrUpdate(Realm realm, MatchesResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.O0().f() != null && proxy.O0().f().P0().equals(realm.P0())) {
                return proxy.O0().g().M();
            }
        }
        Table table = realm.k3(MatchesResponse.class);
        long tableNativePtr = table.getNativePtr();
        MatchesResponseColumnInfo columnInfo = (MatchesResponseColumnInfo) realm.Q0().i(MatchesResponse.class);
        long pkColumnIndex = columnInfo.matchIdIndex;
        long rowIndex = Table.NO_MATCH;
        if (Long.valueOf(((MatchesResponseRealmProxyInterface) object).realmGet$mId()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MatchesResponseRealmProxyInterface) object).realmGet$mId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MatchesResponseRealmProxyInterface) object).realmGet$mId());
        }
        // Cached before the User is written, for the same reason as in insert.
        cache.put(object, rowIndex);
        String realmGetter$createdAt = ((MatchesResponseRealmProxyInterface) object).getCreatedAt();
        if (realmGetter$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGetter$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        User userObj = ((MatchesResponseRealmProxyInterface) object).getUser();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = UserRealmProxy.insertOrUpdate(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
        }
        String realmGetter$lastMessageContent = ((MatchesResponseRealmProxyInterface) object).getLastMessageContent();
        if (realmGetter$lastMessageContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastMessageContentIndex, rowIndex, realmGetter$lastMessageContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastMessageContentIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.starredIndex, rowIndex, ((MatchesResponseRealmProxyInterface) object).getStarredFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((MatchesResponseRealmProxyInterface) object).getUserId(), false);
        return rowIndex;
    }

    /**
     * insertOrUpdate's steps applied to each object from the iterator, with the same cache skip
     * and same-realm proxy shortcut as insertList. Table and column info are fetched once before
     * the loop.
     */
    public static void insertListOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.k3(MatchesResponse.class);
        long tableNativePtr = table.getNativePtr();
        MatchesResponseColumnInfo columnInfo = (MatchesResponseColumnInfo) realm.Q0().i(MatchesResponse.class);
        long pkColumnIndex = columnInfo.matchIdIndex;
        MatchesResponse object = null;
        while (objects.hasNext()) {
            object = (MatchesResponse) objects.next();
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
            long rowIndex = Table.NO_MATCH;
            if (Long.valueOf(((MatchesResponseRealmProxyInterface) object).realmGet$mId()) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MatchesResponseRealmProxyInterface) object).realmGet$mId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((MatchesResponseRealmProxyInterface) object).realmGet$mId());
            }
            cache.put(object, rowIndex);
            String realmGetter$createdAt = ((MatchesResponseRealmProxyInterface) object).getCreatedAt();
            if (realmGetter$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGetter$createdAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
            }
            User userObj = ((MatchesResponseRealmProxyInterface) object).getUser();
            if (userObj != null) {
                Long cacheuser = cache.get(userObj);
                if (cacheuser == null) {
                    cacheuser = UserRealmProxy.insertOrUpdate(realm, userObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
            }
            String realmGetter$lastMessageContent = ((MatchesResponseRealmProxyInterface) object).getLastMessageContent();
            if (realmGetter$lastMessageContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastMessageContentIndex, rowIndex, realmGetter$lastMessageContent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastMessageContentIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.starredIndex, rowIndex, ((MatchesResponseRealmProxyInterface) object).getStarredFlag(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((MatchesResponseRealmProxyInterface) object).getUserId(), false);
        }
    }

    /**
     * Builds an unmanaged MatchesResponse from realmObject and recurses into the User at
     * currentDepth + 1, returning null past maxDepth or for null input. Example: with maxDepth 0
     * the call at depth 0 copies every scalar, but the User call runs at depth 1, which is greater
     * than 0, so the copy's user is null. The cache keeps the shallowest depth seen for each
     * source object.
     */
    public static MatchesResponse createDetachedCopy(MatchesResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MatchesResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MatchesResponse();
            // Reference to an object is being added to the cache for the first time
            // Create a standalone object and pass it back up the call chain
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Object is already in the cache, check if we can short-circuit
            if (currentDepth >= cachedObject.a) {
                // Object is already in the cache and at a depth deeper or equal to the current requested depth
                // (prevent infinite recursions for cyclic object graphs).
                return (MatchesResponse) cachedObject.b;
            } else {
                // We already have a cached unmanaged version of this object, but we need to upgrade it
                // because we have request it to a deeper depth than earlier
                unmanagedObject = (MatchesResponse) cachedObject.b;
                cachedObject.a = currentDepth; // Update cache with newer depth
            }
        }
        // These setters run on a plain MatchesResponse, not on a proxy, so setting mId here does
        // not hit the proxy's primary-key exception.
        unmanagedObject.realmSet$mId(((MatchesResponseRealmProxyInterface) realmObject).realmGet$mId());
        unmanagedObject.setCreatedAt(((MatchesResponseRealmProxyInterface) realmObject).getCreatedAt());
        unmanagedObject.setUser(UserRealmProxy.createDetachedCopy(((MatchesResponseRealmProxyInterface) realmObject).getUser(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.setLastMessageContent(((MatchesResponseRealmProxyInterface) realmObject).getLastMessageContent());
        unmanagedObject.setStarredFlag(((MatchesResponseRealmProxyInterface) realmObject).getStarredFlag());
        unmanagedObject.setUserId(((MatchesResponseRealmProxyInterface) realmObject).getUserId());
        return unmanagedObject;
    }

    /**
     * Rewrites the existing row behind realmObject from newObject's values through an
     * OsObjectBuilder on the table, then runs h1() and returns realmObject, not newObject. Every
     * column is handed to the builder, including null strings and a null User (through R0), unlike
     * insert, which skips nulls.
     */
    static MatchesResponse update(Realm realm, MatchesResponseColumnInfo columnInfo, MatchesResponse realmObject, MatchesResponse newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.k3(MatchesResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.I0(columnInfo.matchIdIndex, ((MatchesResponseRealmProxyInterface) newObject).realmGet$mId());
        builder.a1(columnInfo.createdAtIndex, ((MatchesResponseRealmProxyInterface) newObject).getCreatedAt());

        User userObj = ((MatchesResponseRealmProxyInterface) newObject).getUser();
        if (userObj == null) {
            builder.R0(columnInfo.userIndex);
        } else {
            // A User already copied in this operation is reused from the cache. Otherwise
            // UserRealmProxy.copyOrUpdate is called with update set to true and the same cache and
            // flags.
            User cacheuser = (User) cache.get(userObj);
            if (cacheuser != null) {
                builder.U0(columnInfo.userIndex, cacheuser);
            } else {
                builder.U0(columnInfo.userIndex, UserRealmProxy.copyOrUpdate(realm, (UserRealmProxy.UserColumnInfo) realm.Q0().i(User.class), userObj, true, cache, flags));
            }
        }
        builder.a1(columnInfo.lastMessageContentIndex, ((MatchesResponseRealmProxyInterface) newObject).getLastMessageContent());
        builder.t(columnInfo.starredIndex, ((MatchesResponseRealmProxyInterface) newObject).getStarredFlag());
        builder.I0(columnInfo.userIdIndex, ((MatchesResponseRealmProxyInterface) newObject).getUserId());
        builder.h1();
        return realmObject;
    }

    /**
     * Applies a JSON object to a managed MatchesResponse and returns it. Only keys present in the
     * JSON are set, so absent keys leave an updated row's columns as they were. Example: with
     * update true, an existing row with mId 5 and the JSON {"mId":5,"mStarred":true}, only
     * mStarred is written. A null mStarred or mUserId throws IllegalArgumentException.
     */
    public static MatchesResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 because mUser is the only field this method can add to the list.
        final List<String> excludeFields = new ArrayList<String>(1);
        MatchesResponse obj = null;
        // With update set, a non-null mId is looked up through table.r. On a match, a proxy for
        // that row is built while the object context is filled. The finally block clears the
        // context even if the constructor throws.
        if (update) {
            Table table = realm.k3(MatchesResponse.class);
            long pkColumnIndex = ((MatchesResponseColumnInfo)realm.Q0().i(MatchesResponse.class)).matchIdIndex;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("mId")) {
                rowIndex = table.r(pkColumnIndex, json.getLong("mId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
                try {
                    objectContext.g(realm, table.R(rowIndex), realm.Q0().i(MatchesResponse.class), false, Collections.<String> emptyList());
                    obj = new MatchesResponseRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // No existing row was found, or update is false: the object is created through realm.v2
        // with the JSON's mId, or with null when the mId value is JSON null. A missing "mId" key
        // throws before any field is set.
        if (obj == null) {
            // mUser is listed for exclusion when the JSON has that key, and the list is passed to
            // v2. The link itself is set further down from the nested object.
            if (json.has("mUser")) {
                excludeFields.add("mUser");
            }
            if (json.has("mId")) {
                if (json.isNull("mId")) {
                    obj = (MatchesResponseRealmProxy) realm.v2(MatchesResponse.class, null, true, excludeFields);
                } else {
                    obj = (MatchesResponseRealmProxy) realm.v2(MatchesResponse.class, json.getLong("mId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
            }
        }
        // Each key is applied only when present. A JSON null becomes a null field for the nullable
        // strings and the link.
        if (json.has("mCreatedAt")) {
            if (json.isNull("mCreatedAt")) {
                ((MatchesResponseRealmProxyInterface) obj).setCreatedAt(null);
            } else {
                ((MatchesResponseRealmProxyInterface) obj).setCreatedAt((String) json.getString("mCreatedAt"));
            }
        }
        if (json.has("mUser")) {
            if (json.isNull("mUser")) {
                ((MatchesResponseRealmProxyInterface) obj).setUser(null);
            } else {
                // The nested object goes through UserRealmProxy with the same update flag, and the
                // User that call returns becomes the link target.
                User userObj = UserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mUser"), update);
                ((MatchesResponseRealmProxyInterface) obj).setUser(userObj);
            }
        }
        if (json.has("mLastMessageContent")) {
            if (json.isNull("mLastMessageContent")) {
                ((MatchesResponseRealmProxyInterface) obj).setLastMessageContent(null);
            } else {
                ((MatchesResponseRealmProxyInterface) obj).setLastMessageContent((String) json.getString("mLastMessageContent"));
            }
        }
        // mStarred and mUserId are primitives, so a JSON null for either is rejected instead of
        // stored.
        if (json.has("mStarred")) {
            if (json.isNull("mStarred")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mStarred' to null.");
            } else {
                ((MatchesResponseRealmProxyInterface) obj).setStarredFlag((boolean) json.getBoolean("mStarred"));
            }
        }
        if (json.has("mUserId")) {
            if (json.isNull("mUserId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mUserId' to null.");
            } else {
                ((MatchesResponseRealmProxyInterface) obj).setUserId((long) json.getLong("mUserId"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain MatchesResponse and returns what realm.G1
     * gives for it. Unknown keys are skipped. Keys may come in any order, but "mId" must appear
     * somewhere or the method throws after endObject.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static MatchesResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        MatchesResponse obj = new MatchesResponse();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mId")) {
                // The null token is consumed before the exception, because mId is a primitive and
                // cannot hold null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null.");
                } else {
                    ((MatchesResponseRealmProxyInterface) obj).realmSet$mId((long) reader.nextLong());
                }
                // Set only after a non-null mId has been read. It is checked once the whole object
                // has been consumed.
                jsonHasPrimaryKey = true;
            } else if (name.equals("mCreatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MatchesResponseRealmProxyInterface) obj).setCreatedAt(null);
                } else {
                    ((MatchesResponseRealmProxyInterface) obj).setCreatedAt((String) reader.nextString());
                }
            } else if (name.equals("mUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MatchesResponseRealmProxyInterface) obj).setUser(null);
                } else {
                    // The nested User is read from the same reader, which leaves it positioned
                    // after that object for the next key.
                    User userObj = UserRealmProxy.createUsingJsonStream(realm, reader);
                    ((MatchesResponseRealmProxyInterface) obj).setUser(userObj);
                }
            } else if (name.equals("mLastMessageContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MatchesResponseRealmProxyInterface) obj).setLastMessageContent(null);
                } else {
                    ((MatchesResponseRealmProxyInterface) obj).setLastMessageContent((String) reader.nextString());
                }
            } else if (name.equals("mStarred")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mStarred' to null.");
                } else {
                    ((MatchesResponseRealmProxyInterface) obj).setStarredFlag((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mUserId' to null.");
                } else {
                    ((MatchesResponseRealmProxyInterface) obj).setUserId((long) reader.nextLong());
                }
            } else {
                // Values of unrecognised keys are consumed whole, so extra JSON fields do not
                // break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
        }
        return realm.G1(obj);
    }

    /**
     * Returns a managed MatchesResponse in this realm for the given object. An unfrozen proxy with
     * a realm throws when the b fields of the two realms differ, and is returned unchanged when
     * both realms share a path. The cache returns any object already handled in this operation.
     * With update, the object's mId decides between update for an existing row and copy for a new
     * one.
     */
    public static MatchesResponse copyOrUpdate(Realm realm, MatchesResponseColumnInfo columnInfo, MatchesResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.O0().f() != null) {
                final BaseRealm otherRealm = proxy.O0().f();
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
            return (MatchesResponse) cachedRealmObject;
        }

        MatchesResponse realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.k3(MatchesResponse.class);
            long pkColumnIndex = columnInfo.matchIdIndex;
            long rowIndex = table.r(pkColumnIndex, ((MatchesResponseRealmProxyInterface) object).realmGet$mId());
            // No row has this mId, so the update request becomes a plain copy.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.R(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new MatchesResponseRealmProxy();
                    // The proxy for the existing row is cached before update runs, so a User graph
                    // that leads back to this object resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. Scalar columns go into the builder first, e1() produces
     * the row, and newProxyInstance wraps it. The User is linked afterwards because setUser needs
     * a proxy with a row. Caching the proxy before copying the User means a link back to newObject
     * finds this proxy instead of creating a second row.
     */
    public static MatchesResponse copy(Realm realm, MatchesResponseColumnInfo columnInfo, MatchesResponse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MatchesResponse) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.k3(MatchesResponse.class), flags);
        builder.I0(columnInfo.matchIdIndex, ((MatchesResponseRealmProxyInterface) newObject).realmGet$mId());
        builder.a1(columnInfo.createdAtIndex, ((MatchesResponseRealmProxyInterface) newObject).getCreatedAt());
        builder.a1(columnInfo.lastMessageContentIndex, ((MatchesResponseRealmProxyInterface) newObject).getLastMessageContent());
        builder.t(columnInfo.starredIndex, ((MatchesResponseRealmProxyInterface) newObject).getStarredFlag());
        builder.I0(columnInfo.userIdIndex, ((MatchesResponseRealmProxyInterface) newObject).getUserId());

        MatchesResponseRealmProxy realmObject = newProxyInstance(realm, builder.e1());
        cache.put(newObject, realmObject);

        User userObj = ((MatchesResponseRealmProxyInterface) newObject).getUser();
        if (userObj == null) {
            // setUser on the new proxy handles null by clearing the link.
            realmObject.setUser(null);
        } else {
            User cacheuser = (User) cache.get(userObj);
            if (cacheuser != null) {
                ((MatchesResponseRealmProxyInterface) realmObject).setUser(cacheuser);
            } else {
                ((MatchesResponseRealmProxyInterface) realmObject).setUser(UserRealmProxy.copyOrUpdate(realm, (UserRealmProxy.UserColumnInfo) realm.Q0().i(User.class), userObj, update, cache, flags));
            }
        }
        return realmObject;
    }

    /**
     * Fills the object context with the realm, the row and the realm's column info for
     * MatchesResponse, then constructs the proxy, whose e2() takes these values, and clears the
     * context through a().
     */
    static MatchesResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        objectContext.g(realm, row, realm.Q0().i(MatchesResponse.class), false, Collections.<String> emptyList());
        MatchesResponseRealmProxy obj = new MatchesResponseRealmProxy();
        objectContext.a();
        return obj;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MatchesResponseRealmProxy aMatchesResponse = (MatchesResponseRealmProxy)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aMatchesResponse.proxyState.f();
        String path = realm.P0();
        String otherPath = otherRealm.P0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.X0() != otherRealm.X0()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().c().M();
        String otherTableName = aMatchesResponse.proxyState.g().c().M();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().M() != aMatchesResponse.proxyState.g().M()) return false;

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
        result = 31 * result + ((int) (rowIndex ^ (rowIndex >>> 32)));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object is reported without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }

        // mUser is shown only as "User" or "null", so the linked User's fields are not read while
        // printing.
        return "MatchesResponse = proxy[" +
            "{mId:" +
            realmGet$mId() +
            "}" +
            "," +
            "{mCreatedAt:" +
            (getCreatedAt() != null ? getCreatedAt() : "null") +
            "}" +
            "," +
            "{mUser:" +
            (getUser() != null ? "User" : "null") +
            "}" +
            "," +
            "{mLastMessageContent:" +
            (getLastMessageContent() != null ? getLastMessageContent() : "null") +
            "}" +
            "," +
            "{mStarred:" +
            getStarredFlag() +
            "}" +
            "," +
            "{mUserId:" +
            getUserId() +
            "}" +
            "]";
    }
}
