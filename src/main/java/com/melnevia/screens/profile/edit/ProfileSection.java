/*
 * Page sections a profile screen can open; QUIZ and PHOTO_BOOTH auto-open.
 */
package com.melnevia.screens.profile.edit;

public enum ProfileSection {
  DEFAULT,
  QUIZ,
  GREETING,
  PHOTO_BOOTH
}
