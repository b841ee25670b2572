package com.caldanor.urbancredit_jinzhong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.city.activity.AuthorizationListActivity;
import com.caldanor.urbancredit_jinzhong.city.activity.UnAuthorizationActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.FeedBackActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.FourActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.MyBillListActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.PermissionDetailActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.PermissionManagerActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.ThirdActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.UserHelperActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Server;
import backend.State;

/**
 * The remaining screens nothing in the app starts (older permission and authorization lists, bills, help,
 * feedback, the weather, passenger-flow and chart pages), each opened by an Intent against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MiscScreensTest {

    @BeforeClass
    public static void backend() throws IOException {
        Launch.useStandIn();
    }

    /** A new account, logged in on the app's login screen, then the screen opened. */
    private static AppDriver logInAndOpen(String phone, Class<?> screen) {
        // The password registered here is the one logIn types on the next line, so the two must
        // stay equal.
        Launch.backend.state.addUser(phone, "secret123");
        AppDriver app = new AppDriver().startReturning().logIn(phone, "secret123");
        // The screen is started from the activity on top after logging in, because no navigation
        // in the app leads to it.
        app.top().startActivity(new Intent(app.top(), screen));
        app.settle();
        // Fails before any test step if some other activity is on top after settling.
        assertEquals(screen, app.top().getClass());
        return app;
    }

    private static State.User user(String phone) {
        // Returns the account just added, whose id grant needs.
        return Launch.backend.state.user(phone);
    }

    private static Map<String, Object> grant(State.User u, String name) {
        // Adds an "auth" record that links the user's id to app id 1 under the given display name.
        // The tests read the returned map's "id" to find the record again.
        return Launch.backend.state.add("auth", Server.obj("userId", u.id, "appId", "1", "name", name,
                "picUrl", Launch.backend.base + "img/app.png", "createTime", System.currentTimeMillis()));
    }

    private static boolean granted(String id) {
        // Stays true while a record with that id is still in "auth"; after a revoke the tests
        // expect false.
        return Launch.backend.state.record("auth", id) != null;
    }

    @Test
    public void permissionIsRevokedFromTheManagerList() {
        AppDriver app = logInAndOpen("13933330001", PermissionManagerActivity.class);
        // The grant is added only after the screen is open, so the list is started again below to
        // load it.
        Map<String, Object> auth = grant(user("13933330001"), "城市停车");
        app.top().startActivity(new Intent(app.top(), PermissionManagerActivity.class));
        app.settle();
        assertTrue(app.screen(), app.screen().contains("城市停车"));
        // Row 0 is the only grant this account holds, so it opens that grant's detail screen.
        app.item("recyclerView", 0);
        assertEquals(PermissionDetailActivity.class, app.top().getClass());
        app.tap("un_authorization");
        assertEquals("已解除授权", app.toast());
        assertTrue(!granted(String.valueOf(auth.get("id"))));
        // After the revoke the detail screen is gone, and the manager list is back on top without
        // the granted name.
        assertEquals(PermissionManagerActivity.class, app.top().getClass());
        assertTrue(app.screen(), !app.screen().contains("城市停车"));
    }

    @Test
    public void authorizationIsRelievedFromTheOlderList() {
        AppDriver app = logInAndOpen("13933330002", AuthorizationListActivity.class);
        Map<String, Object> auth = grant(user("13933330002"), "公积金查询");
        app.top().startActivity(new Intent(app.top(), AuthorizationListActivity.class));
        app.settle();
        assertTrue(app.screen(), app.screen().contains("公积金查询"));
        // This older list uses the view ID recycler, not recyclerView.
        app.item("recycler", 0);
        assertEquals(UnAuthorizationActivity.class, app.top().getClass());
        app.tap("un_authorization");
        assertEquals("解除成功", app.toast());
        assertTrue(!granted(String.valueOf(auth.get("id"))));
    }

    /** The sample bills belong to the phone the README names; scrolling to the end loads the next page. */
    @Test
    public void billsAreListedAndPaged() {
        AppDriver app = logInAndOpen("13700000001", MyBillListActivity.class);
        String screen = app.screen();
        assertTrue(screen, screen.contains("水费(订单编号：B20260012)") && screen.contains("35.50"));
        // The list sits inside a CustomRefreshView, so its RecyclerView is taken out to count
        // adapter items.
        RecyclerView rv = ((CustomRefreshView) app.find("recyclerView")).getRecyclerView();
        assertEquals(10, rv.getAdapter().getItemCount());
        // Scrolling 100000 px runs far past the end and loads the next page. The item count goes
        // from 10 to 12, so the second page adds 2 bills.
        rv.scrollBy(0, 100000);
        app.settle();
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void helpPagesAreListedAndOpened() {
        // Needs no login: the Intent is built on the application context.
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), UserHelperActivity.class));
        assertTrue(app.screen(), app.screen().contains("如何登录"));
        app.item("lv_help", 0);
        assertEquals(WebUrlActivity.class, app.top().getClass());
    }

    @Test
    public void feedbackIsSentWithItsPicture() throws IOException {
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // Writes an 8x8 PNG into external DCIM before the screen opens, so the picker has an image
        // at grid position 0.
        dcim.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dcim, "shot.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppDriver app = logInAndOpen("13933330004", FeedBackActivity.class);
        // An empty submit must be refused with a toast before any content is typed.
        app.tap("btn_submit");
        assertEquals("请输入反馈内容", app.toast());
        app.type("et_content", "路灯坏了");
        app.type("et_phone", "13933330004");
        app.tap("iv_add_image");
        app.item("ip_grid", 0);
        app.tap("btn_submit");
        assertEquals("提交成功", app.toast());
        // Reads the first stored "suggestion" record and checks the content, phone and picture
        // that were sent.
        Map<String, Object> fb = Launch.backend.state.records("suggestion").get(0);
        assertEquals("路灯坏了", fb.get("content"));
        assertEquals("13933330004", fb.get("phone"));
        assertTrue(String.valueOf(fb.get("img_url")).startsWith(Launch.backend.base + "files/"));
    }

    @Test
    public void weatherAndPassengerFlowAreShown() {
        // Started without login. The two buttons fill the same screen with the weather data and
        // then the passenger-flow data.
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), ThirdActivity.class));
        app.tap("btn_weather");
        assertTrue(app.screen(), app.screen().contains("temperature"));
        app.tap("btn_thing");
        assertTrue(app.screen(), app.screen().contains("示例湖公园"));
    }

    @Test
    public void chartCountsAreShown() {
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), FourActivity.class));
        // Passes when the chart screen's text contains the word count.
        assertTrue(app.screen(), app.screen().contains("count"));
    }
}
