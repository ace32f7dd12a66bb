/*
 * Declares the paired getters and setters through which a user model's fields are read and written
 * by whatever class implements it. Most fields are plain strings, booleans and ints. The id is a
 * primitive long, the age is a boxed Integer, and two fields refer to other model objects,
 * UserPreferences and Relationship. Each realmSet$ method takes exactly the type its realmGet$
 * partner returns, so a value that was read can be written back unchanged.
 */
package io.realm;

import com.melnevia.chat.model.Relationship;
import com.melnevia.chat.model.UserPreferences;

/**
 * Each realmGet$ accessor has a realmSet$ partner of the same type.
 */
public interface PhrendUserRealmProxyInterface {
    /**
     * mAge is a boxed Integer, so callers must handle null before unboxing.
     */
    Integer realmGet$mAge();
    /**
     * Balances and per-drink values in this interface are typed String, not numeric, so any
     * arithmetic on them needs the caller to parse the text first.
     */
    String realmGet$mAudioMinutesPerDrink();
    String realmGet$mAvailabilityChannelName();
    String realmGet$mAvailableBalance();
    boolean realmGet$mAvailableNow();
    /**
     * Counts such as this one are primitive int, so the getter always returns a number and never
     * null.
     */
    int realmGet$mAvailableSips();
    boolean realmGet$mBusyOnPhoneCall();
    boolean realmGet$mBusyOnVideoCall();
    String realmGet$mDepositBalance();
    /**
     * Returns a reference to another model object rather than a plain value. mMilestone works the
     * same way with Relationship.
     */
    UserPreferences realmGet$mFlags();
    String realmGet$mGender();
    String realmGet$mGreeting();
    boolean realmGet$mHasPendingProfile();
    boolean realmGet$mHasPrivateProfile();
    boolean realmGet$mHasPublicProfile();
    String realmGet$mIconPath();
    /**
     * mId is a primitive long and can never be null.
     */
    long realmGet$mId();
    boolean realmGet$mIsProfilePhotoBlur();
    boolean realmGet$mIsSpeaker();
    String realmGet$mLocalUtcMidnight();
    Relationship realmGet$mMilestone();
    String realmGet$mName();
    int realmGet$mNumOfCardsWithDeleted();
    int realmGet$mNumOfVerifiedPhones();
    int realmGet$mNumOfVerifiedPhonesWitDeleted();
    boolean realmGet$mPhoneCallEnabled();
    String realmGet$mPhoneMinutesPerDrink();
    String realmGet$mPromotedProfilesCampaignStatus();
    String realmGet$mPublicChannelName();
    String realmGet$mRelationshipSpeed();
    String realmGet$mSeekingGender();
    boolean realmGet$mSharedPhotoContest();
    boolean realmGet$mSharedQuiz();
    boolean realmGet$mShowSpruceProfile();
    String realmGet$mSlug();
    String realmGet$mStatus();
    int realmGet$mUnreadMessages();
    boolean realmGet$mVideoCallEnabled();
    String realmGet$mVideoMinutesPerDrink();
    /**
     * Unlike the int counts, this setter takes a boxed Integer, so null is an accepted argument.
     */
    void realmSet$mAge(Integer mAge);
    void realmSet$mAudioMinutesPerDrink(String mAudioMinutesPerDrink);
    void realmSet$mAvailabilityChannelName(String mAvailabilityChannelName);
    void realmSet$mAvailableBalance(String mAvailableBalance);
    void realmSet$mAvailableNow(boolean mAvailableNow);
    void realmSet$mAvailableSips(int mAvailableSips);
    void realmSet$mBusyOnPhoneCall(boolean mBusyOnPhoneCall);
    void realmSet$mBusyOnVideoCall(boolean mBusyOnVideoCall);
    void realmSet$mDepositBalance(String mDepositBalance);
    void realmSet$mFlags(UserPreferences mFlags);
    void realmSet$mGender(String mGender);
    void realmSet$mGreeting(String mGreeting);
    void realmSet$mHasPendingProfile(boolean mHasPendingProfile);
    void realmSet$mHasPrivateProfile(boolean mHasPrivateProfile);
    void realmSet$mHasPublicProfile(boolean mHasPublicProfile);
    void realmSet$mIconPath(String mIconPath);
    /**
     * Takes a primitive long, matching realmGet$mId, so no null can be passed for the id.
     */
    void realmSet$mId(long mId);
    void realmSet$mIsProfilePhotoBlur(boolean mIsProfilePhotoBlur);
    void realmSet$mIsSpeaker(boolean mIsSpeaker);
    void realmSet$mLocalUtcMidnight(String mLocalUtcMidnight);
    void realmSet$mMilestone(Relationship mMilestone);
    void realmSet$mName(String mName);
    void realmSet$mNumOfCardsWithDeleted(int mNumOfCardsWithDeleted);
    void realmSet$mNumOfVerifiedPhones(int mNumOfVerifiedPhones);
    void realmSet$mNumOfVerifiedPhonesWitDeleted(int mNumOfVerifiedPhonesWitDeleted);
    void realmSet$mPhoneCallEnabled(boolean mPhoneCallEnabled);
    void realmSet$mPhoneMinutesPerDrink(String mPhoneMinutesPerDrink);
    void realmSet$mPromotedProfilesCampaignStatus(String mPromotedProfilesCampaignStatus);
    void realmSet$mPublicChannelName(String mPublicChannelName);
    void realmSet$mRelationshipSpeed(String mRelationshipSpeed);
    void realmSet$mSeekingGender(String mSeekingGender);
    void realmSet$mSharedPhotoContest(boolean mSharedPhotoContest);
    void realmSet$mSharedQuiz(boolean mSharedQuiz);
    void realmSet$mShowSpruceProfile(boolean mShowSpruceProfile);
    void realmSet$mSlug(String mSlug);
    void realmSet$mStatus(String mStatus);
    void realmSet$mUnreadMessages(int mUnreadMessages);
    void realmSet$mVideoCallEnabled(boolean mVideoCallEnabled);
    void realmSet$mVideoMinutesPerDrink(String mVideoMinutesPerDrink);
}
