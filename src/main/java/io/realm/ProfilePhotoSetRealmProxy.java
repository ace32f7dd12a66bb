/*
 * Maps a ProfilePhotoSet onto the AdditionalPhotosResponse table and back: a proxy reads and
 * writes its row through column keys held in ProfilePhotoSetColumnInfo and a ProxyState filled
 * from the thread's object context in e2. i3 either returns a live proxy as is, updates the row
 * with the same mId through y3, or inserts through g3. t3/u3 and v3/w3 write rows straight from
 * mId lookups without building proxies. m3 goes the other way and builds a detached copy, while q3
 * and p3 build objects from streamed or parsed JSON. Every path that wraps a row in a new proxy
 * fills the thread's context first and calls a() afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melnevia.profile.ProfilePhotoSet;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy for ProfilePhotoSet backed by the "AdditionalPhotosResponse" table. That table has two
 * fields: mId, the integer primary key, and mAdditionalPhotos, a list of strings.
 */
public class ProfilePhotoSetRealmProxy extends ProfilePhotoSet
    implements io.realm.internal.o, ProfilePhotoSetRealmProxyInterface {

    /**
     * Built once when the class loads and shared by every call to r3.
     */
    private static final OsObjectSchemaInfo f = o3();

    /**
     * Column keys of the "AdditionalPhotosResponse" table.
     */
    static final class ProfilePhotoSetColumnInfo extends io.realm.internal.c_2 {
        /**
         * Column key of mId, looked up from the schema by the first constructor and copied by d.
         */
        long e;
        /**
         * Column key of the mAdditionalPhotos string list, filled the same way as e.
         */
        long f;

        ProfilePhotoSetColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 matches the two keys, e and f, that this class looks up.
            super(2);
            // The name must be the one o3 gives its builder, since both describe the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AdditionalPhotosResponse");
            this.e = b("mId", "mId", objectSchemaInfo);
            this.f = b("mAdditionalPhotos", "mAdditionalPhotos", objectSchemaInfo);
        }

        /**
         * The copy constructor takes both keys from src through d, so a copy starts with the same
         * columns.
         */
        ProfilePhotoSetColumnInfo(io.realm.internal.c_2 src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        @Override
        protected final io.realm.internal.c_2 c(boolean mutable) {
            // Returns a fresh copy through the copy constructor and keeps the given mutable flag.
            // The copy's keys come from this object by way of d.
            return new ProfilePhotoSetColumnInfo(this, mutable);
        }

        @Override
        protected final void d(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
            // Both casts assume the arguments are ProfilePhotoSetColumnInfo; passing any other c_2
            // subclass throws ClassCastException.
            final ProfilePhotoSetColumnInfo src = (ProfilePhotoSetColumnInfo) rawSrc;
            final ProfilePhotoSetColumnInfo dst = (ProfilePhotoSetColumnInfo) rawDst;
            // Only the two key fields are copied, so a new column needs its line here as well as
            // in the constructor.
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    /**
     * Internal class name of the model.
     */
    public static final class ClassNameHelper {
        public static final String a = "AdditionalPhotosResponse";
    }

    /**
     * Column keys for this proxy's row, taken from the thread's context in e2.
     */
    private ProfilePhotoSetColumnInfo c;
    /**
     * Stays null until e2 runs, and that null is what e2 tests to decide whether setup is still
     * needed.
     */
    private ProxyState<ProfilePhotoSet> d;
    /**
     * Cached list wrapper; it is null until the first call to realmGet$mAdditionalPhotos.
     */
    private RealmList<String> e;

    ProfilePhotoSetRealmProxy() {
        d.p();
    }

    /**
     * Runs its setup only once, because a non-null d returns early. It reads the per-thread
     * context, so the context must already be set for this row when the proxy is built.
     */
    @Override
    public void e2() {
        if (d != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.T.get();
        // The cast holds only when the context was filled with this class's column info, as x3, i3
        // and p3 do before they build a proxy.
        c = (ProfilePhotoSetColumnInfo) context.c();
        d = new ProxyState<ProfilePhotoSet>(this);
        d.r(context.e());
        d.s(context.f());
        d.o(context.b());
        d.q(context.d());
    }

    @Override
    public ProxyState<?> O0() {
        // Lets static helpers such as i3 and t3 read this proxy's state, from which they take its
        // BaseRealm and its row key.
        return d;
    }

    public long realmGet$mId() {
        // y() is called on the realm before every read and write this proxy makes.
        d.f().y();
        return d.g().A(c.e);
    }

    public void realmSet$mId(long value) {
        // When d.i() is true, the setter returns without writing anything.
        if (d.i()) {
            // Primary Key
            return;
        }

        d.f().y();
        // Any call that reaches here throws, so once a row exists its mId cannot be changed
        // through the proxy.
        throw new RealmException("Primary key field 'mId' cannot be changed after object was created.");
    }

    /**
     * The list wrapper is created on the first call and cached in e. Later calls return the same
     * instance.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$mAdditionalPhotos() {
        d.f().y();
        if (e != null) {
            return e;
        } else {
            OsList osList = d.g().n(c.f, RealmFieldType.STRING_LIST);
            // The wrapper is tied to the realm from d.f(), the same realm used for y() above.
            e = new RealmList<String>(String.class, osList, d.f());
            return e;
        }
    }

    @Override
    public void realmSet$mAdditionalPhotos(RealmList<String> value) {
        if (d.i()) {
            // With d.i() true, the write goes ahead only when d.d() is true and mAdditionalPhotos
            // is not named in d.e(). In every other i() case the call returns with nothing
            // changed.
            if (!d.d() || d.e().contains("mAdditionalPhotos")) {
                return;
            }
        }
        d.f().y();
        // A null value returns after M() and before any element is written. Null elements take a
        // separate call from non-null ones.
        OsList osList = d.g().n(c.f, RealmFieldType.STRING_LIST);
        osList.M();
        if (value == null) {
            return;
        }
        for (String linkedObject : (RealmList<String>) value) {
            if (linkedObject == null) {
                osList.j();
            } else {
                osList.m((String) linkedObject);
            }
        }
    }

    private static OsObjectSchemaInfo o3() {
        // The count of 2 passed to the builder must match the fields added below.
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("AdditionalPhotosResponse", false, 2, 0);
        // mId is the INTEGER column that i3, t3, v3 and p3 search when they match an incoming
        // object to a row.
        builder.c("mId", RealmFieldType.INTEGER, true, true, true);
        builder.d("mAdditionalPhotos", RealmFieldType.STRING_LIST, false);
        return builder.e();
    }

    public static OsObjectSchemaInfo r3() {
        return f;
    }

    public static ProfilePhotoSetColumnInfo j3(OsSchemaInfo schemaInfo) {
        // Builds new column info on each call from the schema given; it does not reuse the static
        // schema f.
        return new ProfilePhotoSetColumnInfo(schemaInfo);
    }

    /**
     * Must match the table name used in ProfilePhotoSetColumnInfo, ClassNameHelper and o3.
     */
    public static String s3() {
        return "AdditionalPhotosResponse";
    }

    @SuppressWarnings("ArrayLengthInToString")
    public  String toString() {
        if (!RealmObject.isValid(this)) {
            // Returns before any getter runs, so no column of an invalid row is read.
            return "Invalid object";
        }
        // The list is shown only by its size; three photos give "RealmList<String>[3]".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AdditionalPhotosResponse = proxy[");
        stringBuilder.append("{mId:");
        // With mId 7 and three photos the result is AdditionalPhotosResponse =
        // proxy[{mId:7},{mAdditionalPhotos:RealmList<String>[3]}].
        stringBuilder.append(realmGet$mId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mAdditionalPhotos:");
        stringBuilder.append("RealmList<String>[");
        stringBuilder.append(realmGet$mAdditionalPhotos().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Mixes realm path, table name and row key, the values equals compares. The row key's high and
     * low halves are folded together: 2^32+5 gives (2^32+5)^1 = 2^32+4, which becomes 4 as an int.
     */
    @Override
    public int hashCode() {
        String realmName = d.f().P0();
        String tableName = d.g().c().M();
        long rowIndex = d.g().M();

        int result = 17;
        // A null path or table name adds 0, in step with equals, which counts two nulls as a
        // match.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share the realm path, X0, version, table and row key. The
     * same row seen at different versions compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProfilePhotoSetRealmProxy aMyRealmObject = (ProfilePhotoSetRealmProxy)o;

        BaseRealm realm = this.d.f();
        BaseRealm otherRealm = aMyRealmObject.d.f();
        String path1 = realm.P0();
        String path2 = otherRealm.P0();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.X0() != otherRealm.X0()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = d.g().c().M();
        String otherTableName = aMyRealmObject.d.g().c().M();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Row keys are compared last; reaching this point means the realm and table checks have
        // already agreed.
        if (d.g().M() != aMyRealmObject.d.g().M()) return false;

        return true;
    }
    static ProfilePhotoSetRealmProxy x3(BaseRealm realm, io.realm.internal.q row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.T.get();
        // The context is filled before new ProfilePhotoSetRealmProxy() so that e2 can read it, and context.a() runs only
        // after the constructor returns.
        context.g(realm, row, realm.Q0().i(ProfilePhotoSet.class), false, Collections.<String>emptyList());
        ProfilePhotoSetRealmProxy obj = new ProfilePhotoSetRealmProxy();
        context.a();

        return obj;
    }

    public static ProfilePhotoSet g3(Realm realm, ProfilePhotoSetColumnInfo columnInfo, ProfilePhotoSet newObject, boolean update, Map<RealmModel, io.realm.internal.o> cache, Set<ImportFlag> flags) {
        // Checking the cache first means one source object yields exactly one copy per call.
        io.realm.internal.o cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProfilePhotoSet) cachedRealmObject;
        }

        Table table = realm.k3(ProfilePhotoSet.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // mId is written first, then the list, both read from newObject through its getters.
        builder.I0(columnInfo.e, newObject.realmGet$mId());
        builder.c1(columnInfo.f, newObject.realmGet$mAdditionalPhotos());

        // The copy is cached after the row is built, so later lookups of newObject return this
        // proxy.
        ProfilePhotoSetRealmProxy realmObjectCopy = x3(realm, builder.e1());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    public static ProfilePhotoSet i3(Realm realm, ProfilePhotoSetColumnInfo columnInfo, ProfilePhotoSet object, boolean update, Map<RealmModel, io.realm.internal.o> cache, Set<ImportFlag> flags) {
        // A live proxy of a realm with the same path is returned as is. A proxy from another
        // thread is rejected. Frozen objects skip both checks and are always copied.
        if (object instanceof io.realm.internal.o && !RealmObject.isFrozen(object)) {
            io.realm.internal.o proxy = (io.realm.internal.o) object;
            if (proxy.O0().f() != null) {
                BaseRealm otherRealm = proxy.O0().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.P0().equals(realm.P0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        // An entry here means object was already handled earlier in the same copy, so that earlier
        // result is returned instead of building a second row.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (ProfilePhotoSet) realmObject;
        }

        ProfilePhotoSet realmObject2 = null;
        // canUpdate starts as update. A failed mId lookup clears it, which sends the call to g3.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.k3(ProfilePhotoSet.class);
            long pkColumnIndex = columnInfo.e;
            // -1 means no row has this mId, so the call falls back to inserting through g3.
            long rowIndex = table.r(pkColumnIndex, object.realmGet$mId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.R(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    // Building the proxy between g(...) and a() lets its setup read the row that
                    // was just found.
                    realmObject2 = new ProfilePhotoSetRealmProxy();
                    // Caching the proxy before y3 runs means a repeated lookup of object during
                    // the update yields this proxy.
                    cache.put(object, (io.realm.internal.o) realmObject2);
                } finally {
                    // Because it sits in finally, a() runs even if building the proxy throws.
                    objectContext.a();
                }
            }
        }

        // Trace: with update true and mId 7 found, the new proxy goes to y3, which writes object's
        // fields and returns that proxy. With update false, or with mId 7 not found, g3 builds a
        // new row and proxy.
        return (canUpdate) ? y3(realm, columnInfo, realmObject2, object, cache, flags) : g3(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes every field of newObject onto the existing row and returns the proxy passed in, not a
     * new one.
     */
    static ProfilePhotoSet y3(Realm realm, ProfilePhotoSetColumnInfo columnInfo, ProfilePhotoSet realmObject, ProfilePhotoSet newObject, Map<RealmModel, io.realm.internal.o> cache, Set<ImportFlag> flags) {
        Table table = realm.k3(ProfilePhotoSet.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Sets the same two fields as g3, but the builder is finished with h1 instead of e1, and
        // no proxy is built from its result.
        builder.I0(columnInfo.e, newObject.realmGet$mId());
        builder.c1(columnInfo.f, newObject.realmGet$mAdditionalPhotos());
        builder.h1();
        return realmObject;
    }
    /**
     * A proxy already managed by a realm with the same path returns its own row key and writes
     * nothing.
     */
    public static long t3(Realm realm, ProfilePhotoSet object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.o && !RealmObject.isFrozen(object)) {
            io.realm.internal.o proxy = (io.realm.internal.o) object;
            if (proxy.O0().f() != null && proxy.O0().f().P0().equals(realm.P0())) {
                return proxy.O0().g().M();
            }
        }
        Table table = realm.k3(ProfilePhotoSet.class);
        long tableNativePtr = table.getNativePtr();
        // Column info comes from the realm's schema, so t3 needs no proxy and works on unmanaged
        // objects.
        ProfilePhotoSetColumnInfo columnInfo = (ProfilePhotoSetColumnInfo) realm.Q0().i(ProfilePhotoSet.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = -1L;
        // The id is boxed from a primitive long, so primaryKeyValue is never null and the lookup
        // below always runs.
        Long primaryKeyValue = object.realmGet$mId();
        if (primaryKeyValue != null) {
            // -1 means no row has this mId. For example, an object with mId 42 and no such row
            // gets a new row keyed 42 on the next line.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mId());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mId());
        } else {
            // Only a row found by mId reaches this call; a missing row is created above instead.
            Table.v0(primaryKeyValue);
        }
        // The row is cached before the list is written. A null list leaves the row's list
        // untouched; items are only appended.
        cache.put(object, rowIndex);
        // The OsList is opened on the row's column f only when the object has a list.
        RealmList<String> additionalPhotosList = object.realmGet$mAdditionalPhotos();
        if (additionalPhotosList != null) {
            OsList additionalPhotosOsList = new OsList(table.R(rowIndex), columnInfo.f);
            for (String additionalPhotosItem : additionalPhotosList) {
                if (additionalPhotosItem == null) {
                    additionalPhotosOsList.j();
                } else {
                    additionalPhotosOsList.m(additionalPhotosItem);
                }
            }
        }
        return rowIndex;
    }

    public static void u3(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Batch form of t3: the table, native pointer and column info are fetched once, then each
        // object goes through the same lookup, create and list steps.
        Table table = realm.k3(ProfilePhotoSet.class);
        long tableNativePtr = table.getNativePtr();
        ProfilePhotoSetColumnInfo columnInfo = (ProfilePhotoSetColumnInfo) realm.Q0().i(ProfilePhotoSet.class);
        long pkColumnIndex = columnInfo.e;
        ProfilePhotoSet object = null;
        while (objects.hasNext()) {
            object = (ProfilePhotoSet) objects.next();
            // Objects already in the cache are skipped, so an object that repeats in the iterator
            // is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.o && !RealmObject.isFrozen(object)) {
                    io.realm.internal.o proxy = (io.realm.internal.o) object;
                    if (proxy.O0().f() != null && proxy.O0().f().P0().equals(realm.P0())) {
                        // A proxy already managed in this realm is recorded under its own row key,
                        // and nothing is written for it.
                        cache.put(object, proxy.O0().g().M());
                        continue;
                    }
                }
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
                RealmList<String> additionalPhotosList = object.realmGet$mAdditionalPhotos();
                if (additionalPhotosList != null) {
                    OsList additionalPhotosOsList = new OsList(table.R(rowIndex), columnInfo.f);
                    for (String additionalPhotosItem : additionalPhotosList) {
                        if (additionalPhotosItem == null) {
                            additionalPhotosOsList.j();
                        } else {
                            additionalPhotosOsList.m(additionalPhotosItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike t3, a found row is reused without calling v0, and M() runs on the list before items
     * are added. It runs even when the object's list is null.
     */
    public static long v3(Realm realm, ProfilePhotoSet object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.o && !RealmObject.isFrozen(object)) {
            io.realm.internal.o proxy = (io.realm.internal.o) object;
            if (proxy.O0().f() != null && proxy.O0().f().P0().equals(realm.P0())) {
                return proxy.O0().g().M();
            }
        }
        Table table = realm.k3(ProfilePhotoSet.class);
        long tableNativePtr = table.getNativePtr();
        ProfilePhotoSetColumnInfo columnInfo = (ProfilePhotoSetColumnInfo) realm.Q0().i(ProfilePhotoSet.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = -1L;
        Long primaryKeyValue = object.realmGet$mId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mId());
        }
        // A found row takes no extra call and is used directly, so calling v3 twice with mId 42
        // writes both times into the one row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mId());
        }
        cache.put(object, rowIndex);
        // Unlike t3, the OsList is opened on every path, because M() is called on it whether or
        // not the object has a list.
        OsList additionalPhotosOsList = new OsList(table.R(rowIndex), columnInfo.f);
        additionalPhotosOsList.M();
        RealmList<String> additionalPhotosList = object.realmGet$mAdditionalPhotos();
        if (additionalPhotosList != null) {
            for (String additionalPhotosItem : additionalPhotosList) {
                if (additionalPhotosItem == null) {
                    additionalPhotosOsList.j();
                } else {
                    additionalPhotosOsList.m(additionalPhotosItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of v3; objects already cached are skipped.
     */
    public static void w3(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.k3(ProfilePhotoSet.class);
        long tableNativePtr = table.getNativePtr();
        ProfilePhotoSetColumnInfo columnInfo = (ProfilePhotoSetColumnInfo) realm.Q0().i(ProfilePhotoSet.class);
        long pkColumnIndex = columnInfo.e;
        ProfilePhotoSet object = null;
        while (objects.hasNext()) {
            object = (ProfilePhotoSet) objects.next();
            // Checking the cache before anything else means an object that repeats in the iterator
            // is processed once.
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.o && !RealmObject.isFrozen(object)) {
                    io.realm.internal.o proxy = (io.realm.internal.o) object;
                    if (proxy.O0().f() != null && proxy.O0().f().P0().equals(realm.P0())) {
                        // A managed object in this realm is cached under its row key and then
                        // skipped.
                        cache.put(object, proxy.O0().g().M());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Long primaryKeyValue = object.realmGet$mId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mId());
                }
                // A missing mId creates its row; a found row is reused directly, as in v3.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mId());
                }
                cache.put(object, rowIndex);
                OsList additionalPhotosOsList = new OsList(table.R(rowIndex), columnInfo.f);
                additionalPhotosOsList.M();
                RealmList<String> additionalPhotosList = object.realmGet$mAdditionalPhotos();
                if (additionalPhotosList != null) {
                    for (String additionalPhotosItem : additionalPhotosList) {
                        if (additionalPhotosItem == null) {
                            additionalPhotosOsList.j();
                        } else {
                            additionalPhotosOsList.m(additionalPhotosItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Detached copy. Anything deeper than maxDepth, or a null object, yields null.
     */
    public static ProfilePhotoSet m3(ProfilePhotoSet realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.o.a_2<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry pairs a depth, a, with the detached copy, b.
        io.realm.internal.o.a_2<RealmModel> cachedObject = cache.get(realmObject);
        ProfilePhotoSet unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProfilePhotoSet();
            // The copy is cached before its fields are set, so a later visit to the same object
            // finds it at this depth.
            cache.put(realmObject,new io.realm.internal.o.a_2<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // The cache keeps the shallowest depth seen. If an object is met first at depth 2 and
            // then at depth 1, it is refilled and its depth set to 1. Meeting it again at 2 or
            // deeper returns the cached copy.
            if (currentDepth >= cachedObject.a) {
                return (ProfilePhotoSet) cachedObject.b;
            }
            unmanagedObject = (ProfilePhotoSet) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // mId is a primitive long, so its value is copied.
        unmanagedObject.realmSet$mId(realmObject.realmGet$mId());
        // A new RealmList is filled with the elements, so the copy does not share the managed
        // list.
        unmanagedObject.realmSet$mAdditionalPhotos(new RealmList<String>());
        // addAll fills the fresh list in the order of the managed list.
        unmanagedObject.realmGet$mAdditionalPhotos().addAll(realmObject.realmGet$mAdditionalPhotos());
        return unmanagedObject;
    }

    @TargetApi(11)
    @SuppressWarnings("cast")
    public static ProfilePhotoSet q3(Realm realm, JsonReader reader)
        throws IOException {
        // Becomes true once mId has been read, and the check after endObject requires it.
        boolean jsonHasPrimaryKey = false;
        ProfilePhotoSet obj = new ProfilePhotoSet();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // mId must be present and non-null; a null mId throws. Unknown names are skipped.
            if (name.equals("mId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null.");
                } else {
                    obj.realmSet$mId((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("mAdditionalPhotos")) {
                obj.realmSet$mAdditionalPhotos(D.a(String.class, reader));
            } else {
                // Skipping unknown names lets the JSON carry extra fields without failing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check happens only after the whole object is read, so a missing mId fails after
        // parsing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
        }
        // The filled unmanaged object goes to realm.G1, and what G1 returns is the result.
        return realm.G1(obj);
    }

    public static ProfilePhotoSet p3(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {
        // Sized for mAdditionalPhotos, the one field that can be added to it.
        ArrayList<String> excludeFields = new ArrayList<String>(1);
        ProfilePhotoSet obj = null;
        if (update) {
            Table table = realm.k3(ProfilePhotoSet.class);
            long pkColumnIndex = ((ProfilePhotoSetColumnInfo) realm.Q0().i(ProfilePhotoSet.class)).e;
            long rowIndex = -1L;
            // A null or missing mId never matches a row, so a new object is created below.
            if (!json.isNull("mId")) {
                // A found row key leads to a proxy on that row instead of a new object.
                rowIndex = table.r(pkColumnIndex, json.getLong("mId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
                try {
                    // As in i3, the context is filled just before the proxy is built, and a() runs
                    // in finally.
                    objectContext.g(realm, table.R(rowIndex), realm.Q0().i(ProfilePhotoSet.class), false, Collections.<String> emptyList());
                    obj = new ProfilePhotoSetRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // mAdditionalPhotos is added to excludeFields only when the JSON has that key.
            if (json.has("mAdditionalPhotos")) {
                excludeFields.add("mAdditionalPhotos");
            }
            // A present but null mId passes null as the key. A missing mId throws.
            if (json.has("mId")) {
                if (json.isNull("mId")) {
                    obj = (ProfilePhotoSetRealmProxy) realm.v2(ProfilePhotoSet.class, null, true, excludeFields);
                } else {
                    // Example: a JSON object with mId 9 and an mAdditionalPhotos array, with no
                    // row 9, calls v2 with key 9 and excludeFields holding mAdditionalPhotos. The
                    // list is then filled from the JSON below.
                    obj = (ProfilePhotoSetRealmProxy) realm.v2(ProfilePhotoSet.class, json.getLong("mId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
            }
        }
        ProfilePhotoSetRealmProxy objProxy = (ProfilePhotoSetRealmProxy) obj;
        // Runs for both a found object and a new one. D.b is given the proxy's list, the JSON and
        // the key name.
        D.b(objProxy.realmGet$mAdditionalPhotos(), json, "mAdditionalPhotos");
        return obj;
    }
}
