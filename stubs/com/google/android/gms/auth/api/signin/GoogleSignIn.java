// Stand-in for play-services-auth's GoogleSignIn (sign-in is not rebuilt here): reads the account
// that a sign-in result carries.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Reads the result of the sign-in Intent.
 */
public class GoogleSignIn {
    /**
     * Succeeds with the account carried as the extra "googleSignInAccount"; a result without one,
     * a cancelled sign-in, fails with an ApiException.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        Account account = data == null ? null : data.getParcelableExtra("googleSignInAccount");
        if (account == null) {
            return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
        }
        return Tasks.forResult(new GoogleSignInAccount(account));
    }
}
