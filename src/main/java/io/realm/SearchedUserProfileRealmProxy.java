/*
 * Maps SearchedUserProfile model objects onto rows of a Realm table and back. A nested ColumnInfo
 * resolves each property's column index from the schema. The proxy's accessors read and write the
 * bound Row through those indexes. Static helpers bring data in from a JSONObject, a JsonReader,
 * an unmanaged object (copy, copyOrUpdate, update) or a bulk iterator (insert, insertOrUpdate),
 * and createDetachedCopy takes a depth-limited unmanaged copy out. Every place that builds a proxy
 * first fills the thread-local BaseRealm.objectContext and clears it afterwards.
 * realm$injectObjectContext reads that context into proxyState, and setters behave differently
 * until setConstructionFinished runs. Identity maps passed as cache let shared or cyclic
 * references resolve to a single row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melnevia.network.api_model.search.CharacterEntry;
import com.melnevia.network.api_model.search.WordEntry;
import com.melnevia.network.api_model.search.response.Availability;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;

import io.realm.exceptions.RealmException;
import io.realm.ColumnInfo;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the model in which every accessor goes through proxyState to the Row it is bound to,
 * instead of to Java fields. The RealmList fields below are wrappers cached per proxy instance for
 * the list-typed properties.
 */
@SuppressWarnings("all")
public class SearchedUserProfileRealmProxy extends SearchedUserProfile
    implements RealmObjectProxy, SearchedUserProfileRealmInterface {

    /**
     * Holds one resolved column index per persisted property, so accessors never look a column up
     * by name at call time. A copy made with copy(boolean) carries the same indexes into a new
     * instance.
     */
    static final class SearchedUserProfileColumnInfo extends ColumnInfo {
        /**
         * Each field holds the index for the property of the same name. Every getter, setter, JSON
         * import and insert path passes these to Row or Table calls, so a stale or swapped value
         * would read or write a different column.
         */
        long mIdIndex;
        long mNameIndex;
        long mGreetingIndex;
        long mAgeIndex;
        long mProfilePhotoUrlIndex;
        long mProfilePhotoUrlsIndex;
        long mAvailableIndex;
        long mSlugIndex;
        long mEthnicityIndex;
        long mLanguagesIndex;
        long mTimeZoneIndex;
        long mRelationshipSpeedIndex;
        long mFourWordsIndex;
        long mGenderIndex;
        long mCharacterTestIndex;
        long mIsStarredIndex;
        long mProfileStatusIndex;
        long mRejectionReasonsIndex;

        /**
         * Looks up the eighteen properties by name in the live schema; the 18 passed to super
         * equals the number of addColumnDetails calls that follow. Each call passes the same
         * string twice, so Java field name and stored property name are identical for this class.
         */
        SearchedUserProfileColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            // The class name looked up here is the same literal used by
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper; if one
            // changes and the others do not, this lookup targets a different or absent class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SearchedUserProfile");
            this.mIdIndex = addColumnDetails("mId", "mId", objectSchemaInfo);
            this.mNameIndex = addColumnDetails("mName", "mName", objectSchemaInfo);
            this.mGreetingIndex = addColumnDetails("mGreeting", "mGreeting", objectSchemaInfo);
            this.mAgeIndex = addColumnDetails("mAge", "mAge", objectSchemaInfo);
            this.mProfilePhotoUrlIndex = addColumnDetails("mProfilePhotoUrl", "mProfilePhotoUrl", objectSchemaInfo);
            this.mProfilePhotoUrlsIndex = addColumnDetails("mProfilePhotoUrls", "mProfilePhotoUrls", objectSchemaInfo);
            this.mAvailableIndex = addColumnDetails("mAvailable", "mAvailable", objectSchemaInfo);
            this.mSlugIndex = addColumnDetails("mSlug", "mSlug", objectSchemaInfo);
            this.mEthnicityIndex = addColumnDetails("mEthnicity", "mEthnicity", objectSchemaInfo);
            this.mLanguagesIndex = addColumnDetails("mLanguages", "mLanguages", objectSchemaInfo);
            this.mTimeZoneIndex = addColumnDetails("mTimeZone", "mTimeZone", objectSchemaInfo);
            this.mRelationshipSpeedIndex = addColumnDetails("mRelationshipSpeed", "mRelationshipSpeed", objectSchemaInfo);
            this.mFourWordsIndex = addColumnDetails("mFourWords", "mFourWords", objectSchemaInfo);
            this.mGenderIndex = addColumnDetails("mGender", "mGender", objectSchemaInfo);
            this.mCharacterTestIndex = addColumnDetails("mCharacterTest", "mCharacterTest", objectSchemaInfo);
            this.mIsStarredIndex = addColumnDetails("mIsStarred", "mIsStarred", objectSchemaInfo);
            this.mProfileStatusIndex = addColumnDetails("mProfileStatus", "mProfileStatus", objectSchemaInfo);
            this.mRejectionReasonsIndex = addColumnDetails("mRejectionReasons", "mRejectionReasons", objectSchemaInfo);
        }

        /**
         * super(src, mutable) copies whatever the base class tracks, and copy(src, this) then
         * fills the eighteen subclass index fields, which the base class has no knowledge of.
         */
        SearchedUserProfileColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Used by the base class to clone this column info; the result carries the same indexes
         * with the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SearchedUserProfileColumnInfo(this, mutable);
        }

        /**
         * Both casts throw ClassCastException if given a ColumnInfo of another model class. A new
         * property needs a line here as well as in the schema constructor, otherwise copies would
         * keep the default index 0 and point at the first column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SearchedUserProfileColumnInfo src = (SearchedUserProfileColumnInfo) rawSrc;
            final SearchedUserProfileColumnInfo dst = (SearchedUserProfileColumnInfo) rawDst;
            dst.mIdIndex = src.mIdIndex;
            dst.mNameIndex = src.mNameIndex;
            dst.mGreetingIndex = src.mGreetingIndex;
            dst.mAgeIndex = src.mAgeIndex;
            dst.mProfilePhotoUrlIndex = src.mProfilePhotoUrlIndex;
            dst.mProfilePhotoUrlsIndex = src.mProfilePhotoUrlsIndex;
            dst.mAvailableIndex = src.mAvailableIndex;
            dst.mSlugIndex = src.mSlugIndex;
            dst.mEthnicityIndex = src.mEthnicityIndex;
            dst.mLanguagesIndex = src.mLanguagesIndex;
            dst.mTimeZoneIndex = src.mTimeZoneIndex;
            dst.mRelationshipSpeedIndex = src.mRelationshipSpeedIndex;
            dst.mFourWordsIndex = src.mFourWordsIndex;
            dst.mGenderIndex = src.mGenderIndex;
            dst.mCharacterTestIndex = src.mCharacterTestIndex;
            dst.mIsStarredIndex = src.mIsStarredIndex;
            dst.mProfileStatusIndex = src.mProfileStatusIndex;
            dst.mRejectionReasonsIndex = src.mRejectionReasonsIndex;
        }
    }

    /**
     * Built once when the class loads and then shared; getExpectedObjectSchemaInfo hands out this
     * same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; every accessor dereferences it, so
     * accessors may only be used on a proxy that went through context injection.
     */
    private SearchedUserProfileColumnInfo columnInfo;
    /**
     * Also serves as the injected flag: realm$injectObjectContext returns at once when this is
     * already non-null.
     */
    private ProxyState<SearchedUserProfile> proxyState;
    /**
     * Filled on the first call to the matching getter and reused after that; nothing in this class
     * resets them, so one proxy keeps returning the same wrapper object for its row.
     */
    private RealmList<String> mProfilePhotoUrlsRealmList;
    private RealmList<String> mEthnicityRealmList;
    private RealmList<String> mLanguagesRealmList;
    private RealmList<WordEntry> mFourWordsRealmList;
    private RealmList<CharacterEntry> mCharacterTestRealmList;
    private RealmList<String> mRejectionReasonsRealmList;

    /**
     * proxyState must already be set when this body runs, or the call throws NullPointerException.
     * The code that fills it is realm$injectObjectContext, which reads the thread's object context
     * that callers such as createProxyForRow set before using new. Until setConstructionFinished
     * runs, every setter takes its isUnderConstruction branch.
     */
    SearchedUserProfileRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, acceptDefaultValue and excludeFields from the thread-local context into a
     * fresh ProxyState. Because of the null guard, a second call keeps the first binding, so the
     * context that is current when the proxy is first injected decides which row it represents.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is only meaningful between a caller's objectContext.set and
        // objectContext.clear. If it is read outside that window, the proxy is bound to whatever
        // the context holds at that moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SearchedUserProfileColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SearchedUserProfile>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter in this class starts with checkIfValid on the realm, so a read on a closed
     * realm or an invalid instance fails before it touches the row. mId is read as a non-null
     * long.
     */
    @SuppressWarnings("cast")
    public long realmGet$mId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.mIdIndex);
    }

    /**
     * The only time mId gets a value is when the row is created, by createObjectInternal,
     * OsObjectBuilder or createRowWithPrimaryKey. During construction the call is dropped, and any
     * later call checks validity and then throws RealmException, even if the value is unchanged.
     */
    public void realmSet$mId(long value) {
        if (proxyState.isUnderConstruction()) {
            // Ignored while the object is being constructed.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();

        // The primary key of a managed object cannot be changed.
        throw new RealmException("Primary key field 'mId' cannot be changed after object was created.");
    }

    /**
     * Returns null when the stored cell is null; no conversion is applied.
     */
    public String realmGet$mName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mNameIndex);
    }

    /**
     * Has two write paths. While under construction, it writes through row.getTable() with the
     * row's object key, and only if acceptDefaultValue is true. After construction, it checks
     * validity and uses the Row setters. In both paths, null becomes setNull rather than an empty
     * string.
     */
    public void realmSet$mName(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context was set with acceptDefaultValue false, as every lookup of an
            // existing row in this class does, assignments made while the proxy is still being
            // constructed are discarded, so the stored row keeps its current value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mNameIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mNameIndex, value);
        }
    }

    public String realmGet$mGreeting() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mGreetingIndex);
    }

    /**
     * Follows the same two-path pattern as realmSet$mName. Under construction it writes only when
     * acceptDefaultValue is true, and a null value is stored as null.
     */
    public void realmSet$mGreeting(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mGreetingIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mGreetingIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mGreetingIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mGreetingIndex, value);
        }
    }

    /**
     * The null check must come before getLong, because mAge is a nullable integer column.
     * Otherwise the long is narrowed to int, so a stored 4294967297 would be read back as 1.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$mAge() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mAgeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.mAgeIndex);
    }

    /**
     * Unboxes the Integer and widens it to long for setLong. Null clears the cell through setNull
     * on both the construction path and the normal path.
     */
    public void realmSet$mAge(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mAgeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.mAgeIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mAgeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.mAgeIndex, value);
        }
    }

    /**
     * Nullable string getter; a null cell comes back as null.
     */
    public String realmGet$mProfilePhotoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mProfilePhotoUrlIndex);
    }

    /**
     * Same construction and normal-path pattern as the other string setters; null is stored as a
     * null cell.
     */
    public void realmSet$mProfilePhotoUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mProfilePhotoUrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mProfilePhotoUrlIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mProfilePhotoUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mProfilePhotoUrlIndex, value);
        }
    }

    /**
     * Validity is checked even when the cached wrapper is returned. The first call wraps the
     * column's STRING_LIST value list, and every later call returns that same RealmList instance.
     */
    public RealmList<String> realmGet$mProfilePhotoUrls() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mProfilePhotoUrlsRealmList != null) {
            return mProfilePhotoUrlsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.mProfilePhotoUrlsIndex, RealmFieldType.STRING_LIST);
            mProfilePhotoUrlsRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return mProfilePhotoUrlsRealmList;
        }
    }

    /**
     * Under construction, the call returns early when default values are not accepted or when the
     * field name is in excludeFields; the JSON-object import puts a name there whenever its JSON
     * carries that key. Otherwise the construction path falls through to the same write as a
     * normal call. The write empties the stored list and rebuilds it from value, so passing null
     * leaves an empty list, not a null one.
     */
    public void realmSet$mProfilePhotoUrls(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mProfilePhotoUrls")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.mProfilePhotoUrlsIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Items are copied one by one: null becomes a null entry and a String is added. Anything
        // else is skipped, so [a, null, b] stores three entries with the middle one null.
        for (Object item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                if (item instanceof String) {
                    osList.addString((String) item);
                }
            }
        }
    }

    /**
     * An empty link is reported as null. Otherwise the linked object is fetched by its object key
     * on every call; unlike the list properties, the result is not cached.
     */
    public Availability realmGet$mAvailable() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mAvailableIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Availability.class, proxyState.getRow$realm().getLink(columnInfo.mAvailableIndex), false, Collections.<String>emptyList());
    }

    /**
     * The realm is cast to Realm before anything else, because the construction path may need
     * copyToRealm.
     */
    public void realmSet$mAvailable(Availability value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mAvailable")) {
                return;
            }
            // Under construction, an unmanaged value is first copied into this realm so that the
            // link can point at a real row; a value that is already managed is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mAvailableIndex);
            } else {
                // checkValidObject runs on the object being linked before its row key is read. The
                // normal path below does no copying, so there value must already be a managed
                // object that passes this check.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.mAvailableIndex, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        // After construction, null clears the link with nullifyLink and any other value links by
        // the target row's object key.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mAvailableIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.mAvailableIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Nullable string getter, read straight from the row.
     */
    public String realmGet$mSlug() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mSlugIndex);
    }

    /**
     * Same construction and normal-path pattern as the other string setters.
     */
    public void realmSet$mSlug(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mSlugIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mSlugIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mSlugIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mSlugIndex, value);
        }
    }

    /**
     * Lazily wraps the STRING_LIST column and caches the wrapper, in the same way as
     * realmGet$mProfilePhotoUrls.
     */
    public RealmList<String> realmGet$mEthnicity() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mEthnicityRealmList != null) {
            return mEthnicityRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.mEthnicityIndex, RealmFieldType.STRING_LIST);
            mEthnicityRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return mEthnicityRealmList;
        }
    }

    /**
     * Clears and refills the value list. The early returns during construction are the same as for
     * realmSet$mProfilePhotoUrls, keyed by the name mEthnicity.
     */
    public void realmSet$mEthnicity(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mEthnicity")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.mEthnicityIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Null items are kept as null entries and non-String items are dropped without error.
        for (Object item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                if (item instanceof String) {
                    osList.addString((String) item);
                }
            }
        }
    }

    /**
     * Cached lazy wrapper over the mLanguages STRING_LIST column; validity is checked on every
     * call.
     */
    public RealmList<String> realmGet$mLanguages() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mLanguagesRealmList != null) {
            return mLanguagesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.mLanguagesIndex, RealmFieldType.STRING_LIST);
            mLanguagesRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return mLanguagesRealmList;
        }
    }

    /**
     * Replaces the stored strings wholesale; null leaves the list empty. During construction it is
     * skipped when mLanguages is in excludeFields.
     */
    public void realmSet$mLanguages(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mLanguages")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.mLanguagesIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Items are added in iteration order, so the stored order matches the order of the given
        // list.
        for (Object item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                if (item instanceof String) {
                    osList.addString((String) item);
                }
            }
        }
    }

    /**
     * Nullable string getter.
     */
    public String realmGet$mTimeZone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mTimeZoneIndex);
    }

    /**
     * Same write pattern as the other string setters; null becomes a null cell.
     */
    public void realmSet$mTimeZone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mTimeZoneIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mTimeZoneIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mTimeZoneIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mTimeZoneIndex, value);
        }
    }

    /**
     * Nullable string getter.
     */
    public String realmGet$mRelationshipSpeed() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mRelationshipSpeedIndex);
    }

    /**
     * Same write pattern as the other string setters; null becomes a null cell.
     */
    public void realmSet$mRelationshipSpeed(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mRelationshipSpeedIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mRelationshipSpeedIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mRelationshipSpeedIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mRelationshipSpeedIndex, value);
        }
    }

    /**
     * Object lists are reached with getModelList, not getValueList, because the entries are links
     * to WordEntry rows rather than stored strings. The wrapper is cached like the string lists.
     */
    public RealmList<WordEntry> realmGet$mFourWords() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mFourWordsRealmList != null) {
            return mFourWordsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mFourWordsIndex);
            mFourWordsRealmList = new RealmList<WordEntry>(WordEntry.class, osList, proxyState.getRealm$realm());
            return mFourWordsRealmList;
        }
    }

    /**
     * Only the construction path converts unmanaged items. In that path it returns early when
     * defaults are not accepted or when mFourWords is excluded. The normal path uses the given
     * list as it is, so every item must already be managed and accepted by checkValidObject.
     */
    public void realmSet$mFourWords(RealmList<WordEntry> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mFourWords")) {
                return;
            }
            // If the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<WordEntry> original = value;
                value = new RealmList<WordEntry>();
                for (WordEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mFourWordsIndex);
        // When the sizes match, links are overwritten in place with setRow; otherwise the list is
        // emptied and rebuilt with addRow. With 4 stored links and 4 new items, that is four
        // setRow calls. With 3 new items, removeAll runs and then three addRow calls.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value also lands here, because the size test requires a non-null list. The
            // stored list is emptied and the method returns, so null means an empty list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Nullable string getter.
     */
    public String realmGet$mGender() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mGenderIndex);
    }

    /**
     * Same write pattern as the other string setters; null becomes a null cell.
     */
    public void realmSet$mGender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mGenderIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mGenderIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mGenderIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mGenderIndex, value);
        }
    }

    /**
     * Object list of CharacterEntry links, wrapped once with getModelList and cached for later
     * calls.
     */
    public RealmList<CharacterEntry> realmGet$mCharacterTest() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mCharacterTestRealmList != null) {
            return mCharacterTestRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mCharacterTestIndex);
            mCharacterTestRealmList = new RealmList<CharacterEntry>(CharacterEntry.class, osList, proxyState.getRealm$realm());
            return mCharacterTestRealmList;
        }
    }

    /**
     * Mirrors realmSet$mFourWords: unmanaged items are copied into the realm only during
     * construction. Equal sizes overwrite in place, any other size rebuilds the list, and null
     * empties it.
     */
    public void realmSet$mCharacterTest(RealmList<CharacterEntry> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mCharacterTest")) {
                return;
            }
            // If the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CharacterEntry> original = value;
                value = new RealmList<CharacterEntry>();
                for (CharacterEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mCharacterTestIndex);
        // With 2 stored links and 2 new items, setRow(0) and setRow(1) replace them. With 5 new
        // items, the size test fails and all five are appended after removeAll.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * mIsStarred is a non-nullable boolean, so it is read with getBoolean and no null check.
     */
    public boolean realmGet$mIsStarred() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.mIsStarredIndex);
    }

    /**
     * There is no null branch, since the parameter is a primitive. Under construction the value is
     * written only when defaults are accepted.
     */
    public void realmSet$mIsStarred(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.mIsStarredIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.mIsStarredIndex, value);
    }

    /**
     * Nullable string getter.
     */
    public String realmGet$mProfileStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mProfileStatusIndex);
    }

    /**
     * Same write pattern as the other string setters; null becomes a null cell.
     */
    public void realmSet$mProfileStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mProfileStatusIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mProfileStatusIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mProfileStatusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mProfileStatusIndex, value);
        }
    }

    /**
     * Cached lazy wrapper over the mRejectionReasons STRING_LIST column.
     */
    public RealmList<String> realmGet$mRejectionReasons() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mRejectionReasonsRealmList != null) {
            return mRejectionReasonsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.mRejectionReasonsIndex, RealmFieldType.STRING_LIST);
            mRejectionReasonsRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return mRejectionReasonsRealmList;
        }
    }

    /**
     * Same clear-and-refill logic as the other string-list setters, with early returns during
     * construction when defaults are refused or mRejectionReasons is excluded.
     */
    public void realmSet$mRejectionReasons(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mRejectionReasons")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.mRejectionReasonsIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Null items are kept and non-String items are skipped, so the stored size can be smaller
        // than value.size().
        for (Object item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                if (item instanceof String) {
                    osList.addString((String) item);
                }
            }
        }
    }

    /**
     * Lists the eighteen properties in the order used by the ColumnInfo constructor. The names
     * here must match the addColumnDetails names, or the index lookup will not find them. Link and
     * list entries name their target classes by string: Available, WordEntry and CharacterEntry.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 18 passed to the Builder equals the number of entries registered below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SearchedUserProfile", false, 18, 0);
        // mId is the only entry with all three trailing flags true; the other integer entry, mAge,
        // has all three false.
        builder.c("mId", RealmFieldType.INTEGER, true, true, true);
        builder.c("mName", RealmFieldType.STRING, false, false, false);
        builder.c("mGreeting", RealmFieldType.STRING, false, false, false);
        builder.c("mAge", RealmFieldType.INTEGER, false, false, false);
        builder.c("mProfilePhotoUrl", RealmFieldType.STRING, false, false, false);
        builder.d("mProfilePhotoUrls", RealmFieldType.STRING_LIST, false);
        // The target is registered under the name Available, while the Java type is Availability.
        // This matches the use of AvailableRealmProxy elsewhere in this class for this link.
        builder.b("mAvailable", RealmFieldType.OBJECT, "Available");
        builder.c("mSlug", RealmFieldType.STRING, false, false, false);
        builder.d("mEthnicity", RealmFieldType.STRING_LIST, false);
        builder.d("mLanguages", RealmFieldType.STRING_LIST, false);
        builder.c("mTimeZone", RealmFieldType.STRING, false, false, false);
        builder.c("mRelationshipSpeed", RealmFieldType.STRING, false, false, false);
        builder.b("mFourWords", RealmFieldType.LIST, "WordEntry");
        builder.c("mGender", RealmFieldType.STRING, false, false, false);
        builder.b("mCharacterTest", RealmFieldType.LIST, "CharacterEntry");
        builder.c("mIsStarred", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("mProfileStatus", RealmFieldType.STRING, false, false, false);
        builder.d("mRejectionReasons", RealmFieldType.STRING_LIST, false);
        return builder.e();
    }

    /**
     * Returns the instance built once at class load, not a new one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh index table against the schema given, so the indexes reflect that schema
     * rather than any cached state.
     */
    public static SearchedUserProfileColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SearchedUserProfileColumnInfo(schemaInfo);
    }

    /**
     * The same literal as the schema and column lookups; code that finds this class by name
     * depends on them agreeing.
     */
    public static String getSimpleClassName() {
        return "SearchedUserProfile";
    }

    /**
     * Exposes the class name as a compile-time constant, equal to the string returned by
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String CLASS_NAME = "SearchedUserProfile";
    }

    /**
     * With update true, it tries to reuse the row whose mId matches the JSON. Otherwise, or when
     * nothing matches, it creates a row with the JSON primary key. It then applies only the keys
     * present in the JSON. Nested Availability, WordEntry and CharacterEntry objects go through
     * their own proxies with the same update flag. All writes happen through the proxy's setters.
     */
    @SuppressWarnings("cast")
    public static SearchedUserProfile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the seven list and link keys checked below, which are the only names ever
        // added to this list.
        final List<String> excludeFields = new ArrayList<String>(7);
        SearchedUserProfile obj = null;
        if (update) {
            Table table = realm.getTable(SearchedUserProfile.class);
            SearchedUserProfileColumnInfo columnInfo = (SearchedUserProfileColumnInfo) realm.getSchema().getColumnInfo(SearchedUserProfile.class);
            long pkColumnIndex = columnInfo.mIdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for an absent key, so a missing or null mId leaves
            // rowIndex at NO_MATCH. In that case the creation path below runs and then fails or
            // creates with a null key.
            if (!json.isNull("mId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("mId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here, and the try/finally clears the context
                    // even if construction throws, so the next proxy built on this thread is not
                    // bound to this row by mistake.
                    objectContext.set(realm, table.getCheckedRow(rowIndex), realm.getSchema().getColumnInfo(SearchedUserProfile.class), false, Collections.<String> emptyList());
                    obj = new io.realm.SearchedUserProfileRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the primary key.
        if (obj == null) {
            // Each list or link key present in the JSON is excluded while the new object is
            // constructed. The setters then skip that field during construction, and the JSON
            // value written further down is the only one applied.
            if (json.has("mProfilePhotoUrls")) {
                excludeFields.add("mProfilePhotoUrls");
            }
            if (json.has("mAvailable")) {
                excludeFields.add("mAvailable");
            }
            if (json.has("mEthnicity")) {
                excludeFields.add("mEthnicity");
            }
            if (json.has("mLanguages")) {
                excludeFields.add("mLanguages");
            }
            if (json.has("mFourWords")) {
                excludeFields.add("mFourWords");
            }
            if (json.has("mCharacterTest")) {
                excludeFields.add("mCharacterTest");
            }
            if (json.has("mRejectionReasons")) {
                excludeFields.add("mRejectionReasons");
            }
            // mId decides how the row is created: a present JSON null creates the row with a null
            // key, a number creates it with that key, and an absent key throws
            // IllegalArgumentException.
            if (json.has("mId")) {
                if (json.isNull("mId")) {
                    obj = (io.realm.SearchedUserProfileRealmProxy) realm.createObjectInternal(SearchedUserProfile.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.SearchedUserProfileRealmProxy) realm.createObjectInternal(SearchedUserProfile.class, json.getLong("mId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
            }
        }
        // Each scalar is written only when its key is present. On update, absent keys keep their
        // stored values. For JSON {"mId":5,"mName":null} matching row 5, only mName changes, to
        // null.
        if (json.has("mName")) {
            if (json.isNull("mName")) {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mName(null);
            } else {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mName((String) json.getString("mName"));
            }
        }
        if (json.has("mGreeting")) {
            if (json.isNull("mGreeting")) {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mGreeting(null);
            } else {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mGreeting((String) json.getString("mGreeting"));
            }
        }
        // json.getInt reads the value as an int and then boxes it to an Integer for the nullable
        // setter.
        if (json.has("mAge")) {
            if (json.isNull("mAge")) {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mAge(null);
            } else {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mAge((int) json.getInt("mAge"));
            }
        }
        if (json.has("mProfilePhotoUrl")) {
            if (json.isNull("mProfilePhotoUrl")) {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mProfilePhotoUrl(null);
            } else {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mProfilePhotoUrl((String) json.getString("mProfilePhotoUrl"));
            }
        }
        // The string list is handed to ProxyUtils together with the JSON and its key; the list
        // passed is the proxy's cached managed wrapper.
        ProxyUtils.setRealmListWithJsonObject(((SearchedUserProfileRealmInterface)obj).realmGet$mProfilePhotoUrls(), json, "mProfilePhotoUrls");
        // A nested object is first created or updated from its own JSON object with the same
        // update flag, then linked. JSON null clears the link.
        if (json.has("mAvailable")) {
            if (json.isNull("mAvailable")) {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mAvailable(null);
            } else {
                Availability mAvailableObj = AvailableRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mAvailable"), update);
                ((SearchedUserProfileRealmInterface) obj).realmSet$mAvailable(mAvailableObj);
            }
        }
        if (json.has("mSlug")) {
            if (json.isNull("mSlug")) {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mSlug(null);
            } else {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mSlug((String) json.getString("mSlug"));
            }
        }
        // Both string lists go through the same ProxyUtils helper as mProfilePhotoUrls, each with
        // its own key.
        ProxyUtils.setRealmListWithJsonObject(((SearchedUserProfileRealmInterface)obj).realmGet$mEthnicity(), json, "mEthnicity");
        ProxyUtils.setRealmListWithJsonObject(((SearchedUserProfileRealmInterface)obj).realmGet$mLanguages(), json, "mLanguages");
        if (json.has("mTimeZone")) {
            if (json.isNull("mTimeZone")) {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mTimeZone(null);
            } else {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mTimeZone((String) json.getString("mTimeZone"));
            }
        }
        if (json.has("mRelationshipSpeed")) {
            if (json.isNull("mRelationshipSpeed")) {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mRelationshipSpeed(null);
            } else {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mRelationshipSpeed((String) json.getString("mRelationshipSpeed"));
            }
        }
        // A JSON null empties the link list through the setter. An array clears the existing links
        // and appends one created or updated WordEntry per element, in array order.
        if (json.has("mFourWords")) {
            if (json.isNull("mFourWords")) {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mFourWords(null);
            } else {
                ((SearchedUserProfileRealmInterface) obj).realmGet$mFourWords().clear();
                // getJSONArray throws JSONException when the value is not an array; by then the
                // list has already been cleared.
                JSONArray array = json.getJSONArray("mFourWords");
                for (int i = 0; i < array.length(); i++) {
                    WordEntry item = WordEntryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SearchedUserProfileRealmInterface) obj).realmGet$mFourWords().add(item);
                }
            }
        }
        if (json.has("mGender")) {
            if (json.isNull("mGender")) {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mGender(null);
            } else {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mGender((String) json.getString("mGender"));
            }
        }
        // Same handling as mFourWords, applied to the CharacterEntry links.
        if (json.has("mCharacterTest")) {
            if (json.isNull("mCharacterTest")) {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mCharacterTest(null);
            } else {
                ((SearchedUserProfileRealmInterface) obj).realmGet$mCharacterTest().clear();
                JSONArray array = json.getJSONArray("mCharacterTest");
                for (int i = 0; i < array.length(); i++) {
                    CharacterEntry item = CharacterEntryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SearchedUserProfileRealmInterface) obj).realmGet$mCharacterTest().add(item);
                }
            }
        }
        // A JSON null for the non-nullable mIsStarred throws IllegalArgumentException. Any row
        // created above and the fields already written are not undone here.
        if (json.has("mIsStarred")) {
            if (json.isNull("mIsStarred")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsStarred' to null.");
            } else {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mIsStarred((boolean) json.getBoolean("mIsStarred"));
            }
        }
        if (json.has("mProfileStatus")) {
            if (json.isNull("mProfileStatus")) {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mProfileStatus(null);
            } else {
                ((SearchedUserProfileRealmInterface) obj).realmSet$mProfileStatus((String) json.getString("mProfileStatus"));
            }
        }
        // The last string list is filled through ProxyUtils, after which the managed proxy is
        // returned.
        ProxyUtils.setRealmListWithJsonObject(((SearchedUserProfileRealmInterface)obj).realmGet$mRejectionReasons(), json, "mRejectionReasons");
        return obj;
    }

    /**
     * Parses one JSON object into a plain unmanaged SearchedUserProfile, so setters here are the
     * model's own and not the proxy's. The whole object is then copied into the realm in one call.
     * Keys may arrive in any order, and unknown keys are skipped.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static SearchedUserProfile createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SearchedUserProfile obj = new SearchedUserProfile();
        reader.beginObject();
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mId")) {
                // A JSON null for mId is consumed before the exception, so the reader is
                // positioned after the value when the error is raised.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null.");
                } else {
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mId((long) reader.nextLong());
                }
                // Marks only a non-null key, since the null branch has already thrown; the check
                // after the loop relies on this flag.
                hasPrimaryKey = true;
            } else if (name.equals("mName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mName(null);
                } else {
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mName((String) reader.nextString());
                }
            } else if (name.equals("mGreeting")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mGreeting(null);
                } else {
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mGreeting((String) reader.nextString());
                }
            } else if (name.equals("mAge")) {
                // A null age is stored as a null Integer; otherwise nextInt is used, which fails
                // for values outside int range.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mAge(null);
                } else {
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mAge((int) reader.nextInt());
                }
            } else if (name.equals("mProfilePhotoUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mProfilePhotoUrl(null);
                } else {
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mProfilePhotoUrl((String) reader.nextString());
                }
            } else if (name.equals("mProfilePhotoUrls")) {
                ((SearchedUserProfileRealmInterface)obj).realmSet$mProfilePhotoUrls(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("mAvailable")) {
                // A null link is kept as null. Otherwise the nested object is parsed from the same
                // reader position by AvailableRealmProxy.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mAvailable(null);
                } else {
                    Availability mAvailableObj = AvailableRealmProxy.createUsingJsonStream(realm, reader);
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mAvailable(mAvailableObj);
                }
            } else if (name.equals("mSlug")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mSlug(null);
                } else {
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mSlug((String) reader.nextString());
                }
            } else if (name.equals("mEthnicity")) {
                ((SearchedUserProfileRealmInterface)obj).realmSet$mEthnicity(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("mLanguages")) {
                ((SearchedUserProfileRealmInterface)obj).realmSet$mLanguages(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("mTimeZone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mTimeZone(null);
                } else {
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mTimeZone((String) reader.nextString());
                }
            } else if (name.equals("mRelationshipSpeed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mRelationshipSpeed(null);
                } else {
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mRelationshipSpeed((String) reader.nextString());
                }
            } else if (name.equals("mFourWords")) {
                // For a non-null value, an empty list is installed first and each parsed WordEntry
                // is then appended through the getter.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mFourWords(null);
                } else {
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mFourWords(new RealmList<WordEntry>());
                    // The array brackets must be consumed around the element loop, or the reader
                    // would be left inside the array for the next key.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        WordEntry item = WordEntryRealmProxy.createUsingJsonStream(realm, reader);
                        ((SearchedUserProfileRealmInterface) obj).realmGet$mFourWords().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mGender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mGender(null);
                } else {
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mGender((String) reader.nextString());
                }
            } else if (name.equals("mCharacterTest")) {
                // Same array handling as mFourWords, producing CharacterEntry items.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mCharacterTest(null);
                } else {
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mCharacterTest(new RealmList<CharacterEntry>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CharacterEntry item = CharacterEntryRealmProxy.createUsingJsonStream(realm, reader);
                        ((SearchedUserProfileRealmInterface) obj).realmGet$mCharacterTest().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mIsStarred")) {
                // Same rule as the JSONObject path: a null for mIsStarred consumes the token and
                // then throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mIsStarred' to null.");
                } else {
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mIsStarred((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mProfileStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mProfileStatus(null);
                } else {
                    ((SearchedUserProfileRealmInterface) obj).realmSet$mProfileStatus((String) reader.nextString());
                }
            } else if (name.equals("mRejectionReasons")) {
                ((SearchedUserProfileRealmInterface)obj).realmSet$mRejectionReasons(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else {
                // Unknown keys are skipped, including nested objects and arrays, which keeps the
                // reader in step.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The primary key can only be confirmed missing after the whole object has been read, so
        // the error is raised after endObject.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
        }
        // Nothing touches the realm until the full object has been parsed; then copyToRealm writes
        // it in one step.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row: fill the thread context, construct, clear. The context
     * sets acceptDefaultValue to false and no excluded fields, so setter calls during construction
     * are dropped.
     */
    static SearchedUserProfileRealmProxy createProxyForRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SearchedUserProfile.class), false, Collections.<String>emptyList());
        SearchedUserProfileRealmProxy obj = new SearchedUserProfileRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an already managed object of the same realm as it is. Otherwise it either binds to
     * the existing row with the same mId and overwrites it through update, or builds a new row
     * through copy. With update true and mId 42 absent from the table, canUpdate becomes false and
     * copy runs, still passing update true to nested objects.
     */
    public static SearchedUserProfile copyOrUpdate(Realm realm, SearchedUserProfileColumnInfo columnInfo,
                                                   SearchedUserProfile object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A managed object from a realm on another thread is rejected before anything is
            // written.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Only a matching path counts as the same realm. A managed object from a different
            // file falls through and is copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in this operation to their managed
        // results, so a second reference to the same source gets the same row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SearchedUserProfile) cachedRealmObject;
        }

        SearchedUserProfile realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SearchedUserProfile.class);
            long pkColumnIndex = columnInfo.mIdIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((SearchedUserProfileRealmInterface) object).realmGet$mId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getCheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.SearchedUserProfileRealmProxy();
                    // The source is cached before update runs, so nested objects that refer back
                    // to it resolve to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Rows without a matching key go to copy with the caller's update flag; copy passes that
        // flag on to nested objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from the source's scalar and string-list values with OsObjectBuilder, then
     * sets the link and object-list fields on the new proxy. A source already in the cache returns
     * the stored result without creating a second row.
     */
    public static SearchedUserProfile copy(Realm realm, SearchedUserProfileColumnInfo columnInfo,
                                           SearchedUserProfile newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SearchedUserProfile) cachedRealmObject;
        }

        Table table = realm.getTable(SearchedUserProfile.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // mAvailable and both object lists are not given to the builder; they need the row to
        // exist first and are set further down.
        builder.addInteger(columnInfo.mIdIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mId());
        builder.addString(columnInfo.mNameIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mName());
        builder.addString(columnInfo.mGreetingIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mGreeting());
        builder.addInteger(columnInfo.mAgeIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mAge());
        builder.addString(columnInfo.mProfilePhotoUrlIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mProfilePhotoUrl());
        builder.addStringList(columnInfo.mProfilePhotoUrlsIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mProfilePhotoUrls());
        builder.addString(columnInfo.mSlugIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mSlug());
        builder.addStringList(columnInfo.mEthnicityIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mEthnicity());
        builder.addStringList(columnInfo.mLanguagesIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mLanguages());
        builder.addString(columnInfo.mTimeZoneIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mTimeZone());
        builder.addString(columnInfo.mRelationshipSpeedIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mRelationshipSpeed());
        builder.addString(columnInfo.mGenderIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mGender());
        builder.addBoolean(columnInfo.mIsStarredIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mIsStarred());
        builder.addString(columnInfo.mProfileStatusIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mProfileStatus());
        builder.addStringList(columnInfo.mRejectionReasonsIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mRejectionReasons());

        // Create the row first and cache it, then resolve the links.
        SearchedUserProfileRealmProxy realmObject = createProxyForRow(realm, builder.createNewObject());
        // Caching the new proxy before links are resolved lets a child that points back to this
        // source reuse it instead of copying it again.
        cache.put(newObject, realmObject);

        // The link is set through the new proxy's setter, which has finished construction by now,
        // so null becomes nullifyLink.
        Availability mAvailableObj = ((SearchedUserProfileRealmInterface) newObject).realmGet$mAvailable();
        if (mAvailableObj == null) {
            ((SearchedUserProfileRealmInterface) realmObject).realmSet$mAvailable(null);
        } else {
            // A target already in the cache is linked directly; otherwise it goes through
            // AvailableRealmProxy.copyOrUpdate with the same update flag and cache.
            Availability cachemAvailable = (Availability) cache.get(mAvailableObj);
            if (cachemAvailable != null) {
                ((SearchedUserProfileRealmInterface) realmObject).realmSet$mAvailable(cachemAvailable);
            } else {
                ((SearchedUserProfileRealmInterface) realmObject).realmSet$mAvailable(AvailableRealmProxy.copyOrUpdate(realm, (AvailableRealmProxy.AvailableColumnInfo) realm.getSchema().getColumnInfo(Availability.class), mAvailableObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list as created. Otherwise the list is cleared
        // and refilled in order, copying each item unless the cache already has it.
        RealmList<WordEntry> mFourWordsList = ((SearchedUserProfileRealmInterface) newObject).realmGet$mFourWords();
        if (mFourWordsList != null) {
            RealmList<WordEntry> mFourWordsRealmList = ((SearchedUserProfileRealmInterface) realmObject).realmGet$mFourWords();
            mFourWordsRealmList.clear();
            for (int i = 0; i < mFourWordsList.size(); i++) {
                WordEntry mFourWordsItem = mFourWordsList.get(i);
                WordEntry cacheFourWords = (WordEntry) cache.get(mFourWordsItem);
                if (cacheFourWords != null) {
                    mFourWordsRealmList.add(cacheFourWords);
                } else {
                    mFourWordsRealmList.add(WordEntryRealmProxy.copyOrUpdate(realm, (WordEntryRealmProxy.WordEntryColumnInfo) realm.getSchema().getColumnInfo(WordEntry.class), mFourWordsItem, update, cache, flags));
                }
            }
        }

        // Same per-item cache-or-copy loop for the CharacterEntry list.
        RealmList<CharacterEntry> mCharacterTestList = ((SearchedUserProfileRealmInterface) newObject).realmGet$mCharacterTest();
        if (mCharacterTestList != null) {
            RealmList<CharacterEntry> mCharacterTestRealmList = ((SearchedUserProfileRealmInterface) realmObject).realmGet$mCharacterTest();
            mCharacterTestRealmList.clear();
            for (int i = 0; i < mCharacterTestList.size(); i++) {
                CharacterEntry mCharacterTestItem = mCharacterTestList.get(i);
                CharacterEntry cacheCharacterTest = (CharacterEntry) cache.get(mCharacterTestItem);
                if (cacheCharacterTest != null) {
                    mCharacterTestRealmList.add(cacheCharacterTest);
                } else {
                    mCharacterTestRealmList.add(CharacterEntryRealmProxy.copyOrUpdate(realm, (CharacterEntryRealmProxy.CharacterEntryColumnInfo) realm.getSchema().getColumnInfo(CharacterEntry.class), mCharacterTestItem, update, cache, flags));
                }
            }
        }
        // The cached proxy created above is returned, with all of its links now set.
        return realmObject;
    }

    /**
     * Writes the object straight into table columns by object key, without building a proxy. A
     * managed object of the same realm returns its own key. An existing row with the same mId is
     * reported as a duplicate, not overwritten. The returned key lets callers link to the row.
     */
    public static long insert(Realm realm, SearchedUserProfile object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(SearchedUserProfile.class);
        long tableNativePtr = table.getNativePtr();
        SearchedUserProfileColumnInfo columnInfo = (SearchedUserProfileColumnInfo) realm.getSchema().getColumnInfo(SearchedUserProfile.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        Long primaryKeyValue = (Long)((SearchedUserProfileRealmInterface) object).realmGet$mId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // The primary-key column is searched for the object's mId; NO_MATCH means the key is
            // free.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SearchedUserProfileRealmInterface) object).realmGet$mId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created with its primary key already in place; every other column is
            // then written individually.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SearchedUserProfileRealmInterface) object).realmGet$mId());
        } else {
            // A match means the key is already taken, and the value is handed to
            // throwDuplicatePrimaryKeyException instead of writing.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before any links are written, so a nested object that links back
        // here finds this row instead of inserting again.
        cache.put(object, rowIndex);
        // On this new row, null strings are simply not written, so those cells keep whatever the
        // row was created with.
        String realmGet$mName = ((SearchedUserProfileRealmInterface) object).realmGet$mName();
        if (realmGet$mName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, realmGet$mName, false);
        }
        String realmGet$mGreeting = ((SearchedUserProfileRealmInterface) object).realmGet$mGreeting();
        if (realmGet$mGreeting != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mGreetingIndex, rowIndex, realmGet$mGreeting, false);
        }
        Integer realmGet$mAge = ((SearchedUserProfileRealmInterface) object).realmGet$mAge();
        if (realmGet$mAge != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mAgeIndex, rowIndex, realmGet$mAge, false);
        }
        String realmGet$mProfilePhotoUrl = ((SearchedUserProfileRealmInterface) object).realmGet$mProfilePhotoUrl();
        if (realmGet$mProfilePhotoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mProfilePhotoUrlIndex, rowIndex, realmGet$mProfilePhotoUrl, false);
        }

        RealmList<String> mProfilePhotoUrlsList = ((SearchedUserProfileRealmInterface) object).realmGet$mProfilePhotoUrls();
        if (mProfilePhotoUrlsList != null) {
            // A new row has no existing entries, so items are appended without the removeAll that
            // insertOrUpdate performs.
            OsList mProfilePhotoUrlsOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mProfilePhotoUrlsIndex);
            for (String mProfilePhotoUrlsItem : mProfilePhotoUrlsList) {
                if (mProfilePhotoUrlsItem == null) {
                    mProfilePhotoUrlsOsList.addNull();
                } else {
                    mProfilePhotoUrlsOsList.addString(mProfilePhotoUrlsItem);
                }
            }
        }

        Availability mAvailableObj = ((SearchedUserProfileRealmInterface) object).realmGet$mAvailable();
        if (mAvailableObj != null) {
            // A target already inserted in this call is linked by its cached key; otherwise it is
            // inserted first and its returned key is used.
            Long cacheAvailable = cache.get(mAvailableObj);
            if (cacheAvailable == null) {
                cacheAvailable = AvailableRealmProxy.insert(realm, mAvailableObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mAvailableIndex, rowIndex, cacheAvailable, false);
        }
        String realmGet$mSlug = ((SearchedUserProfileRealmInterface) object).realmGet$mSlug();
        if (realmGet$mSlug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mSlugIndex, rowIndex, realmGet$mSlug, false);
        }

        RealmList<String> mEthnicityList = ((SearchedUserProfileRealmInterface) object).realmGet$mEthnicity();
        if (mEthnicityList != null) {
            OsList mEthnicityOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mEthnicityIndex);
            for (String mEthnicityItem : mEthnicityList) {
                if (mEthnicityItem == null) {
                    mEthnicityOsList.addNull();
                } else {
                    mEthnicityOsList.addString(mEthnicityItem);
                }
            }
        }

        RealmList<String> mLanguagesList = ((SearchedUserProfileRealmInterface) object).realmGet$mLanguages();
        if (mLanguagesList != null) {
            OsList mLanguagesOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mLanguagesIndex);
            for (String mLanguagesItem : mLanguagesList) {
                if (mLanguagesItem == null) {
                    mLanguagesOsList.addNull();
                } else {
                    mLanguagesOsList.addString(mLanguagesItem);
                }
            }
        }
        String realmGet$mTimeZone = ((SearchedUserProfileRealmInterface) object).realmGet$mTimeZone();
        if (realmGet$mTimeZone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTimeZoneIndex, rowIndex, realmGet$mTimeZone, false);
        }
        String realmGet$mRelationshipSpeed = ((SearchedUserProfileRealmInterface) object).realmGet$mRelationshipSpeed();
        if (realmGet$mRelationshipSpeed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mRelationshipSpeedIndex, rowIndex, realmGet$mRelationshipSpeed, false);
        }

        RealmList<WordEntry> mFourWordsList = ((SearchedUserProfileRealmInterface) object).realmGet$mFourWords();
        if (mFourWordsList != null) {
            OsList mFourWordsOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mFourWordsIndex);
            for (WordEntry mFourWordsItem : mFourWordsList) {
                // Each WordEntry is inserted at most once per call thanks to the cache, so two
                // profiles sharing one entry link to the same row.
                Long cacheItemIndexFourWords = cache.get(mFourWordsItem);
                if (cacheItemIndexFourWords == null) {
                    cacheItemIndexFourWords = WordEntryRealmProxy.insert(realm, mFourWordsItem, cache);
                }
                mFourWordsOsList.addRow(cacheItemIndexFourWords);
            }
        }
        String realmGet$mGender = ((SearchedUserProfileRealmInterface) object).realmGet$mGender();
        if (realmGet$mGender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mGenderIndex, rowIndex, realmGet$mGender, false);
        }

        RealmList<CharacterEntry> mCharacterTestList = ((SearchedUserProfileRealmInterface) object).realmGet$mCharacterTest();
        if (mCharacterTestList != null) {
            OsList mCharacterTestOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mCharacterTestIndex);
            for (CharacterEntry mCharacterTestItem : mCharacterTestList) {
                Long cacheItemIndexCharacterTest = cache.get(mCharacterTestItem);
                if (cacheItemIndexCharacterTest == null) {
                    cacheItemIndexCharacterTest = CharacterEntryRealmProxy.insert(realm, mCharacterTestItem, cache);
                }
                mCharacterTestOsList.addRow(cacheItemIndexCharacterTest);
            }
        }
        // The boolean is written unconditionally, because it has no null state.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsStarredIndex, rowIndex, ((SearchedUserProfileRealmInterface) object).realmGet$mIsStarred(), false);
        String realmGet$mProfileStatus = ((SearchedUserProfileRealmInterface) object).realmGet$mProfileStatus();
        if (realmGet$mProfileStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mProfileStatusIndex, rowIndex, realmGet$mProfileStatus, false);
        }

        RealmList<String> mRejectionReasonsList = ((SearchedUserProfileRealmInterface) object).realmGet$mRejectionReasons();
        if (mRejectionReasonsList != null) {
            OsList mRejectionReasonsOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mRejectionReasonsIndex);
            for (String mRejectionReasonsItem : mRejectionReasonsList) {
                if (mRejectionReasonsItem == null) {
                    mRejectionReasonsOsList.addNull();
                } else {
                    mRejectionReasonsOsList.addString(mRejectionReasonsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are fetched once for the
     * whole batch. Objects already in the cache, for example ones inserted earlier as children,
     * are skipped. Managed objects of this realm are only recorded with their own key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SearchedUserProfile.class);
        long tableNativePtr = table.getNativePtr();
        SearchedUserProfileColumnInfo columnInfo = (SearchedUserProfileColumnInfo) realm.getSchema().getColumnInfo(SearchedUserProfile.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        SearchedUserProfile object = null;
        while (objects.hasNext()) {
            object = (SearchedUserProfile) objects.next();
            // Skipping cached objects keeps an object that appears twice in the iterator, or was
            // already inserted as a child, from triggering the duplicate-key path.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object of this realm is recorded with its existing key and not
                // rewritten.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            Long primaryKeyValue = (Long)((SearchedUserProfileRealmInterface) object).realmGet$mId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SearchedUserProfileRealmInterface) object).realmGet$mId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SearchedUserProfileRealmInterface) object).realmGet$mId());
            } else {
                // As in the single insert, a matching mId goes to
                // throwDuplicatePrimaryKeyException instead of updating.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before child objects are inserted, so cycles within the batch resolve to this
            // row.
            cache.put(object, rowIndex);
            String realmGet$mName = ((SearchedUserProfileRealmInterface) object).realmGet$mName();
            if (realmGet$mName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, realmGet$mName, false);
            }
            String realmGet$mGreeting = ((SearchedUserProfileRealmInterface) object).realmGet$mGreeting();
            if (realmGet$mGreeting != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mGreetingIndex, rowIndex, realmGet$mGreeting, false);
            }
            Integer realmGet$mAge = ((SearchedUserProfileRealmInterface) object).realmGet$mAge();
            if (realmGet$mAge != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.mAgeIndex, rowIndex, realmGet$mAge, false);
            }
            String realmGet$mProfilePhotoUrl = ((SearchedUserProfileRealmInterface) object).realmGet$mProfilePhotoUrl();
            if (realmGet$mProfilePhotoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mProfilePhotoUrlIndex, rowIndex, realmGet$mProfilePhotoUrl, false);
            }

            RealmList<String> mProfilePhotoUrlsList = ((SearchedUserProfileRealmInterface) object).realmGet$mProfilePhotoUrls();
            if (mProfilePhotoUrlsList != null) {
                OsList mProfilePhotoUrlsOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mProfilePhotoUrlsIndex);
                for (String mProfilePhotoUrlsItem : mProfilePhotoUrlsList) {
                    if (mProfilePhotoUrlsItem == null) {
                        mProfilePhotoUrlsOsList.addNull();
                    } else {
                        mProfilePhotoUrlsOsList.addString(mProfilePhotoUrlsItem);
                    }
                }
            }

            Availability mAvailableObj = ((SearchedUserProfileRealmInterface) object).realmGet$mAvailable();
            if (mAvailableObj != null) {
                Long cacheAvailable = cache.get(mAvailableObj);
                if (cacheAvailable == null) {
                    cacheAvailable = AvailableRealmProxy.insert(realm, mAvailableObj, cache);
                }
                table.setLink(columnInfo.mAvailableIndex, rowIndex, cacheAvailable, false);
            }
            String realmGet$mSlug = ((SearchedUserProfileRealmInterface) object).realmGet$mSlug();
            if (realmGet$mSlug != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mSlugIndex, rowIndex, realmGet$mSlug, false);
            }

            RealmList<String> mEthnicityList = ((SearchedUserProfileRealmInterface) object).realmGet$mEthnicity();
            if (mEthnicityList != null) {
                OsList mEthnicityOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mEthnicityIndex);
                for (String mEthnicityItem : mEthnicityList) {
                    if (mEthnicityItem == null) {
                        mEthnicityOsList.addNull();
                    } else {
                        mEthnicityOsList.addString(mEthnicityItem);
                    }
                }
            }

            RealmList<String> mLanguagesList = ((SearchedUserProfileRealmInterface) object).realmGet$mLanguages();
            if (mLanguagesList != null) {
                OsList mLanguagesOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mLanguagesIndex);
                for (String mLanguagesItem : mLanguagesList) {
                    if (mLanguagesItem == null) {
                        mLanguagesOsList.addNull();
                    } else {
                        mLanguagesOsList.addString(mLanguagesItem);
                    }
                }
            }
            String realmGet$mTimeZone = ((SearchedUserProfileRealmInterface) object).realmGet$mTimeZone();
            if (realmGet$mTimeZone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mTimeZoneIndex, rowIndex, realmGet$mTimeZone, false);
            }
            String realmGet$mRelationshipSpeed = ((SearchedUserProfileRealmInterface) object).realmGet$mRelationshipSpeed();
            if (realmGet$mRelationshipSpeed != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mRelationshipSpeedIndex, rowIndex, realmGet$mRelationshipSpeed, false);
            }

            RealmList<WordEntry> mFourWordsList = ((SearchedUserProfileRealmInterface) object).realmGet$mFourWords();
            if (mFourWordsList != null) {
                OsList mFourWordsOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mFourWordsIndex);
                for (WordEntry mFourWordsItem : mFourWordsList) {
                    Long cacheItemIndexFourWords = cache.get(mFourWordsItem);
                    if (cacheItemIndexFourWords == null) {
                        cacheItemIndexFourWords = WordEntryRealmProxy.insert(realm, mFourWordsItem, cache);
                    }
                    mFourWordsOsList.addRow(cacheItemIndexFourWords);
                }
            }

            String realmGet$mGender = ((SearchedUserProfileRealmInterface) object).realmGet$mGender();
            if (realmGet$mGender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mGenderIndex, rowIndex, realmGet$mGender, false);
            }

            RealmList<CharacterEntry> mCharacterTestList = ((SearchedUserProfileRealmInterface) object).realmGet$mCharacterTest();
            if (mCharacterTestList != null) {
                OsList mCharacterTestOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mCharacterTestIndex);
                for (CharacterEntry mCharacterTestItem : mCharacterTestList) {
                    Long cacheItemIndexCharacterTest = cache.get(mCharacterTestItem);
                    if (cacheItemIndexCharacterTest == null) {
                        cacheItemIndexCharacterTest = CharacterEntryRealmProxy.insert(realm, mCharacterTestItem, cache);
                    }
                    mCharacterTestOsList.addRow(cacheItemIndexCharacterTest);
                }
            }
            // The non-nullable boolean is always written for every object in the batch.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsStarredIndex, rowIndex, ((SearchedUserProfileRealmInterface) object).realmGet$mIsStarred(), false);
            String realmGet$mProfileStatus = ((SearchedUserProfileRealmInterface) object).realmGet$mProfileStatus();
            if (realmGet$mProfileStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mProfileStatusIndex, rowIndex, realmGet$mProfileStatus, false);
            }

            RealmList<String> mRejectionReasonsList = ((SearchedUserProfileRealmInterface) object).realmGet$mRejectionReasons();
            if (mRejectionReasonsList != null) {
                OsList mRejectionReasonsOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mRejectionReasonsIndex);
                for (String mRejectionReasonsItem : mRejectionReasonsList) {
                    if (mRejectionReasonsItem == null) {
                        mRejectionReasonsOsList.addNull();
                    } else {
                        mRejectionReasonsOsList.addString(mRejectionReasonsItem);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same mId is reused and overwritten rather than treated as a
     * duplicate. Every column is written, so the stored row ends up matching the object: null
     * strings are set to null, a null link is cleared, string lists are rebuilt, and object lists
     * are reused or rebuilt depending on size.
     */
    public static long insertOrUpdate(Realm realm, SearchedUserProfile object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(SearchedUserProfile.class);
        long tableNativePtr = table.getNativePtr();
        SearchedUserProfileColumnInfo columnInfo = (SearchedUserProfileColumnInfo) realm.getSchema().getColumnInfo(SearchedUserProfile.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        Long primaryKeyValue = (Long)((SearchedUserProfileRealmInterface) object).realmGet$mId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SearchedUserProfileRealmInterface) object).realmGet$mId());
        }
        // Only a missing key creates a row; a found row falls through and is overwritten field by
        // field.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SearchedUserProfileRealmInterface) object).realmGet$mId());
        }
        cache.put(object, rowIndex);
        String realmGet$mName = ((SearchedUserProfileRealmInterface) object).realmGet$mName();
        if (realmGet$mName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, realmGet$mName, false);
        } else {
            // Writing null explicitly matters here: a row that had a name before ends with a null
            // name when the object's name is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.mNameIndex, rowIndex, false);
        }
        String realmGet$mGreeting = ((SearchedUserProfileRealmInterface) object).realmGet$mGreeting();
        if (realmGet$mGreeting != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mGreetingIndex, rowIndex, realmGet$mGreeting, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mGreetingIndex, rowIndex, false);
        }
        Integer realmGet$mAge = ((SearchedUserProfileRealmInterface) object).realmGet$mAge();
        if (realmGet$mAge != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mAgeIndex, rowIndex, realmGet$mAge, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mAgeIndex, rowIndex, false);
        }
        String realmGet$mProfilePhotoUrl = ((SearchedUserProfileRealmInterface) object).realmGet$mProfilePhotoUrl();
        if (realmGet$mProfilePhotoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mProfilePhotoUrlIndex, rowIndex, realmGet$mProfilePhotoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mProfilePhotoUrlIndex, rowIndex, false);
        }

        // The existing strings are removed before refilling, so a shorter new list does not leave
        // old entries behind; a null list leaves it empty.
        OsList mProfilePhotoUrlsOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mProfilePhotoUrlsIndex);
        mProfilePhotoUrlsOsList.removeAll();
        RealmList<String> mProfilePhotoUrlsList = ((SearchedUserProfileRealmInterface) object).realmGet$mProfilePhotoUrls();
        if (mProfilePhotoUrlsList != null) {
            for (String mProfilePhotoUrlsItem : mProfilePhotoUrlsList) {
                if (mProfilePhotoUrlsItem == null) {
                    mProfilePhotoUrlsOsList.addNull();
                } else {
                    mProfilePhotoUrlsOsList.addString(mProfilePhotoUrlsItem);
                }
            }
        }

        Availability mAvailableObj = ((SearchedUserProfileRealmInterface) object).realmGet$mAvailable();
        if (mAvailableObj != null) {
            Long cacheAvailable = cache.get(mAvailableObj);
            if (cacheAvailable == null) {
                cacheAvailable = AvailableRealmProxy.insertOrUpdate(realm, mAvailableObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mAvailableIndex, rowIndex, cacheAvailable, false);
        } else {
            // A null link on the object clears any link the reused row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mAvailableIndex, rowIndex);
        }
        String realmGet$mSlug = ((SearchedUserProfileRealmInterface) object).realmGet$mSlug();
        if (realmGet$mSlug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mSlugIndex, rowIndex, realmGet$mSlug, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mSlugIndex, rowIndex, false);
        }

        OsList mEthnicityOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mEthnicityIndex);
        mEthnicityOsList.removeAll();
        RealmList<String> mEthnicityList = ((SearchedUserProfileRealmInterface) object).realmGet$mEthnicity();
        if (mEthnicityList != null) {
            for (String mEthnicityItem : mEthnicityList) {
                if (mEthnicityItem == null) {
                    mEthnicityOsList.addNull();
                } else {
                    mEthnicityOsList.addString(mEthnicityItem);
                }
            }
        }

        OsList mLanguagesOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mLanguagesIndex);
        mLanguagesOsList.removeAll();
        RealmList<String> mLanguagesList = ((SearchedUserProfileRealmInterface) object).realmGet$mLanguages();
        if (mLanguagesList != null) {
            for (String mLanguagesItem : mLanguagesList) {
                if (mLanguagesItem == null) {
                    mLanguagesOsList.addNull();
                } else {
                    mLanguagesOsList.addString(mLanguagesItem);
                }
            }
        }
        String realmGet$mTimeZone = ((SearchedUserProfileRealmInterface) object).realmGet$mTimeZone();
        if (realmGet$mTimeZone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTimeZoneIndex, rowIndex, realmGet$mTimeZone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mTimeZoneIndex, rowIndex, false);
        }
        String realmGet$mRelationshipSpeed = ((SearchedUserProfileRealmInterface) object).realmGet$mRelationshipSpeed();
        if (realmGet$mRelationshipSpeed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mRelationshipSpeedIndex, rowIndex, realmGet$mRelationshipSpeed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mRelationshipSpeedIndex, rowIndex, false);
        }

        OsList mFourWordsOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mFourWordsIndex);
        RealmList<WordEntry> mFourWordsList = ((SearchedUserProfileRealmInterface) object).realmGet$mFourWords();
        // With 2 stored links and 2 new items, both slots are overwritten with setRow. With 3 new
        // items, or a null list, the list is cleared and rebuilt, and a null list stays empty.
        if (mFourWordsList != null && mFourWordsList.size() == mFourWordsOsList.size()) {
            int objects = mFourWordsList.size();
            for (int i = 0; i < objects; i++) {
                WordEntry mFourWordsItem = mFourWordsList.get(i);
                Long cacheItemIndexFourWords = cache.get(mFourWordsItem);
                if (cacheItemIndexFourWords == null) {
                    // Nested entries go through insertOrUpdate too, so an existing WordEntry row
                    // with the same key is updated rather than rejected.
                    cacheItemIndexFourWords = WordEntryRealmProxy.insertOrUpdate(realm, mFourWordsItem, cache);
                }
                mFourWordsOsList.setRow(i, cacheItemIndexFourWords);
            }
        } else {
            mFourWordsOsList.removeAll();
            if (mFourWordsList != null) {
                for (WordEntry mFourWordsItem : mFourWordsList) {
                    Long cacheItemIndexFourWords = cache.get(mFourWordsItem);
                    if (cacheItemIndexFourWords == null) {
                        cacheItemIndexFourWords = WordEntryRealmProxy.insertOrUpdate(realm, mFourWordsItem, cache);
                    }
                    mFourWordsOsList.addRow(cacheItemIndexFourWords);
                }
            }
        }

        String realmGet$mGender = ((SearchedUserProfileRealmInterface) object).realmGet$mGender();
        if (realmGet$mGender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mGenderIndex, rowIndex, realmGet$mGender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mGenderIndex, rowIndex, false);
        }

        OsList mCharacterTestOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mCharacterTestIndex);
        RealmList<CharacterEntry> mCharacterTestList = ((SearchedUserProfileRealmInterface) object).realmGet$mCharacterTest();
        // Same in-place-or-rebuild rule as mFourWords, applied to CharacterEntry links.
        if (mCharacterTestList != null && mCharacterTestList.size() == mCharacterTestOsList.size()) {
            int objects = mCharacterTestList.size();
            for (int i = 0; i < objects; i++) {
                CharacterEntry mCharacterTestItem = mCharacterTestList.get(i);
                Long cacheItemIndexCharacterTest = cache.get(mCharacterTestItem);
                if (cacheItemIndexCharacterTest == null) {
                    cacheItemIndexCharacterTest = CharacterEntryRealmProxy.insertOrUpdate(realm, mCharacterTestItem, cache);
                }
                mCharacterTestOsList.setRow(i, cacheItemIndexCharacterTest);
            }
        } else {
            mCharacterTestOsList.removeAll();
            if (mCharacterTestList != null) {
                for (CharacterEntry mCharacterTestItem : mCharacterTestList) {
                    Long cacheItemIndexCharacterTest = cache.get(mCharacterTestItem);
                    if (cacheItemIndexCharacterTest == null) {
                        cacheItemIndexCharacterTest = CharacterEntryRealmProxy.insertOrUpdate(realm, mCharacterTestItem, cache);
                    }
                    mCharacterTestOsList.addRow(cacheItemIndexCharacterTest);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsStarredIndex, rowIndex, ((SearchedUserProfileRealmInterface) object).realmGet$mIsStarred(), false);
        String realmGet$mProfileStatus = ((SearchedUserProfileRealmInterface) object).realmGet$mProfileStatus();
        if (realmGet$mProfileStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mProfileStatusIndex, rowIndex, realmGet$mProfileStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mProfileStatusIndex, rowIndex, false);
        }

        // Same removeAll-then-refill as the other string lists, so stale reasons from the reused
        // row are dropped.
        OsList mRejectionReasonsOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mRejectionReasonsIndex);
        mRejectionReasonsOsList.removeAll();
        RealmList<String> mRejectionReasonsList = ((SearchedUserProfileRealmInterface) object).realmGet$mRejectionReasons();
        if (mRejectionReasonsList != null) {
            for (String mRejectionReasonsItem : mRejectionReasonsList) {
                if (mRejectionReasonsItem == null) {
                    mRejectionReasonsOsList.addNull();
                } else {
                    mRejectionReasonsOsList.addString(mRejectionReasonsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Cached and same-realm managed objects are skipped or recorded;
     * each remaining object either reuses the row with its mId or gets a new one, and then every
     * column is overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
                                      Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SearchedUserProfile.class);
        long tableNativePtr = table.getNativePtr();
        SearchedUserProfileColumnInfo columnInfo = (SearchedUserProfileColumnInfo) realm.getSchema().getColumnInfo(SearchedUserProfile.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        SearchedUserProfile object = null;
        while (objects.hasNext()) {
            object = (SearchedUserProfile) objects.next();
            // An object already cached in this operation is not written a second time, even if
            // later elements of the iterator refer to it.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            Long primaryKeyValue = (Long)((SearchedUserProfileRealmInterface) object).realmGet$mId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SearchedUserProfileRealmInterface) object).realmGet$mId());
            }
            if (rowIndex == Table.NO_MATCH) {
                // A row is created only when no row has this mId; otherwise the existing row is
                // overwritten below.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SearchedUserProfileRealmInterface) object).realmGet$mId());
            }
            cache.put(object, rowIndex);
            String realmGet$mName = ((SearchedUserProfileRealmInterface) object).realmGet$mName();
            if (realmGet$mName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mNameIndex, rowIndex, realmGet$mName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mNameIndex, rowIndex, false);
            }
            String realmGet$mGreeting = ((SearchedUserProfileRealmInterface) object).realmGet$mGreeting();
            if (realmGet$mGreeting != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mGreetingIndex, rowIndex, realmGet$mGreeting, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mGreetingIndex, rowIndex, false);
            }
            Integer realmGet$mAge = ((SearchedUserProfileRealmInterface) object).realmGet$mAge();
            if (realmGet$mAge != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.mAgeIndex, rowIndex, realmGet$mAge, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mAgeIndex, rowIndex, false);
            }
            String realmGet$mProfilePhotoUrl = ((SearchedUserProfileRealmInterface) object).realmGet$mProfilePhotoUrl();
            if (realmGet$mProfilePhotoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mProfilePhotoUrlIndex, rowIndex, realmGet$mProfilePhotoUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mProfilePhotoUrlIndex, rowIndex, false);
            }

            OsList mProfilePhotoUrlsOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mProfilePhotoUrlsIndex);
            mProfilePhotoUrlsOsList.removeAll();
            RealmList<String> mProfilePhotoUrlsList = ((SearchedUserProfileRealmInterface) object).realmGet$mProfilePhotoUrls();
            if (mProfilePhotoUrlsList != null) {
                for (String mProfilePhotoUrlsItem : mProfilePhotoUrlsList) {
                    if (mProfilePhotoUrlsItem == null) {
                        mProfilePhotoUrlsOsList.addNull();
                    } else {
                        mProfilePhotoUrlsOsList.addString(mProfilePhotoUrlsItem);
                    }
                }
            }

            Availability mAvailableObj = ((SearchedUserProfileRealmInterface) object).realmGet$mAvailable();
            if (mAvailableObj != null) {
                Long cacheAvailable = cache.get(mAvailableObj);
                if (cacheAvailable == null) {
                    cacheAvailable = AvailableRealmProxy.insertOrUpdate(realm, mAvailableObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mAvailableIndex, rowIndex, cacheAvailable, false);
            } else {
                // Clearing the link when the object has none keeps a reused row from pointing at
                // its previous target.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.mAvailableIndex, rowIndex);
            }
            String realmGet$mSlug = ((SearchedUserProfileRealmInterface) object).realmGet$mSlug();
            if (realmGet$mSlug != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mSlugIndex, rowIndex, realmGet$mSlug, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mSlugIndex, rowIndex, false);
            }

            OsList mEthnicityOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mEthnicityIndex);
            mEthnicityOsList.removeAll();
            RealmList<String> mEthnicityList = ((SearchedUserProfileRealmInterface) object).realmGet$mEthnicity();
            if (mEthnicityList != null) {
                for (String mEthnicityItem : mEthnicityList) {
                    if (mEthnicityItem == null) {
                        mEthnicityOsList.addNull();
                    } else {
                        mEthnicityOsList.addString(mEthnicityItem);
                    }
                }
            }

            OsList mLanguagesOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mLanguagesIndex);
            mLanguagesOsList.removeAll();
            RealmList<String> mLanguagesList = ((SearchedUserProfileRealmInterface) object).realmGet$mLanguages();
            if (mLanguagesList != null) {
                for (String mLanguagesItem : mLanguagesList) {
                    if (mLanguagesItem == null) {
                        mLanguagesOsList.addNull();
                    } else {
                        mLanguagesOsList.addString(mLanguagesItem);
                    }
                }
            }
            String realmGet$mTimeZone = ((SearchedUserProfileRealmInterface) object).realmGet$mTimeZone();
            if (realmGet$mTimeZone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mTimeZoneIndex, rowIndex, realmGet$mTimeZone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mTimeZoneIndex, rowIndex, false);
            }
            String realmGet$mRelationshipSpeed = ((SearchedUserProfileRealmInterface) object).realmGet$mRelationshipSpeed();
            if (realmGet$mRelationshipSpeed != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mRelationshipSpeedIndex, rowIndex, realmGet$mRelationshipSpeed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mRelationshipSpeedIndex, rowIndex, false);
            }

            OsList mFourWordsOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mFourWordsIndex);
            RealmList<WordEntry> mFourWordsList = ((SearchedUserProfileRealmInterface) object).realmGet$mFourWords();
            // Links are overwritten in place when the counts match, and the list is rebuilt
            // otherwise.
            if (mFourWordsList != null && mFourWordsList.size() == mFourWordsOsList.size()) {
                int size = mFourWordsList.size();
                for (int i = 0; i < size; i++) {
                    WordEntry mFourWordsItem = mFourWordsList.get(i);
                    Long cacheItemIndexFourWords = cache.get(mFourWordsItem);
                    if (cacheItemIndexFourWords == null) {
                        cacheItemIndexFourWords = WordEntryRealmProxy.insertOrUpdate(realm, mFourWordsItem, cache);
                    }
                    mFourWordsOsList.setRow(i, cacheItemIndexFourWords);
                }
            } else {
                mFourWordsOsList.removeAll();
                if (mFourWordsList != null) {
                    for (WordEntry mFourWordsItem : mFourWordsList) {
                        Long cacheItemIndexFourWords = cache.get(mFourWordsItem);
                        if (cacheItemIndexFourWords == null) {
                            cacheItemIndexFourWords = WordEntryRealmProxy.insertOrUpdate(realm, mFourWordsItem, cache);
                        }
                        mFourWordsOsList.addRow(cacheItemIndexFourWords);
                    }
                }
            }

            String realmGet$mGender = ((SearchedUserProfileRealmInterface) object).realmGet$mGender();
            if (realmGet$mGender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mGenderIndex, rowIndex, realmGet$mGender, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mGenderIndex, rowIndex, false);
            }

            OsList mCharacterTestOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mCharacterTestIndex);
            RealmList<CharacterEntry> mCharacterTestList = ((SearchedUserProfileRealmInterface) object).realmGet$mCharacterTest();
            if (mCharacterTestList != null && mCharacterTestList.size() == mCharacterTestOsList.size()) {
                int size = mCharacterTestList.size();
                for (int i = 0; i < size; i++) {
                    CharacterEntry mCharacterTestItem = mCharacterTestList.get(i);
                    Long cacheItemIndexCharacterTest = cache.get(mCharacterTestItem);
                    if (cacheItemIndexCharacterTest == null) {
                        cacheItemIndexCharacterTest = CharacterEntryRealmProxy.insertOrUpdate(realm, mCharacterTestItem, cache);
                    }
                    mCharacterTestOsList.setRow(i, cacheItemIndexCharacterTest);
                }
            } else {
                mCharacterTestOsList.removeAll();
                if (mCharacterTestList != null) {
                    for (CharacterEntry mCharacterTestItem : mCharacterTestList) {
                        Long cacheItemIndexCharacterTest = cache.get(mCharacterTestItem);
                        if (cacheItemIndexCharacterTest == null) {
                            cacheItemIndexCharacterTest = CharacterEntryRealmProxy.insertOrUpdate(realm, mCharacterTestItem, cache);
                        }
                        mCharacterTestOsList.addRow(cacheItemIndexCharacterTest);
                    }
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsStarredIndex, rowIndex, ((SearchedUserProfileRealmInterface) object).realmGet$mIsStarred(), false);
            String realmGet$mProfileStatus = ((SearchedUserProfileRealmInterface) object).realmGet$mProfileStatus();
            if (realmGet$mProfileStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mProfileStatusIndex, rowIndex, realmGet$mProfileStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mProfileStatusIndex, rowIndex, false);
            }

            // Stored rejection reasons are always replaced, so the row ends up matching the
            // object's list exactly.
            OsList mRejectionReasonsOsList = new OsList(table.getCheckedRow(rowIndex), columnInfo.mRejectionReasonsIndex);
            mRejectionReasonsOsList.removeAll();
            RealmList<String> mRejectionReasonsList = ((SearchedUserProfileRealmInterface) object).realmGet$mRejectionReasons();
            if (mRejectionReasonsList != null) {
                for (String mRejectionReasonsItem : mRejectionReasonsList) {
                    if (mRejectionReasonsItem == null) {
                        mRejectionReasonsOsList.addNull();
                    } else {
                        mRejectionReasonsOsList.addString(mRejectionReasonsItem);
                    }
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input. The cache records each visited object with the
     * smallest depth it was reached at. With maxDepth 1, the top object at depth 0 copies its
     * WordEntry and CharacterEntry items at depth 1; any of those items reached at depth 1 equals
     * maxDepth, so its own object lists come back null.
     */
    public static SearchedUserProfile createDetachedCopy(SearchedUserProfile realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SearchedUserProfile unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SearchedUserProfile();
            // The new unmanaged object is cached before its fields are filled, so a cycle back to
            // this source returns the same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object already copied at this depth or a shallower one is reused without
                // refilling.
                return (SearchedUserProfile)cachedObject.object;
            }
            // The object was first reached deeper than now, so its fields are filled again from
            // here with a larger remaining depth budget. Its recorded depth is lowered to match.
            unmanagedObject = (SearchedUserProfile) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mId(((SearchedUserProfileRealmInterface) realmObject).realmGet$mId());
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mName(((SearchedUserProfileRealmInterface) realmObject).realmGet$mName());
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mGreeting(((SearchedUserProfileRealmInterface) realmObject).realmGet$mGreeting());
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mAge(((SearchedUserProfileRealmInterface) realmObject).realmGet$mAge());
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mProfilePhotoUrl(((SearchedUserProfileRealmInterface) realmObject).realmGet$mProfilePhotoUrl());

        // Deep copy of mProfilePhotoUrls
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mProfilePhotoUrls(new RealmList<String>());
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmGet$mProfilePhotoUrls().addAll(((SearchedUserProfileRealmInterface) realmObject).realmGet$mProfilePhotoUrls());

        // Deep copy of mAvailable
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mAvailable(AvailableRealmProxy.createDetachedCopy(((SearchedUserProfileRealmInterface) realmObject).realmGet$mAvailable(), currentDepth + 1, maxDepth, cache));
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mSlug(((SearchedUserProfileRealmInterface) realmObject).realmGet$mSlug());

        // Deep copy of mEthnicity
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mEthnicity(new RealmList<String>());
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmGet$mEthnicity().addAll(((SearchedUserProfileRealmInterface) realmObject).realmGet$mEthnicity());

        // Deep copy of mLanguages
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mLanguages(new RealmList<String>());
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmGet$mLanguages().addAll(((SearchedUserProfileRealmInterface) realmObject).realmGet$mLanguages());
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mTimeZone(((SearchedUserProfileRealmInterface) realmObject).realmGet$mTimeZone());
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mRelationshipSpeed(((SearchedUserProfileRealmInterface) realmObject).realmGet$mRelationshipSpeed());

        // Deep copy of mFourWords
        if (currentDepth == maxDepth) {
            ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mFourWords(null);
        } else {
            // Below maxDepth the object list is copied item by item, each one detached at depth +
            // 1. At maxDepth the list is set to null, while string lists are still copied in full.
            RealmList<WordEntry> managedmFourWordsList = ((SearchedUserProfileRealmInterface) realmObject).realmGet$mFourWords();
            RealmList<WordEntry> unmanagedmFourWordsList = new RealmList<WordEntry>();
            ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mFourWords(unmanagedmFourWordsList);
            // Children are one level deeper, so each item gets one less level of remaining depth.
            int nextDepth = currentDepth + 1;
            int size = managedmFourWordsList.size();
            for (int i = 0; i < size; i++) {
                WordEntry item = WordEntryRealmProxy.createDetachedCopy(managedmFourWordsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmFourWordsList.add(item);
            }
        }
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mGender(((SearchedUserProfileRealmInterface) realmObject).realmGet$mGender());

        // Deep copy of mCharacterTest
        if (currentDepth == maxDepth) {
            ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mCharacterTest(null);
        } else {
            // Same depth rule as mFourWords, applied to the CharacterEntry list.
            RealmList<CharacterEntry> managedmCharacterTestList = ((SearchedUserProfileRealmInterface) realmObject).realmGet$mCharacterTest();
            RealmList<CharacterEntry> unmanagedmCharacterTestList = new RealmList<CharacterEntry>();
            ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mCharacterTest(unmanagedmCharacterTestList);
            int nextDepth = currentDepth + 1;
            int size = managedmCharacterTestList.size();
            for (int i = 0; i < size; i++) {
                // Items are copied through CharacterEntryRealmProxy with the shared cache, so an
                // entry reachable from two places becomes a single unmanaged object.
                CharacterEntry item = CharacterEntryRealmProxy.createDetachedCopy(managedmCharacterTestList.get(i), nextDepth, maxDepth, cache);
                unmanagedmCharacterTestList.add(item);
            }
        }
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mIsStarred(((SearchedUserProfileRealmInterface) realmObject).realmGet$mIsStarred());
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mProfileStatus(((SearchedUserProfileRealmInterface) realmObject).realmGet$mProfileStatus());

        // Deep copy of mRejectionReasons
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmSet$mRejectionReasons(new RealmList<String>());
        ((SearchedUserProfileRealmInterface) unmanagedObject).realmGet$mRejectionReasons().addAll(((SearchedUserProfileRealmInterface) realmObject).realmGet$mRejectionReasons());

        return unmanagedObject;
    }

    /**
     * Collects every property of newObject, including links and object lists resolved to managed
     * objects, into one builder and writes it over the existing row. Nested objects are resolved
     * with update fixed to true. The returned object is the proxy already bound to the row, not a
     * new one.
     */
    static SearchedUserProfile update(Realm realm, SearchedUserProfileColumnInfo columnInfo, SearchedUserProfile realmObject, SearchedUserProfile newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(SearchedUserProfile.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.mIdIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mId());
        builder.addString(columnInfo.mNameIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mName());
        builder.addString(columnInfo.mGreetingIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mGreeting());
        builder.addInteger(columnInfo.mAgeIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mAge());
        builder.addString(columnInfo.mProfilePhotoUrlIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mProfilePhotoUrl());
        builder.addStringList(columnInfo.mProfilePhotoUrlsIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mProfilePhotoUrls());

        Availability mAvailableObj = ((SearchedUserProfileRealmInterface) newObject).realmGet$mAvailable();
        if (mAvailableObj == null) {
            // A null link is sent to the builder as addNull, so the existing link is cleared.
            builder.addNull(columnInfo.mAvailableIndex);
        } else {
            Availability cachemAvailable = (Availability) cache.get(mAvailableObj);
            if (cachemAvailable != null) {
                builder.addObject(columnInfo.mAvailableIndex, cachemAvailable);
            } else {
                // An uncached target is resolved through copyOrUpdate with update forced to true,
                // whatever flag the top-level call used.
                builder.addObject(columnInfo.mAvailableIndex, AvailableRealmProxy.copyOrUpdate(realm, (AvailableRealmProxy.AvailableColumnInfo) realm.getSchema().getColumnInfo(Availability.class), mAvailableObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.mSlugIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mSlug());
        builder.addStringList(columnInfo.mEthnicityIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mEthnicity());
        builder.addStringList(columnInfo.mLanguagesIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mLanguages());
        builder.addString(columnInfo.mTimeZoneIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mTimeZone());
        builder.addString(columnInfo.mRelationshipSpeedIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mRelationshipSpeed());

        RealmList<WordEntry> mFourWordsList = ((SearchedUserProfileRealmInterface) newObject).realmGet$mFourWords();
        if (mFourWordsList != null) {
            // The builder receives a list of managed entries: cached results are reused and the
            // rest are copied or updated.
            RealmList<WordEntry> mFourWordsManagedCopy = new RealmList<WordEntry>();
            for (int i = 0; i < mFourWordsList.size(); i++) {
                WordEntry mFourWordsItem = mFourWordsList.get(i);
                WordEntry cachemFourWords = (WordEntry) cache.get(mFourWordsItem);
                if (cachemFourWords != null) {
                    mFourWordsManagedCopy.add(cachemFourWords);
                } else {
                    mFourWordsManagedCopy.add(WordEntryRealmProxy.copyOrUpdate(realm, (WordEntryRealmProxy.WordEntryColumnInfo) realm.getSchema().getColumnInfo(WordEntry.class), mFourWordsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mFourWordsIndex, mFourWordsManagedCopy);
        } else {
            // A null list on newObject is written as an empty list, which removes all existing
            // links from the row.
            builder.addObjectList(columnInfo.mFourWordsIndex, new RealmList<WordEntry>());
        }
        builder.addString(columnInfo.mGenderIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mGender());

        RealmList<CharacterEntry> mCharacterTestList = ((SearchedUserProfileRealmInterface) newObject).realmGet$mCharacterTest();
        if (mCharacterTestList != null) {
            RealmList<CharacterEntry> mCharacterTestManagedCopy = new RealmList<CharacterEntry>();
            for (int i = 0; i < mCharacterTestList.size(); i++) {
                CharacterEntry mCharacterTestItem = mCharacterTestList.get(i);
                CharacterEntry cachemCharacterTest = (CharacterEntry) cache.get(mCharacterTestItem);
                if (cachemCharacterTest != null) {
                    mCharacterTestManagedCopy.add(cachemCharacterTest);
                } else {
                    mCharacterTestManagedCopy.add(CharacterEntryRealmProxy.copyOrUpdate(realm, (CharacterEntryRealmProxy.CharacterEntryColumnInfo) realm.getSchema().getColumnInfo(CharacterEntry.class), mCharacterTestItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mCharacterTestIndex, mCharacterTestManagedCopy);
        } else {
            // Same rule for mCharacterTest: null becomes an empty list and clears the stored
            // links.
            builder.addObjectList(columnInfo.mCharacterTestIndex, new RealmList<CharacterEntry>());
        }
        builder.addBoolean(columnInfo.mIsStarredIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mIsStarred());
        builder.addString(columnInfo.mProfileStatusIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mProfileStatus());
        builder.addStringList(columnInfo.mRejectionReasonsIndex, ((SearchedUserProfileRealmInterface) newObject).realmGet$mRejectionReasons());

        // All of the collected values are written to the existing row in one call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * An invalid object yields only "Invalid object". Otherwise it prints each property as
     * {name:value}. Lists show only their size, such as RealmList<String>[3], and the link shows
     * "Available" or "null". Output looks like SearchedUserProfile =
     * proxy[{mId:5},{mName:null},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SearchedUserProfile = proxy[");
        stringBuilder.append("{mId:");
        stringBuilder.append(realmGet$mId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mName:");
        // Each nullable getter is called twice, once for the null test and once for the value;
        // both reads come from the row.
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
        stringBuilder.append(",");
        stringBuilder.append("{mEthnicity:");
        stringBuilder.append("RealmList<String>[").append(realmGet$mEthnicity().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLanguages:");
        stringBuilder.append("RealmList<String>[").append(realmGet$mLanguages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mTimeZone:");
        stringBuilder.append(realmGet$mTimeZone() != null ? realmGet$mTimeZone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mRelationshipSpeed:");
        stringBuilder.append(realmGet$mRelationshipSpeed() != null ? realmGet$mRelationshipSpeed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mFourWords:");
        stringBuilder.append("RealmList<WordEntry>[").append(realmGet$mFourWords().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mGender:");
        stringBuilder.append(realmGet$mGender() != null ? realmGet$mGender() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCharacterTest:");
        stringBuilder.append("RealmList<CharacterEntry>[").append(realmGet$mCharacterTest().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mIsStarred:");
        stringBuilder.append(realmGet$mIsStarred());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mProfileStatus:");
        stringBuilder.append(realmGet$mProfileStatus() != null ? realmGet$mProfileStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mRejectionReasons:");
        stringBuilder.append("RealmList<String>[").append(realmGet$mRejectionReasons().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's binding so helpers can reach its realm and row, for example to read the
     * object key when linking.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, class name and object key with the usual 17 and 31 scheme. The long key
     * is folded into an int: key 4294967298 XOR (key >>> 32 = 1) gives 4294967299, which truncates
     * to 3. Version and frozen state are not included, so objects that equals tells apart can
     * still share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getClassName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when all of these match: same proxy class, same realm path, same
     * frozen state, same realm version, same table name and same object key. Two proxies for one
     * row taken from different versions, for example a frozen snapshot and a live one, are
     * therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchedUserProfileRealmProxy aSearchedUserProfile = (SearchedUserProfileRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSearchedUserProfile.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs makes equality depend on the transaction version each realm
        // instance currently sees, not just on the row identity.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getClassName();
        String otherTableName = aSearchedUserProfile.proxyState.getRow$realm().getTable().getClassName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the last test, once realm and table are known to match.
        if (proxyState.getRow$realm().getObjectKey() != aSearchedUserProfile.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
