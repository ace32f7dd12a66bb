/*
 * Implements the card data source by handing each call straight to an API. Delete and set-default
 * go to CardSettingsApi, while the card list comes from ChatApi's getMyCreditCards. No caching or
 * mapping happens here; each Single is returned as the API gives it.
 */
package com.melnevia.screens.settings.seeker;

import com.melnevia.network.api.CardSettingsApi;
import com.melnevia.network.api.ChatApi;
import com.melnevia.model.SuccessResponse;
import com.melnevia.chat.model.CreditCard;
import com.melnevia.settings.request.IdRequest;

import io.reactivex.Single;

import java.util.List;

public class SettingsSeekerDataSourceImpl implements SettingsSeekerDataSource {

	private final CardSettingsApi cardApi;
	/**
	 * Only loadCards uses this API.
	 */
	private final ChatApi cardCache;

	public SettingsSeekerDataSourceImpl( CardSettingsApi cardApi, ChatApi cardCache ) {
		this.cardApi = cardApi;
		this.cardCache = cardCache;
	}

	@Override
	public Single<SuccessResponse> deleteCard( IdRequest request ) {
		return cardApi.deleteCard( request );
	}

	@Override
	public Single<SuccessResponse> makeDefaultCard( IdRequest request ) {
		return cardApi.setDefaultCard( request );
	}

	@Override
	public Single<List<CreditCard>> loadCards() {
		return cardCache.getMyCreditCards();
	}
}
