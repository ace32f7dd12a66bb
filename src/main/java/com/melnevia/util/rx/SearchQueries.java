/*
 * Exposes a SearchView's text as an Observable through a listener that feeds a PublishSubject:
 * every text change is emitted, and a submit only when it is empty. It replaces any listener
 * already set on the view.
 */
package com.melnevia.util.rx;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.subjects.PublishSubject;

public class SearchQueries {
    public static Observable<String> queryTextChanges(@NonNull SearchView searchView) {
        final PublishSubject<String> subject = PublishSubject.<String>create();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only an empty query is forwarded from this callback.
                if (TextUtils.isEmpty(query)) {
                    subject.onNext(query);
                }
                // Returning true marks the submit as handled, so SearchView skips its default
                // search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                subject.onNext(query);
                return true;
            }
        });

        return subject;
    }
}
