/*
 * Wires the two buttons of PhoneInUseDialogFragment's layout to its try-again and logout handlers,
 * and detaches them in unbind().
 */
package com.melnevia.screens.authorization.signup.connect_phone;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class PhoneInUseDialogFragment_ViewBinding implements Unbinder {
    private PhoneInUseDialogFragment target;
    private View tryAgainView;
    private View logoutView;

    @UiThread
    public PhoneInUseDialogFragment_ViewBinding(PhoneInUseDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each id must exist in the inflated layout or findRequiredView throws with the method
        // named in its description.
        view = Utils.findRequiredView(source, R.id.phone_in_use_try_again, "method 'onTryAgainClicked'");

        this.tryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTryAgainClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_in_use_logout, "method 'onLogoutClicked'");

        this.logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogoutClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws because target is nulled on the first; the fragment has no bound
        // fields to clear, only the two listeners.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        this.tryAgainView.setOnClickListener(null);
        this.tryAgainView = null;
        this.logoutView.setOnClickListener(null);
        this.logoutView = null;
    }
}
