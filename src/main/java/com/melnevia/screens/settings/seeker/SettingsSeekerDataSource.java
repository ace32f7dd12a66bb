/*
 * Card operations as RxJava Singles: deleting a card or making it the default by IdRequest yields
 * a SuccessResponse, and loading yields the list of cards.
 */
package com.melnevia.screens.settings.seeker;

import com.melnevia.model.SuccessResponse;
import com.melnevia.chat.model.CreditCard;
import com.melnevia.settings.request.IdRequest;

import io.reactivex.Single;

import java.util.List;

public interface SettingsSeekerDataSource {

	Single<SuccessResponse> deleteCard( IdRequest request );

	Single<SuccessResponse> makeDefaultCard( IdRequest request );

	Single<List<CreditCard>> loadCards();
}
