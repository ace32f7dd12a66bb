package com.melnevia.storage.realm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import org.junit.Test;

public class MelneviaRealmMigrationTest {

    @Test
    public void openingAVersionOneStoreMigratesItsSchemaToEighteen() {
        RealmSchema schema = oldSchema(1);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(MelneviaRealmMigration.SCHEMA_VERSION)
                .migration(new MelneviaRealmMigration())
                .build());
        Realm.getDefaultInstance();

        RealmObjectSchema user = schema.get("PhrendUser");
        assertTrue(user.hasIndex("mDepositBalance"));
        assertFalse(user.hasField("mHasSentMessage"));
        assertTrue(user.hasField("mFlags") && user.hasField("mLocalUtcMidnight"));
        assertTrue(schema.get("Message").hasField("mGift") && schema.get("Message").hasField("mIsDeleted"));
        assertTrue(schema.get("ChatPhrend").hasPrimaryKey() && schema.get("SearchedUserProfile").hasPrimaryKey());
        assertTrue(schema.get("MissedCall").hasField("mPhrendUserId"));
        assertTrue(schema.get("Flags").hasField("mHasSeenPromotedProfilesCta"));
    }

    @Test
    public void onlyTheBlocksAboveTheOldVersionRun() {
        RealmSchema schema = oldSchema(17);
        new MelneviaRealmMigration().migrate(DynamicRealm.getInstance(configuration(17)), 17, 18);

        assertTrue(schema.get("PhrendUser").hasField("mLocalUtcMidnight"));
        assertTrue(schema.get("PhrendUser").hasField("mHasSentMessage"));
        assertNull(schema.get("Flags"));
    }

    /** A new store at the given version holding the first schema's PhrendUser and Message. */
    private static RealmSchema oldSchema(long version) {
        Realm.deleteRealm(configuration(version));
        RealmSchema schema = DynamicRealm.getInstance(configuration(version)).getSchema();
        schema.create("PhrendUser")
                .addField("mId", long.class, FieldAttribute.PRIMARY_KEY)
                .addField("mHasSentMessage", boolean.class);
        schema.create("Message").addField("mId", long.class, FieldAttribute.PRIMARY_KEY);
        return schema;
    }

    private static RealmConfiguration configuration(long version) {
        return new RealmConfiguration.Builder().schemaVersion(version).build();
    }
}
