// Part of the stand-in for Google sign-in (com.google.android.gms:play-services-auth): the account chooser, without Play services.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Finishes at once, handing back the extras it was started with: RESULT_OK when they name a
 * user (GoogleSignIn.EXTRA_USER_ID), else RESULT_CANCELED.
 */
public class SignInStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent().putExtras(getIntent());
        setResult(getIntent().hasExtra(GoogleSignIn.EXTRA_USER_ID) ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }
}
