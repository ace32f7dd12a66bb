/*
 * Maps a SearchedUser onto a native table row, so that each of its eight persisted properties is
 * read and written through column keys instead of Java fields. The nested column-info type holds
 * those keys, and the getters and setters route each access through the Row from proxyState.g().
 * Static helpers build the expected schema, turn JSON into rows, and copy, update, detach and
 * bulk-insert objects. A proxy works only after e2() has filled proxyState and columnInfo from the
 * BaseRealm.T context, so callers fill that context before constructing a proxy and clear it
 * afterwards. The mId column is the primary key for every row lookup.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melnevia.network.api_model.search.response.Availability;
import com.melnevia.network.api_model.search.response.SearchedUser;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

/**
 * The realmGet$/realmSet$ overrides here read or write a table cell keyed by columnInfo rather
 * than a Java field, while the static methods accept plain SearchedUser instances as well as
 * proxies.
 */
public class SearchedUserRealmProxy extends SearchedUser
        implements SearchedUserRealmInterface, RealmObjectProxy {

    /**
     * getTableName returns this value, which is the same string used to build the expected schema
     * and to find the object schema in SearchedUserColumnInfo.
     */
    public static final class ClassNameHolder {
        public static final String className = "SearchedUser";
    }

    /**
     * Caches one column key per persisted property so the accessors do not go back to the schema
     * on each call. An instance is built either from a live schema or by copying another instance
     * through c and d, and both paths must stay in step with the eight key fields declared here.
     */
    static final class SearchedUserColumnInfo extends ColumnInfo {

        /**
         * Key of the primary-key column; copyOrUpdate, insert and the JSON update path pass it to
         * the table lookup that finds an existing row by id.
         */
        long mIdColKey;
        long mNameColKey;
        long mGreetingColKey;
        long mAgeColKey;
        long mProfilePhotoUrlColKey;
        /**
         * Key of the string-list column, which is opened with row.n(..., STRING_LIST) rather than
         * read as a scalar.
         */
        long mProfilePhotoUrlsColKey;
        /**
         * Key of the link column read by realmGet$mAvailable and written by realmSet$mAvailable.
         */
        long mAvailableColKey;
        long mSlugColKey;

        /**
         * The 8 passed to the base class equals the number of keys assigned below. Each key is
         * what b returns for that property name together with the object schema that schemaInfo.b
         * gives for "SearchedUser". Adding a persisted property means raising this count and
         * adding a matching line here, in d and in createExpectedObjectSchemaInfo.
         */
        SearchedUserColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SearchedUser");
            this.mIdColKey = b("mId", "mId", objectSchemaInfo);
            this.mNameColKey = b("mName", "mName", objectSchemaInfo);
            this.mGreetingColKey = b("mGreeting", "mGreeting", objectSchemaInfo);
            this.mAgeColKey = b("mAge", "mAge", objectSchemaInfo);
            this.mProfilePhotoUrlColKey = b("mProfilePhotoUrl", "mProfilePhotoUrl", objectSchemaInfo);
            this.mProfilePhotoUrlsColKey = b("mProfilePhotoUrls", "mProfilePhotoUrls", objectSchemaInfo);
            this.mAvailableColKey = b("mAvailable", "mAvailable", objectSchemaInfo);
            this.mSlugColKey = b("mSlug", "mSlug", objectSchemaInfo);
        }

        /**
         * Builds a copy of src whose mutability follows the flag; the base constructor receives
         * both arguments, and d then copies the eight keys so the copy carries the same keys as
         * its source.
         */
        SearchedUserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        /**
         * Returns a new column info with the same keys through the copy constructor, which calls
         * d.
         */
        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new SearchedUserColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this type, so a ColumnInfo of another model fails with
         * ClassCastException before anything is copied. Every key field must be listed here, or a
         * copy made through the copy constructor would keep the default 0 for the missing key.
         */
        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            SearchedUserColumnInfo src = (SearchedUserColumnInfo) rawSrc;
            SearchedUserColumnInfo dst = (SearchedUserColumnInfo) rawDst;
            dst.mIdColKey = src.mIdColKey;
            dst.mNameColKey = src.mNameColKey;
            dst.mGreetingColKey = src.mGreetingColKey;
            dst.mAgeColKey = src.mAgeColKey;
            dst.mProfilePhotoUrlColKey = src.mProfilePhotoUrlColKey;
            dst.mProfilePhotoUrlsColKey = src.mProfilePhotoUrlsColKey;
            dst.mAvailableColKey = src.mAvailableColKey;
            dst.mSlugColKey = src.mSlugColKey;
        }
    }

    //Fields
    private SearchedUserColumnInfo columnInfo;

    /**
     * Null until e2() runs; e2() uses that null as its test and returns early once it is set, so
     * the state is assigned at most once per instance.
     */
    private ProxyState<SearchedUser> proxyState;
    /**
     * Wrapper over the native string list, created on the first realmGet$mProfilePhotoUrls call
     * and then returned on later calls, so all callers of one proxy share the same RealmList
     * instance.
     */
    private RealmList<String> profilePhotoUrls;
    //end fields

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Package-private; each call site in this class fills the BaseRealm.T context with
     * objectContext.g(...) before calling it and calls objectContext.a() afterwards. The body
     * calls p() on proxyState, so proxyState must already be set by the time it runs or a
     * NullPointerException follows.
     */
    SearchedUserRealmProxy() {
        proxyState.p();
    }

    //getters and setters

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mName() {
        // Calls y() on the BaseRealm from proxyState.f() before touching the row, then reads the
        // cell at mNameColKey from the Row held by proxyState; the other getters in this class
        // also call y() first.
        proxyState.f().y();
        return (java.lang.String) proxyState.g().I(columnInfo.mNameColKey);
    }

    /**
     * Two write paths are chosen by proxyState.i(). When it is true, the call returns without
     * writing if proxyState.d() is false; otherwise it writes through row.c() with the row key
     * row.M(), using r0 for null and t0 for a string. When i() is false, y() runs first and the
     * row itself is written, with i() for null and a() for a string.
     */
    @Override
    public void realmSet$mName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.mNameColKey, row.M(), true);
            } else {
                row.c().t0(columnInfo.mNameColKey, row.M(), value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.mNameColKey);
            } else {
                proxyState.g().a(columnInfo.mNameColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mGreeting() {
        // Same check-then-read order as realmGet$mName, on the mGreeting column.
        proxyState.f().y();
        return (java.lang.String) proxyState.g().I(columnInfo.mGreetingColKey);
    }

    /**
     * Same two-path write as realmSet$mName, applied to mGreetingColKey.
     */
    @Override
    public void realmSet$mGreeting(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.mGreetingColKey, row.M(), true);
            } else {
                row.c().t0(columnInfo.mGreetingColKey, row.M(), value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.mGreetingColKey);
            } else {
                proxyState.g().a(columnInfo.mGreetingColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$mAge() {
        proxyState.f().y();
        // When g(mAgeColKey) on the row returns true the getter returns null. Otherwise the long
        // from A() is narrowed to int, which keeps only the low 32 bits: a stored 4294967297 would
        // come back as 1.
        if (proxyState.g().g(columnInfo.mAgeColKey)) {
            return null;
        }
        return (int) proxyState.g().A(columnInfo.mAgeColKey);
    }

    /**
     * Mirrors realmSet$mName, but a non-null Integer is unboxed with intValue() and written by q0
     * in the first path, or passed to f() on the row in the second; null goes to r0 or i() as for
     * the string columns.
     */
    @Override
    public void realmSet$mAge(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.mAgeColKey, row.M(), true);
            } else {
                row.c().q0(columnInfo.mAgeColKey, row.M(), value.intValue(), true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.mAgeColKey);
            } else {
                proxyState.g().f(columnInfo.mAgeColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mProfilePhotoUrl() {
        // Same check-then-read order as realmGet$mName, on the mProfilePhotoUrl column.
        proxyState.f().y();
        return (java.lang.String) proxyState.g().I(columnInfo.mProfilePhotoUrlColKey);
    }

    /**
     * Same two-path write as realmSet$mName, applied to mProfilePhotoUrlColKey.
     */
    @Override
    public void realmSet$mProfilePhotoUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.mProfilePhotoUrlColKey, row.M(), true);
            } else {
                row.c().t0(columnInfo.mProfilePhotoUrlColKey, row.M(), value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.mProfilePhotoUrlColKey);
            } else {
                proxyState.g().a(columnInfo.mProfilePhotoUrlColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$mProfilePhotoUrls() {
        proxyState.f().y();
        // If field already exist and should point to the same row as before, skip the update to improve performance.
        if (profilePhotoUrls != null) {
            return profilePhotoUrls;
        }
        // The RealmList is bound to the OsList that row.n returns for the STRING_LIST column and
        // to the BaseRealm from proxyState.f(); it is stored in profilePhotoUrls so later calls
        // reuse it.
        OsList osList = proxyState.g().n(columnInfo.mProfilePhotoUrlsColKey, RealmFieldType.STRING_LIST);
        profilePhotoUrls = new RealmList<String>(java.lang.String.class, osList, proxyState.f());
        return profilePhotoUrls;
    }

    /**
     * Writes the elements of value into the stored list. When proxyState.i() is true, nothing is
     * written if proxyState.d() is false or if the collection from proxyState.e() contains
     * "mProfilePhotoUrls". On the other paths y() runs, then M() is called on the native list
     * before any element is added, and a null value returns right after that call.
     */
    @Override
    public void realmSet$mProfilePhotoUrls(RealmList<String> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Only the i() path consults e(); a name listed there makes the setter return without
            // touching the list.
            if (proxyState.e().contains("mProfilePhotoUrls")) {
                return;
            }
        }
        proxyState.f().y();
        OsList osList = proxyState.g().n(columnInfo.mProfilePhotoUrlsColKey, RealmFieldType.STRING_LIST);
        osList.M();
        if (value == null) {
            return;
        }
        // Elements are appended in iteration order, with null going through j() and a string
        // through m(); for ["a", null, "b"] the calls are m("a"), j(), m("b").
        Iterator<String> iterator = value.iterator();
        while (iterator.hasNext()) {
            String linkedMProfilePhotoUrl = (String) iterator.next();
            if (linkedMProfilePhotoUrl == null) {
                osList.j();
            } else {
                osList.m(linkedMProfilePhotoUrl);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Availability realmGet$mAvailable() {
        proxyState.f().y();
        // When G(mAvailableColKey) on the row is true the link is treated as absent and null is
        // returned. Otherwise the linked object is built by the BaseRealm's G0 from
        // Availability.class, the row key that l() returns, false and an empty string list.
        if (proxyState.g().G(columnInfo.mAvailableColKey)) {
            return null;
        }
        return proxyState.f().G0(Availability.class, proxyState.g().l(columnInfo.mAvailableColKey), false, Collections
                .<String>emptyList());
    }

    /**
     * proxyState.f() is cast to Realm up front, so a proxy whose BaseRealm is not a Realm fails
     * here with ClassCastException. In the i() path the call returns early if d() is false or e()
     * contains "mAvailable". Both paths call proxyState.c(value) and store the row key taken from
     * the value's own proxy state, or clear the link with E() for null.
     */
    @Override
    public void realmSet$mAvailable(Availability value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("mAvailable")) {
                return;
            }
            // An unmanaged value is replaced by what realm.G1 returns before linking, since the
            // link stores the row key read through ((RealmObjectProxy) value).O0() below.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.G1(value);
            }
            Row row = proxyState.g();
            if (value == null) {
                row.E(columnInfo.mAvailableColKey);
            } else {
                proxyState.c(value);
                row.c().p0(columnInfo.mAvailableColKey, row.M(), ((RealmObjectProxy) value).O0().g().M(), true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().E(columnInfo.mAvailableColKey);
            } else {
                // In this path value is not converted first, so it must already be a
                // RealmObjectProxy; the cast below throws ClassCastException for a plain
                // Availability.
                proxyState.c(value);
                proxyState.g().e(columnInfo.mAvailableColKey, ((RealmObjectProxy) value).O0().g().M());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mSlug() {
        // Same check-then-read order as realmGet$mName, on the mSlug column.
        proxyState.f().y();
        return (java.lang.String) proxyState.g().I(columnInfo.mSlugColKey);
    }

    /**
     * Same two-path write as realmSet$mName, applied to mSlugColKey.
     */
    @Override
    public void realmSet$mSlug(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.mSlugColKey, row.M(), true);
            } else {
                row.c().t0(columnInfo.mSlugColKey, row.M(), value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.mSlugColKey);
            } else {
                proxyState.g().a(columnInfo.mSlugColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$mId() {
        // Reads the primary key through A() on the row; the (long) cast leaves the value
        // unchanged.
        proxyState.f().y();
        return (long) proxyState.g().A(columnInfo.mIdColKey);
    }

    /**
     * The key cannot be changed through a proxy: when proxyState.i() is false the call runs y()
     * and throws RealmException, and when it is true it returns without writing anything.
     */
    @Override
    public void realmSet$mId(long value) {
        // The primary key is only written when the row is created
        if (!proxyState.i()) {
            proxyState.f().y();
            throw new RealmException("Primary key field 'mId' cannot be changed after object was created.");
        }
    }
    //end getters and setters


    @Override
    @SuppressWarnings("ObjectEqualsNull")
    public boolean equals(Object obj) {
        // Beyond identity, two proxies are equal only if they are of exactly this class and their
        // realms match on path P0(), on X0() and on version id, their tables have the same name,
        // and their rows have the same key M().
        if (this == obj) return true;

        // getClass() equality means that a plain SearchedUser or another subclass never equals a
        // proxy, even when it holds the same values.
        if (obj != null && getClass() == obj.getClass()) {
            SearchedUserRealmProxy otherRealmObj = (SearchedUserRealmProxy) obj;

            BaseRealm realm1 = proxyState.f();
            BaseRealm realm2 = otherRealmObj.proxyState.f();
            String path1 = realm1.P0();
            String path2 = realm2.P0();
            // Null-safe comparison: two null paths count as equal, while a null and a non-null
            // path do not.
            if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
            if (realm1.X0() != realm2.X0()) return false;
            // Version ids are compared through the e field of each realm, so two proxies over the
            // same row read at different versions are not equal.
            if (!realm1.e.getVersionID().equals(realm2.e.getVersionID())) return false;

            String tableName1 = proxyState.g().c().M();
            String tableName2 = otherRealmObj.proxyState.g().c().M();
            if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

            return proxyState.g().M() == otherRealmObj.proxyState.g().M();
        }

        return false;
    }

    /**
     * Combines the realm path, table name and row key with the 17/31 scheme. It leaves out X0()
     * and the version id, which equals also checks, so equal objects still hash alike. With both
     * names null and row key 5 the result is 31 * (31 * 17) + 5 = 16342.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().P0();
        String tableName = proxyState.g().c().M();
        long rowIndex = proxyState.g().M();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into 32 bits by XOR of its high and low halves, as
        // Long.hashCode does; for key 2^32 + 3 this gives 1 ^ 3 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns the schema description that the static initializer built once through
     * createExpectedObjectSchemaInfo.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Describes the eight properties under the same names that SearchedUserColumnInfo resolves.
     * mId is an INTEGER with all three flags true, and the other scalars pass false for all three.
     * mProfilePhotoUrls is declared as a STRING_LIST through d, and mAvailable as an OBJECT link
     * through b with target name "Available". The 8 passed to the builder matches the number of
     * properties added.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SearchedUser", false, 8, 0);
        builder.c("mId", RealmFieldType.INTEGER, true, true, true);
        builder.c("mName", RealmFieldType.STRING, false, false, false);
        builder.c("mGreeting", RealmFieldType.STRING, false, false, false);
        builder.c("mAge", RealmFieldType.INTEGER, false, false, false);
        builder.c("mProfilePhotoUrl", RealmFieldType.STRING, false, false, false);
        builder.d("mProfilePhotoUrls", RealmFieldType.STRING_LIST, false);
        builder.b("mAvailable", RealmFieldType.OBJECT, "Available");
        builder.c("mSlug", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Resolves fresh column keys from the given schema through the schema-based constructor.
     */
    public static SearchedUserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SearchedUserColumnInfo(schemaInfo);
    }

    /**
     * Returns "SearchedUser" from ClassNameHolder.
     */
    public static String getTableName() {
        return ClassNameHolder.className;
    }

    /**
     * Creates or updates one SearchedUser from a JSONObject. With update true and a non-null
     * "mId", the row holding that id is looked up and, if found, wrapped in a new proxy. Otherwise
     * a new object comes from realm.v2 with the id, or with null when "mId" is JSON null. Fields
     * are then set only for keys present in the JSON, so absent keys leave an updated row
     * unchanged and a JSON null clears the field. For {"mId": 7, "mName": null} with update true
     * and row 7 present, only mName is cleared.
     */
    public static SearchedUser createOrUpdateUsingJsonObject(Realm realm,
                                                             JSONObject json,
                                                             boolean update) throws JSONException {
        // Filled only on the creation path below with the names of the list and link keys that the
        // JSON carries, then passed to v2; capacity 2 covers both names.
        List<String> excludeFields = new ArrayList<String>(2);
        SearchedUserRealmProxy obj = null;
        if (update) {
            Table table = realm.k3(SearchedUser.class);
            long pkColumnIndex = ((SearchedUserColumnInfo) realm.Q0().i(SearchedUser.class)).mIdColKey;
            long rowIndex = -1L;
            // JSONObject.isNull is also true for a missing key, so JSON without "mId" skips the
            // lookup here and is rejected later on the creation path.
            if (!json.isNull("mId")) {
                rowIndex = table.r(pkColumnIndex, json.getLong("mId"));
            }
            // -1 means no row matched, or no lookup ran, and control falls through to the creation
            // path.
            if (rowIndex != -1L) {
                // The context is filled before the proxy constructor runs and is cleared in the
                // finally block even if construction throws, so the shared context is not left
                // holding this row.
                BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
                try {
                    objectContext.g(realm, table.R(rowIndex), realm.Q0().i(SearchedUser.class), false, Collections.emptyList());
                    obj = new SearchedUserRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("mProfilePhotoUrls")) {
                excludeFields.add("mProfilePhotoUrls");
            }
            if (json.has("mAvailable")) {
                excludeFields.add("mAvailable");
            }

            // The key check happens only when creating: a missing "mId" throws
            // IllegalArgumentException, while an explicit JSON null is accepted and handed to v2
            // as null.
            if (!json.has("mId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
            }
            if (json.isNull("mId")) {
                obj = (SearchedUserRealmProxy) realm.v2(SearchedUser.class, null, true, excludeFields);
            } else {
                obj = (SearchedUserRealmProxy) realm.v2(SearchedUser.class, json.getLong("mId"), true, excludeFields);
            }
        }

        // obj is a SearchedUserRealmProxy in both paths, so each present key goes through the
        // proxy setters above.
        if (json.has("mName")) {
            if (json.isNull("mName")) {
                obj.realmSet$mName(null);
            } else {
                obj.realmSet$mName((String) json.getString("mName"));
            }
        }
        if (json.has("mGreeting")) {
            if (json.isNull("mGreeting")) {
                obj.realmSet$mGreeting(null);
            } else {
                obj.realmSet$mGreeting((String) json.getString("mGreeting"));
            }
        }
        if (json.has("mAge")) {
            if (json.isNull("mAge")) {
                obj.realmSet$mAge(null);
            } else {
                obj.realmSet$mAge(json.getInt("mAge"));
            }
        }
        if (json.has("mProfilePhotoUrl")) {
            if (json.isNull("mProfilePhotoUrl")) {
                obj.realmSet$mProfilePhotoUrl(null);
            } else {
                obj.realmSet$mProfilePhotoUrl((String) json.getString("mProfilePhotoUrl"));
            }
        }
        // The string list goes to ProxyUtils.b with the proxy's own RealmList, the JSON and the
        // key name; unlike the other fields, this method makes no has() check for it.
        ProxyUtils.b(obj.realmGet$mProfilePhotoUrls(), json, "mProfilePhotoUrls");
        if (json.has("mAvailable")) {
            if (json.isNull("mAvailable")) {
                obj.realmSet$mAvailable(null);
            } else {
                // The nested JSON object is turned into an Availability by AvailableRealmProxy
                // with the same update flag, and the result is linked here.
                obj.realmSet$mAvailable(
                        AvailableRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mAvailable"), update));
            }
        }
        if (json.has("mSlug")) {
            if (json.isNull("mSlug")) {
                obj.realmSet$mSlug(null);
            } else {
                obj.realmSet$mSlug((String) json.getString("mSlug"));
            }
        }

        return obj;
    }

    /**
     * Parses a JSON stream into a new plain SearchedUser and hands it to realm.G1 only after the
     * whole object has been read, returning what G1 returns. Unknown names are skipped with
     * skipValue(), and a JSON null is skipped and stored as null. mId is required: a null mId
     * throws at once after its value is skipped, and a missing one throws after endObject(). The
     * list goes through ProxyUtils.a and the link through
     * AvailableRealmProxy.createUsingJsonStream.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static SearchedUser createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        SearchedUser obj = new SearchedUser();
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null.");
                } else {
                    // obj is a plain SearchedUser rather than a proxy, so this call uses
                    // SearchedUser's own setter and not the throwing proxy setter.
                    obj.realmSet$mId((long) reader.nextLong());
                }
                foundPrimaryKey = true;
            } else if (name.equals("mName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mName(null);
                } else {
                    obj.realmSet$mName((String) reader.nextString());
                }
            } else if (name.equals("mGreeting")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mGreeting(null);
                } else {
                    obj.realmSet$mGreeting((String) reader.nextString());
                }
            } else if (name.equals("mAge")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mAge(null);
                } else {
                    obj.realmSet$mAge((int) reader.nextInt());
                }
            } else if (name.equals("mProfilePhotoUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mProfilePhotoUrl(null);
                } else {
                    obj.realmSet$mProfilePhotoUrl((String) reader.nextString());
                }
            } else if (name.equals("mProfilePhotoUrls")) {
                obj.realmSet$mProfilePhotoUrls(ProxyUtils.a(String.class, reader));
            } else if (name.equals("mAvailable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mAvailable(null);
                } else {
                    obj.realmSet$mAvailable(AvailableRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("mSlug")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mSlug(null);
                } else {
                    obj.realmSet$mSlug((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject(), so the reader has consumed the whole object before
        // the error is raised.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
        }
        return realm.G1(obj);
    }

    /**
     * Wraps an existing row in a new proxy by passing the realm, the row and this class's column
     * info to objectContext.g, constructing the proxy while that context is set, and then calling
     * a().
     */
    static SearchedUserRealmProxy createFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        objectContext.g(realm, row, realm.Q0().i(SearchedUser.class), false, Collections.emptyList());
        SearchedUserRealmProxy proxy = new SearchedUserRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Queues every column of newObject, mId included, on an OsObjectBuilder for the table and
     * applies them to the existing row with h1(). It returns realmObject, the proxy over that row,
     * rather than newObject. The link uses a managed copy already in cache when there is one;
     * otherwise it uses AvailableRealmProxy.copyOrUpdate with update fixed to true.
     */
    static SearchedUser update(Realm realm,
                                                     SearchedUserColumnInfo columnInfo,
                                                     SearchedUser realmObject,
                                                     SearchedUser newObject,
                                                     Map<RealmModel, RealmObjectProxy> cache,
                                                     Set<ImportFlag> flags) {
        Table table = realm.k3(SearchedUser.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.I0(columnInfo.mIdColKey, newObject.realmGet$mId());
        builder.a1(columnInfo.mNameColKey, newObject.realmGet$mName());
        builder.a1(columnInfo.mGreetingColKey, newObject.realmGet$mGreeting());
        builder.G0(columnInfo.mAgeColKey, newObject.realmGet$mAge());
        builder.a1(columnInfo.mProfilePhotoUrlColKey, newObject.realmGet$mProfilePhotoUrl());
        builder.c1(columnInfo.mProfilePhotoUrlsColKey, newObject.realmGet$mProfilePhotoUrls());

        // Add "object reference" field
        Availability mAvailableObj = newObject.realmGet$mAvailable();
        // A null link is queued with R0 rather than U0.
        if (mAvailableObj == null) {
            builder.R0(columnInfo.mAvailableColKey);
        } else {
            // Reusing the cached copy keeps an Availability referenced more than once in one
            // operation from being copied again.
            Availability mAvailableCopy = (Availability) cache.get(mAvailableObj);
            if (mAvailableCopy != null) {
                builder.U0(columnInfo.mAvailableColKey, mAvailableCopy);
            } else {
                builder.U0(columnInfo.mAvailableColKey, AvailableRealmProxy.copyOrUpdate(realm, (AvailableRealmProxy.AvailableColumnInfo) realm.Q0().i(Availability.class), mAvailableObj, true, cache, flags));
            }
        }

        builder.a1(columnInfo.mSlugColKey, newObject.realmGet$mSlug());

        // Update the row
        builder.h1();
        return realmObject;
    }

    /**
     * Builds an unmanaged copy of a SearchedUser, going one level deeper for mAvailable and
     * returning null once the depth passes maxDepth. The cache maps each source to its copy and
     * the depth at which it was filled. A copy reached again at the same or a greater depth is
     * returned as is, while one reached at a shallower depth is refilled so more of its subtree is
     * copied. With maxDepth 0, mAvailable becomes null because the nested call runs at depth 1.
     */
    public static SearchedUser createDetachedCopy(SearchedUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth is checked before the cache, so an object beyond maxDepth yields null even if it
        // was copied elsewhere in the same graph.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SearchedUser unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SearchedUser();
            // The copy is cached before its fields are filled, so later visits to the same source
            // during this call find it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // cachedObject.a is compared with the current depth; equal or greater means the
            // earlier fill went at least as deep.
            if (currentDepth >= cachedObject.a) {
                return (SearchedUser) cachedObject.b;
            } else {
                unmanagedObject = (SearchedUser) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Deep copy of mId
        unmanagedObject.realmSet$mId(realmObject.realmGet$mId());

        // Deep copy of mName
        unmanagedObject.realmSet$mName(realmObject.realmGet$mName());

        // Deep copy of mGreeting
        unmanagedObject.realmSet$mGreeting(realmObject.realmGet$mGreeting());

        // Deep copy of mAge
        unmanagedObject.realmSet$mAge(realmObject.realmGet$mAge());

        // Deep copy of mProfilePhotoUrl
        unmanagedObject.realmSet$mProfilePhotoUrl(realmObject.realmGet$mProfilePhotoUrl());

        // Deep copy of mProfilePhotoUrls
        unmanagedObject.realmSet$mProfilePhotoUrls(new RealmList<java.lang.String>());
        // The elements are added to a new RealmList, so the detached object does not share the
        // source's list object.
        unmanagedObject.realmGet$mProfilePhotoUrls().addAll(realmObject.realmGet$mProfilePhotoUrls());

        // Deep copy of mAvailable
        unmanagedObject.realmSet$mAvailable(AvailableRealmProxy.createDetachedCopy(realmObject.realmGet$mAvailable(), currentDepth + 1, maxDepth, cache));

        // Deep copy of mSlug
        unmanagedObject.realmSet$mSlug(realmObject.realmGet$mSlug());

        return unmanagedObject;
    }

    /**
     * Returns a managed SearchedUser for object. A non-frozen proxy whose realm has this realm's
     * path is returned unchanged, and one whose realm differs in the b field throws first.
     * Otherwise a cached result is reused. With update true, the row with the same mId is wrapped,
     * cached and overwritten by update. When no such row exists, or update is false, copy creates
     * a new row.
     */
    public static SearchedUser copyOrUpdate(Realm realm,
                                            SearchedUserColumnInfo columnInfo,
                                            SearchedUser object,
                                            boolean update,
                                            Map<RealmModel, RealmObjectProxy> cache,
                                            Set<ImportFlag> flags) {
        // Frozen proxies skip this block and go on to the cache and lookup steps like unmanaged
        // input.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObjectMaybe = (RealmObjectProxy) object;
            if (cachedRealmObjectMaybe.O0().f() != null) {
                BaseRealm otherRealm = cachedRealmObjectMaybe.O0().f();
                // A mismatch in the b field of the two realms throws before the path comparison is
                // reached.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.P0().equals(realm.P0())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        // The cache covers an object that appears more than once within one copy operation.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (SearchedUser) cachedRealmObject;
        }

        SearchedUser realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.k3(SearchedUser.class);
            long pkColumnIndex = columnInfo.mIdColKey;
            long rowIndex = table.r(pkColumnIndex, object.realmGet$mId());
            // No row has this id, so control falls back to copy; the original update flag is still
            // passed on for nested objects.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.R(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new SearchedUserRealmProxy();
                    // Cached before update runs, so a cache lookup for object during update
                    // resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // canUpdate stays true only when update was requested and the id lookup found a row.
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject. The scalar and list columns, mId included, are queued on
     * an OsObjectBuilder, e1() produces the row, and createFromRow wraps it in a proxy. The link
     * is set afterwards through the new proxy's setter, reusing a cached managed copy or calling
     * AvailableRealmProxy.copyOrUpdate with the caller's update flag.
     */
    public static SearchedUser copy(Realm realm,
                                                  SearchedUserColumnInfo columnInfo,
                                                  SearchedUser newObject,
                                                  boolean update,
                                                  Map<RealmModel, RealmObjectProxy> cache,
                                                  Set<ImportFlag> flags) {
        // Returning a cached result means that a second request for the same newObject in one
        // operation yields the same proxy instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SearchedUser) cachedRealmObject;
        }

        Table table = realm.k3(SearchedUser.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.I0(columnInfo.mIdColKey, newObject.realmGet$mId());
        builder.a1(columnInfo.mNameColKey, newObject.realmGet$mName());
        builder.a1(columnInfo.mGreetingColKey, newObject.realmGet$mGreeting());
        builder.G0(columnInfo.mAgeColKey, newObject.realmGet$mAge());
        builder.a1(columnInfo.mProfilePhotoUrlColKey, newObject.realmGet$mProfilePhotoUrl());
        builder.c1(columnInfo.mProfilePhotoUrlsColKey, newObject.realmGet$mProfilePhotoUrls());
        builder.a1(columnInfo.mSlugColKey, newObject.realmGet$mSlug());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        SearchedUserRealmProxy realmObjectCopy = createFromRow(realm, builder.e1());
        cache.put(newObject, realmObjectCopy);

        // Add "object reference" field
        Availability mAvailableObj = newObject.realmGet$mAvailable();
        if (mAvailableObj == null) {
            // Setting null through the proxy setter clears the link column of the new row.
            realmObjectCopy.realmSet$mAvailable(null);
        } else {
            Availability cachedmAvailable = (Availability) cache.get(mAvailableObj);
            if (cachedmAvailable != null) {
                realmObjectCopy.realmSet$mAvailable(cachedmAvailable);
            } else {
                realmObjectCopy.realmSet$mAvailable(AvailableRealmProxy.copyOrUpdate(realm, (AvailableRealmProxy.AvailableColumnInfo) realm.Q0().i(Availability.class), mAvailableObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object with direct native calls and returns its row key. A non-frozen proxy from
     * a realm with the same path just returns its own row key. Otherwise the row is found by mId
     * or created with that key, and the key is cached before any field is written. Only non-null
     * values are written, so a null field leaves the row's current cell untouched.
     */
    public static long insert(Realm realm, SearchedUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObject = (RealmObjectProxy) object;
            if (realmObject.O0().f() != null && realmObject.O0().f().P0().equals(realm.P0())) {
                return realmObject.O0().g().M();
            }
        }
        Table table = realm.k3(SearchedUser.class);
        long tableNativePtr = table.getNativePtr();
        SearchedUserColumnInfo columnInfo = (SearchedUserColumnInfo) realm.Q0().i(SearchedUser.class);
        long pkColumnIndex = columnInfo.mIdColKey;
        Long primaryKeyValue = ((SearchedUserRealmInterface) object).realmGet$mId();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SearchedUserRealmInterface) object).realmGet$mId());
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SearchedUserRealmInterface) object).realmGet$mId());
        } else {
            // When a row with this mId already exists, the key is passed to Table.v0 instead of
            // creating a row; insertUnchecked makes no such call.
            Table.v0(primaryKeyValue);
        }
        // Caching the row key before the fields are written lets later lookups in the same cache,
        // such as the batch variant's containsKey check, find this object.
        cache.put(object, rowIndex);
        java.lang.String realmGet$mName = ((SearchedUserRealmInterface) object).realmGet$mName();
        if (realmGet$mName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mNameColKey, rowIndex, realmGet$mName, false);
        }
        java.lang.String realmGet$mGreeting = ((SearchedUserRealmInterface) object).realmGet$mGreeting();
        if (realmGet$mGreeting != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mGreetingColKey, rowIndex, realmGet$mGreeting, false);
        }
        Integer realmGet$mAge = ((SearchedUserRealmInterface) object).realmGet$mAge();
        if (realmGet$mAge != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mAgeColKey, rowIndex, realmGet$mAge, false);
        }
        java.lang.String realmGet$mProfilePhotoUrl = ((SearchedUserRealmInterface) object).realmGet$mProfilePhotoUrl();
        if (realmGet$mProfilePhotoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mProfilePhotoUrlColKey, rowIndex, realmGet$mProfilePhotoUrl, false);
        }
        RealmList<java.lang.String> mProfilePhotoUrlsRealmList = ((SearchedUserRealmInterface) object).realmGet$mProfilePhotoUrls();
        if (mProfilePhotoUrlsRealmList != null) {
            // Elements are appended to the native list one by one, with no M() call before them as
            // the unchecked variant makes.
            OsList mProfilePhotoUrlsOsList = new OsList(table.R(rowIndex), columnInfo.mProfilePhotoUrlsColKey);
            for (java.lang.String mProfilePhotoUrlsItem : mProfilePhotoUrlsRealmList) {
                if (mProfilePhotoUrlsItem == null) {
                    mProfilePhotoUrlsOsList.j();
                } else {
                    mProfilePhotoUrlsOsList.m(mProfilePhotoUrlsItem);
                }
            }
        }
        Availability mAvailableObj = ((SearchedUserRealmInterface) object).realmGet$mAvailable();
        if (mAvailableObj != null) {
            // A linked Availability already inserted in this operation reuses its cached row key;
            // otherwise it is inserted first, so its key exists before nativeSetLink.
            Long cachemAvailable = cache.get(mAvailableObj);
            if (cachemAvailable == null) {
                cachemAvailable = AvailableRealmProxy.insert(realm, mAvailableObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mAvailableColKey, rowIndex, cachemAvailable, false);
        }
        java.lang.String realmGet$mSlug = ((SearchedUserRealmInterface) object).realmGet$mSlug();
        if (realmGet$mSlug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mSlugColKey, rowIndex, realmGet$mSlug, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert sharing one cache across all objects. The table, native pointer and
     * column info are looked up once before the loop. Each element is cast to SearchedUser, so
     * another model type throws ClassCastException. Each remaining object goes through the same
     * find-or-create and non-null-only writes as the single insert, except that the link is
     * written with table.p0.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.k3(SearchedUser.class);
        long tableNativePtr = table.getNativePtr();
        SearchedUserColumnInfo columnInfo = (SearchedUserColumnInfo) realm.Q0().i(SearchedUser.class);
        long pkColumnIndex = columnInfo.mIdColKey;
        SearchedUser object = null;
        while (objects.hasNext()) {
            object = (SearchedUser) objects.next();
            // An object already in the cache is skipped, so a duplicate in the iterator is written
            // once.
            if (cache.containsKey(object)) {
                continue;
            }
            // A non-frozen proxy from a realm with the same path is only recorded under its own
            // row key and is not written again.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObject = (RealmObjectProxy) object;
                if (realmObject.O0().f() != null && realmObject.O0().f().P0().equals(realm.P0())) {
                    cache.put(object, realmObject.O0().g().M());
                    continue;
                }
            }
            Long primaryKeyValue = ((SearchedUserRealmInterface) object).realmGet$mId();
            long rowIndex = -1;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SearchedUserRealmInterface) object).realmGet$mId());
            }
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SearchedUserRealmInterface) object).realmGet$mId());
            } else {
                Table.v0(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            java.lang.String realmGet$mName = ((SearchedUserRealmInterface) object).realmGet$mName();
            if (realmGet$mName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mNameColKey, rowIndex, realmGet$mName, false);
            }
            java.lang.String realmGet$mGreeting = ((SearchedUserRealmInterface) object).realmGet$mGreeting();
            if (realmGet$mGreeting != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mGreetingColKey, rowIndex, realmGet$mGreeting, false);
            }
            Integer realmGet$mAge = ((SearchedUserRealmInterface) object).realmGet$mAge();
            if (realmGet$mAge != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.mAgeColKey, rowIndex, realmGet$mAge, false);
            }
            java.lang.String realmGet$mProfilePhotoUrl = ((SearchedUserRealmInterface) object).realmGet$mProfilePhotoUrl();
            if (realmGet$mProfilePhotoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mProfilePhotoUrlColKey, rowIndex, realmGet$mProfilePhotoUrl, false);
            }
            RealmList<java.lang.String> mProfilePhotoUrlsRealmList = ((SearchedUserRealmInterface) object).realmGet$mProfilePhotoUrls();
            if (mProfilePhotoUrlsRealmList != null) {
                OsList mProfilePhotoUrlsOsList = new OsList(table.R(rowIndex), columnInfo.mProfilePhotoUrlsColKey);
                for (java.lang.String mProfilePhotoUrlsItem : mProfilePhotoUrlsRealmList) {
                    if (mProfilePhotoUrlsItem == null) {
                        mProfilePhotoUrlsOsList.j();
                    } else {
                        mProfilePhotoUrlsOsList.m(mProfilePhotoUrlsItem);
                    }
                }
            }
            Availability mAvailableObj = ((SearchedUserRealmInterface) object).realmGet$mAvailable();
            if (mAvailableObj != null) {
                Long cachemAvailable = cache.get(mAvailableObj);
                if (cachemAvailable == null) {
                    cachemAvailable = AvailableRealmProxy.insert(realm, mAvailableObj, cache);
                }
                // Here the link is set through table.p0 on the Table object, not through
                // nativeSetLink on the pointer.
                table.p0(columnInfo.mAvailableColKey, rowIndex, cachemAvailable, false);
            }
            java.lang.String realmGet$mSlug = ((SearchedUserRealmInterface) object).realmGet$mSlug();
            if (realmGet$mSlug != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mSlugColKey, rowIndex, realmGet$mSlug, false);
            }
        }
    }

    /**
     * Like insert, but each column is written even when the value is null: strings and mAge get
     * nativeSetNull, the link gets nativeNullifyLink, and the list gets M() before its elements
     * are appended. A row found by mId is reused without the Table.v0 call that insert makes, and
     * nested Availability objects go through AvailableRealmProxy.insertUnchecked.
     */
    public static long insertUnchecked(Realm realm, SearchedUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObject = (RealmObjectProxy) object;
            if (realmObject.O0().f() != null && realmObject.O0().f().P0().equals(realm.P0())) {
                return realmObject.O0().g().M();
            }
        }
        Table table = realm.k3(SearchedUser.class);
        long tableNativePtr = table.getNativePtr();
        SearchedUserColumnInfo columnInfo = (SearchedUserColumnInfo) realm.Q0().i(SearchedUser.class);
        long pkColumnIndex = columnInfo.mIdColKey;
        Long primaryKeyValue = ((SearchedUserRealmInterface) object).realmGet$mId();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SearchedUserRealmInterface) object).realmGet$mId());
        }
        // When the lookup finds the row, it is reused for the writes that follow with no further
        // call.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SearchedUserRealmInterface) object).realmGet$mId());
        }
        cache.put(object, rowIndex);
        java.lang.String realmGet$mName = ((SearchedUserRealmInterface) object).realmGet$mName();
        if (realmGet$mName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mNameColKey, rowIndex, realmGet$mName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mNameColKey, rowIndex, false);
        }
        java.lang.String realmGet$mGreeting = ((SearchedUserRealmInterface) object).realmGet$mGreeting();
        if (realmGet$mGreeting != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mGreetingColKey, rowIndex, realmGet$mGreeting, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mGreetingColKey, rowIndex, false);
        }
        Integer realmGet$mAge = ((SearchedUserRealmInterface) object).realmGet$mAge();
        if (realmGet$mAge != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mAgeColKey, rowIndex, realmGet$mAge, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mAgeColKey, rowIndex, false);
        }
        java.lang.String realmGet$mProfilePhotoUrl = ((SearchedUserRealmInterface) object).realmGet$mProfilePhotoUrl();
        if (realmGet$mProfilePhotoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mProfilePhotoUrlColKey, rowIndex, realmGet$mProfilePhotoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mProfilePhotoUrlColKey, rowIndex, false);
        }
        OsList mProfilePhotoUrlsOsList = new OsList(table.R(rowIndex), columnInfo.mProfilePhotoUrlsColKey);
        // M() is called whether or not the object's list is null; a null list only skips the loop
        // below.
        mProfilePhotoUrlsOsList.M();
        RealmList<java.lang.String> mProfilePhotoUrlsRealmList = ((SearchedUserRealmInterface) object).realmGet$mProfilePhotoUrls();
        if (mProfilePhotoUrlsRealmList != null) {
            for (java.lang.String mProfilePhotoUrlsItem : mProfilePhotoUrlsRealmList) {
                if (mProfilePhotoUrlsItem == null) {
                    mProfilePhotoUrlsOsList.j();
                } else {
                    mProfilePhotoUrlsOsList.m(mProfilePhotoUrlsItem);
                }
            }
        }
        Availability mAvailableObj = ((SearchedUserRealmInterface) object).realmGet$mAvailable();
        if (mAvailableObj != null) {
            Long cachemAvailable = cache.get(mAvailableObj);
            if (cachemAvailable == null) {
                cachemAvailable = AvailableRealmProxy.insertUnchecked(realm, mAvailableObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mAvailableColKey, rowIndex, cachemAvailable, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mAvailableColKey, rowIndex);
        }
        java.lang.String realmGet$mSlug = ((SearchedUserRealmInterface) object).realmGet$mSlug();
        if (realmGet$mSlug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mSlugColKey, rowIndex, realmGet$mSlug, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mSlugColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertUnchecked with the same skip rules as the batch insert: cached objects
     * are passed over, and same-path non-frozen proxies are only recorded by row key. Each other
     * object has every column written, nulls included, and M() called on its list before elements
     * are added.
     */
    public static void insertUnchecked(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.k3(SearchedUser.class);
        long tableNativePtr = table.getNativePtr();
        SearchedUserColumnInfo columnInfo = (SearchedUserColumnInfo) realm.Q0().i(SearchedUser.class);
        long pkColumnIndex = columnInfo.mIdColKey;
        SearchedUser object = null;
        while (objects.hasNext()) {
            object = (SearchedUser) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObject = (RealmObjectProxy) object;
                if (realmObject.O0().f() != null && realmObject.O0().f().P0().equals(realm.P0())) {
                    cache.put(object, realmObject.O0().g().M());
                    continue;
                }
            }
            Long primaryKeyValue = ((SearchedUserRealmInterface) object).realmGet$mId();
            long rowIndex = -1;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SearchedUserRealmInterface) object).realmGet$mId());
            }
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SearchedUserRealmInterface) object).realmGet$mId());
            }
            cache.put(object, rowIndex);
            java.lang.String realmGet$mName = ((SearchedUserRealmInterface) object).realmGet$mName();
            if (realmGet$mName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mNameColKey, rowIndex, realmGet$mName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mNameColKey, rowIndex, false);
            }
            java.lang.String realmGet$mGreeting = ((SearchedUserRealmInterface) object).realmGet$mGreeting();
            if (realmGet$mGreeting != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mGreetingColKey, rowIndex, realmGet$mGreeting, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mGreetingColKey, rowIndex, false);
            }
            Integer realmGet$mAge = ((SearchedUserRealmInterface) object).realmGet$mAge();
            if (realmGet$mAge != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.mAgeColKey, rowIndex, realmGet$mAge, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mAgeColKey, rowIndex, false);
            }
            java.lang.String realmGet$mProfilePhotoUrl = ((SearchedUserRealmInterface) object).realmGet$mProfilePhotoUrl();
            if (realmGet$mProfilePhotoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mProfilePhotoUrlColKey, rowIndex, realmGet$mProfilePhotoUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mProfilePhotoUrlColKey, rowIndex, false);
            }
            OsList mProfilePhotoUrlsOsList = new OsList(table.R(rowIndex), columnInfo.mProfilePhotoUrlsColKey);
            mProfilePhotoUrlsOsList.M();
            RealmList<java.lang.String> mProfilePhotoUrlsRealmList = ((SearchedUserRealmInterface) object).realmGet$mProfilePhotoUrls();
            if (mProfilePhotoUrlsRealmList != null) {
                for (java.lang.String mProfilePhotoUrlsItem : mProfilePhotoUrlsRealmList) {
                    if (mProfilePhotoUrlsItem == null) {
                        mProfilePhotoUrlsOsList.j();
                    } else {
                        mProfilePhotoUrlsOsList.m(mProfilePhotoUrlsItem);
                    }
                }
            }
            Availability mAvailableObj = ((SearchedUserRealmInterface) object).realmGet$mAvailable();
            if (mAvailableObj != null) {
                Long cachemAvailable = cache.get(mAvailableObj);
                if (cachemAvailable == null) {
                    cachemAvailable = AvailableRealmProxy.insertUnchecked(realm, mAvailableObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mAvailableColKey, rowIndex, cachemAvailable, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.mAvailableColKey, rowIndex);
            }
            java.lang.String realmGet$mSlug = ((SearchedUserRealmInterface) object).realmGet$mSlug();
            if (realmGet$mSlug != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mSlugColKey, rowIndex, realmGet$mSlug, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mSlugColKey, rowIndex, false);
            }
        }
    }

    @Override
    public String toString() {
        // An object for which RealmObject.isValid returns false prints "Invalid object" without
        // reading any column. Otherwise scalars print by value or as the word null, the list only
        // by its size, and the link only as the fixed word Available or null, giving text such as
        // SearchedUser =
        // proxy[{mId:7},{mName:null},...,{mProfilePhotoUrls:RealmList<String>[2]},...]. Each
        // non-null scalar getter runs twice, once for the check and once for the append.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SearchedUser = proxy[");
        stringBuilder.append("{mId:");
        stringBuilder.append(realmGet$mId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mName:");
        stringBuilder.append(realmGet$mName() != null ? realmGet$mName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mGreeting:");
        stringBuilder.append(realmGet$mGreeting() != null ? realmGet$mGreeting() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mAge:");
        stringBuilder.append(realmGet$mAge() != null ? realmGet$mAge() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mProfilePhotoUrl:");
        stringBuilder.append(realmGet$mProfilePhotoUrl() != null ? realmGet$mProfilePhotoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mProfilePhotoUrls:");
        // Printing the size goes through realmGet$mProfilePhotoUrls, which builds and caches the
        // RealmList if this is its first use.
        stringBuilder.append("RealmList<String>[").append(realmGet$mProfilePhotoUrls().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mAvailable:");
        stringBuilder.append(realmGet$mAvailable() != null ? "Available" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mSlug:");
        stringBuilder.append(realmGet$mSlug() != null ? realmGet$mSlug() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state created by e2(); it is null before e2() has run.
     */
    @Override
    public ProxyState<?> O0() {
        return proxyState;
    }

    /**
     * Fills columnInfo and proxyState from the context in BaseRealm.T, and does nothing once
     * proxyState is set, so repeated calls keep the first state. The column info from
     * objectContext.c() must be a SearchedUserColumnInfo or the cast fails. The four values read
     * with e, f, b and d are handed to the new state through r, s, o and q. It sees the intended
     * values only while a caller has filled the context with g(...) and not yet called a().
     */
    @Override
    public void e2() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        this.columnInfo = (SearchedUserRealmProxy.SearchedUserColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<SearchedUser>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }
}
