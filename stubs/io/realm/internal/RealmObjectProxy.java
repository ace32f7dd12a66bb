// In-memory stand-in for Realm, whose native core can't run on the JVM.
// The interface of generated model proxies, which the stand-in never makes (it stores the models
// themselves).
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    void realm$injectObjectContext();
}
