/*
 * Maps the User model onto a seven-column table: an integer mId key, four strings and two
 * booleans. UserColumnInfo resolves column keys by field name, and e2 binds each proxy to the
 * thread's current object context so that the accessors reach its row through proxyState. insert
 * and insertOrUpdate write rows with native table calls. copyOrUpdate, copy and update stage
 * values on an OsObjectBuilder, and two JSON readers build objects from a JSONObject or a stream.
 * createDetachedCopy goes the other way, and a per-call cache map keeps each source object to one
 * row or copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melnevia.starred.model.User;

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
 * Realm proxy for {@link User}: schema, column keys, managed accessors and import helpers.
 */
public class UserRealmProxy extends User
        implements RealmObjectProxy, UserRealmProxyInterface {

    /**
     * Column keys for the seven User fields, looked up by name in the "User" schema. Adding a
     * field means changing this constructor, d and createExpectedObjectSchemaInfo together.
     */
    static final class UserColumnInfo extends ColumnInfo {

        /**
         * Key of the mId column. insert, insertOrUpdate, copyOrUpdate and the JSON import all use
         * it as pkColumnIndex when searching for an existing row with a given mId.
         */
        long idIndex;
        long nameIndex;
        long iconPathIndex;
        long profilePhotoBlurIndex;
        long slugIndex;
        long genderIndex;
        /**
         * Every accessor reads its column key from these fields. The static helpers reach them
         * through a columnInfo argument or through realm.Q0().i(User.class).
         */
        long speakerIndex;

        UserColumnInfo(OsSchemaInfo schemaInfo) {
            // 7 must equal the number of columns looked up below.
            super(7);
            // Looks up the object schema named "User", the same name that
            // createExpectedObjectSchemaInfo and getSimpleClassName use. Every key below is
            // resolved against this one schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("User");
            this.idIndex = b("mId", "mId", objectSchemaInfo);
            this.nameIndex = b("mName", "mName", objectSchemaInfo);
            this.iconPathIndex = b("mIconPath", "mIconPath", objectSchemaInfo);
            this.profilePhotoBlurIndex = b("mProfilePhotoBlur", "mProfilePhotoBlur", objectSchemaInfo);
            this.slugIndex = b("mSlug", "mSlug", objectSchemaInfo);
            this.genderIndex = b("mGender", "mGender", objectSchemaInfo);
            this.speakerIndex = b("mSpeaker", "mSpeaker", objectSchemaInfo);
        }

        UserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Copies all seven keys from src. c uses this constructor to produce a copy with the
            // requested mutability.
            d(src, this);
        }

        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new UserColumnInfo(this, mutable);
        }

        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts assume both arguments are UserColumnInfo; any other ColumnInfo type throws
            // ClassCastException.
            final UserColumnInfo src = (UserColumnInfo) rawSrc;
            final UserColumnInfo dst = (UserColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.iconPathIndex = src.iconPathIndex;
            dst.profilePhotoBlurIndex = src.profilePhotoBlurIndex;
            dst.slugIndex = src.slugIndex;
            dst.genderIndex = src.genderIndex;
            dst.speakerIndex = src.speakerIndex;
        }
    }

    /**
     * Built once, when the class is initialised. Every getExpectedObjectSchemaInfo call therefore
     * returns this same instance rather than building a new schema.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in e2, from the object context. Until then every accessor that reads a column
     * key from here fails.
     */
    private UserColumnInfo columnInfo;
    /**
     * Null until e2 runs. Because e2 returns early once this is set, a proxy stays bound to the
     * first context it saw.
     */
    private ProxyState<User> proxyState;

    /**
     * The body dereferences proxyState, so proxyState must already be assigned by the time the
     * constructor body runs. e2 is the method in this class that assigns it.
     */
    UserRealmProxy() {
        proxyState.p();
    }

    /**
     * Reads the thread-local object context: its column info becomes columnInfo, and four of its
     * values are passed into a fresh ProxyState. newProxyInstance, copyOrUpdate and the JSON
     * import call g on this context before constructing a proxy and a() afterwards. This method
     * depends on that order.
     */
    @Override
    public void e2() {
        // Returns early once proxyState is set, so a second call keeps the first context's column
        // info and state.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.T.get();
        this.columnInfo = (UserColumnInfo) context.c();
        this.proxyState = new ProxyState<User>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$mId() {
        // Like every accessor here, this calls y() on f() before touching the row, then reads the
        // column by key from g(). The cast only converts the row's value to the field's type.
        proxyState.f().y();
        return (long) proxyState.g().A(columnInfo.idIndex);
    }

    @Override
    public void realmSet$mId(long value) {
        if (proxyState.i()) {
            // Ignored while the object is under construction; afterwards the primary key can't change.
            return;
        }
        // Outside construction this setter always throws, even when value equals the current mId.
        proxyState.f().y();
        throw new RealmException("Primary key field 'mId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mName() {
        proxyState.f().y();
        return (java.lang.String) proxyState.g().I(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$mName(String value) {
        // While i() is true, the write is dropped unless d() is also true. In that case it goes
        // straight to the row's table, with the last argument true.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // A null name clears the column. createExpectedObjectSchemaInfo declares this column
            // with its last flag false, like the other string columns.
            if (value == null) {
                row.c().r0(columnInfo.nameIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.nameIndex, row.M(), value, true);
            }
            return;
        }
        // After construction the write goes to g(). Null and non-null values take different row
        // calls, so the null check has to come before the call to a.
        proxyState.f().y();
        if (value == null) {
            proxyState.g().i(columnInfo.nameIndex);
            return;
        }
        proxyState.g().a(columnInfo.nameIndex, value);
    }

    /**
     * The accessor names (getIconPath2, setIconPath2) differ from the column name "mIconPath".
     * insert, copy, update and toString all reach this column only through these two methods.
     */
    @Override
    @SuppressWarnings("cast")
    public String getIconPath2() {
        proxyState.f().y();
        return (java.lang.String) proxyState.g().I(columnInfo.iconPathIndex);
    }

    @Override
    public void setIconPath2(String value) {
        // Same construction-time handling as realmSet$mName.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.iconPathIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.iconPathIndex, row.M(), value, true);
            }
            return;
        }
        proxyState.f().y();
        if (value == null) {
            proxyState.g().i(columnInfo.iconPathIndex);
            return;
        }
        proxyState.g().a(columnInfo.iconPathIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isProfilePhotoBlur2() {
        proxyState.f().y();
        return (boolean) proxyState.g().z(columnInfo.profilePhotoBlurIndex);
    }

    @Override
    public void setProfilePhotoBlur2(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // Booleans have no null branch. Their column is declared with the last flag true.
            row.c().j0(columnInfo.profilePhotoBlurIndex, row.M(), value, true);
            return;
        }
        // Outside construction the value goes to r on the row. A primitive has no null case, so
        // there is no branch here.
        proxyState.f().y();
        proxyState.g().r(columnInfo.profilePhotoBlurIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mSlug() {
        proxyState.f().y();
        return (java.lang.String) proxyState.g().I(columnInfo.slugIndex);
    }

    /**
     * Same two paths as realmSet$mName, applied to slugIndex.
     */
    @Override
    public void realmSet$mSlug(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.slugIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.slugIndex, row.M(), value, true);
            }
            return;
        }
        proxyState.f().y();
        if (value == null) {
            proxyState.g().i(columnInfo.slugIndex);
            return;
        }
        proxyState.g().a(columnInfo.slugIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mGender() {
        proxyState.f().y();
        return (java.lang.String) proxyState.g().I(columnInfo.genderIndex);
    }

    /**
     * Same two paths as realmSet$mName, applied to genderIndex.
     */
    @Override
    public void realmSet$mGender(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.genderIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.genderIndex, row.M(), value, true);
            }
            return;
        }
        proxyState.f().y();
        if (value == null) {
            proxyState.g().i(columnInfo.genderIndex);
            return;
        }
        proxyState.g().a(columnInfo.genderIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isSpeaker2() {
        proxyState.f().y();
        return (boolean) proxyState.g().z(columnInfo.speakerIndex);
    }

    /**
     * Mirrors setProfilePhotoBlur2, applied to speakerIndex.
     */
    @Override
    public void setSpeaker2(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.c().j0(columnInfo.speakerIndex, row.M(), value, true);
            return;
        }
        proxyState.f().y();
        proxyState.g().r(columnInfo.speakerIndex, value);
    }

    /**
     * Returns the state assigned by e2. insert, copyOrUpdate and the list helpers call O0() on
     * other objects to reach their realm through f() and their row key through g().M().
     */
    @Override
    public ProxyState<?> O0() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a plain User never equals a proxy, even when every
        // field matches.
        if (o == null || getClass() != o.getClass()) return false;

        UserRealmProxy aUser = (UserRealmProxy)o;

        // Checks run in this order: realm path, X0, version, table name, then row key. The first
        // mismatch returns false, so the row key decides only when everything before it matches.
        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aUser.proxyState.f();
        String path = realm.P0();
        String otherPath = otherRealm.P0();
        // Null-safe comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A second condition beyond the path: two realms at the same path still compare unequal
        // when their X0 values differ.
        if (realm.X0() != otherRealm.X0()) return false;
        // The same file and the same row compare unequal when read at different versions.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().c().M();
        String otherTableName = aUser.proxyState.g().c().M();
        // Table names are compared null-safely, in the same way as the paths above.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().M() != aUser.proxyState.g().M()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final BaseRealm realm = proxyState.f();
        String realmName = realm.P0();
        String tableName = proxyState.g().c().M();
        long rowIndex = proxyState.g().M();

        // Built only from path, table name and row key. Equal objects share all three, so they
        // hash alike even though equals also compares X0 and version.
        int result = 17;
        // As a worked case, a null path and a null table name leave the result at 17*31*31 = 16337
        // before the row-key term. A row key of 5 then gives 31*16337+5 = 506452.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int. For example, key 0x100000002 gives 1 ^ 2 = 3, and
        // any key under 2^31 contributes itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, so an invalid object is described without calling any accessor.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field appears as {name:value}, separated by commas, and null strings print as the
        // text null. For example, mId 3 with every string null and both booleans false gives User
        // =
        // proxy[{mId:3},{mName:null},{mIconPath:null},{mProfilePhotoBlur:false},{mSlug:null},{mGender:null},{mSpeaker:false}].
        // Non-null strings are read twice, once for the test and once to append.
        StringBuilder stringBuilder = new StringBuilder("User = proxy[");
        stringBuilder.append("{mId:");
        stringBuilder.append(realmGet$mId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mName:");
        stringBuilder.append(realmGet$mName() != null ? realmGet$mName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mIconPath:");
        stringBuilder.append(getIconPath2() != null ? getIconPath2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mProfilePhotoBlur:");
        stringBuilder.append(isProfilePhotoBlur2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mSlug:");
        stringBuilder.append(realmGet$mSlug() != null ? realmGet$mSlug() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mGender:");
        stringBuilder.append(realmGet$mGender() != null ? realmGet$mGender() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mSpeaker:");
        stringBuilder.append(isSpeaker2());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds the same "User" string that getSimpleClassName returns and that the schema builder and
     * UserColumnInfo use as the table name.
     */
    public static final class ClassNameHolder {
        public static final String className = "User";
    }

    public static String getSimpleClassName() {
        return "User";
    }

    /**
     * Writes an object's fields directly into the table and records the object against its row key
     * in cache. Unlike insertList, it does not consult cache before writing, so calling it twice
     * with the same object writes twice. It differs from insertOrUpdate in two ways: null strings
     * are skipped, and a row found by key is passed to Table.v0.
     */
    public static long insert(Realm realm, User object, Map<RealmModel, Long> cache) {
        // An unfrozen proxy whose realm has the same path is not written again; its existing row
        // key is returned. A frozen proxy is written like an unmanaged object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).O0().f() != null && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
            return ((RealmObjectProxy) object).O0().g().M();
        }
        Table table = realm.k3(User.class);
        final long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.Q0().i(User.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1;
        // Boxing the primitive mId into a Long means primaryKeyValue is never null here, so the
        // nativeFindFirstInt search always runs.
        Object primaryKeyValue = (Long) object.realmGet$mId();
        if (primaryKeyValue != null) {
            // For example, if no row holds mId 42, a row is created with key 42. A later insert of
            // another object with mId 42 finds that row and takes the Table.v0 branch instead.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mId());
        }
        // -1 means no row holds this mId yet, so a new row is created with it as the key.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mId());
        } else {
            Table.v0(primaryKeyValue);
        }
        // The row key is cached before the columns are written, so later lookups of the same
        // object during this insert resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$mName = object.realmGet$mName();
        // A null string is skipped rather than written, so a row found by mId keeps its previous
        // value in this column. insertOrUpdate clears it instead.
        if (realmGet$mName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$mName, false);
        }
        String realmGet$iconPath = object.getIconPath2();
        if (realmGet$iconPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconPathIndex, rowIndex, realmGet$iconPath, false);
        }
        // Booleans are always written, because a primitive field has no null to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.profilePhotoBlurIndex, rowIndex, object.isProfilePhotoBlur2(), false);
        String realmGet$mSlug = object.realmGet$mSlug();
        if (realmGet$mSlug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, realmGet$mSlug, false);
        }
        String realmGet$mGender = object.realmGet$mGender();
        if (realmGet$mGender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$mGender, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.speakerIndex, rowIndex, object.isSpeaker2(), false);
        return rowIndex;
    }

    public static void insertList(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table and column info are fetched once for the whole list, not per object.
        Table table = realm.k3(User.class);
        final long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.Q0().i(User.class);
        long pkColumnIndex = columnInfo.idIndex;
        User object = null;
        // object is reassigned for each element. The cast to User throws ClassCastException if the
        // iterator yields a different model type.
        while (objects.hasNext()) {
            object = (User) objects.next();
            // Objects already in cache are skipped. An object repeated in the iterator, or written
            // earlier with the same cache, is inserted only once.
            if(!cache.containsKey(object)) {
                // A same-path, unfrozen proxy is mapped to its own row key in cache and nothing is
                // written for it, the same test that insert applies.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).O0().f() != null && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
                    cache.put(object, ((RealmObjectProxy) object).O0().g().M());
                    continue;
                }
                long rowIndex = -1;
                Object primaryKeyValue = (Long) object.realmGet$mId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mId());
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mId());
                } else {
                    Table.v0(primaryKeyValue);
                }
                // As in insert, the cache entry comes before the column writes. Each element that
                // reaches here gets its own primary-key lookup and its own Table.v0 check.
                cache.put(object, rowIndex);
                String realmGet$mName = object.realmGet$mName();
                if (realmGet$mName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$mName, false);
                }
                String realmGet$iconPath = object.getIconPath2();
                if (realmGet$iconPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconPathIndex, rowIndex, realmGet$iconPath, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.profilePhotoBlurIndex, rowIndex, object.isProfilePhotoBlur2(), false);
                String realmGet$mSlug = object.realmGet$mSlug();
                if (realmGet$mSlug != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, realmGet$mSlug, false);
                }
                String realmGet$mGender = object.realmGet$mGender();
                if (realmGet$mGender != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$mGender, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.speakerIndex, rowIndex, object.isSpeaker2(), false);
            }
        }
    }

    /**
     * Uses the same primary-key lookup as insert, but writes null strings through nativeSetNull. A
     * reused row therefore ends up matching the object in every column. Like insert, it does not
     * read cache before writing.
     */
    public static long insertOrUpdate(Realm realm, User object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).O0().f() != null && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
            return ((RealmObjectProxy) object).O0().g().M();
        }
        Table table = realm.k3(User.class);
        final long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.Q0().i(User.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1;
        Object primaryKeyValue = (Long) object.realmGet$mId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mId());
        }
        // There is no else branch: an existing row with this mId is reused, and every column below
        // is overwritten.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mId());
        }
        cache.put(object, rowIndex);
        String realmGet$mName = object.realmGet$mName();
        if (realmGet$mName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$mName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$iconPath = object.getIconPath2();
        if (realmGet$iconPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconPathIndex, rowIndex, realmGet$iconPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconPathIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.profilePhotoBlurIndex, rowIndex, object.isProfilePhotoBlur2(), false);
        String realmGet$mSlug = object.realmGet$mSlug();
        if (realmGet$mSlug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, realmGet$mSlug, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.slugIndex, rowIndex, false);
        }
        String realmGet$mGender = object.realmGet$mGender();
        if (realmGet$mGender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$mGender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.speakerIndex, rowIndex, object.isSpeaker2(), false);
        return rowIndex;
    }

    /**
     * List form of insertOrUpdate, with insertList's cache skipping: an object already in cache is
     * neither written nor mapped again.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.k3(User.class);
        final long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.Q0().i(User.class);
        long pkColumnIndex = columnInfo.idIndex;
        User object = null;
        while (objects.hasNext()) {
            object = (User) objects.next();
            if(!cache.containsKey(object)) {
                // A same-path, unfrozen proxy only has its own row key recorded, exactly as in
                // insertList.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).O0().f() != null && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
                    cache.put(object, ((RealmObjectProxy) object).O0().g().M());
                    continue;
                }
                long rowIndex = -1;
                Object primaryKeyValue = (Long) object.realmGet$mId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mId());
                }
                // No Table.v0 call in this path. A row found by mId is simply overwritten column
                // by column below.
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mId());
                }
                cache.put(object, rowIndex);
                String realmGet$mName = object.realmGet$mName();
                if (realmGet$mName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$mName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$iconPath = object.getIconPath2();
                if (realmGet$iconPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconPathIndex, rowIndex, realmGet$iconPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconPathIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.profilePhotoBlurIndex, rowIndex, object.isProfilePhotoBlur2(), false);
                String realmGet$mSlug = object.realmGet$mSlug();
                if (realmGet$mSlug != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, realmGet$mSlug, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.slugIndex, rowIndex, false);
                }
                String realmGet$mGender = object.realmGet$mGender();
                if (realmGet$mGender != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$mGender, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.speakerIndex, rowIndex, object.isSpeaker2(), false);
            }
        }
    }

    public static User createDetachedCopy(User realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth the result is null. For example, with maxDepth 0 only the top object
        // (currentDepth 0) is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object, so a graph that reaches the same object twice
        // yields one unmanaged copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        User unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new User();
            // The copy is cached before its fields are filled, recording the depth at which it was
            // first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (User) cachedObject.b;
            } else {
                unmanagedObject = (User) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // unmanagedObject is always created with new User(), never as a UserRealmProxy, so UserRealmProxy's realmSet$mId,
        // which throws outside construction, is not the setter called here.
        unmanagedObject.realmSet$mId(realmObject.realmGet$mId());
        // Each value is read through realmObject's getters, so a managed source runs its proxy
        // accessors, including the y() call, for every field.
        unmanagedObject.realmSet$mName(realmObject.realmGet$mName());
        unmanagedObject.setIconPath2(realmObject.getIconPath2());
        unmanagedObject.setProfilePhotoBlur2(realmObject.isProfilePhotoBlur2());
        unmanagedObject.realmSet$mSlug(realmObject.realmGet$mSlug());
        unmanagedObject.realmSet$mGender(realmObject.realmGet$mGender());
        unmanagedObject.setSpeaker2(realmObject.isSpeaker2());
        return unmanagedObject;
    }

    /**
     * Overwrites all seven columns of the existing row from newObject. It returns realmObject, the
     * proxy already built for that row, not a new instance.
     */
    static User update(Realm realm, UserColumnInfo columnInfo, User realmObject, User newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.k3(User.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // All seven values, mId included, are staged on the builder in schema order before h1 is
        // called. newObject is only read, and cache is not touched in this method.
        builder.I0(columnInfo.idIndex, newObject.realmGet$mId());
        builder.a1(columnInfo.nameIndex, newObject.realmGet$mName());
        builder.a1(columnInfo.iconPathIndex, newObject.getIconPath2());
        builder.t(columnInfo.profilePhotoBlurIndex, newObject.isProfilePhotoBlur2());
        builder.a1(columnInfo.slugIndex, newObject.realmGet$mSlug());
        builder.a1(columnInfo.genderIndex, newObject.realmGet$mGender());
        builder.t(columnInfo.speakerIndex, newObject.isSpeaker2());

        builder.h1();
        return realmObject;
    }

    /**
     * Builds a new UserColumnInfo on each call, resolved against the schema passed in.
     */
    public static UserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 7 must match the number of c calls below and the super(7) in UserColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("User", false, 7, 0);
        // The last flag is true exactly for mId and the two booleans. These are the same fields
        // the JSON import refuses to set to null.
        builder.c("mId", RealmFieldType.INTEGER, true, true, true);
        builder.c("mName", RealmFieldType.STRING, false, false, false);
        builder.c("mIconPath", RealmFieldType.STRING, false, false, false);
        builder.c("mProfilePhotoBlur", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("mSlug", RealmFieldType.STRING, false, false, false);
        builder.c("mGender", RealmFieldType.STRING, false, false, false);
        builder.c("mSpeaker", RealmFieldType.BOOLEAN, false, false, true);
        return builder.e();
    }

    public static User createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Always empty here. It is passed to v2 when a new object is created below.
        final List<String> excludeFields = Collections.emptyList();
        User obj = null;
        // An existing row is reused only when update is true. Otherwise a new object is always
        // created from mId.
        if (update) {
            // Table and column info are fetched only on the update path.
            Table table = realm.k3(User.class);
            UserColumnInfo columnInfo = (UserColumnInfo) realm.Q0().i(User.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = -1;
            // JSONObject.isNull is also true for a missing key. A missing or null mId therefore
            // skips the lookup and leaves obj null for the creation branch below.
            if (!json.isNull("mId")) {
                rowIndex = table.r(pkColumnIndex, json.getLong("mId"));
            }
            // -1 means no row has this mId, so obj stays null and a new object is created below.
            if (rowIndex != -1) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
                try {
                    objectContext.g(realm, table.R(rowIndex), realm.Q0().i(User.class), false, Collections.<String> emptyList());
                    // The proxy is constructed between g and a(), the same order that
                    // newProxyInstance uses.
                    obj = new UserRealmProxy();
                } finally {
                    // In finally, so it runs even when building the proxy throws.
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // mId must be present as a key. A JSON null for it is passed on to v2 as a null key
            // rather than rejected.
            if (json.has("mId")) {
                if (json.isNull("mId")) {
                    obj = (UserRealmProxy) realm.v2(User.class, null, true, excludeFields);
                } else {
                    obj = (UserRealmProxy) realm.v2(User.class, json.getLong("mId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
            }
        }

        // Keys absent from the JSON leave the field untouched, while an explicit null clears a
        // string field.
        if (json.has("mName")) {
            if (json.isNull("mName")) {
                ((UserRealmProxy) obj).realmSet$mName(null);
            } else {
                ((UserRealmProxy) obj).realmSet$mName((String) json.getString("mName"));
            }
        }
        if (json.has("mIconPath")) {
            if (json.isNull("mIconPath")) {
                ((UserRealmProxy) obj).setIconPath2(null);
            } else {
                ((UserRealmProxy) obj).setIconPath2((String) json.getString("mIconPath"));
            }
        }
        if (json.has("mProfilePhotoBlur")) {
            if (json.isNull("mProfilePhotoBlur")) {
                // Booleans are non-nullable, so null aborts the import. Fields handled earlier in
                // this method have already been written to obj by then.
                throw new IllegalArgumentException("Trying to set non-nullable field 'mProfilePhotoBlur' to null.");
            } else {
                ((UserRealmProxy) obj).setProfilePhotoBlur2((boolean) json.getBoolean("mProfilePhotoBlur"));
            }
        }
        if (json.has("mSlug")) {
            if (json.isNull("mSlug")) {
                ((UserRealmProxy) obj).realmSet$mSlug(null);
            } else {
                ((UserRealmProxy) obj).realmSet$mSlug((String) json.getString("mSlug"));
            }
        }
        if (json.has("mGender")) {
            if (json.isNull("mGender")) {
                ((UserRealmProxy) obj).realmSet$mGender(null);
            } else {
                ((UserRealmProxy) obj).realmSet$mGender((String) json.getString("mGender"));
            }
        }
        // Same rule as mProfilePhotoBlur. Any earlier field present in the JSON has already been
        // written to obj before this throws.
        if (json.has("mSpeaker")) {
            if (json.isNull("mSpeaker")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mSpeaker' to null.");
            } else {
                ((UserRealmProxy) obj).setSpeaker2((boolean) json.getBoolean("mSpeaker"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static User createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is built unmanaged and handed to realm.G1 only after the whole JSON object
        // has been read.
        User obj = new User();
        boolean hasPrimaryKey = false;
        // The reader must be positioned at the start of a JSON object, or beginObject throws
        // before anything is read.
        reader.beginObject();
        // A key repeated in the stream overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mId")) {
                // The null token is consumed before throwing, which leaves reader past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null.");
                } else {
                    // nextLong throws if the value can't be read as a long, so a malformed mId
                    // stops the import here.
                    obj.realmSet$mId((long) reader.nextLong());
                }
                hasPrimaryKey = true;
            } else if (name.equals("mName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mName(null);
                } else {
                    // JsonReader.nextString also accepts a number token and returns its text. For
                    // example, "mName": 42 stores the string "42".
                    obj.realmSet$mName((String) reader.nextString());
                }
            } else if (name.equals("mIconPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIconPath2(null);
                } else {
                    obj.setIconPath2((String) reader.nextString());
                }
            } else if (name.equals("mProfilePhotoBlur")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mProfilePhotoBlur' to null.");
                } else {
                    // nextBoolean accepts only true or false. Any other token, such as the string
                    // "true", throws.
                    obj.setProfilePhotoBlur2((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mSlug")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mSlug(null);
                } else {
                    obj.realmSet$mSlug((String) reader.nextString());
                }
            } else if (name.equals("mGender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mGender(null);
                } else {
                    obj.realmSet$mGender((String) reader.nextString());
                }
            } else if (name.equals("mSpeaker")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mSpeaker' to null.");
                } else {
                    obj.setSpeaker2((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped, so extra fields in the JSON are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a missing mId is reported only once the whole object has
        // been consumed.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
        }
        // realm is used nowhere else in this method, so an exception anywhere above leaves nothing
        // written through realm.
        return realm.G1(obj);
    }

    public static User copyOrUpdate(Realm realm, UserColumnInfo columnInfo, User object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).O0().f();
            if (otherRealm != null) {
                // Objects whose realm has a different b are rejected before the path check, even
                // when the paths match.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // With the same path the object is already managed here, so it is returned
                // unchanged and nothing is copied.
                if (otherRealm.P0().equals(realm.P0())) {
                    return object;
                }
            }
        }
        // objectContext is fetched up front but is used only when an existing row with this mId is
        // found.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        // A cache hit returns the proxy made earlier in this import. An object shared within a
        // graph therefore maps to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        }

        User realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.k3(User.class);
            long pkColumnIndex = columnInfo.idIndex;
            // mId is a primitive long, so the lookup always has a key to search with.
            long rowIndex = table.r(pkColumnIndex, object.realmGet$mId());
            if (rowIndex == -1) {
                // With no matching row this falls back to copy, which still receives the original
                // update flag.
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.R(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new UserRealmProxy();
                    // Cached before update runs. update returns this same instance, so the cache
                    // and the result agree.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // For example, with update true and a row for mId 7 present, update runs on that row's
        // proxy. With update true and no such row, or with update false, copy builds a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static User copy(Realm realm, UserColumnInfo columnInfo, User newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit returns the earlier proxy instead of creating a second row for the same
        // object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        }

        Table table = realm.k3(User.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Values are staged in the same order as update uses, mId first, and all seven are staged
        // even when a string is null.
        builder.I0(columnInfo.idIndex, newObject.realmGet$mId());
        builder.a1(columnInfo.nameIndex, newObject.realmGet$mName());
        builder.a1(columnInfo.iconPathIndex, newObject.getIconPath2());
        builder.t(columnInfo.profilePhotoBlurIndex, newObject.isProfilePhotoBlur2());
        builder.a1(columnInfo.slugIndex, newObject.realmGet$mSlug());
        builder.a1(columnInfo.genderIndex, newObject.realmGet$mGender());
        builder.t(columnInfo.speakerIndex, newObject.isSpeaker2());

        // e1 creates the row from the builder values, and the proxy wraps that row.
        UserRealmProxy realmObject = newProxyInstance(realm, builder.e1());
        // The proxy is cached only after its row exists, so a cache hit always yields a proxy
        // bound to a real row.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    static UserRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        // g must be called before new UserRealmProxy(), and a() after it. The proxy constructor runs between
        // the two.
        objectContext.g(realm, row, realm.Q0().i(User.class), false, Collections.<String>emptyList());
        UserRealmProxy obj = new UserRealmProxy();
        objectContext.a();
        // The returned proxy holds whatever e2 took from the context between g and a().
        return obj;
    }
}
