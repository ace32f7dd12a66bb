/*
 * Connects the CharacterEntry model to stored rows with three columns, mTrait, mValue and mLabel,
 * so each instance reads and writes its own row through proxyState, using the indices held in
 * columnInfo. newProxyInstance fills the object context from BaseRealm.T before running the
 * constructor, and e2 reads that same context to set columnInfo and proxyState. The static helpers
 * move data the other way: they copy plain objects into new rows (copyOrUpdate, insert,
 * insertOrUpdate), build objects from JSON, or make unmanaged copies with createDetachedCopy. In
 * the copy path and the iterator inserts, a cache map from the caller, keyed by source object,
 * stops one object from getting a second row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melnevia.network.api_model.search.CharacterEntry;

import io.realm.ColumnInfo;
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
 * Subclasses the model so it can be used wherever a CharacterEntry is expected, overriding the
 * realmGet$ and realmSet$ accessors so values come from and go to the row behind proxyState.
 */
public class CharacterEntryProxy extends CharacterEntry
    implements RealmObjectProxy, CharacterEntryRealmInterface {

  @Override
  public void e2() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.T.get();
    this.columnInfo = (CharacterEntryColumnInfo) context.c();
    this.proxyState = new ProxyState<CharacterEntry>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * Built once when the class loads and then shared by every caller of
   * getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column indices used by every accessor; in this class only e2 assigns them.
   */
  private CharacterEntryColumnInfo columnInfo;
  /**
   * Null until e2 runs, and in this class only e2 assigns it. The accessors, equals and hashCode
   * all dereference it.
   */
  private ProxyState<CharacterEntry> proxyState;

  /**
   * proxyState has no initializer, so it must already be set here by e2. Otherwise this call
   * throws NullPointerException.
   */
  CharacterEntryProxy() {
    proxyState.p();
  }

  @Override
  public ProxyState<?> O0() {
    return proxyState;
  }

  public String realmGet$mTrait() {
    // Like every getter here, this calls proxyState.f().y() before it reads the row.
    proxyState.f().y();
    return proxyState.g().I(columnInfo.traitIndex);
  }

  /**
   * Has two paths. When proxyState.i() is true, the value is written through g().c() at row
   * g().M(), or it is dropped without a word if proxyState.d() is false. Otherwise f().y() runs
   * and the row from g() is written directly.
   */
  public void realmSet$mTrait(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (value == null) {
        // The null case uses r0 and a value uses t0; both are addressed by the same column and row
        // index.
        proxyState.g().c().r0(columnInfo.traitIndex, proxyState.g().M(), true);
      } else {
        proxyState.g().c().t0(columnInfo.traitIndex, proxyState.g().M(), value, true);
      }
      return;
    }

    proxyState.f().y();
    if (value == null) {
      // Null goes through i(traitIndex), so a(...) is only reached with a non-null string.
      proxyState.g().i(columnInfo.traitIndex);
      return;
    }
    proxyState.g().a(columnInfo.traitIndex, value);
  }

  public float realmGet$mValue() {
    proxyState.f().y();
    // The result of m(valueIndex) is narrowed to float by the cast.
    return (float) proxyState.g().m(columnInfo.valueIndex);
  }

  /**
   * mValue is a primitive, so unlike the string setters neither path has a null branch.
   */
  public void realmSet$mValue(float value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      proxyState.g().c().o0(columnInfo.valueIndex, proxyState.g().M(), value, true);
      return;
    }

    proxyState.f().y();
    proxyState.g().b(columnInfo.valueIndex, value);
  }

  public String realmGet$mLabel() {
    // Same pattern as realmGet$mTrait, reading labelIndex.
    proxyState.f().y();
    return proxyState.g().I(columnInfo.labelIndex);
  }

  /**
   * Same two paths and null handling as realmSet$mTrait, applied to labelIndex.
   */
  public void realmSet$mLabel(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (value == null) {
        proxyState.g().c().r0(columnInfo.labelIndex, proxyState.g().M(), true);
      } else {
        proxyState.g().c().t0(columnInfo.labelIndex, proxyState.g().M(), value, true);
      }
      return;
    }

    proxyState.f().y();
    if (value == null) {
      proxyState.g().i(columnInfo.labelIndex);
      return;
    }
    proxyState.g().a(columnInfo.labelIndex, value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The count 3 matches the three properties declared below, in the order mTrait, mValue,
    // mLabel. Only mValue is FLOAT, and only it passes true as the last flag.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CharacterEntry", false, 3, 0);
    builder.c("mTrait", RealmFieldType.STRING, false, false, false);
    builder.c("mValue", RealmFieldType.FLOAT, false, false, true);
    builder.c("mLabel", RealmFieldType.STRING, false, false, false);

    return builder.e();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static CharacterEntryProxy.CharacterEntryColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
    // Each index is looked up by property name in the given schema; see the
    // CharacterEntryColumnInfo constructor.
    return new CharacterEntryProxy.CharacterEntryColumnInfo(osSchemaInfo);
  }

  public static String getSimpleClassName() {
    // Same name as the schema in createExpectedObjectSchemaInfo and as
    // ClassNameHelper.INTERNAL_CLASS_NAME.
    return "CharacterEntry";
  }

  /**
   * Builds an unmanaged CharacterEntry holding the same three values. The cache maps each source
   * object to the copy and to the shallowest depth at which it was made.
   */
  public static CharacterEntry createDetachedCopy(CharacterEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // For example, currentDepth 3 with maxDepth 2 returns null, and nothing is cached.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    CharacterEntry unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new CharacterEntry();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      CharacterEntry cachedRealmModel = (CharacterEntry) cachedObject.b;
      // A copy cached at depth 2 is returned as it is when currentDepth is 2 or more. If
      // currentDepth is 1, it is reused, its depth is lowered to 1 and its fields are copied again
      // below.
      if (currentDepth >= cachedObject.a) {
        return cachedRealmModel;
      }
      unmanagedObject = cachedRealmModel;
      cachedObject.a = currentDepth;
    }
    // Runs for both a new copy and a reused one.
    unmanagedObject.realmSet$mTrait(realmObject.realmGet$mTrait());
    unmanagedObject.realmSet$mValue(realmObject.realmGet$mValue());
    unmanagedObject.realmSet$mLabel(realmObject.realmGet$mLabel());
    return unmanagedObject;
  }

  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      // The fields are not read from an object that fails RealmObject.isValid.
      return "Invalid object";
    }
    // Produces text such as CharacterEntry = proxy[{mTrait:null},{mValue:1.5},{mLabel:abc}].
    StringBuilder stringBuilder = new StringBuilder("CharacterEntry = proxy[");
    stringBuilder.append("{mTrait:");
    stringBuilder.append(realmGet$mTrait() != null ? realmGet$mTrait() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mValue:");
    stringBuilder.append(realmGet$mValue());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mLabel:");
    stringBuilder.append(realmGet$mLabel() != null ? realmGet$mLabel() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Hashes the realm path, the table name and the row index, which are also compared in equals,
    // so equal proxies hash alike.
    String realmName = proxyState.f().P0();
    String tableName = proxyState.g().c().M();
    long rowIndex = proxyState.g().M();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into an int. For example, rowIndex 4294967297 XOR 1 is 4294967296,
    // which casts to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only two CharacterEntryProxy instances of the same class can be equal.
    if (o == null || getClass() != o.getClass()) return false;
    CharacterEntryProxy aCharacterEntry = (CharacterEntryProxy)o;

    BaseRealm realm = proxyState.f();
    BaseRealm otherRealm = aCharacterEntry.proxyState.f();
    String path = realm.P0();
    String otherPath = otherRealm.P0();
    // Both null paths count as a match, as do equal strings.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.X0() != otherRealm.X0()) return false;
    // Proxies from different version IDs of the same realm are unequal even when they point at the
    // same row.
    if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
      return false;
    }

    String tableName = proxyState.g().c().M();
    String otherTableName = aCharacterEntry.proxyState.g().c().M();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
    // After the realm and table checks, the row index alone decides the result.
    if (proxyState.g().M() != aCharacterEntry.proxyState.g().M()) return false;

    return true;
  }

  public static final class ClassNameHelper {
    /**
     * Holds the same value as getSimpleClassName.
     */
    public static final String INTERNAL_CLASS_NAME = "CharacterEntry";
  }

  /**
   * Returns an existing managed object, or a cached proxy, when it can. Otherwise it always
   * inserts a new row through insert.
   */
  public static CharacterEntry copyOrUpdate(Realm realm, CharacterEntryProxy.CharacterEntryColumnInfo columnInfo, CharacterEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy
        && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).O0().f() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).O0().f();
      // Objects whose realm has a different b than this realm are rejected with
      // IllegalArgumentException.
      if (otherRealm.b != realm.b) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
      }
      // An object already managed by a realm with the same path is returned unchanged, with no
      // copy.
      if (otherRealm.P0().equals(realm.P0())) {
        return object;
      }
    }

    final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
    RealmObjectProxy realmModel = cache.get(object);

    // A proxy already made for this object earlier in the same call chain is reused.
    if (realmModel != null) {
      return (CharacterEntry) realmModel;
    }

    CharacterEntry realmObject = null;
    {
      realmObject = insert(realm, columnInfo, object, update, cache, flags);
    }

    return realmObject;
  }

  public static CharacterEntry insert(Realm realm, CharacterEntryProxy.CharacterEntryColumnInfo columnInfo, CharacterEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Cache hits return the earlier proxy, so no second row is built.
    RealmObjectProxy realmModel = cache.get(object);
    if (realmModel != null) {
      return (CharacterEntry) realmModel;
    }

    final Table table = realm.k3(CharacterEntry.class);
    // The three values are collected in the builder and then written as one row by e1() below.
    final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.a1(columnInfo.traitIndex, object.realmGet$mTrait());
    builder.v0(columnInfo.valueIndex, object.realmGet$mValue());
    builder.a1(columnInfo.labelIndex, object.realmGet$mLabel());

    CharacterEntryProxy realmObject = newProxyInstance(realm, builder.e1());
    // Records the new proxy so later lookups for the same source object reuse it.
    cache.put(object, realmObject);
    return realmObject;
  }

  /**
   * Writes one object into a new row and returns its row index. Unlike the copy path, this returns
   * no proxy.
   */
  public static long insert(Realm realm, CharacterEntry object, Map<RealmModel, Long> cache) {
    // An unfrozen object already managed at this realm's path needs no write; its existing row
    // index is returned.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).O0().f() != null && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
      return ((RealmObjectProxy) object).O0().g().M();
    }
    Table table = realm.k3(CharacterEntry.class);
    long tableNativePtr = table.getNativePtr();
    CharacterEntryProxy.CharacterEntryColumnInfo columnInfo = (CharacterEntryProxy.CharacterEntryColumnInfo) realm.Q0().i(CharacterEntry.class);
    // There is no lookup here, so each call for an unmanaged object creates another row. The cache
    // only records the result.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$mTrait = object.realmGet$mTrait();
    // Null strings are skipped, which leaves that column unwritten in the new row.
    if (realmGet$mTrait != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.traitIndex, rowIndex, realmGet$mTrait, false);
    }
    // The float is always written, since it cannot be null.
    Table.nativeSetFloat(tableNativePtr, columnInfo.valueIndex, rowIndex, object.realmGet$mValue(), false);
    String realmGet$mLabel = object.realmGet$mLabel();
    if (realmGet$mLabel != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$mLabel, false);
    }
    return rowIndex;
  }

  /**
   * Looks up the table pointer and column info once for the whole batch rather than once per
   * object.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.k3(CharacterEntry.class);
    long tableNativePtr = table.getNativePtr();
    CharacterEntryProxy.CharacterEntryColumnInfo columnInfo = (CharacterEntryProxy.CharacterEntryColumnInfo) realm.Q0().i(CharacterEntry.class);
    CharacterEntry object;
    while (objects.hasNext()) {
      object = (CharacterEntry) objects.next();
      // An object met earlier, whether in this batch or before it, is not written again, so
      // duplicates in the iterator yield one row.
      if(cache.containsKey(object)) {
        continue;
      }
      // Managed objects are recorded with their existing row index instead of being copied.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).O0().f() != null && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
        cache.put(object, ((RealmObjectProxy) object).O0().g().M());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$mTrait = object.realmGet$mTrait();
      if (realmGet$mTrait != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.traitIndex, rowIndex, realmGet$mTrait, false);
      }
      Table.nativeSetFloat(tableNativePtr, columnInfo.valueIndex, rowIndex, object.realmGet$mValue(), false);
      String realmGet$mLabel = object.realmGet$mLabel();
      if (realmGet$mLabel != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$mLabel, false);
      }
    }
  }

  /**
   * Matches insert(Realm, CharacterEntry, Map) except that null strings are written explicitly
   * with nativeSetNull instead of being skipped.
   */
  public static long insertOrUpdate(Realm realm, CharacterEntry object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).O0().f() != null && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
      return ((RealmObjectProxy) object).O0().g().M();
    }
    Table table = realm.k3(CharacterEntry.class);
    long tableNativePtr = table.getNativePtr();
    CharacterEntryProxy.CharacterEntryColumnInfo columnInfo = (CharacterEntryProxy.CharacterEntryColumnInfo) realm.Q0().i(CharacterEntry.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$mTrait = object.realmGet$mTrait();
    if (realmGet$mTrait != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.traitIndex, rowIndex, realmGet$mTrait, false);
    } else {
      // Writes the null explicitly rather than leaving the column untouched.
      Table.nativeSetNull(tableNativePtr, columnInfo.traitIndex, rowIndex, false);
    }
    Table.nativeSetFloat(tableNativePtr, columnInfo.valueIndex, rowIndex, object.realmGet$mValue(), false);
    String realmGet$mLabel = object.realmGet$mLabel();
    if (realmGet$mLabel != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$mLabel, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate, with the same cache and managed-object skips as the batch
   * insert.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.k3(CharacterEntry.class);
    long tableNativePtr = table.getNativePtr();
    CharacterEntryProxy.CharacterEntryColumnInfo columnInfo = (CharacterEntryProxy.CharacterEntryColumnInfo) realm.Q0().i(CharacterEntry.class);
    CharacterEntry object;
    while (objects.hasNext()) {
      object = (CharacterEntry) objects.next();
      // Repeats within the batch are written once.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).O0().f() != null && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
        cache.put(object, ((RealmObjectProxy) object).O0().g().M());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$mTrait = object.realmGet$mTrait();
      if (realmGet$mTrait != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.traitIndex, rowIndex, realmGet$mTrait, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.traitIndex, rowIndex, false);
      }
      Table.nativeSetFloat(tableNativePtr, columnInfo.valueIndex, rowIndex, object.realmGet$mValue(), false);
      String realmGet$mLabel = object.realmGet$mLabel();
      if (realmGet$mLabel != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$mLabel, false);
      } else {
        // Null labels are written explicitly here too, as in the single-object form.
        Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
      }
    }
  }

  public static CharacterEntry createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    // The object comes from realm.w2 with no excluded fields, and then only the keys present in
    // json are applied to it.
    CharacterEntry obj = realm.w2(CharacterEntry.class, true, excludeFields);
    // A key that is absent leaves its field as w2 returned it. An explicit JSON null sets the
    // string to null.
    if (json.has("mTrait")) {
      if (json.isNull("mTrait")) {
        obj.realmSet$mTrait(null);
      } else {
        obj.realmSet$mTrait((String) json.getString("mTrait"));
      }
    }
    if (json.has("mValue")) {
      if (json.isNull("mValue")) {
        // mValue cannot hold null, so an explicit null raises IllegalArgumentException instead of
        // being ignored.
        throw new IllegalArgumentException("Trying to set non-nullable field 'mValue' to null.");
      } else {
        // Read as a double and narrowed, so 0.1 becomes the nearest float, 0.1f.
        obj.realmSet$mValue((float) json.getDouble("mValue"));
      }
    }
    if (json.has("mLabel")) {
      if (json.isNull("mLabel")) {
        obj.realmSet$mLabel(null);
      } else {
        obj.realmSet$mLabel((String) json.getString("mLabel"));
      }
    }
    return obj;
  }

  @TargetApi(11)
  public static CharacterEntry createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    final CharacterEntry obj = new CharacterEntry();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("mTrait")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token must be consumed with skipValue so that the next nextName call lines
          // up.
          reader.skipValue();
          obj.realmSet$mTrait(null);
        } else {
          obj.realmSet$mTrait((String) reader.nextString());
        }
      } else if (name.equals("mValue")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null is consumed before the throw, but the exception still ends parsing.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mValue' to null.");
        } else {
          obj.realmSet$mValue((float) reader.nextDouble());
        }
      } else if (name.equals("mLabel")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mLabel(null);
        } else {
          obj.realmSet$mLabel((String) reader.nextString());
        }
      } else {
        // Names other than the three fields have their values skipped, so extra keys do not cause
        // errors.
        reader.skipValue();
      }
    }
    reader.endObject();
    return realm.G1(obj);
  }

  /**
   * Only the context set here is visible to e2. objectContext.g must therefore run before the
   * constructor, and objectContext.a runs after it.
   */
  private static CharacterEntryProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
    objectContext.g(realm, row, realm.Q0().i(CharacterEntry.class), false, Collections.<String>emptyList());
    CharacterEntryProxy obj = new CharacterEntryProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Holds the column index of each of the three properties for one schema.
   */
  static final class CharacterEntryColumnInfo extends ColumnInfo {
    long traitIndex;
    long valueIndex;
    long labelIndex;

    CharacterEntryColumnInfo(OsSchemaInfo osSchemaInfo) {
      // Sized for the three columns added below.
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.b("CharacterEntry");
      // Each property uses the same name for the Java field and the column.
      this.traitIndex = addColumnDetails("mTrait", "mTrait", objectSchemaInfo);
      this.valueIndex = addColumnDetails("mValue", "mValue", objectSchemaInfo);
      this.labelIndex = addColumnDetails("mLabel", "mLabel", objectSchemaInfo);
    }

    CharacterEntryColumnInfo(ColumnInfo src, boolean mutable) {
      // Copies the three indices from src into this instance through copy(src, this).
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new CharacterEntryColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments must be CharacterEntryColumnInfo, or the casts throw ClassCastException.
      final CharacterEntryProxy.CharacterEntryColumnInfo src = (CharacterEntryProxy.CharacterEntryColumnInfo) rawSrc;
      final CharacterEntryProxy.CharacterEntryColumnInfo dst = (CharacterEntryProxy.CharacterEntryColumnInfo) rawDst;
      dst.traitIndex = src.traitIndex;
      dst.valueIndex = src.valueIndex;
      dst.labelIndex = src.labelIndex;
    }
  }
}
