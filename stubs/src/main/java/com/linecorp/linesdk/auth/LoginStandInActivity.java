// Part of the stand-in for the LINE SDK (com.linecorp.linesdk:linesdk): the sign-in screen, without a LINE app.
package com.linecorp.linesdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Finishes at once, handing back the extras it was started with: RESULT_OK when they name a
 * user (LineLoginApi.EXTRA_USER_ID), else RESULT_CANCELED.
 */
public class LoginStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent().putExtras(getIntent());
        setResult(getIntent().hasExtra(LineLoginApi.EXTRA_USER_ID) ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }
}
