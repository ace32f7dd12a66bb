/*
 * Checks MelneviaRealmMigration by opening a store at an old schema version and then reopening it
 * at a newer one, so that Realm runs the migration callback. The helper migrate builds the old
 * store's classes inside that callback, hands the realm to the migration and returns the resulting
 * schema for inspection. The first test runs every step from version 1 up to SCHEMA_VERSION. The
 * second runs only the step from 17 to 18.
 */
package com.melnevia.storage.realm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import org.junit.Test;

public class MelneviaRealmMigrationTest {

    @Test
    public void openingAVersionOneStoreMigratesItsSchemaToEighteen() {
        // Starting from 1 makes every upgrade step run, so the assertions below check the end
        // result of the whole chain.
        RealmSchema schema = migrate(1, MelneviaRealmMigration.SCHEMA_VERSION);

        RealmObjectSchema user = schema.get("PhrendUser");
        assertTrue(user.hasIndex("mDepositBalance"));
        // migrate creates mHasSentMessage for the old PhrendUser, so a full run is expected to
        // remove it.
        assertFalse(user.hasField("mHasSentMessage"));
        assertTrue(user.hasField("mFlags") && user.hasField("mLocalUtcMidnight"));
        assertTrue(schema.get("Message").hasField("mGift") && schema.get("Message").hasField("mIsDeleted"));
        assertTrue(schema.get("ChatPhrend").hasPrimaryKey() && schema.get("SearchedUserProfile").hasPrimaryKey());
        assertTrue(schema.get("MissedCall").hasField("mPhrendUserId"));
        assertTrue(schema.get("Flags").hasField("mHasSeenPromotedProfilesCta"));
    }

    @Test
    public void onlyTheBlocksAboveTheOldVersionRun() {
        // From 17 only the last step runs, so mHasSentMessage survives. Flags stays absent, which
        // shows that it is created by a step below 18.
        RealmSchema schema = migrate(17, 18);

        assertTrue(schema.get("PhrendUser").hasField("mLocalUtcMidnight"));
        assertTrue(schema.get("PhrendUser").hasField("mHasSentMessage"));
        assertNull(schema.get("Flags"));
    }

    /**
     * Opens a new store at the old version, then again at the new one, as the app does after an update;
     * the old store holds the first schema's PhrendUser and Message when the migration runs. Returns its schema.
     */
    private static RealmSchema migrate(long oldVersion, long newVersion) {
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the schema back to the caller.
        RealmSchema[] migrated = new RealmSchema[1];
        // Deleting first gives every call an empty file, so a store left by an earlier test can't
        // skip the migration or carry extra classes.
        Realm.deleteRealm(configuration(oldVersion).build());
        Realm.setDefaultConfiguration(configuration(oldVersion).build());
        // Opening at the old version only writes that version number into the file; no migration
        // runs yet.
        Realm.getDefaultInstance();
        // Realm calls this lambda only when a store with a lower version is opened, which happens
        // at the second getDefaultInstance below.
        Realm.setDefaultConfiguration(configuration(newVersion).migration((realm, from, to) -> {
            migrated[0] = realm.getSchema();
            migrated[0].create("PhrendUser")
                    .addField("mId", long.class, FieldAttribute.PRIMARY_KEY)
                    .addField("mHasSentMessage", boolean.class);
            migrated[0].create("Message").addField("mId", long.class, FieldAttribute.PRIMARY_KEY);
            new MelneviaRealmMigration().migrate(realm, from, to);
        }).build());
        // This opening triggers the lambda; if it never ran, migrated[0] would stay null and the
        // assertions would fail with a NullPointerException.
        Realm.getDefaultInstance();
        return migrated[0];
    }

    private static RealmConfiguration.Builder configuration(long version) {
        return new RealmConfiguration.Builder().schemaVersion(version);
    }
}
