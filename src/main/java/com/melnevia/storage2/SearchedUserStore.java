package com.melnevia.storage2;

import com.melnevia.network.api_model.search.response.SearchedUser;

import g.b.K;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * SearchedUser cache over the injected Realm. Writes run between t() and C() on that instance.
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
        this.realm.t();
        RealmResults query = this.realm.z3(SearchedUser.class)
                .r1("mId", searchedUser.getId())
                .b0();
        List<SearchedUser> results = this.realm.C1(query);
        this.realm.H2(SearchedUser.class);
        this.realm.q3(results);
        this.realm.C();
    }

    @Override
    public K<List<SearchedUser>> getSearchedUsers()
    {
        RealmResults query = this.realm.z3(SearchedUser.class)
                .b0();
        // A null query produces K.Y with "No cached data". An empty table still takes the K.r0
        // path below.
        if (query == null) {
            return K.Y(new Exception("No cached data"));
        }
        return K.r0(this.realm.C1(query));
    }

    /**
     * Writes without clearing first, so rows already stored remain alongside the new ones.
     */
    @Override
    public void saveSearchedUsers(List<SearchedUser> searchedUser)
    {
        this.realm.t();
        this.realm.q3(searchedUser);
        this.realm.C();
    }


    @Override
    public void clearSearchedUsers()
    {
        this.realm.t();
        this.realm.H2(SearchedUser.class);
        this.realm.C();
    }
}
