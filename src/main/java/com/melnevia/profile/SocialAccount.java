/*
 * Describes a linked social account for JSON: its uid, the Source provider and a nested info
 * object holding the access token. The fields are final and set through the constructors, and
 * Lombok @Getter adds read access on both classes.
 */
package com.melnevia.profile;

import com.google.gson.annotations.SerializedName;
import com.melnevia.instagram.auth.model.Source;

import lombok.Getter;

@Getter
public class SocialAccount {

    @SerializedName("uid")
    private final String uid;

    @SerializedName("provider")
    private final Source provider;

    @SerializedName("user_social_info")
    private final SocialAccountInfo socialInfo;

    public SocialAccount(String uid, Source provider, SocialAccountInfo socialInfo) {
        this.uid = uid;
        this.provider = provider;
        this.socialInfo = socialInfo;
    }

    @Getter
    public static class SocialAccountInfo {
        @SerializedName("access_token")
        private final String accessToken;

        public SocialAccountInfo(String accessToken) {
            this.accessToken = accessToken;
        }
    }
}
