package com.melnevia.storage2;

import com.melnevia.storage.MissedCallStore;
import com.melnevia.storage.realm.MissedCall;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * MissedCallStore over the injected Realm. Each write sits between t() and C() on that same
 * instance, and reads cover the whole MissedCall class.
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
        this.realm.t();
        this.realm.p3(missedCall);
        this.realm.C();
    }


    @Override
    public void clearMissedCalls()
    {
        this.realm.t();
        this.realm.H2(MissedCall.class);
        this.realm.C();
    }


    @Override
    public List<MissedCall> getMissedCalls()
    {
        RealmResults query = this.realm.z3(MissedCall.class)
                .b0();
        return this.realm.C1(query);
    }
}
