/*
 * Callback that hands an implementer a ChannelConfig object.
 */
package com.melnevia.mvp;

import com.melnevia.model.ChannelConfig;

public interface ChannelConfigListener {

  void onChannelConfig(ChannelConfig channelConfig);
}
