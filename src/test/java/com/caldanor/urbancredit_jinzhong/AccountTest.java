/*
 * Registers a new account from the personal tab with a verification code read back from the
 * backend, logs in with that password, and checks that a token exists and the personal tab shows
 * the number or name. It then starts the guide screen and expects MainActivity after three taps on
 * its pager.
 */
package com.caldanor.urbancredit_jinzhong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.MainActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.PasswordLoginActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.RegisterActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.AppGuideActivity;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registering an account from the personal tab, then logging in with it. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs once before any test in the class, so Launch.backend can be read by the test below.
     */
    @BeforeClass
    public static void backend() throws IOException {
        Launch.useStandIn();
    }

    @Test
    public void registerThenLogInWithPassword() {
        // startReturning marks the guide as seen, so the splash screen leads to the main screen
        // rather than to the guide.
        AppDriver app = new AppDriver().startReturning();
        app.tap("myself_bar");
        assertEquals(PasswordLoginActivity.class, app.top().getClass());
        app.tap("tv_register");
        assertEquals(RegisterActivity.class, app.top().getClass());
        app.type("et_name", "李四");
        app.type("et_idcode", "110101199003071234");
        app.type("et_mobile", "13900001111");
        app.tap("tv_get_auth");
        // The register screen's et_password field takes the code the backend holds for this number
        // after tv_get_auth was tapped.
        app.type("et_password", Launch.backend.lastCode("13900001111"));
        app.type("pwd_one", "secret123");
        app.type("pwd_two", "secret123");
        app.tap("btn_register");
        // Registering is expected to return to the login screen, whose et_mobile and et_password
        // are filled next.
        assertEquals(PasswordLoginActivity.class, app.top().getClass());

        app.type("et_mobile", "13900001111");
        app.type("et_password", "secret123");
        app.tap("btn_login");
        assertEquals(MainActivity.class, app.top().getClass());
        assertTrue(KernelApplication.getUserToken().length() > 0);
        app.tap("myself_bar");
        String screen = app.screen();
        assertTrue(screen, screen.contains("13900001111") || screen.contains("李四"));

        // The guide opens on top of the main screen; the test expects the third pager tap to lead
        // back to MainActivity.
        app.start(AppGuideActivity.class);
        for (int page = 0; page < 3; page++) app.tap("ultraViewpager");
        assertEquals(MainActivity.class, app.top().getClass());
    }
}
