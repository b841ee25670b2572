package com.caldanor.urbancredit_jinzhong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.MainActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.CreditDynamicViewPageActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.HomeItemDetailsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.LegalPersonActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.NewsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.RedAndBlackPageActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.TapViewPageActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.ui.activity.SplashActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.BlackItemDetailsActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.CompanyDetailsActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.TwoPublicityViewPageActivity;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs of the home tab, the service (category) tab and the information tab, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @BeforeClass
    public static void backend() throws IOException {
        Launch.useStandIn();
    }

    @Test
    public void marqueeNewsOpensTheArticle() {
        AppDriver app = new AppDriver().start(SplashActivity.class);
        app.tap("textViewCoinInfo");
        assertEquals(WebActivity.class, app.top().getClass());
        assertEquals("全国信用体系建设工作会议召开", text(app, "tv_news_title"));
        assertTrue(text(app, "tv_news_info").contains("示例新闻网"));
    }

    @Test
    public void creditDynamicListsEachColumnAndOpensAnArticle() {
        AppDriver app = new AppDriver().start(SplashActivity.class);
        app.tap("XinYongD");
        assertEquals(CreditDynamicViewPageActivity.class, app.top().getClass());
        assertTrue(app.screen().contains("全国信用体系建设工作会议召开"));
        tab(app, 1);
        String local = app.screen();
        assertTrue(local, local.contains("本地动态") && !local.contains("全国信用体系建设工作会议召开"));
        pause();
        row(app, "rv", 0);
        assertEquals(WebActivity.class, app.top().getClass());
        assertTrue(local.contains(text(app, "tv_news_title")));
    }

    @Test
    public void policyTileListsPolicyColumnsAndOpensAnArticle() {
        AppDriver app = new AppDriver().start(SplashActivity.class);
        app.item("recyclerView", 2);
        assertEquals("政策法规", text(app, "textViewTitle"));
        assertTrue(app.screen().contains("关于推进社会信用体系建设的指导意见"));
        tab(app, 2);
        assertTrue(app.screen().contains("市信用承诺管理实施细则"));
        pause();
        row(app, "rv", 0);
        assertEquals(WebActivity.class, app.top().getClass());
        assertEquals("市信用承诺管理实施细则", text(app, "tv_news_title"));
    }

    @Test
    public void redAndBlackListsSearchAndShowEntryDetails() {
        AppDriver app = new AppDriver().start(SplashActivity.class);
        app.item("recyclerView", 3);
        assertEquals(RedAndBlackPageActivity.class, app.top().getClass());
        app.type("et_search", "远山");
        app.tap("btn_search");
        String red = app.screen();
        assertTrue(red, red.contains("示例远山建设工程有限公司") && !red.contains("示例晨光科技有限公司"));
        row(app, "rv", 0);
        assertEquals(HomeItemDetailsActivity.class, app.top().getClass());
        String detail = app.screen();
        assertTrue(detail, detail.contains("红榜详情") && detail.contains("91990100MA0000002B") && detail.contains("守信联合激励备忘录"));

        app.back();
        tab(app, 1);
        row(app, "rv", 0);
        detail = app.screen();
        assertTrue(detail, detail.contains("黑榜详情") && detail.contains("示例恒达物流有限公司") && detail.contains("修复"));
    }

    @Test
    public void twoPublicityListsLicencesAndPenaltiesWithDetails() {
        AppDriver app = new AppDriver().start(SplashActivity.class);
        app.item("recyclerView", 4);
        assertEquals(TwoPublicityViewPageActivity.class, app.top().getClass());
        row(app, "rv", 0);
        String licence = app.screen();
        assertTrue(licence, licence.contains("行政许可详情") && licence.contains("示许字〔2026〕101号"));

        app.back();
        tab(app, 1);
        app.type("et_search", "清泉");
        app.tap("btn_search");
        assertFalse(app.screen().contains("示例恒达物流有限公司"));
        row(app, "rv", 0);
        String penalty = app.screen();
        assertTrue(penalty, penalty.contains("行政处罚详情") && penalty.contains("示市监罚〔2026〕012号") && penalty.contains("警告"));
    }

    @Test
    public void creditPublicityShowsDishonestDebtorsAndTheirDetails() {
        AppDriver app = new AppDriver().start(SplashActivity.class);
        app.item("recyclerView", 5);
        assertEquals(TapViewPageActivity.class, app.top().getClass());
        assertEquals(5, ((TabLayout) app.find("tablayout")).getTabCount());
        tab(app, 4);
        app.type("et_search", "某乙");
        app.tap("btn_search");
        assertFalse(app.screen().contains("某甲"));
        row(app, "rv", 0);
        assertEquals(BlackItemDetailsActivity.class, app.top().getClass());
        assertTrue(app.screen().contains("示例企业B"));
    }

    @Test
    public void serviceTabFindsACompanyAndShowsItsRecords() {
        AppDriver app = logIn("13700002222");
        app.tap("credit_app_bar");
        row(app, "recyclerView", 3);
        assertEquals(LegalPersonActivity.class, app.top().getClass());
        app.type("et_search", "晨光");
        app.tap("btn_search");
        assertFalse(app.screen().contains("示例远山建设工程有限公司"));
        app.item("legal_recyview", 0);
        assertEquals(CompanyDetailsActivity.class, app.top().getClass());
        assertTrue(app.screen().contains("王晨"));
        tab(app, "company_table", 1);
        assertTrue(app.screen().contains("增值电信业务经营许可"));
    }

    @Test
    public void serviceTabStandardsListsNewsAndOpensAnArticle() {
        AppDriver app = logIn("13700003333");
        app.tap("credit_app_bar");
        app.item("recyclerViewApps", 3);
        assertEquals(NewsActivity.class, app.top().getClass());
        assertTrue(app.screen().contains("公共信用信息数据规范"));
        pause();
        row(app, "rv", 1);
        assertEquals(WebActivity.class, app.top().getClass());
        assertEquals("信用报告格式规范", text(app, "tv_news_title"));
    }

    @Test
    public void informationTabListsEachColumnAndOpensItsPage() {
        AppDriver app = new AppDriver().start(SplashActivity.class);
        app.tap("probe_bar");
        assertTrue(app.screen().contains("什么是公共信用信息"));
        tab(app, 1);
        assertTrue(app.screen().contains("守信激励案例"));
        row(app, "rv", 0);
        assertEquals(WebUrlActivity.class, app.top().getClass());
        String url = shadowOf((WebView) app.find("web_url")).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/cms/161.html"));
    }

    // ---- small acts AppDriver does not have yet ----

    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** A person's pace: ButtonUtil.isFastClick drops a tap that follows the last guarded one within 500 ms. */
    private static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void tab(AppDriver app, int n) {
        tab(app, "tablayout", n);
    }

    private static void tab(AppDriver app, String id, int n) {
        ((TabLayout) app.find(id)).getTabAt(n).select();
        app.settle();
    }

    /** Taps row n of a list inside a wrapper (CustomRefreshView) or of a RecyclerView holding rows of rows. */
    private static void row(AppDriver app, String id, int n) {
        android.view.View v = app.find(id);
        RecyclerView rv = v instanceof CustomRefreshView ? ((CustomRefreshView) v).getRecyclerView() : (RecyclerView) v;
        rv.scrollToPosition(n);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View row = rv.findViewHolderForAdapterPosition(n).itemView;
        if (row instanceof android.view.ViewGroup && !row.hasOnClickListeners()) {
            row = ((android.view.ViewGroup) ((RecyclerView) row.findViewById(R.id.recyclerViewApps)).getChildAt(0));
        }
        row.performClick();
        app.settle();
    }

    /** A person who has an account logs in from the personal tab. */
    private static AppDriver logIn(String phone) {
        Launch.backend.state.addUser(phone, "secret123").name = "王五";
        AppDriver app = new AppDriver().start(SplashActivity.class);
        app.tap("myself_bar");
        app.type("et_mobile", phone);
        app.type("et_password", "secret123");
        app.tap("btn_login");
        assertEquals(MainActivity.class, app.top().getClass());
        return app;
    }
}
