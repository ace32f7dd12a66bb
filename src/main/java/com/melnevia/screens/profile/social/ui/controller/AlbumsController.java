/*
 * Builds one album row per account for an Epoxy list and turns a row tap into a conversation event
 * on the default EventBus, so the event's subscribers react to the tap instead of this controller.
 */
package com.melnevia.screens.profile.social.ui.controller;

import com.airbnb.epoxy.TypedEpoxyController;
import com.melnevia.event.MessageEvent;
import com.melnevia.instagram.auth.model.Account;
import com.melnevia.screens.profile.social.model.epoxy.AlbumItemModelGenerated;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AlbumsController extends TypedEpoxyController<List<Account>> {

	public AlbumsController() {
	}

	@Override
	protected void buildModels(List<Account> items) {

		// Reads the controller's stored data through getCurrentData() rather than the items
		// argument; a null or empty list builds no rows.
		List<Account> snapShotHighlightList = getCurrentData();

		if (snapShotHighlightList != null && !snapShotHighlightList.isEmpty()) {
			for (Account item : snapShotHighlightList) {
				// Each row's id comes from the account id, which Epoxy uses to match rows across
				// rebuilds.
				new AlbumItemModelGenerated()
						.setIdLong(item.getAccountId())
						.setAlbum(item)
						.setOnModelClickListener((model, parentView, clickedView, position) -> {
							EventBus.getDefault().post(new MessageEvent.ConversationItemEvent(model.getAlbum()));
						})
						.addTo(this);
			}
		}
	}
}
