package com.caldanor.urbancredit_jinzhong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.MainActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.ChengNuoDetailsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.ChengNuoListActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.DissentAndRepairDetailsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.GerenRedAndBlackDetailsActivity;
import com.caldanor.urbancredit_jinzhong.city.activity.CityActivityActivity;
import com.caldanor.urbancredit_jinzhong.city.activity.CityActivityMyDetailsActivity;
import com.caldanor.urbancredit_jinzhong.city.activity.NewAuthorizationListActivity;
import com.caldanor.urbancredit_jinzhong.city.activity.UnAuthorizationActivity;
import com.caldanor.urbancredit_jinzhong.city.activity.UpdataApplyActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.AppealSuccessActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** The personal tab's credit jobs: dissent and repair, promises, authorizations, city activities, my red/black list. */
@RunWith(RobolectricTestRunner.class)
public class CreditJobsTest {

    private static final String NAME = "王五", ID_CARD = "110101199003072340";

    @BeforeClass
    public static void backend() throws IOException {
        Launch.useStandIn();
    }

    /** A sample person of the list appeals against the own entry (the form checks the account's ID number). */
    @Test
    public void dissentFiledOnARedEntryShowsInMyDissents() throws IOException {
        AppDriver app = logIn("13600000001", "张示例", "990101199001011230", 1, "3");
        picture();
        pause();
        app.item("recyclerView", 3);                 // 红黑榜
        app.item("rv", 2);                           // 张示例
        app.tap("btn_submit");                       // 异议
        app.type("et_miaosu", "纳税信用等级已变更");
        app.tap("recyclerView_1");
        app.tap("tv_choose_two");
        app.item("ip_grid", 0);
        app.tap("checkbox");
        app.tap("btn_submit");
        assertEquals(AppealSuccessActivity.class, app.top().getClass());
        assertEquals("申诉成功", text(app, "tv_success_title"));
        app.tap("btn_submit");
        app.back();
        app.back();
        app.tap("myself_bar");
        pause();
        app.tap("arl_permission_admin");
        String list = app.screen();
        assertTrue(list, list.contains("张示例") && list.contains("纳税信用等级已变更") && list.contains("待审核"));
        app.item("rv", 0);
        assertEquals(DissentAndRepairDetailsActivity.class, app.top().getClass());
        String details = app.screen();
        assertTrue(details, details.contains("信用异议详情") && details.contains("990101199001011230"));
    }

    @Test
    public void repairFiledOnABlackEntryShowsInMyRepairs() throws IOException {
        AppDriver app = logIn("13600000002", NAME, ID_CARD, 1, "3");
        picture();
        pause();
        app.item("recyclerView", 3);                 // 红黑榜
        tab(app, 1);
        app.item("rv", 0);                           // 示例恒达物流有限公司
        app.tap("btn_submit");                       // 修复
        app.type("et_miaosu", "已整改并接受处罚");
        app.tap("et_address");
        app.tap("button1");                          // 示例市本级
        app.tap("et_department");
        pick(app, 0);                                // 示例市市场监督管理局
        app.tap("et_commitments");
        pick(app, 0);
        app.tap("et_template");
        pick(app, 0);
        app.tap("recyclerView_1");
        app.tap("tv_choose_two");
        app.item("ip_grid", 0);
        app.tap("recyclerView_2");
        app.tap("tv_choose_two");
        app.item("ip_grid", 0);
        app.tap("checkbox");
        app.tap("btn_submit");
        assertEquals("修复成功", text(app, "tv_success_title"));
        app.tap("btn_submit");
        app.back();
        app.back();
        app.tap("myself_bar");
        pause();
        app.tap("arl_setting");
        String list = app.screen();
        assertTrue(list, list.contains("示例恒达物流有限公司") && list.contains("已整改并接受处罚"));
        app.item("rv", 0);
        String details = app.screen();
        assertTrue(details, details.contains("信用修复详情") && details.contains("91990100MA0000004D") && details.contains("待审核"));
    }

    @Test
    public void promiseFiledShowsInMyPromisesWithItsDetails() throws IOException {
        AppDriver app = logIn("13600000003", NAME, ID_CARD, 1, "3");
        picture();
        app.tap("credit_app_bar");
        pause();
        app.item("recyclerViewApps", 5);             // 信用承诺
        assertEquals(ChengNuoListActivity.class, app.top().getClass());
        assertTrue(app.screen().contains("示例晨光科技有限公司"));
        app.tap("textViewRight");
        assertEquals("个人承诺申请", text(app, "textViewTitle"));
        fillPromise(app);
        assertEquals("提交成功", app.toast());
        tab(app, 1);                                 // 我的承诺
        assertTrue(app.screen().contains(NAME));
        app.item("rv", 0);
        assertEquals(ChengNuoDetailsActivity.class, app.top().getClass());
        String details = app.screen();
        assertTrue(details, details.contains(ID_CARD) && details.contains("食品经营许可告知承诺") && details.contains("审批替代型"));
    }

    @Test
    public void enterprisePromiseGoesToTheEnterpriseListsAndLayout() throws IOException {
        AppDriver app = logIn("13600000009", "示例远山建设工程有限公司", "91990100MA0000002B", 1, "2");
        picture();
        app.tap("credit_app_bar");
        pause();
        app.item("recyclerViewApps", 5);             // 信用承诺
        app.tap("textViewRight");
        assertEquals("企业承诺申请", text(app, "textViewTitle"));
        fillPromise(app);
        assertEquals("提交成功", app.toast());
        tab(app, 1);                                 // 我的承诺
        app.item("rv", 0);
        String details = app.screen();
        assertTrue(details, details.contains("申请公司") && details.contains("91990100MA0000002B") && details.contains("食品经营许可告知承诺"));
    }

    @Test
    public void enterpriseSeesItsCertificationUnderAuthorizations() {
        AppDriver app = logIn("13600000004", "示例晨光科技有限公司", "91990100MA0000001A", 1, "2");
        app.tap("myself_bar");
        pause();
        app.tap("authorization_seting");
        assertEquals(NewAuthorizationListActivity.class, app.top().getClass());
        String list = app.screen();
        assertTrue(list, list.contains("91990100MA0000001A") && list.contains("王晨") && list.contains("认证通过"));
    }

    /** Nothing in the app lists app authorizations (the list screen is missing): the screen opens as its adapter opens it. */
    @Test
    public void revokingAnAppAuthorizationRemovesIt() {
        AppDriver app = logIn("13600000005", NAME, ID_CARD, 1, "3");
        State.User u = Launch.backend.state.user("13600000005");
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("userId", u.id);
        auth.put("appId", "91");
        auth.put("name", "信用承诺");
        String id = String.valueOf(Launch.backend.state.add("auth", auth).get("id"));
        app.start(new Intent(app.top(), UnAuthorizationActivity.class).putExtra("time", "2026-12-01 09:00:00")
                .putExtra("title", "授权详情").putExtra("name", "信用承诺").putExtra("PicUrl", "").putExtra("id", id));
        assertTrue(app.screen().contains("信用承诺"));
        app.tap("un_authorization");
        assertEquals("解除成功", app.toast());
        assertEquals(MainActivity.class, app.top().getClass());
        assertNull(Launch.backend.state.record("auth", id));
    }

    /** The all-activities list (TYPE "home") is opened by a home tile the home data does not have: started as that tile starts it. */
    @Test
    public void cityActivitySignUpThenUpdateAndCancelInMyActivities() {
        AppDriver app = logIn("13600000006", NAME, ID_CARD, 1, "3");
        app.start(new Intent(app.top(), CityActivityActivity.class).putExtra("title", "诚信活动").putExtra("TYPE", "home"));
        pause();
        app.item("rv", 0);                           // 诚信宣传进社区志愿活动
        app.tap("btn_apply");
        form(app, 0, NAME);
        form(app, 1, "13600000006");
        app.tap("btn_submit");
        assertEquals("报名成功", app.toast());
        app.back();
        app.back();
        app.tap("myself_bar");
        pause();
        app.tap("person_info");
        pause();
        app.item("rv", 0);
        assertEquals(CityActivityMyDetailsActivity.class, app.top().getClass());
        String mine = app.screen();
        assertTrue(mine, mine.contains("报名状态：审核中") && mine.contains("13600000006"));
        app.tap("btn_update");
        assertEquals(UpdataApplyActivity.class, app.top().getClass());
        form(app, 1, "13600000016");
        app.tap("btn_submit");
        assertEquals(CityActivityActivity.class, app.top().getClass());
        pause();
        app.item("rv", 0);
        assertTrue(app.screen().contains("13600000016"));
        app.tap("btn_cancel");
        app.tap("button1");                          // 取消报名
        assertEquals("已取消报名", app.toast());
        pause();
        app.item("rv", 0);
        assertTrue(app.screen().contains("报名状态：已取消"));
    }

    @Test
    public void myRedAndBlackShowsMyOwnBlackEntry() {
        AppDriver app = logIn("13600000007", "刘样本", "990101198505052349", 1, "3");
        app.tap("myself_bar");
        pause();
        app.tap("arl_hongheibang");
        assertTrue(app.screen().contains("暂无数据"));
        tab(app, 1);
        app.item("rv", 0);
        assertEquals(GerenRedAndBlackDetailsActivity.class, app.top().getClass());
        String details = app.screen();
        assertTrue(details, details.contains("黑榜详情") && details.contains("拒不履行生效判决"));
    }

    /** The system makes a screen anew (a rotation, a process restore): each tab keeps its own list. */
    @Test
    public void myListTabsSurviveTheScreenBeingMadeAnew() {
        AppDriver app = logIn("13600000011", "刘样本", "990101198505052349", 1, "3");
        app.tap("credit_app_bar");
        pause();
        app.item("recyclerViewApps", 5);             // 信用承诺
        app.recreate();
        assertTrue(app.screen().contains("示例晨光科技有限公司"));
        app.back();
        app.tap("myself_bar");
        pause();
        app.tap("arl_hongheibang");
        tab(app, 1);
        app.recreate();
        app.item("rv", 0);
        assertEquals(GerenRedAndBlackDetailsActivity.class, app.top().getClass());
    }

    @Test
    public void activitiesAndRedBlackListWaitForRealNameCertification() {
        AppDriver app = logIn("13600000008", "", "", 0, "3");
        app.tap("myself_bar");
        pause();
        app.tap("person_info");
        assertEquals("请先实名认证", app.toast());
        pause();
        app.tap("arl_hongheibang");
        assertEquals("请前往信用晋中（山西晋中）完善身份证等个人信息", app.toast());
        assertEquals(MainActivity.class, app.top().getClass());
    }

    // ---- small acts ----

    /** A person (user type 3) or an enterprise (2) with an account, certified or not, logs in from the personal tab. */
    private static AppDriver logIn(String phone, String name, String idCard, int certified, String userType) {
        State.User u = Launch.backend.state.addUser(phone, "secret123");
        u.userType = userType;
        u.name = name;
        u.idCard = idCard;
        u.certified = certified;
        AppDriver app = new AppDriver().startReturning().logIn(phone, "secret123");
        assertEquals(MainActivity.class, app.top().getClass());
        return app;
    }

    /** Fills the promise form (first category, region, department, item, template ...) with one picture, and submits it. */
    private static void fillPromise(AppDriver app) {
        app.tap("tv_onetype");
        pick(app, 0);                                // 行政审批类
        app.tap("tv_twotype");
        pick(app, 0);                                // 审批替代型
        app.tap("et_address");
        app.tap("button1");
        app.tap("et_department");
        pick(app, 0);
        app.tap("et_commitments");
        pick(app, 0);                                // 食品经营许可告知承诺
        app.tap("et_template");
        pick(app, 0);
        app.tap("et_rentype");
        pick(app, 0);
        app.tap("et_gongtype");
        pick(app, 0);
        app.tap("et_chengnuotime");
        app.tap("tv_sure");
        app.type("et_shiyou", "申请食品经营许可");
        app.type("et_content", "所交材料真实有效");
        app.type("et_zeren", "愿意承担违诺责任");
        app.tap("recyclerView_2");
        app.tap("tv_choose_two");
        app.item("ip_grid", 0);
        app.tap("checkbox");
        app.tap("btn_submit");
    }

    /** A picture in the device's gallery, for the image picker. */
    private static void picture() throws IOException {
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dcim, "material.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A person's pace: ButtonUtil.isFastClick drops a tap within 500 ms (real time) of the last guarded one. */
    private static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void tab(AppDriver app, int n) {
        ((TabLayout) app.find("tablayout")).getTabAt(n).select();
        app.settle();
    }

    /** Types into the n-th field of an enrolment form (every field has the id form_value). */
    private static void form(AppDriver app, int n, String text) {
        ((EditText) ((ViewGroup) app.find("ll_form")).getChildAt(n).findViewById(R.id.form_value)).setText(text);
    }

    /**
     * Picks the n-th row of a list dialog (android.app.AlertDialog). AppDriver.item cannot: the app's R
     * also has an id select_dialog_listview (appcompat's), so Android's own is never looked up.
     */
    private static void pick(AppDriver app, int n) {
        ListView list = ((AlertDialog) app.dialog()).getListView();
        list.performItemClick(list.getChildAt(n), n, n);
        app.settle();
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }
}
