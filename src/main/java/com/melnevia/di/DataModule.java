/*
 * Provides the storage layer: one Realm opened under the @Singleton scope, with a recovery path
 * for an incompatible file. Several store objects wrap that Realm, and a SharedPrefsProfileStore
 * is built from Gson and the Application.
 */
package com.melnevia.di;

import android.app.Application;

import com.google.gson.Gson;
import com.melnevia.storage.ChatStore;
import com.melnevia.storage.MissedCallStore;
import com.melnevia.storage.ProfileChatStore;
import com.melnevia.storage.ProfileStore;
import com.melnevia.storage.SearchedUserStore;
import com.melnevia.storage2.AppCache;
import com.melnevia.storage2.ChatCache;
import com.melnevia.storage2.RealmPhrendStore;
import com.melnevia.storage2.SearchedUserProfileStore;
import com.melnevia.storage.prefs.SharedPrefsProfileStore;
import com.melnevia.util.LogUtils;

import dagger.Module;
import dagger.Provides;
import io.realm.Realm;
import io.realm.exceptions.RealmFileException;
import javax.inject.Singleton;

@Module
public class DataModule {

    /**
     * The store providers are unscoped, so each request makes a new wrapper object, while every
     * wrapper receives the same scoped Realm.
     */
    @Provides
    ChatCache provideRealmStore(Realm realm) {
        return new ChatCache(realm);
    }

    @Provides
    ProfileStore provideApi(Gson gson, Application application) {
        return new SharedPrefsProfileStore(gson, application);
    }

    @Provides
    MissedCallStore provideCache(Realm realm) {
        return new RealmPhrendStore(realm);
    }

    @Provides
    ChatStore provideDataStore(Realm realm) {
        return new AppCache(realm);
    }

    @Provides
    @Singleton
    Realm provideRealm() {
        Realm realm;
        try {
            realm = Realm.getDefaultInstance();
        } catch (RealmFileException ex) {
            // Only a failure whose message contains this text triggers deletion, and deletion
            // discards all data held in the default Realm file.
            if (ex.getMessage().contains("Incompatible histories")) {
                // Incompatible file: delete the default realm and open it again
                LogUtils.logInfoWithArgs(DataModule.class, "Error Realm initialization: {}", ex.getMessage());
                // Recovery retries getDefaultInstance once. If that call throws again, its exception leaves this
                // provider uncaught.
                Realm.deleteRealm(Realm.getDefaultConfiguration());
                realm = Realm.getDefaultInstance();
            } else {
                // Any other file error is rethrown unchanged, which fails the provision.
                throw ex;
            }
        }
        return realm;
    }

    @Provides
    SearchedUserStore provideChatStore(Realm realm) {
        // The fully qualified name is needed because SearchedUserStore already names the imported
        // storage type returned here.
        return new com.melnevia.storage2.SearchedUserStore(realm);
    }

    @Provides
    ProfileChatStore provideUserStore(Realm realm) {
        return new SearchedUserProfileStore(realm);
    }
}
