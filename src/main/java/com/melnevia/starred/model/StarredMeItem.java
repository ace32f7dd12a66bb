/*
 * Realm object wrapping one StarredResponse behind StarredItem; the wrapped value is set by the
 * constructor and replaced through updateStarredResponse.
 */
package com.melnevia.starred.model;

import com.melnevia.starred.StarredItem;

import io.realm.RealmObject;
import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Data
@NoArgsConstructor
public class StarredMeItem extends RealmObject implements StarredItem {
    /**
     * Generated getter and setter are suppressed, leaving the methods below as the only access.
     */
    @Getter (AccessLevel.NONE) @Setter (AccessLevel.NONE) private StarredResponse mStarredResponse;

    public StarredMeItem(StarredResponse starredResponse) {
        this.mStarredResponse = starredResponse;
    }

    @Override
    public StarredResponse getStarredResponse() {
        return mStarredResponse;
    }

    public void updateStarredResponse(StarredResponse starredResponse) {
        mStarredResponse = starredResponse;
    }
}
