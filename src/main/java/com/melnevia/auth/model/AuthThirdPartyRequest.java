/*
 * Gson request body for signing in through an external identity provider. It carries the same
 * platform and attribution fields as the plain account request, plus the provider's user id, the
 * provider and its token.
 */
package com.melnevia.auth.model;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AuthThirdPartyRequest {
  /**
   * These constants double as the enum's serialized names, so the JSON "provider" value and any
   * code comparing against these keys stay in step.
   */
  public static final String GOOGLE_KEY = "google_oauth2";
  public static final String FACEBOOK_KEY = "facebook";

  @SerializedName("platform")
  private String mPlatform = "Android";

  @SerializedName("organic")
  private Boolean mIsOrganic;

  @SerializedName("media_source")
  private String mMediaSource;

  @SerializedName("campaign")
  private String mCampaign;

  @SerializedName("af_keywords")
  private String mAfKeywords;

  @SerializedName("ad_id")
  private String mAdId;

  @SerializedName("uid")
  private String mUserId;

  @SerializedName("provider")
  private AuthProvider mProvider;

  @SerializedName("auth_token")
  private String mAuthToken;

  /**
   * Gson writes FACEBOOK as "facebook" and GOOGLE as "google_oauth2". When reading, any other
   * string maps to null rather than failing.
   */
  public enum AuthProvider {
    @SerializedName(FACEBOOK_KEY)
    FACEBOOK,
    @SerializedName(GOOGLE_KEY)
    GOOGLE
  }
}
