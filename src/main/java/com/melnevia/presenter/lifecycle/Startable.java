/*
 * Single-method contract for anything that can be started.
 */
package com.melnevia.presenter.lifecycle;

public interface Startable {

  void start();
}
