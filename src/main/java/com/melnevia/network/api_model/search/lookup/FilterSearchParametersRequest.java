/*
 * Extends the base search request with availability, ethnicity, language and sort filters, each
 * written by Gson under a key from SearchParameterKeys. The constructor is private, so instances
 * come from the nested Builder. Callers add values one at a time or by collection. build then
 * turns each list into an unmodifiable set that keeps first-insertion order and drops duplicates.
 * copyFrom lets an existing request take over another request's base ranges, and also its
 * ethnicities and languages when the source is itself a filter request.
 */
package com.melnevia.network.api_model.search.lookup;

import com.google.gson.annotations.SerializedName;
import com.melnevia.network.api_model.search.ApproachStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import lombok.Getter;

public class FilterSearchParametersRequest extends SearchParametersRequest {

    /**
     * Final, so copyFrom keeps the statuses this request was built with, whatever the source
     * holds.
     */
    @Getter
    @SerializedName(SearchParameterKeys.availableKey)
    private final Set<AvailableStatus> availableStatuses;

    /**
     * Not final because copyFrom replaces it with the source's set reference, after which both
     * requests share one set.
     */
    @Getter
    @SerializedName(SearchParameterKeys.ethnicitiesKey)
    private Set<Ethnicity> ethnicities;

    /**
     * Replaced by reference in copyFrom, the same way as ethnicities.
     */
    @Getter
    @SerializedName(SearchParameterKeys.languagesKey)
    private Set<Language> languages;

    /**
     * Final and untouched by copyFrom; it stays null when the builder's sortBy was never called.
     */
    @Getter
    @SerializedName(SearchParameterKeys.sortByKey)
    private final SortOrder sortBy;

    /**
     * Constructor with arguments
     */
    private FilterSearchParametersRequest(final int minAge,
                                          final int maxAge,
                                          final Set<ApproachStyle> relationshipSpeeds,
                                          final int minPhonePrice,
                                          final int maxPhonePrice,
                                          final int minVideoPrice,
                                          final int maxVideoPrice,
                                          final int page,
                                          final int pageSize,
                                          final Set<AvailableStatus> availableStatuses,
                                          final Set<Ethnicity> ethnicities,
                                          final Set<Language> languages,
                                          final SortOrder sortBy) {
        // The sets are stored as given; the builder always supplies new empty, singleton or
        // unmodifiable sets here.
        super(minAge, maxAge, relationshipSpeeds, minPhonePrice, maxPhonePrice, minVideoPrice, maxVideoPrice, page, pageSize);
        this.availableStatuses = availableStatuses;
        this.ethnicities = ethnicities;
        this.languages = languages;
        this.sortBy = sortBy;
    }

    /**
     * Changes this request in place and returns it so calls can be chained. page and pageSize are
     * not copied and keep their current values. The relationship speeds set is taken by reference,
     * so it is shared with the source.
     */
    public FilterSearchParametersRequest copyFrom(final SearchParametersRequest searchParametersRequest) {
        /* Base Class Properties */
        this.setMinAge(searchParametersRequest.getMinAge());
        this.setMaxAge(searchParametersRequest.getMaxAge());
        this.setRelationshipSpeeds(searchParametersRequest.getRelationshipSpeeds());
        this.setMinPhonePrice(searchParametersRequest.getMinPhonePrice());
        this.setMaxPhonePrice(searchParametersRequest.getMaxPhonePrice());
        this.setMinVideoPrice(searchParametersRequest.getMinVideoPrice());
        this.setMinVideoPrice(searchParametersRequest.getMinVideoPrice());
        this.setMaxVideoPrice(searchParametersRequest.getMaxVideoPrice());

        /* Available Statuses are not included in the base class */

            /* Ethnicities and languages are only copied from another filter request, otherwise they are left unchanged */
        if (searchParametersRequest instanceof FilterSearchParametersRequest) {
            // Only set references are copied, so a null in the source becomes null here, and a
            // built source's unmodifiable sets stay unmodifiable in this request.
            final FilterSearchParametersRequest filterSearchParametersRequest = (FilterSearchParametersRequest) searchParametersRequest;
            this.ethnicities = filterSearchParametersRequest.getEthnicities();
            this.languages = filterSearchParametersRequest.getLanguages();
        }
        return this;
    }

    /**
     * Each call returns a fresh Builder with every int at 0 and every collection null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder for FilterSearchParametersRequest
     */
    public static class Builder {

        /**
         * Ints left unset reach the request as 0.
         */
        private int minAge;
        private int maxAge;
        /**
         * Collection fields stay null until the first add, and build treats null the same as
         * empty.
         */
        private ArrayList<ApproachStyle> relationshipSpeeds;
        private int minPhonePrice;
        private int maxPhonePrice;
        private int minVideoPrice;
        private int maxVideoPrice;
        private int page;
        private int pageSize;
        private ArrayList<AvailableStatus> availableStatuses;
        private ArrayList<Ethnicity> ethnicities;
        private ArrayList<Language> languages;
        /**
         * Stays null unless sortBy is called, and build passes it on as is.
         */
        private SortOrder sortBy;

        /**
         * Package-private, so code outside this package has to go through builder().
         */
        Builder() {
        }

        /**
         * Creates the list on first use; repeated calls append, and duplicates are only collapsed
         * in build.
         */
        public Builder availableStatus(final AvailableStatus availableStatus) {
            if (this.availableStatuses == null) this.availableStatuses = new ArrayList<AvailableStatus>();
            this.availableStatuses.add(availableStatus);
            return this;
        }

        /**
         * Rejects a null collection before touching any state, so a failed call leaves the builder
         * unchanged; otherwise elements are appended after earlier ones.
         */
        public Builder availableStatuses(final Collection<? extends AvailableStatus> availableStatuses) {
            if (availableStatuses == null) {
                throw new NullPointerException("availableStatuses cannot be null");
            }

            if (this.availableStatuses == null) this.availableStatuses = new ArrayList<AvailableStatus>();
            this.availableStatuses.addAll(availableStatuses);
            return this;
        }

        /**
         * Copies every list into a new set, so the Builder can still be changed and built again
         * without affecting requests already built.
         */
        public com.melnevia.network.api_model.search.lookup.FilterSearchParametersRequest build() {
            Set<ApproachStyle> relationshipSpeeds;
            // A null list counts as size 0, so a collection that was never touched and one that
            // was cleared both become the shared empty set.
            switch (this.relationshipSpeeds == null ? 0 : this.relationshipSpeeds.size()) {
                case 0:
                    relationshipSpeeds = Collections.emptySet();
                    break;
                case 1:
                    relationshipSpeeds = Collections.singleton(this.relationshipSpeeds.get(0));
                    break;
                default:
                    // Sizes the table near n / 0.75 so that n entries fit without a resize. For
                    // example, 6 speeds give 1 + 6 + 3/3 = 8, and a table of 8 holds 6 entries at
                    // the default 0.75 load factor. Sizes of 2^30 and above use Integer.MAX_VALUE,
                    // because the expression would otherwise overflow int.
                    relationshipSpeeds = new LinkedHashSet<>(this.relationshipSpeeds.size() < 1073741824 ? 1 + this.relationshipSpeeds.size() + (this.relationshipSpeeds.size() - 3) / 3 : 2147483647);
                    relationshipSpeeds.addAll(this.relationshipSpeeds);
                    // Wrapping means the request's getter hands out a set that callers cannot
                    // modify.
                    relationshipSpeeds = Collections.unmodifiableSet(relationshipSpeeds);
            }

            Set<AvailableStatus> availableStatuses;
            switch (this.availableStatuses == null ? 0 : this.availableStatuses.size()) {
                case 0:
                    availableStatuses = Collections.emptySet();
                    break;
                case 1:
                    availableStatuses = Collections.singleton(this.availableStatuses.get(0));
                    break;
                default:
                    // Same sizing as relationship speeds: [PHONE, PHONE, VIDEO] gives capacity 1 +
                    // 3 + 0 = 4 and ends as {PHONE, VIDEO}.
                    availableStatuses = new LinkedHashSet<>(this.availableStatuses.size() < 1073741824 ? 1 + this.availableStatuses.size() + (this.availableStatuses.size() - 3) / 3 : 2147483647);
                    availableStatuses.addAll(this.availableStatuses);
                    availableStatuses = Collections.unmodifiableSet(availableStatuses);
            }

            Set<Ethnicity> ethnicities;
            switch (this.ethnicities == null ? 0 : this.ethnicities.size()) {
                case 0:
                    ethnicities = Collections.emptySet();
                    break;
                case 1:
                    ethnicities = Collections.singleton(this.ethnicities.get(0));
                    break;
                default:
                    // Same conversion as above; repeated ethnicities collapse to one entry, and
                    // the first-added order is kept.
                    ethnicities = new LinkedHashSet<>(this.ethnicities.size() < 1073741824 ? 1 + this.ethnicities.size() + (this.ethnicities.size() - 3) / 3 : 2147483647);
                    ethnicities.addAll(this.ethnicities);
                    ethnicities = Collections.unmodifiableSet(ethnicities);

            }

            Set<Language> languages;
            switch (this.languages == null ? 0 : this.languages.size()) {
                case 0:
                    languages = Collections.emptySet();
                    break;
                case 1:
                    languages = Collections.singleton(this.languages.get(0));
                    break;
                default:
                    // Same conversion as above, for languages.
                    languages = new LinkedHashSet<>(this.languages.size() < 1073741824 ? 1 + this.languages.size() + (this.languages.size() - 3) / 3 : 2147483647);
                    languages.addAll(this.languages);
                    languages = Collections.unmodifiableSet(languages);
            }

            // Scalars pass through exactly as set, with 0 for any field that was never set.
            return new com.melnevia.network.api_model.search.lookup.FilterSearchParametersRequest(minAge, maxAge, relationshipSpeeds, minPhonePrice, maxPhonePrice, minVideoPrice, maxVideoPrice, page, pageSize, availableStatuses, ethnicities, languages, sortBy);
        }

        /**
         * Empties the list only if it exists; build gives an empty set either way.
         */
        public Builder clearAvailableStatuses() {
            if (this.availableStatuses != null) this.availableStatuses.clear();
            return this;
        }

        public Builder clearEthnicities() {
            if (this.ethnicities != null) this.ethnicities.clear();
            return this;
        }

        public Builder clearLanguages() {
            if (this.languages != null) this.languages.clear();
            return this;
        }

        public Builder clearRelationshipSpeeds() {
            if (this.relationshipSpeeds != null) this.relationshipSpeeds.clear();
            return this;
        }

        /**
         * Fails with the given message on a null collection before creating the list; elements are
         * appended to any added earlier.
         */
        public Builder ethnicities(final Collection<? extends Ethnicity> ethnicities) {
            Objects.requireNonNull(ethnicities, "ethnicities cannot be null");

            if (this.ethnicities == null) this.ethnicities = new ArrayList<>();
            this.ethnicities.addAll(ethnicities);
            return this;
        }

        public Builder ethnicity(final Ethnicity ethnicity) {
            if (this.ethnicities == null) this.ethnicities = new ArrayList<Ethnicity>();
            this.ethnicities.add(ethnicity);
            return this;
        }

        public Builder language(final Language language) {
            if (this.languages == null) this.languages = new ArrayList<Language>();
            this.languages.add(language);
            return this;
        }

        public Builder languages(final Collection<? extends Language> languages) {
            Objects.requireNonNull(languages, "languages cannot be null");
            if (this.languages == null) this.languages = new ArrayList<Language>();
            this.languages.addAll(languages);
            return this;
        }

        /**
         * The scalar setters below overwrite on each call, so the last value wins, unlike the
         * collection methods, which append.
         */
        public Builder maxAge(final int maxAge) {
            this.maxAge = maxAge;
            return this;
        }

        public Builder maxPhonePrice(final int maxPhonePrice) {
            this.maxPhonePrice = maxPhonePrice;
            return this;
        }

        public Builder maxVideoPrice(final int maxVideoPrice) {
            this.maxVideoPrice = maxVideoPrice;
            return this;
        }

        public Builder minAge(final int minAge) {
            this.minAge = minAge;
            return this;
        }

        public Builder minPhonePrice(final int minPhonePrice) {
            this.minPhonePrice = minPhonePrice;
            return this;
        }

        public Builder minVideoPrice(final int minVideoPrice) {
            this.minVideoPrice = minVideoPrice;
            return this;
        }

        /**
         * Copied into the base request; copyFrom on the built request later leaves it unchanged.
         */
        public Builder page(final int page) {
            this.page = page;
            return this;
        }

        public Builder pageSize(final int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        /**
         * Adds one speed; duplicates are collapsed only when build makes the set.
         */
        public Builder relationshipSpeed(final ApproachStyle relationshipSpeed) {
            if (this.relationshipSpeeds == null)
                this.relationshipSpeeds = new ArrayList<ApproachStyle>();
            this.relationshipSpeeds.add(relationshipSpeed);
            return this;
        }

        @Override
        public String toString() {
            // Prints the raw lists, so collections never touched show null, and duplicates not yet
            // collapsed by build are still visible.
            return "FilterSearchParametersRequest.FilterSearchParametersRequestBuilder(minAge=" + this.minAge + ", maxAge=" + this.maxAge + ", relationshipSpeeds=" + this.relationshipSpeeds + ", minPhonePrice=" + this.minPhonePrice + ", maxPhonePrice=" + this.maxPhonePrice + ", minVideoPrice=" + this.minVideoPrice + ", maxVideoPrice=" + this.maxVideoPrice + ", page=" + this.page + ", pageSize=" + this.pageSize + ", availableStatuses=" + this.availableStatuses + ", ethnicities=" + this.ethnicities + ", languages=" + this.languages + ", sortBy=" + this.sortBy + ")";
        }

        /**
         * Rejects null before any change, then appends to the speeds already added.
         */
        public Builder relationshipSpeeds(final Collection<? extends ApproachStyle> relationshipSpeeds) {
            Objects.requireNonNull(relationshipSpeeds, "relationshipSpeeds cannot be null");
            if (this.relationshipSpeeds == null) this.relationshipSpeeds = new ArrayList<>();
            this.relationshipSpeeds.addAll(relationshipSpeeds);
            return this;
        }

        /**
         * Overwrites any earlier choice; passing null leaves the request without a sort order.
         */
        public Builder sortBy(final SortOrder sortBy) {
            this.sortBy = sortBy;
            return this;
        }
    }
}
