/*
 * Wraps the "results" array of a search response as SearchedUser items; Lombok adds the all-fields
 * constructor, toString and getMResults.
 */
package com.melnevia.network.api_model.search.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

@ToString
@AllArgsConstructor
public class SearchResponse {

    @Getter
    @SerializedName("results")
    private final List<SearchedUser> mResults;

}
