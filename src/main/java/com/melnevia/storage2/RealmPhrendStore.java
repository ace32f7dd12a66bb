package com.melnevia.storage2;

import com.melnevia.storage.MissedCallStore;
import com.melnevia.storage.realm.MissedCall;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * MissedCallStore over the injected Realm. Each write sits between beginTransaction() and
 * commitTransaction() on that same instance, and reads cover the whole MissedCall class.
 */
public class RealmPhrendStore implements MissedCallStore
{

    private final Realm realm;

    public RealmPhrendStore(Realm realm)
    {


        this.realm = realm;
    }


    @Override
    public void addMissedCall(MissedCall missedCall)
    {
        this.realm.beginTransaction();
        this.realm.insertOrUpdate(missedCall);
        this.realm.commitTransaction();
    }


    @Override
    public void clearMissedCalls()
    {
        this.realm.beginTransaction();
        this.realm.delete(MissedCall.class);
        this.realm.commitTransaction();
    }


    @Override
    public List<MissedCall> getMissedCalls()
    {
        RealmResults query = this.realm.where(MissedCall.class)
                .findAll();
        return this.realm.copyFromRealm(query);
    }
}
