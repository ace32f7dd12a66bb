/*
 * Maps the five StarredResponse properties onto realm table columns and gives the model class
 * accessors that read and write the row behind each proxy. It also offers static helpers that
 * build objects from JSON, copy unmanaged graphs into a realm, bulk-insert rows by primary key and
 * make detached copies. Column keys are resolved once into StarredResponseColumnInfo. A proxy is
 * only built after the context from BaseRealm.T holds a realm, a row and column info, because e2()
 * reads them from there. The copy and insert helpers share a cache keyed by the source object, so
 * a linked User, and any cycle back, resolves to one row.
 */
package io.realm;

import android.annotation.TargetApi;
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

import com.melnevia.starred.model.StarredResponse;
import com.melnevia.starred.model.User;

import org.json.JSONException;
import org.json.JSONObject;

public class StarredResponseRealmProxy extends StarredResponse
    implements RealmObjectProxy, StarredResponseRealmProxyInterface {

    /**
     * Holds the column keys of the five StarredResponse properties, resolved by name from the live
     * schema. Every accessor reads a column through these fields, so a new property needs a field
     * here, a lookup below and a line in d().
     */
    static final class StarredResponseColumnInfo extends ColumnInfo {
        /**
         * itemIdIndex is the primary key column. Every lookup by key (table.r, nativeFindFirstInt,
         * createRowWithPrimaryKey) uses it, and setItemId refuses changes once construction is
         * over.
         */
        long itemIdIndex;
        long createdAtIndex;
        /**
         * userIndex is the one link column. What is stored in it is the row index of a User, taken
         * from that User's proxy or returned by UserRealmProxy.insert.
         */
        long userIndex;
        long starredIndex;
        long userIdIndex;

        StarredResponseColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 must equal the number of properties resolved below and the count given to the
            // schema builder in createExpectedObjectSchemaInfo.
            super(5);
            // All five lookups go through this one schema entry, found by the name
            // "StarredResponse", which is also the name used by createExpectedObjectSchemaInfo and
            // getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("StarredResponse");
            // Both names are the same because the stored column name and the field name match;
            // renaming one side alone breaks the lookup.
            this.itemIdIndex = this.b("mItemId", "mItemId", objectSchemaInfo);
            this.createdAtIndex = this.b("mCreatedAt", "mCreatedAt", objectSchemaInfo);
            this.userIndex = this.b("mUser", "mUser", objectSchemaInfo);
            this.starredIndex = this.b("mStarred", "mStarred", objectSchemaInfo);
            this.userIdIndex = this.b("mUserId", "mUserId", objectSchemaInfo);
        }

        /**
         * Copies an existing set of column keys; d() does the field copy, so the two must list the
         * same fields.
         */
        StarredResponseColumnInfo(ColumnInfo src, boolean mutable) {
            // The new object is passed as the destination, so it starts out with exactly src's
            // column keys. mutable is handed only to the base constructor.
            super(src, mutable);
            d(src, this);
        }

        @Override
        protected final ColumnInfo c(boolean mutable) {
            // Copies are made through the copy constructor, so every copy also passes through d()
            // and picks up all five keys.
            return new StarredResponseColumnInfo(this, mutable);
        }

        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume StarredResponseColumnInfo. Any other ColumnInfo subtype passed
            // here throws ClassCastException before a field is copied.
            StarredResponseColumnInfo src = (StarredResponseColumnInfo) rawSrc;
            StarredResponseColumnInfo dst = (StarredResponseColumnInfo) rawDst;
            dst.itemIdIndex = src.itemIdIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.userIndex = src.userIndex;
            dst.starredIndex = src.starredIndex;
            dst.userIdIndex = src.userIdIndex;
        }
    }

    /**
     * Assigned only in e2(), from the context's c(). Every accessor takes its column keys from
     * here, so it must belong to the same table as the row held in proxyState.
     */
    private StarredResponseColumnInfo columnInfo;
    /**
     * Created once by e2() and never replaced. Accessors, hashCode and equals all dereference it
     * without a null check.
     */
    private ProxyState<StarredResponse> proxyState;

    /**
     * proxyState has no initializer in this class and is never assigned here, so it must already
     * hold the state built by e2() when this body runs, or this line throws NullPointerException.
     */
    StarredResponseRealmProxy() {
        this.proxyState.p();
    }

    @Override
    public void e2() {
        // The early return makes e2() safe to call more than once. A later call keeps the existing
        // state instead of reading a context that may by then be cleared or hold another row.
        if (this.proxyState != null) {
            return;
        }

        // The context must have been filled by g(...) before this point, as newProxyInstance,
        // copyOrUpdate and createOrUpdateUsingJsonObject do. Its e(), f(), b() and d() values are
        // handed to the new state through r, s, o and q.
        final BaseRealm.RealmObjectContext context = BaseRealm.T.get();
        this.columnInfo = (StarredResponseColumnInfo) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public long getItemId() {
        // Each getter calls f().y() before it touches the row, so whatever y() enforces also
        // applies to plain reads.
        this.proxyState.f().y();
        // The value is read from g() at columnInfo.itemIdIndex. A column info taken from another
        // table would read the wrong column.
        return this.proxyState.g().A(this.columnInfo.itemIdIndex);
    }

    @Override
    public void setItemId(long value) {
        // the primary key can only be set while the object is being constructed
        if (this.proxyState.i()) {
            // During construction the call returns without writing anything, so the key stays the
            // one passed when the row was created, such as the value given to v2 in
            // createOrUpdateUsingJsonObject.
            return;
        }

        // The realm check runs before the exception, so a failing check is reported instead of the
        // primary key message.
        this.proxyState.f().y();
        throw new RealmException("Primary key field 'mItemId' cannot be changed after object was created.");
    }

    @Override
    public long getUserId() {
        this.proxyState.f().y();
        return this.proxyState.g().A(this.columnInfo.userIdIndex);
    }

    @Override
    public void setUserId(long value) {
        // During construction the value goes straight to the table with the last argument true;
        // after construction it is written through the row. Both paths repeat in every setter
        // below.
        if (this.proxyState.i()) {
            // When d() is false during construction the setter returns silently, so the value is
            // dropped without an error.
            if (!this.proxyState.d()) return;
            Row row = this.proxyState.g();

            // The row index comes from row.M(). That same index is what O0().g().M() yields when
            // another object links here, and what hashCode and equals compare.
            row.c().q0(this.columnInfo.userIdIndex, row.M(), value, true);
        } else {
            this.proxyState.f().y();
            this.proxyState.g().f(this.columnInfo.userIdIndex, value);
        }
    }

    @Override
    public boolean getStarredFlag() {
        this.proxyState.f().y();
        // A row made by insert() or insertOrUpdate() always has this column written, because both
        // write mStarred unconditionally after the link.
        return this.proxyState.g().z(this.columnInfo.starredIndex);
    }

    @Override
    public void setStarredFlag(boolean value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) return;
            Row row = this.proxyState.g();

            row.c().j0(this.columnInfo.starredIndex, row.M(), value, true);
        } else {
            this.proxyState.f().y();
            this.proxyState.g().r(this.columnInfo.starredIndex, value);
        }
    }

    @Override
    public User getUser() {
        this.proxyState.f().y();
        // A link column with no target reads as null rather than as an empty User.
        if (this.proxyState.g().G(this.columnInfo.userIndex)) {
            return null;
        }
        // The target row index taken from the link column becomes a User through f().G0, with no
        // excluded fields.
        return this.proxyState.f().G0(User.class, this.proxyState.g().l(this.columnInfo.userIndex), false, Collections.<String> emptyList());
    }

    @Override
    public void setUser(User value) {
        // The cast runs before either branch, so a state whose f() is not a Realm makes every
        // setUser call throw ClassCastException, even after construction.
        Realm realm = (Realm) this.proxyState.f();
        // Under construction, an excluded "mUser" means the caller sets the link itself
        // afterwards, as createOrUpdateUsingJsonObject does; writing it here would be overwritten.
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) return;
            // The exact name "mUser" is matched, which is the string createOrUpdateUsingJsonObject
            // puts into excludeFields.
            if (this.proxyState.e().contains("mUser")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                // An unmanaged User is first copied into this realm, because a link can only point
                // at a row that exists.
                if (!isManaged) {
                    // value is reassigned to the result of G1, so the link below points at the
                    // copied row. The caller's own object is left as it was.
                    value = realm.G1(value);
                }
            }

            Row row = this.proxyState.g();

            if (value == null) {
                // A null value goes to E on the link column and returns before c(value), so
                // proxyState.c is only ever given a non-null User.
                row.E(this.columnInfo.userIndex);
                return;
            }
            // c(value) runs on every non-null target before the link is stored, in both branches.
            this.proxyState.c(value);
            // Only the target's row index, read from its own proxy state through O0().g().M(), is
            // stored in the link.
            row.c().p0(this.columnInfo.userIndex, row.M(), ((RealmObjectProxy) value).O0().g().M(), true);
        } else {
            this.proxyState.f().y();
            if (value == null) {
                this.proxyState.g().E(this.columnInfo.userIndex);
                return;
            }
            this.proxyState.c(value);
            // After construction no copy is made, so the User must already be a RealmObjectProxy.
            // An unmanaged User reaching this cast throws ClassCastException.
            this.proxyState.g().e(this.columnInfo.userIndex, ((RealmObjectProxy) value).O0().g().M());
        }
    }

    @Override
    public String getCreatedAt() {
        this.proxyState.f().y();
        // mCreatedAt is the only nullable scalar, so this is the one getter that may return null.
        // toString prints that case as "null".
        return this.proxyState.g().I(this.columnInfo.createdAtIndex);
    }

    @Override
    public void setCreatedAt(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) return;
            Row row = this.proxyState.g();

            if (value == null) {
                // A null string goes through the separate r0 call rather than t0, and returns
                // before t0 is reached.
                row.c().r0(this.columnInfo.createdAtIndex, row.M(), true);
                return;
            }
            row.c().t0(this.columnInfo.createdAtIndex, row.M(), value, true);
        } else {
            this.proxyState.f().y();
            if (value == null) {
                // Null is written through i() instead of a(). Both branches therefore treat null
                // as a real value to store, not as a case to skip.
                this.proxyState.g().i(this.columnInfo.createdAtIndex);
                return;
            }
            this.proxyState.g().a(this.columnInfo.createdAtIndex, value);
        }
    }

    @Override
    public ProxyState<?> O0() {
        return this.proxyState;
    }

    public static String getSimpleClassName() {
        // Must match the schema name used in createExpectedObjectSchemaInfo and CLASS_NAME, or
        // lookups by class name find nothing.
        return "StarredResponse";
    }

    public static final class ClassName {
        public static final String CLASS_NAME = "StarredResponse";
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The 5 is the property count and must match super(5) above. mCreatedAt is the only scalar
     * built with its last flag false; it is also the only one whose setters and JSON import accept
     * null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StarredResponse",
                false, 5, 0);
        builder.c("mItemId", RealmFieldType.INTEGER, true, true, true);
        builder.c("mCreatedAt", RealmFieldType.STRING, false, false, false);
        // mUser is the only property added through b() with a target class. Its value "User" must
        // match the schema name of the User class for the link to resolve.
        builder.b("mUser", RealmFieldType.OBJECT, "User");
        builder.c("mStarred", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("mUserId", RealmFieldType.INTEGER, false, false, true);
        return builder.e();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Produces the column info that copyOrUpdate, copy and updateObject take as a parameter. The
     * other static helpers fetch theirs through realm.Q0().i(StarredResponse.class).
     */
    public static StarredResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StarredResponseColumnInfo(schemaInfo);
    }

    /**
     * With update set, an existing row with the same mItemId is reused; otherwise a new row is
     * created, so a missing mItemId key is rejected. An explicit null mItemId skips the lookup and
     * creates the object with a null key.
     */
    public static StarredResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A capacity of one is enough, because mUser is the only field ever added to it.
        final List<String> excludeFields = new ArrayList<String>(1);
        StarredResponseRealmProxy obj = null;
        if (update) {
            Table table = realm.k3(StarredResponse.class);
            StarredResponseColumnInfo columnInfo = (StarredResponseColumnInfo) realm.Q0().i(StarredResponse.class);
            long colIndex = columnInfo.itemIdIndex;
            // -1 means no row was found. It stays -1 when mItemId is null, so that case falls
            // through to creation.
            long rowIndex = -1L;
            // org.json's isNull is also true when the key is absent. A missing mItemId therefore
            // skips the lookup even in update mode and is rejected further down.
            if (!json.isNull("mItemId")) {
                rowIndex = table.r(colIndex, json.getLong("mItemId"));
            }
            if (rowIndex != -1) {
                final BaseRealm.RealmObjectContext context = BaseRealm.T.get();
                // The try/finally clears the thread-local context even if building the proxy
                // throws, so a later construction does not pick up this row.
                try {
                    context.g(realm, table.R(rowIndex), realm.Q0().i(StarredResponse.class), false, Collections.<String> emptyList());
                    obj = new StarredResponseRealmProxy();
                } finally {
                    context.a();
                }
            }
        }
        // Reached when update is false or no row matched the key. In non-update mode a key that
        // already exists is left for v2 to deal with.
        if (obj == null) {
            // mUser is excluded from creation because it is set below from the nested JSON, after
            // the nested User is created or updated.
            if (json.has("mUser")) {
                excludeFields.add("mUser");
            }
            if (json.has("mItemId")) {
                if (json.isNull("mItemId")) {
                    // Passing excludeFields here makes the new proxy's construction-time setUser
                    // return early, as the check in setUser shows.
                    obj = (StarredResponseRealmProxy) realm.v2(StarredResponse.class, null, true, excludeFields);
                } else {
                    obj = (StarredResponseRealmProxy) realm.v2(StarredResponse.class, json.getLong("mItemId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mItemId'.");
            }
        }

        // Fields absent from the JSON are left untouched, so an update only changes what the JSON
        // lists. Fields are applied in this order, so a null mStarred or mUserId throws after
        // mCreatedAt and mUser have already been written.
        if (json.has("mCreatedAt")) {
            if (json.isNull("mCreatedAt")) {
                obj.setCreatedAt(null);
            } else {
                obj.setCreatedAt(json.getString("mCreatedAt"));
            }
        }
        if (json.has("mUser")) {
            if (json.isNull("mUser")) {
                obj.setUser(null);
            } else {
                // The nested User is handled with the same update flag, so in update mode it may
                // reuse an existing User row before it is linked.
                User userObj = UserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mUser"), update);
                obj.setUser(userObj);
            }
        }
        if (json.has("mStarred")) {
            if (json.isNull("mStarred")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mStarred' to null.");
            } else {
                // org.json's getBoolean also accepts the strings "true" and "false". Any other
                // value throws JSONException.
                obj.setStarredFlag(json.getBoolean("mStarred"));
            }
        }
        if (json.has("mUserId")) {
            if (json.isNull("mUserId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mUserId' to null.");
            } else {
                // org.json's getLong truncates a fractional number, so 7.9 is stored as 7.
                obj.setUserId(json.getLong("mUserId"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged object while reading and copies it into the realm only at the end.
     * Unlike the JSONObject path, a null mItemId is rejected here.
     */
    @TargetApi(11)
    public static StarredResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain model object rather than a proxy, so nothing reaches the realm until G1
        // at the end.
        final StarredResponse obj = new StarredResponse();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mItemId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing so the reader is not left on the
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mItemId' to null.");
                } else {
                    // JsonReader.nextLong throws NumberFormatException when the value cannot be
                    // held exactly as a long, for example 1.5.
                    obj.setItemId(reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("mCreatedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setCreatedAt(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setCreatedAt(null);
                }
            } else if (name.equals("mUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUser(null);
                } else {
                    // The nested User is read from the same reader, which must consume that entire
                    // object before the loop goes on to the next name.
                    User userObj = UserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setUser(userObj);
                }
            } else if (name.equals("mStarred")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mStarred' to null.");
                } else {
                    obj.setStarredFlag(reader.nextBoolean());
                }
            } else if (name.equals("mUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mUserId' to null.");
                } else {
                    obj.setUserId(reader.nextLong());
                }
            } else {
                // Unknown names are skipped with their whole value, nested objects included, so
                // extra JSON keys do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, since the key may appear anywhere in the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mItemId'.");
        }
        // G1 copies the unmanaged object into the realm and its result is what the caller
        // receives. obj itself stays unmanaged.
        return realm.G1(obj);
    }

    /**
     * Wraps an existing row in a proxy; the context must be set before the constructor runs,
     * because e2() reads it, and cleared right after.
     */
    static StarredResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.T.get();
        // Column info comes from the passed realm, so e2() in the constructor picks up the same
        // keys that realm uses for this table.
        context.g(realm, row, realm.Q0().i(StarredResponse.class), false, Collections.<String> emptyList());
        StarredResponseRealmProxy proxy = new StarredResponseRealmProxy();
        context.a();
        return proxy;
    }

    public static StarredResponse copyOrUpdate(Realm realm, StarredResponseColumnInfo columnInfo, StarredResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live object already stored in this realm is returned unchanged. Frozen objects skip
        // this check and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.O0().f() != null) {
                final BaseRealm otherRealm = proxy.O0().f();
                // Objects from a realm instance opened on another thread are refused rather than
                // copied.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object is already in this realm, so it is
                // returned without copying.
                if (otherRealm.P0().equals(realm.P0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.T.get();
        // The cache maps source objects to managed copies, so an object reached twice in one graph
        // is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StarredResponse) cachedRealmObject;
        }

        StarredResponseRealmProxy realmObject = null;
        boolean canUpdate;
        // Only update mode looks for an existing row by primary key. If none is found, copy()
        // still gets update=true, so a nested User can still be updated.
        if (update) {
            Table table = realm.k3(StarredResponse.class);
            // The key is read through the object's getter, which works for both unmanaged and
            // managed sources.
            long rowIndex = table.r(columnInfo.itemIdIndex, object.getItemId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    context.g(realm, table.R(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new StarredResponseRealmProxy();
                    // The proxy for the found row is cached before updateObject runs, so a nested
                    // reference back to object while the User is updated resolves to this proxy.
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
                // In this branch update is true, so canUpdate is true as well.
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        // Example: update true and key 3 not found gives canUpdate false, so copy() creates row 3
        // while still passing update=true to the nested User copy.
        return canUpdate
            ? updateObject(realm, columnInfo, realmObject, object, cache, flags)
            : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the scalar fields, then sets the link. The cache entry is stored
     * before the User is copied, so a graph that leads back to newObject resolves to managedCopy
     * instead of copying it again.
     */
    public static StarredResponse copy(Realm realm, StarredResponseColumnInfo columnInfo, StarredResponse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StarredResponse) cachedRealmObject;
        }

        Table table = realm.k3(StarredResponse.class);
        // The caller's flags go to the builder. Values are added below, and e1() then creates the
        // row in a single step.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The primary key is among the builder's values, so the new row is created with its key
        // already set.
        builder.I0(columnInfo.itemIdIndex, newObject.getItemId());
        builder.a1(columnInfo.createdAtIndex, newObject.getCreatedAt());
        builder.t(columnInfo.starredIndex, newObject.getStarredFlag());
        builder.I0(columnInfo.userIdIndex, newObject.getUserId());

        // mUser is not among the builder's values. The link is set through the new proxy once the
        // row exists.
        StarredResponseRealmProxy managedCopy = newProxyInstance(realm, builder.e1());
        cache.put(newObject, managedCopy);

        // the linked user is copied after the row exists
        User userObj = newObject.getUser();
        if (userObj == null) {
            managedCopy.setUser(null);
        } else {
            User userCache = (User) cache.get(userObj);
            if (userCache != null) {
                managedCopy.setUser(userCache);
            } else {
                // The nested User goes through copyOrUpdate with the same update flag and the
                // shared cache, so repeated references to it are copied once.
                managedCopy.setUser(UserRealmProxy.copyOrUpdate(realm, (UserRealmProxy.UserColumnInfo) realm.Q0().i(User.class), userObj, update, cache, flags));
            }
        }
        return managedCopy;
    }

    /**
     * Returns the row index. A managed, non-frozen object of this realm is not written again; its
     * current row index is returned.
     */
    public static long insert(Realm realm, StarredResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).O0().f() != null
            && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
            // Only the existing row index is returned. Nothing is written, and unlike in the list
            // version the object is not added to the cache.
            return ((RealmObjectProxy) object).O0().g().M();
        }
        Table table = realm.k3(StarredResponse.class);
        long tableNativePtr = table.getNativePtr();
        StarredResponseColumnInfo columnInfo = (StarredResponseColumnInfo) realm.Q0().i(StarredResponse.class);
        long colIndex = columnInfo.itemIdIndex;
        long rowIndex = -1L;
        // getItemId() returns a primitive long, so the boxed key is never null and the lookup
        // always runs.
        Long primaryKeyValue = object.getItemId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, colIndex, object.getItemId());
        }
        if (rowIndex == -1) {
            // A new row is created with its key set, and the remaining columns are filled below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, colIndex, object.getItemId());
        } else {
            Table.v0(primaryKeyValue);
        }
        // Cached before the User is inserted, so a cycle back to this object finds its row instead
        // of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$mCreatedAt = object.getCreatedAt();
        // A null mCreatedAt is not written, so the new row keeps the column's default.
        if (realmGet$mCreatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$mCreatedAt, false);
        }

        User realmGet$mUser = object.getUser();
        if (realmGet$mUser != null) {
            Long cacheMUser = cache.get(realmGet$mUser);
            if (cacheMUser == null) {
                cacheMUser = UserRealmProxy.insert(realm, realmGet$mUser, cache);
            }
            // The link stores the User's row index, taken either from the cache or from the nested
            // insert just above.
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheMUser, false);
        }

        // mStarred and mUserId are primitives with no null case, so they are always written, and
        // written last.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.starredIndex, rowIndex, object.getStarredFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, object.getUserId(), false);
        return rowIndex;
    }

    /**
     * Same steps as insert() for each element. Objects already in the cache are skipped, so
     * duplicates in the iterator are written once.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.k3(StarredResponse.class);
        long tableNativePtr = table.getNativePtr();
        StarredResponseColumnInfo columnInfo = (StarredResponseColumnInfo) realm.Q0().i(StarredResponse.class);
        long colIndex = columnInfo.itemIdIndex;
        // Declared outside the loop, but the key lookup reassigns it on every pass, since the
        // boxed key is never null.
        long rowIndex = -1L;
        StarredResponse object = null;
        while (objects.hasNext()) {
            object = (StarredResponse) objects.next();
            // The cache check runs before the managed check, so an object already written as part
            // of an earlier element is skipped.
            if(cache.containsKey(object)) {
                continue;
            }

            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).O0().f() != null
                    && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
                // Unlike insert(), a managed object of this realm is put in the cache with its row
                // index, so a later duplicate takes the cache skip.
                cache.put(object, ((RealmObjectProxy) object).O0().g().M());
                continue;
            }
            Long primaryKeyValue = object.getItemId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, colIndex, object.getItemId());
            }
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, colIndex, object.getItemId());
            } else {
                Table.v0(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$mCreatedAt = object.getCreatedAt();
            if (realmGet$mCreatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$mCreatedAt, false);
            }

            User realmGet$mUser = object.getUser();
            if (realmGet$mUser != null) {
                Long cacheMUser = cache.get(realmGet$mUser);
                if (cacheMUser == null) {
                    cacheMUser = UserRealmProxy.insert(realm, realmGet$mUser, cache);
                }
                // The link is set through table.p0 here rather than through nativeSetLink as in
                // insert().
                table.p0(columnInfo.userIndex, rowIndex, cacheMUser, false);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.starredIndex, rowIndex, object.getStarredFlag(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, object.getUserId(), false);
        }
    }

    /**
     * Unlike insert(), null mCreatedAt and null mUser are written explicitly, so an existing row
     * loses its old values.
     */
    public static long insertOrUpdate(Realm realm, StarredResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).O0().f() != null
            && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
            return ((RealmObjectProxy) object).O0().g().M();
        }
        Table table = realm.k3(StarredResponse.class);
        long tableNativePtr = table.getNativePtr();
        StarredResponseColumnInfo columnInfo = (StarredResponseColumnInfo) realm.Q0().i(StarredResponse.class);
        long colIndex = columnInfo.itemIdIndex;
        long rowIndex = -1L;
        Long primaryKeyValue = object.getItemId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, colIndex, object.getItemId());
        }
        // There is no else branch here, so an existing row is reused and overwritten. insert()
        // instead calls v0 for a found key.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, colIndex, object.getItemId());
        }
        cache.put(object, rowIndex);
        String realmGet$mCreatedAt = object.getCreatedAt();
        if (realmGet$mCreatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$mCreatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }

        User realmGet$mUser = object.getUser();
        if (realmGet$mUser != null) {
            Long cacheMUser = cache.get(realmGet$mUser);
            if (cacheMUser == null) {
                // The nested User goes through insertOrUpdate too, so an existing User row with
                // the same key is overwritten as well.
                cacheMUser = UserRealmProxy.insertOrUpdate(realm, realmGet$mUser, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheMUser, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.starredIndex, rowIndex, object.getStarredFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, object.getUserId(), false);
        return rowIndex;
    }

    /**
     * Same steps as insertOrUpdate() for each element, with the same cache skip and explicit
     * nulls.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.k3(StarredResponse.class);
        long tableNativePtr = table.getNativePtr();
        StarredResponseColumnInfo columnInfo = (StarredResponseColumnInfo) realm.Q0().i(StarredResponse.class);
        long colIndex = columnInfo.itemIdIndex;
        long rowIndex = -1L;
        StarredResponse object = null;
        while (objects.hasNext()) {
            object = (StarredResponse) objects.next();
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
            // Same loop shape as insertList, but a found row is reused without the v0 call.
            Long primaryKeyValue = object.getItemId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, colIndex, object.getItemId());
            }
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, colIndex, object.getItemId());
            }
            cache.put(object, rowIndex);
            String realmGet$mCreatedAt = object.getCreatedAt();
            if (realmGet$mCreatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$mCreatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
            }

            User realmGet$mUser = object.getUser();
            if (realmGet$mUser != null) {
                Long cacheMUser = cache.get(realmGet$mUser);
                if (cacheMUser == null) {
                    cacheMUser = UserRealmProxy.insertOrUpdate(realm, realmGet$mUser, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheMUser, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.starredIndex, rowIndex, object.getStarredFlag(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, object.getUserId(), false);
        }
    }

    /**
     * Returns null beyond maxDepth. Each CacheData records the shallowest depth at which an object
     * was copied. Reached again at that depth or deeper, the stored copy is returned; reached
     * shallower, it is filled again so links that were cut off earlier get included. With maxDepth
     * 1, an object first met at depth 1 gets a null user (depth 2 is too deep); met again at depth
     * 0, it is refilled with its user copied at depth 1.
     */
    public static StarredResponse createDetachedCopy(StarredResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Both a null source and a level deeper than maxDepth yield null, so setUser below gets
        // null once the User would be too deep.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StarredResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StarredResponse();
            // The entry is cached before the fields are filled, so a cycle back to realmObject
            // through its User finds it and returns the partly filled object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (StarredResponse) cachedObject.b;
            }
            unmanagedObject = (StarredResponse) cachedObject.b;
            // The stored depth is lowered, so later encounters are measured against the shallower
            // level.
            cachedObject.a = currentDepth;
        }

        unmanagedObject.setItemId(realmObject.getItemId());
        unmanagedObject.setCreatedAt(realmObject.getCreatedAt());
        // The User is copied one level deeper and shares the same cache, so the depth rule also
        // applies to objects the User links back to.
        unmanagedObject.setUser(UserRealmProxy.createDetachedCopy(realmObject.getUser(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.setStarredFlag(realmObject.getStarredFlag());
        unmanagedObject.setUserId(realmObject.getUserId());
        return unmanagedObject;
    }

    /**
     * Writes every field of newObject into the existing row in one builder pass and returns the
     * proxy for that row. A null user clears the link. A nested User is always copied with
     * update=true.
     */
    static StarredResponse updateObject(Realm realm, StarredResponseColumnInfo columnInfo, StarredResponse realmObject, StarredResponse newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.k3(StarredResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.I0(columnInfo.itemIdIndex, newObject.getItemId());
        builder.a1(columnInfo.createdAtIndex, newObject.getCreatedAt());

        User realmObjectUser = newObject.getUser();
        if (realmObjectUser == null) {
            // A null user goes to R0 on the link column, which is how the existing link is
            // cleared.
            builder.R0(columnInfo.userIndex);
        } else {
            User userCache = (User) cache.get(realmObjectUser);
            if (userCache != null) {
                builder.U0(columnInfo.userIndex, userCache);
            } else {
                // true is passed here whatever update flag the caller had, so an existing User
                // with the same key is updated rather than duplicated.
                builder.U0(columnInfo.userIndex, UserRealmProxy.copyOrUpdate(realm, (UserRealmProxy.UserColumnInfo) realm.Q0().i(User.class), realmObjectUser, true, cache, flags));
            }
        }
        builder.t(columnInfo.starredIndex, newObject.getStarredFlag());
        builder.I0(columnInfo.userIdIndex, newObject.getUserId());
        // h1 applies the gathered values to the existing row. realmObject is returned as it was
        // passed, and no new proxy is built.
        builder.h1();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed text without calling any getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StarredResponse = proxy[");
        stringBuilder.append("{mItemId:");
        stringBuilder.append(getItemId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCreatedAt:");
        stringBuilder.append(getCreatedAt() != null ? getCreatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mUser:");
        // Only reports whether a User is linked; printing it in full could recurse through further
        // links.
        stringBuilder.append(getUser() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mStarred:");
        stringBuilder.append(getStarredFlag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mUserId:");
        stringBuilder.append(getUserId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Built from realm path, table name and row index, the same values equals() compares, so
        // equal objects hash alike. With rowIndex 5 the last term adds 5, since the high 32 bits
        // are zero.
        String realmName = this.proxyState.f().P0();
        // The table name and row index come from g(), the row currently held in proxyState.
        String tableName = this.proxyState.g().c().M();
        long rowIndex = this.proxyState.g().M();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded into an int by XORing its high and low halves. An index of 2^32
        // + 1 gives 1 ^ 1 = 0 for this term.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass has to match, so only another StarredResponseRealmProxy can be equal. An
        // unmanaged StarredResponse never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        StarredResponseRealmProxy aStarredResponse = (StarredResponseRealmProxy)o;

        BaseRealm otherRealm = aStarredResponse.proxyState.f();
        BaseRealm thisRealm = this.proxyState.f();
        String path1 = thisRealm.P0();
        String path2 = otherRealm.P0();
        // Paths are compared null-safely, so two null paths count as equal and one null path does
        // not.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        // Objects from realms that differ in X0(), or that are read at different version IDs, are
        // never equal even when they point at the same row.
        if (thisRealm.X0() != otherRealm.X0()) {
            return false;
        }

        if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.g().c().M();
        String otherTableName = aStarredResponse.proxyState.g().c().M();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, once path, X0(), version ID and table name all match.
        if (this.proxyState.g().M() != aStarredResponse.proxyState.g().M()) return false;

        return true;
    }
}
