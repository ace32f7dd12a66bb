/*
 * Maps the RealmChat model onto a stored table row. The getters and setters read and write that
 * row through proxyState, and the static helpers build the schema, resolve column keys and move
 * data in and out. A proxy is created only by loading a row into the thread's object context,
 * constructing the proxy, then clearing the context. Data comes in from JSON objects, JSON
 * streams, copy or update of unmanaged objects, or direct native inserts, and createDetachedCopy
 * copies data back out. Every bulk path shares a cache map so that a source object reached twice
 * maps to one row, and Message list elements are passed to Message2RealmProxy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melnevia.chat.data.model.Message;
import com.melnevia.storage.realm.RealmChat;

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
 * This proxy reads and writes a stored row through proxyState instead of RealmChat's own fields.
 * Instances are built only while the object context holds a row.
 */
public class RealmChatRealmProxy extends RealmChat implements RealmObjectProxy, RealmChatRealmProxyInterface {

    /**
     * The schema is built once, when the class loads. Its property names must match those looked
     * up in RealmChatColumnInfo and written by the accessors.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the object context at injection. Every
     * accessor indexes the row with these keys, so they must come from the same schema as the row.
     */
    private RealmChatColumnInfo columnInfo;
    /**
     * Holds the Realm, the bound row and the construction flags. It stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<RealmChat> proxyState;
    /**
     * Cached wrapper around the stored Message list. It stays null until realmGet$mChatMessages
     * first runs.
     */
    private RealmList<Message> mChatMessagesRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run for
     * this instance, or this fails on null. Marking construction finished moves the setters from
     * their under-construction branch to the normal write path.
     */
    RealmChatRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection runs at most once per proxy, so a second call keeps the first row binding.
        if (this.proxyState != null) {
            return;
        }
        // The realm, row, column info and flags come from the object context. The caller must set
        // that context just before constructing a proxy, as newProxyInstance and the update
        // lookups do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds a RealmChatColumnInfo. newProxyInstance and the
        // update lookups always pass the schema's info for RealmChat.
        this.columnInfo = (RealmChatColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmChat>(this);
        proxyState.setRealm$realm(context.getRealm());
        // The row is read from the context only here, and the proxy stays bound to it for its
        // whole life.
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // These excluded names are what realmSet$mChatMessages checks, so it can skip a list that
        // a JSON import fills afterwards.
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$mId() {
        // Every getter first checks that the Realm is still valid, so a read from an unusable
        // Realm throws instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // The schema marks this column as a required integer, so the row always holds a long here.
        return (long) proxyState.getRow$realm().getLong(columnInfo.mIdIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$mId(long value) {
        // During construction a write to mId is ignored, because the key is already fixed when the
        // row is created. After construction every call throws, even with an unchanged value. An
        // invalid Realm fails in checkIfValid before the RealmException is reached.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'mId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$mUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.mUserIdIndex);
    }

    @Override
    public void realmSet$mUserId(long value) {
        // Under construction the row has just been created, so a write goes through the table with
        // the default flag rather than through the normal row accessor.
        if (proxyState.isUnderConstruction()) {
            // A default value is written during construction only when the context accepts
            // defaults.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The final true marks the write as a default value, unlike the ordinary writes in the
            // native insert paths.
            proxyState.getRow$realm().getTable().setLong(columnInfo.mUserIdIndex, proxyState.getRow$realm().getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // After construction the value goes straight to the row. mUserId has no range check,
            // so any long is stored.
            proxyState.getRow$realm().setLong(columnInfo.mUserIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$mOpponentChatId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.mOpponentChatIdIndex);
    }

    @Override
    public void realmSet$mOpponentChatId(long value) {
        // This follows the same default-value rule as realmSet$mUserId.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().setLong(columnInfo.mOpponentChatIdIndex, proxyState.getRow$realm().getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.mOpponentChatIdIndex, value);
        }
    }

    @Override
    public RealmList<Message> realmGet$mChatMessages() {
        // The list wrapper is created on first access and cached for the life of this proxy, so
        // later calls return the same RealmList.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mChatMessagesRealmList != null) {
            return mChatMessagesRealmList;
        } else {
            // getModelList gives the native list of Message links for this row. The RealmList
            // wraps it, so later adds and removes on the returned list write to the row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mChatMessagesIndex);
            mChatMessagesRealmList = new RealmList<Message>(Message.class, osList, proxyState.getRealm$realm());
            return mChatMessagesRealmList;
        }
    }

    @Override
    public void realmSet$mChatMessages(RealmList<Message> value) {
        // Under construction, the list is written only when the context accepts defaults.
        // Otherwise the call returns without touching the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // createOrUpdateUsingJsonObject puts mChatMessages in the excluded fields when the
            // JSON has that key. This way the default-value path does not write a list that the
            // JSON import refills afterwards.
            if (proxyState.getExcludeFields$realm().contains("mChatMessages")) {
                return;
            }

            // An unmanaged list is rebuilt into a new list, and the caller's list is left
            // unchanged. Null and managed elements are kept as they are, and every other element
            // is first passed through realm.G1. The loop below casts each element to
            // RealmObjectProxy to read its row key.
            if (value != null && !value.isManaged()) {
                // The cast to Realm is needed to call realm.G1 on each unmanaged element below.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Message> original = value;
                value = new RealmList<Message>();
                for (Message item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.G1(item));
                    }
                }
            }
        }

        // The construction path and the normal path both end here, so every list write checks
        // validity first.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.mChatMessagesIndex);
        // Lists of equal size are overwritten slot by slot; any other size clears the stored list
        // and appends. Example: 3 stored links and a 3-element value give 3 setRow calls, while a
        // 2-element value gives removeAll and 2 addRow calls. A null value leaves the stored list
        // empty. If an element fails checkValidObject during the slot-by-slot path, the earlier
        // slots have already been overwritten.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Message linkedObject = value.get(i);
                // Each element passes checkValidObject before its row key is read through the
                // RealmObjectProxy cast.
                proxyState.checkValidObject(linkedObject);
                // setRow replaces the link in slot i with the element's object key and keeps the
                // list length unchanged.
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing first makes the stored order match value exactly after the appends below.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Message linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The schema declares four persisted properties and no computed ones. mId is the primary
        // key, and all three integers are required, matching the JSON importers that reject null
        // for them.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmChat", false, 4, 0);
        // The three booleans are primary key, indexed and required. mId is a required primary key
        // and is not separately indexed.
        builder.addPersistedProperty("mId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("mUserId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("mOpponentChatId", RealmFieldType.INTEGER, false, false, true);
        // A LIST link to the Message class takes no required flag. The setters store a null list
        // as an empty one.
        builder.addPersistedLinkProperty("mChatMessages", RealmFieldType.LIST, "Message");
        return builder.build();
    }

    /**
     * Returns the single instance built when the class loads, so all callers share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new RealmChatColumnInfo from the given schema, which resolves the column
     * keys again.
     */
    public static RealmChatColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmChatColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RealmChat";
    }

    /**
     * CLASS_NAME, getSimpleClassName and the schema name must all stay "RealmChat".
     */
    public static final class ClassNameHelper {
        public static final String CLASS_NAME = "RealmChat";
    }

    /**
     * Returns a managed proxy, either found by mId when update is true or newly created. It then
     * copies each JSON key that is present onto the proxy in this order: mUserId, mOpponentChatId,
     * mChatMessages.
     */
    @SuppressWarnings("cast")
    public static RealmChat createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 1 fits the single list field that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        // The exclusion matters only when the object is created, where it stops the default pass
        // of createObjectInternal from writing mChatMessages before the JSON loop below fills it.
        if (json.has("mChatMessages")) {
            excludeFields.add("mChatMessages");
        }
        RealmChat obj = null;
        // For an update, the row is looked up by mId. A null mId skips the lookup and falls
        // through to creation.
        if (update) {
            Table table = realm.getTable(RealmChat.class);
            long pkColumnIndex = ((RealmChatColumnInfo) realm.getSchema().getColumnInfo(RealmChat.class)).mIdIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a missing mId and for an explicit null, so both leave
            // rowIndex at NO_MATCH.
            if (!json.isNull("mId")) {
                // getLong throws JSONException when the mId value cannot be read as a number.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("mId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is cleared in finally, so a failing construction does not leave
                    // this row in place for the next proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmChat.class), false, Collections.<String> emptyList());
                    // The context above gives acceptDefaultValue false, so the setters called
                    // during construction do not overwrite the row that was found.
                    obj = new RealmChatRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is false, when mId is null or absent, or when no row holds
        // that mId.
        if (obj == null) {
            // A new object needs the mId key. A present but null mId is passed on as a null key.
            if (!json.has("mId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
            }
            if (json.isNull("mId")) {
                obj = (RealmChatRealmProxy) realm.createObjectInternal(RealmChat.class, null, true, excludeFields);
            } else {
                // The true argument lets the setters write default values during construction, and
                // excludeFields then holds back the list. Example: {"mId": 5} with update false
                // creates a row keyed 5.
                obj = (RealmChatRealmProxy) realm.createObjectInternal(RealmChat.class, json.getLong("mId"), true, excludeFields);
            }
        }

        // A missing key leaves the field untouched, so an updated row keeps its stored value. A
        // null value throws after the object has already been created or found.
        if (json.has("mUserId")) {
            if (json.isNull("mUserId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mUserId' to null.");
            } else {
                ((RealmChatRealmProxyInterface) obj).realmSet$mUserId((long) json.getLong("mUserId"));
            }
        }
        if (json.has("mOpponentChatId")) {
            if (json.isNull("mOpponentChatId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mOpponentChatId' to null.");
            } else {
                ((RealmChatRealmProxyInterface) obj).realmSet$mOpponentChatId((long) json.getLong("mOpponentChatId"));
            }
        }
        // When the key is present, a null value empties the stored list through
        // realmSet$mChatMessages(null), and an array replaces its contents.
        if (json.has("mChatMessages")) {
            if (json.isNull("mChatMessages")) {
                ((RealmChatRealmProxyInterface) obj).realmSet$mChatMessages(null);
            } else {
                ((RealmChatRealmProxyInterface) obj).realmGet$mChatMessages().clear();
                // The list is cleared before the loop, so the stored list ends with exactly the
                // array's elements in order. Example: 3 stored links and a 2-item array leave 2
                // links.
                JSONArray array = json.getJSONArray("mChatMessages");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each element is imported with the same update flag. getJSONObject throws if
                    // an array entry is not a JSON object.
                    Message mChatMessagesItem = Message2RealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((RealmChatRealmProxyInterface) obj).realmGet$mChatMessages().add(mChatMessagesItem);
                }
            }
        }
        // The declared type is RealmChat, but the value is always the RealmChatRealmProxy from one
        // of the two paths above.
        return obj;
    }

    /**
     * The reader must sit just before this object's opening brace. On a normal return it is just
     * past the closing brace.
     */
    @TargetApi(11)
    public static RealmChat createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The stream import collects every field on an unmanaged RealmChat and only then passes it
        // to realm.G1. A missing mId is found only after the whole object has been read. For a
        // repeated key, the later value wins.
        boolean jsonHasPrimaryKey = false;
        final RealmChat obj = new RealmChat();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, but the reader is left inside
                    // the object and the import stops.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null.");
                } else {
                    ((RealmChatRealmProxyInterface) obj).realmSet$mId((long) reader.nextLong());
                }
                // The flag is set only after a non-null value is read, because a null mId has
                // already thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("mUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mUserId' to null.");
                } else {
                    ((RealmChatRealmProxyInterface) obj).realmSet$mUserId((long) reader.nextLong());
                }
            } else if (name.equals("mOpponentChatId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mOpponentChatId' to null.");
                } else {
                    ((RealmChatRealmProxyInterface) obj).realmSet$mOpponentChatId((long) reader.nextLong());
                }
            } else if (name.equals("mChatMessages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmChatRealmProxyInterface) obj).realmSet$mChatMessages(null);
                } else {
                    ((RealmChatRealmProxyInterface) obj).realmSet$mChatMessages(new RealmList<Message>());
                    // A new list replaces any earlier mChatMessages value, so a repeated key keeps
                    // only the last array.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read as a whole object by Message2RealmProxy, and the
                        // loop continues until the array's end token.
                        Message item = Message2RealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmChatRealmProxyInterface) obj).realmGet$mChatMessages().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped, so extra JSON properties do not fail the import.
                reader.skipValue();
            }
        }
        // The closing brace is consumed before the primary key check, so the reader is already
        // past this object when the exception below is thrown.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
        }
        // The assembled unmanaged object is passed to realm.G1, and that call's result is
        // returned.
        return realm.G1(obj);
    }

    // Builds a proxy bound to the given row.
    static RealmChatRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The context must hold this row while the constructor runs and is cleared right after.
        // Otherwise a later proxy built on this thread would see the stale row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false and no fields are excluded, so building the proxy writes
        // nothing to the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmChat.class), false, Collections.<String>emptyList());
        RealmChatRealmProxy obj = new RealmChatRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RealmChat for object: the object itself, a cached result, an existing row
     * updated from it, or a new copy.
     */
    public static RealmChat copyOrUpdate(Realm realm, RealmChatColumnInfo columnInfo, RealmChat object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a Realm at the same path is returned unchanged. Frozen
        // objects are always copied. Managed objects from another thread's Realm are rejected.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check comes before the path check, so a managed object from another
                // thread fails even when it uses the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart. A source object reached
        // more than once during one operation therefore maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmChat) cachedRealmObject;
        }

        RealmChat realmObject = null;
        // canUpdate starts as update and turns false only when no stored row has the source's mId.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmChat.class);
            long pkColumnIndex = columnInfo.mIdIndex;
            // Example: with update true and source mId 5, a stored row with mId 5 is wrapped and
            // updated. If no row has 5, copy inserts a new one.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmChatRealmProxyInterface) object).realmGet$mId());
            if (rowIndex == Table.NO_MATCH) {
                // If no row has this mId, the object is inserted through copy. The original update
                // flag is still passed on so list elements can be updated.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmChatRealmProxy();
                    // The proxy is cached before update runs, so elements that lead back to this
                    // source object reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reached from copyOrUpdate when update is false or when no row matches the source's mId.
     * Creates one new row and returns its proxy.
     */
    public static RealmChat copy(Realm realm, RealmChatColumnInfo columnInfo, RealmChat newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This repeats the cache lookup, so a direct caller also gets one row per source object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmChat) cachedRealmObject;
        }

        RealmChatRealmProxyInterface realmObjectSource = (RealmChatRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmChat.class);
        // flags go to the builder unchanged. Here update only affects how list elements are
        // copied.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The three integers, including the primary key, are written through the builder in one
        // row creation. The list is filled only after the proxy for the new row exists.
        builder.addInteger(columnInfo.mIdIndex, realmObjectSource.realmGet$mId());
        builder.addInteger(columnInfo.mUserIdIndex, realmObjectSource.realmGet$mUserId());
        builder.addInteger(columnInfo.mOpponentChatIdIndex, realmObjectSource.realmGet$mOpponentChatId());

        // createNewObject inserts the row with the three staged integers, and newProxyInstance
        // wraps it without writing again.
        RealmChatRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy is cached before its list is filled. Later encounters of the same source object
        // during this copy return it instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's list empty.
        RealmList<Message> mChatMessagesList = realmObjectSource.realmGet$mChatMessages();
        if (mChatMessagesList != null) {
            RealmList<Message> mChatMessagesRealmList = realmObjectCopy.realmGet$mChatMessages();
            // Clearing before the appends makes the copy hold exactly the source elements, in the
            // same order.
            mChatMessagesRealmList.clear();
            for (int i = 0; i < mChatMessagesList.size(); i++) {
                Message item = mChatMessagesList.get(i);
                // Elements already copied in this operation are linked, not copied again. Others
                // go through Message2RealmProxy.copyOrUpdate with the caller's update flag.
                Message cacheitem = (Message) cache.get(item);
                if (cacheitem != null) {
                    mChatMessagesRealmList.add(cacheitem);
                } else {
                    mChatMessagesRealmList.add(Message2RealmProxy.copyOrUpdate(realm, (Message2RealmProxy.Message2ColumnInfo) realm.getSchema().getColumnInfo(Message.class), item, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Insert writes through the native table without creating proxies and returns the object key.
     * An object already managed by the same Realm file is returned without writing. An existing
     * row with the same mId throws a duplicate primary key exception.
     */
    public static long insert(Realm realm, RealmChat object, Map<RealmModel, Long> cache) {
        // Only an unfrozen object managed at the same path returns early. Frozen objects and
        // objects from other files are written as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmChat.class);
        long tableNativePtr = table.getNativePtr();
        RealmChatColumnInfo columnInfo = (RealmChatColumnInfo) realm.getSchema().getColumnInfo(RealmChat.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((RealmChatRealmProxyInterface) object).realmGet$mId();
        if (primaryKeyValue != null) {
            // nativeFindFirstInt searches the mId column for the key, and NO_MATCH means the key
            // is free.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmChatRealmProxyInterface) object).realmGet$mId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey makes the row and returns its object key, which is the value
            // cached and returned below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmChatRealmProxyInterface) object).realmGet$mId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the list is written, so repeated references to this object
        // reuse the row.
        cache.put(object, rowIndex);
        // The trailing false marks these as ordinary writes, not default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.mUserIdIndex, rowIndex, ((RealmChatRealmProxyInterface) object).realmGet$mUserId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mOpponentChatIdIndex, rowIndex, ((RealmChatRealmProxyInterface) object).realmGet$mOpponentChatId(), false);

        RealmList<Message> mChatMessagesList = ((RealmChatRealmProxyInterface) object).realmGet$mChatMessages();
        // A null list leaves the new row's list empty. Elements already in the cache reuse their
        // row key instead of being inserted again.
        if (mChatMessagesList != null) {
            // The new row's list starts empty, so elements are only appended, never set in place.
            OsList mChatMessagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mChatMessagesIndex);
            for (Message mChatMessagesItem : mChatMessagesList) {
                Long cacheItemIndexmChatMessages = cache.get(mChatMessagesItem);
                if (cacheItemIndexmChatMessages == null) {
                    // An uncached element is inserted through Message2RealmProxy.insert, and the
                    // key it returns is linked.
                    cacheItemIndexmChatMessages = Message2RealmProxy.insert(realm, mChatMessagesItem, cache);
                }
                mChatMessagesOsList.addRow(cacheItemIndexmChatMessages);
            }
        }

        // The value returned is the new row's object key, not a position in the table.
        return rowIndex;
    }

    /**
     * Runs the same steps as the single-object insert for each element, but looks up the table,
     * native pointer and column keys once for the whole iterator. Every element must be a
     * RealmChat, or the cast fails.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmChat.class);
        long tableNativePtr = table.getNativePtr();
        RealmChatColumnInfo columnInfo = (RealmChatColumnInfo) realm.getSchema().getColumnInfo(RealmChat.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        RealmChat object = null;
        while (objects.hasNext()) {
            object = (RealmChat) objects.next();
            // Objects already in the cache are skipped. The same object appearing twice in the
            // iterator is written once and does not trigger the duplicate-key exception.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same Realm is cached by its existing key, so later
                    // list references link to it without a new row.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((RealmChatRealmProxyInterface) object).realmGet$mId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmChatRealmProxyInterface) object).realmGet$mId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmChatRealmProxyInterface) object).realmGet$mId());
            } else {
                // A duplicate stops the loop, and rows already written earlier in this loop are
                // not undone here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.mUserIdIndex, rowIndex, ((RealmChatRealmProxyInterface) object).realmGet$mUserId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mOpponentChatIdIndex, rowIndex, ((RealmChatRealmProxyInterface) object).realmGet$mOpponentChatId(), false);

            RealmList<Message> mChatMessagesList = ((RealmChatRealmProxyInterface) object).realmGet$mChatMessages();
            if (mChatMessagesList != null) {
                OsList mChatMessagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mChatMessagesIndex);
                for (Message mChatMessagesItem : mChatMessagesList) {
                    Long cacheItemIndexmChatMessages = cache.get(mChatMessagesItem);
                    if (cacheItemIndexmChatMessages == null) {
                        cacheItemIndexmChatMessages = Message2RealmProxy.insert(realm, mChatMessagesItem, cache);
                    }
                    mChatMessagesOsList.addRow(cacheItemIndexmChatMessages);
                }
            }
        }
    }

    /**
     * Unlike insert, an existing row with the same mId is overwritten instead of raising an error.
     * Both integer fields are always rewritten.
     */
    public static long insertOrUpdate(Realm realm, RealmChat object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmChat.class);
        long tableNativePtr = table.getNativePtr();
        RealmChatColumnInfo columnInfo = (RealmChatColumnInfo) realm.getSchema().getColumnInfo(RealmChat.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((RealmChatRealmProxyInterface) object).realmGet$mId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmChatRealmProxyInterface) object).realmGet$mId());
        }
        // An existing row is reused with no duplicate check, and its two integers are overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmChatRealmProxyInterface) object).realmGet$mId());
        }
        // As in insert, the key is cached before the list is written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.mUserIdIndex, rowIndex, ((RealmChatRealmProxyInterface) object).realmGet$mUserId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mOpponentChatIdIndex, rowIndex, ((RealmChatRealmProxyInterface) object).realmGet$mOpponentChatId(), false);

        // The stored list is opened even when the source list is null, because a null source must
        // empty it.
        OsList mChatMessagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mChatMessagesIndex);
        RealmList<Message> mChatMessagesList = ((RealmChatRealmProxyInterface) object).realmGet$mChatMessages();
        // This uses the same in-place-or-rebuild rule as realmSet$mChatMessages. Example: 4 stored
        // and 4 given gives 4 setRow calls, while 4 stored and 6 given gives removeAll and 6
        // addRow calls.
        if (mChatMessagesList != null && mChatMessagesList.size() == mChatMessagesOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objectCount = mChatMessagesList.size();
            for (int i = 0; i < objectCount; i++) {
                Message mChatMessagesItem = mChatMessagesList.get(i);
                Long cacheItemIndexmChatMessages = cache.get(mChatMessagesItem);
                if (cacheItemIndexmChatMessages == null) {
                    // An uncached message is written through Message2RealmProxy.insertOrUpdate,
                    // and the key it returns fills slot i.
                    cacheItemIndexmChatMessages = Message2RealmProxy.insertOrUpdate(realm, mChatMessagesItem, cache);
                }
                mChatMessagesOsList.setRow(i, cacheItemIndexmChatMessages);
            }
        } else {
            // A null source list also reaches this branch and leaves the stored list empty.
            mChatMessagesOsList.removeAll();
            if (mChatMessagesList != null) {
                for (Message mChatMessagesItem : mChatMessagesList) {
                    Long cacheItemIndexmChatMessages = cache.get(mChatMessagesItem);
                    if (cacheItemIndexmChatMessages == null) {
                        cacheItemIndexmChatMessages = Message2RealmProxy.insertOrUpdate(realm, mChatMessagesItem, cache);
                    }
                    mChatMessagesOsList.addRow(cacheItemIndexmChatMessages);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate. The steps for each object match the single-object version,
     * with the table and column lookups moved out of the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmChat.class);
        long tableNativePtr = table.getNativePtr();
        RealmChatColumnInfo columnInfo = (RealmChatColumnInfo) realm.getSchema().getColumnInfo(RealmChat.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        RealmChat object = null;
        while (objects.hasNext()) {
            object = (RealmChat) objects.next();
            // An object already cached in this call, or in an earlier call that shares the cache,
            // is skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((RealmChatRealmProxyInterface) object).realmGet$mId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmChatRealmProxyInterface) object).realmGet$mId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmChatRealmProxyInterface) object).realmGet$mId());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.mUserIdIndex, rowIndex, ((RealmChatRealmProxyInterface) object).realmGet$mUserId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mOpponentChatIdIndex, rowIndex, ((RealmChatRealmProxyInterface) object).realmGet$mOpponentChatId(), false);

            // The list is opened for every object, because a null source list must still clear the
            // stored one.
            OsList mChatMessagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mChatMessagesIndex);
            RealmList<Message> mChatMessagesList = ((RealmChatRealmProxyInterface) object).realmGet$mChatMessages();
            if (mChatMessagesList != null && mChatMessagesList.size() == mChatMessagesOsList.size()) {
                // For lists of equal lengths, set each element directly.
                int objectCount = mChatMessagesList.size();
                for (int i = 0; i < objectCount; i++) {
                    Message mChatMessagesItem = mChatMessagesList.get(i);
                    Long cacheItemIndexmChatMessages = cache.get(mChatMessagesItem);
                    if (cacheItemIndexmChatMessages == null) {
                        cacheItemIndexmChatMessages = Message2RealmProxy.insertOrUpdate(realm, mChatMessagesItem, cache);
                    }
                    mChatMessagesOsList.setRow(i, cacheItemIndexmChatMessages);
                }
            } else {
                mChatMessagesOsList.removeAll();
                if (mChatMessagesList != null) {
                    for (Message mChatMessagesItem : mChatMessagesList) {
                        Long cacheItemIndexmChatMessages = cache.get(mChatMessagesItem);
                        if (cacheItemIndexmChatMessages == null) {
                            cacheItemIndexmChatMessages = Message2RealmProxy.insertOrUpdate(realm, mChatMessagesItem, cache);
                        }
                        mChatMessagesOsList.addRow(cacheItemIndexmChatMessages);
                    }
                }
            }
        }
    }

    /**
     * Detached copies are limited by depth and shared through the cache. A null source or a depth
     * past maxDepth gives null. If an object was already copied at the same or a shallower depth,
     * that copy is returned. If it is now reached at a shallower depth, the same unmanaged
     * instance is refilled so its list can reach further. Example with maxDepth 2: a chat first
     * met at depth 2 gets a null list; met again at depth 1, its minDepth becomes 1 and its list
     * is rebuilt with depth-2 elements.
     */
    public static RealmChat createDetachedCopy(RealmChat realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmChat unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmChat();
            // The cache entry is added before the fields are copied, so reaching this source again
            // during the copy returns this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmChat) cachedObject.object;
            } else {
                unmanagedObject = (RealmChat) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        RealmChatRealmProxyInterface unmanagedCopy = (RealmChatRealmProxyInterface) unmanagedObject;
        RealmChatRealmProxyInterface realmSource = (RealmChatRealmProxyInterface) realmObject;
        // The plain fields are copied again when an instance is refilled, so they reflect the
        // source at the latest pass.
        unmanagedCopy.realmSet$mId(realmSource.realmGet$mId());
        unmanagedCopy.realmSet$mUserId(realmSource.realmGet$mUserId());
        unmanagedCopy.realmSet$mOpponentChatId(realmSource.realmGet$mOpponentChatId());

        // Deep copy of mChatMessages
        if (currentDepth == maxDepth) {
            // At maxDepth the list is not followed, and the copy's list is set to null rather than
            // to an empty list.
            unmanagedCopy.realmSet$mChatMessages(null);
        } else {
            RealmList<Message> managedmChatMessagesList = realmSource.realmGet$mChatMessages();
            RealmList<Message> unmanagedmChatMessagesList = new RealmList<Message>();
            // A refilled copy gets a new list here, which replaces the one built in the deeper
            // pass.
            unmanagedCopy.realmSet$mChatMessages(unmanagedmChatMessagesList);
            int nextDepth = currentDepth + 1;
            // Elements are copied at nextDepth, which is at most maxDepth because currentDepth is
            // below it.
            int size = managedmChatMessagesList.size();
            for (int i = 0; i < size; i++) {
                Message item = Message2RealmProxy.createDetachedCopy(managedmChatMessagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedmChatMessagesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * All scalar fields are rewritten onto the row already matched by mId, and mId is rewritten
     * with the value that was matched. The whole list is replaced by managed copies made with
     * update set to true. A null source list stores an empty list. The proxy passed in is
     * returned, not newObject.
     */
    static RealmChat update(Realm realm, RealmChatColumnInfo columnInfo, RealmChat realmObject, RealmChat newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmChatRealmProxyInterface realmObjectSource = (RealmChatRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmChat.class);
        // All values are staged in the builder and written together by
        // updateExistingTopLevelObject at the end.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.mIdIndex, realmObjectSource.realmGet$mId());
        builder.addInteger(columnInfo.mUserIdIndex, realmObjectSource.realmGet$mUserId());
        builder.addInteger(columnInfo.mOpponentChatIdIndex, realmObjectSource.realmGet$mOpponentChatId());

        RealmList<Message> mChatMessagesList = realmObjectSource.realmGet$mChatMessages();
        if (mChatMessagesList != null) {
            RealmList<Message> mChatMessagesManagedCopy = new RealmList<Message>();
            for (int i = 0; i < mChatMessagesList.size(); i++) {
                Message mChatMessagesItem = mChatMessagesList.get(i);
                Message cacheitem = (Message) cache.get(mChatMessagesItem);
                if (cacheitem != null) {
                    mChatMessagesManagedCopy.add(cacheitem);
                } else {
                    // An uncached element goes through Message2RealmProxy.copyOrUpdate with update
                    // fixed to true.
                    mChatMessagesManagedCopy.add(Message2RealmProxy.copyOrUpdate(realm, (Message2RealmProxy.Message2ColumnInfo) realm.getSchema().getColumnInfo(Message.class), mChatMessagesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mChatMessagesIndex, mChatMessagesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.mChatMessagesIndex, new RealmList<Message>());
        }

        // Nothing reaches the row before this call, which writes every staged column to the
        // existing object.
        builder.updateExistingTopLevelObject();

        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is never read. A valid one prints like "RealmChat =
        // proxy[{mId:5},{mUserId:7},{mOpponentChatId:9},{mChatMessages:RealmList<Message>[2]}]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmChat = proxy[");
        stringBuilder.append("{mId:");
        stringBuilder.append(realmGet$mId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mUserId:");
        stringBuilder.append(realmGet$mUserId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mOpponentChatId:");
        stringBuilder.append(realmGet$mOpponentChatId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mChatMessages:");
        // The list is summarized by its size, so message contents are never read here.
        stringBuilder.append("RealmList<Message>[").append(realmGet$mChatMessages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash comes from the Realm path, table name and object key, not from field values.
        // Equal proxies of the same row therefore hash alike. The key is folded into 32 bits, so
        // key 5 contributes 5.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The xor folds the key's high 32 bits into the low ones before the int cast. Example: key
        // 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only RealmChatRealmProxy instances can be equal, so an unmanaged RealmChat never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmChatRealmProxy aRealmChat = (RealmChatRealmProxy) o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmChat.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Path, frozen state and version are compared before the table name and key, so proxies
        // from different files or snapshots never match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row taken from different versions or frozen states are unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmChat.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once file, frozen state, version and table agree, equal object keys mean the same stored
        // object.
        if (proxyState.getRow$realm().getObjectKey() != aRealmChat.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Column keys are resolved by property name from the schema actually opened. The count given
     * to super must match the four columns added. A new field needs changes here, in copy, in the
     * schema builder and in every import path.
     */
    static final class RealmChatColumnInfo extends ColumnInfo {
        /**
         * Each field holds a column key from the opened schema, not a position in the Java class.
         */
        long mIdIndex;
        long mUserIdIndex;
        long mOpponentChatIdIndex;
        long mChatMessagesIndex;

        RealmChatColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            // The lookup name must match the one in the schema builder and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmChat");
            // Each call maps a Java field name to a stored column name, and here the two names are
            // the same.
            this.mIdIndex = addColumnDetails("mId", "mId", objectSchemaInfo);
            this.mUserIdIndex = addColumnDetails("mUserId", "mUserId", objectSchemaInfo);
            this.mOpponentChatIdIndex = addColumnDetails("mOpponentChatId", "mOpponentChatId", objectSchemaInfo);
            this.mChatMessagesIndex = addColumnDetails("mChatMessages", "mChatMessages", objectSchemaInfo);
        }

        /**
         * This copies the four keys from src after the base class has copied its own state.
         */
        RealmChatColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // This calls the two-argument copy override below, which fills this instance from src.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Makes a copy of these column keys with the given mutability.
            return new RealmChatColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmChatColumnInfo src = (RealmChatColumnInfo) rawSrc;
            final RealmChatColumnInfo dst = (RealmChatColumnInfo) rawDst;
            // Every key field must be listed here, because a key left out stays zero in the copy.
            dst.mIdIndex = src.mIdIndex;
            dst.mUserIdIndex = src.mUserIdIndex;
            dst.mOpponentChatIdIndex = src.mOpponentChatIdIndex;
            dst.mChatMessagesIndex = src.mChatMessagesIndex;
        }
    }

}
