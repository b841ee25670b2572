package com.caldanor.urbancredit_jinzhong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.MainActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.SplashActivity;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its launcher to the home tab, filled from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() throws IOException {
        Launch.useStandIn();
    }

    @Test
    public void launcherOpensHomeTabWithNewsFromBackend() {
        AppDriver app = new AppDriver().start(SplashActivity.class);
        assertEquals(MainActivity.class, app.top().getClass());
        String screen = app.screen();
        assertTrue(screen, screen.contains("全国信用体系建设工作会议召开"));
    }
}
