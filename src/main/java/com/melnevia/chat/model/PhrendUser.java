/*
 * Realm-stored user record that Gson fills from JSON through the @SerializedName keys, and that
 * answers profile questions from those values. Public getters and setters forward to
 * realmGet$/realmSet$ accessors, so a Realm proxy subclass can serve and change stored data; the
 * @Ignore fields mImages and mActive skip that path and live only on the instance. Derived checks
 * combine raw values: status text is matched with equals, gender and campaign-status text are
 * mapped to enums, and numeric text is parsed to float for the call rate and balances. The status
 * checks and float parsers need non-null, well-formed text, or they throw.
 */
package com.melnevia.chat.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.melnevia.model.Gender;
import com.melnevia.model.PlaybackState;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;
import io.realm.PhrendUserRealmProxyInterface;

import java.io.Serializable;
import java.util.List;

public class PhrendUser extends RealmObject implements Serializable, PhrendUserRealmProxyInterface {

    /**
     * Realm primary key as well as the JSON id, so Realm keeps at most one stored PhrendUser per
     * value; getId and setId reach it through the realmGet$/realmSet$ accessors.
     */
    @PrimaryKey
    @SerializedName("id")
    private long mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("icon_path")
    private String mIconPath;

    @SerializedName("slug")
    private String mSlug;

    @SerializedName("unread_messages")
    private int mUnreadMessages;

    @Ignore
    @SerializedName("active")
    private boolean mActive;

    /**
     * Raw campaign-status text; getCampaignStatus maps it to a PlaybackState, and
     * setPromotedProfilesCampaignStatus writes it from one.
     */
    @SerializedName("promoted_profiles_campaign_status")
    private String mPromotedProfilesCampaignStatus;

    @SerializedName("public_channel_name")
    private String mPublicChannelName;

    @SerializedName("availability_channel_name")
    private String mAvailabilityChannelName;

    @SerializedName("greeting")
    private String mGreeting;

    /**
     * The per-drink minute values are kept as text exactly as received; getPhoneCallRate parses
     * the phone value, while the video and audio values are only passed through.
     */
    @SerializedName("phone_minutes_per_drink")
    private String mPhoneMinutesPerDrink;

    @SerializedName("video_minutes_per_drink")
    private String mVideoMinutesPerDrink;

    @SerializedName("audio_minutes_per_drink")
    private String mAudioMinutesPerDrink;

    /**
     * Boxed Integer, so an unknown age stays null; isBlankProfile treats null as one sign of a
     * blank profile.
     */
    @SerializedName("age")
    private Integer mAge;

    /**
     * Ignored by Realm like mActive, so the list comes only from JSON or setImages and is held on
     * the instance, not in stored data.
     */
    @Ignore
    @SerializedName("images")
    private List<String> mImages;

    @SerializedName("is_profile_photo_blur")
    private boolean mIsProfilePhotoBlur;

    @SerializedName("relationship_speed")
    private String mRelationshipSpeed;

    @SerializedName("video_call_enabled")
    private boolean mVideoCallEnabled;

    @SerializedName("phone_call_enabled")
    private boolean mPhoneCallEnabled;

    @SerializedName("has_public_profile")
    private boolean mHasPublicProfile;

    @SerializedName("has_pending_profile")
    private boolean mHasPendingProfile;

    @SerializedName("has_private_profile")
    private boolean mHasPrivateProfile;

    @SerializedName("busy_on_video_call")
    private boolean mBusyOnVideoCall;

    @SerializedName("busy_on_phone_call")
    private boolean mBusyOnPhoneCall;

    @SerializedName("available_now")
    private boolean mAvailableNow;

    @SerializedName("show_spruce_profile")
    private boolean mShowSpruceProfile;

    /**
     * Both gender fields are stored as text and mapped to Gender by getGender and
     * getSeekingGender; null or empty text reads as Gender.UNDEFINED.
     */
    @SerializedName("seeking_gender")
    private String mSeekingGender;

    @SerializedName("gender")
    private String mGender;

    /**
     * Counters are plain ints that default to 0; hasNoVerifiedPhones reads mNumOfVerifiedPhones,
     * and the others are only passed through.
     */
    @SerializedName("num_of_cards_with_deleted")
    private int mNumOfCardsWithDeleted;

    @SerializedName("num_of_verified_phones")
    private int mNumOfVerifiedPhones;

    @SerializedName("num_of_verified_phones_with_deleted")
    private int mNumOfVerifiedPhonesWitDeleted;

    @SerializedName("shared_quiz")
    private boolean mSharedQuiz;

    @SerializedName("shared_photo_contest")
    private boolean mSharedPhotoContest;

    @SerializedName("is_speaker")
    private boolean mIsSpeaker;

    /**
     * Status text that isProfileRejected, isProfileAccepted and hasProfileCompletedStatus test by
     * calling equals on it, so those checks need it to be non-null.
     */
    @SerializedName("status")
    private String mStatus;

    /**
     * Linked Realm object; hasActiveMilestone checks it for null before asking it anything.
     */
    @SerializedName("milestone")
    private Relationship mMilestone;

    @SerializedName("available_sips")
    private int mAvailableSips;

    /**
     * Balance kept as decimal text; getAvailableBalanceValue and getAvailableBalanceScaled parse
     * it with Float.parseFloat.
     */
    @SerializedName("available_balance")
    private String mAvailableBalance;

    @SerializedName("local_utc_midnight")
    private String mLocalUtcMidnight;

    /**
     * Linked preferences object; isEligibleForReview tests it for null before reading from it.
     */
    @SerializedName("flags")
    private UserPreferences mFlags;

    @SerializedName("deposit_balance")
    @Required
    private String mDepositBalance;

    /**
     * Public no-argument constructor for Realm and Gson; on a proxy instance it injects the object
     * context before any accessor is used.
     */
    public PhrendUser() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setActive(boolean active) {
        mActive = active;
    }

    /**
     * Builds the text through the getters rather than the fields, so a Realm proxy shows its
     * stored values. Gender and campaign status appear as mapped enums, not raw text, even though
     * the labels use the field names. Milestone and flags use their own toString.
     */
    @Override
    public String toString() {
        return "PhrendUser(mId=" + getId() + ", mName=" + getName() + ", mIconPath=" + getIconPath() + ", mSlug=" + getSlug() +
                ", mUnreadMessages=" + getUnreadMessages() + ", mActive=" + isActive() +
                ", mPromotedProfilesCampaignStatus=" + getCampaignStatus() + ", mPublicChannelName=" + getPublicChannelName() +
                ", mAvailabilityChannelName=" + getAvailabilityChannelName() + ", mGreeting=" + getGreeting() + ", mPhoneMinutesPerDrink=" + getPhoneMinutesPerDrink() +
                ", mVideoMinutesPerDrink=" + getVideoMinutesPerDrink() + ", mAudioMinutesPerDrink=" + getAudioMinutesPerDrink() +
                ", mAge=" + getAge() + ", mImages=" + getImages() + ", mIsProfilePhotoBlur=" + isProfilePhotoBlur() + ", mRelationshipSpeed=" + getRelationshipSpeed() +
                ", mVideoCallEnabled=" + isVideoCallEnabled() + ", mPhoneCallEnabled=" + isPhoneCallEnabled() + ", mHasPublicProfile=" + hasPublicProfile() +
                ", mHasPendingProfile=" + hasPendingProfile() + ", mHasPrivateProfile=" + hasPrivateProfile() + ", mBusyOnVideoCall=" + isBusyOnVideoCall() +
                ", mBusyOnPhoneCall=" + isBusyOnPhoneCall() + ", mAvailableNow=" + isAvailableNow() + ", mShowSpruceProfile=" + isShowSpruceProfile() +
                ", mGender=" + getGender() + ", mSeekingGender=" + getSeekingGender() + ", mNumOfCardsWithDeleted=" + getNumOfCardsWithDeleted() +
                ", mNumOfVerifiedPhones=" + getNumOfVerifiedPhones() + ", mNumOfVerifiedPhonesWitDeleted=" + getNumOfVerifiedPhonesWithDeleted() +
                ", mSharedQuiz=" + isSharedQuiz() + ", mSharedPhotoContest=" + isSharedPhotoContest() + ", mIsSpeaker=" + isSpeaker() + ", mStatus=" + getStatus() +
                ", mMilestone=" + getMilestone() + ", mAvailableSips=" + getAvailableSips() + ", mAvailableBalance=" + getAvailableBalance() +
                ", mLocalUtcMidnight=" + getLocalUtcMidnight() + ", mFlags=" + getFlags() + ", mDepositBalance=" + getDepositBalance() + ")";
    }

    /**
     * True only for the exact text profile_rejected; a null status throws NullPointerException,
     * because equals is called on the status itself.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean isProfileRejected() {
        return getStatus().equals("profile_rejected");
    }

    /**
     * Two status texts count as accepted: profile_accepted and profile_accepted_edited.
     * isEligibleForReview and isVisibleProfile both test isSpeaker first, so for non-speakers they
     * never reach this status read.
     */
    private boolean isProfileAccepted() {
        return getStatus().equals("profile_accepted")
                || getStatus().equals("profile_accepted_edited");
    }

    /**
     * True when the icon path is null, empty or exactly the default gif path written here; any
     * other path, even another gif, counts as added. TextUtils.isEmpty runs first, so equals is
     * never called on null.
     */
    public boolean isGifNotAdded() {
        return TextUtils.isEmpty(realmGet$mIconPath()) || realmGet$mIconPath().equals("/images/gif-me-bg.gif");
    }

    /**
     * Complete needs all three: a non-default icon, a non-empty greeting and a shared quiz. For
     * example, an icon that is set, greeting "hi" and a quiz not shared gives false.
     */
    public boolean isProfileComplete() {
        return !isGifNotAdded() && !TextUtils.isEmpty(getGreeting()) && isSharedQuiz();
    }

    /**
     * Exact match on profile_completed; unlike isProfileComplete it reads only the status text, so
     * the two can disagree.
     */
    public boolean hasProfileCompletedStatus() {
        return getStatus().equals("profile_completed");
    }

    /**
     * Blank means no age and both gender fields unset. Because getGender and getSeekingGender map
     * null and empty text to UNDEFINED, a user with a null age and gender strings that were never
     * set returns true.
     */
    public boolean isBlankProfile() {
        return (getAge() == null) && (getGender() == Gender.UNDEFINED) && (getSeekingGender() == Gender.UNDEFINED);
    }

    /**
     * Compares the two mapped enums, so two unset genders, both UNDEFINED, also return true.
     */
    public boolean isSeekingSameGender() {
        return getGender() == getSeekingGender();
    }

    /**
     * Null or empty text gives UNDEFINED without calling fromLiteral; otherwise the text is
     * upper-cased before the lookup, so "man" and "MAN" are looked up the same way.
     */
    public Gender getGender() {
        return TextUtils.isEmpty(realmGet$mGender()) ? Gender.UNDEFINED :
                Gender.fromLiteral(realmGet$mGender().toUpperCase());
    }

    /**
     * Only Gender.MAN counts; UNDEFINED and every other value return false.
     */
    public boolean isMale() {
        return getGender() == Gender.MAN;
    }

    public Gender getSeekingGender() {
        return TextUtils.isEmpty(realmGet$mSeekingGender()) ? Gender.UNDEFINED :
                Gender.fromLiteral(realmGet$mSeekingGender().toUpperCase());
    }

    public boolean hasPendingProfile() {
        return realmGet$mHasPendingProfile();
    }

    /**
     * Same mapping as getGender, applied to the campaign-status text. Null or empty text gives
     * PlaybackState.UNDEFINED; anything else is upper-cased and passed to
     * PlaybackState.fromLiteral.
     */
    public PlaybackState getCampaignStatus() {
        return TextUtils.isEmpty(realmGet$mPromotedProfilesCampaignStatus()) ? PlaybackState.UNDEFINED :
                PlaybackState.fromLiteral(realmGet$mPromotedProfilesCampaignStatus().toUpperCase());
    }

    /**
     * All seven conditions must hold: speaker, campaign not STARTED, accepted status, no pending
     * profile, flags present, isHasSeenPromotedProfilesCta false, and a public profile. The &&
     * chain short-circuits left to right, so the null check on getFlags must stay before the flags
     * call, and a non-speaker returns false before the status is read.
     */
    public boolean isEligibleForReview() {
        return isSpeaker() && getCampaignStatus() != PlaybackState.STARTED &&
                isProfileAccepted() && !hasPendingProfile() &&
                getFlags() != null && !getFlags().isHasSeenPromotedProfilesCta() && hasPublicProfile();
    }

    /**
     * Uses <= 0 rather than == 0, so a negative count also reads as no verified phones.
     */
    public boolean hasNoVerifiedPhones() {
        return getNumOfVerifiedPhones() <= 0;
    }

    /**
     * Uses the same speaker, accepted, not-pending and public checks as isEligibleForReview,
     * without the campaign and flags conditions. So every eligible user is also visible, but a
     * visible user need not be eligible.
     */
    public boolean isVisibleProfile() {
        return isSpeaker() && isProfileAccepted() && !hasPendingProfile() && hasPublicProfile();
    }

    /**
     * Parses the phone minutes-per-drink text, takes its reciprocal and multiplies by 10. For
     * example, "4" gives 1 / 4 * 10 = 2.5, and "0" gives Infinity under float division. Null or
     * non-numeric text throws from Float.parseFloat.
     */
    public Float getPhoneCallRate() {
        return 1.0F / Float.parseFloat(getPhoneMinutesPerDrink()) * 10.0F;
    }

    /**
     * Null-checks the milestone before calling isWellEstablished, so a user without a milestone
     * returns false.
     */
    public boolean hasActiveMilestone() {
        return (realmGet$mMilestone() != null) && realmGet$mMilestone().isWellEstablished();
    }

    public String getIconPath() {
        return realmGet$mIconPath();
    }

    /**
     * On a managed proxy, each realmSet$-backed setter like this one writes stored data, which
     * Realm allows only inside a write transaction; on a plain instance it only sets the field.
     * The icon path feeds isGifNotAdded and, through it, isProfileComplete.
     */
    public void setIconPath(String iconPath) {
        realmSet$mIconPath(iconPath);
    }

    public String getVideoMinutesPerDrink() {
        return realmGet$mVideoMinutesPerDrink();
    }

    public void setVideoMinutesPerDrink(String videoMinutesPerDrink) {
        realmSet$mVideoMinutesPerDrink(videoMinutesPerDrink);
    }

    public String getAudioMinutesPerDrink() {
        return realmGet$mAudioMinutesPerDrink();
    }

    public void setAudioMinutesPerDrink(String audioMinutesPerDrink) {
        realmSet$mAudioMinutesPerDrink(audioMinutesPerDrink);
    }

    /**
     * Writes the ignored field directly and bypasses Realm, so the list never reaches stored data
     * and needs no write transaction.
     */
    public void setImages(List<String> images) {
        mImages = images;
    }

    /**
     * False for both a null and an empty list, so callers need no separate null check.
     */
    public boolean hasPhoto() {
        return getImages() != null && !getImages().isEmpty();
    }

    public boolean isVideoCallEnabled() {
        return realmGet$mVideoCallEnabled();
    }

    public void setVideoCallEnabled(boolean videoCallEnabled) {
        realmSet$mVideoCallEnabled(videoCallEnabled);
    }

    public boolean isPhoneCallEnabled() {
        return realmGet$mPhoneCallEnabled();
    }

    public void setPhoneCallEnabled(boolean phoneCallEnabled) {
        realmSet$mPhoneCallEnabled(phoneCallEnabled);
    }

    public boolean hasPublicProfile() {
        return realmGet$mHasPublicProfile();
    }

    /**
     * Unlike most setters here, the three profile-flag setters return this so that calls can be
     * chained, e.g. setHasPublicProfile(true).setHasPendingProfile(false).
     */
    public PhrendUser setHasPublicProfile(boolean hasPublicProfile) {
        realmSet$mHasPublicProfile(hasPublicProfile);
        return this;
    }

    public PhrendUser setHasPendingProfile(boolean hasPendingProfile) {
        realmSet$mHasPendingProfile(hasPendingProfile);
        return this;
    }

    public boolean hasPrivateProfile() {
        return realmGet$mHasPrivateProfile();
    }

    public PhrendUser setHasPrivateProfile(boolean hasPrivateProfile) {
        realmSet$mHasPrivateProfile(hasPrivateProfile);
        return this;
    }

    public boolean isAvailableNow() {
        return realmGet$mAvailableNow();
    }

    public void setAvailableNow(boolean availableNow) {
        realmSet$mAvailableNow(availableNow);
    }

    public boolean isShowSpruceProfile() {
        return realmGet$mShowSpruceProfile();
    }

    public void setShowSpruceProfile(boolean showSpruceProfile) {
        realmSet$mShowSpruceProfile(showSpruceProfile);
    }

    public boolean isSharedPhotoContest() {
        return realmGet$mSharedPhotoContest();
    }

    public void setSharedPhotoContest(boolean sharedPhotoContest) {
        realmSet$mSharedPhotoContest(sharedPhotoContest);
    }

    public boolean isSharedQuiz() {
        return realmGet$mSharedQuiz();
    }

    public void setSharedQuiz(boolean sharedQuiz) {
        realmSet$mSharedQuiz(sharedQuiz);
    }

    public String getStatus() {
        return realmGet$mStatus();
    }

    /**
     * Reads the ignored field directly; it is false unless setActive was called or the active key
     * was present in the JSON that Gson read.
     */
    public boolean isActive() {
        return mActive;
    }

    public boolean isSpeaker() {
        return realmGet$mIsSpeaker();
    }

    public void setIsProfilePhotoBlur(boolean isProfilePhotoBlur) {
        realmSet$mIsProfilePhotoBlur(isProfilePhotoBlur);
    }

    public boolean isProfilePhotoBlur() {
        return realmGet$mIsProfilePhotoBlur();
    }

    public void setBusyOnVideoCall(boolean busyOnVideoCall) {
        realmSet$mBusyOnVideoCall(busyOnVideoCall);
    }

    public boolean isBusyOnVideoCall() {
        return realmGet$mBusyOnVideoCall();
    }

    public void setBusyOnPhoneCall(boolean busyOnPhoneCall) {
        realmSet$mBusyOnPhoneCall(busyOnPhoneCall);
    }

    public boolean isBusyOnPhoneCall() {
        return realmGet$mBusyOnPhoneCall();
    }

    public void setSeekingGender(String seekingGender) {
        realmSet$mSeekingGender(seekingGender);
    }

    public void setNumOfCardsWithDeleted(int numOfCardsWithDeleted) {
        realmSet$mNumOfCardsWithDeleted(numOfCardsWithDeleted);
    }

    public int getNumOfCardsWithDeleted() {
        return realmGet$mNumOfCardsWithDeleted();
    }

    public void setNumOfVerifiedPhones(int numOfVerifiedPhones) {
        realmSet$mNumOfVerifiedPhones(numOfVerifiedPhones);
    }

    public int getNumOfVerifiedPhones() {
        return realmGet$mNumOfVerifiedPhones();
    }

    public void setNumOfVerifiedPhonesWithDeleted(int numOfVerifiedPhonesWithDeleted) {
        realmSet$mNumOfVerifiedPhonesWitDeleted(numOfVerifiedPhonesWithDeleted);
    }

    public int getNumOfVerifiedPhonesWithDeleted() {
        return realmGet$mNumOfVerifiedPhonesWitDeleted();
    }

    public void setStatus(String status) {
        realmSet$mStatus(status);
    }

    /**
     * Stores the enum's toString() text. getCampaignStatus upper-cases that text before
     * PlaybackState.fromLiteral, so reading the same value back depends on the two agreeing. A
     * null argument throws NullPointerException.
     */
    public void setPromotedProfilesCampaignStatus(PlaybackState promotedProfilesCampaignStatus) {
        realmSet$mPromotedProfilesCampaignStatus(promotedProfilesCampaignStatus.toString());
    }

    public void setPublicChannelName(String publicChannelName) {
        realmSet$mPublicChannelName(publicChannelName);
    }

    public String getPublicChannelName() {
        return realmGet$mPublicChannelName();
    }

    public String getAvailabilityChannelName() {
        return realmGet$mAvailabilityChannelName();
    }

    public void setAvailabilityChannelName(String availabilityChannelName) {
        realmSet$mAvailabilityChannelName(availabilityChannelName);
    }

    public void setGreeting(String greeting) {
        realmSet$mGreeting(greeting);
    }

    public String getGreeting() {
        return realmGet$mGreeting();
    }

    public void setPhoneMinutesPerDrink(String phoneMinutesPerDrink) {
        realmSet$mPhoneMinutesPerDrink(phoneMinutesPerDrink);
    }

    public String getPhoneMinutesPerDrink() {
        return realmGet$mPhoneMinutesPerDrink();
    }

    public void setAge(Integer age) {
        realmSet$mAge(age);
    }

    public Integer getAge() {
        return realmGet$mAge();
    }

    public void setGender(String gender) {
        realmSet$mGender(gender);
    }

    public void setMilestone(Relationship milestone) {
        realmSet$mMilestone(milestone);
    }

    public Relationship getMilestone() {
        return realmGet$mMilestone();
    }

    public void setAvailableSips(int availableSips) {
        realmSet$mAvailableSips(availableSips);
    }

    public int getAvailableSips() {
        return realmGet$mAvailableSips();
    }

    public void setAvailableBalance(String availableBalance) {
        realmSet$mAvailableBalance(availableBalance);
    }

    public String getAvailableBalance() {
        return realmGet$mAvailableBalance();
    }

    /**
     * Parses the balance text unchanged: "25" gives 25.0. Null or non-numeric text throws from
     * Float.parseFloat.
     */
    public float getAvailableBalanceValue() {
        return Float.parseFloat(getAvailableBalance());
    }

    /**
     * Same parse as getAvailableBalanceValue, then divided by 10: "25" gives 2.5 and "7.5" gives
     * 0.75.
     */
    public float getAvailableBalanceScaled() {
        return Float.parseFloat(realmGet$mAvailableBalance()) / 10.0F;
    }

    public void setDepositBalance(String depositBalance) {
        realmSet$mDepositBalance(depositBalance);
    }

    public String getDepositBalance() {
        return realmGet$mDepositBalance();
    }

    public void setFlags(UserPreferences flags) {
        realmSet$mFlags(flags);
    }

    public UserPreferences getFlags() {
        return realmGet$mFlags();
    }

    public void setLocalUtcMidnight(String localUtcMidnight) {
        realmSet$mLocalUtcMidnight(localUtcMidnight);
    }

    public void setUnreadMessages(int unreadMessages) {
        realmSet$mUnreadMessages(unreadMessages);
    }

    public int getUnreadMessages() {
        return realmGet$mUnreadMessages();
    }

    public String getLocalUtcMidnight() {
        return realmGet$mLocalUtcMidnight();
    }

    /**
     * Returns the held list itself rather than a copy, so later changes to it by a caller show up
     * here and in hasPhoto.
     */
    public List<String> getImages() {
        return mImages;
    }

    public void setIsSpeaker(boolean isSpeaker) {
        realmSet$mIsSpeaker(isSpeaker);
    }

    public long getId() {
        return realmGet$mId();
    }

    public void setId(long id) {
        realmSet$mId(id);
    }

    public String getName() {
        return realmGet$mName();
    }

    public void setName(String name) {
        realmSet$mName(name);
    }

    public String getSlug() {
        return realmGet$mSlug();
    }

    public void setSlug(String slug) {
        realmSet$mSlug(slug);
    }

    public String getRelationshipSpeed() {
        return realmGet$mRelationshipSpeed();
    }

    public void setRelationshipSpeed(String relationshipSpeed) {
        realmSet$mRelationshipSpeed(relationshipSpeed);
    }

    /**
     * Each realmGet$/realmSet$ pair from here on only reads or writes its own field on a plain
     * instance. The public getters and setters above call these instead of the fields so that a
     * Realm proxy subclass overriding them can serve and update stored data.
     */
    @Override
    public String realmGet$mName() {
        return mName;
    }

    @Override
    public void realmSet$mName(String mName) {
        this.mName = mName;
    }

    @Override
    public String realmGet$mSlug() {
        return mSlug;
    }

    @Override
    public void realmSet$mSlug(String mSlug) {
        this.mSlug = mSlug;
    }

    @Override
    public String realmGet$mGreeting() {
        return mGreeting;
    }

    @Override
    public void realmSet$mGreeting(String mGreeting) {
        this.mGreeting = mGreeting;
    }

    @Override
    public String realmGet$mRelationshipSpeed() {
        return mRelationshipSpeed;
    }

    @Override
    public void realmSet$mRelationshipSpeed(String mRelationshipSpeed) {
        this.mRelationshipSpeed = mRelationshipSpeed;
    }

    @Override
    public long realmGet$mId() {
        return mId;
    }

    @Override
    public void realmSet$mId(long mId) {
        this.mId = mId;
    }

    @Override
    public String realmGet$mGender() {
        return mGender;
    }

    @Override
    public void realmSet$mGender(String mGender) {
        this.mGender = mGender;
    }

    @Override
    public Integer realmGet$mAge() {
        return mAge;
    }

    @Override
    public void realmSet$mAge(Integer mAge) {
        this.mAge = mAge;
    }

    @Override
    public boolean realmGet$mHasPrivateProfile() {
        return mHasPrivateProfile;
    }

    @Override
    public void realmSet$mHasPrivateProfile(boolean mHasPrivateProfile) {
        this.mHasPrivateProfile = mHasPrivateProfile;
    }

    @Override
    public boolean realmGet$mIsSpeaker() {
        return mIsSpeaker;
    }

    @Override
    public void realmSet$mIsSpeaker(boolean mIsSpeaker) {
        this.mIsSpeaker = mIsSpeaker;
    }

    @Override
    public int realmGet$mUnreadMessages() {
        return mUnreadMessages;
    }

    @Override
    public void realmSet$mUnreadMessages(int mUnreadMessages) {
        this.mUnreadMessages = mUnreadMessages;
    }

    @Override
    public int realmGet$mNumOfVerifiedPhones() {
        return mNumOfVerifiedPhones;
    }

    @Override
    public void realmSet$mNumOfVerifiedPhones(int mNumOfVerifiedPhones) {
        this.mNumOfVerifiedPhones = mNumOfVerifiedPhones;
    }

    @Override
    public boolean realmGet$mPhoneCallEnabled() {
        return mPhoneCallEnabled;
    }

    @Override
    public void realmSet$mPhoneCallEnabled(boolean mPhoneCallEnabled) {
        this.mPhoneCallEnabled = mPhoneCallEnabled;
    }

    @Override
    public String realmGet$mVideoMinutesPerDrink() {
        return mVideoMinutesPerDrink;
    }

    @Override
    public void realmSet$mVideoMinutesPerDrink(String mVideoMinutesPerDrink) {
        this.mVideoMinutesPerDrink = mVideoMinutesPerDrink;
    }

    @Override
    public boolean realmGet$mHasPendingProfile() {
        return mHasPendingProfile;
    }

    @Override
    public void realmSet$mHasPendingProfile(boolean mHasPendingProfile) {
        this.mHasPendingProfile = mHasPendingProfile;
    }

    @Override
    public boolean realmGet$mVideoCallEnabled() {
        return mVideoCallEnabled;
    }

    @Override
    public void realmSet$mVideoCallEnabled(boolean mVideoCallEnabled) {
        this.mVideoCallEnabled = mVideoCallEnabled;
    }

    @Override
    public int realmGet$mNumOfCardsWithDeleted() {
        return mNumOfCardsWithDeleted;
    }

    @Override
    public void realmSet$mNumOfCardsWithDeleted(int mNumOfCardsWithDeleted) {
        this.mNumOfCardsWithDeleted = mNumOfCardsWithDeleted;
    }

    @Override
    public Relationship realmGet$mMilestone() {
        return mMilestone;
    }

    @Override
    public void realmSet$mMilestone(Relationship mMilestone) {
        this.mMilestone = mMilestone;
    }

    @Override
    public String realmGet$mDepositBalance() {
        return mDepositBalance;
    }

    @Override
    public void realmSet$mDepositBalance(String mDepositBalance) {
        this.mDepositBalance = mDepositBalance;
    }

    @Override
    public int realmGet$mNumOfVerifiedPhonesWitDeleted() {
        return mNumOfVerifiedPhonesWitDeleted;
    }

    @Override
    public void realmSet$mNumOfVerifiedPhonesWitDeleted(int mNumOfVerifiedPhonesWitDeleted) {
        this.mNumOfVerifiedPhonesWitDeleted = mNumOfVerifiedPhonesWitDeleted;
    }

    @Override
    public boolean realmGet$mIsProfilePhotoBlur() {
        return mIsProfilePhotoBlur;
    }

    @Override
    public void realmSet$mIsProfilePhotoBlur(boolean mIsProfilePhotoBlur) {
        this.mIsProfilePhotoBlur = mIsProfilePhotoBlur;
    }

    @Override
    public UserPreferences realmGet$mFlags() {
        return mFlags;
    }

    @Override
    public void realmSet$mFlags(UserPreferences mFlags) {
        this.mFlags = mFlags;
    }

    @Override
    public int realmGet$mAvailableSips() {
        return mAvailableSips;
    }

    @Override
    public void realmSet$mAvailableSips(int mAvailableSips) {
        this.mAvailableSips = mAvailableSips;
    }

    @Override
    public String realmGet$mStatus() {
        return mStatus;
    }

    @Override
    public void realmSet$mStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    @Override
    public String realmGet$mLocalUtcMidnight() {
        return mLocalUtcMidnight;
    }

    @Override
    public void realmSet$mLocalUtcMidnight(String mLocalUtcMidnight) {
        this.mLocalUtcMidnight = mLocalUtcMidnight;
    }

    @Override
    public boolean realmGet$mSharedQuiz() {
        return mSharedQuiz;
    }

    @Override
    public void realmSet$mSharedQuiz(boolean mSharedQuiz) {
        this.mSharedQuiz = mSharedQuiz;
    }

    @Override
    public boolean realmGet$mBusyOnPhoneCall() {
        return mBusyOnPhoneCall;
    }

    @Override
    public void realmSet$mBusyOnPhoneCall(boolean mBusyOnPhoneCall) {
        this.mBusyOnPhoneCall = mBusyOnPhoneCall;
    }

    @Override
    public boolean realmGet$mSharedPhotoContest() {
        return mSharedPhotoContest;
    }

    @Override
    public void realmSet$mSharedPhotoContest(boolean mSharedPhotoContest) {
        this.mSharedPhotoContest = mSharedPhotoContest;
    }

    @Override
    public boolean realmGet$mShowSpruceProfile() {
        return mShowSpruceProfile;
    }

    @Override
    public void realmSet$mShowSpruceProfile(boolean mShowSpruceProfile) {
        this.mShowSpruceProfile = mShowSpruceProfile;
    }

    @Override
    public String realmGet$mIconPath() {
        return mIconPath;
    }

    @Override
    public void realmSet$mIconPath(String mIconPath) {
        this.mIconPath = mIconPath;
    }

    @Override
    public String realmGet$mAudioMinutesPerDrink() {
        return mAudioMinutesPerDrink;
    }

    @Override
    public void realmSet$mAudioMinutesPerDrink(String mAudioMinutesPerDrink) {
        this.mAudioMinutesPerDrink = mAudioMinutesPerDrink;
    }

    @Override
    public String realmGet$mAvailableBalance() {
        return mAvailableBalance;
    }

    @Override
    public void realmSet$mAvailableBalance(String mAvailableBalance) {
        this.mAvailableBalance = mAvailableBalance;
    }

    @Override
    public boolean realmGet$mAvailableNow() {
        return mAvailableNow;
    }

    @Override
    public void realmSet$mAvailableNow(boolean mAvailableNow) {
        this.mAvailableNow = mAvailableNow;
    }

    @Override
    public String realmGet$mPublicChannelName() {
        return mPublicChannelName;
    }

    @Override
    public void realmSet$mPublicChannelName(String mPublicChannelName) {
        this.mPublicChannelName = mPublicChannelName;
    }

    @Override
    public boolean realmGet$mHasPublicProfile() {
        return mHasPublicProfile;
    }

    @Override
    public void realmSet$mHasPublicProfile(boolean mHasPublicProfile) {
        this.mHasPublicProfile = mHasPublicProfile;
    }

    @Override
    public String realmGet$mAvailabilityChannelName() {
        return mAvailabilityChannelName;
    }

    @Override
    public void realmSet$mAvailabilityChannelName(String mAvailabilityChannelName) {
        this.mAvailabilityChannelName = mAvailabilityChannelName;
    }

    @Override
    public String realmGet$mSeekingGender() {
        return mSeekingGender;
    }

    @Override
    public void realmSet$mSeekingGender(String mSeekingGender) {
        this.mSeekingGender = mSeekingGender;
    }

    @Override
    public String realmGet$mPromotedProfilesCampaignStatus() {
        return mPromotedProfilesCampaignStatus;
    }

    @Override
    public void realmSet$mPromotedProfilesCampaignStatus(String mPromotedProfilesCampaignStatus) {
        this.mPromotedProfilesCampaignStatus = mPromotedProfilesCampaignStatus;
    }

    @Override
    public String realmGet$mPhoneMinutesPerDrink() {
        return mPhoneMinutesPerDrink;
    }

    @Override
    public void realmSet$mPhoneMinutesPerDrink(String mPhoneMinutesPerDrink) {
        this.mPhoneMinutesPerDrink = mPhoneMinutesPerDrink;
    }

    @Override
    public boolean realmGet$mBusyOnVideoCall() {
        return mBusyOnVideoCall;
    }

    @Override
    public void realmSet$mBusyOnVideoCall(boolean mBusyOnVideoCall) {
        this.mBusyOnVideoCall = mBusyOnVideoCall;
    }
}
