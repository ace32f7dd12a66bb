package com.melnevia.storage.realm;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

import static io.realm.FieldAttribute.REQUIRED;

/**
 * Upgrades stored data one version at a time. Each block runs only when oldVersion < N and
 * newVersion >= N. Upgrading from 15 to 18 therefore runs only blocks 16, 17 and 18, in that
 * order.
 */
public class MelneviaRealmMigration implements RealmMigration {

    /**
     * Latest schema version handled by this migration.
     */
    public static final int SCHEMA_VERSION = 18;

    @Override
    public void a(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.Q0();
        RealmObjectSchema phrendUserSchema = schema.g("PhrendUser");

        // If the field already exists, the block is skipped and oldVersion does not advance. Later
        // blocks still run, because their gates only need oldVersion to be below their own N.
        if (oldVersion < 2 && newVersion >= 2 && !phrendUserSchema.w("mDepositBalance")) {
            phrendUserSchema.c("mDepositBalance", String.class, FieldAttribute.INDEXED);
            oldVersion++;
        }
        // Looked up once here and reused by the "Message" blocks for versions 3 and 10.
        RealmObjectSchema messageSchema = schema.g("Message");

        if (oldVersion < 3 && newVersion >= 3 && !messageSchema.w("mGift")) {
            // "GiftDetails" is built before "Message" links to it on the last line of this block.
            RealmObjectSchema giftDetailsSchema = schema.e("GiftDetails");
            giftDetailsSchema.c("mType", String.class, FieldAttribute.INDEXED);
            giftDetailsSchema.c("mAmount", Float.class);
            giftDetailsSchema.c("mCommissionRate", Float.class);
            messageSchema.h("mGift", giftDetailsSchema);
            oldVersion++;
        }
        if (oldVersion < 4 && newVersion >= 4 && !phrendUserSchema.w("mIsSpeaker")) {
            phrendUserSchema.c("mIsSpeaker", boolean.class);
            oldVersion++;
        }
        if (oldVersion < 5 && newVersion >= 5) {
            phrendUserSchema.c("mIsProfilePhotoBlur", boolean.class);

            // "ChatPhrend" links to "PhrendUser", using the schema looked up at the top.
            schema.e("ChatPhrend")
                    .c("mId", Long.class, REQUIRED).e("mId")
                    .c("mState", String.class)
                    .c("mLastMessageContent", String.class)
                    .c("mLastActivityAt", Date.class)
                    .c("mUnreadMessages", Integer.class, REQUIRED)
                    .c("mVolleyCount", Integer.class, REQUIRED)
                    .h("mPhrendUser", phrendUserSchema)
                    .c("mChatClosed", Boolean.class, REQUIRED);
            oldVersion++;
        }
        if (oldVersion < 6 && newVersion >= 6) {
            // Relies on the "GiftDetails" type that block 3 creates.
            RealmObjectSchema giftDetailsSchema = schema.g("GiftDetails");
            if (!giftDetailsSchema.x("mType")) {
                giftDetailsSchema.d("mType");
            }
            if (!phrendUserSchema.x("mDepositBalance")) {
                phrendUserSchema.d("mDepositBalance");
            }
            oldVersion++;
        }
        if (oldVersion < 7 && newVersion >= 7) {
            // The entry types and "Available" are created first because "SearchedUserProfile"
            // below links to them.
            RealmObjectSchema characterEntrySchema = schema.e("CharacterEntry")
                    .c("mTrait", String.class)
                    .c("mLabel", String.class)
                    .c("mValue", Float.class, REQUIRED);

            RealmObjectSchema wordEntrySchema = schema.e("WordEntry")
                    .c("mDescriptive", String.class)
                    .c("mWord", String.class);

            RealmObjectSchema availableSchema = schema.e("Available")
                    .c("mAvailabilityChannelName", String.class)
                    .c("mAvailableNow", boolean.class)
                    .c("mPhone", boolean.class)
                    .c("mVideo", boolean.class)
                    .c("mIsBusyOnPhoneCall", boolean.class)
                    .c("mIsBusyOnVideoCall", boolean.class)
                    .c("mNewChat", boolean.class);

            schema.e("SearchedUserProfile")
                    .c("mId", Long.class, REQUIRED, FieldAttribute.INDEXED)
                    .c("mName", String.class)
                    .c("mGreeting", String.class)
                    .c("mProfilePhotoUrl", String.class)
                    .c("mSlug", String.class)
                    .c("mTimeZone", String.class)
                    .c("mRelationshipSpeed", String.class)
                    .c("mGender", String.class)
                    .c("mProfileStatus", String.class)
                    .c("mIsStarred", boolean.class)
                    .c("mAge", Integer.class)
                    .g("mProfilePhotoUrls", String.class)
                    .g("mEthnicity", String.class)
                    .g("mLanguages", String.class)
                    .f("mFourWords", wordEntrySchema)
                    .f("mCharacterTest", characterEntrySchema)
                    .h("mAvailable", availableSchema);
            oldVersion++;
        }
        if (oldVersion < 8 && newVersion >= 8) {
            // The null check lets this block finish even when no "SearchedUserProfile" lookup
            // result exists.
            RealmObjectSchema searchedUserProfileSchema = schema.g("SearchedUserProfile");

            if (searchedUserProfileSchema != null) {
                if (searchedUserProfileSchema.y()) {
                    searchedUserProfileSchema.G();
                }
                searchedUserProfileSchema.e("mId");
            }
            oldVersion++;
        }
        if (oldVersion < 9 && newVersion >= 9) {
            schema.e("AdditionalPhotosResponse")
                    .c("mId", Long.class, REQUIRED, FieldAttribute.INDEXED, FieldAttribute.PRIMARY_KEY)
                    .g("mAdditionalPhotos", String.class);
            oldVersion++;
        }
        if (oldVersion < 10 && newVersion >= 10) {
            if (!messageSchema.w("mIsDeleted")) {
                messageSchema.c("mIsDeleted", Boolean.class, REQUIRED);
            }
            oldVersion++;
        }
        if (oldVersion < 11 && newVersion >= 11) {
            // These names must match the MissedCall fields. "mPhrendUserId" is added later, in
            // block 16.
            schema.e("MissedCall")
                    .c("mId", Long.class, REQUIRED, FieldAttribute.INDEXED, FieldAttribute.PRIMARY_KEY)
                    .c("mPhrendId", long.class)
                    .c("mCallTimeInMillis", long.class)
                    .c("mUserImageUrl", String.class)
                    .c("mUserName", String.class);
            oldVersion++;
        }
        if (oldVersion < 12 && newVersion >= 12) {
            // Relies on "SearchedUserProfile" from block 7, and checks for null in the same way as
            // block 8.
            RealmObjectSchema searchedUserProfileSchema = schema.g("SearchedUserProfile");

            if (searchedUserProfileSchema != null) {
                searchedUserProfileSchema.g("mRejectionReasons", String.class);
            }
            oldVersion++;
        }
        if (oldVersion < 13 && newVersion >= 13) {
            // Links to "Available" from block 7, so block 7 must stay ahead of this one.
            schema.e("SearchedUser")
                    .c("mId", Long.class, REQUIRED, FieldAttribute.INDEXED, FieldAttribute.PRIMARY_KEY)
                    .c("mName", String.class)
                    .c("mGreeting", String.class)
                    .c("mProfilePhotoUrl", String.class)
                    .c("mSlug", String.class)
                    .c("mAge", Integer.class)
                    .h("mAvailable", schema.g("Available"))
                    .g("mProfilePhotoUrls", String.class);
            oldVersion++;
        }
        if (oldVersion < 14 && newVersion >= 14) {
            // Within this block, "Starrer" and "User" are built before the types that link to
            // them. "StarredByMeItem" and "StarredMeItem" share one "StarredResponse" schema.
            RealmObjectSchema starrerSchema = schema.e("Starrer")
                    .c("mId", Long.class, REQUIRED, FieldAttribute.INDEXED, FieldAttribute.PRIMARY_KEY)
                    .c("mName", String.class)
                    .c("mIconPath", String.class)
                    .c("mSlug", String.class)
                    .c("mGreeting", String.class)
                    .g("mImages", String.class)
                    .c("mProfilePhotoBlur", Boolean.class, REQUIRED)
                    .c("mStarred", Boolean.class, REQUIRED)
                    .c("mStarredBack", Boolean.class, REQUIRED)
                    .c("mHasPublicProfile", Boolean.class, REQUIRED)
                    .c("mAge", Integer.class, REQUIRED);

            schema.e("NewStar")
                    .c("mId", Long.class, REQUIRED, FieldAttribute.INDEXED, FieldAttribute.PRIMARY_KEY)
                    .c("mCreatedAt", String.class)
                    .h("mStarrer", starrerSchema);

            RealmObjectSchema starredUserSchema = schema.e("User")
                    .c("mId", Long.class, REQUIRED, FieldAttribute.INDEXED, FieldAttribute.PRIMARY_KEY)
                    .c("mName", String.class)
                    .c("mIconPath", String.class)
                    .c("mSlug", String.class)
                    .c("mGender", String.class)
                    .c("mProfilePhotoBlur", Boolean.class, REQUIRED)
                    .c("mSpeaker", Boolean.class, REQUIRED);

            RealmObjectSchema starredResponseSchema = schema.e("StarredResponse")
                    .c("mItemId", Long.class, REQUIRED, FieldAttribute.INDEXED, FieldAttribute.PRIMARY_KEY)
                    .c("mUserId", Long.class, REQUIRED)
                    .c("mCreatedAt", String.class)
                    .c("mStarred", Boolean.class, REQUIRED)
                    .h("mUser", starredUserSchema);


            schema.e("StarredByMeItem")
                    .h("mStarredResponse", starredResponseSchema);

            schema.e("StarredMeItem")
                    .h("mStarredResponse", starredResponseSchema);

            schema.e("MatchesResponse")
                    .c("mId", Long.class, REQUIRED, FieldAttribute.INDEXED, FieldAttribute.PRIMARY_KEY)
                    .c("mCreatedAt", String.class)
                    .c("mLastMessageContent", String.class)
                    .c("mStarred", Boolean.class, REQUIRED)
                    .c("mUserId", Integer.class, REQUIRED)
                    .h("mUser", starredUserSchema);
            oldVersion++;
        }
        if (oldVersion < 15 && newVersion >= 15) {
            phrendUserSchema.E("mHasSentMessage");
            oldVersion++;
        }
        if (oldVersion < 16 && newVersion >= 16) {
            // Relies on "MissedCall" from block 11.
            RealmObjectSchema missedCallSchema = schema.g("MissedCall");
            if (!missedCallSchema.w("mPhrendUserId")) {
                missedCallSchema.c("mPhrendUserId", Long.class, REQUIRED);
            }
            oldVersion++;
        }
        if (oldVersion < 17 && newVersion >= 17) {
            phrendUserSchema = schema.g("PhrendUser");
            if (!phrendUserSchema.w("mPromotedProfilesCampaignStatus")) {
                phrendUserSchema.c("mPromotedProfilesCampaignStatus", String.class);
            }
            // "Flags" has to exist before "PhrendUser" links to it below.
            RealmObjectSchema flagsSchema = schema.e("Flags")
                    .c("mHideUnstarWarning", Boolean.class, REQUIRED)
                    .c("mHideCloseChatConfirmation", Boolean.class, REQUIRED)
                    .c("mDoNotSendMissedCallReminders", Boolean.class, REQUIRED)
                    .c("mHidePromotedProfilesNotification", Boolean.class, REQUIRED);
            phrendUserSchema.h("mFlags", flagsSchema);
            oldVersion++;
        }
        // This is the last block, so it has no increment: oldVersion is not read after it. A
        // version 19 needs a new block here and SCHEMA_VERSION raised to match.
        if (oldVersion < 18 && newVersion >= 18) {
            phrendUserSchema = schema.g("PhrendUser");
            if (!phrendUserSchema.w("mLocalUtcMidnight")) {
                phrendUserSchema.c("mLocalUtcMidnight", String.class);
            }
        }
    }
}
