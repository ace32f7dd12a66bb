/*
 * Keeps SearchedUser rows in the injected Realm. Reads copy the rows out as a list in an
 * already-evaluated Single. Bulk saves merge by primary key, while clearSearchedUsers empties the
 * table.
 */
package com.melnevia.storage2;

import com.melnevia.network.api_model.search.response.SearchedUser;

import io.reactivex.Single;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * SearchedUser cache over the injected Realm. Writes run between beginTransaction() and
 * commitTransaction() on that instance.
 */
public class SearchedUserStore implements com.melnevia.storage.SearchedUserStore
{

    private final Realm realm;

    public SearchedUserStore(Realm realm)
    {


        this.realm = realm;
    }

    @Override
    public void addSearchedUser(SearchedUser searchedUser)
    {
        this.realm.beginTransaction();
        // Copies every row whose mId differs from searchedUser's id, deletes the whole table, and
        // writes those copies back in one transaction.
        RealmResults query = this.realm.where(SearchedUser.class)
                .notEqualTo("mId", searchedUser.getId())
                .findAll();
        // The copy is taken before delete runs, because delete invalidates the managed objects
        // held in query.
        List<SearchedUser> results = this.realm.copyFromRealm(query);
        this.realm.delete(SearchedUser.class);
        this.realm.insertOrUpdate(results);
        this.realm.commitTransaction();
    }

    @Override
    public Single<List<SearchedUser>> getSearchedUsers()
    {
        RealmResults query = this.realm.where(SearchedUser.class)
                .findAll();
        // A null query produces Single.error with "No cached data". An empty table still takes the
        // Single.just path below.
        if (query == null) {
            return Single.error(new Exception("No cached data"));
        }
        return Single.just(this.realm.copyFromRealm(query));
    }

    @Override
    public void saveSearchedUsers(List<SearchedUser> searchedUser)
    {
        this.realm.beginTransaction();
        // Merges without clearing, so rows missing from the list stay stored.
        this.realm.insertOrUpdate(searchedUser);
        this.realm.commitTransaction();
    }


    @Override
    public void clearSearchedUsers()
    {
        this.realm.beginTransaction();
        this.realm.delete(SearchedUser.class);
        this.realm.commitTransaction();
    }
}
