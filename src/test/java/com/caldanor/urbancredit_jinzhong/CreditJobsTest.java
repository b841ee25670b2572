/*
 * Robolectric tests that walk the personal tab's credit jobs through AppDriver, acting on views by
 * id name and checking screens, toasts, dialogs and the backend's stored records. Every test
 * except the adapter one first writes an account into Launch.backend.state and then logs in
 * through the app, expecting MainActivity. picture puts a PNG into the gallery before any image
 * picker opens. pause waits in real time before taps that the app guards against quick repeats.
 * failing swaps one path's handler for a single submit tap, and tapWhileServing restores the old
 * handler even when the tap throws.
 */
package com.caldanor.urbancredit_jinzhong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.ChengNuoListBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.CityFeedBackListBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.DissentRepairControllerBean;
import com.caldanor.urbancredit_jinzhong.adapter.ChengNuoAdapter;
import com.caldanor.urbancredit_jinzhong.adapter.CityFeedBackListAdapter;
import com.caldanor.urbancredit_jinzhong.adapter.DissentAndRepairAdapter;
import com.caldanor.urbancredit_jinzhong.adapter.DissentRepairAdapter;
import com.caldanor.urbancredit_jinzhong.model.bean.DetailsBean;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Server;
import backend.State;

/** The personal tab's credit jobs: dissent and repair, promises, authorizations, city activities, my red/black list. */
@RunWith(RobolectricTestRunner.class)
public class CreditJobsTest {

    /**
     * The shared sample identity for person accounts; tests that need a list entry's own identity
     * pass their own name and ID number instead.
     */
    private static final String NAME = "王五", ID_CARD = "110101199003072340";

    @BeforeClass
    public static void backend() throws IOException {
        Launch.useStandIn();
    }

    /**
     * A sample person of the list appeals against the own entry (the form checks the account's ID number). Pictures
     * the server refuses, or a failed filing, close the loading dialog and say so; the next try is filed.
     */
    @Test
    public void dissentFiledOnARedEntryShowsInMyDissents() throws IOException {
        // A certified person account (type 3) whose name and ID number match the list entry tapped
        // below, so the dissent form accepts it.
        AppDriver app = logIn("13600000001", "张示例", "990101199001011230", 1, "3");
        // The gallery must hold a picture before recyclerView_1 opens the picker, or ip_grid would
        // have no row 0.
        picture();
        // The login taps just ran, so without this wait the next guarded tap could be dropped.
        pause();
        app.item("recyclerView", 3);                 // 红黑榜
        app.item("rv", 2);                           // 张示例
        app.tap("btn_submit");                       // 异议
        app.type("et_miaosu", "纳税信用等级已变更");
        // Opens the image picker; tv_choose_two and row 0 of ip_grid then take the picture written
        // by picture().
        app.tap("recyclerView_1");
        app.tap("tv_choose_two");
        app.item("ip_grid", 0);
        app.tap("checkbox");
        // The upload answers with a server error; the test then expects the upload toast and no
        // dialog left showing.
        failing(app, "api/file/upload", r -> Server.fail(500, "存储空间不足"));
        assertEquals("图片上传失败", app.toast());
        assertNull(app.dialog());
        // A thrown IOException takes a different path from the 500 above: the expected toast is
        // the network one.
        failing(app, "api/dissentRepair/dissent/apply", r -> { throw new IOException("down"); });
        assertEquals("网络异常", app.toast());
        assertNull(app.dialog());
        // The handlers are back, and the form kept its fields, so this third submit is filed.
        app.tap("btn_submit");
        assertEquals(AppealSuccessActivity.class, app.top().getClass());
        assertEquals("申诉成功", text(app, "tv_success_title"));
        // After the success screen and two back presses, a screen showing myself_bar must be on
        // top, since find throws when no visible view has that id.
        app.tap("btn_submit");
        app.back();
        app.back();
        app.tap("myself_bar");
        pause();
        app.tap("arl_permission_admin");
        String list = app.screen();
        assertTrue(list, list.contains("张示例") && list.contains("纳税信用等级已变更") && list.contains("待审核"));
        // The account is new, so its only filing is row 0.
        app.item("rv", 0);
        assertEquals(DissentAndRepairDetailsActivity.class, app.top().getClass());
        String details = app.screen();
        assertTrue(details, details.contains("信用异议详情") && details.contains("990101199001011230"));
    }

    /** A repair's department changed after its item and template clears them; the form filled again is filed. */
    @Test
    public void repairFiledOnABlackEntryShowsInMyRepairs() throws IOException {
        // A separate phone number keeps this test's filings apart from the other tests' accounts
        // in the shared backend state.
        AppDriver app = logIn("13600000002", NAME, ID_CARD, 1, "3");
        picture();
        pause();
        app.item("recyclerView", 3);                 // 红黑榜
        // Tab 1 holds the black entries; tab selects it on the TabLayout directly and then
        // settles.
        tab(app, 1);
        app.item("rv", 0);                           // 示例恒达物流有限公司
        app.tap("btn_submit");                       // 修复
        app.type("et_miaosu", "已整改并接受处罚");
        // The region dialog's confirm button is Android's button1, which find reaches through its
        // fallback to android ids.
        app.tap("et_address");
        app.tap("button1");                          // 示例市本级
        app.tap("et_department");
        pick(app, 0);                                // 示例市市场监督管理局
        app.tap("et_commitments");
        pick(app, 0);
        app.tap("et_template");
        pick(app, 0);
        // Picking another department must reset the item and template picked under the old one to
        // the placeholder text.
        app.tap("et_department");
        pick(app, 1);                                // 示例市税务局: the old item and template go
        assertEquals("请选择", text(app, "et_commitments"));
        assertEquals("请选择", text(app, "et_template"));
        app.tap("et_department");
        pick(app, 0);
        app.tap("et_commitments");
        pick(app, 0);
        app.tap("et_template");
        pick(app, 0);
        // Two picture slots, each filled with the same gallery file through the same picker steps.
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
        // arl_setting opens the list of this account's repairs.
        app.tap("arl_setting");
        String list = app.screen();
        assertTrue(list, list.contains("示例恒达物流有限公司") && list.contains("已整改并接受处罚"));
        app.item("rv", 0);
        String details = app.screen();
        // The details must show the entry's credit code and the pending state, not only the list
        // row.
        assertTrue(details, details.contains("信用修复详情") && details.contains("91990100MA0000004D") && details.contains("待审核"));
    }

    /** A new first category clears the second picked under the old; a failed filing says so and the next is filed. */
    @Test
    public void promiseFiledShowsInMyPromisesWithItsDetails() throws IOException {
        AppDriver app = logIn("13600000003", NAME, ID_CARD, 1, "3");
        picture();
        // The credit apps tab is opened first; row 5 of its app grid is the promise app.
        app.tap("credit_app_bar");
        pause();
        app.item("recyclerViewApps", 5);             // 信用承诺
        assertEquals(ChengNuoListActivity.class, app.top().getClass());
        assertTrue(app.screen().contains("示例晨光科技有限公司"));
        // textViewRight opens the form; its title shows the person variant because this account's
        // user type is 3.
        app.tap("textViewRight");
        assertEquals("个人承诺申请", text(app, "textViewTitle"));
        app.tap("tv_onetype");
        pick(app, 0);                                // 行政审批类
        app.tap("tv_twotype");
        pick(app, 0);                                // 审批替代型
        // Changing the first category must blank the second; fillPromise then picks both again in
        // order.
        app.tap("tv_onetype");
        pick(app, 1);                                // 经营服务类: the second category goes
        assertEquals("请选择", text(app, "tv_twotype"));
        fillPromise(app);
        // After the network failure the title shows the form is still open with its fields kept,
        // so the retry needs no refill.
        failing(app, "api/promise/individual/submitIndividualApply", r -> { throw new IOException("down"); });
        assertEquals("网络异常", app.toast());
        assertEquals("个人承诺申请", text(app, "textViewTitle"));
        app.tap("btn_submit");
        assertEquals("提交成功", app.toast());
        // Tab 1 lists this account's own promises; the fresh account has just one.
        tab(app, 1);                                 // 我的承诺
        assertTrue(app.screen().contains(NAME));
        app.item("rv", 0);
        assertEquals(ChengNuoDetailsActivity.class, app.top().getClass());
        String details = app.screen();
        assertTrue(details, details.contains(ID_CARD) && details.contains("食品经营许可告知承诺") && details.contains("审批替代型"));
    }

    /**
     * An enterprise account (type 2) gets the enterprise title on the same form, and the
     * enterprise labels and credit code in the details.
     */
    @Test
    public void enterprisePromiseGoesToTheEnterpriseListsAndLayout() throws IOException {
        // For an enterprise, the credit code goes where a person's ID number would.
        AppDriver app = logIn("13600000009", "示例远山建设工程有限公司", "91990100MA0000002B", 1, "2");
        picture();
        app.tap("credit_app_bar");
        pause();
        app.item("recyclerViewApps", 5);             // 信用承诺
        app.tap("textViewRight");
        assertEquals("企业承诺申请", text(app, "textViewTitle"));
        fillPromise(app);
        app.tap("btn_submit");
        assertEquals("提交成功", app.toast());
        tab(app, 1);                                 // 我的承诺
        app.item("rv", 0);
        String details = app.screen();
        assertTrue(details, details.contains("申请公司") && details.contains("91990100MA0000002B") && details.contains("食品经营许可告知承诺"));
    }

    /**
     * An enterprise's certification record is expected on the authorization list with its credit
     * code, a contact name and the approved state.
     */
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
        // The record is written straight into backend state, tied to this user's id.
        State.User u = Launch.backend.state.user("13600000005");
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("userId", u.id);
        auth.put("appId", "91");
        auth.put("name", "信用承诺");
        // The id is read back from the stored map and turned into a string because the screen's
        // extra is a string.
        String id = String.valueOf(Launch.backend.state.add("auth", auth).get("id"));
        // start stops the current top and pushes the new screen with request code -1, so no result
        // is handed back to MainActivity.
        app.start(new Intent(app.top(), UnAuthorizationActivity.class).putExtra("time", "2026-12-01 09:00:00")
                .putExtra("title", "授权详情").putExtra("name", "信用承诺").putExtra("PicUrl", "").putExtra("id", id));
        assertTrue(app.screen().contains("信用承诺"));
        app.tap("un_authorization");
        assertEquals("解除成功", app.toast());
        assertEquals(MainActivity.class, app.top().getClass());
        // Revoking must delete the record from the backend, not only close the screen.
        assertNull(Launch.backend.state.record("auth", id));
    }

    /** The all-activities list (TYPE "home") is opened by a home tile the home data does not have: started as that tile starts it. */
    @Test
    public void cityActivitySignUpThenUpdateAndCancelInMyActivities() {
        AppDriver app = logIn("13600000006", NAME, ID_CARD, 1, "3");
        // Opened directly through AppDriver.start with the extras a home tile would pass.
        app.start(new Intent(app.top(), CityActivityActivity.class).putExtra("title", "诚信活动").putExtra("TYPE", "home"));
        pause();
        app.item("rv", 0);                           // 诚信宣传进社区志愿活动
        app.tap("btn_apply");
        // form sets text without settling; the btn_submit tap that follows settles the app.
        form(app, 0, NAME);
        form(app, 1, "13600000006");
        app.tap("btn_submit");
        assertEquals("报名成功", app.toast());
        app.back();
        app.back();
        app.tap("myself_bar");
        pause();
        // person_info opens this account's own activity sign-ups, which load before row 0 is
        // tapped.
        app.tap("person_info");
        pause();
        app.item("rv", 0);
        assertEquals(CityActivityMyDetailsActivity.class, app.top().getClass());
        String mine = app.screen();
        assertTrue(mine, mine.contains("报名状态：审核中") && mine.contains("13600000006"));
        app.tap("btn_update");
        assertEquals(UpdataApplyActivity.class, app.top().getClass());
        // Only the phone field changes; after submit the list screen is expected on top again, so
        // row 0 is opened once more to see the new number.
        form(app, 1, "13600000016");
        app.tap("btn_submit");
        assertEquals(CityActivityActivity.class, app.top().getClass());
        pause();
        app.item("rv", 0);
        assertTrue(app.screen().contains("13600000016"));
        app.tap("btn_cancel");
        // button1 confirms the cancel dialog; the new state is read from the reopened details.
        app.tap("button1");                          // 取消报名
        assertEquals("已取消报名", app.toast());
        pause();
        app.item("rv", 0);
        assertTrue(app.screen().contains("报名状态：已取消"));
    }

    @Test
    public void myRedAndBlackShowsMyOwnBlackEntry() {
        // A person whose identity has an entry only on the black list, so tab 0 shows the
        // empty-data text.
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
        // AppDriver.recreate rebuilds the top screen and settles; the list must load again without
        // another tap.
        app.recreate();
        assertTrue(app.screen().contains("示例晨光科技有限公司"));
        app.back();
        app.tap("myself_bar");
        pause();
        app.tap("arl_hongheibang");
        tab(app, 1);
        // Rebuilding after tab 1 was picked: row 0 must still open a black-list detail, so the
        // list shown belongs to tab 1.
        app.recreate();
        app.item("rv", 0);
        assertEquals(GerenRedAndBlackDetailsActivity.class, app.top().getClass());
    }

    @Test
    public void activitiesAndRedBlackListWaitForRealNameCertification() {
        // Certified is 0, with an empty name and ID number: both entries must answer with a toast
        // and leave MainActivity on top.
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
        // Every account gets the same password; its fields are set before the app starts, so the
        // login reads them.
        State.User u = Launch.backend.state.addUser(phone, "secret123");
        u.userType = userType;
        u.name = name;
        u.idCard = idCard;
        u.certified = certified;
        // startReturning skips the guide, and logIn opens the login screen from myself_bar because
        // the user is logged out.
        AppDriver app = new AppDriver().startReturning().logIn(phone, "secret123");
        assertEquals(MainActivity.class, app.top().getClass());
        return app;
    }

    /** Fills the promise form (first category, region, department, item, template ...) with one picture. */
    private static void fillPromise(AppDriver app) {
        // The order matters: a department is picked before its item and template, since a later
        // department change clears them.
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
        // tv_sure confirms the time chooser as it opens, without choosing another value.
        app.tap("et_chengnuotime");
        app.tap("tv_sure");
        app.type("et_shiyou", "申请食品经营许可");
        app.type("et_content", "所交材料真实有效");
        app.type("et_zeren", "愿意承担违诺责任");
        app.tap("recyclerView_2");
        app.tap("tv_choose_two");
        app.item("ip_grid", 0);
        app.tap("checkbox");
    }

    /** Taps submit while the stand-in answers the path with the handler (as a failing server would). */
    private static void failing(AppDriver app, String path, Server.Handler h) {
        // tapWhileServing taps btn_submit, a guarded tap, so it waits first.
        pause();
        app.tapWhileServing(path, h, "btn_submit");
    }

    /** A picture in the device's gallery, for the image picker. */
    private static void picture() throws IOException {
        // DCIM may not exist in a fresh environment, hence mkdirs; the stream is closed by
        // try-with-resources before the picker reads the file.
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dcim, "material.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A person's pace: ButtonUtil.isFastClick drops a tap within 500 ms (real time) of the last guarded one. */
    private static void pause() {
        try {
            // 600 ms gives a margin above the 500 ms guard.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so the runner can still see it; the test then
            // continues without the wait.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Unlike AppDriver.item, tab only looks at the view with id tablayout itself and does not
     * search inside it.
     */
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
        // performItemClick uses child n, so row n must already be laid out in the dialog's list; n
        // is passed as both position and id.
        ListView list = ((AlertDialog) app.dialog()).getListView();
        list.performItemClick(list.getChildAt(n), n, n);
        app.settle();
    }

    private static String text(AppDriver app, String id) {
        // Throws when the view with that id is not a TextView, or when no visible view has it.
        return ((TextView) app.find(id)).getText().toString();
    }

    /** A row reused for a record with empty fields (or an unknown state) shows none of the earlier record's text. */
    @Test
    public void aReusedRowShowsNoTextOfTheEarlierRecord() {
        // Each adapter gets a full row, then an empty one (or one with an unknown state); binding
        // both into one holder must leave no text from the first row.
        Context c = RuntimeEnvironment.getApplication();
        ChengNuoAdapter promises = new ChengNuoAdapter(c, "company");
        promises.setList(rows("[{cnrmc:'甲公司',cnrdm:'91140700',orgName:'市信用办',cnzcrq:'2024-01-02'},{}]", ChengNuoListBean.DataBean.ListBean.class));
        assertEquals("", reused(promises, R.id.textViewTitle, R.id.time, R.id.state, R.id.content));
        DissentAndRepairAdapter appeals = new DissentAndRepairAdapter("异议申诉", c);
        appeals.setList(rows("[{bodyName:'张示例',adminApprovalTimeText:'2024-01-02',adminApprovalStateText:'待审核',applyDesc:'已变更'},{}]", DissentRepairControllerBean.DataBean.ListBean.class));
        assertEquals("", reused(appeals, R.id.textViewTitle, R.id.time, R.id.state, R.id.content));
        DissentRepairAdapter details = new DissentRepairAdapter(c);
        // The second row has a key but no vlaue, so only its key text is expected.
        details.setList(rows("[{key:'姓名',vlaue:'张示例'},{key:'备注'}]", DetailsBean.class));
        assertEquals("备注", reused(details, R.id.text_title, R.id.text_content));
        CityFeedBackListAdapter feedback = new CityFeedBackListAdapter(c);
        // State 9 is not a known state, so the state view must be blanked rather than keep the
        // first row's state.
        feedback.setList(rows("[{subject:'市信用办',state:'1',content:'建议',createTimeText:'2024-01-02'},{state:'9'}]", CityFeedBackListBean.RowsBean.class));
        assertEquals("", reused(feedback, R.id.textViewTitle, R.id.time, R.id.state, R.id.content));
    }

    private static <T> List<T> rows(String json, Class<T> row) {
        // Gson's fromJson reads leniently, which lets these single-quoted literals parse;
        // TypeToken.getParameterized builds the List type of the given row class.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, row).getType());
    }

    /** Binds row 0, then row 1 into the same holder as a scrolled list does; returns the texts of the given views. */
    private static <H extends RecyclerView.ViewHolder> String reused(RecyclerView.Adapter<H> adapter, int... ids) {
        // The view type of row 1 is used so that both binds go into a holder fit for the second
        // row; the FrameLayout only serves as the parent for inflation.
        H holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(1));
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            // The texts are joined with no separator, so an empty result means every view is
            // empty.
            texts.append(((TextView) holder.itemView.findViewById(id)).getText());
        }
        return texts.toString();
    }
}
