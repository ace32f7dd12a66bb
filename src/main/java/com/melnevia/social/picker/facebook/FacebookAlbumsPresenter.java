/*
 * Loads the current Facebook user's albums, and each album's photos, through the Graph API and
 * gives them to the view as Account objects. onCodeReceived builds one Single: it runs the albums
 * request, then fetchAlbumPhotos issues one photos request per album and stores the parsed items
 * as that Account's media. Both kinds of request use AccessToken.getCurrentAccessToken and
 * executeAndWait, so they block the thread that runs the chain. Subscriptions are collected in a
 * CompositeDisposable that dispose clears.
 */
package com.melnevia.social.picker.facebook;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.instagram.auth.MediaContract;
import com.melnevia.instagram.auth.model.Account;
import com.melnevia.instagram.auth.model.ChatMessageItem;
import com.melnevia.instagram.auth.model.Source;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.disposables.Disposable;

/**
 * Facebook presenter
 */
public class FacebookAlbumsPresenter implements MediaContract.MediaPresenter {

    private final MediaContract.MediaView view;
    private final CompositeDisposable disposables;

    public FacebookAlbumsPresenter(MediaContract.MediaView view) {
        this.view = view;

        disposables = new CompositeDisposable();
    }

    @Override
    public void start() {
    }

    /**
     * Any Graph error, whether for the album list or for one album's photos, ends the whole load
     * as Single.error with the Graph message, and albums filled so far are dropped. A
     * JSONException thrown while parsing also ends the chain as an error, which showError turns
     * into a generic message.
     */
    private SingleSource<? extends List<Account>> fetchAlbumPhotos(GraphResponse albumsResponse) throws JSONException {
        if (albumsResponse.getError() != null) {
            Timber.e(albumsResponse.getError().toString());
            final String message = albumsResponse.getError().getErrorMessage();
            return Single.error(new Exception(message));
        } else {
            final List<Account> mediaAlbums = parseAlbums(albumsResponse.getJSONObject());

            for (Account account : mediaAlbums) {
                // Requests run one after another, so N albums cost N+1 blocking round trips before
                // anything is shown.
                final GraphResponse photosResponse = buildPhotosRequest(account.getAccountId()).executeAndWait();

                if (photosResponse.getError() != null) {
                    Timber.e(photosResponse.getError().toString());
                    final String message = photosResponse.getError().getErrorMessage();
                    return Single.error(new Exception(message));
                } else {
                    account.setMedia(parsePhotos(photosResponse.getJSONObject()));
                }
            }

            // Reached only when every album's photos request succeeded and was parsed.
            return Single.just(mediaAlbums);
        }
    }

    @NonNull
    private GraphRequest buildAlbumsRequest() {
        final Bundle parameters = new Bundle();
        // parseAlbums reads name, count, picture.data.url and id from each entry, so dropping one
        // of the requested fields makes parsing fail.
        parameters.putString("fields", "name,cover_photo,count,picture");
        return new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/albums",
                parameters,
                HttpMethod.GET);
    }

    /**
     * id is the album's Graph id from Account.getAccountId, placed into the path as /{id}/photos.
     */
    private GraphRequest buildPhotosRequest(long id) {
        final Bundle parameters = new Bundle();
        // parsePhotos reads images and id from each photo entry.
        parameters.putString("fields", "images");
        return new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/" + id + "/photos",
                parameters,
                HttpMethod.GET);
    }

    /**
     * Called inside Single.defer, so the request runs on each subscription rather than when the
     * chain is built.
     */
    private SingleSource<GraphResponse> loadAlbums() throws Exception {
        return Single.just(buildAlbumsRequest().executeAndWait());
    }

    private void showAlbums(List accounts) throws Exception {
        view.showAccounts(accounts);
    }

    /**
     * A JSONException means the response had an unexpected shape, so the user sees the localized
     * social_photo_error text instead of the parser's message. Other errors, such as the Exception
     * built in fetchAlbumPhotos, show their own message.
     */
    private void showError(Throwable error) throws Exception {
        if (error instanceof JSONException) {
            view.showError(MelneviaApplication.getInstance().getString(R.string.social_photo_error));
        } else {
            view.showError(error.getMessage());
        }
    }

    private List<Account> parseAlbums(JSONObject result) throws JSONException {
        final List<Account> albums = new ArrayList<>();
        final JSONArray albumArray = result.optJSONArray("data");
        // Each entry must contain picture.data.url, id, name and count; any missing key throws
        // JSONException and fails the whole load.
        for (int i = 0; i < albumArray.length(); i++) {
            final JSONObject jsonObject = albumArray.getJSONObject(i);
            final String coverPhoto = jsonObject.getJSONObject("picture").getJSONObject("data").getString("url");
            // org.json's getLong also accepts a numeric string, so an id sent as a string still
            // parses.
            final long id = jsonObject.getLong("id");
            // Media starts as an empty list and is filled later by fetchAlbumPhotos.
            final Account mediaAlbum = new Account(id,
                    jsonObject.getString("name"),
                    coverPhoto,
                    jsonObject.getInt("count"),
                    Source.FACEBOOK,
                    new ArrayList<>());
            albums.add(mediaAlbum);
        }

        return albums;
    }

    private List<ChatMessageItem> parsePhotos(JSONObject result) throws JSONException {
        final JSONArray photosArray = result.optJSONArray("data");
        final List<ChatMessageItem> photoUrls = new ArrayList<>();
        for (int i = 0; i < photosArray.length(); i++) {
            final JSONObject jsonObject = photosArray.getJSONObject(i);
            final String id = jsonObject.getString("id");
            final JSONArray images = jsonObject.getJSONArray("images");
            // The last entry in images is used as the thumbnail and the first as the full-size
            // image; with a single entry both URLs are the same. An empty images array makes the
            // index -1, which throws JSONException.
            final String thumbUrl = images.getJSONObject(images.length() - 1).getString("source");
            final String normalUrl = images.getJSONObject(0).getString("source");

            // New items start unselected.
            photoUrls.add(new ChatMessageItem(id, normalUrl, thumbUrl, false));
        }
        return photoUrls;
    }

    @Override
    public void onCodeReceived(String code) {
        // defer delays loadAlbums until subscription, so the blocking request runs inside the
        // scheduled chain and not while onCodeReceived is still building it.
        final Disposable disposable = Single.defer(
                () -> loadAlbums())
                .flatMap(response -> fetchAlbumPhotos(response))
                .compose(RxTransformers.applySchedulersSingle())
                .compose(RxTransformers.withProgressSingle(view))
                .compose(RxTransformers.handleErrorsSingle(view))
                .subscribe(accounts -> showAlbums(accounts), error -> showError(error));

        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        // clear disposes active subscriptions but leaves the container usable, so onCodeReceived
        // can run again afterwards.
        disposables.clear();
    }
}
