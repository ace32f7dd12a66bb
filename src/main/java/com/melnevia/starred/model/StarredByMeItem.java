/*
 * Realm object that holds one StarredResponse and exposes it through StarredItem, with
 * updateStarredResponse to replace it in place.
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
public class StarredByMeItem extends RealmObject implements StarredItem {
    /**
     * Lombok accessors are switched off here, so access goes only through the explicit methods
     * below.
     */
    @Getter (AccessLevel.NONE) @Setter (AccessLevel.NONE) private StarredResponse mStarredResponse;

    public StarredByMeItem(StarredResponse starredResponse) {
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
