/*
 * Runs Facebook login through the SDK's LoginManager and fills the shared user object held by
 * ThirdPartyLogin. signIn logs out, registers this class as the login callback and opens the login
 * flow from the activity or fragment. The host must pass its activity result to
 * handleSignInResult, which keeps the result listener and hands the data to the CallbackManager;
 * that in turn calls onSuccess, onCancel or onError. onSuccess sets id, photo and login type at
 * once, then fetches name and email with an asynchronous Graph request before reporting the user.
 */
package com.eltezo.businessweek.reader.other.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.eltezo.businessweek.reader.data.model.other.ThirdPartyError;
import com.eltezo.businessweek.reader.utils.CommonUtil;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.orhanobut.logger.Logger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class Facebook extends ThirdPartyLogin implements FacebookCallback<LoginResult> {

    public final static int REQUEST_CODE = 64206;
    /**
     * Created in init; used both to register the login callback and to route activity results back
     * to this class.
     */
    private CallbackManager callbackManager;
    /**
     * Stored by handleSignInResult and read later inside the Graph request callback.
     */
    private OnResultListener listener;

    public Facebook(Activity activity) {
        super(activity);
        init();
    }

    public Facebook(Fragment fragment) {
        super(fragment);
        init();
    }

    @Override
    protected void init() {
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public void signIn() {
        // Without an initialized SDK the method only logs; neither listener is called.
        if (!FacebookSdk.isInitialized()) {
            Log.e("FacebookSdk", "Facebook SDK not initialized");
            return;
        }
        // Clears any existing session first, so each call starts a fresh login.
        signOut();
        LoginManager.getInstance().registerCallback(callbackManager, this);
        if (isActivity)
            LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
        else
            LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList("email", "public_profile"));
    }

    @Override
    public void signOut() {
        if (!FacebookSdk.isInitialized()) {
            Log.e("FacebookSdk", "Facebook SDK not initialized");
            return;
        }
        LoginManager.getInstance().logOut();
    }

    @Override
    public void handleSignInResult(int requestCode, int resultCode, Intent data, OnResultListener listener) {
        // Must be stored before onActivityResult, because that call may dispatch straight into
        // onSuccess, whose Graph callback uses listener.
        this.listener = listener;
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public boolean isSignIn() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // True only for a current token that has not expired; no network call is made.
        return accessToken != null && !accessToken.isExpired();
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        getUser().setLoginType(String.valueOf(2));
        getUser().setId(loginResult.getAccessToken().getUserId());
        // The photo address is built from the Graph API picture path for the user id.
        getUser().setPhoto("https://graph.facebook.com/" + loginResult.getAccessToken().getUserId() + "/picture");
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                (JSONObject object, GraphResponse response) -> {
                    try {
                        // getString throws JSONException when a field is missing, such as an
                        // account without an email, and then the listener is never called.
                        getUser().setEmail(object.getString("email"));
                        getUser().setName(object.getString("name"));
                        listener.result(getUser());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
        Bundle bundle = new Bundle();
        // Requests id, name, email, gender and birthday, though the callback reads only email and
        // name.
        bundle.putString("fields", "id,name,email,gender,birthday");
        request.setParameters(bundle);
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        // A cancelled login only logs; neither the result nor the error listener is notified.
        Logger.d("login cancel");
    }

    @Override
    public void onError(FacebookException e) {
        Logger.w("Facebook login error：%s", e.getMessage());
        setError(new ThirdPartyError("Facebook", CommonUtil.checkValue(e.getMessage())));
    }

    /**
     * Hashes each signing certificate with SHA, Base64-encodes the digest with default flags and
     * logs it; the return value is the empty string on every path.
     */
    public String getHashKey() {
        if (fragment.getActivity() == null) {
            return "";
        }
        Context context = fragment.getActivity();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                Logger.d("printHashKey() Hash Key: " + new String(Base64.encode(messageDigest.digest(), 0)));
            }
        } catch (NoSuchAlgorithmException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
