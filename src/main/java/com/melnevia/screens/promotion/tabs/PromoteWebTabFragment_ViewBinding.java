/*
 * Extends the base web-view binding so it also binds the promotion tab's WebView by id;
 * construction fails if that view is missing.
 */
package com.melnevia.screens.promotion.tabs;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.screens.base.BaseWebViewFragment_ViewBinding;

public class PromoteWebTabFragment_ViewBinding extends BaseWebViewFragment_ViewBinding {
    private PromoteWebTabFragment target;

    @UiThread
    public PromoteWebTabFragment_ViewBinding(PromoteWebTabFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.promote_webview, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        PromoteWebTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This class's field is cleared before super.unbind releases the base bindings; a second
        // call throws before anything is cleared.
        target.mWebView = null;

        super.unbind();
    }
}
