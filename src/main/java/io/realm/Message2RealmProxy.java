/*
 * Binds the Message2 model to the stored "Message" table. Instances of this subclass read and
 * write their fields straight from a table row. Static helpers copy plain Message2 objects in
 * (copyOrUpdate, copy, updateObject), bulk-write them (insert, insertOrUpdate), import them from
 * JSON, or copy stored ones back out as plain objects (createDetachedCopy). Each instance takes
 * its column positions and ProxyState in e2 from the context returned by BaseRealm.T.get(), and
 * every place here that wraps a row in a new proxy brackets construction with objectContext.g and
 * objectContext.a. GiftDetails and MessageDebit links are handed to GiftDetailsRealmProxy and
 * VolleyRealmProxy, which share the identity cache passed down each copy or insert so a source
 * object maps to one result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melnevia.chat.model.GiftDetails;
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.MessageDebit;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy for {@link Message2}, stored in the "Message" table.
 */
public class Message2RealmProxy extends Message2 implements
        RealmObjectProxy,
        Message2RealmProxyInterface {

    /**
     * Built once when the class loads, from the nineteen column declarations in
     * createExpectedObjectSchemaInfo; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column positions for this proxy's table; null until e2 assigns it, and every getter and
     * setter reads a position from it, so none of them can run before e2.
     */
    private Message2ColumnInfo columnInfo;
    /**
     * Per-object state; e2 treats a null here as "not yet initialised", and all accessors and O0
     * go through it.
     */
    private ProxyState<Message2> proxyState;

    @SuppressWarnings("all")
    Message2RealmProxy() {
        proxyState.p();
    }

    /**
     * Fills columnInfo and proxyState from the context returned by BaseRealm.T.get(); the values
     * the new ProxyState receives come from that same context object, set in the order r, s, o, q.
     */
    @Override
    @SuppressWarnings("cast")
    public void e2() {
        // A second call stops here, so the ProxyState and column info made by the first call are
        // never replaced.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.T.get();
        // The cast requires the context to carry a Message2ColumnInfo; any other ColumnInfo
        // subclass fails here with ClassCastException.
        columnInfo = (Message2ColumnInfo) context.c();
        proxyState = new ProxyState<Message2>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Reads the key column as a long; like every getter in this class, it calls proxyState.f().y()
     * before touching the row.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$mId() {
        proxyState.f().y();
        return (long) proxyState.g().A(columnInfo.mIdIndex);
    }

    /**
     * Only two outcomes: with proxyState.i() true the argument is dropped without any write,
     * otherwise the exception below is always thrown, so no branch of this method ever writes the
     * mId column.
     */
    @Override
    public void realmSet$mId(long value) {
        if (proxyState.i()) {
            // Primary key fields are not allowed to be changed once set.
            return;
        } else {
            proxyState.f().y();
            throw new RealmException("Primary key field 'mId' cannot be changed after object was created.");
        }
    }

    /**
     * Non-nullable integer column, so the value from A is returned with no null check, unlike
     * mCreatedAt or the two links.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$mSenderId() {
        proxyState.f().y();
        return (long) proxyState.g().A(columnInfo.mSenderIdIndex);
    }

    /**
     * Pattern shared by every scalar setter below: when proxyState.i() is true the write goes
     * through the row's Table with the row key M() and a trailing true, and is skipped when
     * proxyState.d() is false; otherwise proxyState.f().y() runs first and the value goes straight
     * to the Row.
     */
    @Override
    public void realmSet$mSenderId(long value) {
        if (proxyState.i()) {
            // Returning here drops the assignment without an error, so a caller gets no signal
            // that nothing was stored.
            if (!proxyState.d()) return;
            final Row row = proxyState.g();
            row.c().q0(columnInfo.mSenderIdIndex, row.M(), value, true);
        } else {
            proxyState.f().y();
            proxyState.g().f(columnInfo.mSenderIdIndex, value);
        }
    }

    /**
     * Same read path as realmGet$mSenderId, against the mRecipientIdIndex position.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$mRecipientId() {
        proxyState.f().y();
        return (long) proxyState.g().A(columnInfo.mRecipientIdIndex);
    }

    /**
     * Same two-branch write as realmSet$mSenderId; a Java long cannot be null, so there is no null
     * branch.
     */
    @Override
    public void realmSet$mRecipientId(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            final Row row = proxyState.g();
            row.c().q0(columnInfo.mRecipientIdIndex, row.M(), value, true);
        } else {
            proxyState.f().y();
            proxyState.g().f(columnInfo.mRecipientIdIndex, value);
        }
    }

    /**
     * Same read path as the other integer getters, using mVolleyIdIndex; this column is separate
     * from the mVolley link.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$mVolleyId() {
        proxyState.f().y();
        return (long) proxyState.g().A(columnInfo.mVolleyIdIndex);
    }

    /**
     * Writes only the mVolleyId integer; the mVolley link column is left as it is and has its own
     * setter.
     */
    @Override
    public void realmSet$mVolleyId(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            final Row row = proxyState.g();
            row.c().q0(columnInfo.mVolleyIdIndex, row.M(), value, true);
        } else {
            proxyState.f().y();
            proxyState.g().f(columnInfo.mVolleyIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mContent() {
        proxyState.f().y();
        return (java.lang.String) proxyState.g().I(columnInfo.mContentIndex);
    }

    /**
     * A null value is routed to r0 (table branch) or i (row branch), a non-null one to t0 or a;
     * the same split is used by every nullable string setter below.
     */
    @Override
    public void realmSet$mContent(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            final Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.mContentIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.mContentIndex, row.M(), value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.mContentIndex);
            } else {
                proxyState.g().a(columnInfo.mContentIndex, value);
            }
        }
    }

    /**
     * Returns null when G reports true for the mGift column; otherwise the key read with l is
     * passed with GiftDetails.class to f().G0, and that result is returned as is.
     */
    @Override
    @SuppressWarnings("cast")
    public GiftDetails realmGet$mGift() {
        proxyState.f().y();
        if (proxyState.g().G(columnInfo.mGiftIndex)) {
            return null;
        }
        return proxyState.f().G0(GiftDetails.class, proxyState.g().l(columnInfo.mGiftIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter: in the i() branch an unmanaged GiftDetails is first passed through realm.G1 and
     * the result used in its place, so the value handed on is always a proxy; null clears the
     * link, anything else stores the target's row key.
     */
    @Override
    public void realmSet$mGift(GiftDetails value) {
        // The cast runs before either branch, so this setter requires the owning BaseRealm to be a
        // Realm even when the branch taken never uses it.
        final Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            // Any field name listed in proxyState.e() turns this setter into a no-op for that
            // name, even for a non-null value.
            if (proxyState.e().contains("mGift")) return;
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.G1(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                // Null clears the link with E instead of writing a row key.
                row.E(columnInfo.mGiftIndex);
            } else {
                // proxyState.c receives the target before its row key is read and stored.
                proxyState.c((RealmModel) value);
                Table table = row.c();
                // The stored value is the target's row key, read through the target's own
                // ProxyState as O0().g().M().
                table.p0(columnInfo.mGiftIndex, row.M(), (((RealmObjectProxy)value).O0().g().M()), true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().E(columnInfo.mGiftIndex);
            } else {
                // In this branch the value is not passed through G1, so a GiftDetails that is not
                // a RealmObjectProxy fails the cast below with ClassCastException.
                proxyState.c(value);
                proxyState.g().e(columnInfo.mGiftIndex, (((RealmObjectProxy)value).O0().g().M()));
            }
        }
    }

    /**
     * Nullable string getter; same shape as realmGet$mContent, at mContentToShowInAlertIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mContentToShowInAlert() {
        proxyState.f().y();
        return (java.lang.String) proxyState.g().I(columnInfo.mContentToShowInAlertIndex);
    }

    /**
     * Null goes to r0 or i and text to t0 or a, as in realmSet$mContent.
     */
    @Override
    public void realmSet$mContentToShowInAlert(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            final Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.mContentToShowInAlertIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.mContentToShowInAlertIndex, row.M(), value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.mContentToShowInAlertIndex);
            } else {
                proxyState.g().a(columnInfo.mContentToShowInAlertIndex, value);
            }
        }
    }

    /**
     * Nullable string getter at mMessageTypeIndex; no conversion is applied to the stored text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mMessageType() {
        proxyState.f().y();
        return (java.lang.String) proxyState.g().I(columnInfo.mMessageTypeIndex);
    }

    /**
     * Same null split as the other string setters, writing to the mMessageType column.
     */
    @Override
    public void realmSet$mMessageType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            final Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.mMessageTypeIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.mMessageTypeIndex, row.M(), value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.mMessageTypeIndex);
            } else {
                proxyState.g().a(columnInfo.mMessageTypeIndex, value);
            }
        }
    }

    /**
     * Nullable string getter at mMessageClassIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mMessageClass() {
        proxyState.f().y();
        return (java.lang.String) proxyState.g().I(columnInfo.mMessageClassIndex);
    }

    /**
     * Same null split as the other string setters, writing to the mMessageClass column.
     */
    @Override
    public void realmSet$mMessageClass(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            final Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.mMessageClassIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.mMessageClassIndex, row.M(), value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.mMessageClassIndex);
            } else {
                proxyState.g().a(columnInfo.mMessageClassIndex, value);
            }
        }
    }

    /**
     * Nullable string getter at mPreviewsIndex; the column holds one string, with no splitting or
     * parsing here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mPreviews() {
        proxyState.f().y();
        return (java.lang.String) proxyState.g().I(columnInfo.mPreviewsIndex);
    }

    /**
     * Same null split as the other string setters, writing to the mPreviews column.
     */
    @Override
    public void realmSet$mPreviews(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            final Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.mPreviewsIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.mPreviewsIndex, row.M(), value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.mPreviewsIndex);
            } else {
                proxyState.g().a(columnInfo.mPreviewsIndex, value);
            }
        }
    }

    /**
     * Nullable string getter at mProcessedContentIndex; independent of mContent, which is stored
     * in its own column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mProcessedContent() {
        proxyState.f().y();
        return (java.lang.String) proxyState.g().I(columnInfo.mProcessedContentIndex);
    }

    /**
     * Writes only mProcessedContent; mContent is not touched or recomputed by this setter.
     */
    @Override
    public void realmSet$mProcessedContent(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            final Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.mProcessedContentIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.mProcessedContentIndex, row.M(), value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.mProcessedContentIndex);
            } else {
                proxyState.g().a(columnInfo.mProcessedContentIndex, value);
            }
        }
    }

    /**
     * Nullable date: when g reports true for the column, null is returned without calling C.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$mCreatedAt() {
        proxyState.f().y();
        if (proxyState.g().g(columnInfo.mCreatedAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.g().C(columnInfo.mCreatedAtIndex);
    }

    /**
     * Same null split as the string setters, with k0 (table branch) and o (row branch) carrying
     * the Date.
     */
    @Override
    public void realmSet$mCreatedAt(Date value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            final Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.mCreatedAtIndex, row.M(), true);
            } else {
                row.c().k0(columnInfo.mCreatedAtIndex, row.M(), value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.mCreatedAtIndex);
            } else {
                proxyState.g().o(columnInfo.mCreatedAtIndex, value);
            }
        }
    }

    /**
     * Booleans are non-nullable here, so the value from z is returned directly.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$mIsSystemMessage() {
        proxyState.f().y();
        return (boolean) proxyState.g().z(columnInfo.mIsSystemMessageIndex);
    }

    /**
     * Same two-branch write as the integer setters, with j0 or r carrying the boolean.
     */
    @Override
    public void realmSet$mIsSystemMessage(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            final Row row = proxyState.g();
            row.c().j0(columnInfo.mIsSystemMessageIndex, row.M(), value, true);
        } else {
            proxyState.f().y();
            proxyState.g().r(columnInfo.mIsSystemMessageIndex, value);
        }
    }

    /**
     * Boolean getter at mCleanIndex, same pattern as realmGet$mIsSystemMessage.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$mClean() {
        proxyState.f().y();
        return (boolean) proxyState.g().z(columnInfo.mCleanIndex);
    }

    /**
     * Same boolean write as realmSet$mIsSystemMessage, against mCleanIndex.
     */
    @Override
    public void realmSet$mClean(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            final Row row = proxyState.g();
            row.c().j0(columnInfo.mCleanIndex, row.M(), value, true);
        } else {
            proxyState.f().y();
            proxyState.g().r(columnInfo.mCleanIndex, value);
        }
    }

    /**
     * Mirror of realmGet$mGift for the MessageDebit link: null when G reports true, otherwise the
     * key from l handed to f().G0 with MessageDebit.class.
     */
    @Override
    @SuppressWarnings("cast")
    public MessageDebit realmGet$mVolley() {
        proxyState.f().y();
        if (proxyState.g().G(columnInfo.mVolleyIndex)) {
            return null;
        }
        return proxyState.f().G0(MessageDebit.class, proxyState.g().l(columnInfo.mVolleyIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$mGift: skipped when d() is false or when "mVolley" appears in
     * proxyState.e(); in the i() branch an unmanaged value goes through realm.G1 first, while in
     * the other branch it must already be a proxy.
     */
    @Override
    public void realmSet$mVolley(MessageDebit value) {
        final Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (proxyState.e().contains("mVolley")) return;
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.G1(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.E(columnInfo.mVolleyIndex);
            } else {
                proxyState.c((RealmModel) value);
                Table table = row.c();
                table.p0(columnInfo.mVolleyIndex, row.M(), (((RealmObjectProxy)value).O0().g().M()), true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().E(columnInfo.mVolleyIndex);
            } else {
                proxyState.c(value);
                proxyState.g().e(columnInfo.mVolleyIndex, (((RealmObjectProxy)value).O0().g().M()));
            }
        }
    }

    /**
     * Boolean getter at mIsDeletedIndex; reading it does not remove or hide the row.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$mIsDeleted() {
        proxyState.f().y();
        return (boolean) proxyState.g().z(columnInfo.mIsDeletedIndex);
    }

    /**
     * Only writes the mIsDeleted flag; the row itself stays in the table.
     */
    @Override
    public void realmSet$mIsDeleted(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            final Row row = proxyState.g();
            row.c().j0(columnInfo.mIsDeletedIndex, row.M(), value, true);
        } else {
            proxyState.f().y();
            proxyState.g().r(columnInfo.mIsDeletedIndex, value);
        }
    }

    /**
     * Boolean getter at mIsFailedIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$mIsFailed() {
        proxyState.f().y();
        return (boolean) proxyState.g().z(columnInfo.mIsFailedIndex);
    }

    /**
     * Same boolean write pattern, against mIsFailedIndex.
     */
    @Override
    public void realmSet$mIsFailed(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            final Row row = proxyState.g();
            row.c().j0(columnInfo.mIsFailedIndex, row.M(), value, true);
        } else {
            proxyState.f().y();
            proxyState.g().r(columnInfo.mIsFailedIndex, value);
        }
    }

    /**
     * Boolean getter at mIsLoadingIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$mIsLoading() {
        proxyState.f().y();
        return (boolean) proxyState.g().z(columnInfo.mIsLoadingIndex);
    }

    /**
     * Same boolean write pattern, against mIsLoadingIndex.
     */
    @Override
    public void realmSet$mIsLoading(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            final Row row = proxyState.g();
            row.c().j0(columnInfo.mIsLoadingIndex, row.M(), value, true);
        } else {
            proxyState.f().y();
            proxyState.g().r(columnInfo.mIsLoadingIndex, value);
        }
    }

    /**
     * Nullable string getter at mLocalImageUriIndex; the text is returned as stored, not parsed as
     * a URI.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mLocalImageUri() {
        proxyState.f().y();
        return (java.lang.String) proxyState.g().I(columnInfo.mLocalImageUriIndex);
    }

    /**
     * Same null split as the other string setters, writing to the mLocalImageUri column.
     */
    @Override
    public void realmSet$mLocalImageUri(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            final Row row = proxyState.g();
            if (value == null) {
                row.c().r0(columnInfo.mLocalImageUriIndex, row.M(), true);
            } else {
                row.c().t0(columnInfo.mLocalImageUriIndex, row.M(), value, true);
            }
        } else {
            proxyState.f().y();
            if (value == null) {
                proxyState.g().i(columnInfo.mLocalImageUriIndex);
            } else {
                proxyState.g().a(columnInfo.mLocalImageUriIndex, value);
            }
        }
    }

    /**
     * Exposes this object's ProxyState; the static helpers call O0() on other objects to reach
     * their f() and their row key through g().M().
     */
    @Override
    public ProxyState<?> O0() {
        return proxyState;
    }

    /**
     * Holds the same name that getTableName returns and that the schema builder and column info
     * use, so all of them must change together.
     */
    public static final class ClassName {
        public static final String CLASS_NAME = "Message";
    }

    /**
     * Writes newObject into the row keyed by its mId, creating that row if absent, and returns the
     * row key. Every nullable column is written even when null and every absent link is cleared,
     * so the row ends up matching the object. Linked objects are written by their own proxies'
     * insertOrUpdate unless the cache already maps them to a row.
     */
    public static long insertOrUpdate(Realm realm, Message2 newObject, Map<RealmModel, Long> cache) {
        // A non-frozen proxy attached to a realm whose P0() equals this realm's P0() is not
        // rewritten: its current row key is returned and nothing is added to the cache.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject) && ((RealmObjectProxy) newObject).O0().f() != null && ((RealmObjectProxy) newObject).O0().f().P0().equals(realm.P0())) {
            return ((RealmObjectProxy) newObject).O0().g().M();
        }
        // Table, native pointer and column info are fetched once and reused for every native write
        // below.
        Table table = realm.k3(Message2.class);
        long tableNativePtr = table.getNativePtr();
        Message2ColumnInfo columnInfo = (Message2ColumnInfo) realm.Q0().i(Message2.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        // Looks up the row by key; -1 means no match, in which case a new row carrying that key is
        // created.
        long rowIndex = Long.valueOf(newObject.realmGet$mId()) != null ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, newObject.realmGet$mId()) : -1;
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Long.valueOf(newObject.realmGet$mId()));
        }
        // Recording the row before following the links lets any later lookup of newObject in this
        // cache, during those nested calls, find this row instead of writing the object again.
        cache.put(newObject, rowIndex);
        // Primitive longs are written unconditionally: a Java long has no null, so an object whose
        // ids were never set writes 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.mSenderIdIndex, rowIndex, newObject.realmGet$mSenderId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mRecipientIdIndex, rowIndex, newObject.realmGet$mRecipientId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mVolleyIdIndex, rowIndex, newObject.realmGet$mVolleyId(), false);
        // Each nullable string takes the same branch: the text when non-null, an explicit null
        // otherwise, so text left by an earlier write to this row is cleared.
        String mContentValue = newObject.realmGet$mContent();
        if (mContentValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mContentIndex, rowIndex, mContentValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mContentIndex, rowIndex, false);
        }
        // A cached row key for the gift is reused; otherwise GiftDetailsRealmProxy.insertOrUpdate
        // writes it with the same cache and returns its key, which is then stored as the link.
        GiftDetails mGiftObj = newObject.realmGet$mGift();
        if (mGiftObj != null) {
            Long cachemGift = cache.get(mGiftObj);
            if (cachemGift == null) {
                cachemGift = GiftDetailsRealmProxy.insertOrUpdate(realm, mGiftObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mGiftIndex, rowIndex, cachemGift, false);
        } else {
            // No gift clears any link left on this row by an earlier write.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mGiftIndex, rowIndex);
        }
        String mContentToShowInAlert = newObject.realmGet$mContentToShowInAlert();
        if (mContentToShowInAlert != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mContentToShowInAlertIndex, rowIndex, mContentToShowInAlert, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mContentToShowInAlertIndex, rowIndex, false);
        }
        String mMessageType = newObject.realmGet$mMessageType();
        if (mMessageType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mMessageTypeIndex, rowIndex, mMessageType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mMessageTypeIndex, rowIndex, false);
        }
        String mMessageClass = newObject.realmGet$mMessageClass();
        if (mMessageClass != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mMessageClassIndex, rowIndex, mMessageClass, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mMessageClassIndex, rowIndex, false);
        }
        String mPreviewsValue = newObject.realmGet$mPreviews();
        if (mPreviewsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mPreviewsIndex, rowIndex, mPreviewsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mPreviewsIndex, rowIndex, false);
        }
        String mProcessedContentValue = newObject.realmGet$mProcessedContent();
        if (mProcessedContentValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mProcessedContentIndex, rowIndex, mProcessedContentValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mProcessedContentIndex, rowIndex, false);
        }
        Date mCreatedAtValue = newObject.realmGet$mCreatedAt();
        if (mCreatedAtValue != null) {
            // Dates are stored from getTime(), the millisecond count since the epoch; a Date one
            // second after the epoch is written as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mCreatedAtIndex, rowIndex, mCreatedAtValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mCreatedAtIndex, rowIndex, false);
        }
        // Booleans are primitives, so they are always written and need no null branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsSystemMessageIndex, rowIndex, newObject.realmGet$mIsSystemMessage(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mCleanIndex, rowIndex, newObject.realmGet$mClean(), false);
        // MessageDebit links follow the same cache-then-recurse rule, through VolleyRealmProxy,
        // matching the "Volley" target declared in the schema.
        MessageDebit mVolleyObj = newObject.realmGet$mVolley();
        if (mVolleyObj != null) {
            Long cachemVolley = cache.get(mVolleyObj);
            if (cachemVolley == null) {
                cachemVolley = VolleyRealmProxy.insertOrUpdate(realm, mVolleyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mVolleyIndex, rowIndex, cachemVolley, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mVolleyIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsDeletedIndex, rowIndex, newObject.realmGet$mIsDeleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsFailedIndex, rowIndex, newObject.realmGet$mIsFailed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsLoadingIndex, rowIndex, newObject.realmGet$mIsLoading(), false);
        String mLocalImageUri = newObject.realmGet$mLocalImageUri();
        if (mLocalImageUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mLocalImageUriIndex, rowIndex, mLocalImageUri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mLocalImageUriIndex, rowIndex, false);
        }
        // The returned key lets a caller linking to this message store it without a second lookup.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: table, pointer and column info are resolved once for the whole
     * iterator. Objects already in the cache are skipped, so an object that appears twice, or was
     * already written as another object's link, is written only once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.k3(Message2.class);
        long tableNativePtr = table.getNativePtr();
        Message2ColumnInfo columnInfo = (Message2ColumnInfo) realm.Q0().i(Message2.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        Message2 object = null;
        while (objects.hasNext()) {
            // The cast requires the iterator to yield only Message2 instances; any other
            // RealmModel throws ClassCastException mid-loop, after earlier objects were already
            // written.
            object = (Message2) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // Attached proxies of this realm are not rewritten but are still cached with their row
            // key, so later links to them resolve to that row.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).O0().f() != null && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
                cache.put(object, ((RealmObjectProxy) object).O0().g().M());
                continue;
            }
            // Same key lookup as the single-object form: -1 leads to a new row with this key.
            long rowIndex = Long.valueOf(object.realmGet$mId()) != null ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mId()) : -1;
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Long.valueOf(object.realmGet$mId()));
            }
            // Cached before columns and links, in the same order as the single-object form.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.mSenderIdIndex, rowIndex, object.realmGet$mSenderId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mRecipientIdIndex, rowIndex, object.realmGet$mRecipientId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mVolleyIdIndex, rowIndex, object.realmGet$mVolleyId(), false);
            // Nullable columns get an explicit null, as in the single-object form, so importing
            // the same key repeatedly leaves the latest object's values.
            String mContent = object.realmGet$mContent();
            if (mContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mContentIndex, rowIndex, mContent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mContentIndex, rowIndex, false);
            }
            // Gift links reuse a cached row key or recurse into
            // GiftDetailsRealmProxy.insertOrUpdate with the shared cache; a null gift clears the
            // link.
            GiftDetails mGift = object.realmGet$mGift();
            if (mGift != null) {
                Long cachemGift = cache.get(mGift);
                if (cachemGift == null) {
                    cachemGift = GiftDetailsRealmProxy.insertOrUpdate(realm, mGift, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mGiftIndex, rowIndex, cachemGift, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.mGiftIndex, rowIndex);
            }
            String mContentToShowInAlert = object.realmGet$mContentToShowInAlert();
            if (mContentToShowInAlert != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mContentToShowInAlertIndex, rowIndex, mContentToShowInAlert, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mContentToShowInAlertIndex, rowIndex, false);
            }
            String mMessageType = object.realmGet$mMessageType();
            if (mMessageType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mMessageTypeIndex, rowIndex, mMessageType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mMessageTypeIndex, rowIndex, false);
            }
            String mMessageClass = object.realmGet$mMessageClass();
            if (mMessageClass != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mMessageClassIndex, rowIndex, mMessageClass, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mMessageClassIndex, rowIndex, false);
            }
            String mPreviewsValue = object.realmGet$mPreviews();
            if (mPreviewsValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mPreviewsIndex, rowIndex, mPreviewsValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mPreviewsIndex, rowIndex, false);
            }
            String mProcessedContentValue = object.realmGet$mProcessedContent();
            if (mProcessedContentValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mProcessedContentIndex, rowIndex, mProcessedContentValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mProcessedContentIndex, rowIndex, false);
            }
            Date mCreatedAtValue = object.realmGet$mCreatedAt();
            if (mCreatedAtValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.mCreatedAtIndex, rowIndex, mCreatedAtValue.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mCreatedAtIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsSystemMessageIndex, rowIndex, object.realmGet$mIsSystemMessage(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mCleanIndex, rowIndex, object.realmGet$mClean(), false);
            // Same link rule for mVolley through VolleyRealmProxy; a null value clears the link.
            MessageDebit mVolley = object.realmGet$mVolley();
            if (mVolley != null) {
                Long cachemVolley = cache.get(mVolley);
                if (cachemVolley == null) {
                    cachemVolley = VolleyRealmProxy.insertOrUpdate(realm, mVolley, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mVolleyIndex, rowIndex, cachemVolley, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.mVolleyIndex, rowIndex);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsDeletedIndex, rowIndex, object.realmGet$mIsDeleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsFailedIndex, rowIndex, object.realmGet$mIsFailed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsLoadingIndex, rowIndex, object.realmGet$mIsLoading(), false);
            String mLocalImageUri = object.realmGet$mLocalImageUri();
            if (mLocalImageUri != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mLocalImageUriIndex, rowIndex, mLocalImageUri, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mLocalImageUriIndex, rowIndex, false);
            }
        }
    }

    /**
     * Like insertOrUpdate, but null strings, a null date and null links are simply not written,
     * leaving whatever the row already holds. When a row with the key already exists, the key is
     * passed to Table.v0 before the writes. Linked objects go through their proxies' insert rather
     * than insertOrUpdate.
     */
    public static long insert(Realm realm, Message2 newObject, Map<RealmModel, Long> cache) {
        // Same shortcut as insertOrUpdate: an attached proxy of a realm with matching P0() returns
        // its row key with nothing written or cached.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject) && ((RealmObjectProxy) newObject).O0().f() != null && ((RealmObjectProxy) newObject).O0().f().P0().equals(realm.P0())) {
            return ((RealmObjectProxy) newObject).O0().g().M();
        }
        Table table = realm.k3(Message2.class);
        long tableNativePtr = table.getNativePtr();
        Message2ColumnInfo columnInfo = (Message2ColumnInfo) realm.Q0().i(Message2.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        long rowIndex = Long.valueOf(newObject.realmGet$mId()) != null ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, newObject.realmGet$mId()) : -1;
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, newObject.realmGet$mId());
        } else {
            // An existing row with this key leads to Table.v0 with that key instead of row
            // creation; if v0 returns normally, the writes below go into the found row.
            Table.v0(newObject.realmGet$mId());
        }
        // Cached before the links, as in insertOrUpdate, so nested inserts sharing this cache
        // resolve newObject to this row.
        cache.put(newObject, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.mSenderIdIndex, rowIndex, newObject.realmGet$mSenderId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mRecipientIdIndex, rowIndex, newObject.realmGet$mRecipientId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mVolleyIdIndex, rowIndex, newObject.realmGet$mVolleyId(), false);
        // No else branch here: a null content leaves the column as it was, unlike insertOrUpdate,
        // which writes null.
        String mContentValue = newObject.realmGet$mContent();
        if (mContentValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mContentIndex, rowIndex, mContentValue, false);
        }
        GiftDetails mGiftObj = newObject.realmGet$mGift();
        if (mGiftObj != null) {
            Long cachemGift = cache.get(mGiftObj);
            if (cachemGift == null) {
                cachemGift = GiftDetailsRealmProxy.insert(realm, mGiftObj, cache);
            }
            // No nullify branch for links, so a null gift leaves any link already on the row in
            // place.
            Table.nativeSetLink(tableNativePtr, columnInfo.mGiftIndex, rowIndex, cachemGift, false);
        }
        String mContentToShowInAlert = newObject.realmGet$mContentToShowInAlert();
        if (mContentToShowInAlert != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mContentToShowInAlertIndex, rowIndex, mContentToShowInAlert, false);
        }
        String mMessageType = newObject.realmGet$mMessageType();
        if (mMessageType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mMessageTypeIndex, rowIndex, mMessageType, false);
        }
        String mMessageClass = newObject.realmGet$mMessageClass();
        if (mMessageClass != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mMessageClassIndex, rowIndex, mMessageClass, false);
        }
        String mPreviewsValue = newObject.realmGet$mPreviews();
        if (mPreviewsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mPreviewsIndex, rowIndex, mPreviewsValue, false);
        }
        String mProcessedContentValue = newObject.realmGet$mProcessedContent();
        if (mProcessedContentValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mProcessedContentIndex, rowIndex, mProcessedContentValue, false);
        }
        Date mCreatedAtValue = newObject.realmGet$mCreatedAt();
        if (mCreatedAtValue != null) {
            // A null date is skipped rather than written as null; a non-null one is stored as
            // getTime() milliseconds.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mCreatedAtIndex, rowIndex, mCreatedAtValue.getTime(), false);
        }
        // Primitive columns are always written, exactly as in insertOrUpdate.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsSystemMessageIndex, rowIndex, newObject.realmGet$mIsSystemMessage(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mCleanIndex, rowIndex, newObject.realmGet$mClean(), false);
        MessageDebit mVolleyObj = newObject.realmGet$mVolley();
        if (mVolleyObj != null) {
            Long cachemVolley = cache.get(mVolleyObj);
            if (cachemVolley == null) {
                cachemVolley = VolleyRealmProxy.insert(realm, mVolleyObj, cache);
            }
            // The volley link is only ever set here, never cleared.
            Table.nativeSetLink(tableNativePtr, columnInfo.mVolleyIndex, rowIndex, cachemVolley, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsDeletedIndex, rowIndex, newObject.realmGet$mIsDeleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsFailedIndex, rowIndex, newObject.realmGet$mIsFailed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsLoadingIndex, rowIndex, newObject.realmGet$mIsLoading(), false);
        String mLocalImageUri = newObject.realmGet$mLocalImageUri();
        if (mLocalImageUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mLocalImageUriIndex, rowIndex, mLocalImageUri, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert, with the same cache skip and attached-proxy shortcut as the bulk
     * insertOrUpdate. Links here are written through table.p0 on the Table object rather than
     * through the native pointer call that the single-object insert uses.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.k3(Message2.class);
        long tableNativePtr = table.getNativePtr();
        Message2ColumnInfo columnInfo = (Message2ColumnInfo) realm.Q0().i(Message2.class);
        long pkColumnIndex = columnInfo.mIdIndex;
        Message2 object = null;
        while (objects.hasNext()) {
            object = (Message2) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).O0().f() != null && ((RealmObjectProxy) object).O0().f().P0().equals(realm.P0())) {
                cache.put(object, ((RealmObjectProxy) object).O0().g().M());
                continue;
            }
            long rowIndex = Long.valueOf(object.realmGet$mId()) != null ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mId()) : -1;
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mId());
            } else {
                // Same handling of an existing key as the single-object insert: Table.v0 receives
                // the key and, if it returns, the found row is written.
                Table.v0(object.realmGet$mId());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.mSenderIdIndex, rowIndex, object.realmGet$mSenderId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mRecipientIdIndex, rowIndex, object.realmGet$mRecipientId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mVolleyIdIndex, rowIndex, object.realmGet$mVolleyId(), false);
            // No null write: with a null content an existing row keeps its text.
            String mContentValue = object.realmGet$mContent();
            if (mContentValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mContentIndex, rowIndex, mContentValue, false);
            }
            // Cached gift row keys are reused; otherwise GiftDetailsRealmProxy.insert writes the
            // gift, and only a non-null gift produces a link write.
            GiftDetails mGift = object.realmGet$mGift();
            if (mGift != null) {
                Long cachemGift = cache.get(mGift);
                if (cachemGift == null) {
                    cachemGift = GiftDetailsRealmProxy.insert(realm, mGift, cache);
                }
                table.p0(columnInfo.mGiftIndex, rowIndex, cachemGift, false);
            }
            String mContentToShowInAlert = object.realmGet$mContentToShowInAlert();
            if (mContentToShowInAlert != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mContentToShowInAlertIndex, rowIndex, mContentToShowInAlert, false);
            }
            String mMessageType = object.realmGet$mMessageType();
            if (mMessageType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mMessageTypeIndex, rowIndex, mMessageType, false);
            }
            String mMessageClass = object.realmGet$mMessageClass();
            if (mMessageClass != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mMessageClassIndex, rowIndex, mMessageClass, false);
            }
            String mPreviewsValue = object.realmGet$mPreviews();
            if (mPreviewsValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mPreviewsIndex, rowIndex, mPreviewsValue, false);
            }
            String mProcessedContentValue = object.realmGet$mProcessedContent();
            if (mProcessedContentValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mProcessedContentIndex, rowIndex, mProcessedContentValue, false);
            }
            Date mCreatedAtValue = object.realmGet$mCreatedAt();
            if (mCreatedAtValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.mCreatedAtIndex, rowIndex, mCreatedAtValue.getTime(), false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsSystemMessageIndex, rowIndex, object.realmGet$mIsSystemMessage(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mCleanIndex, rowIndex, object.realmGet$mClean(), false);
            // Same rule for mVolley via VolleyRealmProxy.insert; a null value leaves the column
            // untouched.
            MessageDebit mVolley = object.realmGet$mVolley();
            if (mVolley != null) {
                Long cachemVolley = cache.get(mVolley);
                if (cachemVolley == null) {
                    cachemVolley = VolleyRealmProxy.insert(realm, mVolley, cache);
                }
                table.p0(columnInfo.mVolleyIndex, rowIndex, cachemVolley, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsDeletedIndex, rowIndex, object.realmGet$mIsDeleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsFailedIndex, rowIndex, object.realmGet$mIsFailed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsLoadingIndex, rowIndex, object.realmGet$mIsLoading(), false);
            String mLocalImageUri = object.realmGet$mLocalImageUri();
            if (mLocalImageUri != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mLocalImageUriIndex, rowIndex, mLocalImageUri, false);
            }
        }
    }

    /**
     * Produces an unmanaged Message2 with realmObject's values, following links up to maxDepth
     * levels, and returns null past maxDepth or for null input. The cache maps each source object
     * to its copy and the depth it was copied at, so shared or cyclic links yield one copy. With
     * maxDepth 1, the message at depth 0 and its gift at depth 1 are copied, and links inside that
     * gift, at depth 2, come back null.
     */
    public static Message2 createDetachedCopy(Message2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final Message2 unmanagedObject;
        final RealmObjectProxy.CacheData<RealmModel> cached = cache.get(realmObject);
        if (cached != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cached.a) {
                // A copy made at depth 2 and met again at depth 3 is returned unchanged, since its
                // fields were already filled at least as deeply.
                return (Message2) cached.b;
            } else {
                // Met again at a shallower depth, say first at 3 and now at 1 with maxDepth 3: the
                // same instance is kept, its depth lowered to 1, and the fields below are copied
                // again so its links now reach two more levels.
                unmanagedObject = (Message2) cached.b;
                cached.a = currentDepth;
            }
        } else {
            unmanagedObject = new Message2();
            // The entry is stored before any field is copied, so a cycle back to realmObject
            // during the link copies finds it at an equal or deeper depth and stops.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Copy the field values.
        unmanagedObject.realmSet$mId(realmObject.realmGet$mId());
        // Scalars are copied through the getters of the source and the setters of the new plain
        // object, one field at a time.
        unmanagedObject.realmSet$mSenderId(realmObject.realmGet$mSenderId());
        unmanagedObject.realmSet$mRecipientId(realmObject.realmGet$mRecipientId());
        unmanagedObject.realmSet$mVolleyId(realmObject.realmGet$mVolleyId());
        unmanagedObject.realmSet$mContent(realmObject.realmGet$mContent());

        // Deep copy of mGift.
        unmanagedObject.realmSet$mGift(
                GiftDetailsRealmProxy
                        .createDetachedCopy(realmObject.realmGet$mGift(),
                        currentDepth + 1,
                        maxDepth,
                        cache));
        // Nullable strings copy null as null; no defaulting is applied.
        unmanagedObject.realmSet$mContentToShowInAlert(realmObject.realmGet$mContentToShowInAlert());
        unmanagedObject.realmSet$mMessageType(realmObject.realmGet$mMessageType());
        unmanagedObject.realmSet$mMessageClass(realmObject.realmGet$mMessageClass());
        unmanagedObject.realmSet$mPreviews(realmObject.realmGet$mPreviews());
        unmanagedObject.realmSet$mProcessedContent(realmObject.realmGet$mProcessedContent());
        // The Date is passed along as the getter returns it.
        unmanagedObject.realmSet$mCreatedAt(realmObject.realmGet$mCreatedAt());
        unmanagedObject.realmSet$mIsSystemMessage(realmObject.realmGet$mIsSystemMessage());
        unmanagedObject.realmSet$mClean(realmObject.realmGet$mClean());

        // Deep copy of mVolley.
        unmanagedObject.realmSet$mVolley(
                VolleyRealmProxy.createDetachedCopy(realmObject.realmGet$mVolley(),
                        currentDepth + 1,
                        maxDepth,
                        cache));
        // The remaining scalars follow the same getter-to-setter copy as those above.
        unmanagedObject.realmSet$mIsDeleted(realmObject.realmGet$mIsDeleted());
        unmanagedObject.realmSet$mIsFailed(realmObject.realmGet$mIsFailed());
        unmanagedObject.realmSet$mIsLoading(realmObject.realmGet$mIsLoading());
        unmanagedObject.realmSet$mLocalImageUri(realmObject.realmGet$mLocalImageUri());
        return unmanagedObject;
    }

    /**
     * Imports one JSON object. With update true an existing row matching mId is reused; otherwise
     * a new object is created with that key. Every listed key present in the JSON is then applied
     * through the setters, and absent keys leave the stored value unchanged. JSON null is accepted
     * for strings, the date and links, and rejected with IllegalArgumentException for the integer
     * and boolean fields.
     */
    public static Message2 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Collects the link field names the JSON will set itself and is passed to realm.v2 when a
        // new object is created; two slots for the two links.
        final List<String> excludeFields = new ArrayList<String>(2);
        Message2 obj = null;
        if (update) {
            Table table = realm.k3(Message2.class);
            Message2ColumnInfo columnInfo = (Message2ColumnInfo) realm.Q0().i(Message2.class);
            long pkColumnIndex = columnInfo.mIdIndex;
            long rowIndex = -1;
            // JSONObject.isNull is true both for a JSON null and for a missing key, so in either
            // case no lookup happens and rowIndex stays -1.
            if (!json.isNull("mId")) {
                // getLong follows org.json coercion, so a key given as the string "42" looks up
                // 42.
                rowIndex = table.r(pkColumnIndex, json.getLong("mId"));
            }
            if (rowIndex != -1) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
                try {
                    // Proxy construction for the found row is bracketed by objectContext.g and, in
                    // finally, objectContext.a, so a runs even when construction throws.
                    objectContext.g(realm, table.R(rowIndex), realm.Q0().i(Message2.class), false, Collections.<String> emptyList());
                    obj = new Message2RealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or when no row matched; a matched row keeps obj non-null
        // and skips creation.
        if (obj == null) {
            // A link present in the JSON, even as null, is named in excludeFields, and is then set
            // by its setter further down.
            if (json.has("mGift")) {
                excludeFields.add("mGift");
            }
            if (json.has("mVolley")) {
                excludeFields.add("mVolley");
            }
            // mId is required: a missing key throws below, while an explicit JSON null is passed
            // to realm.v2 as a null key.
            if (json.has("mId")) {
                if (json.isNull("mId")) {
                    obj = (Message2RealmProxy) realm.v2(Message2.class, null, true, excludeFields);
                } else {
                    obj = (Message2RealmProxy) realm.v2(Message2.class, json.getLong("mId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
            }
        }
        // From here on each field is touched only when its key is present, so a partial JSON
        // object leaves the other columns of an existing row as they were.
        if (json.has("mSenderId")) {
            if (json.isNull("mSenderId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mSenderId' to null.");
            } else {
                // Integer fields reject JSON null; getLong also accepts a numeric string, so "7"
                // is stored as 7.
                obj.realmSet$mSenderId((long) json.getLong("mSenderId"));
            }
        }
        if (json.has("mRecipientId")) {
            if (json.isNull("mRecipientId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mRecipientId' to null.");
            } else {
                obj.realmSet$mRecipientId((long) json.getLong("mRecipientId"));
            }
        }
        if (json.has("mVolleyId")) {
            if (json.isNull("mVolleyId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mVolleyId' to null.");
            } else {
                obj.realmSet$mVolleyId((long) json.getLong("mVolleyId"));
            }
        }
        // Nullable string: an explicit JSON null clears the field, while a missing key leaves it
        // untouched.
        if (json.has("mContent")) {
            if (json.isNull("mContent")) {
                obj.realmSet$mContent(null);
            } else {
                obj.realmSet$mContent((String) json.getString("mContent"));
            }
        }
        // Explicit null unlinks the gift; a nested object is imported first, then linked.
        if (json.has("mGift")) {
            if (json.isNull("mGift")) {
                obj.realmSet$mGift(null);
            } else {
                // The nested gift is imported recursively with the same update flag, so with
                // update true a gift whose key already exists is reused.
                GiftDetails mGiftObj = GiftDetailsRealmProxy.createOrUpdateUsingJsonObject(realm,
                json.getJSONObject("mGift"), update);
                obj.realmSet$mGift(mGiftObj);
            }
        }
        if (json.has("mContentToShowInAlert")) {
            if (json.isNull("mContentToShowInAlert")) {
                obj.realmSet$mContentToShowInAlert(null);
            } else {
                obj.realmSet$mContentToShowInAlert((String) json.getString("mContentToShowInAlert"));
            }
        }
        if (json.has("mMessageType")) {
            if (json.isNull("mMessageType")) {
                obj.realmSet$mMessageType(null);
            } else {
                obj.realmSet$mMessageType((String) json.getString("mMessageType"));
            }
        }
        if (json.has("mMessageClass")) {
            if (json.isNull("mMessageClass")) {
                obj.realmSet$mMessageClass(null);
            } else {
                obj.realmSet$mMessageClass((String) json.getString("mMessageClass"));
            }
        }
        if (json.has("mPreviews")) {
            if (json.isNull("mPreviews")) {
                obj.realmSet$mPreviews(null);
            } else {
                obj.realmSet$mPreviews((String) json.getString("mPreviews"));
            }
        }
        if (json.has("mProcessedContent")) {
            if (json.isNull("mProcessedContent")) {
                obj.realmSet$mProcessedContent(null);
            } else {
                obj.realmSet$mProcessedContent((String) json.getString("mProcessedContent"));
            }
        }
        // mCreatedAt accepts null, a string or a number; null clears the date.
        if (json.has("mCreatedAt")) {
            if (json.isNull("mCreatedAt")) {
                obj.realmSet$mCreatedAt(null);
            } else {
                // A string goes through JsonUtils.b; anything else is read with getLong as epoch
                // milliseconds, so 1500 becomes new Date(1500).
                Object timestamp = json.get("mCreatedAt");
                if (timestamp instanceof String) {
                    obj.realmSet$mCreatedAt(JsonUtils.b((String) timestamp));
                } else {
                    obj.realmSet$mCreatedAt(new Date(json.getLong("mCreatedAt")));
                }
            }
        }
        // Booleans reject JSON null; org.json getBoolean also accepts the strings "true" and
        // "false".
        if (json.has("mIsSystemMessage")) {
            if (json.isNull("mIsSystemMessage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsSystemMessage' to null.");
            } else {
                obj.realmSet$mIsSystemMessage((boolean) json.getBoolean("mIsSystemMessage"));
            }
        }
        if (json.has("mClean")) {
            if (json.isNull("mClean")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mClean' to null.");
            } else {
                obj.realmSet$mClean((boolean) json.getBoolean("mClean"));
            }
        }
        // Same handling as mGift: null unlinks, a nested object is imported through
        // VolleyRealmProxy with the same update flag and then linked.
        if (json.has("mVolley")) {
            if (json.isNull("mVolley")) {
                obj.realmSet$mVolley(null);
            } else {
                MessageDebit mVolleyObj = VolleyRealmProxy.createOrUpdateUsingJsonObject(realm,
                json.getJSONObject("mVolley"), update);
                obj.realmSet$mVolley(mVolleyObj);
            }
        }
        if (json.has("mIsDeleted")) {
            if (json.isNull("mIsDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsDeleted' to null.");
            } else {
                obj.realmSet$mIsDeleted((boolean) json.getBoolean("mIsDeleted"));
            }
        }
        if (json.has("mIsFailed")) {
            if (json.isNull("mIsFailed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsFailed' to null.");
            } else {
                obj.realmSet$mIsFailed((boolean) json.getBoolean("mIsFailed"));
            }
        }
        if (json.has("mIsLoading")) {
            if (json.isNull("mIsLoading")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsLoading' to null.");
            } else {
                obj.realmSet$mIsLoading((boolean) json.getBoolean("mIsLoading"));
            }
        }
        if (json.has("mLocalImageUri")) {
            if (json.isNull("mLocalImageUri")) {
                obj.realmSet$mLocalImageUri(null);
            } else {
                obj.realmSet$mLocalImageUri((String) json.getString("mLocalImageUri"));
            }
        }
        // In both paths obj is a Message2RealmProxy: either the one wrapping the found row or the
        // one returned by realm.v2.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged Message2, then returns realm.G1's result for it
     * rather than obj itself. Unknown names are skipped. The mId check runs only after the whole
     * object is read, so a stream without mId is fully consumed before the
     * IllegalArgumentException.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Message2 createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Starts from a fresh Message2, so any field absent from the stream keeps the value a new
        // Message2 has.
        Message2 obj = new Message2();
        boolean jsonHasPrimaryKey = false;
        // beginObject and endObject bracket the loop, so the reader must sit on an object start
        // and is left just past its end.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, leaving the reader past that
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null.");
                } else {
                    obj.realmSet$mId((long) reader.nextLong());
                    // Set only for a non-null mId, since a null one has already thrown.
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("mSenderId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mSenderId' to null.");
                } else {
                    obj.realmSet$mSenderId((long) reader.nextLong());
                }
            } else if (name.equals("mRecipientId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mRecipientId' to null.");
                } else {
                    obj.realmSet$mRecipientId((long) reader.nextLong());
                }
            } else if (name.equals("mVolleyId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mVolleyId' to null.");
                } else {
                    obj.realmSet$mVolleyId((long) reader.nextLong());
                }
            } else if (name.equals("mContent")) {
                // Nullable string: a value sets the text, a JSON null is skipped and stored as
                // null.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mContent((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mContent(null);
                }
            } else if (name.equals("mGift")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mGift(null);
                } else {
                    // The nested gift is read from the same reader, which advances past the whole
                    // gift object before the next name.
                    GiftDetails mGiftObj = GiftDetailsRealmProxy
                            .createUsingJsonStream(realm, reader);
                    obj.realmSet$mGift(mGiftObj);
                }
            } else if (name.equals("mContentToShowInAlert")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mContentToShowInAlert((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mContentToShowInAlert(null);
                }
            } else if (name.equals("mMessageType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mMessageType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mMessageType(null);
                }
            } else if (name.equals("mMessageClass")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mMessageClass((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mMessageClass(null);
                }
            } else if (name.equals("mPreviews")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mPreviews((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mPreviews(null);
                }
            } else if (name.equals("mProcessedContent")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mProcessedContent((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mProcessedContent(null);
                }
            } else if (name.equals("mCreatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mCreatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$mCreatedAt(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and passed to JsonUtils.b.
                    obj.realmSet$mCreatedAt(JsonUtils.b(reader.nextString()));
                }
            } else if (name.equals("mIsSystemMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mIsSystemMessage' to null.");
                } else {
                    obj.realmSet$mIsSystemMessage((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mClean")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mClean' to null.");
                } else {
                    obj.realmSet$mClean((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mVolley")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mVolley(null);
                } else {
                    // Like mGift, the nested MessageDebit is read from the same reader through
                    // VolleyRealmProxy before being set.
                    MessageDebit mVolleyObj = VolleyRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$mVolley(mVolleyObj);
                }
            } else if (name.equals("mIsDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mIsDeleted' to null.");
                } else {
                    obj.realmSet$mIsDeleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mIsFailed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mIsFailed' to null.");
                } else {
                    obj.realmSet$mIsFailed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mIsLoading")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mIsLoading' to null.");
                } else {
                    obj.realmSet$mIsLoading((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mLocalImageUri")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mLocalImageUri((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mLocalImageUri(null);
                }
            } else {
                // Unrecognised names are skipped value and all, so extra keys do not stop the
                // import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a missing key is reported only once the whole object has
        // been consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
        }
        return realm.G1(obj);
    }

    /**
     * Declares the Message table's nineteen columns in the order the column info reads them:
     * seventeen through builder.c and the two links through builder.b with their target table
     * names. The first flag is true only for mId, the field every lookup here uses as key; the
     * last flag is true for every INTEGER and BOOLEAN column and false for every STRING and DATE
     * column.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Message", false, 19, 0);
        builder.c("mId", RealmFieldType.INTEGER, true, false, true);
        builder.c("mSenderId", RealmFieldType.INTEGER, false, false, true);
        builder.c("mRecipientId", RealmFieldType.INTEGER, false, false, true);
        builder.c("mVolleyId", RealmFieldType.INTEGER, false, false, true);
        builder.c("mContent", RealmFieldType.STRING, false, false, false);
        builder.b("mGift", RealmFieldType.OBJECT, "GiftDetails");
        builder.c("mContentToShowInAlert", RealmFieldType.STRING, false, false, false);
        builder.c("mMessageType", RealmFieldType.STRING, false, false, false);
        builder.c("mMessageClass", RealmFieldType.STRING, false, false, false);
        builder.c("mPreviews", RealmFieldType.STRING, false, false, false);
        builder.c("mProcessedContent", RealmFieldType.STRING, false, false, false);
        builder.c("mCreatedAt", RealmFieldType.DATE, false, false, false);
        builder.c("mIsSystemMessage", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("mClean", RealmFieldType.BOOLEAN, false, false, true);
        // The mVolley link targets the "Volley" table although the Java type is MessageDebit;
        // VolleyRealmProxy is the proxy used for it throughout this class.
        builder.b("mVolley", RealmFieldType.OBJECT, "Volley");
        builder.c("mIsDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("mIsFailed", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("mIsLoading", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("mLocalImageUri", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Wraps an existing row in a new proxy: objectContext.g receives the realm, row and Message2
     * column info before construction, and objectContext.a is called after it.
     */
    static Message2RealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        objectContext.g(realm, row, realm.Q0().i(Message2.class), false, Collections.<String>emptyList());
        Message2RealmProxy proxyObject = new Message2RealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Overwrites every column of the row behind objectOnDb with objectToCopy's values, nulls
     * included, through one OsObjectBuilder finished by h1, and returns objectOnDb itself. Links
     * found in the cache reuse the cached object; others are copied with copyOrUpdate and update
     * true, so linked rows with matching keys are updated as well.
     */
    static Message2 updateObject(Realm realm, Message2ColumnInfo columnInfo, Message2 objectOnDb, Message2 objectToCopy, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.k3(Message2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The key is passed with the rest; it equals the key of the row being updated, since
        // copyOrUpdate found that row by objectToCopy's mId.
        builder.I0(columnInfo.mIdIndex, objectToCopy.realmGet$mId());
        builder.I0(columnInfo.mSenderIdIndex, objectToCopy.realmGet$mSenderId());
        builder.I0(columnInfo.mRecipientIdIndex, objectToCopy.realmGet$mRecipientId());
        builder.I0(columnInfo.mVolleyIdIndex, objectToCopy.realmGet$mVolleyId());
        builder.a1(columnInfo.mContentIndex, objectToCopy.realmGet$mContent());
        GiftDetails mGiftObj = objectToCopy.realmGet$mGift();
        // A null gift goes to R0 on the builder; a non-null one resolves to a cached or newly
        // copied GiftDetails before U0.
        if (mGiftObj == null) {
            builder.R0(columnInfo.mGiftIndex);
        } else {
            GiftDetails cachegift = (GiftDetails) cache.get(mGiftObj);
            if (cachegift != null) {
                builder.U0(columnInfo.mGiftIndex, cachegift);
            } else {
                GiftDetailsRealmProxy.GiftDetailsColumnInfo gift = (GiftDetailsRealmProxy.GiftDetailsColumnInfo)realm.Q0().i(GiftDetails.class);
                // update is fixed to true here, whatever the caller asked for, because this path
                // is only taken in update mode.
                GiftDetails giftObj = GiftDetailsRealmProxy.copyOrUpdate(realm, gift, mGiftObj, true, cache, flags);
                builder.U0(columnInfo.mGiftIndex, giftObj);
            }
        }
        builder.a1(columnInfo.mContentToShowInAlertIndex, objectToCopy.realmGet$mContentToShowInAlert());
        builder.a1(columnInfo.mMessageTypeIndex, objectToCopy.realmGet$mMessageType());
        builder.a1(columnInfo.mMessageClassIndex, objectToCopy.realmGet$mMessageClass());
        builder.a1(columnInfo.mPreviewsIndex, objectToCopy.realmGet$mPreviews());
        builder.a1(columnInfo.mProcessedContentIndex, objectToCopy.realmGet$mProcessedContent());
        builder.y(columnInfo.mCreatedAtIndex, objectToCopy.realmGet$mCreatedAt());
        builder.t(columnInfo.mIsSystemMessageIndex, objectToCopy.realmGet$mIsSystemMessage());
        builder.t(columnInfo.mCleanIndex, objectToCopy.realmGet$mClean());
        // Same link resolution for mVolley through VolleyRealmProxy, also with update true.
        MessageDebit mVolleyObj = objectToCopy.realmGet$mVolley();
        if (mVolleyObj == null) {
            builder.R0(columnInfo.mVolleyIndex);
        } else {
            MessageDebit cachemVolley = (MessageDebit) cache.get(mVolleyObj);
            if (cachemVolley != null) {
                builder.U0(columnInfo.mVolleyIndex, cachemVolley);
            } else {
                VolleyRealmProxy.VolleyColumnInfo volley = (VolleyRealmProxy.VolleyColumnInfo)realm.Q0().i(MessageDebit.class);
                MessageDebit volleyObj = VolleyRealmProxy.copyOrUpdate(realm, volley, mVolleyObj, true, cache, flags);
                builder.U0(columnInfo.mVolleyIndex, volleyObj);
            }
        }
        builder.t(columnInfo.mIsDeletedIndex, objectToCopy.realmGet$mIsDeleted());
        builder.t(columnInfo.mIsFailedIndex, objectToCopy.realmGet$mIsFailed());
        builder.t(columnInfo.mIsLoadingIndex, objectToCopy.realmGet$mIsLoading());
        builder.a1(columnInfo.mLocalImageUriIndex, objectToCopy.realmGet$mLocalImageUri());

        // h1 is called once, after every column value has been passed to the builder.
        builder.h1();
        return objectOnDb;
    }

    /**
     * Creates a new row from newObject: all non-link columns go into an OsObjectBuilder, e1 yields
     * the row, and newProxyInstance wraps it. The proxy is cached before the links are resolved,
     * so a link chain leading back to newObject reuses this proxy. Links are then set through the
     * proxy's own setters, with nested copies made by copyOrUpdate using the caller's update flag.
     */
    public static Message2 copy(Realm realm, Message2ColumnInfo columnInfo, Message2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit means this object was already copied in this pass; that proxy is returned
        // and no second row is made.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Message2) cachedRealmObject;
        }
        Table table = realm.k3(Message2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Every non-link column, key included, is set before e1; links wait until the row exists.
        builder.I0(columnInfo.mIdIndex, newObject.realmGet$mId());
        builder.I0(columnInfo.mSenderIdIndex, newObject.realmGet$mSenderId());
        builder.I0(columnInfo.mRecipientIdIndex, newObject.realmGet$mRecipientId());
        builder.I0(columnInfo.mVolleyIdIndex, newObject.realmGet$mVolleyId());
        builder.a1(columnInfo.mContentIndex, newObject.realmGet$mContent());
        builder.a1(columnInfo.mContentToShowInAlertIndex, newObject.realmGet$mContentToShowInAlert());
        builder.a1(columnInfo.mMessageTypeIndex, newObject.realmGet$mMessageType());
        builder.a1(columnInfo.mMessageClassIndex, newObject.realmGet$mMessageClass());
        builder.a1(columnInfo.mPreviewsIndex, newObject.realmGet$mPreviews());
        builder.a1(columnInfo.mProcessedContentIndex, newObject.realmGet$mProcessedContent());
        builder.y(columnInfo.mCreatedAtIndex, newObject.realmGet$mCreatedAt());
        builder.t(columnInfo.mIsSystemMessageIndex, newObject.realmGet$mIsSystemMessage());
        builder.t(columnInfo.mCleanIndex, newObject.realmGet$mClean());
        builder.t(columnInfo.mIsDeletedIndex, newObject.realmGet$mIsDeleted());
        builder.t(columnInfo.mIsFailedIndex, newObject.realmGet$mIsFailed());
        builder.t(columnInfo.mIsLoadingIndex, newObject.realmGet$mIsLoading());
        builder.a1(columnInfo.mLocalImageUriIndex, newObject.realmGet$mLocalImageUri());

        // The proxy is cached at once, before the links below are resolved.
        Message2RealmProxy realmObjectCopy = newProxyInstance(realm, builder.e1());
        cache.put(newObject, realmObjectCopy);

        // Links are set through realmSet$mGift on the new proxy, so that setter's d() and e()
        // checks apply to them.
        GiftDetails mGiftObj = newObject.realmGet$mGift();
        if (mGiftObj == null) {
            realmObjectCopy.realmSet$mGift(null);
        } else {
            GiftDetails cachegift = (GiftDetails) cache.get(mGiftObj);
            if (cachegift != null) {
                realmObjectCopy.realmSet$mGift(cachegift);
            } else {
                GiftDetailsRealmProxy.GiftDetailsColumnInfo gift = (GiftDetailsRealmProxy.GiftDetailsColumnInfo)realm.Q0().i(GiftDetails.class);
                // Nested copies receive the caller's update flag, so update false copies the gift
                // as new while update true may reuse its existing row.
                GiftDetails giftObj = GiftDetailsRealmProxy.copyOrUpdate(realm, gift, mGiftObj, update, cache, flags);
                realmObjectCopy.realmSet$mGift(giftObj);
            }
        }
        // Same pattern for mVolley, through VolleyRealmProxy and realmSet$mVolley.
        MessageDebit mVolleyObj = newObject.realmGet$mVolley();
        if (mVolleyObj == null) {
            realmObjectCopy.realmSet$mVolley(null);
        } else {
            MessageDebit cachemVolley = (MessageDebit) cache.get(mVolleyObj);
            if (cachemVolley != null) {
                realmObjectCopy.realmSet$mVolley(cachemVolley);
            } else {
                VolleyRealmProxy.VolleyColumnInfo volley = (VolleyRealmProxy.VolleyColumnInfo)realm.Q0().i(MessageDebit.class);
                MessageDebit volleyObj = VolleyRealmProxy.copyOrUpdate(realm, volley, mVolleyObj, update, cache, flags);
                realmObjectCopy.realmSet$mVolley(volleyObj);
            }
        }
        return realmObjectCopy;
    }

    /**
     * Entry point for copying a Message2 into realm. A proxy already attached to a realm with the
     * same P0() comes back unchanged; one whose realm's b differs throws. Otherwise, with update
     * true and a row matching mId, that row is wrapped, cached and overwritten by updateObject; in
     * every other case copy creates a new row.
     */
    public static com.melnevia.chat.model.Message2 copyOrUpdate(Realm realm, Message2ColumnInfo columnInfo, Message2 newObject, boolean update,
                                        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject) && ((RealmObjectProxy) newObject).O0().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) newObject).O0().f();
            // b is compared with != before the P0 check, so a mismatch throws even when P0
            // matches.
            if (otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.P0().equals(realm.P0())) {
                return newObject;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        // Cached objects return before any lookup, so within a call tree sharing this cache a
        // source object maps to one result.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.melnevia.chat.model.Message2) cachedRealmObject;
        }

        Message2RealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.k3(Message2.class);
            long pkColumnIndex = columnInfo.mIdIndex;
            long rowIndex = table.r(pkColumnIndex, newObject.realmGet$mId());
            if (rowIndex == -1) {
                // No row with this key: fall back to copy, which still receives the original
                // update flag for its links.
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.R(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new Message2RealmProxy();
                    // Cached before updateObject runs, so links that lead back to newObject
                    // resolve to this proxy.
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // canUpdate is true only when update was asked for and a row with newObject's mId was
        // found, so realmObject is never null on the updateObject path.
        return (canUpdate)
                ? updateObject(realm, columnInfo, realmObject, newObject, cache, flags)
                : copy(realm, columnInfo, newObject, update, cache, flags);
    }

    /**
     * The constructor looks up the "Message" object schema in osSchemaInfo and resolves every
     * column by name.
     */
    public static Message2ColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new Message2ColumnInfo(osSchemaInfo);
    }

    /**
     * Same string as ClassName.CLASS_NAME and the schema builder's table name.
     */
    public static String getTableName() {
        return "Message";
    }

    /**
     * Produces "Message = proxy[...]" with one {name:value} pair per field in schema order, for
     * example beginning {mId:7},{mSenderId:3}. Links print only "GiftDetails" or "Volley", or
     * "null", so linked objects are not traversed. An invalid object yields "Invalid object"
     * before any getter is called.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("Message = proxy[");
        stringBuilder.append("{mId:");
        stringBuilder.append(realmGet$mId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mSenderId:");
        stringBuilder.append(realmGet$mSenderId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mRecipientId:");
        stringBuilder.append(realmGet$mRecipientId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mVolleyId:");
        stringBuilder.append(realmGet$mVolleyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mContent:");
        // Each nullable getter runs twice, once for the check and once for the value.
        stringBuilder.append(realmGet$mContent() != null ? realmGet$mContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mGift:");
        stringBuilder.append(realmGet$mGift() != null ? "GiftDetails" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mContentToShowInAlert:");
        stringBuilder.append(realmGet$mContentToShowInAlert() != null ? realmGet$mContentToShowInAlert() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mMessageType:");
        stringBuilder.append(realmGet$mMessageType() != null ? realmGet$mMessageType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mMessageClass:");
        stringBuilder.append(realmGet$mMessageClass() != null ? realmGet$mMessageClass() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mPreviews:");
        stringBuilder.append(realmGet$mPreviews() != null ? realmGet$mPreviews() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mProcessedContent:");
        stringBuilder.append(realmGet$mProcessedContent() != null ? realmGet$mProcessedContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCreatedAt:");
        // The Date is appended through its own toString.
        stringBuilder.append(realmGet$mCreatedAt() != null ? realmGet$mCreatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mIsSystemMessage:");
        stringBuilder.append(realmGet$mIsSystemMessage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mClean:");
        stringBuilder.append(realmGet$mClean());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mVolley:");
        stringBuilder.append(realmGet$mVolley() != null ? "Volley" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mIsDeleted:");
        stringBuilder.append(realmGet$mIsDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mIsFailed:");
        stringBuilder.append(realmGet$mIsFailed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mIsLoading:");
        stringBuilder.append(realmGet$mIsLoading());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLocalImageUri:");
        stringBuilder.append(realmGet$mLocalImageUri() != null ? realmGet$mLocalImageUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash built from the realm's P0() string, the table name and the row key, the same three
     * values equals compares, so equal proxies hash alike. The long key is folded into 32 bits:
     * row key 5 contributes 5, while 4294967297 (2^32 + 1) folds to 0 because its high and low
     * halves are both 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().P0();
        String tableName = proxyState.g().c().M();
        long rowIndex = proxyState.g().M();

        // Seed 17 and multiplier 31 combine the parts in order, so swapping realm and table names
        // changes the hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and agree on the realm's P0()
     * string, X0(), the realm's version ID, the table name and the row key; the first mismatch
     * returns false.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // getClass() is compared exactly, so a subclass instance never equals this proxy.
        if (other == null || getClass() != other.getClass()) return false;

        Message2RealmProxy otherProxy = (Message2RealmProxy) other;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = otherProxy.proxyState.f();
        String path1 = realm.P0();
        String path2 = otherRealm.P0();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.X0() != otherRealm.X0()) {
            return false;
        }
        // The same row seen at two different versions compares unequal, so equality depends on
        // version as well as location.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().c().M();
        String otherTableName = otherProxy.proxyState.g().c().M();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName))
            return false;

        // Row keys are compared last, once realm and table are known to match.
        if (proxyState.g().M() != otherProxy.proxyState.g().M()) return false;

        return true;
    }

    /**
     * Holds the position of each Message column, resolved by name from the schema; nineteen
     * fields, matching super(19) and the schema builder's count.
     */
    static final class Message2ColumnInfo extends ColumnInfo {
        long mIdIndex;
        long mSenderIdIndex;
        long mRecipientIdIndex;
        long mVolleyIdIndex;
        long mContentIndex;
        long mGiftIndex;
        long mContentToShowInAlertIndex;
        long mMessageTypeIndex;
        long mMessageClassIndex;
        long mPreviewsIndex;
        long mProcessedContentIndex;
        long mCreatedAtIndex;
        long mIsSystemMessageIndex;
        long mCleanIndex;
        long mVolleyIndex;
        long mIsDeletedIndex;
        long mIsFailedIndex;
        long mIsLoadingIndex;
        long mLocalImageUriIndex;

        /**
         * Resolves each field through this.b with the same name passed twice; every position the
         * accessors and writers above use comes from here.
         */
        Message2ColumnInfo(OsSchemaInfo schemaInfo) {
            super(19);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Message");
            this.mIdIndex = this.b("mId", "mId", objectSchemaInfo);
            this.mSenderIdIndex = this.b("mSenderId", "mSenderId", objectSchemaInfo);
            this.mRecipientIdIndex = this.b("mRecipientId", "mRecipientId", objectSchemaInfo);
            this.mVolleyIdIndex = this.b("mVolleyId", "mVolleyId", objectSchemaInfo);
            this.mContentIndex = this.b("mContent", "mContent", objectSchemaInfo);
            this.mGiftIndex = this.b("mGift", "mGift", objectSchemaInfo);
            this.mContentToShowInAlertIndex = this.b("mContentToShowInAlert", "mContentToShowInAlert", objectSchemaInfo);
            this.mMessageTypeIndex = this.b("mMessageType", "mMessageType", objectSchemaInfo);
            this.mMessageClassIndex = this.b("mMessageClass", "mMessageClass", objectSchemaInfo);
            this.mPreviewsIndex = this.b("mPreviews", "mPreviews", objectSchemaInfo);
            this.mProcessedContentIndex = this.b("mProcessedContent", "mProcessedContent", objectSchemaInfo);
            this.mCreatedAtIndex = this.b("mCreatedAt", "mCreatedAt", objectSchemaInfo);
            this.mIsSystemMessageIndex = this.b("mIsSystemMessage", "mIsSystemMessage", objectSchemaInfo);
            this.mCleanIndex = this.b("mClean", "mClean", objectSchemaInfo);
            this.mVolleyIndex = this.b("mVolley", "mVolley", objectSchemaInfo);
            this.mIsDeletedIndex = this.b("mIsDeleted", "mIsDeleted", objectSchemaInfo);
            this.mIsFailedIndex = this.b("mIsFailed", "mIsFailed", objectSchemaInfo);
            this.mIsLoadingIndex = this.b("mIsLoading", "mIsLoading", objectSchemaInfo);
            this.mLocalImageUriIndex = this.b("mLocalImageUri", "mLocalImageUri", objectSchemaInfo);
        }

        /**
         * Copy constructor: super receives src and mutable, then d copies every position across.
         */
        Message2ColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.d(src, this);
        }

        /**
         * Returns a new Message2ColumnInfo carrying this one's positions, with the given
         * mutability.
         */
        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new Message2ColumnInfo(this, mutable);
        }

        /**
         * Copies all nineteen positions from src to dst; both must be Message2ColumnInfo or the
         * casts throw. A new column field must be added here too, or copies keep a default of 0
         * for it.
         */
        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final Message2ColumnInfo src = (Message2ColumnInfo) rawSrc;
            final Message2ColumnInfo dst = (Message2ColumnInfo) rawDst;
            dst.mIdIndex = src.mIdIndex;
            dst.mSenderIdIndex = src.mSenderIdIndex;
            dst.mRecipientIdIndex = src.mRecipientIdIndex;
            dst.mVolleyIdIndex = src.mVolleyIdIndex;
            dst.mContentIndex = src.mContentIndex;
            dst.mGiftIndex = src.mGiftIndex;
            dst.mContentToShowInAlertIndex = src.mContentToShowInAlertIndex;
            dst.mMessageTypeIndex = src.mMessageTypeIndex;
            dst.mMessageClassIndex = src.mMessageClassIndex;
            dst.mPreviewsIndex = src.mPreviewsIndex;
            dst.mProcessedContentIndex = src.mProcessedContentIndex;
            dst.mCreatedAtIndex = src.mCreatedAtIndex;
            dst.mIsSystemMessageIndex = src.mIsSystemMessageIndex;
            dst.mCleanIndex = src.mCleanIndex;
            dst.mVolleyIndex = src.mVolleyIndex;
            dst.mIsDeletedIndex = src.mIsDeletedIndex;
            dst.mIsFailedIndex = src.mIsFailedIndex;
            dst.mIsLoadingIndex = src.mIsLoadingIndex;
            dst.mLocalImageUriIndex = src.mLocalImageUriIndex;
        }
    }
}
