/*
 * Tests the sign-in flows a page starts through the BW bridge: third-party logins chosen by a
 * loginMethod code, the site's own login page handing a member back, and setLoginStatus on a
 * first-run page. signIn plays the sign-in screen the app launched. It builds that activity class
 * with account extras and feeds its result back to the WebActivity. Each check then reads the last
 * script the WebView evaluated, where sendUserInformation carries the account JSON to the page.
 */
package com.eltezo.businessweek.reader.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.ui.MainActivity;
import com.facebook.login.LoginStandInActivity;
import com.google.android.gms.auth.api.signin.SignInStandInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign-in asked by the page (window.BW.loginWithThirdParty / getBWUserInfo / setLoginStatus). */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentSignInTest {

    /**
     * Unlike the helpers in the other classes, this can return null when no script has been
     * evaluated yet.
     */
    private static String lastJs(WebActivity activity) {
        return shadowOf(WebFragmentNavigationTest.webOf(activity)).getLastEvaluatedJavascript();
    }

    /** Starts the sign-in screen the app asked for, the user choosing the given account; returns its result. */
    private static Intent signIn(WebActivity activity, Class<? extends Activity> screen, String userId) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), request.getComponent().getClassName());
        // The request is copied before the extras are added, so the original intent stays
        // unchanged as the key passed to receiveResult.
        Activity standIn = Robolectric.buildActivity(screen, new Intent(request)
                .putExtra("user_id", userId).putExtra("display_name", "Reader " + userId)
                .putExtra("email", userId + "@mail.example")).setup().get();
        shadowOf(activity).receiveResult(request, shadowOf(standIn).getResultCode(), shadowOf(standIn).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    @Test
    public void googleLineAndFacebookAccountsAreSentToThePage() throws Exception {
        WebActivity activity = WebActivityTest.open("https://m.magazine.example/login/1.html");

        // loginMethod 3 is expected to launch SignInStandInActivity, 5 the LINE class and 2 the
        // Facebook class, and the page gets the same code back as loginType.
        WebFragmentNavigationTest.bridgeOf(activity).loginWithThirdParty("{\"loginMethod\":3}");
        signIn(activity, SignInStandInActivity.class, "g-1");
        assertEquals("javascript:sendUserInformation('{\"id\":\"g-1\",\"email\":\"g-1@mail.example\","
                + "\"name\":\"Reader g-1\",\"photo\":\"\",\"loginType\":\"3\"}')", lastJs(activity));

        WebFragmentNavigationTest.bridgeOf(activity).loginWithThirdParty("{\"loginMethod\":5}");
        signIn(activity, com.linecorp.linesdk.auth.LoginStandInActivity.class, "l-1");
        assertEquals("javascript:sendUserInformation('{\"id\":\"l-1\",\"email\":\"l-1@mail.example\","
                + "\"name\":\"Reader l-1\",\"photo\":\"\",\"loginType\":\"5\"}')", lastJs(activity));

        // Facebook: name and e-mail come from Graph's "me" after the login
        WebFragmentNavigationTest.bridgeOf(activity).loginWithThirdParty("{\"loginMethod\":2}");
        signIn(activity, LoginStandInActivity.class, "f-1");
        // The Facebook answer arrives later than the others, so the test waits for the email to
        // appear before comparing the whole script. The photo is a Graph picture URL built from
        // the id.
        WebFragmentServicesTest.waitUntil(() -> lastJs(activity).contains("f-1@"));
        assertEquals("javascript:sendUserInformation('{\"id\":\"f-1\",\"email\":\"f-1@mail.example\","
                + "\"name\":\"Reader f-1\",\"photo\":\"https://graph.facebook.com/f-1/picture\",\"loginType\":\"2\"}')",
                lastJs(activity));
    }

    @Test
    public void siteLoginPageHandsTheMemberBackAndLoginStatusIsKept() throws Exception {
        WebActivity activity = WebActivityTest.open("https://m.magazine.example/login/2.html");
        WebFragmentNavigationTest.bridgeOf(activity).loginWithThirdParty("{\"loginMethod\":6}");
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // With no member stored yet, the email parameter of the login page URL is empty.
        assertEquals("https://member.reader.example/n/Plus/Login?email=", request.getStringExtra("Url"));

        // the member logs in on the site's page, which hands the member back
        WebActivity login = Robolectric.buildActivity(WebActivity.class, request).setup().get();
        String member = "{\"id\":\"m-1\",\"email\":\"m-1@mail.example\",\"name\":\"M\"}";
        WebFragmentNavigationTest.bridgeOf(login).getBWUserInfo(member);
        WebFragmentServicesTest.waitUntil(login::isFinishing); // handed back through the io and main threads
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The member JSON reaches the first page unchanged inside sendUserInformation.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        assertEquals("javascript:sendUserInformation('" + member + "')", lastJs(activity));

        // the stored member's email fills the next login page
        WebFragmentNavigationTest.bridgeOf(activity).loginWithThirdParty("{\"loginMethod\":6}");
        // After the hand-back, the stored member's email is appended to the login URL.
        assertEquals("https://member.reader.example/n/Plus/Login?email=m-1@mail.example",
                shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("Url"));

        // a page opened for login at first run (origin=navi) returns to the main screen once logged in
        WebActivity navi = WebActivityTest.open("https://club.magazine.example/#/login?origin=navi");
        WebFragmentNavigationTest.bridgeOf(navi).setLoginStatus("{\"isLogin\":true}");
        assertTrue(MyApplication.prefUtil.isLogin());
        // setLoginStatus on this page must store the login, start MainActivity and finish the
        // page, all before the call returns.
        assertEquals(MainActivity.class.getName(), shadowOf(navi).getNextStartedActivity().getComponent().getClassName());
        assertTrue(navi.isFinishing());
    }
}
