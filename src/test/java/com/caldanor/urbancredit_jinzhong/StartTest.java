/*
 * Robolectric tests that drive the app through an AppDriver, starting either from the splash
 * screen or with startReturning. They check which activity ends on top and what the screen shows,
 * along with dialogs, toasts and the intents sent outside the app. Launch.useStandIn runs once for
 * the whole class, so every test shares one backend data set. The version test therefore adds its
 * entry to the "versions" list and removes it in a finally block, so tests that run after it still
 * see no newer version.
 */
package com.caldanor.urbancredit_jinzhong;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.MainActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.PasswordLoginActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.AppGuideActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.SplashActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Data;
import backend.Server;

/** The app starts from its launcher to the home tab, filled from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() throws IOException {
        Launch.useStandIn();
    }

    @Test
    public void launcherOpensHomeTabWithNewsFromBackend() {
        AppDriver app = new AppDriver().startReturning();
        assertEquals(MainActivity.class, app.top().getClass());
        String screen = app.screen();
        // The headline text is expected to come from the backend's news data, so finding it on
        // screen shows that the home tab loaded that data.
        assertTrue(screen, screen.contains("全国信用体系建设工作会议召开"));
        // This holds only while the versions list has no newer entry; the version test below adds
        // one, so it must undo that or this check fails when it runs first.
        assertNull("the shipped version is the installed one", app.dialog());
    }

    @Test
    public void firstStartShowsTheGuideAndTheNextGoesHome() {
        AppDriver app = new AppDriver().start(SplashActivity.class);
        assertEquals(AppGuideActivity.class, app.top().getClass());
        // The loop taps the pager exactly three times and then expects the login screen, which
        // ties it to the guide's page count.
        for (int page = 0; page < 3; page++) app.tap("ultraViewpager");
        assertEquals(PasswordLoginActivity.class, app.top().getClass());
        // A second start from the splash, in the same app state, must go straight home, so the
        // guide is shown only on the first start.
        app.start(SplashActivity.class);
        assertEquals(MainActivity.class, app.top().getClass());
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // The backend data keeps its lists in a private map field called lists; reflection reaches
        // the "versions" list so the test can change it in place.
        Field f = Data.class.getDeclaredField("lists");
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> versions = ((Map<String, List<Map<String, Object>>>) f.get(Launch.backend.data)).get("versions");
        // Code 2 has to count as newer than the installed version for the dialog to appear. The
        // url points at files/app.apk on the backend, whose bytes the final assertion compares
        // with the downloaded file.
        Map<String, Object> newer = Server.obj("code", 2, "describe", "修复已知问题", "updateLevel", 0, "url", Launch.backend.base + "files/app.apk");
        versions.add(newer);
        try {
            AppDriver app = new AppDriver().startReturning();
            // The update dialog must be shown over MainActivity and must carry the new entry's
            // description.
            assertTrue(app.screen(), app.screen().startsWith("dialog over MainActivity") && app.screen().contains("修复已知问题"));
            app.tap("choose_dialog_right");
            // The last intent recorded in app.outside is taken as the installer hand-off, so it
            // has to be the last one the app sends out.
            Intent install = app.outside.get(app.outside.size() - 1);
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The authority is the package name plus ".fileProvider", the same name UpdateUtil
            // builds for FileProvider.getUriForFile.
            assertEquals("com.caldanor.urbancredit_jinzhong.fileProvider", install.getData().getAuthority());
            File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
            assertEquals(apk.getName(), install.getData().getLastPathSegment());
            // The path is relative to the test's working directory; the downloaded update.apk must
            // match the served file byte for byte.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/backend/app.apk")), Files.readAllBytes(apk.toPath()));
        } finally {
            // This runs in finally so the shared list returns to its starting state even when an
            // assertion above fails.
            versions.remove(newer);
        }
    }

    @Test
    public void firstBackOnTheMainScreenWarnsAndTheSecondQuits() {
        AppDriver app = new AppDriver().startReturning();
        // The first back press only warns with a toast and keeps MainActivity on top; the second
        // leaves no activity at all.
        app.back();
        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals("再按一次退出程序", app.toast());
        app.back();
        assertNull(app.top());
    }
}
