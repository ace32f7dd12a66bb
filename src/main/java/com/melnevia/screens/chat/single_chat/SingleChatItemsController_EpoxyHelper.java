/*
 * Epoxy calls resetAutoModels ahead of every build. It gives the controller a fresh
 * ChatTypingItemViewModel in mTypingItemView_ with the fixed id -1, so each build starts from a
 * new model that keeps the same identity.
 */
package com.melnevia.screens.chat.single_chat;

import com.airbnb.epoxy.ControllerHelper;
import com.melnevia.screens.chat.single_chat.model_view.ChatTypingItemViewModel;

/**
 * Creates the controller's auto model before each build (Epoxy looks this class up by name).
 */
public class SingleChatItemsController_EpoxyHelper extends ControllerHelper<SingleChatItemsController> {
    private final SingleChatItemsController controller;

    public SingleChatItemsController_EpoxyHelper(SingleChatItemsController controller) {
        this.controller = controller;
    }

    @Override
    public void resetAutoModels() {
        controller.mTypingItemView_ = new ChatTypingItemViewModel();
        controller.mTypingItemView_.id(-1);
    }
}
