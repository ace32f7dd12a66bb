/*
 * Refreshable object that can also be switched active or inactive.
 */
package com.melnevia.mvp;

import com.melnevia.presenter.lifecycle.Refreshable;

public interface Toggleable extends Refreshable {

  void setActive(boolean isActive);
}
