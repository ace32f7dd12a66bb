/*
 * Shows the availability web page and bridges some of its links to native navigation. onCreate
 * creates the presenter. onViewCreated exposes AvailabilityJsInterface to page JavaScript as
 * availabilityView and asks the presenter to load the page, and regaining the network triggers
 * another refresh. After each full page load the base client calls loadContent, which injects
 * click handlers that call that bridge.
 */
package com.melnevia.screens.settings.web.availability;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melnevia.R;
import com.melnevia.screens.settings.web.SettingsWebFragment;

import java.util.Map;

public class AvailabilityFragment extends SettingsWebFragment implements AvailabilityContract.AvailabilityView {

    @BindView(R.id.availability_webview) WebView mWebView;

    /**
     * Each script adds a delegated jQuery click handler for links in the pending profile block,
     * matched by their link text, which calls a method on availabilityView; it depends on the
     * loaded page providing jQuery.
     */
    private final String greetingScript = "javascript: $(document).on('click', '.pending_profile a:contains(Greeting)', function(e) {availabilityView.navigateToProfileGreeting();});";
    private final String quizScript = "javascript: $(document).on('click', '.pending_profile a:contains(Personality Quiz)', function(e) {availabilityView.navigateToProfileQuiz();});";
    private final String photoBoothScript = "javascript: $(document).on('click', '.pending_profile a:contains(Gif Booth)', function(e) {availabilityView.navigateToPhotoBooth();});";


    private AvailabilityContract.AvailabilityPresenter presenter;

    public static AvailabilityFragment newInstance() {
        return new AvailabilityFragment();
    }

    @Override
    protected void onNetworkConnected() {
        super.onNetworkConnected();
        presenter.refresh();
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    public void loadUrl(String url, Map<String, String> cookieHeaders) {
        mWebView.loadUrl(url, cookieHeaders);
    }

    @Override
    protected void loadContent(WebView view, String url) {
        // Skips injection when the binding has already been cleared, as when a page finishes
        // loading after the view is destroyed.
        if (mWebView == null) {
            return;
        }
        // Route the page's profile links to the native bridge
        mWebView.loadUrl(greetingScript);
        mWebView.loadUrl(quizScript);
        mWebView.loadUrl(photoBoothScript);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The name must match the availabilityView object that the injected scripts call.
        mWebView.addJavascriptInterface(new AvailabilityJsInterface(), "availabilityView");
        presenter.refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it already exists when onViewCreated and onNetworkConnected call
        // refresh.
        presenter = new AvailabilityPresenterImpl(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_availability;
    }

}
