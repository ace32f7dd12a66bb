/*
 * Contract between an accounts screen and its presenter: the presenter is handed an authorization
 * code, and the view shows a list of Account objects or an error string.
 */
package com.melnevia.instagram.auth;

import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Toggleable;
import com.melnevia.instagram.auth.model.Account;

import java.util.List;

public interface MediaContract {

    interface MediaView extends Toggleable {
        void showAccounts(List<Account> accounts);
        void showError(String error);
    }

    interface MediaPresenter extends DisposablePresenter {
        void onCodeReceived(String code);
    }
}
