/*
 * Binds the Starrer model to a Realm table with eleven columns, so that reading or writing a field
 * on a managed object goes through proxyState by column index rather than to Java fields.
 * StarrerColumnInfo holds the column index of every field; it is resolved once from the schema and
 * shared by the getters, the setters and the static write paths. Objects reach the table by
 * several routes: insert and insertOrUpdate write raw cells by row index, copy and update go
 * through an OsObjectBuilder, and the two JSON readers set fields one key at a time. copyOrUpdate
 * chooses between copy and update by looking up the mId primary key, while createDetachedCopy goes
 * the other way and builds a plain Starrer from a managed one. buildSchemaInfo declares the same
 * eleven fields in the same order the column info reads them.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melnevia.starred.model.Starrer;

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

public class StarrerRealmProxy extends Starrer
    implements RealmObjectProxy, StarrerRealmProxyInterface {

  /**
   * Holds one column index per persisted field, and every cell access in this class goes through
   * these values. A field added to the model therefore needs a field here, a line in the schema
   * constructor, a line in d, a matching count passed to super, and a declaration in
   * buildSchemaInfo.
   */
  static final class StarrerColumnInfo extends ColumnInfo {
    /**
     * Each index is paired with the field named in its b call below. The names must match
     * buildSchemaInfo exactly, or b is given a name the schema never declared.
     */
    long idColumnIndex;
    long nameColumnIndex;
    long iconPathColumnIndex;
    long slugColumnIndex;
    long imagesColumnIndex;
    long profilePhotoBlurColumnIndex;
    long ageColumnIndex;
    long starredColumnIndex;
    long starredBackColumnIndex;
    long hasPublicProfileColumnIndex;
    long greetingColumnIndex;

    StarrerColumnInfo(OsSchemaInfo schemaInfo) {
      // The 11 passed to super matches the eleven indices below and the field count given to the
      // schema builder.
      super(11);
      // The object schema is fetched under "Starrer", the same string that getSimpleClassName and
      // ClassNameHolder return.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Starrer");
      // Every b call passes the field name twice, together with the schema info. Its result
      // becomes the index used for that field everywhere in this class.
      this.idColumnIndex = this.b("mId", "mId", objectSchemaInfo);
      this.nameColumnIndex = this.b("mName", "mName", objectSchemaInfo);
      this.iconPathColumnIndex = this.b("mIconPath", "mIconPath", objectSchemaInfo);
      this.slugColumnIndex = this.b("mSlug", "mSlug", objectSchemaInfo);
      this.imagesColumnIndex = this.b("mImages", "mImages", objectSchemaInfo);
      this.profilePhotoBlurColumnIndex = this.b("mProfilePhotoBlur", "mProfilePhotoBlur", objectSchemaInfo);
      this.ageColumnIndex = this.b("mAge", "mAge", objectSchemaInfo);
      this.starredColumnIndex = this.b("mStarred", "mStarred", objectSchemaInfo);
      this.starredBackColumnIndex = this.b("mStarredBack", "mStarredBack", objectSchemaInfo);
      this.hasPublicProfileColumnIndex = this.b("mHasPublicProfile", "mHasPublicProfile", objectSchemaInfo);
      this.greetingColumnIndex = this.b("mGreeting", "mGreeting", objectSchemaInfo);
    }

    /**
     * Copy constructor used by c. super receives the mutable flag, and d then copies the eleven
     * indices, so the new instance addresses the same columns as src.
     */
    StarrerColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      this.d(src, this);
    }

    /**
     * Returns a fresh copy whose mutability follows the argument; the indices come from this
     * instance through the copy constructor.
     */
    @Override
    protected final ColumnInfo c(boolean mutable) {
      return new StarrerColumnInfo(this, mutable);
    }

    /**
     * Both casts throw ClassCastException if either argument is some other ColumnInfo subclass.
     * Any index left out of this list would stay at 0 in dst, the default for a long field.
     */
    @Override
    protected final void d(ColumnInfo src,
        ColumnInfo dst) {
      final StarrerColumnInfo src2 = (StarrerColumnInfo) src;
      final StarrerColumnInfo dst2 = (StarrerColumnInfo) dst;
      dst2.idColumnIndex = src2.idColumnIndex;
      dst2.nameColumnIndex = src2.nameColumnIndex;
      dst2.iconPathColumnIndex = src2.iconPathColumnIndex;
      dst2.slugColumnIndex = src2.slugColumnIndex;
      dst2.imagesColumnIndex = src2.imagesColumnIndex;
      dst2.profilePhotoBlurColumnIndex = src2.profilePhotoBlurColumnIndex;
      dst2.ageColumnIndex = src2.ageColumnIndex;
      dst2.starredColumnIndex = src2.starredColumnIndex;
      dst2.starredBackColumnIndex = src2.starredBackColumnIndex;
      dst2.hasPublicProfileColumnIndex = src2.hasPublicProfileColumnIndex;
      dst2.greetingColumnIndex = src2.greetingColumnIndex;
    }
  }

  /**
   * Assigned by e2 from the context object, not by the constructor; every accessor reads its
   * column index from here.
   */
  private StarrerColumnInfo columnInfo;

  /**
   * Stays null until e2 runs. e2 treats that null as its signal to initialise, and every accessor
   * dereferences this field.
   */
  private ProxyState<Starrer> proxyState;

  /**
   * Built lazily by getImages and then returned on every later call; nothing in this class resets
   * it.
   */
  private RealmList<String> imagesList;

  StarrerRealmProxy() {
    // proxyState must already be non-null when this runs, or the line throws NullPointerException;
    // e2 is the method in this class that assigns it.
    proxyState.p();
  }

  /**
   * Runs its body at most once per instance: after the first call proxyState is non-null, and
   * later calls return at once.
   */
  @Override
  public void e2() {
    if (proxyState != null) {
      return;
    }
    // Everything this proxy needs comes from the one context object returned by BaseRealm.T.get().
    // newProxyInstance, copyOrUpdate and createOrUpdateFromJson call g(...) on that object before
    // constructing a proxy and a() afterwards.
    final BaseRealm.RealmObjectContext context = BaseRealm.T.get();
    columnInfo = (StarrerColumnInfo)context.c();
    // The four context values are copied into the new ProxyState through r, s, o and q, in that
    // order.
    proxyState = new ProxyState<>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * Every getter calls proxyState.f().y() before reading, then reads the cell at the index held in
   * columnInfo.
   */
  @Override
  public long realmGet$mId() {
    proxyState.f().y();
    return (long) proxyState.g().A(columnInfo.idColumnIndex);
  }

  @Override
  public void realmSet$mId(long value) {
    // Primary key can not be changed after object created.
    if (!proxyState.i()) {
      // When i() holds, the method returns without writing anything, so a value passed in at that
      // point is ignored. The id is written instead by createRowWithPrimaryKey in insert and by I0
      // in copy and update. When i() does not hold, the call always ends in RealmException after
      // f().y().
      proxyState.f().y();
      throw new RealmException("Primary key field 'mId' cannot be changed after object was created.");
    }
  }

  @Override
  public String realmGet$mName() {
    proxyState.f().y();
    return (java.lang.String) proxyState.g().I(columnInfo.nameColumnIndex);
  }

  /**
   * There are two write paths. While i() holds, the value is written on the table from g().c() at
   * row M() with a true last flag, and nothing is written at all unless d() also holds. Otherwise
   * f().y() runs first and the write goes through g() itself. In either path a null goes to the
   * null-writing call (r0 or i), not to the string one.
   */
  @Override
  public void realmSet$mName(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (value == null) {
        proxyState.g().c().r0(columnInfo.nameColumnIndex, proxyState.g().M(), true);
        return;
      }
      proxyState.g().c().t0(columnInfo.nameColumnIndex, proxyState.g().M(), value, true);
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.nameColumnIndex);
      } else {
        proxyState.g().a(columnInfo.nameColumnIndex, value);
      }
    }
  }

  @Override
  public String getIconPath() {
    proxyState.f().y();
    return (java.lang.String) proxyState.g().I(columnInfo.iconPathColumnIndex);
  }

  /**
   * Same two-path scheme as realmSet$mName, applied to the mIconPath column.
   */
  @Override
  public void setIconPath(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (value == null) {
        proxyState.g().c().r0(columnInfo.iconPathColumnIndex, proxyState.g().M(), true);
        return;
      }
      proxyState.g().c().t0(columnInfo.iconPathColumnIndex, proxyState.g().M(), value, true);
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.iconPathColumnIndex);
      } else {
        proxyState.g().a(columnInfo.iconPathColumnIndex, value);
      }
    }
  }

  @Override
  public String realmGet$mSlug() {
    proxyState.f().y();
    return (java.lang.String) proxyState.g().I(columnInfo.slugColumnIndex);
  }

  /**
   * Same two-path scheme as realmSet$mName, applied to the mSlug column.
   */
  @Override
  public void realmSet$mSlug(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (value == null) {
        proxyState.g().c().r0(columnInfo.slugColumnIndex, proxyState.g().M(), true);
        return;
      }
      proxyState.g().c().t0(columnInfo.slugColumnIndex, proxyState.g().M(), value, true);
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.slugColumnIndex);
      } else {
        proxyState.g().a(columnInfo.slugColumnIndex, value);
      }
    }
  }

  @Override
  public RealmList<String> getImages() {
    proxyState.f().y();
    // use the cached value if available
    if (imagesList != null) {
      return imagesList;
    } else {
      // On the first call only, the column is opened with n as a STRING_LIST and wrapped in a
      // RealmList bound to f(). That same RealmList object is returned on every later call.
      OsList osList = proxyState.g().n(columnInfo.imagesColumnIndex, RealmFieldType.STRING_LIST);
      imagesList = new RealmList<String>(String.class, osList, proxyState.f());
      return imagesList;
    }
  }

  /**
   * While i() holds, the write is dropped if d() fails or if "mImages" is among proxyState.e().
   * createOrUpdateFromJson puts that name into excludeFields when its JSON carries the key, and
   * later passes getImages(), the JSON and "mImages" to ProxyUtils.b.
   */
  @Override
  public void setImages(RealmList<String> value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      // skip the field when it is listed as excluded
      if (proxyState.e().contains("mImages")) {
        return;
      }
    }
    proxyState.f().y();
    OsList osList = proxyState.g().n(columnInfo.imagesColumnIndex, RealmFieldType.STRING_LIST);
    // M() is called before the null check, so a null argument still receives M() and nothing else.
    // A non-null list is then walked in its own order.
    osList.M();
    if (value == null) {
      return;
    }
    for (String linkedObject : value) {
      // Null elements go through j() and all others through m(), the same way insert and
      // insertOrUpdate write this column.
      if (linkedObject == null) {
        osList.j();
      } else {
        osList.m((String) linkedObject);
      }
    }
  }

  /**
   * Boolean getters read with z at their column index, after f().y().
   */
  @Override
  public boolean isProfilePhotoBlur() {
    proxyState.f().y();
    return (boolean) proxyState.g().z(columnInfo.profilePhotoBlurColumnIndex);
  }

  /**
   * Boolean and int setters have no null case. In the i() path they call j0 or q0 on the table at
   * row M(); otherwise they call r or f on g() after f().y().
   */
  @Override
  public void setProfilePhotoBlur(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      proxyState.g().c().j0(columnInfo.profilePhotoBlurColumnIndex, proxyState.g().M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().r(columnInfo.profilePhotoBlurColumnIndex, value);
    }
  }

  /**
   * When A yields a long beyond int range, the narrowing cast keeps only its low 32 bits, so a
   * stored 4294967297 reads back as 1.
   */
  @Override
  public int realmGet$mAge() {
    proxyState.f().y();
    return (int) proxyState.g().A(columnInfo.ageColumnIndex);
  }

  /**
   * Pairs with realmGet$mAge; every writer of the age in this class, including both JSON readers
   * and createDetachedCopy, calls this name.
   */
  @Override
  public void realmSet$age(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      proxyState.g().c().q0(columnInfo.ageColumnIndex, proxyState.g().M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().f(columnInfo.ageColumnIndex, value);
    }
  }

  @Override
  public boolean isStarred() {
    proxyState.f().y();
    return (boolean) proxyState.g().z(columnInfo.starredColumnIndex);
  }

  @Override
  public void setStarred(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      proxyState.g().c().j0(columnInfo.starredColumnIndex, proxyState.g().M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().r(columnInfo.starredColumnIndex, value);
    }
  }

  @Override
  public boolean isStarredBack() {
    proxyState.f().y();
    return (boolean) proxyState.g().z(columnInfo.starredBackColumnIndex);
  }

  @Override
  public void setStarredBack(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      proxyState.g().c().j0(columnInfo.starredBackColumnIndex, proxyState.g().M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().r(columnInfo.starredBackColumnIndex, value);
    }
  }

  @Override
  public boolean isHasPublicProfile() {
    proxyState.f().y();
    return (boolean) proxyState.g().z(columnInfo.hasPublicProfileColumnIndex);
  }

  @Override
  public void setHasPublicProfile(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      proxyState.g().c().j0(columnInfo.hasPublicProfileColumnIndex, proxyState.g().M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().r(columnInfo.hasPublicProfileColumnIndex, value);
    }
  }

  @Override
  public String realmGet$mGreeting() {
    proxyState.f().y();
    return (java.lang.String) proxyState.g().I(columnInfo.greetingColumnIndex);
  }

  @Override
  public void realmSet$mGreeting(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (value == null) {
        proxyState.g().c().r0(columnInfo.greetingColumnIndex, proxyState.g().M(), true);
        return;
      }
      proxyState.g().c().t0(columnInfo.greetingColumnIndex, proxyState.g().M(), value, true);
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.greetingColumnIndex);
      } else {
        proxyState.g().a(columnInfo.greetingColumnIndex, value);
      }
    }
  }

  /**
   * Gives other code this proxy's state. insert, insertOrUpdate and copyOrUpdate call O0() on an
   * object to reach its f() and g().
   */
  @Override
  public ProxyState<?> O0() {
    return proxyState;
  }

  /**
   * Two proxies are equal only when both are exactly StarrerRealmProxy and every check below
   * passes: the same P0() path (null matching null), the same X0() result, the same version id
   * from the realm's e, the same table name and the same M() value. Identity short-circuits all of
   * these checks.
   */
  @SuppressWarnings("all")
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    StarrerRealmProxy aStarrer = (StarrerRealmProxy)o;

    final BaseRealm realm = this.proxyState.f();
    final BaseRealm otherRealm = aStarrer.proxyState.f();
    String path = realm.P0();
    String otherPath = otherRealm.P0();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.X0() != otherRealm.X0()) return false;
    // Proxies whose realms report different version ids are unequal, even for the same table name
    // and M() value.
    if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

    String tableName = proxyState.g().c().M();
    String otherTableName = aStarrer.proxyState.g().c().M();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().M() != aStarrer.proxyState.g().M()) return false;

    return true;
  }

  /**
   * Built from three of the values equals also compares (path, table name and M()), so equal
   * proxies always hash alike; X0() and the version id are left out. The last step folds the long:
   * for M() = 5 it adds (int)(5 ^ 0) = 5, and for M() = 4294967296 it adds (int)(4294967297) = 1.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.f().P0();
    String tableName = proxyState.g().c().M();
    long rowIndex = proxyState.g().M();

    int result = 17;
    result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
    result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Returns the same name that the schema and StarrerColumnInfo use for this object schema.
   */
  public static String getSimpleClassName() {
    return "Starrer";
  }

  /**
   * Exposes that same name as a compile-time constant.
   */
  public static final class ClassNameHolder {
    public static final String CLASS_NAME = "Starrer";
  }

  /**
   * Writes object's fields into a row through raw cell calls and returns that row's index. A
   * non-frozen proxy whose f() is non-null and whose P0() path matches this realm's is not written
   * at all; its existing M() is returned instead.
   */
  public static long insert(Realm realm, Starrer object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).O0().f() != null
        && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
      return ((RealmObjectProxy) object).O0().g().M();
    }
    // Table and column info are looked up on every call here, whereas the iterator forms do it
    // once per batch.
    Table table = realm.k3(Starrer.class);
    long tableNativePtr = table.getNativePtr();
    StarrerColumnInfo columnInfo = (StarrerColumnInfo) realm.Q0().i(Starrer.class);
    long pkColumnIndex = columnInfo.idColumnIndex;
    long rowIndex = -1L;
    // primaryKeyValue boxes a primitive long, so it is never null and the lookup below always
    // runs.
    Long primaryKeyValue = object.realmGet$mId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mId());
    }
    // A result of -1 means no row holds that id, and a row is created with the key. Otherwise the
    // key is handed to Table.v0, and the field writes below are reached only if that call returns.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mId());
    } else {
      Table.v0(primaryKeyValue);
    }
    // The object is mapped to its row before any field is written, so cache already holds it if a
    // later write throws.
    cache.put(object, rowIndex);
    // String columns are written only when non-null. A null leaves the cell as it was when the row
    // was found or created, whereas insertOrUpdate writes the null.
    String realmGet$mName = object.realmGet$mName();
    if (realmGet$mName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$mName, false);
    }
    String iconPath = object.getIconPath();
    if (iconPath != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.iconPathColumnIndex, rowIndex, iconPath, false);
    }
    String realmGet$mSlug = object.realmGet$mSlug();
    if (realmGet$mSlug != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.slugColumnIndex, rowIndex, realmGet$mSlug, false);
    }
    // The list is appended to without calling M() first, and only when getImages() is non-null;
    // null items go through j() and the rest through m().
    RealmList<String> imagesList = object.getImages();
    if (imagesList != null) {
      OsList imagesOsList = new OsList(table.R(rowIndex), columnInfo.imagesColumnIndex);
      for (String imagesItem : imagesList) {
        if (imagesItem == null) {
          imagesOsList.j();
        } else {
          imagesOsList.m(imagesItem);
        }
      }
    }
    // Boolean and int columns have no null case and are always written.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.profilePhotoBlurColumnIndex, rowIndex, object.isProfilePhotoBlur(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.ageColumnIndex, rowIndex, object.realmGet$mAge(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.starredColumnIndex, rowIndex, object.isStarred(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.starredBackColumnIndex, rowIndex, object.isStarredBack(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.hasPublicProfileColumnIndex, rowIndex, object.isHasPublicProfile(), false);
    String realmGet$mGreeting = object.realmGet$mGreeting();
    if (realmGet$mGreeting != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.greetingColumnIndex, rowIndex, realmGet$mGreeting, false);
    }
    return rowIndex;
  }

  /**
   * Table, native pointer and column info are fetched once for the whole batch, and an empty
   * iterator writes nothing. Each element is cast to Starrer, so any other model type ends the
   * loop with ClassCastException.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.k3(Starrer.class);
    long tableNativePtr = table.getNativePtr();
    StarrerColumnInfo columnInfo = (StarrerColumnInfo) realm.Q0().i(Starrer.class);
    long pkColumnIndex = columnInfo.idColumnIndex;
    Starrer object = null;
    while (objects.hasNext()) {
      object = (Starrer) objects.next();
      // An object already in cache is skipped, so an instance repeated in the iterator is written
      // only once, at its first occurrence.
      if(cache.containsKey(object)) {
        continue;
      }
      // Same shortcut as the single-object insert, except that the row index goes into cache
      // instead of being returned.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).O0().f() != null
          && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
        cache.put(object, ((RealmObjectProxy) object).O0().g().M());
        continue;
      }
      // From here each object follows the single-object insert step for step.
      long rowIndex = -1L;
      Long primaryKeyValue = object.realmGet$mId();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mId());
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mId());
      } else {
        Table.v0(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      java.lang.String realmGet$mName = object.realmGet$mName();
      if (realmGet$mName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$mName, false);
      }
      java.lang.String realmGet$iconPath = ((Starrer) object).getIconPath();
      if (realmGet$iconPath != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.iconPathColumnIndex, rowIndex, realmGet$iconPath, false);
      }
      java.lang.String realmGet$mSlug = object.realmGet$mSlug();
      if (realmGet$mSlug != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.slugColumnIndex, rowIndex, realmGet$mSlug, false);
      }
      RealmList<java.lang.String> imagesList = ((Starrer) object).getImages();
      if (imagesList != null) {
        OsList imagesOsList = new OsList(table.R(rowIndex), columnInfo.imagesColumnIndex);
        for (String imagesItem : imagesList) {
          if (imagesItem == null) {
            imagesOsList.j();
          } else {
            imagesOsList.m(imagesItem);
          }
        }
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.profilePhotoBlurColumnIndex, rowIndex, ((Starrer) object).isProfilePhotoBlur(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.ageColumnIndex, rowIndex, object.realmGet$mAge(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.starredColumnIndex, rowIndex, ((Starrer) object).isStarred(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.starredBackColumnIndex, rowIndex, ((Starrer) object).isStarredBack(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.hasPublicProfileColumnIndex, rowIndex, ((Starrer) object).isHasPublicProfile(), false);
      java.lang.String realmGet$mGreeting = object.realmGet$mGreeting();
      if (realmGet$mGreeting != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.greetingColumnIndex, rowIndex, realmGet$mGreeting, false);
      }
    }
  }

  /**
   * Like insert, except that an existing row with the same mId is reused without calling Table.v0,
   * and every column is written, nulls included. Example: given a row with mId 7 and mName "A", an
   * object with id 7 and a null name keeps that row index and writes null into mName.
   */
  public static long insertOrUpdate(Realm realm, Starrer object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).O0().f() != null
        && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
      return ((RealmObjectProxy) object).O0().g().M();
    }
    Table table = realm.k3(Starrer.class);
    long tableNativePtr = table.getNativePtr();
    StarrerColumnInfo columnInfo = (StarrerColumnInfo) realm.Q0().i(Starrer.class);
    long pkColumnIndex = columnInfo.idColumnIndex;
    long rowIndex = -1L;
    Object primaryKeyValue = object.realmGet$mId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mId());
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mId());
    }
    cache.put(object, rowIndex);
    String realmGet$mName = object.realmGet$mName();
    if (realmGet$mName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$mName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, false);
    }
    String iconPath = object.getIconPath();
    if (iconPath != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.iconPathColumnIndex, rowIndex, iconPath, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.iconPathColumnIndex, rowIndex, false);
    }
    String realmGet$mSlug = object.realmGet$mSlug();
    if (realmGet$mSlug != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.slugColumnIndex, rowIndex, realmGet$mSlug, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.slugColumnIndex, rowIndex, false);
    }
    // The row's list always receives M() before any items are appended, even when getImages() is
    // null; in that case M() is the only call it receives.
    OsList imagesOsList = new OsList(table.R(rowIndex), columnInfo.imagesColumnIndex);
    imagesOsList.M();
    RealmList<String> imagesList = object.getImages();
    if (imagesList != null) {
      for (String imagesItem : imagesList) {
        if (imagesItem == null) {
          imagesOsList.j();
        } else {
          imagesOsList.m(imagesItem);
        }
      }
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.profilePhotoBlurColumnIndex, rowIndex, object.isProfilePhotoBlur(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.ageColumnIndex, rowIndex, object.realmGet$mAge(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.starredColumnIndex, rowIndex, object.isStarred(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.starredBackColumnIndex, rowIndex, object.isStarredBack(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.hasPublicProfileColumnIndex, rowIndex, object.isHasPublicProfile(), false);
    String realmGet$mGreeting = object.realmGet$mGreeting();
    if (realmGet$mGreeting != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.greetingColumnIndex, rowIndex, realmGet$mGreeting, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.greetingColumnIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate. It uses the same per-element cache skip and same-realm shortcut
   * as the batch insert, then the single-object insertOrUpdate steps.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.k3(Starrer.class);
    long tableNativePtr = table.getNativePtr();
    StarrerColumnInfo columnInfo = (StarrerColumnInfo) realm.Q0().i(Starrer.class);
    long pkColumnIndex = columnInfo.idColumnIndex;
    Starrer object = null;
    while (objects.hasNext()) {
      object = (Starrer) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).O0().f() != null
          && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
        cache.put(object, ((RealmObjectProxy) object).O0().g().M());
        continue;
      }
      long rowIndex = -1L;
      Object primaryKeyValue = object.realmGet$mId();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mId());
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mId());
      }
      cache.put(object, rowIndex);
      String realmGet$mName = object.realmGet$mName();
      if (realmGet$mName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$mName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, false);
      }
      String iconPath = object.getIconPath();
      if (iconPath != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.iconPathColumnIndex, rowIndex, iconPath, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.iconPathColumnIndex, rowIndex, false);
      }
      String realmGet$mSlug = object.realmGet$mSlug();
      if (realmGet$mSlug != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.slugColumnIndex, rowIndex, realmGet$mSlug, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.slugColumnIndex, rowIndex, false);
      }
      OsList imagesOsList = new OsList(table.R(rowIndex), columnInfo.imagesColumnIndex);
      imagesOsList.M();
      RealmList<String> imagesList = object.getImages();
      if (imagesList != null) {
        for (String imagesItem : imagesList) {
          if (imagesItem == null) {
            imagesOsList.j();
          } else {
            imagesOsList.m(imagesItem);
          }
        }
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.profilePhotoBlurColumnIndex, rowIndex, object.isProfilePhotoBlur(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.ageColumnIndex, rowIndex, object.realmGet$mAge(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.starredColumnIndex, rowIndex, object.isStarred(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.starredBackColumnIndex, rowIndex, object.isStarredBack(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.hasPublicProfileColumnIndex, rowIndex, object.isHasPublicProfile(), false);
      String realmGet$mGreeting = object.realmGet$mGreeting();
      if (realmGet$mGreeting != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.greetingColumnIndex, rowIndex, realmGet$mGreeting, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.greetingColumnIndex, rowIndex, false);
      }
    }
  }

  /**
   * Creates or finds a managed Starrer for json and sets each field present in it. With update
   * true, an existing row whose mId matches is reused; otherwise a new object is made with
   * realm.v2.
   */
  public static Starrer createOrUpdateFromJson(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    List<String> excludeFields = new ArrayList<String>(1);
    Starrer obj = null;
    if (update) {
      Table table = realm.k3(Starrer.class);
      StarrerColumnInfo columnInfo = (StarrerColumnInfo) realm.Q0().i(Starrer.class);
      long pkColumnIndex = columnInfo.idColumnIndex;
      long rowIndex = -1L;
      // A null mId skips the lookup, so rowIndex stays -1 and the creation branch below is taken.
      // getLong throws JSONException if the value cannot be read as a long.
      if (!json.isNull("mId")) {
        rowIndex = table.r(pkColumnIndex, json.getLong("mId"));
      }
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        try {
          // The proxy is built between g(...) and a(); a() sits in finally, so it runs even when
          // construction throws.
          objectContext.g(realm, table.R(rowIndex), realm.Q0().i(Starrer.class), false, Collections.<String> emptyList());
          obj = new StarrerRealmProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      // When the JSON has mImages, the name goes into excludeFields before v2 is called, and
      // setImages returns early for names in proxyState.e() while i() holds.
      if (json.has("mImages")) {
        excludeFields.add("mImages");
      }
      // mId must be present as a key even when its value is null; a null value is passed to v2 as
      // a null key.
      if (!json.has("mId")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
      }
      if (json.isNull("mId")) {
        obj = (StarrerRealmProxy) realm.v2(Starrer.class, null, true, excludeFields);
      } else {
        obj = (StarrerRealmProxy) realm.v2(Starrer.class, json.getLong("mId"), true, excludeFields);
      }
    }
    // Each key is checked with has() first, so an absent key leaves its field untouched, and a
    // JSON null sets a string field to null.
    if (json.has("mName")) {
      if (json.isNull("mName")) {
        obj.realmSet$mName(null);
      } else {
        obj.realmSet$mName((String) json.getString("mName"));
      }
    }
    if (json.has("mIconPath")) {
      if (json.isNull("mIconPath")) {
        obj.setIconPath(null);
      } else {
        obj.setIconPath((String) json.getString("mIconPath"));
      }
    }
    if (json.has("mSlug")) {
      if (json.isNull("mSlug")) {
        obj.realmSet$mSlug(null);
      } else {
        obj.realmSet$mSlug((String) json.getString("mSlug"));
      }
    }
    // ProxyUtils.b receives the managed list, the JSON and the key, and it runs whether or not the
    // key is present.
    ProxyUtils.b(obj.getImages(), json, "mImages");
    // A null for any boolean or int field throws IllegalArgumentException, after the fields
    // earlier in this order have already been set. Example: {"mId":7,"mName":"x","mAge":null} sets
    // mName to "x" and then throws at mAge.
    if (json.has("mProfilePhotoBlur")) {
      if (json.isNull("mProfilePhotoBlur")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mProfilePhotoBlur' to null.");
      } else {
        obj.setProfilePhotoBlur((boolean) json.getBoolean("mProfilePhotoBlur"));
      }
    }
    if (json.has("mAge")) {
      if (json.isNull("mAge")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mAge' to null.");
      } else {
        obj.realmSet$age((int) json.getInt("mAge"));
      }
    }
    if (json.has("mStarred")) {
      if (json.isNull("mStarred")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mStarred' to null.");
      } else {
        obj.setStarred((boolean) json.getBoolean("mStarred"));
      }
    }
    if (json.has("mStarredBack")) {
      if (json.isNull("mStarredBack")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mStarredBack' to null.");
      } else {
        obj.setStarredBack((boolean) json.getBoolean("mStarredBack"));
      }
    }
    if (json.has("mHasPublicProfile")) {
      if (json.isNull("mHasPublicProfile")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mHasPublicProfile' to null.");
      } else {
        obj.setHasPublicProfile((boolean) json.getBoolean("mHasPublicProfile"));
      }
    }
    if (json.has("mGreeting")) {
      if (json.isNull("mGreeting")) {
        obj.realmSet$mGreeting(null);
      } else {
        obj.realmSet$mGreeting((String) json.getString("mGreeting"));
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object into an unmanaged Starrer and hands it to realm.G1 only after the whole
   * object has been consumed and mId has been seen. Keys may come in any order. The value of an
   * unknown key is skipped, and a repeated key is set again, so its last value wins.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static Starrer createFromJsonStream(Realm realm, JsonReader reader) throws IOException {
    // obj is a plain Starrer, not a proxy, so the setters below are Starrer's own and touch no
    // table.
    Starrer obj = new Starrer();
    boolean jsonHasPrimaryKey = false;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("mId")) {
        // When a null is not allowed, the value is consumed with skipValue before the exception is
        // thrown, which leaves the reader past it.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null.");
        } else {
          obj.realmSet$mId((long) reader.nextLong());
          jsonHasPrimaryKey = true;
        }
      } else if (name.equals("mName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mName(null);
        } else {
          obj.realmSet$mName((String) reader.nextString());
        }
      } else if (name.equals("mIconPath")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setIconPath(null);
        } else {
          obj.setIconPath((String) reader.nextString());
        }
      } else if (name.equals("mSlug")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mSlug(null);
        } else {
          obj.realmSet$mSlug((String) reader.nextString());
        }
      } else if (name.equals("mImages")) {
        // Whatever the mImages value holds is read by ProxyUtils.a, and the result replaces the
        // object's list.
        obj.setImages((RealmList<java.lang.String>) ProxyUtils.a(String.class, reader));
      } else if (name.equals("mProfilePhotoBlur")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mProfilePhotoBlur' to null.");
        } else {
          obj.setProfilePhotoBlur((boolean) reader.nextBoolean());
        }
      } else if (name.equals("mAge")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mAge' to null.");
        } else {
          obj.realmSet$age((int) reader.nextInt());
        }
      } else if (name.equals("mStarred")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mStarred' to null.");
        } else {
          obj.setStarred((boolean) reader.nextBoolean());
        }
      } else if (name.equals("mStarredBack")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mStarredBack' to null.");
        } else {
          obj.setStarredBack((boolean) reader.nextBoolean());
        }
      } else if (name.equals("mHasPublicProfile")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mHasPublicProfile' to null.");
        } else {
          obj.setHasPublicProfile((boolean) reader.nextBoolean());
        }
      } else if (name.equals("mGreeting")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mGreeting(null);
        } else {
          obj.realmSet$mGreeting((String) reader.nextString());
        }
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked only after endObject, so {"mName":"x"} is read to its end before it fails for
    // lacking mId.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
    }
    return realm.G1(obj);
  }

  /**
   * The proxy is constructed between g(...) and a() on the same context object that e2 reads
   * through BaseRealm.T.get(). Here g receives this realm, the given row and the Starrer column
   * info.
   */
  static StarrerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
    objectContext.g(realm, row, realm.Q0().i(Starrer.class), false, Collections.<String> emptyList());
    StarrerRealmProxy proxyObject = new StarrerRealmProxy();
    objectContext.a();
    return proxyObject;
  }

  public static StarrerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new StarrerColumnInfo(schemaInfo);
  }

  /**
   * Returns a managed Starrer for object. A non-frozen proxy with a non-null f() is checked first:
   * if its realm's b differs from this realm's, the method throws IllegalArgumentException, and if
   * the P0() paths match, the object is returned unchanged. After that, cache is consulted, so one
   * source object maps to one result.
   */
  public static Starrer copyOrUpdate(Realm realm, StarrerColumnInfo columnInfo, Starrer object,
      boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy proxyObject = (RealmObjectProxy) object;
      if (proxyObject.O0().f() != null) {
        final BaseRealm otherRealm = proxyObject.O0().f();
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.P0().equals(realm.P0())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (Starrer) cachedRealmObject;
    }
    StarrerRealmProxy realmObject = null;
    boolean canUpdate = update;
    // With update true, a row whose mId matches turns the call into update on a proxy for that
    // row, and that proxy is cached first. A miss (-1) clears canUpdate and falls through to copy,
    // which still receives the original update flag.
    if (canUpdate) {
      Table table = realm.k3(Starrer.class);
      long pkColumnIndex = columnInfo.idColumnIndex;
      // realmGet$mId() runs on the source object here, which may be a plain Starrer or a proxy
      // from another realm.
      long rowIndex = table.r(pkColumnIndex, object.realmGet$mId());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          objectContext.g(realm, table.R(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new StarrerRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row holding every field through one OsObjectBuilder and caches the resulting
   * proxy under newObject. A cached result for newObject is returned first, so within one cache
   * the same source object is never built twice.
   */
  public static Starrer copy(Realm realm, StarrerColumnInfo columnInfo, Starrer newObject,
      boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Starrer) cachedRealmObject;
    }

    Table table = realm.k3(Starrer.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.I0(columnInfo.idColumnIndex, newObject.realmGet$mId());
    // Each column is addressed by its index from columnInfo: mId goes through I0, strings through
    // a1, the images list through c1, booleans through t and the age through G0.
    builder.a1(columnInfo.nameColumnIndex, newObject.realmGet$mName());
    builder.a1(columnInfo.iconPathColumnIndex, ((Starrer) newObject).getIconPath());
    builder.a1(columnInfo.slugColumnIndex, newObject.realmGet$mSlug());
    builder.c1(columnInfo.imagesColumnIndex, newObject.getImages());
    builder.t(columnInfo.profilePhotoBlurColumnIndex, ((Starrer) newObject).isProfilePhotoBlur());
    builder.G0(columnInfo.ageColumnIndex, newObject.realmGet$mAge());
    builder.t(columnInfo.starredColumnIndex, ((Starrer) newObject).isStarred());
    builder.t(columnInfo.starredBackColumnIndex, ((Starrer) newObject).isStarredBack());
    builder.t(columnInfo.hasPublicProfileColumnIndex, ((Starrer) newObject).isHasPublicProfile());
    builder.a1(columnInfo.greetingColumnIndex, newObject.realmGet$mGreeting());

    // Create the underlying object and cache it
    StarrerRealmProxy realmObjectCopy = newProxyInstance(realm, builder.e1());
    // The proxy is cached only after e1() has produced its row.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Makes an unmanaged Starrer holding realmObject's values, or returns null past maxDepth or for
   * a null object. cache records each copy with the depth it was filled at. A copy met at the same
   * or a deeper level is returned as is, while meeting it at a shallower level refills it and
   * records the new depth. Example: a copy cached at depth 2 and met at depth 3 is returned
   * unchanged; met at depth 1, it is refilled and its depth becomes 1.
   */
  public static Starrer createDetachedCopy(Starrer realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Starrer unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Starrer();
      // The new copy is cached before its fields are filled.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached copy unless it was made at a deeper level
      if (currentDepth >= cachedObject.a) {
        return (Starrer) cachedObject.b;
      }
      unmanagedObject = (Starrer) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    unmanagedObject.realmSet$mId(realmObject.realmGet$mId());
    unmanagedObject.realmSet$mName(realmObject.realmGet$mName());
    unmanagedObject.setIconPath(realmObject.getIconPath());
    unmanagedObject.realmSet$mSlug(realmObject.realmGet$mSlug());
    // The copy gets a new RealmList of its own, filled by addAll with the source's strings, so it
    // shares no list object with realmObject.
    unmanagedObject.setImages(new RealmList<String>());
    unmanagedObject.getImages().addAll(realmObject.getImages());
    unmanagedObject.setProfilePhotoBlur(realmObject.isProfilePhotoBlur());
    unmanagedObject.realmSet$age(realmObject.realmGet$mAge());
    unmanagedObject.setStarred(realmObject.isStarred());
    unmanagedObject.setStarredBack(realmObject.isStarredBack());
    unmanagedObject.setHasPublicProfile(realmObject.isHasPublicProfile());
    unmanagedObject.realmSet$mGreeting(realmObject.realmGet$mGreeting());
    return unmanagedObject;
  }

  /**
   * Writes every field of newObject into realmObject's row through an OsObjectBuilder finished
   * with h1(), and returns realmObject itself rather than a new proxy. The columns and builder
   * calls are the same as in copy; only the last step differs, h1() in place of e1().
   */
  static Starrer update(Realm realm, StarrerColumnInfo columnInfo, Starrer realmObject,
      Starrer newObject, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    Table table = realm.k3(Starrer.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields

    builder.I0(columnInfo.idColumnIndex, newObject.realmGet$mId());
    builder.a1(columnInfo.nameColumnIndex, newObject.realmGet$mName());
    builder.a1(columnInfo.iconPathColumnIndex, ((Starrer) newObject).getIconPath());
    builder.a1(columnInfo.slugColumnIndex, newObject.realmGet$mSlug());
    builder.c1(columnInfo.imagesColumnIndex, newObject.getImages());
    builder.t(columnInfo.profilePhotoBlurColumnIndex, ((Starrer) newObject).isProfilePhotoBlur());
    builder.G0(columnInfo.ageColumnIndex, newObject.realmGet$mAge());
    builder.t(columnInfo.starredColumnIndex, ((Starrer) newObject).isStarred());
    builder.t(columnInfo.starredBackColumnIndex, ((Starrer) newObject).isStarredBack());
    builder.t(columnInfo.hasPublicProfileColumnIndex, ((Starrer) newObject).isHasPublicProfile());
    builder.a1(columnInfo.greetingColumnIndex, newObject.realmGet$mGreeting());

    builder.h1();
    return realmObject;
  }

  /**
   * An object for which RealmObject.isValid is false prints only "Invalid object". Otherwise each
   * field prints as {name:value}, separated by commas, with null strings as "null" and the images
   * list as its size only, e.g. Starrer =
   * proxy[{mId:7},{mName:null},...,{mImages:RealmList<String>[3]},...].
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Starrer = proxy[");
    stringBuilder.append("{mId:");
    stringBuilder.append(realmGet$mId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mName:");
    stringBuilder.append(realmGet$mName() != null ? realmGet$mName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mIconPath:");
    stringBuilder.append(getIconPath() != null ? getIconPath() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mSlug:");
    stringBuilder.append(realmGet$mSlug() != null ? realmGet$mSlug() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mImages:");
    stringBuilder.append("RealmList<String>[").append(getImages().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mProfilePhotoBlur:");
    stringBuilder.append(isProfilePhotoBlur());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mAge:");
    stringBuilder.append(realmGet$mAge());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mStarred:");
    stringBuilder.append(isStarred());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mStarredBack:");
    stringBuilder.append(isStarredBack());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mHasPublicProfile:");
    stringBuilder.append(isHasPublicProfile());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mGreeting:");
    stringBuilder.append(realmGet$mGreeting() != null ? realmGet$mGreeting() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Declares the eleven fields in the same order StarrerColumnInfo reads them, under the name
   * "Starrer" with 11 as the field count. Only mId gets true in all three flag positions; mAge and
   * the four booleans get true only in the last one. Together with mId, these are exactly the
   * fields whose JSON null the readers reject. The four string fields get false in all positions,
   * and mImages goes through d as a STRING_LIST.
   */
  private static OsObjectSchemaInfo buildSchemaInfo() {
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
        "Starrer", false, 11, 0);

    builder.c("mId", RealmFieldType.INTEGER, true, true, true);

    builder.c("mName", RealmFieldType.STRING, false, false, false);

    builder.c("mIconPath", RealmFieldType.STRING, false, false, false);

    builder.c("mSlug", RealmFieldType.STRING, false, false, false);

    builder.d("mImages", RealmFieldType.STRING_LIST, false);

    builder.c("mProfilePhotoBlur", RealmFieldType.BOOLEAN, false, false, true);

    builder.c("mAge", RealmFieldType.INTEGER, false, false, true);

    builder.c("mStarred", RealmFieldType.BOOLEAN, false, false, true);

    builder.c("mStarredBack", RealmFieldType.BOOLEAN, false, false, true);

    builder.c("mHasPublicProfile", RealmFieldType.BOOLEAN, false, false, true);

    builder.c("mGreeting", RealmFieldType.STRING, false, false, false);

    return builder.e();
  }

  /**
   * Returns the schema built once when the class is initialised.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return schemaInfo;
  }

  /**
   * Built during class initialisation. buildSchemaInfo reads no other static field, so its place
   * at the end of the class does not matter.
   */
  private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();
}
