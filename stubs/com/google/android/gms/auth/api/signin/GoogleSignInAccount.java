// Stand-in for play-services-auth's GoogleSignInAccount (sign-in is not rebuilt here).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

/**
 * The account that signed in.
 */
public class GoogleSignInAccount {
    public Account account;

    public GoogleSignInAccount(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }
}
