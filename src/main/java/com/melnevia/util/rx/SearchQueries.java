package com.melnevia.util.rx;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import g.b.B;
import g.b.U.f_2;
import g.b.f0.b_2;

public class SearchQueries {
    public static B<String> queryTextChanges(@f_2 SearchView searchView) {
        // One subject per call, returned directly, so both callbacks below push into the same
        // stream.
        final b_2<String> subject = b_2.<String>q8();
        searchView.Y0(new SearchView.l_2() {
            @Override
            public boolean a(String query) {
                // Only an empty query is forwarded from this callback.
                if (TextUtils.isEmpty(query)) {
                    subject.i(query);
                }
                return true;
            }

            @Override
            public boolean b(String query) {
                // This callback forwards every query, empty or not.
                subject.i(query);
                return true;
            }
        });

        return subject;
    }
}
