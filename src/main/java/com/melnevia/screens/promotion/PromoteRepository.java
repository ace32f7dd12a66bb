/*
 * Lazily created singleton that wraps PromoteApi. Each method returns the API's Single with the
 * shared scheduling transformer already applied, so callers subscribe without adding one of their
 * own.
 */
package com.melnevia.screens.promotion;

import androidx.annotation.NonNull;

import com.melnevia.network.api.PromoteApi;
import com.melnevia.campaign.CampaignRequest;
import com.melnevia.campaign.CampaignResponse;
import com.melnevia.campaign.Leaderboard;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Single;

public class PromoteRepository {

	private static PromoteRepository instance;

	/**
	 * The API is created once per repository from PlainApiClient's shared client.
	 */
	private final PromoteApi api = PlainApiClient.getInstance().create(PromoteApi.class);

	private PromoteRepository() {
	}

	@NonNull
	public static PromoteRepository getInstance() {
		// The check runs twice so that only callers racing the first creation take the lock, and a
		// second caller inside the lock does not build another instance.
		if (instance == null) {
			synchronized (PromoteRepository.class) {
				if (instance == null) {
					instance = new PromoteRepository();
				}
			}
		}
		return instance;
	}

	public Single<CampaignResponse> getPromoteStatus() {
		return api.getPromotion()
				.compose(RxTransformers.applySchedulersSingle());
	}


	public Single<Leaderboard> getPromoteProfile() {
		return api.getLeaderboard()
				.compose(RxTransformers.applySchedulersSingle());
	}

	public Single<CampaignResponse> getPromoteStatusFor(CampaignRequest request) {
		return api.createPromotion(request)
				.compose(RxTransformers.applySchedulersSingle());
	}


	public Single<CampaignResponse> getPromoteRank() {
		return api.deletePromotion()
				.compose(RxTransformers.applySchedulersSingle());
	}
}
