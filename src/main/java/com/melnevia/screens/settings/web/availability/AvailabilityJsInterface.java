/*
 * Methods that page JavaScript can call through the availabilityView bridge, each posting a
 * navigation event on the default EventBus. The greeting link posts WalletOpenedEvent, the quiz
 * link posts BrowseOpenedEvent, and the photo booth link posts ChatOpenedEvent.
 */
package com.melnevia.screens.settings.web.availability;

import android.webkit.JavascriptInterface;

import com.melnevia.event.NavigationEvent;

import org.greenrobot.eventbus.EventBus;

class AvailabilityJsInterface {

	@JavascriptInterface
	public void navigateToProfileGreeting() {
		EventBus.getDefault().post(new NavigationEvent.WalletOpenedEvent());
	}

	@JavascriptInterface
	public void navigateToProfileQuiz() {
		EventBus.getDefault().post(new NavigationEvent.BrowseOpenedEvent());
	}

	@JavascriptInterface
	public void navigateToPhotoBooth() {
		EventBus.getDefault().post(new NavigationEvent.ChatOpenedEvent());
	}
}
