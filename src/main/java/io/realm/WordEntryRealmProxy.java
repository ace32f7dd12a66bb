/*
 * Backs a WordEntry with a Realm table row that holds two nullable string columns, mDescriptive
 * and mWord. A column-info class stores each column's index, and the static schema builder
 * declares the same two properties, so the two must change together. The factory newProxyInstance
 * fills a per-thread context and then constructs the proxy, and e2 moves that context into a
 * ProxyState that every getter and setter reads. Static helpers bring data in: JSON objects and
 * streams create objects, copy and copyOrUpdate build managed copies through an object builder,
 * and the insert variants write straight to native table columns, keyed by a shared cache map.
 * createDetachedCopy goes the other way, into plain objects.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melnevia.network.api_model.search.WordEntry;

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
 * Realm proxy for {@link WordEntry}, backing its fields with a table row.
 */
public class WordEntryRealmProxy extends com.melnevia.network.api_model.search.WordEntry
    implements RealmObjectProxy, WordEntryRealmProxyInterface {

    /**
     * Holds the column index of each WordEntry field. Every index needs a line in both
     * constructors' sources and in copy(ColumnInfo, ColumnInfo), or copies keep the default index
     * 0.
     */
    static final class WordEntryColumnInfo extends ColumnInfo {
        /**
         * Column index for mDescriptive, taken from the schema in the first constructor and
         * carried between instances by copy(ColumnInfo, ColumnInfo).
         */
        long mDescriptiveIndex;
        long mWordIndex;

        /**
         * Looks up each column by name in the WordEntry schema and keeps the index that
         * addColumnDetails returns for it.
         */
        WordEntryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 must equal the number of addColumnDetails calls below. Change it when a field
            // is added or removed.
            super(2);
            // "WordEntry" must match CLASS_NAME and the name given to the schema builder, or the
            // lookup finds a different table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("WordEntry");
            this.mDescriptiveIndex = addColumnDetails("mDescriptive", "mDescriptive", objectSchemaInfo);
            this.mWordIndex = addColumnDetails("mWord", "mWord", objectSchemaInfo);
        }

        /**
         * The base constructor takes src and the mutable flag, and copy then fills this class's
         * two indexes from src.
         */
        WordEntryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Goes through the copying constructor, so both column indexes carry over to the new
            // instance.
            return new WordEntryColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts fail with ClassCastException if given a ColumnInfo of another model.
            final WordEntryColumnInfo src = (WordEntryColumnInfo) rawSrc;
            final WordEntryColumnInfo dst = (WordEntryColumnInfo) rawDst;
            dst.mDescriptiveIndex = src.mDescriptiveIndex;
            dst.mWordIndex = src.mWordIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all instances; getExpectedObjectSchemaInfo
     * hands out this same object every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only in e2, from the context; every getter and setter reads its column indexes from
     * here.
     */
    private WordEntryColumnInfo columnInfo;
    /**
     * Null until e2 runs, and e2 uses that null to run its setup only once.
     */
    private ProxyState<com.melnevia.network.api_model.search.WordEntry> proxyState;

    WordEntryRealmProxy() {
        // Runs after the super constructor, so proxyState must already be set by then.
        proxyState.p();
    }

    /**
     * Binds this proxy to the values the current thread's context holds: the column info plus the
     * four values passed to the ProxyState setters.
     */
    @Override
    public void e2() {
        // A non-null proxyState means setup has already run, so a second call changes nothing.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that newProxyInstance fills just before building the object.
        final BaseRealm.RealmObjectContext context = BaseRealm.T.get();
        // The cast depends on the context holding a WordEntryColumnInfo; newProxyInstance passes
        // the column info looked up for WordEntry.class.
        this.columnInfo = (WordEntryColumnInfo) context.c();
        this.proxyState = new ProxyState<com.melnevia.network.api_model.search.WordEntry>(this);
        // Copies the remaining context values into the new ProxyState, one setter for each.
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String realmGet$mDescriptive() {
        // Calls y() on f() before the row is read, the same order every accessor here follows; the
        // string then comes from the row at this field's column index.
        proxyState.f().y();
        return proxyState.g().I(columnInfo.mDescriptiveIndex);
    }

    @Override
    public void realmSet$mDescriptive(String value) {
        // Two paths. In the first, a write is silently dropped when d() is false. In the second,
        // y() on the realm runs before the row is touched.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Null and non-null values take separate calls, because a null cannot go through the
            // string setter.
            if (value == null) {
                row.c().r0(columnInfo.mDescriptiveIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.mDescriptiveIndex, row.M(), value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                // In this path a null value also takes its own call, i(), because a() takes a
                // string value.
                proxyState.g().i(columnInfo.mDescriptiveIndex);
            } else {
                proxyState.g().a(columnInfo.mDescriptiveIndex, value);
            }
        }
    }

    @Override
    public String realmGet$mWord() {
        // Same read order as realmGet$mDescriptive, but at mWordIndex.
        proxyState.f().y();
        return proxyState.g().I(columnInfo.mWordIndex);
    }

    @Override
    public void realmSet$mWord(String value) {
        // Same branching as realmSet$mDescriptive, applied to the mWord column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.mWordIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.mWordIndex, row.M(), value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.mWordIndex);
            } else {
                proxyState.g().a(columnInfo.mWordIndex, value);
            }
        }
    }

    @Override
    public String toString() {
        // Returns early so the getters below are never called on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WordEntry = proxy[");
        stringBuilder.append("{mDescriptive:");
        // Each getter runs twice here, once for the null test and once for the value. For example,
        // mDescriptive "a" and mWord null give WordEntry = proxy[{mDescriptive:a},{mWord:null}].
        stringBuilder.append(realmGet$mDescriptive() != null ? realmGet$mDescriptive() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mWord:");
        stringBuilder.append(realmGet$mWord() != null ? realmGet$mWord() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers this proxy's state; copyOrUpdate and the insert methods read f()
     * and g() through it.
     */
    @Override
    public ProxyState<?> O0() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // realmName is P0() of f(), the same value equals compares as path1 and path2.
        String realmName = proxyState.f().P0();
        String tableName = proxyState.g().c().M();
        long rowIndex = proxyState.g().M();

        // Hashes only the fields equals compares: path, table name and row index, so equal objects
        // hash alike. A null name counts as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        // With a null realm name and a null table name, these two steps give 17 * 31 = 527 and
        // then 527 * 31 = 16337 before the row index is added.
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. For example, index 5 gives 5, and 4294967296
        // (2^32) gives 1 after the xor and cast, the same as index 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a plain WordEntry never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        // The exact class check above means this cast always succeeds.
        WordEntryRealmProxy aWordEntry = (WordEntryRealmProxy)o;

        final BaseRealm thisRealm = proxyState.f();
        final BaseRealm otherRealm = aWordEntry.proxyState.f();

        String path1 = thisRealm.P0();
        String path2 = otherRealm.P0();
        // Two null paths count as equal. When only one is null the objects differ, and otherwise
        // String.equals decides.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // The X0() values must also match, and they are compared with != rather than equals.
        if (thisRealm.X0() != otherRealm.X0()) return false;

        // Objects read at different versions compare unequal even when they point at the same row.
        if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().c().M();
        String otherTableName = aWordEntry.proxyState.g().c().M();
        // Table names follow the same null rule as the paths above.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last. It only identifies a row within the same realm, version and
        // table checked above.
        if (proxyState.g().M() != aWordEntry.proxyState.g().M()) return false;

        return true;
    }

    /**
     * Returns the single schema built when the class loads, never a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 2 here is the property count and must track the builder.c calls below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WordEntry", false, 2, 0);
        // Each property name here must equal the name passed to addColumnDetails in
        // WordEntryColumnInfo, because both describe the same column.
        builder.c("mDescriptive", RealmFieldType.STRING, false, false, false);
        builder.c("mWord", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Builds a new column info from the given schema on every call; nothing is cached here.
     */
    public static WordEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WordEntryColumnInfo(schemaInfo);
    }

    public static com.melnevia.network.api_model.search.WordEntry createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.melnevia.network.api_model.search.WordEntry obj;
        // Always creates a new object; the update flag is not read.
        obj = realm.w2(com.melnevia.network.api_model.search.WordEntry.class, true, Collections.<String>emptyList());

        // An absent key leaves the field at its default, while an explicit JSON null writes null.
        if (json.has("mDescriptive")) {
            if (json.isNull("mDescriptive")) {
                obj.realmSet$mDescriptive(null);
            } else {
                obj.realmSet$mDescriptive(json.getString("mDescriptive"));
            }
        }
        if (json.has("mWord")) {
            if (json.isNull("mWord")) {
                obj.realmSet$mWord(null);
            } else {
                obj.realmSet$mWord(json.getString("mWord"));
            }
        }
        // For example, {"mWord":"cat"} sets only mWord and leaves mDescriptive as it was when the
        // object was created.
        return obj;
    }

    @TargetApi(11)
    public static com.melnevia.network.api_model.search.WordEntry createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds an unmanaged object first and hands it to G1 only after the whole JSON object is
        // read.
        com.melnevia.network.api_model.search.WordEntry obj = new com.melnevia.network.api_model.search.WordEntry();
        // beginObject throws if the next token is not the start of an object, so the reader must
        // be positioned on this object.
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys are matched case-sensitively, so a key such as "MWORD" goes to the skip branch.
            String name = reader.nextName();
            if (name.equals("mDescriptive")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed here, or the next nextName call finds a
                    // value instead of a name.
                    reader.skipValue();
                    obj.realmSet$mDescriptive(null);
                } else {
                    // nextString also accepts a number token and returns its text, so
                    // {"mDescriptive": 5} stores "5".
                    obj.realmSet$mDescriptive(reader.nextString());
                }
            } else if (name.equals("mWord")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mWord(null);
                } else {
                    obj.realmSet$mWord(reader.nextString());
                }
            } else {
                // Unknown keys are skipped so extra JSON fields do not stop parsing.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace and leaves the reader after this object for the
        // caller.
        reader.endObject();
        // Keys missing from the stream leave their fields as the WordEntry constructor set them
        // before G1 receives the object.
        return realm.G1(obj);
    }

    public static com.melnevia.network.api_model.search.WordEntry copyOrUpdate(Realm realm, WordEntryColumnInfo columnInfo, com.melnevia.network.api_model.search.WordEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen proxy skips these realm checks and always falls through to the cache and copy
        // path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose f() is null also falls through to the copy path.
            if (proxy.O0().f() != null) {
                final BaseRealm otherRealm = proxy.O0().f();
                // Throws when field b differs between the two realms. The message describes this
                // as crossing threads.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Returns the object unchanged when it already belongs to a realm with the same
                // path.
                if (otherRealm.P0().equals(realm.P0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        // An object reached twice in one copy returns the first copy instead of a duplicate.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.melnevia.network.api_model.search.WordEntry) cachedRealmObject;
        }
        // Reaches copy only for a plain object, a frozen proxy, a proxy with null f(), or one from
        // a realm with a different path.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.melnevia.network.api_model.search.WordEntry copy(Realm realm, WordEntryColumnInfo columnInfo, com.melnevia.network.api_model.search.WordEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked here too, so a direct call to copy also returns the earlier result
        // for an object already copied.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.melnevia.network.api_model.search.WordEntry) cachedRealmObject;
        }

        Table table = realm.k3(com.melnevia.network.api_model.search.WordEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.a1(columnInfo.mDescriptiveIndex, newObject.realmGet$mDescriptive());
        builder.a1(columnInfo.mWordIndex, newObject.realmGet$mWord());

        // builder.e1() returns the Row passed to newProxyInstance, which binds the new proxy to
        // that row.
        WordEntryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.e1());
        // Records the copy under the source object so repeated references resolve to this one row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    public static long insert(Realm realm, com.melnevia.network.api_model.search.WordEntry object, Map<RealmModel,Long> cache) {
        // Already managed by a realm with this path: the existing row index is returned and no new
        // row is made.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).O0().f() != null && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
            return ((RealmObjectProxy) object).O0().g().M();
        }
        Table table = realm.k3(com.melnevia.network.api_model.search.WordEntry.class);
        // The native pointer is taken once and used for every nativeSetString call below.
        long tableNativePtr = table.getNativePtr();
        // Column indexes come from the column info registered for WordEntry.class, reached through
        // Q0().i, and not from a new schema lookup.
        WordEntryColumnInfo columnInfo = (WordEntryColumnInfo) realm.Q0().i(com.melnevia.network.api_model.search.WordEntry.class);
        long rowIndex = OsObject.createRow(table);
        // The row is cached before its fields are set, so the cache holds the index even if a
        // setter below throws.
        cache.put(object, rowIndex);
        String realmGet$mDescriptive = object.realmGet$mDescriptive();
        // A null field is left untouched, unlike insertOrUpdate, which writes null explicitly.
        if (realmGet$mDescriptive != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDescriptiveIndex, rowIndex, realmGet$mDescriptive, false);
        }
        String realmGet$mWord = object.realmGet$mWord();
        if (realmGet$mWord != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mWordIndex, rowIndex, realmGet$mWord, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table, the pointer and the column info are looked up once for the whole loop, not
        // once per object.
        Table table = realm.k3(com.melnevia.network.api_model.search.WordEntry.class);
        long tableNativePtr = table.getNativePtr();
        WordEntryColumnInfo columnInfo = (WordEntryColumnInfo) realm.Q0().i(com.melnevia.network.api_model.search.WordEntry.class);
        com.melnevia.network.api_model.search.WordEntry object = null;
        while (objects.hasNext()) {
            // Each element is cast to WordEntry, so an iterator holding another model type throws
            // ClassCastException here.
            object = (com.melnevia.network.api_model.search.WordEntry) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator
            // produces one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).O0().f() != null && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
                    // A same-realm proxy is recorded under its existing row index and nothing is
                    // written, so a later repeat of it is skipped by the cache check.
                    cache.put(object, ((RealmObjectProxy) object).O0().g().M());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$mDescriptive = object.realmGet$mDescriptive();
                if (realmGet$mDescriptive != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mDescriptiveIndex, rowIndex, realmGet$mDescriptive, false);
                }
                String realmGet$mWord = object.realmGet$mWord();
                if (realmGet$mWord != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mWordIndex, rowIndex, realmGet$mWord, false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, com.melnevia.network.api_model.search.WordEntry object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).O0().f() != null && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
            return ((RealmObjectProxy) object).O0().g().M();
        }
        Table table = realm.k3(com.melnevia.network.api_model.search.WordEntry.class);
        long tableNativePtr = table.getNativePtr();
        WordEntryColumnInfo columnInfo = (WordEntryColumnInfo) realm.Q0().i(com.melnevia.network.api_model.search.WordEntry.class);
        // A new row is always created. No lookup of an existing row happens here.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$mDescriptive = object.realmGet$mDescriptive();
        // Every column is written on each call, whether the value is null or not.
        if (realmGet$mDescriptive != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDescriptiveIndex, rowIndex, realmGet$mDescriptive, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mDescriptiveIndex, rowIndex, false);
        }
        String realmGet$mWord = object.realmGet$mWord();
        if (realmGet$mWord != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mWordIndex, rowIndex, realmGet$mWord, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mWordIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.k3(com.melnevia.network.api_model.search.WordEntry.class);
        long tableNativePtr = table.getNativePtr();
        WordEntryColumnInfo columnInfo = (WordEntryColumnInfo) realm.Q0().i(com.melnevia.network.api_model.search.WordEntry.class);
        com.melnevia.network.api_model.search.WordEntry object = null;
        while (objects.hasNext()) {
            object = (com.melnevia.network.api_model.search.WordEntry) objects.next();
            // Same cache and same-realm checks as insert(Realm, Iterator, Map). Only the null
            // handling differs.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).O0().f() != null && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
                    cache.put(object, ((RealmObjectProxy) object).O0().g().M());
                    continue;
                }
                // As in insert, the row is put in the cache before any of its fields is written.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$mDescriptive = object.realmGet$mDescriptive();
                if (realmGet$mDescriptive != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mDescriptiveIndex, rowIndex, realmGet$mDescriptive, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mDescriptiveIndex, rowIndex, false);
                }
                String realmGet$mWord = object.realmGet$mWord();
                if (realmGet$mWord != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mWordIndex, rowIndex, realmGet$mWord, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mWordIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * One cache is shared across a whole detach, so a managed object reached twice maps to a
     * single plain copy.
     */
    public static WordEntry createDetachedCopy(WordEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth. For example, currentDepth 2 with maxDepth 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.melnevia.network.api_model.search.WordEntry unmanagedObject;
        // On the first visit the new object is cached with its depth before any field is set.
        if (cachedObject == null) {
            unmanagedObject = new com.melnevia.network.api_model.search.WordEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the earlier copy if it was made at the same or a shallower depth. If first
            // seen at depth 3 and now at depth 1, 1 < 3, so the fields are copied again and the
            // depth becomes 1.
            if (currentDepth >= cachedObject.a) {
                return (com.melnevia.network.api_model.search.WordEntry)cachedObject.b;
            }
            unmanagedObject = (com.melnevia.network.api_model.search.WordEntry)cachedObject.b;
            // From now on, any visit at this depth or deeper returns the copy without copying
            // again.
            cachedObject.a = currentDepth;
        }
        // Both fields are plain strings, so no nested copy is made and the depth matters only for
        // the cache.
        unmanagedObject.realmSet$mDescriptive(realmObject.realmGet$mDescriptive());
        unmanagedObject.realmSet$mWord(realmObject.realmGet$mWord());
        return unmanagedObject;
    }

    static WordEntryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        // The context is filled before the constructor runs and a() is called after, so e2 sees
        // this realm, row and column info.
        objectContext.g(realm, row, realm.Q0().i(com.melnevia.network.api_model.search.WordEntry.class), false, Collections.<String>emptyList());
        WordEntryRealmProxy obj = new WordEntryRealmProxy();
        objectContext.a();
        return obj;
    }

    public static final class ClassNameHelper {
        /**
         * Must match the name used in the schema builder and in WordEntryColumnInfo.
         */
        public static final String CLASS_NAME = "WordEntry";
    }

    /**
     * Returns the same string used for the schema lookup and the schema builder.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.CLASS_NAME;
    }

}
