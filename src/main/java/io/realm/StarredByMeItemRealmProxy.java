/*
 * Stores a StarredByMeItem, whose only persisted field is a link to a StarredResponse, in a Realm
 * table and reads it back through a proxy subclass. Static helpers describe the schema and column
 * index, then create managed objects from a JSON object, from a JSON stream, by copying an
 * unmanaged object, or by inserting rows by key. Each of these passes a cache down into the
 * matching StarredResponseRealmProxy call, so shared or cyclic links are written once. A proxy
 * gets its realm, row and column info from a thread-local context that newProxyInstance sets
 * around the constructor, and its accessors then read and write the link column of that row.
 * createDetachedCopy goes the other way, building unmanaged copies down to a depth limit.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import com.melnevia.starred.model.StarredByMeItem;

public class StarredByMeItemRealmProxy extends StarredByMeItem implements RealmObjectProxy, StarredByMeItemRealmProxyInterface {

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext; the getter and setter read the link column index
     * from it.
     */
    private StarredByMeItemColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs, and every accessor, hashCode and equals
     * dereference it.
     */
    private ProxyState<StarredByMeItem> proxyState;

    /**
     * Maps the model's field name to its column in the table for one schema, so accessors and
     * insert helpers can address the column by index.
     */
    static final class StarredByMeItemColumnInfo extends ColumnInfo {

        /**
         * Column index of the link to StarredResponse, filled by addColumnDetails from the
         * schema's object info.
         */
        long mStarredResponseColIndex;

        StarredByMeItemColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the single column this class has.
            super(1);
            // The schema is looked up by class name, which must match the name used in
            // createExpectedObjectSchemaInfo and ClassNames.
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StarredByMeItem");
            this.mStarredResponseColIndex = addColumnDetails("mStarredResponse", "mStarredResponse", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base class handles the mutable flag, and
         * copy(src, this) then moves the subclass index across.
         */
        StarredByMeItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new info of this subclass so copies keep the mStarredResponse index, not
            // only the base-class details.
            return new StarredByMeItemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StarredByMeItemColumnInfo src = (StarredByMeItemColumnInfo) rawSrc;
            final StarredByMeItemColumnInfo dst = (StarredByMeItemColumnInfo) rawDst;
            // Every index field must be copied here, or copies of this info lose it.
            dst.mStarredResponseColIndex = src.mStarredResponseColIndex;
        }
    }

    StarredByMeItemRealmProxy() {
        // proxyState must already be non-null here. It is only assigned in
        // realm$injectObjectContext, which reads the thread-local context that newProxyInstance
        // sets just before construction.
        proxyState.setConstructionFinished();
    }

    /**
     * Must equal the table name used in the schema builder, the column info lookup and
     * getSimpleClassName.
     */
    public static final class ClassNames {
        public static final String CLASS_NAME = "StarredByMeItem";
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens once. A later call keeps the existing row and realm instead of reading
        // the thread-local context again.
        if (proxyState != null) {
            return;
        }

        // This reads the context that newProxyInstance sets on the current thread, so it only
        // yields this object's row when called inside that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (StarredByMeItemColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<StarredByMeItem>(this);
        proxyState.setRow$realm(context.getRow());
        proxyState.setRealm$realm(context.getRealm());
        // The setter checks this flag and the excluded fields while the object is still under
        // construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public com.melnevia.starred.model.StarredResponse realmGet$mStarredResponse() {
        // The realm is checked before the row is read, so a call on an unusable realm fails here
        // instead of at the column read.
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null without touching the target table.
        if (proxyState.getRow$realm().isNullLink(columnInfo.mStarredResponseColIndex)) {
            return null;
        }
        // getLink yields the target row's key, and the realm builds a StarredResponse object for
        // that row with defaults refused and no excluded fields.
        return (com.melnevia.starred.model.StarredResponse) proxyState.getRealm$realm().get(com.melnevia.starred.model.StarredResponse.class, proxyState.getRow$realm().getLink(columnInfo.mStarredResponseColIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$mStarredResponse(com.melnevia.starred.model.StarredResponse value) {
        // The cast to Realm is what allows copyToRealm to be called on an unmanaged value below.
        Realm realm = (Realm) proxyState.getRealm$realm();
        // During construction, a value from a field initializer is applied only when defaults are
        // accepted. It is written through the table with a final flag of true, while later
        // assignments go straight to the row.
        if (proxyState.isUnderConstruction()) {
            // Nothing is set when default values are not accepted or the field is excluded.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("mStarredResponse")) {
                return;
            }
            // Unmanaged values are copied into the Realm before being linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mStarredResponseColIndex);
                return;
            }
            // The value is checked before its proxy state is read for the key.
            proxyState.checkValidObject(value);
            // The target key is read from the value's own row; the final true marks the write as a
            // default value.
            row.getTable().setLink(columnInfo.mStarredResponseColIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mStarredResponseColIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // After construction no copy is made, so the value goes straight to checkValidObject and
        // is cast to RealmObjectProxy to read its row key.
        proxyState.getRow$realm().setLink(columnInfo.mStarredResponseColIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table named StarredByMeItem; its one property is the link added next.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StarredByMeItem", false, 1, 0);
        // The property name must match the one passed to addColumnDetails and the JSON key.
        builder.addPersistedLinkProperty("mStarredResponse", RealmFieldType.OBJECT, "StarredResponse");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * A new info is built on each call from whatever schema is passed in.
     */
    public static StarredByMeItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StarredByMeItemColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "StarredByMeItem";
    }

    /**
     * The update flag is not used for this item itself, which is always created new; it is only
     * handed to the nested StarredResponse import.
     */
    public static StarredByMeItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Listing the key makes the setter ignore any default assigned while the object is
        // created. The JSON value is then set explicitly below.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("mStarredResponse")) {
            excludeFields.add("mStarredResponse");
        }
        // Defaults are accepted on creation, so a field initializer applies only when the key is
        // absent and the field is not excluded.
        StarredByMeItem obj = realm.createObjectInternal(StarredByMeItem.class, true, excludeFields);

        if (json.has("mStarredResponse")) {
            // An explicit JSON null clears the link. A missing key leaves the link as creation
            // left it.
            if (json.isNull("mStarredResponse")) {
                ((StarredByMeItemRealmProxyInterface) obj).realmSet$mStarredResponse(null);
            } else {
                // The nested object is imported first with the same update flag, and the managed
                // result is then linked.
                com.melnevia.starred.model.StarredResponse mStarredResponseObj = StarredResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mStarredResponse"), update);
                ((StarredByMeItemRealmProxyInterface) obj).realmSet$mStarredResponse(mStarredResponseObj);
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static StarredByMeItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are collected on an unmanaged object; this object is written only by the final
        // copyToRealm.
        StarredByMeItem obj = new StarredByMeItem();
        // The reader must be positioned at the start of a JSON object; beginObject consumes it and
        // endObject below closes it.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mStarredResponse")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((StarredByMeItemRealmProxyInterface) obj).realmSet$mStarredResponse(null);
                } else {
                    // The nested object is read from the same reader, which advances past it
                    // before the loop asks for the next name.
                    com.melnevia.starred.model.StarredResponse mStarredResponseObj = StarredResponseRealmProxy.createUsingJsonStream(realm, reader);
                    ((StarredByMeItemRealmProxyInterface) obj).realmSet$mStarredResponse(mStarredResponseObj);
                }
            } else {
                // Unknown keys are skipped, so extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copying the filled unmanaged object writes this item and follows its link, so the caller
        // receives a managed object.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for copying one item; the cache is shared across the whole copy, including
     * nested StarredResponse objects.
     */
    public static StarredByMeItem copyOrUpdate(Realm realm, StarredByMeItemColumnInfo columnInfo, StarredByMeItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Managed, unfrozen objects from another thread are rejected, and those from the same file
        // are returned unchanged. Frozen or unmanaged objects always fall through to a copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied in this pass maps to its earlier copy, so shared or cyclic
        // references end up as one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StarredByMeItem) cachedRealmObject;
        }

        // The update flag only matters to the nested copy, because this item is always written as
        // a new row.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Always creates a fresh object; nothing is matched against existing rows.
     */
    public static StarredByMeItem copy(Realm realm, StarredByMeItemColumnInfo columnInfo, StarredByMeItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeated here because copy can also be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StarredByMeItem) cachedRealmObject;
        }

        // The builder targets this class's table; createNewObject then adds a row with no values
        // set yet.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(StarredByMeItem.class), flags);

        // Create the underlying object and cache it before setting any object/objectlist fields
        // This will allow us to break any circular dependencies by using the object cache.
        StarredByMeItemRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        // The link is read through the interface, which works for both unmanaged and frozen
        // sources.
        com.melnevia.starred.model.StarredResponse mStarredResponseObj = ((StarredByMeItemRealmProxyInterface) newObject).realmGet$mStarredResponse();
        if (mStarredResponseObj == null) {
            ((StarredByMeItemRealmProxyInterface) realmObjectCopy).realmSet$mStarredResponse(null);
        } else {
            // A target already copied in this pass is linked directly, without copying it a second
            // time.
            com.melnevia.starred.model.StarredResponse cachemStarredResponse = (com.melnevia.starred.model.StarredResponse) cache.get(mStarredResponseObj);
            if (cachemStarredResponse != null) {
                ((StarredByMeItemRealmProxyInterface) realmObjectCopy).realmSet$mStarredResponse(cachemStarredResponse);
            } else {
                // Column info for the target class comes from the realm's schema, which the nested
                // copy needs.
                StarredResponseRealmProxy.StarredResponseColumnInfo columnInfomStarredResponse = (StarredResponseRealmProxy.StarredResponseColumnInfo) realm.getSchema().getColumnInfo(com.melnevia.starred.model.StarredResponse.class);
                com.melnevia.starred.model.StarredResponse mStarredResponseObjDto = mStarredResponseObj;
                // copyOrUpdate may return the same object if it already belongs to this realm
                // file, or the cached copy.
                com.melnevia.starred.model.StarredResponse mStarredResponseObjReal = StarredResponseRealmProxy.copyOrUpdate(realm, columnInfomStarredResponse, mStarredResponseObjDto, update, cache, flags);
                ((StarredByMeItemRealmProxyInterface) realmObjectCopy).realmSet$mStarredResponse(mStarredResponseObjReal);
            }
        }

        return realmObjectCopy;
    }

    /**
     * Returns the new or existing row key; the cache maps each source object to the key it was
     * written under.
     */
    public static long insert(Realm realm, StarredByMeItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            final ProxyState<?> proxyState = objectProxy.realmGet$proxyState();
            // A managed object from this file is not written again; its existing key is returned.
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(StarredByMeItem.class);
        // The raw native pointer is taken for the static nativeSetLink call below.
        long tableNativePtr = table.getNativePtr();
        StarredByMeItemColumnInfo columnInfo = (StarredByMeItemColumnInfo) realm.getSchema().getColumnInfo(StarredByMeItem.class);
        // createRow adds an empty row and returns its key; the link is filled in afterwards.
        long objKey = OsObject.createRow(table);
        // The key is cached before the link is followed, so a cycle that leads back to this object
        // reuses the key instead of inserting it again.
        cache.put(object, objKey);
        com.melnevia.starred.model.StarredResponse mStarredResponseObj = ((StarredByMeItemRealmProxyInterface) object).realmGet$mStarredResponse();
        if (mStarredResponseObj != null) {
            Long cachemStarredResponse = cache.get(mStarredResponseObj);
            if (cachemStarredResponse == null) {
                // The nested insert returns the key of the target row, which is then stored in the
                // link column.
                cachemStarredResponse = StarredResponseRealmProxy.insert(realm, mStarredResponseObj, cache);
            }
            // A null link is simply not written on the fresh row.
            Table.nativeSetLink(tableNativePtr, columnInfo.mStarredResponseColIndex, objKey, cachemStarredResponse, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are looked up once for all
     * objects, and the keys are left in the cache rather than returned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StarredByMeItem.class);
        long tableNativePtr = table.getNativePtr();
        StarredByMeItemColumnInfo columnInfo = (StarredByMeItemColumnInfo) realm.getSchema().getColumnInfo(StarredByMeItem.class);
        StarredByMeItem object = null;
        while (objects.hasNext()) {
            object = (StarredByMeItem) objects.next();
            // Objects already in the cache, including repeats from the iterator, are skipped; the
            // first occurrence wins.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                final ProxyState<?> proxyState = objectProxy.realmGet$proxyState();
                if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from this file are recorded under their existing key, so
                    // later links point at them without adding a row.
                    cache.put(object, proxyState.getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com.melnevia.starred.model.StarredResponse mStarredResponseObj = ((StarredByMeItemRealmProxyInterface) object).realmGet$mStarredResponse();
            if (mStarredResponseObj != null) {
                Long cachemStarredResponse = cache.get(mStarredResponseObj);
                if (cachemStarredResponse == null) {
                    cachemStarredResponse = StarredResponseRealmProxy.insert(realm, mStarredResponseObj, cache);
                }
                // This loop writes the link through table.setLink, with the same default flag of
                // false as the single-object insert.
                table.setLink(columnInfo.mStarredResponseColIndex, objKey, cachemStarredResponse, false);
            }
        }
    }

    /**
     * Differs from insert in two ways: nested targets go through
     * StarredResponseRealmProxy.insertOrUpdate, and a null link is cleared explicitly.
     */
    public static long insertOrUpdate(Realm realm, StarredByMeItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            final ProxyState<?> proxyState = objectProxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(StarredByMeItem.class);
        long tableNativePtr = table.getNativePtr();
        StarredByMeItemColumnInfo columnInfo = (StarredByMeItemColumnInfo) realm.getSchema().getColumnInfo(StarredByMeItem.class);
        // A new row is created on every call; no existing row is looked up to update.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com.melnevia.starred.model.StarredResponse mStarredResponseObj = ((StarredByMeItemRealmProxyInterface) object).realmGet$mStarredResponse();
        if (mStarredResponseObj != null) {
            Long cachemStarredResponse = cache.get(mStarredResponseObj);
            if (cachemStarredResponse == null) {
                // The nested call receives the same cache, so a target shared by several items is
                // written once and reused by key.
                cachemStarredResponse = StarredResponseRealmProxy.insertOrUpdate(realm, mStarredResponseObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mStarredResponseColIndex, objKey, cachemStarredResponse, false);
        } else {
            // Unlike insert, a null link is cleared explicitly here.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mStarredResponseColIndex, objKey);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same skipping of cached and same-file managed objects
     * as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StarredByMeItem.class);
        long tableNativePtr = table.getNativePtr();
        StarredByMeItemColumnInfo columnInfo = (StarredByMeItemColumnInfo) realm.getSchema().getColumnInfo(StarredByMeItem.class);
        StarredByMeItem object = null;
        while (objects.hasNext()) {
            object = (StarredByMeItem) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                final ProxyState<?> proxyState = objectProxy.realmGet$proxyState();
                if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxyState.getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com.melnevia.starred.model.StarredResponse mStarredResponseObj = ((StarredByMeItemRealmProxyInterface) object).realmGet$mStarredResponse();
            if (mStarredResponseObj != null) {
                Long cachemStarredResponse = cache.get(mStarredResponseObj);
                if (cachemStarredResponse == null) {
                    cachemStarredResponse = StarredResponseRealmProxy.insertOrUpdate(realm, mStarredResponseObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mStarredResponseColIndex, objKey, cachemStarredResponse, false);
            } else {
                // Each new row in the batch gets its link cleared when the source has none.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.mStarredResponseColIndex, objKey);
            }
        }
    }

    /**
     * The cache maps each managed source to its unmanaged copy and the shallowest depth at which
     * it was reached.
     */
    public static StarredByMeItem createDetachedCopy(StarredByMeItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Links deeper than maxDepth come back as null. With maxDepth 0, this item is copied but
        // mStarredResponse is requested at depth 1 and is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StarredByMeItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StarredByMeItem();
            // The depth recorded here is compared on later visits to decide whether the copy needs
            // refilling.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy reached again at the same or a greater depth is reused. If it is reached at a
            // shallower depth, it is refilled so its links get the larger remaining depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (StarredByMeItem) cachedObject.object;
            }
            unmanagedObject = (StarredByMeItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        StarredByMeItemRealmProxyInterface unmanagedCopy = (StarredByMeItemRealmProxyInterface) unmanagedObject;
        StarredByMeItemRealmProxyInterface realmSource = (StarredByMeItemRealmProxyInterface) realmObject;
        // The link is copied one level deeper. With maxDepth 1, this item at depth 0 is copied,
        // its StarredResponse at depth 1 is copied, and that object's own links at depth 2 come
        // back null.
        unmanagedCopy.realmSet$mStarredResponse(StarredResponseRealmProxy.createDetachedCopy(realmSource.realmGet$mStarredResponse(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a proxy; the realm's schema supplies the column info that injection
     * stores on the new object.
     */
    static StarredByMeItemRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is thread-local, so it is set right before the constructor and cleared right
        // after; otherwise the next proxy built on this thread would pick up this row. Defaults
        // are refused and no field is excluded.
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(StarredByMeItem.class), false, Collections.<String>emptyList());
        StarredByMeItemRealmProxy obj = new StarredByMeItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or closed realm yields a placeholder instead of throwing on access.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StarredByMeItem = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("mStarredResponse:");
        // The linked object is shown only by its class name, so printing never recurses through
        // links.
        stringBuilder.append(realmGet$mStarredResponse() != null ? "StarredResponse" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses the path, table name and key, all of which equals also compares, so equal
        // objects hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: for key 5, 5 ^ (5 >>> 32) = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the class, realm path, version, version ID, table
     * name and row key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StarredByMeItemRealmProxy aStarredByMeItem = (StarredByMeItemRealmProxy)o;

        // The other object's proxyState is dereferenced without a null check, so both proxies must
        // already be injected.
        BaseRealm otherRealm = aStarredByMeItem.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Equality also requires the same realm version, so the same row seen at two versions
        // compares unequal.
        if (proxyState.getRealm$realm().getVersion() != otherRealm.getVersion()) return false;
        // The version ID is compared as well as the plain version number, and either mismatch
        // makes the objects unequal.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStarredByMeItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row keys are compared last, after path, version and table already match.
        if (proxyState.getRow$realm().getObjectKey() != aStarredByMeItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
