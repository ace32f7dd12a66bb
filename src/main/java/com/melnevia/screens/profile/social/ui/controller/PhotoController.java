/*
 * Builds one photo row per chat message item for an Epoxy list; tapping a row posts a message-item
 * event to the default EventBus carrying the item and the row's position.
 */
package com.melnevia.screens.profile.social.ui.controller;

import com.airbnb.epoxy.TypedEpoxyController;
import com.melnevia.event.MessageEvent;
import com.melnevia.instagram.auth.model.ChatMessageItem;
import com.melnevia.screens.profile.social.model.epoxy.PhotoItemModel_;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoController extends TypedEpoxyController<List<ChatMessageItem>> {

	public PhotoController() {
	}

	@Override
	public void buildModels(List<ChatMessageItem> data) {

		// Null or empty data builds no rows, so the list is left empty.
		if (data != null && !data.isEmpty()) {
			for (ChatMessageItem item : data) {

				new PhotoItemModel_()
						.id(item.getItemId())
						.photo(item)
						.onClick((model, parentView, clickedView, position) -> {
							// The position is the clicked row's adapter position at the moment of
							// the click.
							EventBus.getDefault().post(new MessageEvent.MessageItemEvent(model.getPhoto(), position));
						})
						.addTo(this);
			}
		}
	}
}
