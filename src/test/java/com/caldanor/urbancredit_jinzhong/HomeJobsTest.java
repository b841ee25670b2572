/*
 * Drives the app through user-level scenarios under Robolectric and checks both what screens show
 * and what reaches the backend. Each test builds an AppDriver, opens the home screen or a named
 * activity, taps views and list rows by their id names, then asserts on the top activity's class,
 * on a view's text or on the screen's joined text. The backend is prepared once in backend(),
 * tests that swap a handler put the previous one back in finally, and logIn adds a certified user
 * per phone number before logging in. The private helpers at the end wrap tab selection, dialog
 * picks, drags, pauses and layout.
 */
package com.caldanor.urbancredit_jinzhong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.MainActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.NewsDataBean;
import com.caldanor.urbancredit_jinzhong.adapter.vhoder.MarqueeAdapter;
import com.caldanor.urbancredit_jinzhong.city.adapter.home.ShopDataAdapter;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.CreditDynamicViewPageActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.CreditScoreActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.HomeItemDetailsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.LegalPersonActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.NewsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.RedAndBlackPageActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.TapViewPageActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.AppealSuccessActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.CityChoiceActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.SearchActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.BlackItemDetailsActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.CompanyDetailsActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.TwoPublicityViewPageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Server;

/** The jobs of the home tab, the service (category) tab and the information tab, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Runs once before any test here; several tests read recorded requests from Launch.backend or
     * replace its handlers, so it must exist before the first driver starts.
     */
    @BeforeClass
    public static void backend() throws IOException {
        Launch.useStandIn();
    }

    @Test
    public void marqueeNewsOpensTheArticle() {
        AppDriver app = new AppDriver().startReturning();
        // The marquee line is tapped by id; the article screen must then carry the marquee item's
        // title and, in its info line, the source name.
        app.tap("textViewCoinInfo");
        assertEquals(WebActivity.class, app.top().getClass());
        assertEquals("全国信用体系建设工作会议召开", text(app, "tv_news_title"));
        assertTrue(text(app, "tv_news_info").contains("示例新闻网"));
    }

    @Test
    public void creditDynamicListsEachColumnAndOpensAnArticle() {
        AppDriver app = new AppDriver().startReturning();
        app.tap("XinYongD");
        assertEquals(CreditDynamicViewPageActivity.class, app.top().getClass());
        assertTrue(app.screen().contains("全国信用体系建设工作会议召开"));
        // Index 1 is the second column; requiring the first column's headline to be gone shows the
        // list was replaced rather than appended to.
        tab(app, 1);
        String local = app.screen();
        assertTrue(local, local.contains("本地动态") && !local.contains("全国信用体系建设工作会议召开"));
        // Without this wait the row tap would follow the tab tap within the guarded 500 ms and be
        // dropped.
        pause();
        app.item("rv", 0);
        assertEquals(WebActivity.class, app.top().getClass());
        // The opened title is checked against the column text captured before the tap, so the test
        // holds whichever article is first in that column.
        assertTrue(local.contains(text(app, "tv_news_title")));
    }

    @Test
    public void policyTileListsPolicyColumnsAndOpensAnArticle() {
        AppDriver app = new AppDriver().startReturning();
        // Home tiles are addressed by grid position (2 policy, 3 red and black lists, 4 two
        // publicities, 5 credit publicity in these tests), so reordering the grid shifts every
        // such index.
        app.item("recyclerView", 2);
        assertEquals("政策法规", text(app, "textViewTitle"));
        assertTrue(app.screen().contains("关于推进社会信用体系建设的指导意见"));
        tab(app, 2);
        assertTrue(app.screen().contains("市信用承诺管理实施细则"));
        pause();
        app.item("rv", 0);
        assertEquals(WebActivity.class, app.top().getClass());
        assertEquals("市信用承诺管理实施细则", text(app, "tv_news_title"));
    }

    @Test
    public void redAndBlackListsSearchAndShowEntryDetails() {
        AppDriver app = new AppDriver().startReturning();
        app.item("recyclerView", 3);
        assertEquals(RedAndBlackPageActivity.class, app.top().getClass());
        // Typing then tapping search must filter the red list to the matching company and drop the
        // other one.
        app.type("et_search", "远山");
        app.tap("btn_search");
        String red = app.screen();
        assertTrue(red, red.contains("示例远山建设工程有限公司") && !red.contains("示例晨光科技有限公司"));
        app.item("rv", 0);
        assertEquals(HomeItemDetailsActivity.class, app.top().getClass());
        String detail = app.screen();
        assertTrue(detail, detail.contains("红榜详情") && detail.contains("91990100MA0000002B") && detail.contains("守信联合激励备忘录"));

        // Back returns to the list screen so the second tab can be chosen; its first row must open
        // the black-list detail with the repair text.
        app.back();
        tab(app, 1);
        app.item("rv", 0);
        detail = app.screen();
        assertTrue(detail, detail.contains("黑榜详情") && detail.contains("示例恒达物流有限公司") && detail.contains("修复"));
    }

    @Test
    public void twoPublicityListsLicencesAndPenaltiesWithDetails() {
        AppDriver app = new AppDriver().startReturning();
        app.item("recyclerView", 4);
        assertEquals(TwoPublicityViewPageActivity.class, app.top().getClass());
        app.item("rv", 0);
        String licence = app.screen();
        assertTrue(licence, licence.contains("行政许可详情") && licence.contains("示许字〔2026〕101号"));

        app.back();
        tab(app, 1);
        // The search term must drop the first listed company from the penalty tab before its first
        // row is opened.
        app.type("et_search", "清泉");
        app.tap("btn_search");
        assertFalse(app.screen().contains("示例恒达物流有限公司"));
        app.item("rv", 0);
        String penalty = app.screen();
        assertTrue(penalty, penalty.contains("行政处罚详情") && penalty.contains("示市监罚〔2026〕012号") && penalty.contains("警告"));
    }

    @Test
    public void creditPublicityShowsDishonestDebtorsAndTheirDetails() {
        AppDriver app = new AppDriver().startReturning();
        app.item("recyclerView", 5);
        assertEquals(TapViewPageActivity.class, app.top().getClass());
        // The publicity screen must build exactly five tabs; index 4, the last, is searched below.
        assertEquals(5, ((TabLayout) app.find("tablayout")).getTabCount());
        tab(app, 4);
        app.type("et_search", "某乙");
        app.tap("btn_search");
        assertFalse(app.screen().contains("某甲"));
        app.item("rv", 0);
        assertEquals(BlackItemDetailsActivity.class, app.top().getClass());
        assertTrue(app.screen().contains("示例企业B"));
    }

    @Test
    public void serviceTabFindsACompanyAndShowsItsRecords() {
        AppDriver app = logIn("13700002222");
        // Switches to the service tab, whose grid position 3 opens the company search.
        app.tap("credit_app_bar");
        app.item("recyclerView", 3);
        assertEquals(LegalPersonActivity.class, app.top().getClass());
        // A name with no match must yield the empty-data text rather than an unchanged list.
        app.type("et_search", "不存在的公司");
        app.tap("btn_search");
        assertTrue(app.screen().contains("暂无数据"));
        app.type("et_search", "晨光");
        app.tap("btn_search");
        assertFalse(app.screen().contains("示例远山建设工程有限公司"));
        app.item("legal_recyview", 0);
        assertEquals(CompanyDetailsActivity.class, app.top().getClass());
        assertTrue(app.screen().contains("王晨"));
        // The company detail screen has its own tab bar, so the overload taking a view id is used.
        tab(app, "company_table", 1);
        assertTrue(app.screen().contains("增值电信业务经营许可"));
    }

    /** A page that fails to load is asked for again by the next load-more, which still runs. */
    @Test
    public void companyListAsksForAFailedPageAgain() throws Exception {
        // Holds the page parameter of each list request, in arrival order.
        List<String> pages = new ArrayList<>();
        // on() returns the handler it replaces, which is only known after the lambda exists; the
        // one-slot array lets the lambda call it and lets finally restore it.
        Server.Handler[] real = new Server.Handler[1];
        real[0] = Launch.backend.on("api/dataquery/getCreditCodeList", r -> {
            pages.add(r.get("page"));
            return pages.size() == 2 ? null : real[0].handle(r);       // the first load-more fails (404)
        });
        try {
            AppDriver app = new AppDriver().start(LegalPersonActivity.class);
            // Initial load asks for page 1, the first drag asks for page 2 and gets the failure,
            // the second drag must ask for page 2 again: 1, 2, 2.
            dragUp(app, "legal_recyview");
            dragUp(app, "legal_recyview");
            assertEquals(Arrays.asList("1", "2", "2"), pages);
        } finally {
            // Restores the normal handler even when an assertion fails, so later tests see the
            // usual company list.
            Launch.backend.on("api/dataquery/getCreditCodeList", real[0]);
        }
    }

    /** The system makes a screen anew (a rotation, a process restore): each tab keeps its own list. */
    @Test
    public void listTabsSurviveTheScreenBeingMadeAnew() {
        // The title extra selects which set of columns the screen shows.
        AppDriver app = new AppDriver().start(intent(CreditDynamicViewPageActivity.class).putExtra("title", "政策法规"));
        // Destroys and rebuilds the activity; the first column's article must be on screen again
        // afterwards.
        app.recreate();
        assertTrue(app.screen().contains("关于推进社会信用体系建设的指导意见"));
        app.start(intent(CreditDynamicViewPageActivity.class).putExtra("title", "信用动态"));
        app.recreate();
        assertTrue(app.screen().contains("全国信用体系建设工作会议召开"));
        app.start(intent(TapViewPageActivity.class).putExtra("type", 1));
        // A non-first tab is chosen before the rebuild; after it, both tab 2 and tab 4 must still
        // show their own entries.
        tab(app, 2);
        app.recreate();
        assertTrue(app.screen().contains("示例远山建设工程有限公司"));
        tab(app, 4);
        assertTrue(app.screen().contains("某甲"));
    }

    /** Without a network the home screen shows its error view, and no loading dialog that nothing hides. */
    @Test
    public void homeOpenedOfflineLeavesNoLoadingDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info set, connectivity checks report offline before the home
        // screen starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppDriver app = new AppDriver().startReturning();
        // Five seconds of settling lets delayed work run, so a dialog shown late would still fail
        // the null check.
        app.settle(Duration.ofSeconds(5));
        assertNull(app.dialog());
        assertTrue(app.find("viewError").isShown());
    }

    @Test
    public void serviceTabStandardsListsNewsAndOpensAnArticle() {
        AppDriver app = logIn("13700003333");
        app.tap("credit_app_bar");
        // Position 3 of the service tab's app grid opens the standards news list.
        app.item("recyclerViewApps", 3);
        assertEquals(NewsActivity.class, app.top().getClass());
        assertTrue(app.screen().contains("公共信用信息数据规范"));
        pause();
        // Row 1 is the second article; the pause keeps this tap outside the fast-click window of
        // the previous one.
        app.item("rv", 1);
        assertEquals(WebActivity.class, app.top().getClass());
        assertEquals("信用报告格式规范", text(app, "tv_news_title"));
    }

    @Test
    public void informationTabListsEachColumnAndOpensItsPage() {
        AppDriver app = new AppDriver().startReturning();
        // Switches to the information tab, whose first column lists the entry checked next.
        app.tap("probe_bar");
        assertTrue(app.screen().contains("什么是公共信用信息"));
        tab(app, 1);
        assertTrue(app.screen().contains("守信激励案例"));
        app.item("rv", 0);
        assertEquals(WebUrlActivity.class, app.top().getClass());
        // The page is a WebView, so the check reads the URL the shadow last saw loaded; only the
        // path ending is compared, leaving the host free.
        String url = shadowOf((WebView) app.find("web_url")).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/cms/161.html"));
    }

    @Test
    public void homeHeaderShowsTheCreditScoreAndItsParts() {
        AppDriver app = logIn("13700005555");
        String score = text(app, "integral_num");
        // A blank or zero score would show the header never got the value; the same string must
        // then appear in the detail sentence.
        assertFalse(score.isEmpty() || "0".equals(score));
        app.tap("fen_f");
        assertEquals(CreditScoreActivity.class, app.top().getClass());
        String parts = app.screen();
        assertTrue(parts, parts.contains("您的个人诚信分数：" + score) && parts.contains("初始分") && parts.contains("320102198506123454"));
    }

    @Test
    public void penaltyRepairForSevereDishonestySendsAllThreeMaterials() throws IOException {
        // The image must exist before the picker opens, or item 0 of its grid would be missing.
        photoOnDevice();
        AppDriver app = logIn("13700006666");
        app.item("recyclerView", 4);
        tab(app, 1);
        app.item("rv", 0);
        pause();
        app.tap("btn_submit");
        assertEquals("修复申请", text(app, "textViewTitle"));
        app.tap("et_behaviors");
        // Each of these fields opens a list dialog; pick taps the given row, while the address
        // dialog is confirmed with its positive button, button1.
        pick(app, 2);
        app.tap("et_address");
        app.tap("button1");
        app.tap("et_department");
        pick(app, 0);
        app.tap("et_commitments");
        pick(app, 0);
        app.tap("et_template");
        pick(app, 0);
        app.type("et_miaosu", "已整改完毕");
        // Each material grid is opened, a source option chosen and the first picker image taken,
        // so all three materials carry a file.
        for (String grid : new String[]{"recyclerView_1", "recyclerView_2", "recyclerView_3"}) {
            app.tap(grid);
            app.tap("tv_choose_two");
            app.item("ip_grid", 0);
        }
        // The agreement checkbox is ticked before the submit.
        app.tap("checkbox");
        app.tap("btn_submit");
        assertEquals(AppealSuccessActivity.class, app.top().getClass());
        List<Map<String, Object>> sent = Launch.backend.state.records("repair");
        // Records accumulate across tests, so the last one is the request this test just sent.
        Map<String, Object> repair = sent.get(sent.size() - 1);
        assertEquals("91990100MA0000003C", repair.get("bodyCode"));
        assertEquals("cf1", repair.get("dataId"));
        assertEquals("3", repair.get("sxxw"));
        assertEquals("8", repair.get("dataType"));
        assertEquals("t1", repair.get("templateId"));
        // %22 is the URL encoding of a double quote, so this looks for the quoted value 3 inside
        // the encoded material list.
        assertTrue(String.valueOf(repair.get("fileJson")).contains("%223%22"));
    }

    /** Nothing in the first commit starts SearchActivity (HomeFragment.clickLocation is never called): from its own screen. */
    @Test
    public void appSearchFindsAppsAndAuthorizesOne() {
        logIn("13700007777");
        Intent search = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("searchType", "1");
        // The search screen is opened directly with searchType 1.
        AppDriver app = new AppDriver().start(search);
        app.type("et_search", "信用");
        app.tap("btn_search");
        String found = app.screen();
        // The query must keep two apps whose names contain the term and exclude one whose name
        // does not.
        assertTrue(found, found.contains("信用动态") && found.contains("信用公示") && !found.contains("红黑榜"));
        app.item("rv_search", 0);
        // Tapping a found app shows an authorization prompt naming it; button1 accepts.
        assertTrue(app.screen().contains("“信用动态”需要使用您的账号信息"));
        app.tap("button1");
        boolean authorized = false;
        // Records from earlier tests may be present, so any matching record counts.
        for (Map<String, Object> a : Launch.backend.state.records("auth")) {
            authorized |= "57".equals(a.get("appId")) && "信用动态".equals(a.get("name"));
        }
        assertTrue(authorized);
        assertEquals(CreditDynamicViewPageActivity.class, app.top().getClass());
    }

    /** Nothing in the first commit starts CityChoiceActivity (HomeFragment.clickLocation is never called): from its own screen. */
    @Test
    public void cityChoiceListsTheCitiesAndKeepsTheChosenOne() {
        AppDriver app = new AppDriver().start(CityChoiceActivity.class);
        String cities = app.screen();
        assertTrue(cities, cities.contains("开通信用分城市") && cities.contains("测试市"));
        // Choosing row 0 must show a switch toast and store the chosen city's id on the shared
        // user info.
        app.item("rv_city", 0);
        assertEquals("已切换到示例市", app.toast());
        assertEquals("c440", KernelApplication.getmUserInfo().city_id);
    }

    // ---- small acts ----

    /** A finger drags the list up and lets go: at its end, that asks for the next page. */
    private static void dragUp(AppDriver app, String id) {
        // Down at y 400, move to y 100 and up: a 300 px upward drag over 300 ms at a fixed x,
        // which at the list's end asks for the next page.
        View list = app.find(id);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 100, 0));
        // Lets the page request and its response run before the caller checks anything.
        app.settle();
    }

    private static Intent intent(Class<?> cls) {
        // Built on the application context, as the screens are started outside any activity.
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    private static String text(AppDriver app, String id) {
        // The id must name a TextView or a subclass; any other view throws ClassCastException.
        return ((TextView) app.find(id)).getText().toString();
    }

    /** A person's pace: ButtonUtil.isFastClick drops a tap that follows the last guarded one within 500 ms. */
    private static void pause() {
        try {
            // 600 ms clears the 500 ms window with some margin.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that sleep cleared, so the runner can still see it.
            Thread.currentThread().interrupt();
        }
    }

    /** An image file on the device for the picker to list. */
    private static void photoOnDevice() throws IOException {
        // An 8 by 8 PNG is written into DCIM on external storage; an existing folder is fine, as
        // mkdirs is only asked to create it.
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dcim, "evidence.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps row n of the list in the dialog shown. */
    private static void pick(AppDriver app, int n) {
        // Only rows already laid out in the dialog's list are children here, so n must be within
        // the shown rows; it is passed as both position and id.
        ListView list = ((AlertDialog) app.dialog()).getListView();
        list.performItemClick(list.getChildAt(n), n, n);
        app.settle();
    }

    private static void tab(AppDriver app, int n) {
        // Most screens name their tab bar tablayout.
        tab(app, "tablayout", n);
    }

    private static void tab(AppDriver app, String id, int n) {
        ((TabLayout) app.find(id)).getTabAt(n).select();
        // Lets the newly selected tab load its list before the caller reads the screen.
        app.settle();
    }

    /** A certified person who has an account logs in from the personal tab. */
    private static AppDriver logIn(String phone) {
        // The user is made certified with a name and ID number, which the score screen shows back;
        // the password must match the one used below.
        backend.State.User u = Launch.backend.state.addUser(phone, "secret123");
        u.name = "王五";
        u.idCard = "320102198506123454";
        u.certified = 1;
        AppDriver app = new AppDriver().startReturning().logIn(phone, "secret123");
        // A failed login would leave another screen on top, so the check stops the test here.
        assertEquals(MainActivity.class, app.top().getClass());
        return app;
    }

    /** A marquee whose news is refreshed to none is hidden (no earlier title to tap); no categories give no shop row. */
    @Test
    public void emptiedMarqueeAndNoShopCategoriesShowNothing() {
        Context c = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(c);
        list.setLayoutManager(new LinearLayoutManager(c));
        // The adapter is built with a null second argument and no activity; only its data and the
        // rows it binds are checked.
        MarqueeAdapter marquee = new MarqueeAdapter(c, null);
        marquee.setHorseData(new Gson().fromJson("[{id:'n1',title:'信用动态'}]",
                new TypeToken<List<NewsDataBean.DataBean.ListBean>>() {}.getType()));
        list.setAdapter(marquee);
        // The first layout binds the row with one news item; the second, after emptying the data,
        // must rebind it with the marquee hidden.
        layOut(list);
        marquee.setHorseData(new ArrayList<>());
        layOut(list);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.rl_ViewCoinInfo).getVisibility());
        // With an empty category list the shop adapter must produce no rows at all.
        ShopDataAdapter shops = new ShopDataAdapter(c, null);
        shops.setCategoryList(new ArrayList<>());
        list.setAdapter(shops);
        layOut(list);
        assertEquals(0, list.getChildCount());
    }

    private static void layOut(RecyclerView list) {
        // Exact 480 by 800 specs make the list lay out its children without being attached to a
        // window.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }
}
