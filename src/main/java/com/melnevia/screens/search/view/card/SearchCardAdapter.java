/*
 * Backs a card-style list of searched users with a BaseAdapter. setUsers, removeUser and clear
 * edit one owned list, and getView builds or reuses a SearchUserCardView and binds the user at the
 * requested position to it. Each view's tag holds its holder, so a recycled view skips the cast
 * and construction.
 */
package com.melnevia.screens.search.view.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.common.collect.Lists;
import com.melnevia.network.api_model.search.response.SearchedUser;

import java.util.List;

class SearchCardAdapter extends BaseAdapter {

    /**
     * Owned list; setUsers copies into it rather than keeping the caller's list.
     */
    private final List<SearchedUser> users = Lists.newArrayList();

    /**
     * Clears before copying, so a null argument leaves the adapter empty before addAll throws.
     */
    void setUsers(List<SearchedUser> users) {
        this.users.clear();
        this.users.addAll(users);
    }

    void clear() { users.clear(); }

    @Override
    public SearchedUser getItem(int i) {
        return users.get(i);
    }

    /**
     * Returns the live list, not a copy, so a caller's edits change what the adapter shows.
     */
    public List<SearchedUser> getUsers() {
        return users;
    }

    /**
     * List.remove(Object) drops only the first element equal to user, and does nothing if none
     * matches.
     */
    void removeUser(SearchedUser user) {
        users.remove(user);
    }

    /**
     * Ids are positions, so after removeUser every later item's id drops by one.
     */
    @Override
    public long getItemId(int i) { return i; }

    @Override
    public int getCount() { return users.size(); }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SearchUserViewHolder holder;
        // A non-null view came from an earlier getView call here, which set its tag to a holder.
        if (view != null) {
            holder = (SearchUserViewHolder) view.getTag();
        } else {
            view = new SearchUserCardView(viewGroup.getContext());
            holder = new SearchUserViewHolder(view);
            view.setTag(holder);
        }
        SearchedUser user = users.get(i);
        holder.cardView.bindUser(user);
        return view;
    }

    static class SearchUserViewHolder {
        private final SearchUserCardView cardView;

        SearchUserViewHolder(View itemView) {
            this.cardView = (SearchUserCardView) itemView;
        }
    }
}
