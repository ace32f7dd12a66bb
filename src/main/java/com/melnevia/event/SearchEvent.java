/*
 * Search-flow events. SearchResultEvent is an abstract base that stores one SearchedUser, so
 * subclasses such as SearchedUserEvent differ only by class. SearchQueryEvent carries the filter
 * request, and SearchClearedEvent carries nothing. The last two types each hold a mutable field
 * with a setter and define value-based equals and hashCode over it.
 */
package com.melnevia.event;

import com.melnevia.network.api_model.search.lookup.FilterSearchParametersRequest;
import com.melnevia.network.api_model.search.response.SearchedUser;

public interface SearchEvent extends Event {

    /**
     * Abstract, so only a named subclass can be built; the user is set once in the constructor.
     */
    abstract class SearchResultEvent implements SearchEvent {
        private final SearchedUser user;

        public SearchResultEvent(SearchedUser user) {
            this.user = user;
        }

        public SearchedUser getUser() {
            return user;
        }
    }

    class SearchedUserEvent extends SearchResultEvent {
        public SearchedUserEvent(SearchedUser user) {
            super(user);
        }
    }

    class SearchQueryEvent implements SearchEvent {
        private final FilterSearchParametersRequest query;

        public SearchQueryEvent(FilterSearchParametersRequest query) {
            this.query = query;
        }

        public FilterSearchParametersRequest getQuery() {
            return query;
        }
    }

    class SearchClearedEvent implements SearchEvent {
        public SearchClearedEvent() {
        }
    }

    class SwitchSearchViewEvent implements SearchEvent {
        private int mSearchViewState;

        public SwitchSearchViewEvent(int mSearchViewState) {
            this.mSearchViewState = mSearchViewState;
        }

        /**
         * equals calls this on the other object, so a subclass that overrides it keeps equality
         * symmetric.
         */
        protected boolean canEqual(Object object) {
            return object instanceof SwitchSearchViewEvent;
        }

        public int getSearchViewState() {
            return mSearchViewState;
        }

        /**
         * The state is part of hashCode, so changing it on an instance already stored in a HashSet
         * or used as a HashMap key leaves it under the old hash, and later lookups miss it.
         */
        public void setSearchViewState(int mSearchViewState) {
            this.mSearchViewState = mSearchViewState;
        }


        @Override
        public boolean equals(Object object) {
            if (object == this) return true;
            if (!(object instanceof SwitchSearchViewEvent)) return false;
            SwitchSearchViewEvent other = (SwitchSearchViewEvent) object;
            if (!other.canEqual((Object) this)) return false;
            if (this.getSearchViewState() != other.getSearchViewState()) return false;
            return true;
        }


        /**
         * The hash is 1*59 plus the state; for state 2 that gives 61.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getSearchViewState();
            return result;
        }

        @Override
        public String toString() {
            return "SearchEvent.SwitchSearchViewEvent(mSearchViewState=" + this.getSearchViewState() + ")";
        }
    }

    class OpenSearchEvent implements SearchEvent {
        private boolean mIsSeeMatchesSearch;

        public OpenSearchEvent(boolean mIsSeeMatchesSearch) {
            this.mIsSeeMatchesSearch = mIsSeeMatchesSearch;
        }

        protected boolean canEqual(Object object) {
            return object instanceof OpenSearchEvent;
        }

        public boolean isSeeMatchesSearch() {
            return mIsSeeMatchesSearch;
        }

        public void setSeeMatchesSearch(boolean mIsSeeMatchesSearch) {
            this.mIsSeeMatchesSearch = mIsSeeMatchesSearch;
        }


        @Override
        public boolean equals(Object object) {
            if (object == this) return true;
            if (!(object instanceof OpenSearchEvent)) return false;
            OpenSearchEvent other = (OpenSearchEvent) object;
            if (!other.canEqual((Object) this)) return false;
            if (this.isSeeMatchesSearch() != other.isSeeMatchesSearch()) return false;
            return true;
        }


        /**
         * The boolean adds 79 when true and 97 when false, so the hash is 138 for true and 156 for
         * false.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (this.isSeeMatchesSearch() ? 79 : 97);
            return result;
        }

        @Override
        public String toString() {
            return "SearchEvent.OpenSearchEvent(mIsSeeMatchesSearch=" + this.isSeeMatchesSearch() + ")";
        }
    }
}
