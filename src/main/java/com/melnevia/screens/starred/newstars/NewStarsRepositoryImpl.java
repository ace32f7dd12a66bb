/*
 * Implements NewStarsRepository by delegating each call to one of two sources. getStars and all
 * three writes go to the ChatStore, while getCachedStars and unstarById go to the StarApi.
 */
package com.melnevia.screens.starred.newstars;

import com.melnevia.network.api.StarApi;
import com.melnevia.starred.model.NewStar;
import com.melnevia.storage.ChatStore;

import io.reactivex.Single;
import io.reactivex.Completable;

import java.util.List;

public class NewStarsRepositoryImpl implements NewStarsRepository {
    private final ChatStore localDataSource;
    private final StarApi remoteDataSource;

    public NewStarsRepositoryImpl(ChatStore localDataSource, StarApi remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * getStars reads the local store and getCachedStars the remote API. NewStarsPresenter shows
     * the local list first, then stores the remote one back into this store through cacheStars.
     */
    @Override
    public Single<List<NewStar>> getStars() {
        return this.localDataSource.getMessages();
    }

    @Override
    public Single<List<NewStar>> getCachedStars() {
        return this.remoteDataSource.getStarNotifications();
    }

    @Override
    public Completable unstarById(long l) {
        return this.remoteDataSource.dismissStarNotification(l);
    }

    @Override
    public void cacheStars(List<NewStar> list) {
        this.localDataSource.saveMessages(list);
    }

    @Override
    public void removeStar(NewStar newStar) {
        this.localDataSource.removeMessage(newStar);
    }

    @Override
    public void saveStar(NewStar newStar) {
        this.localDataSource.addMessage(newStar);
    }
}
