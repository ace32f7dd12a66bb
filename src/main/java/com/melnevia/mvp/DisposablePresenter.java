/*
 * Presenter contract that adds a dispose step to start from Startable.
 */
package com.melnevia.mvp;

import com.melnevia.presenter.lifecycle.Startable;

public interface DisposablePresenter extends Startable {

  void dispose();
}
