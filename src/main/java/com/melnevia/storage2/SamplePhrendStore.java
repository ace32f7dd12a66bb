package com.melnevia.storage2;

import com.melnevia.storage.MissedCallStore;
import com.melnevia.storage.realm.MissedCall;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * Missed call store that appends two fixed sample entries to the stored missed calls.
 */
public class SamplePhrendStore implements MissedCallStore
{

    private final Realm realm;

    public SamplePhrendStore(Realm realm)
    {


        this.realm = realm;
    }



    /**
     * Fixed values. The two samples have different ids (23961 and 23962), so they stay distinct
     * from each other in one list.
     */
    private MissedCall buildSamplePhrendOne() {
        MissedCall call = new MissedCall();

        call.setCallTimeInMillis(1513263497374L);
        call.setUserImageUrl("https://photos.example/profile_photos/first_photos/010/081/208/original/first_photo.jpg?AWSAccessKeyId=YOUR_AWS_ACCESS_KEY_ID&Expires=1522540800&Signature=YOUR_SIGNATURE");
        call.setUserName("sampleUserOne");
        call.setId(23961L);
        call.setPhrendId(60429L);
        call.setPhrendUserId(10025917L);
        return call;
    }

    private MissedCall buildSamplePhrendTwo() {
        MissedCall call = new MissedCall();

        call.setCallTimeInMillis(1513263681151L);
        call.setUserImageUrl("https://photos.example/profile_photos/first_photos/010/097/511/original/first_photo.jpg?AWSAccessKeyId=YOUR_AWS_ACCESS_KEY_ID&Expires=1522540800&Signature=YOUR_SIGNATURE");
        call.setUserName("sampleUserTwo");
        call.setId(23962L);
        call.setPhrendId(60431L);
        call.setPhrendUserId(10041655L);
        return call;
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
        // Both samples are built fresh and appended on every call. They therefore show up even
        // after clearMissedCalls, and each result holds exactly one copy of each. The list
        // returned by copyFromRealm must accept add.
        RealmResults query = this.realm.where(MissedCall.class)
                .findAll();
        List<MissedCall> results = this.realm.copyFromRealm(query);
        results.add(buildSamplePhrendOne());
        results.add(buildSamplePhrendTwo());
        return results;
    }
}
