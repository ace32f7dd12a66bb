/*
 * Models one profile from search results. Gson fills it from JSON, Realm stores it keyed by id,
 * and Parceler moves it between Android components through its bean getters and setters and the
 * list converters declared on the setters. Every getter and setter goes through a realmGet$ or
 * realmSet$ accessor at the bottom rather than touching the field. On top of plain access it
 * derives typed values from raw strings, flags for photo, status and completeness, a
 * field-by-field content comparison and a reduced SearchedUser copy, while equality and hashing
 * rest on id alone.
 */
package com.melnevia.network.api_model.search.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.melnevia.model.Gender;
import com.melnevia.network.api_model.search.ApproachStyle;
import com.melnevia.network.api_model.search.CharacterEntry;
import com.melnevia.network.api_model.search.WordEntry;
import com.melnevia.network.api_model.search.lookup.Ethnicity;
import com.melnevia.network.api_model.search.lookup.Language;
import com.melnevia.util.R.CharacterEntryList;
import com.melnevia.util.R.StringList;
import com.melnevia.util.R.WordEntryList;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.SearchedUserProfileRealmInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@Parcel(value = Parcel.Serialization.BEAN, analyze = { SearchedUserProfile.class })
public class SearchedUserProfile extends RealmObject implements SearchedUserProfileRealmInterface {

    // The primary key, and the only value that equals and hashCode compare.
    @SerializedName("id")
    @Index
    @PrimaryKey
    private long mId;

    @SerializedName("greeting")
    private String mGreeting;

    @SerializedName("slug")
    private String mSlug;

    @SerializedName("name")
    private String mName;

    // Integer rather than int, so a missing age stays null; both the parcel code and
    // getSearchedUser carry that null through.
    @SerializedName("age")
    private Integer mAge;

    @SerializedName("profile_photo_url")
    private String mProfilePhotoUrl;

    // This list is separate from mProfilePhotoUrl: hasPhoto checks this list, while isGifNotAdded
    // checks the single URL.
    @SerializedName("profile_photo_urls")
    private RealmList<String> mProfilePhotoUrls;

    @SerializedName("available")
    private Availability mAvailable;

    // Gender and relationship speed stay as the raw strings from JSON; getTypedGender and
    // getTypedRelationshipSpeed convert them on every call.
    @SerializedName("gender")
    private String mGender;

    @SerializedName("relationship_speed")
    private String mRelationshipSpeed;

    @SerializedName("ethnicity")
    private RealmList<String> mEthnicity;

    @SerializedName("four_words")
    private RealmList<WordEntry> mFourWords;

    @SerializedName("character_test")
    private RealmList<CharacterEntry> mCharacterTest;

    @SerializedName("languages")
    private RealmList<String> mLanguages;

    @SerializedName("timezone")
    private String mTimeZone;

    // isRejected and isPending compare this value against "rejected" and "pending", so any other
    // value, or null, makes both return false.
    @SerializedName("profile_status")
    private String mProfileStatus;

    @SerializedName("rejection_reasons")
    private RealmList<String> mRejectionReasons;

    @SerializedName("starred")
    private boolean mIsStarred;

    public SearchedUserProfile() {
        // A Realm proxy instance needs its object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$mId();
    }

    public void setId(long id) {
        realmSet$mId(id);
    }

    public String getGreeting() {
        return realmGet$mGreeting();
    }

    // Null becomes "", so isSameContent and isProfileComplete can call equals or isEmpty on the
    // result without a null check.
    public String getNonNullGreeting() {
        return realmGet$mGreeting() == null ? "" : realmGet$mGreeting();
    }

    public void setGreeting(String greeting) {
        realmSet$mGreeting(greeting);
    }

    public Integer getAge() {
        return realmGet$mAge();
    }

    public void setAge(Integer age) {
        realmSet$mAge(age);
    }

    public String getProfilePhotoUrl() {
        return realmGet$mProfilePhotoUrl();
    }

    private String getNonNullProfilePhotoUrl() {
        return realmGet$mProfilePhotoUrl() == null ? "" : realmGet$mProfilePhotoUrl();
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        realmSet$mProfilePhotoUrl(profilePhotoUrl);
    }

    public RealmList<String> getProfilePhotoUrls() {
        return realmGet$mProfilePhotoUrls();
    }

    // The StringList converter writes and reads this list in the parcel. The other RealmList
    // setters follow the same pattern, each naming the converter for its element type.
    @ParcelPropertyConverter(StringList.class)
    public void setProfilePhotoUrls(RealmList<String> profilePhotoUrls) {
        realmSet$mProfilePhotoUrls(profilePhotoUrls);
    }

    public Availability getAvailable() {
        return realmGet$mAvailable();
    }

    public void setAvailable(Availability available) {
        realmSet$mAvailable(available);
    }

    public String getGender() {
        return realmGet$mGender();
    }

    public void setGender(String gender) {
        realmSet$mGender(gender);
    }

    public String getRelationshipSpeed() {
        return realmGet$mRelationshipSpeed();
    }

    public void setRelationshipSpeed(String relationshipSpeed) {
        realmSet$mRelationshipSpeed(relationshipSpeed);
    }

    public String getName() {
        return realmGet$mName();
    }

    public void setName(String name) {
        realmSet$mName(name);
    }

    public RealmList<String> getEthnicity() {
        return realmGet$mEthnicity();
    }

    @ParcelPropertyConverter(StringList.class)
    public void setEthnicity(RealmList<String> ethnicity) {
        realmSet$mEthnicity(ethnicity);
    }

    public RealmList<WordEntry> getFourWords() {
        return realmGet$mFourWords();
    }

    @ParcelPropertyConverter(WordEntryList.class)
    public void setFourWords(RealmList<WordEntry> fourWords) {
        realmSet$mFourWords(fourWords);
    }

    public RealmList<CharacterEntry> getCharacterTest() {
        return realmGet$mCharacterTest();
    }

    @ParcelPropertyConverter(CharacterEntryList.class)
    public void setCharacterTest(RealmList<CharacterEntry> characterTest) {
        realmSet$mCharacterTest(characterTest);
    }

    public RealmList<String> getLanguages() {
        return realmGet$mLanguages();
    }

    @ParcelPropertyConverter(StringList.class)
    public void setLanguages(RealmList<String> languages) {
        realmSet$mLanguages(languages);
    }

    public String getSlug() {
        return realmGet$mSlug();
    }

    public void setSlug(String slug) {
        realmSet$mSlug(slug);
    }

    public void setTimeZone(String timeZone) {
        realmSet$mTimeZone(timeZone);
    }

    public String getTimeZone() {
        return realmGet$mTimeZone();
    }

    public String getProfileStatus() {
        return realmGet$mProfileStatus();
    }

    private String getNonNullProfileStatus() {
        return realmGet$mProfileStatus() == null ? "" : realmGet$mProfileStatus();
    }

    public void setProfileStatus(String profileStatus) {
        realmSet$mProfileStatus(profileStatus);
    }

    public RealmList<String> getRejectionReasons() {
        return realmGet$mRejectionReasons();
    }

    @ParcelPropertyConverter(StringList.class)
    public void setRejectionReasons(RealmList<String> rejectionReasons) {
        realmSet$mRejectionReasons(rejectionReasons);
    }

    public boolean isStarred() {
        return realmGet$mIsStarred();
    }

    public void setStarred(boolean starred) {
        realmSet$mIsStarred(starred);
    }

    // Looks at the URL list, not the single photo URL: the result is true only when the list
    // exists and has at least one entry.
    public boolean hasPhoto() {
        return realmGet$mProfilePhotoUrls() != null && !realmGet$mProfilePhotoUrls().isEmpty();
    }

    // True when the single photo URL is null, empty or the placeholder path below. So a null URL
    // gives true, and any other path gives false.
    public boolean isGifNotAdded() {
        return TextUtils.isEmpty(getNonNullProfilePhotoUrl())
                || getNonNullProfilePhotoUrl().equals("/images/gif-me-bg.gif");
    }

    public Gender getTypedGender() {
        return Gender.fromLiteral(realmGet$mGender());
    }

    public ApproachStyle getTypedRelationshipSpeed() {
        return ApproachStyle.fromLiteral(realmGet$mRelationshipSpeed());
    }

    // Maps each stored name through Language.fromName in list order. With no stored list it
    // returns the immutable empty list, which callers must not add to.
    @NonNull
    public List<Language> getLanguageTypedList() {
        if (realmGet$mLanguages() == null) {
            return Collections.emptyList();
        }
        List<Language> languageList = new ArrayList<>(realmGet$mLanguages().size());
        for (String languageName : (RealmList<String>) realmGet$mLanguages()) {
            languageList.add(Language.fromName(languageName));
        }
        return languageList;
    }

    // Same mapping as getLanguageTypedList, using Ethnicity.parse. It is not marked @NonNull, yet
    // it returns an empty list rather than null.
    public List<Ethnicity> getEthnicityTypedList() {
        if (realmGet$mEthnicity() == null) {
            return Collections.emptyList();
        }
        List<Ethnicity> typedEthnicity = new ArrayList<>(realmGet$mEthnicity().size());
        for (String ethnicity : (RealmList<String>) realmGet$mEthnicity()) {
            typedEthnicity.add(Ethnicity.parse(ethnicity));
        }
        return typedEthnicity;
    }

    // Counts the test as done once any entry has a trimmed label that is neither empty nor a lone
    // colon. Labels [" : ", ""] give false, [":", "Calm"] give true, and a null or empty list
    // gives false.
    public boolean isCharacterTestCompleted() {
        if (realmGet$mCharacterTest() == null || realmGet$mCharacterTest().isEmpty()) {
            return false;
        }
        for (CharacterEntry characterEntry : (RealmList<CharacterEntry>) realmGet$mCharacterTest()) {
            String label = characterEntry.getLabel().trim();
            if (!TextUtils.isEmpty(label) && !label.equals(":")) {
                return true;
            }
        }
        return false;
    }

    // Stricter than equals: beyond id it compares name, greeting, the single photo URL, whether
    // any photo exists, status, four words, typed languages, typed ethnicity, typed relationship
    // speed and the character test. Age, gender, availability, slug, starred, time zone, rejection
    // reasons and the contents of the URL list are not compared. Nullable strings are compared
    // through their non-null forms, and lists through equals after a null check.
    public boolean isSameContent(SearchedUserProfile searchedUserProfile) {
        return searchedUserProfile != null
                && getId() == searchedUserProfile.getId()
                && TextUtils.equals(getName(), searchedUserProfile.getName())
                && getNonNullGreeting().equals(searchedUserProfile.getNonNullGreeting())
                && getNonNullProfilePhotoUrl().equals(searchedUserProfile.getNonNullProfilePhotoUrl())
                && hasPhoto() == searchedUserProfile.hasPhoto()
                && getNonNullProfileStatus().equals(searchedUserProfile.getNonNullProfileStatus())
                && (getFourWords() == null ? searchedUserProfile.getFourWords() == null
                        : getFourWords().equals(searchedUserProfile.getFourWords()))
                && getLanguageTypedList().equals(searchedUserProfile.getLanguageTypedList())
                && getEthnicityTypedList().equals(searchedUserProfile.getEthnicityTypedList())
                && getTypedRelationshipSpeed().equals(searchedUserProfile.getTypedRelationshipSpeed())
                && (getCharacterTest() == null ? searchedUserProfile.getCharacterTest() == null
                        : getCharacterTest().equals(searchedUserProfile.getCharacterTest()));
    }

    // Complete means a photo URL other than the placeholder, a non-empty greeting, and at least
    // one filled character-test label.
    public boolean isProfileComplete() {
        return !isGifNotAdded() && !TextUtils.isEmpty(getNonNullGreeting()) && isCharacterTestCompleted();
    }

    public boolean isRejected() {
        return getNonNullProfileStatus().equals("rejected");
    }

    public boolean isPending() {
        return getNonNullProfileStatus().equals("pending");
    }

    // equals asks the other object's canEqual, so a subclass that overrides this to reject the
    // other class keeps equality symmetric.
    protected boolean canEqual(final Object other) {
        return other instanceof SearchedUserProfile;
    }

    // Two profiles with the same id are equal even if every other field differs; use isSameContent
    // to compare the rest.
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchedUserProfile)) return false;
        final SearchedUserProfile other = (SearchedUserProfile) o;
        if (!other.canEqual((Object) this)) return false;
        return this.getId() == other.getId();
    }

    // Folds the 64-bit id into an int by xoring its high and low halves, then adds that to 59, so
    // id 5 gives 59 + 5 = 64. Depending on id alone keeps this consistent with equals.
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $id = this.getId();
        result = result * PRIME + (int) ($id >>> 32 ^ $id);
        return result;
    }

    // Builds a SearchedUser with only the id, name, greeting, age, photo URL, URL list,
    // availability and slug; no other profile field is set on it here.
    public SearchedUser getSearchedUser() {
        SearchedUser searchedUser = new SearchedUser();
        searchedUser.setId(realmGet$mId());
        searchedUser.setName(realmGet$mName());
        searchedUser.setGreeting(realmGet$mGreeting());
        searchedUser.setAge(realmGet$mAge());
        searchedUser.setProfilePhotoUrl(realmGet$mProfilePhotoUrl());
        searchedUser.setProfilePhotoUrls(realmGet$mProfilePhotoUrls());
        searchedUser.setAvailable(realmGet$mAvailable());
        searchedUser.setSlug(realmGet$mSlug());
        return searchedUser;
    }

    // Interface accessors over the raw fields. Every public getter and setter above routes through
    // them, so changing the storage here changes all of those methods.
    @Override
    public Integer realmGet$mAge() {
        return mAge;
    }

    @Override
    public Availability realmGet$mAvailable() {
        return mAvailable;
    }

    // The list accessors return a raw RealmList, which is why the typed-list methods above cast
    // before iterating.
    @Override
    public RealmList realmGet$mCharacterTest() {
        return mCharacterTest;
    }

    @Override
    public RealmList realmGet$mEthnicity() {
        return mEthnicity;
    }

    @Override
    public RealmList realmGet$mFourWords() {
        return mFourWords;
    }

    @Override
    public String realmGet$mGender() {
        return mGender;
    }

    @Override
    public String realmGet$mGreeting() {
        return mGreeting;
    }

    @Override
    public long realmGet$mId() {
        return mId;
    }

    @Override
    public boolean realmGet$mIsStarred() {
        return mIsStarred;
    }

    @Override
    public RealmList realmGet$mLanguages() {
        return mLanguages;
    }

    @Override
    public String realmGet$mName() {
        return mName;
    }

    @Override
    public String realmGet$mProfilePhotoUrl() {
        return mProfilePhotoUrl;
    }

    @Override
    public RealmList realmGet$mProfilePhotoUrls() {
        return mProfilePhotoUrls;
    }

    @Override
    public String realmGet$mProfileStatus() {
        return mProfileStatus;
    }

    @Override
    public RealmList realmGet$mRejectionReasons() {
        return mRejectionReasons;
    }

    @Override
    public String realmGet$mRelationshipSpeed() {
        return mRelationshipSpeed;
    }

    @Override
    public String realmGet$mSlug() {
        return mSlug;
    }

    @Override
    public String realmGet$mTimeZone() {
        return mTimeZone;
    }

    @Override
    public void realmSet$mAge(Integer mAge) {
        this.mAge = mAge;
    }

    @Override
    public void realmSet$mAvailable(Availability mAvailable) {
        this.mAvailable = mAvailable;
    }

    @Override
    public void realmSet$mCharacterTest(RealmList mCharacterTest) {
        this.mCharacterTest = mCharacterTest;
    }

    @Override
    public void realmSet$mEthnicity(RealmList mEthnicity) {
        this.mEthnicity = mEthnicity;
    }

    @Override
    public void realmSet$mFourWords(RealmList mFourWords) {
        this.mFourWords = mFourWords;
    }

    @Override
    public void realmSet$mGender(String mGender) {
        this.mGender = mGender;
    }

    @Override
    public void realmSet$mGreeting(String mGreeting) {
        this.mGreeting = mGreeting;
    }

    @Override
    public void realmSet$mId(long mId) {
        this.mId = mId;
    }

    @Override
    public void realmSet$mIsStarred(boolean mIsStarred) {
        this.mIsStarred = mIsStarred;
    }

    @Override
    public void realmSet$mLanguages(RealmList mLanguages) {
        this.mLanguages = mLanguages;
    }

    @Override
    public void realmSet$mName(String mName) {
        this.mName = mName;
    }

    @Override
    public void realmSet$mProfilePhotoUrl(String mProfilePhotoUrl) {
        this.mProfilePhotoUrl = mProfilePhotoUrl;
    }

    @Override
    public void realmSet$mProfilePhotoUrls(RealmList mProfilePhotoUrls) {
        this.mProfilePhotoUrls = mProfilePhotoUrls;
    }

    @Override
    public void realmSet$mProfileStatus(String mProfileStatus) {
        this.mProfileStatus = mProfileStatus;
    }

    @Override
    public void realmSet$mRejectionReasons(RealmList mRejectionReasons) {
        this.mRejectionReasons = mRejectionReasons;
    }

    @Override
    public void realmSet$mRelationshipSpeed(String mRelationshipSpeed) {
        this.mRelationshipSpeed = mRelationshipSpeed;
    }

    @Override
    public void realmSet$mSlug(String mSlug) {
        this.mSlug = mSlug;
    }

    @Override
    public void realmSet$mTimeZone(String mTimeZone) {
        this.mTimeZone = mTimeZone;
    }
}
