/*
 * Gson request body for creating an account with the Android platform, install-attribution fields
 * and the nested registration data under "user". Lombok generates the accessors, equals/hashCode,
 * toString and both constructors.
 */
package com.melnevia.auth.model;

import com.google.gson.annotations.SerializedName;
import com.melnevia.model.profile.RegisterRequest;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AuthRequest {
  /**
   * Only the no-args constructor keeps the "Android" default. The all-args constructor overwrites
   * it with whatever value is passed, including null.
   */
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

  @SerializedName("user")
  private RegisterRequest mUser;
}
