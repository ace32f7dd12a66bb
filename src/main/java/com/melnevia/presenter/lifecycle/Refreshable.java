/*
 * Single-method contract for anything that can be refreshed.
 */
package com.melnevia.presenter.lifecycle;

public interface Refreshable {

  void refresh();
}
