/*
 * Gives typed access to the stored values of a searched user profile, so code can read and write
 * them without knowing whether the object is managed. Scalar fields use String, Integer, long or
 * boolean, the availability is a linked object, and the multi-valued fields use RealmList.
 */
package io.realm;

import com.melnevia.network.api_model.search.response.Availability;

/**
 * Accessors for the stored fields of SearchedUserProfile, one getter and one setter per field.
 */
public interface SearchedUserProfileRealmInterface {
    /**
     * The boxed Integer lets the age be absent, while the id and starred flag are primitives and
     * always hold a value.
     */
    Integer realmGet$mAge();
    Availability realmGet$mAvailable();
    /**
     * These list accessors use the raw RealmList type, so the element type is not checked here and
     * callers cast elements themselves.
     */
    RealmList realmGet$mCharacterTest();
    RealmList realmGet$mEthnicity();
    RealmList realmGet$mFourWords();
    String realmGet$mGender();
    String realmGet$mGreeting();
    long realmGet$mId();
    boolean realmGet$mIsStarred();
    RealmList realmGet$mLanguages();
    String realmGet$mName();
    String realmGet$mProfilePhotoUrl();
    RealmList realmGet$mProfilePhotoUrls();
    String realmGet$mProfileStatus();
    RealmList realmGet$mRejectionReasons();
    String realmGet$mRelationshipSpeed();
    String realmGet$mSlug();
    String realmGet$mTimeZone();
    /**
     * A null argument is accepted here, unlike the setters that take a long or boolean.
     */
    void realmSet$mAge(Integer mAge);
    void realmSet$mAvailable(Availability mAvailable);
    void realmSet$mCharacterTest(RealmList mCharacterTest);
    void realmSet$mEthnicity(RealmList mEthnicity);
    void realmSet$mFourWords(RealmList mFourWords);
    void realmSet$mGender(String mGender);
    void realmSet$mGreeting(String mGreeting);
    void realmSet$mId(long mId);
    void realmSet$mIsStarred(boolean mIsStarred);
    void realmSet$mLanguages(RealmList mLanguages);
    void realmSet$mName(String mName);
    void realmSet$mProfilePhotoUrl(String mProfilePhotoUrl);
    void realmSet$mProfilePhotoUrls(RealmList mProfilePhotoUrls);
    void realmSet$mProfileStatus(String mProfileStatus);
    void realmSet$mRejectionReasons(RealmList mRejectionReasons);
    void realmSet$mRelationshipSpeed(String mRelationshipSpeed);
    void realmSet$mSlug(String mSlug);
    void realmSet$mTimeZone(String mTimeZone);
}
