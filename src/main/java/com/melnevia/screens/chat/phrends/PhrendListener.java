package com.melnevia.screens.chat.phrends;

import com.melnevia.chat.model.Chat;

/**
 * Callbacks for single-phrend changes. Deletes and renames identify the phrend by id only.
 */
interface PhrendListener {

    void onPhrendAdded(Chat chat);

    void onPhrendDeleted(long phrendId);

    void onPhrendUpdated(Chat chat);

    void onBlockUser(Chat chat);

    void onPhrendRenamed(long phrendId, String phrendName);
}
