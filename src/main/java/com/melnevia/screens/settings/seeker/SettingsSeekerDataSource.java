package com.melnevia.screens.settings.seeker;

import com.melnevia.model.SuccessResponse;
import com.melnevia.chat.model.CreditCard;
import com.melnevia.settings.request.IdRequest;

import g.b.K;

import java.util.List;

/**
 * Card operations behind the seeker settings presenter.
 */
public interface SettingsSeekerDataSource {

	K<SuccessResponse> deleteCard( IdRequest request );

	K<SuccessResponse> makeDefaultCard( IdRequest request );

	K<List<CreditCard>> loadCards();
}
