/*
 * Connects SignUpActivity's toolbar title and toolbar fields and wires the back button to
 * onBackClicked(), then reverses all of it in unbind().
 */
package com.melnevia.screens.authorization.signup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class SignUpActivity_ViewBinding implements Unbinder {
    private SignUpActivity target;
    private View toolbarBackBtnView;

    @UiThread
    public SignUpActivity_ViewBinding(SignUpActivity target) {
        // With only an activity given, views are searched from the window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'mTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClicked'");

        this.toolbarBackBtnView = view;
        // A debouncing listener suppresses repeated clicks in quick succession, so a double tap
        // does not pop two steps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpActivity target = this.target;
        // A second unbind() throws because target was nulled by the first; the fields are cleared
        // so the binding keeps no views alive.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mToolbar = null;

        this.toolbarBackBtnView.setOnClickListener(null);
        this.toolbarBackBtnView = null;
    }
}
