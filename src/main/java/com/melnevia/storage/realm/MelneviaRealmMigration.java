/*
 * Upgrades a stored Realm database from an older schema version to 18 through a chain of version
 * blocks in migrate, applied in ascending order. A block runs when the stored version is below its
 * number and the target is at or above it. It then creates, links, indexes, re-keys or removes
 * classes and fields through the dynamic schema API. Several blocks first check hasField or
 * hasIndex, so a database that already holds a change does not get it again.
 */
package com.melnevia.storage.realm;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

import static io.realm.FieldAttribute.REQUIRED;

public class MelneviaRealmMigration implements RealmMigration {

    /**
     * Latest schema version handled by this migration.
     */
    public static final int SCHEMA_VERSION = 18;

    /**
     * Blocks must stay in version order because later ones use classes that earlier ones create;
     * for example, version 13 reuses Available from version 7, and version 16 extends MissedCall
     * from version 11.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // Fetched once and reused by the blocks for versions 2, 4, 5, 6 and 15; the blocks for 17
        // and 18 look it up again.
        RealmObjectSchema phrendUserSchema = schema.get("PhrendUser");

        // Because every check uses <, a skipped increment does not stop the chain: with oldVersion
        // 1 and mDepositBalance already present, this block is skipped, oldVersion stays 1, and
        // the version 3 block still runs since 1 < 3.
        if (oldVersion < 2 && newVersion >= 2 && !phrendUserSchema.hasField("mDepositBalance")) {
            phrendUserSchema.addField("mDepositBalance", String.class, FieldAttribute.INDEXED);
            oldVersion++;
        }
        RealmObjectSchema messageSchema = schema.get("Message");

        // GiftDetails is created only when Message still lacks mGift.
        if (oldVersion < 3 && newVersion >= 3 && !messageSchema.hasField("mGift")) {
            RealmObjectSchema giftDetailsSchema = schema.create("GiftDetails");
            giftDetailsSchema.addField("mType", String.class, FieldAttribute.INDEXED);
            giftDetailsSchema.addField("mAmount", Float.class);
            giftDetailsSchema.addField("mCommissionRate", Float.class);
            // Links each Message to at most one GiftDetails; the boxed Float amount and commission
            // rate are nullable because they are not marked REQUIRED.
            messageSchema.addRealmObjectField("mGift", giftDetailsSchema);
            oldVersion++;
        }
        if (oldVersion < 4 && newVersion >= 4 && !phrendUserSchema.hasField("mIsSpeaker")) {
            phrendUserSchema.addField("mIsSpeaker", boolean.class);
            oldVersion++;
        }
        if (oldVersion < 5 && newVersion >= 5) {
            phrendUserSchema.addField("mIsProfilePhotoBlur", boolean.class);

            // ChatPhrend is keyed on a required Long mId, and mPhrendUser links each row to a
            // PhrendUser object.
            schema.create("ChatPhrend")
                    .addField("mId", Long.class, REQUIRED).addPrimaryKey("mId")
                    .addField("mState", String.class)
                    .addField("mLastMessageContent", String.class)
                    .addField("mLastActivityAt", Date.class)
                    .addField("mUnreadMessages", Integer.class, REQUIRED)
                    .addField("mVolleyCount", Integer.class, REQUIRED)
                    .addRealmObjectField("mPhrendUser", phrendUserSchema)
                    .addField("mChatClosed", Boolean.class, REQUIRED);
            oldVersion++;
        }
        // When versions 2 or 3 were skipped because their field already existed, that field may
        // lack its index, so each index is added here only if it is missing.
        if (oldVersion < 6 && newVersion >= 6) {
            RealmObjectSchema giftDetailsSchema = schema.get("GiftDetails");
            if (!giftDetailsSchema.hasIndex("mType")) {
                giftDetailsSchema.addIndex("mType");
            }
            if (!phrendUserSchema.hasIndex("mDepositBalance")) {
                phrendUserSchema.addIndex("mDepositBalance");
            }
            oldVersion++;
        }
        // These value classes must exist before SearchedUserProfile below can hold lists of them
        // and a link to one of them.
        if (oldVersion < 7 && newVersion >= 7) {
            RealmObjectSchema characterEntrySchema = schema.create("CharacterEntry")
                    .addField("mTrait", String.class)
                    .addField("mLabel", String.class)
                    .addField("mValue", Float.class, REQUIRED);

            RealmObjectSchema wordEntrySchema = schema.create("WordEntry")
                    .addField("mDescriptive", String.class)
                    .addField("mWord", String.class);

            RealmObjectSchema availableSchema = schema.create("Available")
                    .addField("mAvailabilityChannelName", String.class)
                    .addField("mAvailableNow", boolean.class)
                    .addField("mPhone", boolean.class)
                    .addField("mVideo", boolean.class)
                    .addField("mIsBusyOnPhoneCall", boolean.class)
                    .addField("mIsBusyOnVideoCall", boolean.class)
                    .addField("mNewChat", boolean.class);

            // mId is only indexed here; version 8 makes it the primary key.
            schema.create("SearchedUserProfile")
                    .addField("mId", Long.class, REQUIRED, FieldAttribute.INDEXED)
                    .addField("mName", String.class)
                    .addField("mGreeting", String.class)
                    .addField("mProfilePhotoUrl", String.class)
                    .addField("mSlug", String.class)
                    .addField("mTimeZone", String.class)
                    .addField("mRelationshipSpeed", String.class)
                    .addField("mGender", String.class)
                    .addField("mProfileStatus", String.class)
                    .addField("mIsStarred", boolean.class)
                    .addField("mAge", Integer.class)
                    .addRealmListField("mProfilePhotoUrls", String.class)
                    .addRealmListField("mEthnicity", String.class)
                    .addRealmListField("mLanguages", String.class)
                    .addRealmListField("mFourWords", wordEntrySchema)
                    .addRealmListField("mCharacterTest", characterEntrySchema)
                    .addRealmObjectField("mAvailable", availableSchema);
            oldVersion++;
        }
        // Any existing primary key is removed first, so SearchedUserProfile ends with exactly one,
        // on mId; without that class, only the version counter advances.
        if (oldVersion < 8 && newVersion >= 8) {
            RealmObjectSchema searchedUserProfileSchema = schema.get("SearchedUserProfile");

            if (searchedUserProfileSchema != null) {
                if (searchedUserProfileSchema.hasPrimaryKey()) {
                    searchedUserProfileSchema.removePrimaryKey();
                }
                searchedUserProfileSchema.addPrimaryKey("mId");
            }
            oldVersion++;
        }
        if (oldVersion < 9 && newVersion >= 9) {
            schema.create("AdditionalPhotosResponse")
                    .addField("mId", Long.class, REQUIRED, FieldAttribute.INDEXED, FieldAttribute.PRIMARY_KEY)
                    .addRealmListField("mAdditionalPhotos", String.class);
            oldVersion++;
        }
        // A required Boolean never holds null; it is added only when Message lacks it.
        if (oldVersion < 10 && newVersion >= 10) {
            if (!messageSchema.hasField("mIsDeleted")) {
                messageSchema.addField("mIsDeleted", Boolean.class, REQUIRED);
            }
            oldVersion++;
        }
        // These fields match the MissedCall class except mPhrendUserId, which version 16 adds.
        if (oldVersion < 11 && newVersion >= 11) {
            schema.create("MissedCall")
                    .addField("mId", Long.class, REQUIRED, FieldAttribute.INDEXED, FieldAttribute.PRIMARY_KEY)
                    .addField("mPhrendId", long.class)
                    .addField("mCallTimeInMillis", long.class)
                    .addField("mUserImageUrl", String.class)
                    .addField("mUserName", String.class);
            oldVersion++;
        }
        if (oldVersion < 12 && newVersion >= 12) {
            RealmObjectSchema searchedUserProfileSchema = schema.get("SearchedUserProfile");

            if (searchedUserProfileSchema != null) {
                searchedUserProfileSchema.addRealmListField("mRejectionReasons", String.class);
            }
            oldVersion++;
        }
        if (oldVersion < 13 && newVersion >= 13) {
            // Reuses the Available class from version 7, so SearchedUserProfile and SearchedUser
            // link to the same class.
            schema.create("SearchedUser")
                    .addField("mId", Long.class, REQUIRED, FieldAttribute.INDEXED, FieldAttribute.PRIMARY_KEY)
                    .addField("mName", String.class)
                    .addField("mGreeting", String.class)
                    .addField("mProfilePhotoUrl", String.class)
                    .addField("mSlug", String.class)
                    .addField("mAge", Integer.class)
                    .addRealmObjectField("mAvailable", schema.get("Available"))
                    .addRealmListField("mProfilePhotoUrls", String.class);
            oldVersion++;
        }
        // Classes are created in dependency order: Starrer before NewStar, User before
        // StarredResponse and MatchesResponse, and StarredResponse before the two item classes.
        if (oldVersion < 14 && newVersion >= 14) {
            RealmObjectSchema starrerSchema = schema.create("Starrer")
                    .addField("mId", Long.class, REQUIRED, FieldAttribute.INDEXED, FieldAttribute.PRIMARY_KEY)
                    .addField("mName", String.class)
                    .addField("mIconPath", String.class)
                    .addField("mSlug", String.class)
                    .addField("mGreeting", String.class)
                    .addRealmListField("mImages", String.class)
                    .addField("mProfilePhotoBlur", Boolean.class, REQUIRED)
                    .addField("mStarred", Boolean.class, REQUIRED)
                    .addField("mStarredBack", Boolean.class, REQUIRED)
                    .addField("mHasPublicProfile", Boolean.class, REQUIRED)
                    .addField("mAge", Integer.class, REQUIRED);

            schema.create("NewStar")
                    .addField("mId", Long.class, REQUIRED, FieldAttribute.INDEXED, FieldAttribute.PRIMARY_KEY)
                    .addField("mCreatedAt", String.class)
                    .addRealmObjectField("mStarrer", starrerSchema);

            RealmObjectSchema starredUserSchema = schema.create("User")
                    .addField("mId", Long.class, REQUIRED, FieldAttribute.INDEXED, FieldAttribute.PRIMARY_KEY)
                    .addField("mName", String.class)
                    .addField("mIconPath", String.class)
                    .addField("mSlug", String.class)
                    .addField("mGender", String.class)
                    .addField("mProfilePhotoBlur", Boolean.class, REQUIRED)
                    .addField("mSpeaker", Boolean.class, REQUIRED);

            RealmObjectSchema starredResponseSchema = schema.create("StarredResponse")
                    .addField("mItemId", Long.class, REQUIRED, FieldAttribute.INDEXED, FieldAttribute.PRIMARY_KEY)
                    .addField("mUserId", Long.class, REQUIRED)
                    .addField("mCreatedAt", String.class)
                    .addField("mStarred", Boolean.class, REQUIRED)
                    .addRealmObjectField("mUser", starredUserSchema);


            // StarredByMeItem and StarredMeItem share one shape, a single StarredResponse link,
            // and have no primary key.
            schema.create("StarredByMeItem")
                    .addRealmObjectField("mStarredResponse", starredResponseSchema);

            schema.create("StarredMeItem")
                    .addRealmObjectField("mStarredResponse", starredResponseSchema);

            // mUserId here is a required Integer, whereas StarredResponse stores a required Long.
            schema.create("MatchesResponse")
                    .addField("mId", Long.class, REQUIRED, FieldAttribute.INDEXED, FieldAttribute.PRIMARY_KEY)
                    .addField("mCreatedAt", String.class)
                    .addField("mLastMessageContent", String.class)
                    .addField("mStarred", Boolean.class, REQUIRED)
                    .addField("mUserId", Integer.class, REQUIRED)
                    .addRealmObjectField("mUser", starredUserSchema);
            oldVersion++;
        }
        if (oldVersion < 15 && newVersion >= 15) {
            phrendUserSchema.removeField("mHasSentMessage");
            oldVersion++;
        }
        if (oldVersion < 16 && newVersion >= 16) {
            RealmObjectSchema missedCallSchema = schema.get("MissedCall");
            // Adds the required mPhrendUserId declared by the MissedCall class, only if the field
            // is missing.
            if (!missedCallSchema.hasField("mPhrendUserId")) {
                missedCallSchema.addField("mPhrendUserId", Long.class, REQUIRED);
            }
            oldVersion++;
        }
        if (oldVersion < 17 && newVersion >= 17) {
            phrendUserSchema = schema.get("PhrendUser");
            if (!phrendUserSchema.hasField("mPromotedProfilesCampaignStatus")) {
                phrendUserSchema.addField("mPromotedProfilesCampaignStatus", String.class);
            }
            // Flags holds four required Boolean settings, and the mFlags link gives each
            // PhrendUser at most one Flags object.
            RealmObjectSchema flagsSchema = schema.create("Flags")
                    .addField("mHideUnstarWarning", Boolean.class, REQUIRED)
                    .addField("mHideCloseChatConfirmation", Boolean.class, REQUIRED)
                    .addField("mDoNotSendMissedCallReminders", Boolean.class, REQUIRED)
                    .addField("mHasSeenPromotedProfilesCta", Boolean.class, REQUIRED);
            phrendUserSchema.addRealmObjectField("mFlags", flagsSchema);
            oldVersion++;
        }
        // This last block does not advance oldVersion because no later check reads it; a new
        // version needs another block after it and a raised SCHEMA_VERSION.
        if (oldVersion < 18 && newVersion >= 18) {
            phrendUserSchema = schema.get("PhrendUser");
            if (!phrendUserSchema.hasField("mLocalUtcMidnight")) {
                phrendUserSchema.addField("mLocalUtcMidnight", String.class);
            }
        }
    }
}
