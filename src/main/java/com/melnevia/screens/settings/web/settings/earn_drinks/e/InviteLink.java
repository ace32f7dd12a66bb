/*
 * Holds the invite code and share URL, which Gson parses from the JSON keys code and url. Lombok
 * generates the getters.
 */
package com.melnevia.screens.settings.web.settings.earn_drinks.e;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class InviteLink {
	@SerializedName("code")
	private String code;
	@SerializedName("url")
	private String url;

}
