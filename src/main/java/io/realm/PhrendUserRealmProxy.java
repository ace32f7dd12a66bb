/*
 * Maps the PhrendUser model onto its stored table: each accessor reads or writes the row held in
 * proxyState, using column keys resolved once into PhrendUserColumnInfo. Static helpers bring
 * users in from a JSONObject, a JsonReader, an unmanaged object (copyOrUpdate, copy, update) or
 * direct native writes (insert, insertOrUpdate), and createDetachedCopy turns a stored user back
 * into a plain one. All of them key rows by the long mId and follow the mMilestone and mFlags
 * links into the Relationship and UserPreferences proxies through a shared cache, so one object
 * reached twice maps to one row. A proxy works only after e2() has run.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melnevia.chat.model.PhrendUser;
import com.melnevia.chat.model.Relationship;
import com.melnevia.chat.model.UserPreferences;

import io.realm.exceptions.RealmException;
import io.realm.ColumnInfo;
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
 * Each instance stands for one stored row and holds no field values of its own. columnInfo and
 * proxyState both start null and are set together by e2(). Every accessor, equals and hashCode go
 * through them, so they all need e2() to have run first.
 */
public class PhrendUserRealmProxy extends PhrendUser
    implements RealmObjectProxy, PhrendUserRealmProxyInterface {

  /**
   * Holds one column key for each persisted field of PhrendUser, 39 in all. A new field needs a
   * member here, a line in the schema constructor, a line in d(), and a higher count in both
   * places that give 39.
   */
  static final class PhrendUserColumnInfo extends ColumnInfo {
    /**
     * Key of the mId column. Besides its getter, copyOrUpdate, insert, insertOrUpdate and the JSON
     * path all use it to find an existing row by its long value, so it must name the primary-key
     * column, the first one declared in createExpectedObjectSchemaInfo.
     */
    long mIdColumnIndex;
    long mNameColumnIndex;
    long mIconPathColumnIndex;
    long mSlugColumnIndex;
    long mUnreadMessagesColumnIndex;
    long mPromotedProfilesCampaignStatusColumnIndex;
    long mPublicChannelNameColumnIndex;
    long mAvailabilityChannelNameColumnIndex;
    long mGreetingColumnIndex;
    long mPhoneMinutesPerDrinkColumnIndex;
    long mVideoMinutesPerDrinkColumnIndex;
    long mAudioMinutesPerDrinkColumnIndex;
    long mAgeColumnIndex;
    long mIsProfilePhotoBlurColumnIndex;
    long mRelationshipSpeedColumnIndex;
    long mVideoCallEnabledColumnIndex;
    long mPhoneCallEnabledColumnIndex;
    long mHasPublicProfileColumnIndex;
    long mHasPendingProfileColumnIndex;
    long mHasPrivateProfileColumnIndex;
    long mBusyOnVideoCallColumnIndex;
    long mBusyOnPhoneCallColumnIndex;
    long mAvailableNowColumnIndex;
    long mShowSpruceProfileColumnIndex;
    long mGenderColumnIndex;
    long mSeekingGenderColumnIndex;
    long mNumOfCardsWithDeletedColumnIndex;
    long mNumOfVerifiedPhonesColumnIndex;
    long mNumOfVerifiedPhonesWitDeletedColumnIndex;
    long mSharedQuizColumnIndex;
    long mSharedPhotoContestColumnIndex;
    long mIsSpeakerColumnIndex;
    long mStatusColumnIndex;
    /**
     * One of the two link columns. Its cells are written with another table's row key
     * (nativeSetLink, p0, e) and read back through G and l in realmGet$mMilestone, never as a
     * plain value.
     */
    long mMilestoneColumnIndex;
    long mAvailableSipsColumnIndex;
    long mAvailableBalanceColumnIndex;
    long mLocalUtcMidnightColumnIndex;
    /**
     * The second link column, handled exactly like mMilestoneColumnIndex but holding
     * UserPreferences objects.
     */
    long mFlagsColumnIndex;
    long mDepositBalanceColumnIndex;

    /**
     * Looks up the schema entry for "PhrendUser" once and reads every key from it;
     * createColumnInfo is the static entry point that calls this constructor.
     */
    PhrendUserColumnInfo(OsSchemaInfo schemaInfo) {
      // Must equal the number of keys set below: 39.
      super(39);
      // This table name must match ClassNameHelper.NAME, getTableName() and the schema builder.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PhrendUser");
      // Every key is read the same way, from b with the field name passed twice and the schema
      // entry. The two names are equal for all 39 fields.
      this.mIdColumnIndex = b("mId", "mId", objectSchemaInfo);
      this.mNameColumnIndex = b("mName", "mName", objectSchemaInfo);
      this.mIconPathColumnIndex = b("mIconPath", "mIconPath", objectSchemaInfo);
      this.mSlugColumnIndex = b("mSlug", "mSlug", objectSchemaInfo);
      this.mUnreadMessagesColumnIndex = b("mUnreadMessages", "mUnreadMessages", objectSchemaInfo);
      this.mPromotedProfilesCampaignStatusColumnIndex = b("mPromotedProfilesCampaignStatus", "mPromotedProfilesCampaignStatus", objectSchemaInfo);
      this.mPublicChannelNameColumnIndex = b("mPublicChannelName", "mPublicChannelName", objectSchemaInfo);
      this.mAvailabilityChannelNameColumnIndex = b("mAvailabilityChannelName", "mAvailabilityChannelName", objectSchemaInfo);
      this.mGreetingColumnIndex = b("mGreeting", "mGreeting", objectSchemaInfo);
      this.mPhoneMinutesPerDrinkColumnIndex = b("mPhoneMinutesPerDrink", "mPhoneMinutesPerDrink", objectSchemaInfo);
      this.mVideoMinutesPerDrinkColumnIndex = b("mVideoMinutesPerDrink", "mVideoMinutesPerDrink", objectSchemaInfo);
      this.mAudioMinutesPerDrinkColumnIndex = b("mAudioMinutesPerDrink", "mAudioMinutesPerDrink", objectSchemaInfo);
      this.mAgeColumnIndex = b("mAge", "mAge", objectSchemaInfo);
      this.mIsProfilePhotoBlurColumnIndex = b("mIsProfilePhotoBlur", "mIsProfilePhotoBlur", objectSchemaInfo);
      this.mRelationshipSpeedColumnIndex = b("mRelationshipSpeed", "mRelationshipSpeed", objectSchemaInfo);
      this.mVideoCallEnabledColumnIndex = b("mVideoCallEnabled", "mVideoCallEnabled", objectSchemaInfo);
      this.mPhoneCallEnabledColumnIndex = b("mPhoneCallEnabled", "mPhoneCallEnabled", objectSchemaInfo);
      this.mHasPublicProfileColumnIndex = b("mHasPublicProfile", "mHasPublicProfile", objectSchemaInfo);
      this.mHasPendingProfileColumnIndex = b("mHasPendingProfile", "mHasPendingProfile", objectSchemaInfo);
      this.mHasPrivateProfileColumnIndex = b("mHasPrivateProfile", "mHasPrivateProfile", objectSchemaInfo);
      this.mBusyOnVideoCallColumnIndex = b("mBusyOnVideoCall", "mBusyOnVideoCall", objectSchemaInfo);
      this.mBusyOnPhoneCallColumnIndex = b("mBusyOnPhoneCall", "mBusyOnPhoneCall", objectSchemaInfo);
      this.mAvailableNowColumnIndex = b("mAvailableNow", "mAvailableNow", objectSchemaInfo);
      this.mShowSpruceProfileColumnIndex = b("mShowSpruceProfile", "mShowSpruceProfile", objectSchemaInfo);
      this.mGenderColumnIndex = b("mGender", "mGender", objectSchemaInfo);
      this.mSeekingGenderColumnIndex = b("mSeekingGender", "mSeekingGender", objectSchemaInfo);
      this.mNumOfCardsWithDeletedColumnIndex = b("mNumOfCardsWithDeleted", "mNumOfCardsWithDeleted", objectSchemaInfo);
      this.mNumOfVerifiedPhonesColumnIndex = b("mNumOfVerifiedPhones", "mNumOfVerifiedPhones", objectSchemaInfo);
      this.mNumOfVerifiedPhonesWitDeletedColumnIndex = b("mNumOfVerifiedPhonesWitDeleted", "mNumOfVerifiedPhonesWitDeleted", objectSchemaInfo);
      this.mSharedQuizColumnIndex = b("mSharedQuiz", "mSharedQuiz", objectSchemaInfo);
      this.mSharedPhotoContestColumnIndex = b("mSharedPhotoContest", "mSharedPhotoContest", objectSchemaInfo);
      this.mIsSpeakerColumnIndex = b("mIsSpeaker", "mIsSpeaker", objectSchemaInfo);
      this.mStatusColumnIndex = b("mStatus", "mStatus", objectSchemaInfo);
      this.mMilestoneColumnIndex = b("mMilestone", "mMilestone", objectSchemaInfo);
      this.mAvailableSipsColumnIndex = b("mAvailableSips", "mAvailableSips", objectSchemaInfo);
      this.mAvailableBalanceColumnIndex = b("mAvailableBalance", "mAvailableBalance", objectSchemaInfo);
      this.mLocalUtcMidnightColumnIndex = b("mLocalUtcMidnight", "mLocalUtcMidnight", objectSchemaInfo);
      this.mFlagsColumnIndex = b("mFlags", "mFlags", objectSchemaInfo);
      this.mDepositBalanceColumnIndex = b("mDepositBalance", "mDepositBalance", objectSchemaInfo);
    }

    /**
     * Copy constructor. Every key comes from src through d(), so d() must list every field.
     */
    PhrendUserColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      d(src, this);
    }

    /**
     * Returns a copy of these keys with the given mutable flag.
     */
    @Override
    protected final ColumnInfo c(boolean mutable) {
      return new PhrendUserRealmProxy.PhrendUserColumnInfo(this, mutable);
    }

    /**
     * Copies all 39 keys from src into dst, and both must be PhrendUserColumnInfo. Within this
     * class the copy constructor fills its fields only through this call, so a key left out here
     * is not carried into any copy.
     */
    @Override
    protected final void d(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
      final PhrendUserColumnInfo src = (PhrendUserColumnInfo) rawSrcColumnInfo;
      final PhrendUserColumnInfo dst = (PhrendUserColumnInfo) rawDstColumnInfo;
      dst.mIdColumnIndex = src.mIdColumnIndex;
      dst.mNameColumnIndex = src.mNameColumnIndex;
      dst.mIconPathColumnIndex = src.mIconPathColumnIndex;
      dst.mSlugColumnIndex = src.mSlugColumnIndex;
      dst.mUnreadMessagesColumnIndex = src.mUnreadMessagesColumnIndex;
      dst.mPromotedProfilesCampaignStatusColumnIndex = src.mPromotedProfilesCampaignStatusColumnIndex;
      dst.mPublicChannelNameColumnIndex = src.mPublicChannelNameColumnIndex;
      dst.mAvailabilityChannelNameColumnIndex = src.mAvailabilityChannelNameColumnIndex;
      dst.mGreetingColumnIndex = src.mGreetingColumnIndex;
      dst.mPhoneMinutesPerDrinkColumnIndex = src.mPhoneMinutesPerDrinkColumnIndex;
      dst.mVideoMinutesPerDrinkColumnIndex = src.mVideoMinutesPerDrinkColumnIndex;
      dst.mAudioMinutesPerDrinkColumnIndex = src.mAudioMinutesPerDrinkColumnIndex;
      dst.mAgeColumnIndex = src.mAgeColumnIndex;
      dst.mIsProfilePhotoBlurColumnIndex = src.mIsProfilePhotoBlurColumnIndex;
      dst.mRelationshipSpeedColumnIndex = src.mRelationshipSpeedColumnIndex;
      dst.mVideoCallEnabledColumnIndex = src.mVideoCallEnabledColumnIndex;
      dst.mPhoneCallEnabledColumnIndex = src.mPhoneCallEnabledColumnIndex;
      dst.mHasPublicProfileColumnIndex = src.mHasPublicProfileColumnIndex;
      dst.mHasPendingProfileColumnIndex = src.mHasPendingProfileColumnIndex;
      dst.mHasPrivateProfileColumnIndex = src.mHasPrivateProfileColumnIndex;
      dst.mBusyOnVideoCallColumnIndex = src.mBusyOnVideoCallColumnIndex;
      dst.mBusyOnPhoneCallColumnIndex = src.mBusyOnPhoneCallColumnIndex;
      dst.mAvailableNowColumnIndex = src.mAvailableNowColumnIndex;
      dst.mShowSpruceProfileColumnIndex = src.mShowSpruceProfileColumnIndex;
      dst.mGenderColumnIndex = src.mGenderColumnIndex;
      dst.mSeekingGenderColumnIndex = src.mSeekingGenderColumnIndex;
      dst.mNumOfCardsWithDeletedColumnIndex = src.mNumOfCardsWithDeletedColumnIndex;
      dst.mNumOfVerifiedPhonesColumnIndex = src.mNumOfVerifiedPhonesColumnIndex;
      dst.mNumOfVerifiedPhonesWitDeletedColumnIndex = src.mNumOfVerifiedPhonesWitDeletedColumnIndex;
      dst.mSharedQuizColumnIndex = src.mSharedQuizColumnIndex;
      dst.mSharedPhotoContestColumnIndex = src.mSharedPhotoContestColumnIndex;
      dst.mIsSpeakerColumnIndex = src.mIsSpeakerColumnIndex;
      dst.mStatusColumnIndex = src.mStatusColumnIndex;
      dst.mMilestoneColumnIndex = src.mMilestoneColumnIndex;
      dst.mAvailableSipsColumnIndex = src.mAvailableSipsColumnIndex;
      dst.mAvailableBalanceColumnIndex = src.mAvailableBalanceColumnIndex;
      dst.mLocalUtcMidnightColumnIndex = src.mLocalUtcMidnightColumnIndex;
      dst.mFlagsColumnIndex = src.mFlagsColumnIndex;
      dst.mDepositBalanceColumnIndex = src.mDepositBalanceColumnIndex;
    }
  }

  /**
   * Table-name constant; it must match every other use of "PhrendUser" in this class.
   */
  public static final class ClassNameHelper {
    public static final String NAME = "PhrendUser";
  }

  /**
   * Built once, when the class is loaded, and shared by every caller of
   * getExpectedObjectSchemaInfo().
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Column keys for this proxy's table, taken from the object context in e2(). Every accessor
   * passes one of its fields as the column argument, and the getter and both setter branches for
   * one field must use the same field.
   */
  private PhrendUserColumnInfo columnInfo;
  /**
   * proxyState.f() gives the BaseRealm and proxyState.g() the Row, as the typed locals in equals
   * and the setters show. Set once in e2(). O0() returns it as is, which is how the link setters
   * here read a target's row key.
   */
  private ProxyState<PhrendUser> proxyState;

  PhrendUserRealmProxy() {
    // Runs after the superclass constructor and reads proxyState, so e2() must already have set it
    // by this point; with proxyState still null this line throws NullPointerException.
    proxyState.p();
  }

  /**
   * Runs at most once per proxy. Once proxyState is set, later calls keep the first context.
   * Everything is read from BaseRealm.T.get(), so that context must be filled when this runs.
   */
  @Override
  public void e2() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.T.get();
    // The cast assumes the context was filled with this table's column info. newProxyInstance, the
    // JSON path and copyOrUpdate do so with realm.Q0().i(PhrendUser.class) or the columnInfo they
    // were given. A context filled for another table fails here with ClassCastException.
    columnInfo = (PhrendUserColumnInfo) context.c();
    // The state is created for this proxy and then given four values from the same context, so
    // columnInfo and proxyState always come from one fill. Callers release the context right after
    // construction; the proxy keeps what was copied out here.
    proxyState = new ProxyState<PhrendUser>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * The proxy state for other code to use; it stays null until e2() has run.
   */
  @Override
  public ProxyState<?> O0() {
    return proxyState;
  }

  @Override
  public long realmGet$mId() {
    // Every accessor calls proxyState.f().y() on the realm before touching the row. In setters
    // only the branch without proxyState.i() makes that call. A new accessor needs the same first
    // call to behave like the rest.
    proxyState.f().y();
    // The key column is read as a long with no narrowing.
    return proxyState.g().A(columnInfo.mIdColumnIndex);
  }

  /**
   * The key is never changed through this setter. In the proxyState.i() branch the call does
   * nothing; otherwise it throws. The key is set only when the row is created.
   */
  @Override
  public void realmSet$mId(long value) {
    if (!proxyState.i()) {
      // y() runs before the throw, so if it throws, its exception is what the caller sees instead
      // of the RealmException.
      proxyState.f().y();
      throw new RealmException("Primary key field 'mId' cannot be changed after object was created.");
    }
  }

  @Override
  public String realmGet$mName() {
    proxyState.f().y();
    // The proxy keeps no copy of mName; each call goes back to the row for the mName key, so two
    // calls can differ if the row changed in between.
    return proxyState.g().I(columnInfo.mNameColumnIndex);
  }

  @Override
  public void realmSet$mName(String value) {
    // Two write paths. In the proxyState.i() branch, a false proxyState.d() drops the value
    // without error, and the write goes through the row's table with the last argument true.
    // Otherwise proxyState.f().y() runs first and the row is written directly. A null value clears
    // the cell. Every nullable string setter below has this shape.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        // row.c() is the row's table and row.M() its key, the same pair equals and hashCode read.
        // This branch writes the cell by table and key, not through the row object as the direct
        // branch does. Here r0 is used for null, t0 for strings, q0 for ints, j0 for booleans and
        // p0 for link keys.
        row.c().r0(columnInfo.mNameColumnIndex, row.M(), true);
      } else {
        row.c().t0(columnInfo.mNameColumnIndex, row.M(), value, true);
      }
    } else {
      proxyState.f().y();
      if (value == null) {
        // In the direct branch i is the null case and a the string case, both on the Row itself. f
        // and r fill the same roles for ints and booleans, and E and e for links.
        proxyState.g().i(columnInfo.mNameColumnIndex);
      } else {
        proxyState.g().a(columnInfo.mNameColumnIndex, value);
      }
    }
  }

  @Override
  public String realmGet$mIconPath() {
    proxyState.f().y();
    // Each getter hard-codes its own key. The getter and both setter branches for one field must
    // name the same key, or reads and writes would land in different columns.
    return proxyState.g().I(columnInfo.mIconPathColumnIndex);
  }

  @Override
  public void realmSet$mIconPath(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.c().r0(columnInfo.mIconPathColumnIndex, row.M(), true);
      } else {
        row.c().t0(columnInfo.mIconPathColumnIndex, row.M(), value, true);
      }
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.mIconPathColumnIndex);
      } else {
        proxyState.g().a(columnInfo.mIconPathColumnIndex, value);
      }
    }
  }

  @Override
  public String realmGet$mSlug() {
    proxyState.f().y();
    return proxyState.g().I(columnInfo.mSlugColumnIndex);
  }

  @Override
  public void realmSet$mSlug(String value) {
    // Same two-path shape as realmSet$mName. Seventeen nullable string setters share it, from
    // mName down to mDepositBalance, and differ only in the key, so a change to the shape has to
    // be made in all of them.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.c().r0(columnInfo.mSlugColumnIndex, row.M(), true);
      } else {
        row.c().t0(columnInfo.mSlugColumnIndex, row.M(), value, true);
      }
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.mSlugColumnIndex);
      } else {
        proxyState.g().a(columnInfo.mSlugColumnIndex, value);
      }
    }
  }

  @Override
  public int realmGet$mUnreadMessages() {
    proxyState.f().y();
    // Stored as a long and narrowed to int. A value outside the int range wraps, so 2147483648
    // reads as -2147483648. Values written by this class come from an int and always fit.
    return (int) proxyState.g().A(columnInfo.mUnreadMessagesColumnIndex);
  }

  /**
   * Required int, so there is no null path; otherwise the two-path write of realmSet$mName.
   */
  @Override
  public void realmSet$mUnreadMessages(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      // The int is passed unchanged, and the getter casts the stored long back to int, which gives
      // back every int written here: -5 in, -5 out.
      row.c().q0(columnInfo.mUnreadMessagesColumnIndex, row.M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().f(columnInfo.mUnreadMessagesColumnIndex, value);
    }
  }

  @Override
  public String realmGet$mPromotedProfilesCampaignStatus() {
    proxyState.f().y();
    return proxyState.g().I(columnInfo.mPromotedProfilesCampaignStatusColumnIndex);
  }

  @Override
  public void realmSet$mPromotedProfilesCampaignStatus(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.c().r0(columnInfo.mPromotedProfilesCampaignStatusColumnIndex, row.M(), true);
      } else {
        row.c().t0(columnInfo.mPromotedProfilesCampaignStatusColumnIndex, row.M(), value, true);
      }
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.mPromotedProfilesCampaignStatusColumnIndex);
      } else {
        proxyState.g().a(columnInfo.mPromotedProfilesCampaignStatusColumnIndex, value);
      }
    }
  }

  @Override
  public String realmGet$mPublicChannelName() {
    proxyState.f().y();
    return proxyState.g().I(columnInfo.mPublicChannelNameColumnIndex);
  }

  @Override
  public void realmSet$mPublicChannelName(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.c().r0(columnInfo.mPublicChannelNameColumnIndex, row.M(), true);
      } else {
        row.c().t0(columnInfo.mPublicChannelNameColumnIndex, row.M(), value, true);
      }
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.mPublicChannelNameColumnIndex);
      } else {
        proxyState.g().a(columnInfo.mPublicChannelNameColumnIndex, value);
      }
    }
  }

  @Override
  public String realmGet$mAvailabilityChannelName() {
    proxyState.f().y();
    return proxyState.g().I(columnInfo.mAvailabilityChannelNameColumnIndex);
  }

  @Override
  public void realmSet$mAvailabilityChannelName(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.c().r0(columnInfo.mAvailabilityChannelNameColumnIndex, row.M(), true);
      } else {
        row.c().t0(columnInfo.mAvailabilityChannelNameColumnIndex, row.M(), value, true);
      }
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.mAvailabilityChannelNameColumnIndex);
      } else {
        proxyState.g().a(columnInfo.mAvailabilityChannelNameColumnIndex, value);
      }
    }
  }

  @Override
  public String realmGet$mGreeting() {
    proxyState.f().y();
    return proxyState.g().I(columnInfo.mGreetingColumnIndex);
  }

  @Override
  public void realmSet$mGreeting(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.c().r0(columnInfo.mGreetingColumnIndex, row.M(), true);
      } else {
        row.c().t0(columnInfo.mGreetingColumnIndex, row.M(), value, true);
      }
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.mGreetingColumnIndex);
      } else {
        proxyState.g().a(columnInfo.mGreetingColumnIndex, value);
      }
    }
  }

  @Override
  public String realmGet$mPhoneMinutesPerDrink() {
    proxyState.f().y();
    // The column is declared STRING, so the text comes back exactly as stored with no parsing.
    // "10" and "10.0" are two different values here, and any numeric comparison is left to the
    // caller.
    return proxyState.g().I(columnInfo.mPhoneMinutesPerDrinkColumnIndex);
  }

  @Override
  public void realmSet$mPhoneMinutesPerDrink(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.c().r0(columnInfo.mPhoneMinutesPerDrinkColumnIndex, row.M(), true);
      } else {
        row.c().t0(columnInfo.mPhoneMinutesPerDrinkColumnIndex, row.M(), value, true);
      }
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.mPhoneMinutesPerDrinkColumnIndex);
      } else {
        proxyState.g().a(columnInfo.mPhoneMinutesPerDrinkColumnIndex, value);
      }
    }
  }

  @Override
  public String realmGet$mVideoMinutesPerDrink() {
    proxyState.f().y();
    // Same STRING rule as realmGet$mPhoneMinutesPerDrink; nothing here checks that the text is
    // numeric.
    return proxyState.g().I(columnInfo.mVideoMinutesPerDrinkColumnIndex);
  }

  @Override
  public void realmSet$mVideoMinutesPerDrink(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.c().r0(columnInfo.mVideoMinutesPerDrinkColumnIndex, row.M(), true);
      } else {
        row.c().t0(columnInfo.mVideoMinutesPerDrinkColumnIndex, row.M(), value, true);
      }
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.mVideoMinutesPerDrinkColumnIndex);
      } else {
        proxyState.g().a(columnInfo.mVideoMinutesPerDrinkColumnIndex, value);
      }
    }
  }

  @Override
  public String realmGet$mAudioMinutesPerDrink() {
    proxyState.f().y();
    // Also returned as raw text; realmSet$mAudioMinutesPerDrink stores any string, including one
    // that does not parse as a number.
    return proxyState.g().I(columnInfo.mAudioMinutesPerDrinkColumnIndex);
  }

  @Override
  public void realmSet$mAudioMinutesPerDrink(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.c().r0(columnInfo.mAudioMinutesPerDrinkColumnIndex, row.M(), true);
      } else {
        row.c().t0(columnInfo.mAudioMinutesPerDrinkColumnIndex, row.M(), value, true);
      }
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.mAudioMinutesPerDrinkColumnIndex);
      } else {
        proxyState.g().a(columnInfo.mAudioMinutesPerDrinkColumnIndex, value);
      }
    }
  }

  /**
   * The cell is tested before it is read, so a cleared age comes back as null rather than as a
   * number.
   */
  @Override
  public Integer realmGet$mAge() {
    proxyState.f().y();
    if (proxyState.g().g(columnInfo.mAgeColumnIndex)) {
      return null;
    }
    // The int result is boxed into the Integer return value, so a caller that unboxes it without a
    // null check throws NullPointerException on a cleared age.
    return (int) proxyState.g().A(columnInfo.mAgeColumnIndex);
  }

  /**
   * Nullable counterpart of the int setters: null clears the cell, otherwise the int value is
   * stored.
   */
  @Override
  public void realmSet$mAge(Integer value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.c().r0(columnInfo.mAgeColumnIndex, row.M(), true);
      } else {
        // value.intValue() runs only after the null test, so neither branch unboxes null; a value
        // of 30 reaches q0 here, or f below, as 30.
        row.c().q0(columnInfo.mAgeColumnIndex, row.M(), value.intValue(), true);
      }
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.mAgeColumnIndex);
      } else {
        proxyState.g().f(columnInfo.mAgeColumnIndex, value.intValue());
      }
    }
  }

  @Override
  public boolean realmGet$mIsProfilePhotoBlur() {
    proxyState.f().y();
    // No null test precedes this read, unlike realmGet$mAge, because the column is declared
    // required in the schema.
    return proxyState.g().z(columnInfo.mIsProfilePhotoBlurColumnIndex);
  }

  /**
   * Required boolean: the same two paths, with no null case.
   */
  @Override
  public void realmSet$mIsProfilePhotoBlur(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      // Booleans take j0 in this branch and r in the direct one. There is no null branch because
      // the parameter is a primitive boolean.
      row.c().j0(columnInfo.mIsProfilePhotoBlurColumnIndex, row.M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().r(columnInfo.mIsProfilePhotoBlurColumnIndex, value);
    }
  }

  @Override
  public String realmGet$mRelationshipSpeed() {
    proxyState.f().y();
    return proxyState.g().I(columnInfo.mRelationshipSpeedColumnIndex);
  }

  @Override
  public void realmSet$mRelationshipSpeed(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.c().r0(columnInfo.mRelationshipSpeedColumnIndex, row.M(), true);
      } else {
        row.c().t0(columnInfo.mRelationshipSpeedColumnIndex, row.M(), value, true);
      }
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.mRelationshipSpeedColumnIndex);
      } else {
        proxyState.g().a(columnInfo.mRelationshipSpeedColumnIndex, value);
      }
    }
  }

  @Override
  public boolean realmGet$mVideoCallEnabled() {
    proxyState.f().y();
    return proxyState.g().z(columnInfo.mVideoCallEnabledColumnIndex);
  }

  /**
   * Thirteen boolean setters, from mIsProfilePhotoBlur to mIsSpeaker, share this shape and differ
   * only in the key.
   */
  @Override
  public void realmSet$mVideoCallEnabled(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.c().j0(columnInfo.mVideoCallEnabledColumnIndex, row.M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().r(columnInfo.mVideoCallEnabledColumnIndex, value);
    }
  }

  @Override
  public boolean realmGet$mPhoneCallEnabled() {
    proxyState.f().y();
    return proxyState.g().z(columnInfo.mPhoneCallEnabledColumnIndex);
  }

  @Override
  public void realmSet$mPhoneCallEnabled(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.c().j0(columnInfo.mPhoneCallEnabledColumnIndex, row.M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().r(columnInfo.mPhoneCallEnabledColumnIndex, value);
    }
  }

  @Override
  public boolean realmGet$mHasPublicProfile() {
    proxyState.f().y();
    return proxyState.g().z(columnInfo.mHasPublicProfileColumnIndex);
  }

  @Override
  public void realmSet$mHasPublicProfile(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.c().j0(columnInfo.mHasPublicProfileColumnIndex, row.M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().r(columnInfo.mHasPublicProfileColumnIndex, value);
    }
  }

  @Override
  public boolean realmGet$mHasPendingProfile() {
    proxyState.f().y();
    return proxyState.g().z(columnInfo.mHasPendingProfileColumnIndex);
  }

  @Override
  public void realmSet$mHasPendingProfile(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.c().j0(columnInfo.mHasPendingProfileColumnIndex, row.M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().r(columnInfo.mHasPendingProfileColumnIndex, value);
    }
  }

  @Override
  public boolean realmGet$mHasPrivateProfile() {
    proxyState.f().y();
    return proxyState.g().z(columnInfo.mHasPrivateProfileColumnIndex);
  }

  @Override
  public void realmSet$mHasPrivateProfile(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.c().j0(columnInfo.mHasPrivateProfileColumnIndex, row.M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().r(columnInfo.mHasPrivateProfileColumnIndex, value);
    }
  }

  @Override
  public boolean realmGet$mBusyOnVideoCall() {
    proxyState.f().y();
    return proxyState.g().z(columnInfo.mBusyOnVideoCallColumnIndex);
  }

  @Override
  public void realmSet$mBusyOnVideoCall(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.c().j0(columnInfo.mBusyOnVideoCallColumnIndex, row.M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().r(columnInfo.mBusyOnVideoCallColumnIndex, value);
    }
  }

  @Override
  public boolean realmGet$mBusyOnPhoneCall() {
    proxyState.f().y();
    return proxyState.g().z(columnInfo.mBusyOnPhoneCallColumnIndex);
  }

  @Override
  public void realmSet$mBusyOnPhoneCall(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.c().j0(columnInfo.mBusyOnPhoneCallColumnIndex, row.M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().r(columnInfo.mBusyOnPhoneCallColumnIndex, value);
    }
  }

  @Override
  public boolean realmGet$mAvailableNow() {
    proxyState.f().y();
    return proxyState.g().z(columnInfo.mAvailableNowColumnIndex);
  }

  @Override
  public void realmSet$mAvailableNow(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.c().j0(columnInfo.mAvailableNowColumnIndex, row.M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().r(columnInfo.mAvailableNowColumnIndex, value);
    }
  }

  @Override
  public boolean realmGet$mShowSpruceProfile() {
    proxyState.f().y();
    return proxyState.g().z(columnInfo.mShowSpruceProfileColumnIndex);
  }

  @Override
  public void realmSet$mShowSpruceProfile(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.c().j0(columnInfo.mShowSpruceProfileColumnIndex, row.M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().r(columnInfo.mShowSpruceProfileColumnIndex, value);
    }
  }

  @Override
  public String realmGet$mGender() {
    proxyState.f().y();
    // Plain text with no check against a fixed set of values. realmSet$mGender stores whatever
    // string it is given, and both JSON paths pass the text through unchanged.
    return proxyState.g().I(columnInfo.mGenderColumnIndex);
  }

  @Override
  public void realmSet$mGender(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.c().r0(columnInfo.mGenderColumnIndex, row.M(), true);
      } else {
        row.c().t0(columnInfo.mGenderColumnIndex, row.M(), value, true);
      }
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.mGenderColumnIndex);
      } else {
        proxyState.g().a(columnInfo.mGenderColumnIndex, value);
      }
    }
  }

  @Override
  public String realmGet$mSeekingGender() {
    proxyState.f().y();
    // Stored independently of mGender; nothing in this class compares or checks the two against
    // each other.
    return proxyState.g().I(columnInfo.mSeekingGenderColumnIndex);
  }

  @Override
  public void realmSet$mSeekingGender(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.c().r0(columnInfo.mSeekingGenderColumnIndex, row.M(), true);
      } else {
        row.c().t0(columnInfo.mSeekingGenderColumnIndex, row.M(), value, true);
      }
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.mSeekingGenderColumnIndex);
      } else {
        proxyState.g().a(columnInfo.mSeekingGenderColumnIndex, value);
      }
    }
  }

  @Override
  public int realmGet$mNumOfCardsWithDeleted() {
    proxyState.f().y();
    return (int) proxyState.g().A(columnInfo.mNumOfCardsWithDeletedColumnIndex);
  }

  /**
   * Five required int setters share this shape (mUnreadMessages, mNumOfCardsWithDeleted,
   * mNumOfVerifiedPhones, mNumOfVerifiedPhonesWitDeleted, mAvailableSips) and differ only in the
   * key.
   */
  @Override
  public void realmSet$mNumOfCardsWithDeleted(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.c().q0(columnInfo.mNumOfCardsWithDeletedColumnIndex, row.M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().f(columnInfo.mNumOfCardsWithDeletedColumnIndex, value);
    }
  }

  @Override
  public int realmGet$mNumOfVerifiedPhones() {
    proxyState.f().y();
    return (int) proxyState.g().A(columnInfo.mNumOfVerifiedPhonesColumnIndex);
  }

  @Override
  public void realmSet$mNumOfVerifiedPhones(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.c().q0(columnInfo.mNumOfVerifiedPhonesColumnIndex, row.M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().f(columnInfo.mNumOfVerifiedPhonesColumnIndex, value);
    }
  }

  @Override
  public int realmGet$mNumOfVerifiedPhonesWitDeleted() {
    proxyState.f().y();
    return (int) proxyState.g().A(columnInfo.mNumOfVerifiedPhonesWitDeletedColumnIndex);
  }

  @Override
  public void realmSet$mNumOfVerifiedPhonesWitDeleted(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.c().q0(columnInfo.mNumOfVerifiedPhonesWitDeletedColumnIndex, row.M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().f(columnInfo.mNumOfVerifiedPhonesWitDeletedColumnIndex, value);
    }
  }

  @Override
  public boolean realmGet$mSharedQuiz() {
    proxyState.f().y();
    return proxyState.g().z(columnInfo.mSharedQuizColumnIndex);
  }

  @Override
  public void realmSet$mSharedQuiz(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.c().j0(columnInfo.mSharedQuizColumnIndex, row.M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().r(columnInfo.mSharedQuizColumnIndex, value);
    }
  }

  @Override
  public boolean realmGet$mSharedPhotoContest() {
    proxyState.f().y();
    return proxyState.g().z(columnInfo.mSharedPhotoContestColumnIndex);
  }

  @Override
  public void realmSet$mSharedPhotoContest(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.c().j0(columnInfo.mSharedPhotoContestColumnIndex, row.M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().r(columnInfo.mSharedPhotoContestColumnIndex, value);
    }
  }

  @Override
  public boolean realmGet$mIsSpeaker() {
    proxyState.f().y();
    return proxyState.g().z(columnInfo.mIsSpeakerColumnIndex);
  }

  @Override
  public void realmSet$mIsSpeaker(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.c().j0(columnInfo.mIsSpeakerColumnIndex, row.M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().r(columnInfo.mIsSpeakerColumnIndex, value);
    }
  }

  @Override
  public String realmGet$mStatus() {
    proxyState.f().y();
    return proxyState.g().I(columnInfo.mStatusColumnIndex);
  }

  @Override
  public void realmSet$mStatus(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.c().r0(columnInfo.mStatusColumnIndex, row.M(), true);
      } else {
        row.c().t0(columnInfo.mStatusColumnIndex, row.M(), value, true);
      }
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.mStatusColumnIndex);
      } else {
        proxyState.g().a(columnInfo.mStatusColumnIndex, value);
      }
    }
  }

  /**
   * A cleared link comes back as null.
   */
  @Override
  public Relationship realmGet$mMilestone() {
    proxyState.f().y();
    if (proxyState.g().G(columnInfo.mMilestoneColumnIndex)) {
      return null;
    }
    // Relationship.class picks the Java type of the result, while the schema names the target
    // "Milestone". The link key comes from l on this column, and the false flag and empty list
    // match the values newProxyInstance puts in the object context.
    return proxyState.f().G0(Relationship.class, proxyState.g().l(columnInfo.mMilestoneColumnIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$mMilestone(Relationship value) {
    // The cast runs before any branch, so this setter needs proxyState.f() to be a Realm even when
    // value is null.
    Realm realm = (Realm) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      // In this branch the field is left alone when its name is listed in proxyState.e().
      if (proxyState.e().contains("mMilestone")) {
        return;
      }
      // The link below casts the value to RealmObjectProxy to read its row key. An unmanaged
      // target is therefore passed through realm.G1 first, and the returned object is linked.
      if (value != null && !(RealmObject.isManaged(value))) {
        value = realm.G1(value);
      }
      final Row row = proxyState.g();
      // A null value removes the link; the target row itself is not touched.
      if (value == null) {
        row.E(columnInfo.mMilestoneColumnIndex);
      } else {
        proxyState.c(value);
        // The target's row key is read through its own state: O0() returns its proxy state, g()
        // its Row and M() the key, the same chain hashCode uses for this user.
        row.c().p0(columnInfo.mMilestoneColumnIndex, row.M(), ((RealmObjectProxy) value).O0().g().M(), true);
      }
    } else {
      // This branch writes through the row object with E and e. It has no check on proxyState.e()
      // and no G1 step; both appear only in the branch above.
      proxyState.f().y();
      if (value == null) {
        proxyState.g().E(columnInfo.mMilestoneColumnIndex);
      } else {
        proxyState.c(value);
        proxyState.g().e(columnInfo.mMilestoneColumnIndex, ((RealmObjectProxy) value).O0().g().M());
      }
    }
  }

  @Override
  public int realmGet$mAvailableSips() {
    proxyState.f().y();
    // Same narrowing from long to int as mUnreadMessages.
    return (int) proxyState.g().A(columnInfo.mAvailableSipsColumnIndex);
  }

  @Override
  public void realmSet$mAvailableSips(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.c().q0(columnInfo.mAvailableSipsColumnIndex, row.M(), value, true);
    } else {
      proxyState.f().y();
      proxyState.g().f(columnInfo.mAvailableSipsColumnIndex, value);
    }
  }

  @Override
  public String realmGet$mAvailableBalance() {
    proxyState.f().y();
    // A STRING column: the balance is returned as the stored text, so "5" and "5.00" stay distinct
    // and no rounding happens here.
    return proxyState.g().I(columnInfo.mAvailableBalanceColumnIndex);
  }

  @Override
  public void realmSet$mAvailableBalance(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.c().r0(columnInfo.mAvailableBalanceColumnIndex, row.M(), true);
      } else {
        row.c().t0(columnInfo.mAvailableBalanceColumnIndex, row.M(), value, true);
      }
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.mAvailableBalanceColumnIndex);
      } else {
        proxyState.g().a(columnInfo.mAvailableBalanceColumnIndex, value);
      }
    }
  }

  @Override
  public String realmGet$mLocalUtcMidnight() {
    proxyState.f().y();
    // Also a STRING column; the text is not parsed into a time or date anywhere in this class.
    return proxyState.g().I(columnInfo.mLocalUtcMidnightColumnIndex);
  }

  @Override
  public void realmSet$mLocalUtcMidnight(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.c().r0(columnInfo.mLocalUtcMidnightColumnIndex, row.M(), true);
      } else {
        row.c().t0(columnInfo.mLocalUtcMidnightColumnIndex, row.M(), value, true);
      }
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.mLocalUtcMidnightColumnIndex);
      } else {
        proxyState.g().a(columnInfo.mLocalUtcMidnightColumnIndex, value);
      }
    }
  }

  @Override
  public UserPreferences realmGet$mFlags() {
    proxyState.f().y();
    // Same link read as realmGet$mMilestone, with UserPreferences.class paired to the stored
    // target name "Flags"; a cleared link gives null.
    if (proxyState.g().G(columnInfo.mFlagsColumnIndex)) {
      return null;
    }
    return proxyState.f().G0(UserPreferences.class, proxyState.g().l(columnInfo.mFlagsColumnIndex), false, Collections.<String>emptyList());
  }

  /**
   * Same rules as realmSet$mMilestone, applied to the mFlags link.
   */
  @Override
  public void realmSet$mFlags(UserPreferences value) {
    Realm realm = (Realm) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("mFlags")) {
        return;
      }
      if (value != null && !(RealmObject.isManaged(value))) {
        value = realm.G1(value);
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.E(columnInfo.mFlagsColumnIndex);
      } else {
        proxyState.c(value);
        row.c().p0(columnInfo.mFlagsColumnIndex, row.M(), ((RealmObjectProxy) value).O0().g().M(), true);
      }
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().E(columnInfo.mFlagsColumnIndex);
      } else {
        proxyState.c(value);
        proxyState.g().e(columnInfo.mFlagsColumnIndex, ((RealmObjectProxy) value).O0().g().M());
      }
    }
  }

  @Override
  public String realmGet$mDepositBalance() {
    proxyState.f().y();
    // Read like every other nullable string; the middle schema flag that only this column carries
    // changes nothing in this getter or its setter.
    return proxyState.g().I(columnInfo.mDepositBalanceColumnIndex);
  }

  @Override
  public void realmSet$mDepositBalance(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.c().r0(columnInfo.mDepositBalanceColumnIndex, row.M(), true);
      } else {
        row.c().t0(columnInfo.mDepositBalanceColumnIndex, row.M(), value, true);
      }
    } else {
      proxyState.f().y();
      if (value == null) {
        proxyState.g().i(columnInfo.mDepositBalanceColumnIndex);
      } else {
        proxyState.g().a(columnInfo.mDepositBalanceColumnIndex, value);
      }
    }
  }

  /**
   * Equality is by stored identity, not by field values. Both sides must be PhrendUserRealmProxy instances whose
   * realms agree on P0(), X0() and version, and whose rows agree on table and row key. Two proxies
   * holding the same data in different rows are not equal.
   */
  @Override
  public boolean equals(Object o) {
    // A hash-based map keyed by proxies treats two proxy instances for the same row, realm and
    // version as one key, since hashCode agrees for them too. This matters wherever the cache maps
    // in this class receive proxies as keys.
    if (this == o) return true;
    // getClass() must match exactly. A plain PhrendUser with the same data is never equal to a
    // proxy, and it fails here before any realm is read.
    if (o == null || getClass() != o.getClass()) return false;

    // The getClass() test above guarantees this cast succeeds.
    PhrendUserRealmProxy aPhrendUser = (PhrendUserRealmProxy)o;

    BaseRealm realm = proxyState.f();
    BaseRealm otherRealm = aPhrendUser.proxyState.f();
    // P0() is compared first. All the realm checks run before either table name or row key is
    // read.
    String path = realm.P0();
    String otherPath = otherRealm.P0();
    // Null-safe comparison: two nulls count as equal, and one null against a string does not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.X0() != otherRealm.X0()) return false;
    // Two proxies for the same row read at different version IDs are not equal.
    if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
      return false;
    }

    String tableName = proxyState.g().c().M();
    String otherTableName = aPhrendUser.proxyState.g().c().M();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row keys are compared last, once realm and table already match.
    if (proxyState.g().M() != aPhrendUser.proxyState.g().M()) return false;

    return true;
  }

  /**
   * Uses only the three values read above. Proxies that are equal agree on all three, so they
   * always hash alike. Proxies that differ only in a value that equals also checks, such as the
   * version, share a hash, which the equals/hashCode contract allows.
   */
  @Override
  public int hashCode() {
    // Nothing is cached: P0(), the table name and the row key are read again on every call.
    String realmName = proxyState.f().P0();
    String tableName = proxyState.g().c().M();
    long rowIndex = proxyState.g().M();

    // With both strings null and key 0, the result is 31 * 31 * 31 * 17 = 506447.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row key into 32 bits by XOR of its two halves. Key 5 gives 5. Key
    // 4294967297 (2^32 + 1) gives 1 ^ 1 = 0, the same as key 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Declares the 39 columns in the same order as PhrendUserColumnInfo. For plain columns, the first flag is set
   * only for mId, the key column. The last flag is true for mId and every required int or boolean,
   * and false for the strings and mAge.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 39 must match the number of columns added below and the count in PhrendUserColumnInfo.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PhrendUser", false, 39, 0);
    builder.c("mId", RealmFieldType.INTEGER, true, false, true);
    builder.c("mName", RealmFieldType.STRING, false, false, false);
    builder.c("mIconPath", RealmFieldType.STRING, false, false, false);
    builder.c("mSlug", RealmFieldType.STRING, false, false, false);
    // Required int columns are declared INTEGER like mId; the narrowing to int happens only in the
    // getters.
    builder.c("mUnreadMessages", RealmFieldType.INTEGER, false, false, true);
    builder.c("mPromotedProfilesCampaignStatus", RealmFieldType.STRING, false, false, false);
    builder.c("mPublicChannelName", RealmFieldType.STRING, false, false, false);
    builder.c("mAvailabilityChannelName", RealmFieldType.STRING, false, false, false);
    builder.c("mGreeting", RealmFieldType.STRING, false, false, false);
    builder.c("mPhoneMinutesPerDrink", RealmFieldType.STRING, false, false, false);
    builder.c("mVideoMinutesPerDrink", RealmFieldType.STRING, false, false, false);
    builder.c("mAudioMinutesPerDrink", RealmFieldType.STRING, false, false, false);
    // mAge is the only INTEGER column with the last flag false, which matches its Integer getter
    // and setter and their null branches.
    builder.c("mAge", RealmFieldType.INTEGER, false, false, false);
    builder.c("mIsProfilePhotoBlur", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("mRelationshipSpeed", RealmFieldType.STRING, false, false, false);
    builder.c("mVideoCallEnabled", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("mPhoneCallEnabled", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("mHasPublicProfile", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("mHasPendingProfile", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("mHasPrivateProfile", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("mBusyOnVideoCall", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("mBusyOnPhoneCall", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("mAvailableNow", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("mShowSpruceProfile", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("mGender", RealmFieldType.STRING, false, false, false);
    builder.c("mSeekingGender", RealmFieldType.STRING, false, false, false);
    builder.c("mNumOfCardsWithDeleted", RealmFieldType.INTEGER, false, false, true);
    builder.c("mNumOfVerifiedPhones", RealmFieldType.INTEGER, false, false, true);
    builder.c("mNumOfVerifiedPhonesWitDeleted", RealmFieldType.INTEGER, false, false, true);
    builder.c("mSharedQuiz", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("mSharedPhotoContest", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("mIsSpeaker", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("mStatus", RealmFieldType.STRING, false, false, false);
    // Link columns name their targets "Milestone" and "Flags", not the Java types Relationship and
    // UserPreferences. toString prints the same names.
    builder.b("mMilestone", RealmFieldType.OBJECT, "Milestone");
    builder.c("mAvailableSips", RealmFieldType.INTEGER, false, false, true);
    builder.c("mAvailableBalance", RealmFieldType.STRING, false, false, false);
    builder.c("mLocalUtcMidnight", RealmFieldType.STRING, false, false, false);
    builder.b("mFlags", RealmFieldType.OBJECT, "Flags");
    // mDepositBalance is the only column with the middle flag set.
    builder.c("mDepositBalance", RealmFieldType.STRING, false, true, false);
    // The result of builder.e() is what the static field holds and getExpectedObjectSchemaInfo
    // returns. That field's initializer is the only caller in this class, so this runs once per
    // class load.
    return builder.e();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    // Returns the shared instance itself, not a copy, so every caller gets the same object.
    return expectedObjectSchemaInfo;
  }

  /**
   * Applies a JSONObject to a managed user. With update true, an existing row with the same mId is
   * reused. Otherwise, or when no row matches, a new row is created with that key. Only keys
   * present in the JSON are written: an absent key leaves the field as it was, an explicit null
   * clears a nullable field, and an explicit null on a required field throws. Fields are applied
   * in the order below, so when a later field throws, the earlier ones have already been written
   * to obj.
   */
  public static PhrendUser createOrUpdateUsingJsonObject(Realm realm,
      JSONObject json, boolean update) throws JSONException {
    // Names of the link fields present in the JSON. They are passed to v2 when a new row is
    // created, and those links are set further down from the nested objects.
    List<String> excludeFields = new ArrayList<String>(2);
    // has is true for an explicit JSON null too, so "mMilestone": null also lands in
    // excludeFields, and the link is then cleared by the setter further down.
    if (json.has("mMilestone")) {
      excludeFields.add("mMilestone");
    }
    if (json.has("mFlags")) {
      excludeFields.add("mFlags");
    }
    PhrendUserRealmProxy obj = null;
    // With update false no lookup happens, and the create branch below runs even if a row with
    // this mId already exists.
    if (update) {
      // The primary-key column comes from the realm's own schema, so PhrendUser must be part of
      // it.
      Table table = realm.k3(PhrendUser.class);
      long pkColumnIndex = ((PhrendUserColumnInfo) realm.Q0().i(PhrendUser.class)).mIdColumnIndex;
      long rowIndex = -1L;
      // isNull is also true when the key is absent. A missing mId therefore skips the lookup and
      // reaches the presence check below, which throws.
      if (!json.isNull("mId")) {
        // getLong converts the way getInt does, so a JSON mId of 7.9, or the string "7.9", looks
        // up key 7.
        rowIndex = table.r(pkColumnIndex, json.getLong("mId"));
      }
      // -1 means no row holds this key, and obj stays null.
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
        // The context is filled only while this proxy is built and is released in finally. A
        // failure during construction does not leave it filled for the next object.
        try {
          // false and the empty list are the same values newProxyInstance passes, so a proxy found
          // here is set up exactly like one from that factory.
          objectContext.g(realm, table.R(rowIndex), realm.Q0().i(PhrendUser.class), false, Collections.<String> emptyList());
          obj = new PhrendUserRealmProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      // Reached when update is false or no row matched. A new row cannot be made without the key.
      if (!json.has("mId")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
      }
      if (json.isNull("mId")) {
        // An explicit null mId passes the has test and is handed to v2 as a null key. An absent
        // mId throws just above instead.
        obj = (PhrendUserRealmProxy) realm.v2(PhrendUser.class, null, true, excludeFields);
      } else {
        // With update true this branch runs only when no row held the key, so v2 is asked for a
        // row that does not exist yet; excludeFields carries the link names found in the JSON.
        obj = (PhrendUserRealmProxy) realm.v2(PhrendUser.class, json.getLong("mId"), true, excludeFields);
      }
    }
    // From here on every field goes through obj's setters. Each write therefore follows the
    // two-path rules of those setters rather than writing the table directly, and mId is never
    // written again.
    if (json.has("mName")) {
      if (json.isNull("mName")) {
        obj.realmSet$mName(null);
      } else {
        // getString also turns a number or boolean into its text, so "mName": 42 stores the string
        // "42".
        obj.realmSet$mName(json.getString("mName"));
      }
    }
    if (json.has("mIconPath")) {
      if (json.isNull("mIconPath")) {
        obj.realmSet$mIconPath(null);
      } else {
        obj.realmSet$mIconPath(json.getString("mIconPath"));
      }
    }
    if (json.has("mSlug")) {
      if (json.isNull("mSlug")) {
        obj.realmSet$mSlug(null);
      } else {
        obj.realmSet$mSlug(json.getString("mSlug"));
      }
    }
    if (json.has("mUnreadMessages")) {
      if (json.isNull("mUnreadMessages")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mUnreadMessages' to null.");
      } else {
        // getInt accepts a JSON number or a numeric string and truncates toward zero, so 3.9 or
        // "3.9" stores 3. The stream reader below rejects the same input.
        obj.realmSet$mUnreadMessages(json.getInt("mUnreadMessages"));
      }
    }
    if (json.has("mPromotedProfilesCampaignStatus")) {
      if (json.isNull("mPromotedProfilesCampaignStatus")) {
        obj.realmSet$mPromotedProfilesCampaignStatus(null);
      } else {
        obj.realmSet$mPromotedProfilesCampaignStatus(json.getString("mPromotedProfilesCampaignStatus"));
      }
    }
    if (json.has("mPublicChannelName")) {
      if (json.isNull("mPublicChannelName")) {
        obj.realmSet$mPublicChannelName(null);
      } else {
        obj.realmSet$mPublicChannelName(json.getString("mPublicChannelName"));
      }
    }
    if (json.has("mAvailabilityChannelName")) {
      if (json.isNull("mAvailabilityChannelName")) {
        obj.realmSet$mAvailabilityChannelName(null);
      } else {
        obj.realmSet$mAvailabilityChannelName(json.getString("mAvailabilityChannelName"));
      }
    }
    if (json.has("mGreeting")) {
      if (json.isNull("mGreeting")) {
        obj.realmSet$mGreeting(null);
      } else {
        obj.realmSet$mGreeting(json.getString("mGreeting"));
      }
    }
    if (json.has("mPhoneMinutesPerDrink")) {
      if (json.isNull("mPhoneMinutesPerDrink")) {
        obj.realmSet$mPhoneMinutesPerDrink(null);
      } else {
        obj.realmSet$mPhoneMinutesPerDrink(json.getString("mPhoneMinutesPerDrink"));
      }
    }
    if (json.has("mVideoMinutesPerDrink")) {
      if (json.isNull("mVideoMinutesPerDrink")) {
        obj.realmSet$mVideoMinutesPerDrink(null);
      } else {
        obj.realmSet$mVideoMinutesPerDrink(json.getString("mVideoMinutesPerDrink"));
      }
    }
    if (json.has("mAudioMinutesPerDrink")) {
      if (json.isNull("mAudioMinutesPerDrink")) {
        obj.realmSet$mAudioMinutesPerDrink(null);
      } else {
        obj.realmSet$mAudioMinutesPerDrink(json.getString("mAudioMinutesPerDrink"));
      }
    }
    if (json.has("mAge")) {
      if (json.isNull("mAge")) {
        obj.realmSet$mAge(null);
      } else {
        // mAge is the only int field that accepts null here. A number goes through getInt and is
        // boxed into realmSet$mAge, so 30.7 stores 30.
        obj.realmSet$mAge(json.getInt("mAge"));
      }
    }
    if (json.has("mIsProfilePhotoBlur")) {
      if (json.isNull("mIsProfilePhotoBlur")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mIsProfilePhotoBlur' to null.");
      } else {
        // getBoolean also accepts the strings "true" and "false" in any case. Any other value
        // throws JSONException.
        obj.realmSet$mIsProfilePhotoBlur(json.getBoolean("mIsProfilePhotoBlur"));
      }
    }
    if (json.has("mRelationshipSpeed")) {
      if (json.isNull("mRelationshipSpeed")) {
        obj.realmSet$mRelationshipSpeed(null);
      } else {
        obj.realmSet$mRelationshipSpeed(json.getString("mRelationshipSpeed"));
      }
    }
    if (json.has("mVideoCallEnabled")) {
      if (json.isNull("mVideoCallEnabled")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mVideoCallEnabled' to null.");
      } else {
        obj.realmSet$mVideoCallEnabled(json.getBoolean("mVideoCallEnabled"));
      }
    }
    if (json.has("mPhoneCallEnabled")) {
      if (json.isNull("mPhoneCallEnabled")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mPhoneCallEnabled' to null.");
      } else {
        obj.realmSet$mPhoneCallEnabled(json.getBoolean("mPhoneCallEnabled"));
      }
    }
    if (json.has("mHasPublicProfile")) {
      if (json.isNull("mHasPublicProfile")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mHasPublicProfile' to null.");
      } else {
        obj.realmSet$mHasPublicProfile(json.getBoolean("mHasPublicProfile"));
      }
    }
    if (json.has("mHasPendingProfile")) {
      if (json.isNull("mHasPendingProfile")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mHasPendingProfile' to null.");
      } else {
        obj.realmSet$mHasPendingProfile(json.getBoolean("mHasPendingProfile"));
      }
    }
    if (json.has("mHasPrivateProfile")) {
      if (json.isNull("mHasPrivateProfile")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mHasPrivateProfile' to null.");
      } else {
        obj.realmSet$mHasPrivateProfile(json.getBoolean("mHasPrivateProfile"));
      }
    }
    if (json.has("mBusyOnVideoCall")) {
      if (json.isNull("mBusyOnVideoCall")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mBusyOnVideoCall' to null.");
      } else {
        obj.realmSet$mBusyOnVideoCall(json.getBoolean("mBusyOnVideoCall"));
      }
    }
    if (json.has("mBusyOnPhoneCall")) {
      if (json.isNull("mBusyOnPhoneCall")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mBusyOnPhoneCall' to null.");
      } else {
        obj.realmSet$mBusyOnPhoneCall(json.getBoolean("mBusyOnPhoneCall"));
      }
    }
    if (json.has("mAvailableNow")) {
      if (json.isNull("mAvailableNow")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mAvailableNow' to null.");
      } else {
        obj.realmSet$mAvailableNow(json.getBoolean("mAvailableNow"));
      }
    }
    if (json.has("mShowSpruceProfile")) {
      if (json.isNull("mShowSpruceProfile")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mShowSpruceProfile' to null.");
      } else {
        obj.realmSet$mShowSpruceProfile(json.getBoolean("mShowSpruceProfile"));
      }
    }
    if (json.has("mGender")) {
      if (json.isNull("mGender")) {
        obj.realmSet$mGender(null);
      } else {
        obj.realmSet$mGender(json.getString("mGender"));
      }
    }
    if (json.has("mSeekingGender")) {
      if (json.isNull("mSeekingGender")) {
        obj.realmSet$mSeekingGender(null);
      } else {
        obj.realmSet$mSeekingGender(json.getString("mSeekingGender"));
      }
    }
    if (json.has("mNumOfCardsWithDeleted")) {
      if (json.isNull("mNumOfCardsWithDeleted")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mNumOfCardsWithDeleted' to null.");
      } else {
        obj.realmSet$mNumOfCardsWithDeleted(json.getInt("mNumOfCardsWithDeleted"));
      }
    }
    if (json.has("mNumOfVerifiedPhones")) {
      if (json.isNull("mNumOfVerifiedPhones")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mNumOfVerifiedPhones' to null.");
      } else {
        obj.realmSet$mNumOfVerifiedPhones(json.getInt("mNumOfVerifiedPhones"));
      }
    }
    if (json.has("mNumOfVerifiedPhonesWitDeleted")) {
      if (json.isNull("mNumOfVerifiedPhonesWitDeleted")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mNumOfVerifiedPhonesWitDeleted' to null.");
      } else {
        obj.realmSet$mNumOfVerifiedPhonesWitDeleted(json.getInt("mNumOfVerifiedPhonesWitDeleted"));
      }
    }
    if (json.has("mSharedQuiz")) {
      if (json.isNull("mSharedQuiz")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mSharedQuiz' to null.");
      } else {
        obj.realmSet$mSharedQuiz(json.getBoolean("mSharedQuiz"));
      }
    }
    if (json.has("mSharedPhotoContest")) {
      if (json.isNull("mSharedPhotoContest")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mSharedPhotoContest' to null.");
      } else {
        obj.realmSet$mSharedPhotoContest(json.getBoolean("mSharedPhotoContest"));
      }
    }
    if (json.has("mIsSpeaker")) {
      if (json.isNull("mIsSpeaker")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mIsSpeaker' to null.");
      } else {
        obj.realmSet$mIsSpeaker(json.getBoolean("mIsSpeaker"));
      }
    }
    if (json.has("mStatus")) {
      if (json.isNull("mStatus")) {
        obj.realmSet$mStatus(null);
      } else {
        obj.realmSet$mStatus(json.getString("mStatus"));
      }
    }
    if (json.has("mMilestone")) {
      if (json.isNull("mMilestone")) {
        obj.realmSet$mMilestone(null);
      } else {
        // The nested object is processed with the same update flag before it is linked. An
        // explicit null clears the link instead.
        Relationship mMilestoneObj = RelationshipRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mMilestone"), update);
        obj.realmSet$mMilestone(mMilestoneObj);
      }
    }
    if (json.has("mAvailableSips")) {
      if (json.isNull("mAvailableSips")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mAvailableSips' to null.");
      } else {
        obj.realmSet$mAvailableSips(json.getInt("mAvailableSips"));
      }
    }
    if (json.has("mAvailableBalance")) {
      if (json.isNull("mAvailableBalance")) {
        obj.realmSet$mAvailableBalance(null);
      } else {
        obj.realmSet$mAvailableBalance(json.getString("mAvailableBalance"));
      }
    }
    if (json.has("mLocalUtcMidnight")) {
      if (json.isNull("mLocalUtcMidnight")) {
        obj.realmSet$mLocalUtcMidnight(null);
      } else {
        obj.realmSet$mLocalUtcMidnight(json.getString("mLocalUtcMidnight"));
      }
    }
    if (json.has("mFlags")) {
      if (json.isNull("mFlags")) {
        obj.realmSet$mFlags(null);
      } else {
        // getJSONObject throws JSONException when mFlags holds anything other than an object, such
        // as a string or a number; null never reaches this line because of the isNull test.
        UserPreferences mFlagsObj = UserPreferencesRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mFlags"), update);
        obj.realmSet$mFlags(mFlagsObj);
      }
    }
    if (json.has("mDepositBalance")) {
      if (json.isNull("mDepositBalance")) {
        obj.realmSet$mDepositBalance(null);
      } else {
        obj.realmSet$mDepositBalance(json.getString("mDepositBalance"));
      }
    }
    // obj is the proxy found or created above. It is returned even when the JSON named no field
    // besides mId.
    return obj;
  }

  /**
   * Reads one JSON object from the stream into a new unmanaged user, then passes it to realm.G1.
   * Keys may come in any order. A repeated key is applied again, so the last value wins. Unknown
   * keys are skipped. This user reaches realm.G1 only after the whole object has been read and mId
   * was seen.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static PhrendUser createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Because obj is a plain PhrendUser, a throw anywhere before the last line leaves this user
    // unstored. Nested link objects read earlier have already been through their own calls.
    PhrendUser obj = new PhrendUser();
    boolean jsonHasPrimaryKey = false;
    // beginObject throws IllegalStateException unless the next token opens an object, so the
    // reader must sit just before this user's opening brace.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      // Names are matched with equals, so matching is case-sensitive: "MID" or "mid" count as
      // unknown keys. Without a real "mId" key, the check after endObject throws.
      if (name.equals("mId")) {
        // peek does not consume the token, so the null test leaves the value in place for
        // skipValue or nextLong to take.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          // The null token is consumed before throwing, so the reader is left just past the value.
          throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null.");
        } else {
          // nextLong accepts a number, or a numeric string, only when it is exactly a long; 1.5
          // throws NumberFormatException.
          obj.realmSet$mId(reader.nextLong());
        }
        // Set only after nextLong succeeds; a null or unreadable mId throws before this line.
        jsonHasPrimaryKey = true;
      } else if (name.equals("mName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mName(null);
        } else {
          // nextString also accepts a number token and returns its text, so 42 becomes "42". A
          // boolean or object token throws IllegalStateException.
          obj.realmSet$mName(reader.nextString());
        }
      } else if (name.equals("mIconPath")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mIconPath(null);
        } else {
          obj.realmSet$mIconPath(reader.nextString());
        }
      } else if (name.equals("mSlug")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mSlug(null);
        } else {
          obj.realmSet$mSlug(reader.nextString());
        }
      } else if (name.equals("mUnreadMessages")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mUnreadMessages' to null.");
        } else {
          // nextInt needs an exact int. 3.0 is read as 3, but 3.9 or 3000000000 throws
          // NumberFormatException, unlike getInt in the JSONObject path.
          obj.realmSet$mUnreadMessages(reader.nextInt());
        }
      } else if (name.equals("mPromotedProfilesCampaignStatus")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mPromotedProfilesCampaignStatus(null);
        } else {
          obj.realmSet$mPromotedProfilesCampaignStatus(reader.nextString());
        }
      } else if (name.equals("mPublicChannelName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mPublicChannelName(null);
        } else {
          obj.realmSet$mPublicChannelName(reader.nextString());
        }
      } else if (name.equals("mAvailabilityChannelName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mAvailabilityChannelName(null);
        } else {
          obj.realmSet$mAvailabilityChannelName(reader.nextString());
        }
      } else if (name.equals("mGreeting")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mGreeting(null);
        } else {
          obj.realmSet$mGreeting(reader.nextString());
        }
      } else if (name.equals("mPhoneMinutesPerDrink")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mPhoneMinutesPerDrink(null);
        } else {
          obj.realmSet$mPhoneMinutesPerDrink(reader.nextString());
        }
      } else if (name.equals("mVideoMinutesPerDrink")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mVideoMinutesPerDrink(null);
        } else {
          obj.realmSet$mVideoMinutesPerDrink(reader.nextString());
        }
      } else if (name.equals("mAudioMinutesPerDrink")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mAudioMinutesPerDrink(null);
        } else {
          obj.realmSet$mAudioMinutesPerDrink(reader.nextString());
        }
      } else if (name.equals("mAge")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mAge(null);
        } else {
          // mAge takes null, but any number still goes through nextInt, so 30.5 throws
          // NumberFormatException here instead of storing 30 as the JSONObject path would.
          obj.realmSet$mAge(reader.nextInt());
        }
      } else if (name.equals("mIsProfilePhotoBlur")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mIsProfilePhotoBlur' to null.");
        } else {
          // nextBoolean needs a boolean token. A string such as "true" throws
          // IllegalStateException here.
          obj.realmSet$mIsProfilePhotoBlur(reader.nextBoolean());
        }
      } else if (name.equals("mRelationshipSpeed")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mRelationshipSpeed(null);
        } else {
          obj.realmSet$mRelationshipSpeed(reader.nextString());
        }
      } else if (name.equals("mVideoCallEnabled")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mVideoCallEnabled' to null.");
        } else {
          obj.realmSet$mVideoCallEnabled(reader.nextBoolean());
        }
      } else if (name.equals("mPhoneCallEnabled")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mPhoneCallEnabled' to null.");
        } else {
          obj.realmSet$mPhoneCallEnabled(reader.nextBoolean());
        }
      } else if (name.equals("mHasPublicProfile")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mHasPublicProfile' to null.");
        } else {
          obj.realmSet$mHasPublicProfile(reader.nextBoolean());
        }
      } else if (name.equals("mHasPendingProfile")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mHasPendingProfile' to null.");
        } else {
          obj.realmSet$mHasPendingProfile(reader.nextBoolean());
        }
      } else if (name.equals("mHasPrivateProfile")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mHasPrivateProfile' to null.");
        } else {
          obj.realmSet$mHasPrivateProfile(reader.nextBoolean());
        }
      } else if (name.equals("mBusyOnVideoCall")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mBusyOnVideoCall' to null.");
        } else {
          obj.realmSet$mBusyOnVideoCall(reader.nextBoolean());
        }
      } else if (name.equals("mBusyOnPhoneCall")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mBusyOnPhoneCall' to null.");
        } else {
          obj.realmSet$mBusyOnPhoneCall(reader.nextBoolean());
        }
      } else if (name.equals("mAvailableNow")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mAvailableNow' to null.");
        } else {
          obj.realmSet$mAvailableNow(reader.nextBoolean());
        }
      } else if (name.equals("mShowSpruceProfile")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mShowSpruceProfile' to null.");
        } else {
          obj.realmSet$mShowSpruceProfile(reader.nextBoolean());
        }
      } else if (name.equals("mGender")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mGender(null);
        } else {
          obj.realmSet$mGender(reader.nextString());
        }
      } else if (name.equals("mSeekingGender")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mSeekingGender(null);
        } else {
          obj.realmSet$mSeekingGender(reader.nextString());
        }
      } else if (name.equals("mNumOfCardsWithDeleted")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mNumOfCardsWithDeleted' to null.");
        } else {
          obj.realmSet$mNumOfCardsWithDeleted(reader.nextInt());
        }
      } else if (name.equals("mNumOfVerifiedPhones")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mNumOfVerifiedPhones' to null.");
        } else {
          obj.realmSet$mNumOfVerifiedPhones(reader.nextInt());
        }
      } else if (name.equals("mNumOfVerifiedPhonesWitDeleted")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mNumOfVerifiedPhonesWitDeleted' to null.");
        } else {
          obj.realmSet$mNumOfVerifiedPhonesWitDeleted(reader.nextInt());
        }
      } else if (name.equals("mSharedQuiz")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mSharedQuiz' to null.");
        } else {
          obj.realmSet$mSharedQuiz(reader.nextBoolean());
        }
      } else if (name.equals("mSharedPhotoContest")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mSharedPhotoContest' to null.");
        } else {
          obj.realmSet$mSharedPhotoContest(reader.nextBoolean());
        }
      } else if (name.equals("mIsSpeaker")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mIsSpeaker' to null.");
        } else {
          obj.realmSet$mIsSpeaker(reader.nextBoolean());
        }
      } else if (name.equals("mStatus")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mStatus(null);
        } else {
          obj.realmSet$mStatus(reader.nextString());
        }
      } else if (name.equals("mMilestone")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mMilestone(null);
        } else {
          // The nested reader call consumes the whole nested object, so the loop resumes at the
          // next key of this object.
          Relationship mMilestoneObj = RelationshipRealmProxy.createUsingJsonStream(realm, reader);
          obj.realmSet$mMilestone(mMilestoneObj);
        }
      } else if (name.equals("mAvailableSips")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mAvailableSips' to null.");
        } else {
          obj.realmSet$mAvailableSips(reader.nextInt());
        }
      } else if (name.equals("mAvailableBalance")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mAvailableBalance(null);
        } else {
          obj.realmSet$mAvailableBalance(reader.nextString());
        }
      } else if (name.equals("mLocalUtcMidnight")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mLocalUtcMidnight(null);
        } else {
          obj.realmSet$mLocalUtcMidnight(reader.nextString());
        }
      } else if (name.equals("mFlags")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mFlags(null);
        } else {
          UserPreferences mFlagsObj = UserPreferencesRealmProxy.createUsingJsonStream(realm, reader);
          obj.realmSet$mFlags(mFlagsObj);
        }
      } else if (name.equals("mDepositBalance")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mDepositBalance(null);
        } else {
          obj.realmSet$mDepositBalance(reader.nextString());
        }
      } else {
        // An unknown key's value is skipped whole, nested objects and arrays included.
        reader.skipValue();
      }
    }
    // endObject consumes this user's closing brace, so a caller reading an array of users finds
    // the reader at the next element or at the array's end.
    reader.endObject();
    // Checked only after endObject. An object without mId is read in full, nested objects
    // included, before it is rejected.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
    }
    // Callers get what realm.G1 returns for obj, not obj itself.
    return realm.G1(obj);
  }

  /**
   * Wraps an existing row in a new proxy. e2() takes the proxy's state from BaseRealm.T.get(), so
   * the context is filled before the proxy is built and released right after.
   */
  static PhrendUserRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
    // The column info comes from realm.Q0().i(PhrendUser.class), which e2() then casts to
    // PhrendUserColumnInfo during construction.
    objectContext.g(realm, row, realm.Q0().i(PhrendUser.class), false, Collections.<String>emptyList());
    PhrendUserRealmProxy obj = new PhrendUserRealmProxy();
    // a() is called as soon as the proxy exists. The proxy keeps the values e2() copied, so the
    // context is free for the next object.
    objectContext.a();
    return obj;
  }

  /**
   * Returns a managed user for object. If it is already managed in this realm (same P0()) and not
   * frozen, it is returned as is. If it was seen earlier in this call, the cached result is
   * returned. With update true and an existing row for its mId, that row is overwritten; otherwise
   * a new row is copied in.
   */
  public static PhrendUser copyOrUpdate(Realm realm, PhrendUserColumnInfo columnInfo, PhrendUser object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut and are always copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      // A proxy whose O0().f() is null has no realm to compare and falls through to the cache
      // lookup and copy below, like an unmanaged object.
      if (cachedRealmObject.O0().f() != null) {
        BaseRealm realm$realm = cachedRealmObject.O0().f();
        // A source whose realm differs from this one in field b is refused outright, before
        // anything is copied.
        if (realm$realm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // When b matches but P0() differs, the object belongs to another realm and is not
        // returned; it is copied into this one like an unmanaged object.
        if (realm$realm.P0().equals(realm.P0())) {
          return object;
        }
      }
    }
    // The context is fetched here but used only if a row with this mId is found below.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.T.get();
    // The cache spans the whole call, so an object reached twice through links maps to one managed
    // object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PhrendUser) cachedRealmObject;
    }
    PhrendUser realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.k3(PhrendUser.class);
      long pkColumnIndex = columnInfo.mIdColumnIndex;
      // realmGet$mId() is called on the source; for a proxy from another realm, that reads the key
      // from its own row.
      long rowIndex = table.r(pkColumnIndex, object.realmGet$mId());
      // No row holds this mId, so the call falls back to creating one.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          objectContext.g(realm, table.R(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new PhrendUserRealmProxy();
          // Cached before update runs, so a link chain back to this user resolves to this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }
    // The caller's update flag is also passed to copy, so linked objects can still be matched by
    // key.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from an unmanaged user and returns its proxy. All scalar columns go into one
   * builder, and the builder's result is the new row that newProxyInstance wraps. The two links
   * are set afterwards through the proxy setters.
   */
  public static PhrendUser copy(Realm realm, PhrendUserColumnInfo columnInfo, PhrendUser newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // copy repeats the cache test itself, so a caller that reaches it directly still gets one
    // managed object per source instance.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PhrendUser) cachedRealmObject;
    }
    Table table = realm.k3(PhrendUser.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // mMilestone and mFlags are not in this builder; they are set once the proxy exists.
    builder.I0(columnInfo.mIdColumnIndex, newObject.realmGet$mId());
    builder.a1(columnInfo.mNameColumnIndex, newObject.realmGet$mName());
    builder.a1(columnInfo.mIconPathColumnIndex, newObject.realmGet$mIconPath());
    builder.a1(columnInfo.mSlugColumnIndex, newObject.realmGet$mSlug());
    builder.G0(columnInfo.mUnreadMessagesColumnIndex, newObject.realmGet$mUnreadMessages());
    builder.a1(columnInfo.mPromotedProfilesCampaignStatusColumnIndex, newObject.realmGet$mPromotedProfilesCampaignStatus());
    builder.a1(columnInfo.mPublicChannelNameColumnIndex, newObject.realmGet$mPublicChannelName());
    builder.a1(columnInfo.mAvailabilityChannelNameColumnIndex, newObject.realmGet$mAvailabilityChannelName());
    builder.a1(columnInfo.mGreetingColumnIndex, newObject.realmGet$mGreeting());
    builder.a1(columnInfo.mPhoneMinutesPerDrinkColumnIndex, newObject.realmGet$mPhoneMinutesPerDrink());
    builder.a1(columnInfo.mVideoMinutesPerDrinkColumnIndex, newObject.realmGet$mVideoMinutesPerDrink());
    builder.a1(columnInfo.mAudioMinutesPerDrinkColumnIndex, newObject.realmGet$mAudioMinutesPerDrink());
    // mAge goes in boxed and possibly null through the same G0 used for the int columns, which
    // Java boxes from int.
    builder.G0(columnInfo.mAgeColumnIndex, newObject.realmGet$mAge());
    builder.t(columnInfo.mIsProfilePhotoBlurColumnIndex, newObject.realmGet$mIsProfilePhotoBlur());
    builder.a1(columnInfo.mRelationshipSpeedColumnIndex, newObject.realmGet$mRelationshipSpeed());
    builder.t(columnInfo.mVideoCallEnabledColumnIndex, newObject.realmGet$mVideoCallEnabled());
    builder.t(columnInfo.mPhoneCallEnabledColumnIndex, newObject.realmGet$mPhoneCallEnabled());
    builder.t(columnInfo.mHasPublicProfileColumnIndex, newObject.realmGet$mHasPublicProfile());
    builder.t(columnInfo.mHasPendingProfileColumnIndex, newObject.realmGet$mHasPendingProfile());
    builder.t(columnInfo.mHasPrivateProfileColumnIndex, newObject.realmGet$mHasPrivateProfile());
    builder.t(columnInfo.mBusyOnVideoCallColumnIndex, newObject.realmGet$mBusyOnVideoCall());
    builder.t(columnInfo.mBusyOnPhoneCallColumnIndex, newObject.realmGet$mBusyOnPhoneCall());
    builder.t(columnInfo.mAvailableNowColumnIndex, newObject.realmGet$mAvailableNow());
    builder.t(columnInfo.mShowSpruceProfileColumnIndex, newObject.realmGet$mShowSpruceProfile());
    builder.a1(columnInfo.mGenderColumnIndex, newObject.realmGet$mGender());
    builder.a1(columnInfo.mSeekingGenderColumnIndex, newObject.realmGet$mSeekingGender());
    builder.G0(columnInfo.mNumOfCardsWithDeletedColumnIndex, newObject.realmGet$mNumOfCardsWithDeleted());
    builder.G0(columnInfo.mNumOfVerifiedPhonesColumnIndex, newObject.realmGet$mNumOfVerifiedPhones());
    builder.G0(columnInfo.mNumOfVerifiedPhonesWitDeletedColumnIndex, newObject.realmGet$mNumOfVerifiedPhonesWitDeleted());
    builder.t(columnInfo.mSharedQuizColumnIndex, newObject.realmGet$mSharedQuiz());
    builder.t(columnInfo.mSharedPhotoContestColumnIndex, newObject.realmGet$mSharedPhotoContest());
    builder.t(columnInfo.mIsSpeakerColumnIndex, newObject.realmGet$mIsSpeaker());
    builder.a1(columnInfo.mStatusColumnIndex, newObject.realmGet$mStatus());
    builder.G0(columnInfo.mAvailableSipsColumnIndex, newObject.realmGet$mAvailableSips());
    builder.a1(columnInfo.mAvailableBalanceColumnIndex, newObject.realmGet$mAvailableBalance());
    builder.a1(columnInfo.mLocalUtcMidnightColumnIndex, newObject.realmGet$mLocalUtcMidnight());
    builder.a1(columnInfo.mDepositBalanceColumnIndex, newObject.realmGet$mDepositBalance());
    PhrendUserRealmProxy realmObject = newProxyInstance(realm, builder.e1());
    // Keyed by the unmanaged source, so a later lookup of the same instance returns this proxy.
    cache.put(newObject, realmObject);

    // Links are set after the object is created so that cycles resolve through the cache.
    Relationship mMilestoneObj = newObject.realmGet$mMilestone();
    if (mMilestoneObj == null) {
      realmObject.realmSet$mMilestone(null);
    } else {
      // A linked object already copied in this call is reused. Otherwise it goes through
      // copyOrUpdate with the same update flag.
      Relationship cache$mMilestone = (Relationship) cache.get(mMilestoneObj);
      if (cache$mMilestone != null) {
        realmObject.realmSet$mMilestone(cache$mMilestone);
      } else {
        // The Relationship column info is looked up through realm.Q0() on each call, since this
        // class's columnInfo covers only PhrendUser.
        realmObject.realmSet$mMilestone(RelationshipRealmProxy.copyOrUpdate(realm, (RelationshipRealmProxy.RelationshipColumnInfo) realm.Q0().i(Relationship.class), mMilestoneObj, update, cache, flags));
      }
    }
    UserPreferences mFlagsObj = newObject.realmGet$mFlags();
    if (mFlagsObj == null) {
      realmObject.realmSet$mFlags(null);
    } else {
      UserPreferences cache$mFlags = (UserPreferences) cache.get(mFlagsObj);
      if (cache$mFlags != null) {
        realmObject.realmSet$mFlags(cache$mFlags);
      } else {
        realmObject.realmSet$mFlags(UserPreferencesRealmProxy.copyOrUpdate(realm, (UserPreferencesRealmProxy.UserPreferencesColumnInfo) realm.Q0().i(UserPreferences.class), mFlagsObj, update, cache, flags));
      }
    }
    // Returns the proxy made from the builder, with both links now set or cleared.
    return realmObject;
  }

  /**
   * Overwrites the row behind realmObject with every field of newObject, links included, and
   * returns realmObject. Nested links always go through copyOrUpdate with update true here,
   * whatever flag the caller gave.
   */
  static PhrendUser update(Realm realm, PhrendUserColumnInfo columnInfo, PhrendUser realmObject, PhrendUser newObject,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.k3(PhrendUser.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The key written is the one the row was found by, so mId does not change.
    builder.I0(columnInfo.mIdColumnIndex, newObject.realmGet$mId());
    builder.a1(columnInfo.mNameColumnIndex, newObject.realmGet$mName());
    builder.a1(columnInfo.mIconPathColumnIndex, newObject.realmGet$mIconPath());
    builder.a1(columnInfo.mSlugColumnIndex, newObject.realmGet$mSlug());
    builder.G0(columnInfo.mUnreadMessagesColumnIndex, newObject.realmGet$mUnreadMessages());
    builder.a1(columnInfo.mPromotedProfilesCampaignStatusColumnIndex, newObject.realmGet$mPromotedProfilesCampaignStatus());
    builder.a1(columnInfo.mPublicChannelNameColumnIndex, newObject.realmGet$mPublicChannelName());
    builder.a1(columnInfo.mAvailabilityChannelNameColumnIndex, newObject.realmGet$mAvailabilityChannelName());
    builder.a1(columnInfo.mGreetingColumnIndex, newObject.realmGet$mGreeting());
    builder.a1(columnInfo.mPhoneMinutesPerDrinkColumnIndex, newObject.realmGet$mPhoneMinutesPerDrink());
    builder.a1(columnInfo.mVideoMinutesPerDrinkColumnIndex, newObject.realmGet$mVideoMinutesPerDrink());
    builder.a1(columnInfo.mAudioMinutesPerDrinkColumnIndex, newObject.realmGet$mAudioMinutesPerDrink());
    // A null mAge reaches G0 as null here. In the same case insert leaves the cell alone and
    // insertOrUpdate clears it.
    builder.G0(columnInfo.mAgeColumnIndex, newObject.realmGet$mAge());
    builder.t(columnInfo.mIsProfilePhotoBlurColumnIndex, newObject.realmGet$mIsProfilePhotoBlur());
    builder.a1(columnInfo.mRelationshipSpeedColumnIndex, newObject.realmGet$mRelationshipSpeed());
    builder.t(columnInfo.mVideoCallEnabledColumnIndex, newObject.realmGet$mVideoCallEnabled());
    builder.t(columnInfo.mPhoneCallEnabledColumnIndex, newObject.realmGet$mPhoneCallEnabled());
    builder.t(columnInfo.mHasPublicProfileColumnIndex, newObject.realmGet$mHasPublicProfile());
    builder.t(columnInfo.mHasPendingProfileColumnIndex, newObject.realmGet$mHasPendingProfile());
    builder.t(columnInfo.mHasPrivateProfileColumnIndex, newObject.realmGet$mHasPrivateProfile());
    builder.t(columnInfo.mBusyOnVideoCallColumnIndex, newObject.realmGet$mBusyOnVideoCall());
    builder.t(columnInfo.mBusyOnPhoneCallColumnIndex, newObject.realmGet$mBusyOnPhoneCall());
    builder.t(columnInfo.mAvailableNowColumnIndex, newObject.realmGet$mAvailableNow());
    builder.t(columnInfo.mShowSpruceProfileColumnIndex, newObject.realmGet$mShowSpruceProfile());
    builder.a1(columnInfo.mGenderColumnIndex, newObject.realmGet$mGender());
    builder.a1(columnInfo.mSeekingGenderColumnIndex, newObject.realmGet$mSeekingGender());
    builder.G0(columnInfo.mNumOfCardsWithDeletedColumnIndex, newObject.realmGet$mNumOfCardsWithDeleted());
    builder.G0(columnInfo.mNumOfVerifiedPhonesColumnIndex, newObject.realmGet$mNumOfVerifiedPhones());
    builder.G0(columnInfo.mNumOfVerifiedPhonesWitDeletedColumnIndex, newObject.realmGet$mNumOfVerifiedPhonesWitDeleted());
    builder.t(columnInfo.mSharedQuizColumnIndex, newObject.realmGet$mSharedQuiz());
    builder.t(columnInfo.mSharedPhotoContestColumnIndex, newObject.realmGet$mSharedPhotoContest());
    builder.t(columnInfo.mIsSpeakerColumnIndex, newObject.realmGet$mIsSpeaker());
    builder.a1(columnInfo.mStatusColumnIndex, newObject.realmGet$mStatus());
    Relationship mMilestoneObj = newObject.realmGet$mMilestone();
    if (mMilestoneObj == null) {
      // A null link on the source clears the stored link.
      builder.R0(columnInfo.mMilestoneColumnIndex);
    } else {
      Relationship cache$mMilestone = (Relationship) cache.get(mMilestoneObj);
      if (cache$mMilestone != null) {
        // A cached entry is the managed object already made for this source earlier in the call,
        // so linking it avoids copying the same Relationship twice.
        builder.U0(columnInfo.mMilestoneColumnIndex, cache$mMilestone);
      } else {
        builder.U0(columnInfo.mMilestoneColumnIndex, RelationshipRealmProxy.copyOrUpdate(realm, (RelationshipRealmProxy.RelationshipColumnInfo) realm.Q0().i(Relationship.class), mMilestoneObj, true, cache, flags));
      }
    }
    builder.G0(columnInfo.mAvailableSipsColumnIndex, newObject.realmGet$mAvailableSips());
    builder.a1(columnInfo.mAvailableBalanceColumnIndex, newObject.realmGet$mAvailableBalance());
    builder.a1(columnInfo.mLocalUtcMidnightColumnIndex, newObject.realmGet$mLocalUtcMidnight());
    UserPreferences mFlagsObj = newObject.realmGet$mFlags();
    if (mFlagsObj == null) {
      builder.R0(columnInfo.mFlagsColumnIndex);
    } else {
      UserPreferences cache$mFlags = (UserPreferences) cache.get(mFlagsObj);
      if (cache$mFlags != null) {
        builder.U0(columnInfo.mFlagsColumnIndex, cache$mFlags);
      } else {
        builder.U0(columnInfo.mFlagsColumnIndex, UserPreferencesRealmProxy.copyOrUpdate(realm, (UserPreferencesRealmProxy.UserPreferencesColumnInfo) realm.Q0().i(UserPreferences.class), mFlagsObj, true, cache, flags));
      }
    }
    builder.a1(columnInfo.mDepositBalanceColumnIndex, newObject.realmGet$mDepositBalance());
    builder.h1();
    // Returns realmObject itself; no new proxy is made for the overwritten row.
    return realmObject;
  }

  /**
   * Writes one unmanaged user straight into the table and returns its row key. Null strings, a
   * null mAge and null links are skipped, leaving those cells as they were. Required ints and
   * booleans are always written. The cache maps each handled object to its row key for the whole
   * call.
   */
  public static long insert(Realm realm, PhrendUser object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // Already stored in this realm (same P0()): nothing is written and the existing row key is
      // returned. Frozen objects never take this path and are written again.
      if (proxy.O0().f() != null && proxy.O0().f().P0().equals(realm.P0())) {
        return proxy.O0().g().M();
      }
    }
    Table table = realm.k3(PhrendUser.class);
    // The native pointer and the column keys are fetched once and reused for every write below,
    // including after the nested insert calls for the links.
    long tableNativePtr = table.getNativePtr();
    PhrendUserColumnInfo columnInfo = (PhrendUserColumnInfo) realm.Q0().i(PhrendUser.class);
    long pkColumnIndex = columnInfo.mIdColumnIndex;
    Long primaryKeyValue = object.realmGet$mId();
    long objKey;
    if (primaryKeyValue != null) {
      objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mId());
    } else {
      objKey = -1L;
    }
    // -1 means no row holds this mId, so a row is created with the key set. When a row is found it
    // is not created again; the key value goes to Table.v0 instead.
    if (objKey == -1L) {
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mId());
    } else {
      Table.v0(primaryKeyValue);
    }
    // Recorded before any link is followed. A link chain that comes back to this user then finds
    // its key in the cache instead of inserting it a second time.
    cache.put(object, objKey);
    String realmGet$mName = object.realmGet$mName();
    if (realmGet$mName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mNameColumnIndex, objKey, realmGet$mName, false);
    }
    String realmGet$mIconPath = object.realmGet$mIconPath();
    if (realmGet$mIconPath != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mIconPathColumnIndex, objKey, realmGet$mIconPath, false);
    }
    String realmGet$mSlug = object.realmGet$mSlug();
    if (realmGet$mSlug != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mSlugColumnIndex, objKey, realmGet$mSlug, false);
    }
    // Required columns are written on every call; only the nullable ones are guarded by a null
    // test.
    Table.nativeSetLong(tableNativePtr, columnInfo.mUnreadMessagesColumnIndex, objKey, object.realmGet$mUnreadMessages(), false);
    String realmGet$mPromotedProfilesCampaignStatus = object.realmGet$mPromotedProfilesCampaignStatus();
    if (realmGet$mPromotedProfilesCampaignStatus != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mPromotedProfilesCampaignStatusColumnIndex, objKey, realmGet$mPromotedProfilesCampaignStatus, false);
    }
    String realmGet$mPublicChannelName = object.realmGet$mPublicChannelName();
    if (realmGet$mPublicChannelName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mPublicChannelNameColumnIndex, objKey, realmGet$mPublicChannelName, false);
    }
    String realmGet$mAvailabilityChannelName = object.realmGet$mAvailabilityChannelName();
    if (realmGet$mAvailabilityChannelName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mAvailabilityChannelNameColumnIndex, objKey, realmGet$mAvailabilityChannelName, false);
    }
    String realmGet$mGreeting = object.realmGet$mGreeting();
    if (realmGet$mGreeting != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mGreetingColumnIndex, objKey, realmGet$mGreeting, false);
    }
    String realmGet$mPhoneMinutesPerDrink = object.realmGet$mPhoneMinutesPerDrink();
    if (realmGet$mPhoneMinutesPerDrink != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mPhoneMinutesPerDrinkColumnIndex, objKey, realmGet$mPhoneMinutesPerDrink, false);
    }
    String realmGet$mVideoMinutesPerDrink = object.realmGet$mVideoMinutesPerDrink();
    if (realmGet$mVideoMinutesPerDrink != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mVideoMinutesPerDrinkColumnIndex, objKey, realmGet$mVideoMinutesPerDrink, false);
    }
    String realmGet$mAudioMinutesPerDrink = object.realmGet$mAudioMinutesPerDrink();
    if (realmGet$mAudioMinutesPerDrink != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mAudioMinutesPerDrinkColumnIndex, objKey, realmGet$mAudioMinutesPerDrink, false);
    }
    // mAge is the one nullable integer column. It is read as a Number and stored as a long.
    Number realmGet$mAge = object.realmGet$mAge();
    if (realmGet$mAge != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.mAgeColumnIndex, objKey, realmGet$mAge.longValue(), false);
    }
    // Booleans, like the required ints, are written on every call. A row found by mId therefore
    // gets these replaced even where a null string left its old text in place.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsProfilePhotoBlurColumnIndex, objKey, object.realmGet$mIsProfilePhotoBlur(), false);
    String realmGet$mRelationshipSpeed = object.realmGet$mRelationshipSpeed();
    if (realmGet$mRelationshipSpeed != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mRelationshipSpeedColumnIndex, objKey, realmGet$mRelationshipSpeed, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mVideoCallEnabledColumnIndex, objKey, object.realmGet$mVideoCallEnabled(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mPhoneCallEnabledColumnIndex, objKey, object.realmGet$mPhoneCallEnabled(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mHasPublicProfileColumnIndex, objKey, object.realmGet$mHasPublicProfile(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mHasPendingProfileColumnIndex, objKey, object.realmGet$mHasPendingProfile(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mHasPrivateProfileColumnIndex, objKey, object.realmGet$mHasPrivateProfile(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mBusyOnVideoCallColumnIndex, objKey, object.realmGet$mBusyOnVideoCall(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mBusyOnPhoneCallColumnIndex, objKey, object.realmGet$mBusyOnPhoneCall(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mAvailableNowColumnIndex, objKey, object.realmGet$mAvailableNow(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mShowSpruceProfileColumnIndex, objKey, object.realmGet$mShowSpruceProfile(), false);
    String realmGet$mGender = object.realmGet$mGender();
    if (realmGet$mGender != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mGenderColumnIndex, objKey, realmGet$mGender, false);
    }
    String realmGet$mSeekingGender = object.realmGet$mSeekingGender();
    if (realmGet$mSeekingGender != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mSeekingGenderColumnIndex, objKey, realmGet$mSeekingGender, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.mNumOfCardsWithDeletedColumnIndex, objKey, object.realmGet$mNumOfCardsWithDeleted(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.mNumOfVerifiedPhonesColumnIndex, objKey, object.realmGet$mNumOfVerifiedPhones(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.mNumOfVerifiedPhonesWitDeletedColumnIndex, objKey, object.realmGet$mNumOfVerifiedPhonesWitDeleted(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mSharedQuizColumnIndex, objKey, object.realmGet$mSharedQuiz(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mSharedPhotoContestColumnIndex, objKey, object.realmGet$mSharedPhotoContest(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsSpeakerColumnIndex, objKey, object.realmGet$mIsSpeaker(), false);
    String realmGet$mStatus = object.realmGet$mStatus();
    if (realmGet$mStatus != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mStatusColumnIndex, objKey, realmGet$mStatus, false);
    }
    Relationship mMilestoneObj = object.realmGet$mMilestone();
    if (mMilestoneObj != null) {
      Long cachemMilestone = cache.get(mMilestoneObj);
      // Not yet handled in this call, so the linked object is inserted first; its new key exists
      // before the link is written.
      if (cachemMilestone == null) {
        cachemMilestone = RelationshipRealmProxy.insert(realm, mMilestoneObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.mMilestoneColumnIndex, objKey, cachemMilestone, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.mAvailableSipsColumnIndex, objKey, object.realmGet$mAvailableSips(), false);
    String realmGet$mAvailableBalance = object.realmGet$mAvailableBalance();
    if (realmGet$mAvailableBalance != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mAvailableBalanceColumnIndex, objKey, realmGet$mAvailableBalance, false);
    }
    String realmGet$mLocalUtcMidnight = object.realmGet$mLocalUtcMidnight();
    if (realmGet$mLocalUtcMidnight != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mLocalUtcMidnightColumnIndex, objKey, realmGet$mLocalUtcMidnight, false);
    }
    UserPreferences mFlagsObj = object.realmGet$mFlags();
    if (mFlagsObj != null) {
      Long cachemFlags = cache.get(mFlagsObj);
      if (cachemFlags == null) {
        cachemFlags = UserPreferencesRealmProxy.insert(realm, mFlagsObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.mFlagsColumnIndex, objKey, cachemFlags, false);
    }
    String realmGet$mDepositBalance = object.realmGet$mDepositBalance();
    if (realmGet$mDepositBalance != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mDepositBalanceColumnIndex, objKey, realmGet$mDepositBalance, false);
    }
    // Returns the same key that was put in the cache for object above.
    return objKey;
  }

  /**
   * Bulk form of insert over one iterator. The table, native pointer and column keys are fetched
   * once for all objects, and the per-field rules match the single-object insert.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.k3(PhrendUser.class);
    long tableNativePtr = table.getNativePtr();
    PhrendUserColumnInfo columnInfo = (PhrendUserColumnInfo) realm.Q0().i(PhrendUser.class);
    long pkColumnIndex = columnInfo.mIdColumnIndex;
    while (objects.hasNext()) {
      PhrendUser object = (PhrendUser) objects.next();
      // Objects already in the cache are handled once: repeats of the same instance in the
      // iterator, and objects inserted earlier through a link.
      if (cache.containsKey(object)) {
        continue;
      }
      // Already stored in this realm: only its row key is recorded, so later links to it resolve
      // without another write.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.O0().f() != null && proxy.O0().f().P0().equals(realm.P0())) {
          cache.put(object, proxy.O0().g().M());
          continue;
        }
      }
      Long primaryKeyValue = object.realmGet$mId();
      long objKey;
      if (primaryKeyValue != null) {
        objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mId());
      } else {
        objKey = -1L;
      }
      // Same find-or-create step as the single insert, run per object with the pointer and keys
      // fetched before the loop.
      if (objKey == -1L) {
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mId());
      } else {
        Table.v0(primaryKeyValue);
      }
      // Put before the links are followed, so a later object in the iterator, or a link back to
      // this one, is skipped by the containsKey test.
      cache.put(object, objKey);
      String realmGet$mName = object.realmGet$mName();
      if (realmGet$mName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mNameColumnIndex, objKey, realmGet$mName, false);
      }
      String realmGet$mIconPath = object.realmGet$mIconPath();
      if (realmGet$mIconPath != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mIconPathColumnIndex, objKey, realmGet$mIconPath, false);
      }
      String realmGet$mSlug = object.realmGet$mSlug();
      if (realmGet$mSlug != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mSlugColumnIndex, objKey, realmGet$mSlug, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.mUnreadMessagesColumnIndex, objKey, object.realmGet$mUnreadMessages(), false);
      String realmGet$mPromotedProfilesCampaignStatus = object.realmGet$mPromotedProfilesCampaignStatus();
      if (realmGet$mPromotedProfilesCampaignStatus != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mPromotedProfilesCampaignStatusColumnIndex, objKey, realmGet$mPromotedProfilesCampaignStatus, false);
      }
      String realmGet$mPublicChannelName = object.realmGet$mPublicChannelName();
      if (realmGet$mPublicChannelName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mPublicChannelNameColumnIndex, objKey, realmGet$mPublicChannelName, false);
      }
      String realmGet$mAvailabilityChannelName = object.realmGet$mAvailabilityChannelName();
      if (realmGet$mAvailabilityChannelName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mAvailabilityChannelNameColumnIndex, objKey, realmGet$mAvailabilityChannelName, false);
      }
      String realmGet$mGreeting = object.realmGet$mGreeting();
      if (realmGet$mGreeting != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mGreetingColumnIndex, objKey, realmGet$mGreeting, false);
      }
      String realmGet$mPhoneMinutesPerDrink = object.realmGet$mPhoneMinutesPerDrink();
      if (realmGet$mPhoneMinutesPerDrink != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mPhoneMinutesPerDrinkColumnIndex, objKey, realmGet$mPhoneMinutesPerDrink, false);
      }
      String realmGet$mVideoMinutesPerDrink = object.realmGet$mVideoMinutesPerDrink();
      if (realmGet$mVideoMinutesPerDrink != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mVideoMinutesPerDrinkColumnIndex, objKey, realmGet$mVideoMinutesPerDrink, false);
      }
      String realmGet$mAudioMinutesPerDrink = object.realmGet$mAudioMinutesPerDrink();
      if (realmGet$mAudioMinutesPerDrink != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mAudioMinutesPerDrinkColumnIndex, objKey, realmGet$mAudioMinutesPerDrink, false);
      }
      Number realmGet$mAge = object.realmGet$mAge();
      if (realmGet$mAge != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.mAgeColumnIndex, objKey, realmGet$mAge.longValue(), false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsProfilePhotoBlurColumnIndex, objKey, object.realmGet$mIsProfilePhotoBlur(), false);
      String realmGet$mRelationshipSpeed = object.realmGet$mRelationshipSpeed();
      if (realmGet$mRelationshipSpeed != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mRelationshipSpeedColumnIndex, objKey, realmGet$mRelationshipSpeed, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mVideoCallEnabledColumnIndex, objKey, object.realmGet$mVideoCallEnabled(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mPhoneCallEnabledColumnIndex, objKey, object.realmGet$mPhoneCallEnabled(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mHasPublicProfileColumnIndex, objKey, object.realmGet$mHasPublicProfile(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mHasPendingProfileColumnIndex, objKey, object.realmGet$mHasPendingProfile(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mHasPrivateProfileColumnIndex, objKey, object.realmGet$mHasPrivateProfile(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mBusyOnVideoCallColumnIndex, objKey, object.realmGet$mBusyOnVideoCall(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mBusyOnPhoneCallColumnIndex, objKey, object.realmGet$mBusyOnPhoneCall(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mAvailableNowColumnIndex, objKey, object.realmGet$mAvailableNow(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mShowSpruceProfileColumnIndex, objKey, object.realmGet$mShowSpruceProfile(), false);
      String realmGet$mGender = object.realmGet$mGender();
      if (realmGet$mGender != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mGenderColumnIndex, objKey, realmGet$mGender, false);
      }
      String realmGet$mSeekingGender = object.realmGet$mSeekingGender();
      if (realmGet$mSeekingGender != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mSeekingGenderColumnIndex, objKey, realmGet$mSeekingGender, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.mNumOfCardsWithDeletedColumnIndex, objKey, object.realmGet$mNumOfCardsWithDeleted(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.mNumOfVerifiedPhonesColumnIndex, objKey, object.realmGet$mNumOfVerifiedPhones(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.mNumOfVerifiedPhonesWitDeletedColumnIndex, objKey, object.realmGet$mNumOfVerifiedPhonesWitDeleted(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mSharedQuizColumnIndex, objKey, object.realmGet$mSharedQuiz(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mSharedPhotoContestColumnIndex, objKey, object.realmGet$mSharedPhotoContest(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsSpeakerColumnIndex, objKey, object.realmGet$mIsSpeaker(), false);
      String realmGet$mStatus = object.realmGet$mStatus();
      if (realmGet$mStatus != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mStatusColumnIndex, objKey, realmGet$mStatus, false);
      }
      Relationship mMilestoneObj = object.realmGet$mMilestone();
      if (mMilestoneObj != null) {
        Long cachemMilestone = cache.get(mMilestoneObj);
        if (cachemMilestone == null) {
          cachemMilestone = RelationshipRealmProxy.insert(realm, mMilestoneObj, cache);
        }
        // Links in this loop go through table.p0 on the table object, where the single-object
        // insert calls Table.nativeSetLink with the pointer.
        table.p0(columnInfo.mMilestoneColumnIndex, objKey, cachemMilestone, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.mAvailableSipsColumnIndex, objKey, object.realmGet$mAvailableSips(), false);
      String realmGet$mAvailableBalance = object.realmGet$mAvailableBalance();
      if (realmGet$mAvailableBalance != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mAvailableBalanceColumnIndex, objKey, realmGet$mAvailableBalance, false);
      }
      String realmGet$mLocalUtcMidnight = object.realmGet$mLocalUtcMidnight();
      if (realmGet$mLocalUtcMidnight != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mLocalUtcMidnightColumnIndex, objKey, realmGet$mLocalUtcMidnight, false);
      }
      UserPreferences mFlagsObj = object.realmGet$mFlags();
      if (mFlagsObj != null) {
        Long cachemFlags = cache.get(mFlagsObj);
        if (cachemFlags == null) {
          cachemFlags = UserPreferencesRealmProxy.insert(realm, mFlagsObj, cache);
        }
        table.p0(columnInfo.mFlagsColumnIndex, objKey, cachemFlags, false);
      }
      String realmGet$mDepositBalance = object.realmGet$mDepositBalance();
      if (realmGet$mDepositBalance != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mDepositBalanceColumnIndex, objKey, realmGet$mDepositBalance, false);
      }
    }
  }

  /**
   * Writes one unmanaged user and returns its row key. Unlike insert, every nullable column is
   * written: a null string or a null mAge clears the cell, and a null link is cleared. An existing
   * row ends up matching the object field by field.
   */
  public static long insertOrUpdate(Realm realm, PhrendUser object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // An object already stored in this realm returns its key with no write at all, so this
      // method never clears its cells.
      if (proxy.O0().f() != null && proxy.O0().f().P0().equals(realm.P0())) {
        return proxy.O0().g().M();
      }
    }
    Table table = realm.k3(PhrendUser.class);
    long tableNativePtr = table.getNativePtr();
    PhrendUserColumnInfo columnInfo = (PhrendUserColumnInfo) realm.Q0().i(PhrendUser.class);
    long pkColumnIndex = columnInfo.mIdColumnIndex;
    long objKey;
    if (Long.valueOf(object.realmGet$mId()) != null) {
      objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mId());
    } else {
      objKey = -1L;
    }
    // Only a missing key creates a row. A row already holding this mId is reused and written over
    // in place.
    if (objKey == -1L) {
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Long.valueOf(object.realmGet$mId()));
    }
    // Cached before the field writes and links, for the same reason as in insert.
    cache.put(object, objKey);
    String realmGet$mName = object.realmGet$mName();
    if (realmGet$mName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mNameColumnIndex, objKey, realmGet$mName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mNameColumnIndex, objKey, false);
    }
    String realmGet$mIconPath = object.realmGet$mIconPath();
    if (realmGet$mIconPath != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mIconPathColumnIndex, objKey, realmGet$mIconPath, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mIconPathColumnIndex, objKey, false);
    }
    String realmGet$mSlug = object.realmGet$mSlug();
    if (realmGet$mSlug != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mSlugColumnIndex, objKey, realmGet$mSlug, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mSlugColumnIndex, objKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.mUnreadMessagesColumnIndex, objKey, object.realmGet$mUnreadMessages(), false);
    String realmGet$mPromotedProfilesCampaignStatus = object.realmGet$mPromotedProfilesCampaignStatus();
    if (realmGet$mPromotedProfilesCampaignStatus != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mPromotedProfilesCampaignStatusColumnIndex, objKey, realmGet$mPromotedProfilesCampaignStatus, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mPromotedProfilesCampaignStatusColumnIndex, objKey, false);
    }
    String realmGet$mPublicChannelName = object.realmGet$mPublicChannelName();
    if (realmGet$mPublicChannelName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mPublicChannelNameColumnIndex, objKey, realmGet$mPublicChannelName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mPublicChannelNameColumnIndex, objKey, false);
    }
    String realmGet$mAvailabilityChannelName = object.realmGet$mAvailabilityChannelName();
    if (realmGet$mAvailabilityChannelName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mAvailabilityChannelNameColumnIndex, objKey, realmGet$mAvailabilityChannelName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mAvailabilityChannelNameColumnIndex, objKey, false);
    }
    String realmGet$mGreeting = object.realmGet$mGreeting();
    if (realmGet$mGreeting != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mGreetingColumnIndex, objKey, realmGet$mGreeting, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mGreetingColumnIndex, objKey, false);
    }
    String realmGet$mPhoneMinutesPerDrink = object.realmGet$mPhoneMinutesPerDrink();
    if (realmGet$mPhoneMinutesPerDrink != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mPhoneMinutesPerDrinkColumnIndex, objKey, realmGet$mPhoneMinutesPerDrink, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mPhoneMinutesPerDrinkColumnIndex, objKey, false);
    }
    String realmGet$mVideoMinutesPerDrink = object.realmGet$mVideoMinutesPerDrink();
    if (realmGet$mVideoMinutesPerDrink != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mVideoMinutesPerDrinkColumnIndex, objKey, realmGet$mVideoMinutesPerDrink, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mVideoMinutesPerDrinkColumnIndex, objKey, false);
    }
    String realmGet$mAudioMinutesPerDrink = object.realmGet$mAudioMinutesPerDrink();
    if (realmGet$mAudioMinutesPerDrink != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mAudioMinutesPerDrinkColumnIndex, objKey, realmGet$mAudioMinutesPerDrink, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mAudioMinutesPerDrinkColumnIndex, objKey, false);
    }
    Number realmGet$mAge = object.realmGet$mAge();
    // A null age clears the cell here; in insert it is left untouched.
    if (realmGet$mAge != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.mAgeColumnIndex, objKey, realmGet$mAge.longValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mAgeColumnIndex, objKey, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsProfilePhotoBlurColumnIndex, objKey, object.realmGet$mIsProfilePhotoBlur(), false);
    String realmGet$mRelationshipSpeed = object.realmGet$mRelationshipSpeed();
    if (realmGet$mRelationshipSpeed != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mRelationshipSpeedColumnIndex, objKey, realmGet$mRelationshipSpeed, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mRelationshipSpeedColumnIndex, objKey, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mVideoCallEnabledColumnIndex, objKey, object.realmGet$mVideoCallEnabled(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mPhoneCallEnabledColumnIndex, objKey, object.realmGet$mPhoneCallEnabled(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mHasPublicProfileColumnIndex, objKey, object.realmGet$mHasPublicProfile(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mHasPendingProfileColumnIndex, objKey, object.realmGet$mHasPendingProfile(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mHasPrivateProfileColumnIndex, objKey, object.realmGet$mHasPrivateProfile(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mBusyOnVideoCallColumnIndex, objKey, object.realmGet$mBusyOnVideoCall(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mBusyOnPhoneCallColumnIndex, objKey, object.realmGet$mBusyOnPhoneCall(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mAvailableNowColumnIndex, objKey, object.realmGet$mAvailableNow(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mShowSpruceProfileColumnIndex, objKey, object.realmGet$mShowSpruceProfile(), false);
    String realmGet$mGender = object.realmGet$mGender();
    if (realmGet$mGender != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mGenderColumnIndex, objKey, realmGet$mGender, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mGenderColumnIndex, objKey, false);
    }
    String realmGet$mSeekingGender = object.realmGet$mSeekingGender();
    if (realmGet$mSeekingGender != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mSeekingGenderColumnIndex, objKey, realmGet$mSeekingGender, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mSeekingGenderColumnIndex, objKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.mNumOfCardsWithDeletedColumnIndex, objKey, object.realmGet$mNumOfCardsWithDeleted(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.mNumOfVerifiedPhonesColumnIndex, objKey, object.realmGet$mNumOfVerifiedPhones(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.mNumOfVerifiedPhonesWitDeletedColumnIndex, objKey, object.realmGet$mNumOfVerifiedPhonesWitDeleted(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mSharedQuizColumnIndex, objKey, object.realmGet$mSharedQuiz(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mSharedPhotoContestColumnIndex, objKey, object.realmGet$mSharedPhotoContest(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsSpeakerColumnIndex, objKey, object.realmGet$mIsSpeaker(), false);
    String realmGet$mStatus = object.realmGet$mStatus();
    if (realmGet$mStatus != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mStatusColumnIndex, objKey, realmGet$mStatus, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mStatusColumnIndex, objKey, false);
    }
    Relationship mMilestoneObj = object.realmGet$mMilestone();
    if (mMilestoneObj != null) {
      Long cachemMilestone = cache.get(mMilestoneObj);
      if (cachemMilestone == null) {
        // Nested objects go through insertOrUpdate too, so a linked Relationship also has its null
        // fields cleared rather than kept.
        cachemMilestone = RelationshipRealmProxy.insertOrUpdate(realm, mMilestoneObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.mMilestoneColumnIndex, objKey, cachemMilestone, false);
    } else {
      // Clears a link stored earlier, so a null mMilestone on the object removes it from an
      // existing row.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.mMilestoneColumnIndex, objKey);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.mAvailableSipsColumnIndex, objKey, object.realmGet$mAvailableSips(), false);
    String realmGet$mAvailableBalance = object.realmGet$mAvailableBalance();
    if (realmGet$mAvailableBalance != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mAvailableBalanceColumnIndex, objKey, realmGet$mAvailableBalance, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mAvailableBalanceColumnIndex, objKey, false);
    }
    String realmGet$mLocalUtcMidnight = object.realmGet$mLocalUtcMidnight();
    if (realmGet$mLocalUtcMidnight != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mLocalUtcMidnightColumnIndex, objKey, realmGet$mLocalUtcMidnight, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mLocalUtcMidnightColumnIndex, objKey, false);
    }
    UserPreferences mFlagsObj = object.realmGet$mFlags();
    if (mFlagsObj != null) {
      Long cachemFlags = cache.get(mFlagsObj);
      if (cachemFlags == null) {
        cachemFlags = UserPreferencesRealmProxy.insertOrUpdate(realm, mFlagsObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.mFlagsColumnIndex, objKey, cachemFlags, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.mFlagsColumnIndex, objKey);
    }
    String realmGet$mDepositBalance = object.realmGet$mDepositBalance();
    if (realmGet$mDepositBalance != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mDepositBalanceColumnIndex, objKey, realmGet$mDepositBalance, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mDepositBalanceColumnIndex, objKey, false);
    }
    return objKey;
  }

  /**
   * Bulk form of insertOrUpdate, with the same null-clearing rules. Repeats and objects already
   * stored in this realm are skipped as in bulk insert.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.k3(PhrendUser.class);
    long tableNativePtr = table.getNativePtr();
    PhrendUserColumnInfo columnInfo = (PhrendUserColumnInfo) realm.Q0().i(PhrendUser.class);
    long pkColumnIndex = columnInfo.mIdColumnIndex;
    while (objects.hasNext()) {
      PhrendUser object = (PhrendUser) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.O0().f() != null && proxy.O0().f().P0().equals(realm.P0())) {
          cache.put(object, proxy.O0().g().M());
          continue;
        }
      }
      long objKey;
      if (Long.valueOf(object.realmGet$mId()) != null) {
        objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mId());
      } else {
        objKey = -1L;
      }
      // No else branch here: unlike insert, a found row goes straight to the writes without
      // Table.v0.
      if (objKey == -1L) {
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mId());
      }
      cache.put(object, objKey);
      String realmGet$mName = object.realmGet$mName();
      if (realmGet$mName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mNameColumnIndex, objKey, realmGet$mName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mNameColumnIndex, objKey, false);
      }
      String realmGet$mIconPath = object.realmGet$mIconPath();
      if (realmGet$mIconPath != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mIconPathColumnIndex, objKey, realmGet$mIconPath, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mIconPathColumnIndex, objKey, false);
      }
      String realmGet$mSlug = object.realmGet$mSlug();
      if (realmGet$mSlug != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mSlugColumnIndex, objKey, realmGet$mSlug, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mSlugColumnIndex, objKey, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.mUnreadMessagesColumnIndex, objKey, object.realmGet$mUnreadMessages(), false);
      String realmGet$mPromotedProfilesCampaignStatus = object.realmGet$mPromotedProfilesCampaignStatus();
      if (realmGet$mPromotedProfilesCampaignStatus != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mPromotedProfilesCampaignStatusColumnIndex, objKey, realmGet$mPromotedProfilesCampaignStatus, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mPromotedProfilesCampaignStatusColumnIndex, objKey, false);
      }
      String realmGet$mPublicChannelName = object.realmGet$mPublicChannelName();
      if (realmGet$mPublicChannelName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mPublicChannelNameColumnIndex, objKey, realmGet$mPublicChannelName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mPublicChannelNameColumnIndex, objKey, false);
      }
      String realmGet$mAvailabilityChannelName = object.realmGet$mAvailabilityChannelName();
      if (realmGet$mAvailabilityChannelName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mAvailabilityChannelNameColumnIndex, objKey, realmGet$mAvailabilityChannelName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mAvailabilityChannelNameColumnIndex, objKey, false);
      }
      String realmGet$mGreeting = object.realmGet$mGreeting();
      if (realmGet$mGreeting != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mGreetingColumnIndex, objKey, realmGet$mGreeting, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mGreetingColumnIndex, objKey, false);
      }
      String realmGet$mPhoneMinutesPerDrink = object.realmGet$mPhoneMinutesPerDrink();
      if (realmGet$mPhoneMinutesPerDrink != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mPhoneMinutesPerDrinkColumnIndex, objKey, realmGet$mPhoneMinutesPerDrink, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mPhoneMinutesPerDrinkColumnIndex, objKey, false);
      }
      String realmGet$mVideoMinutesPerDrink = object.realmGet$mVideoMinutesPerDrink();
      if (realmGet$mVideoMinutesPerDrink != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mVideoMinutesPerDrinkColumnIndex, objKey, realmGet$mVideoMinutesPerDrink, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mVideoMinutesPerDrinkColumnIndex, objKey, false);
      }
      String realmGet$mAudioMinutesPerDrink = object.realmGet$mAudioMinutesPerDrink();
      if (realmGet$mAudioMinutesPerDrink != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mAudioMinutesPerDrinkColumnIndex, objKey, realmGet$mAudioMinutesPerDrink, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mAudioMinutesPerDrinkColumnIndex, objKey, false);
      }
      Number realmGet$mAge = object.realmGet$mAge();
      if (realmGet$mAge != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.mAgeColumnIndex, objKey, realmGet$mAge.longValue(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mAgeColumnIndex, objKey, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsProfilePhotoBlurColumnIndex, objKey, object.realmGet$mIsProfilePhotoBlur(), false);
      String realmGet$mRelationshipSpeed = object.realmGet$mRelationshipSpeed();
      if (realmGet$mRelationshipSpeed != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mRelationshipSpeedColumnIndex, objKey, realmGet$mRelationshipSpeed, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mRelationshipSpeedColumnIndex, objKey, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mVideoCallEnabledColumnIndex, objKey, object.realmGet$mVideoCallEnabled(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mPhoneCallEnabledColumnIndex, objKey, object.realmGet$mPhoneCallEnabled(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mHasPublicProfileColumnIndex, objKey, object.realmGet$mHasPublicProfile(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mHasPendingProfileColumnIndex, objKey, object.realmGet$mHasPendingProfile(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mHasPrivateProfileColumnIndex, objKey, object.realmGet$mHasPrivateProfile(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mBusyOnVideoCallColumnIndex, objKey, object.realmGet$mBusyOnVideoCall(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mBusyOnPhoneCallColumnIndex, objKey, object.realmGet$mBusyOnPhoneCall(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mAvailableNowColumnIndex, objKey, object.realmGet$mAvailableNow(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mShowSpruceProfileColumnIndex, objKey, object.realmGet$mShowSpruceProfile(), false);
      String realmGet$mGender = object.realmGet$mGender();
      if (realmGet$mGender != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mGenderColumnIndex, objKey, realmGet$mGender, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mGenderColumnIndex, objKey, false);
      }
      String realmGet$mSeekingGender = object.realmGet$mSeekingGender();
      if (realmGet$mSeekingGender != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mSeekingGenderColumnIndex, objKey, realmGet$mSeekingGender, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mSeekingGenderColumnIndex, objKey, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.mNumOfCardsWithDeletedColumnIndex, objKey, object.realmGet$mNumOfCardsWithDeleted(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.mNumOfVerifiedPhonesColumnIndex, objKey, object.realmGet$mNumOfVerifiedPhones(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.mNumOfVerifiedPhonesWitDeletedColumnIndex, objKey, object.realmGet$mNumOfVerifiedPhonesWitDeleted(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mSharedQuizColumnIndex, objKey, object.realmGet$mSharedQuiz(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mSharedPhotoContestColumnIndex, objKey, object.realmGet$mSharedPhotoContest(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsSpeakerColumnIndex, objKey, object.realmGet$mIsSpeaker(), false);
      String realmGet$mStatus = object.realmGet$mStatus();
      if (realmGet$mStatus != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mStatusColumnIndex, objKey, realmGet$mStatus, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mStatusColumnIndex, objKey, false);
      }
      Relationship mMilestoneObj = object.realmGet$mMilestone();
      if (mMilestoneObj != null) {
        Long cachemMilestone = cache.get(mMilestoneObj);
        if (cachemMilestone == null) {
          // The cache is shared across the whole iterator, so a Relationship already written for
          // an earlier user is linked by key without being written again.
          cachemMilestone = RelationshipRealmProxy.insertOrUpdate(realm, mMilestoneObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.mMilestoneColumnIndex, objKey, cachemMilestone, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.mMilestoneColumnIndex, objKey);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.mAvailableSipsColumnIndex, objKey, object.realmGet$mAvailableSips(), false);
      String realmGet$mAvailableBalance = object.realmGet$mAvailableBalance();
      if (realmGet$mAvailableBalance != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mAvailableBalanceColumnIndex, objKey, realmGet$mAvailableBalance, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mAvailableBalanceColumnIndex, objKey, false);
      }
      String realmGet$mLocalUtcMidnight = object.realmGet$mLocalUtcMidnight();
      if (realmGet$mLocalUtcMidnight != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mLocalUtcMidnightColumnIndex, objKey, realmGet$mLocalUtcMidnight, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mLocalUtcMidnightColumnIndex, objKey, false);
      }
      UserPreferences mFlagsObj = object.realmGet$mFlags();
      if (mFlagsObj != null) {
        Long cachemFlags = cache.get(mFlagsObj);
        if (cachemFlags == null) {
          cachemFlags = UserPreferencesRealmProxy.insertOrUpdate(realm, mFlagsObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.mFlagsColumnIndex, objKey, cachemFlags, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.mFlagsColumnIndex, objKey);
      }
      String realmGet$mDepositBalance = object.realmGet$mDepositBalance();
      if (realmGet$mDepositBalance != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mDepositBalanceColumnIndex, objKey, realmGet$mDepositBalance, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mDepositBalanceColumnIndex, objKey, false);
      }
    }
  }

  /**
   * Resolves the column keys of this table from the opened schema.
   */
  public static PhrendUserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    // Builds a new PhrendUserColumnInfo on every call; nothing is cached here.
    return new PhrendUserColumnInfo(schemaInfo);
  }

  public static String getTableName() {
    // Returns the literal rather than ClassNameHelper.NAME, so both strings, and the ones in the
    // schema code, must change together.
    return "PhrendUser";
  }

  public static PhrendUser createDetachedCopy(PhrendUser realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Depth starts at the caller's value and grows by one for each link followed. A null source,
    // or a depth past maxDepth, returns null without touching the cache. Called at depth 3 with
    // maxDepth 2, for example, it returns null at once.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Each cache entry is built from a depth and the copy. It is read back below through .a,
    // compared with currentDepth, and through .b, cast to PhrendUser.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    PhrendUser unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new PhrendUser();
      // Registered before any field is copied. A link chain that leads back to this user therefore
      // gets this same instance, even though it is still being filled, instead of recursing
      // forever.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // An entry made at this depth or a smaller one already had at least as many link levels
        // copied, so it is returned as is. An entry made at depth 1 and met again at depth 2 comes
        // back unchanged.
        return (PhrendUser) cachedObject.b;
      }
      // Reached again at a smaller depth than before, so the same instance is kept, refilled and
      // given the smaller depth. Example with maxDepth 2: first met at depth 2, its links were
      // requested at depth 3, past the limit. Met again at depth 1, every field is copied again
      // and the links are requested at depth 2.
      unmanagedObject = (PhrendUser) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    // Every field is overwritten, nulls included, so a refill leaves nothing over from the earlier
    // pass.
    unmanagedObject.realmSet$mId(realmObject.realmGet$mId());
    unmanagedObject.realmSet$mName(realmObject.realmGet$mName());
    unmanagedObject.realmSet$mIconPath(realmObject.realmGet$mIconPath());
    unmanagedObject.realmSet$mSlug(realmObject.realmGet$mSlug());
    // Every value is read through the source's getters, so for a stored source each line here goes
    // to its row.
    unmanagedObject.realmSet$mUnreadMessages(realmObject.realmGet$mUnreadMessages());
    unmanagedObject.realmSet$mPromotedProfilesCampaignStatus(realmObject.realmGet$mPromotedProfilesCampaignStatus());
    unmanagedObject.realmSet$mPublicChannelName(realmObject.realmGet$mPublicChannelName());
    unmanagedObject.realmSet$mAvailabilityChannelName(realmObject.realmGet$mAvailabilityChannelName());
    unmanagedObject.realmSet$mGreeting(realmObject.realmGet$mGreeting());
    unmanagedObject.realmSet$mPhoneMinutesPerDrink(realmObject.realmGet$mPhoneMinutesPerDrink());
    unmanagedObject.realmSet$mVideoMinutesPerDrink(realmObject.realmGet$mVideoMinutesPerDrink());
    unmanagedObject.realmSet$mAudioMinutesPerDrink(realmObject.realmGet$mAudioMinutesPerDrink());
    // mAge passes through as Integer, so a null age stays null in the copy instead of becoming 0.
    unmanagedObject.realmSet$mAge(realmObject.realmGet$mAge());
    unmanagedObject.realmSet$mIsProfilePhotoBlur(realmObject.realmGet$mIsProfilePhotoBlur());
    unmanagedObject.realmSet$mRelationshipSpeed(realmObject.realmGet$mRelationshipSpeed());
    unmanagedObject.realmSet$mVideoCallEnabled(realmObject.realmGet$mVideoCallEnabled());
    unmanagedObject.realmSet$mPhoneCallEnabled(realmObject.realmGet$mPhoneCallEnabled());
    unmanagedObject.realmSet$mHasPublicProfile(realmObject.realmGet$mHasPublicProfile());
    unmanagedObject.realmSet$mHasPendingProfile(realmObject.realmGet$mHasPendingProfile());
    unmanagedObject.realmSet$mHasPrivateProfile(realmObject.realmGet$mHasPrivateProfile());
    unmanagedObject.realmSet$mBusyOnVideoCall(realmObject.realmGet$mBusyOnVideoCall());
    unmanagedObject.realmSet$mBusyOnPhoneCall(realmObject.realmGet$mBusyOnPhoneCall());
    unmanagedObject.realmSet$mAvailableNow(realmObject.realmGet$mAvailableNow());
    unmanagedObject.realmSet$mShowSpruceProfile(realmObject.realmGet$mShowSpruceProfile());
    unmanagedObject.realmSet$mGender(realmObject.realmGet$mGender());
    unmanagedObject.realmSet$mSeekingGender(realmObject.realmGet$mSeekingGender());
    unmanagedObject.realmSet$mNumOfCardsWithDeleted(realmObject.realmGet$mNumOfCardsWithDeleted());
    unmanagedObject.realmSet$mNumOfVerifiedPhones(realmObject.realmGet$mNumOfVerifiedPhones());
    unmanagedObject.realmSet$mNumOfVerifiedPhonesWitDeleted(realmObject.realmGet$mNumOfVerifiedPhonesWitDeleted());
    unmanagedObject.realmSet$mSharedQuiz(realmObject.realmGet$mSharedQuiz());
    unmanagedObject.realmSet$mSharedPhotoContest(realmObject.realmGet$mSharedPhotoContest());
    unmanagedObject.realmSet$mIsSpeaker(realmObject.realmGet$mIsSpeaker());
    unmanagedObject.realmSet$mStatus(realmObject.realmGet$mStatus());
    // Links are requested one level deeper, and the same cache map is handed on, so both nested
    // copies share it with this one.
    unmanagedObject.realmSet$mMilestone(RelationshipRealmProxy.createDetachedCopy(realmObject.realmGet$mMilestone(), currentDepth + 1, maxDepth, cache));
    unmanagedObject.realmSet$mAvailableSips(realmObject.realmGet$mAvailableSips());
    unmanagedObject.realmSet$mAvailableBalance(realmObject.realmGet$mAvailableBalance());
    unmanagedObject.realmSet$mLocalUtcMidnight(realmObject.realmGet$mLocalUtcMidnight());
    // With maxDepth 0 this call asks for depth 1, which is past the limit, so the copy gets mFlags
    // null even when the stored link is set; the same holds for mMilestone above.
    unmanagedObject.realmSet$mFlags(UserPreferencesRealmProxy.createDetachedCopy(realmObject.realmGet$mFlags(), currentDepth + 1, maxDepth, cache));
    unmanagedObject.realmSet$mDepositBalance(realmObject.realmGet$mDepositBalance());
    return unmanagedObject;
  }

  /**
   * An invalid proxy prints fixed text without reading any field. Links print only a name, never
   * their contents, so a cycle cannot recurse here.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Fields print in schema order as {name:value} entries joined by commas, between "PhrendUser =
    // proxy[" and "]".
    StringBuilder stringBuilder = new StringBuilder("PhrendUser = proxy[");
    stringBuilder.append("{mId:");
    stringBuilder.append(realmGet$mId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mName:");
    // Strings print without quotes, so a stored string "null" and a cleared cell look the same in
    // the output.
    stringBuilder.append(realmGet$mName() != null ? realmGet$mName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mIconPath:");
    stringBuilder.append(realmGet$mIconPath() != null ? realmGet$mIconPath() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mSlug:");
    stringBuilder.append(realmGet$mSlug() != null ? realmGet$mSlug() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mUnreadMessages:");
    stringBuilder.append(realmGet$mUnreadMessages());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mPromotedProfilesCampaignStatus:");
    stringBuilder.append(realmGet$mPromotedProfilesCampaignStatus() != null ? realmGet$mPromotedProfilesCampaignStatus() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mPublicChannelName:");
    stringBuilder.append(realmGet$mPublicChannelName() != null ? realmGet$mPublicChannelName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mAvailabilityChannelName:");
    stringBuilder.append(realmGet$mAvailabilityChannelName() != null ? realmGet$mAvailabilityChannelName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mGreeting:");
    stringBuilder.append(realmGet$mGreeting() != null ? realmGet$mGreeting() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mPhoneMinutesPerDrink:");
    stringBuilder.append(realmGet$mPhoneMinutesPerDrink() != null ? realmGet$mPhoneMinutesPerDrink() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mVideoMinutesPerDrink:");
    stringBuilder.append(realmGet$mVideoMinutesPerDrink() != null ? realmGet$mVideoMinutesPerDrink() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mAudioMinutesPerDrink:");
    stringBuilder.append(realmGet$mAudioMinutesPerDrink() != null ? realmGet$mAudioMinutesPerDrink() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mAge:");
    stringBuilder.append(realmGet$mAge() != null ? realmGet$mAge() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mIsProfilePhotoBlur:");
    stringBuilder.append(realmGet$mIsProfilePhotoBlur());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mRelationshipSpeed:");
    stringBuilder.append(realmGet$mRelationshipSpeed() != null ? realmGet$mRelationshipSpeed() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mVideoCallEnabled:");
    stringBuilder.append(realmGet$mVideoCallEnabled());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mPhoneCallEnabled:");
    stringBuilder.append(realmGet$mPhoneCallEnabled());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mHasPublicProfile:");
    stringBuilder.append(realmGet$mHasPublicProfile());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mHasPendingProfile:");
    stringBuilder.append(realmGet$mHasPendingProfile());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mHasPrivateProfile:");
    stringBuilder.append(realmGet$mHasPrivateProfile());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mBusyOnVideoCall:");
    stringBuilder.append(realmGet$mBusyOnVideoCall());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mBusyOnPhoneCall:");
    stringBuilder.append(realmGet$mBusyOnPhoneCall());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mAvailableNow:");
    stringBuilder.append(realmGet$mAvailableNow());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mShowSpruceProfile:");
    stringBuilder.append(realmGet$mShowSpruceProfile());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mGender:");
    stringBuilder.append(realmGet$mGender() != null ? realmGet$mGender() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mSeekingGender:");
    stringBuilder.append(realmGet$mSeekingGender() != null ? realmGet$mSeekingGender() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mNumOfCardsWithDeleted:");
    stringBuilder.append(realmGet$mNumOfCardsWithDeleted());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mNumOfVerifiedPhones:");
    stringBuilder.append(realmGet$mNumOfVerifiedPhones());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mNumOfVerifiedPhonesWitDeleted:");
    stringBuilder.append(realmGet$mNumOfVerifiedPhonesWitDeleted());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mSharedQuiz:");
    stringBuilder.append(realmGet$mSharedQuiz());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mSharedPhotoContest:");
    stringBuilder.append(realmGet$mSharedPhotoContest());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mIsSpeaker:");
    stringBuilder.append(realmGet$mIsSpeaker());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mStatus:");
    stringBuilder.append(realmGet$mStatus() != null ? realmGet$mStatus() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mMilestone:");
    stringBuilder.append(realmGet$mMilestone() != null ? "Milestone" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mAvailableSips:");
    stringBuilder.append(realmGet$mAvailableSips());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mAvailableBalance:");
    stringBuilder.append(realmGet$mAvailableBalance() != null ? realmGet$mAvailableBalance() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mLocalUtcMidnight:");
    stringBuilder.append(realmGet$mLocalUtcMidnight() != null ? realmGet$mLocalUtcMidnight() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mFlags:");
    stringBuilder.append(realmGet$mFlags() != null ? "Flags" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mDepositBalance:");
    stringBuilder.append(realmGet$mDepositBalance() != null ? realmGet$mDepositBalance() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
