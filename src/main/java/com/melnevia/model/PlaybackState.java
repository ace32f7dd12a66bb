/*
 * Represents a playback status by a lowercase literal. The Gson names, getLiteral, fromLiteral and
 * toString all draw that literal from the nested constant holder, so the four stay in step.
 */
package com.melnevia.model;

import com.google.gson.annotations.SerializedName;

public enum PlaybackState {

  /**
   * Annotation values must be compile-time constants, so the literals live as static final Strings
   * in the nested class rather than in the enum constants.
   */
  @SerializedName(PlaybackStateLiterals.STARTED)
  STARTED(PlaybackStateLiterals.STARTED),

  @SerializedName(PlaybackStateLiterals.STOPPED)
  STOPPED(PlaybackStateLiterals.STOPPED),

  @SerializedName(PlaybackStateLiterals.PAUSED)
  PAUSED(PlaybackStateLiterals.PAUSED),

  @SerializedName(PlaybackStateLiterals.UNAVAILABLE)
  UNAVAILABLE(PlaybackStateLiterals.UNAVAILABLE),

  @SerializedName(PlaybackStateLiterals.UNDEFINED)
  UNDEFINED(PlaybackStateLiterals.UNDEFINED);

  private final String mLiteral;

  PlaybackState(String literal) {
    this.mLiteral = literal;
  }

  public String getLiteral() {
    return mLiteral;
  }

  /**
   * The match ignores case, so "PAUSED" yields PAUSED; null or unrecognised text yields UNDEFINED.
   */
  public static PlaybackState fromLiteral(String playbackStateLiteral) {
    for (PlaybackState v : values()) {
      if (v.getLiteral().equalsIgnoreCase(playbackStateLiteral)) {
        return v;
      }
    }
    return UNDEFINED;
  }

  @Override
  public String toString() {
    switch (this) {
      case STARTED:
        return PlaybackStateLiterals.STARTED;

      case STOPPED:
        return PlaybackStateLiterals.STOPPED;

      case PAUSED:
        return PlaybackStateLiterals.PAUSED;

      case UNAVAILABLE:
        return PlaybackStateLiterals.UNAVAILABLE;

      case UNDEFINED:
        return PlaybackStateLiterals.UNDEFINED;

      // Unreachable with the five current constants; a new constant without its own case would
      // print its name in lowercase.
      default:
        return super.toString().toLowerCase();
    }
  }

  static final class PlaybackStateLiterals {

    static final String STARTED = "started";
    static final String STOPPED = "stopped";
    static final String PAUSED = "paused";
    static final String UNAVAILABLE = "unavailable";
    static final String UNDEFINED = "undefined";

    PlaybackStateLiterals() {
    }
  }
}
