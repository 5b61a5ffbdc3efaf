/*
 * Runs Google sign-in with the Play services GoogleSignInClient, asking for the account email.
 * signIn signs out of any previous account and starts the sign-in activity with REQUEST_CODE. The
 * host passes the result to handleSignInResult, which reads the account, signs the client out
 * again and reports the filled user object, or reports a ThirdPartyError carrying the API status
 * code.
 */
package com.eltezo.businessweek.reader.other.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.eltezo.businessweek.reader.data.model.api.UserRegisterRequest;
import com.eltezo.businessweek.reader.data.model.other.ThirdPartyError;
import com.eltezo.businessweek.reader.utils.CommonUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.orhanobut.logger.Logger;

public class Google extends ThirdPartyLogin {

    public final static int REQUEST_CODE = 9001;
    private GoogleSignInClient mGoogleSignInClient;
    private GoogleSignInAccount account;

    public Google(Activity activity) {
        super(activity);
        init();
    }

    public Google(Fragment fragment) {
        super(fragment);
        init();
    }

    @Override
    protected void init() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // In fragment mode requireActivity throws if the fragment is not attached when init runs.
        if (isActivity)
            mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
        else
            mGoogleSignInClient = GoogleSignIn.getClient(fragment.requireActivity(), gso);
    }

    @Override
    public void signIn() {
        // Clears any previously signed-in Google account before a new sign-in starts.
        signOut();
        try {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            if (isActivity)
                activity.startActivityForResult(signInIntent, REQUEST_CODE);
            else
                fragment.startActivityForResult(signInIntent, REQUEST_CODE);
        } catch (NullPointerException e) {
            // A null client or host ends up here and is only printed; no error listener is called.
            e.printStackTrace();
        }
    }

    @Override
    public void signOut() {
        mGoogleSignInClient.signOut();
    }

    @Override
    public void handleSignInResult(int requestCode, int resultCode, Intent data, OnResultListener listener) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, and its status
            // code goes into the error.
            account = task.getResult(ApiException.class);
            // The account is already held in the field, so the client is signed out at once and
            // the next signIn starts fresh.
            mGoogleSignInClient.signOut();
            listener.result(getUserInfo());
        } catch (ApiException e) {
            Logger.w("signInResult:failed code=" + e.getStatusCode());
            setError(new ThirdPartyError("Google", e.getStatusCode(), CommonUtil.checkValue(e.getMessage())));
        }
    }

    private UserRegisterRequest getUserInfo() {
        getUser().setEmail(account.getEmail());
        getUser().setName(account.getDisplayName());
        getUser().setId(account.getId());
        // A missing photo becomes an empty string; the login type is stored as the string "3".
        getUser().setPhoto(account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString());
        getUser().setLoginType(String.valueOf(3));
        return getUser();
    }
}
