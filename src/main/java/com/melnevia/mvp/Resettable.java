/*
 * Toggleable that can also be reset, adding reset to setActive and refresh.
 */
package com.melnevia.mvp;

public interface Resettable extends Toggleable {

  void reset();
}
