/*
 * Immutable request body carrying one user id serialized as user_id; Lombok builds the constructor
 * for the final field.
 */
package com.melnevia.starred.request;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class UserIdRequest {
    @Getter
    @SerializedName (value = "user_id")
    private final long userId;
}
