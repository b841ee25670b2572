package com.caldanor.urbancredit_jinzhong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.HomeItemDetailsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.LegalPersonActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.TapViewPageActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.fragment.shuanggongshi.SuangThreeFragment;
import com.caldanor.urbancredit_jinzhong.city.activity.AppAuthActivity;
import com.caldanor.urbancredit_jinzhong.city.activity.ServiceActivity;
import com.caldanor.urbancredit_jinzhong.city.activity.WebHtmlActivity;
import com.caldanor.urbancredit_jinzhong.model.bean.UserHomeInfoBean;
import com.caldanor.urbancredit_jinzhong.ui.activity.CategoryAppEditActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.CategoryAppSearchActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.CreditNewsSearchActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.SearchResultActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.CreditAddActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.CreditAddDetailsActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.DravelDetailsActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.HomeItemActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.ServiceXinyiyouActivity;
import com.caldanor.urbancredit_jinzhong.ui.fragment.CategoryFragment;
import com.caldanor.urbancredit_jinzhong.ui.fragment.CreditNewsFragment;

import java.io.IOException;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.State;

/**
 * The service, search, app and news screens that nothing in the app starts, each opened with the
 * extras its caller would pass, against the backend stand-in. A tall screen shows whole lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ServiceScreensTest {

    @BeforeClass
    public static void backend() throws IOException {
        Launch.useStandIn();
    }

    private static Intent intent(Class<?> cls) {
        // Builds an explicit Intent on the application context, for screens started without a
        // calling activity.
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The city the search screens send (city_id), as the city picker stores it. */
    private static void cityChosen() {
        // Only city_id is set on a fresh UserHomeInfoBean, which becomes the application's user
        // info.
        UserHomeInfoBean info = new UserHomeInfoBean();
        info.city_id = "c440";
        KernelApplication.setmUserInfo(info);
    }

    /** Logs a new account in through the login screen of the personal tab. */
    private static AppDriver logIn(String phone) {
        // addUser and logIn use the same password, so the login on the next line succeeds.
        Launch.backend.state.addUser(phone, "secret123");
        return new AppDriver().startReturning().logIn(phone, "secret123");
    }

    /** Shows the fragment in a plain host screen. */
    private static AppDriver host(AppDriver app, Fragment fragment) {
        // The fragment is added to android.R.id.content with commitNow, which attaches it at once,
        // before settle runs.
        app.start(intent(FragmentActivity.class));
        ((FragmentActivity) app.top()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        app.settle();
        return app;
    }

    /** Taps the shown text (the row or button that carries it). */
    private static void tapText(AppDriver app, String text) {
        // Searches the whole window, starting at the decor view.
        View v = withText(app.top().getWindow().getDecorView(), text);
        // Throws when no shown view has exactly that text, instead of tapping nothing.
        if (v == null) throw new IllegalArgumentException("no view shows " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The loop above climbs parents until one has a click listener, because a row's text view
        // often has none of its own.
        v.performClick();
        app.settle();
    }

    private static View withText(View v, String text) {
        // Skips a view that is not shown, together with all its children, so text in a hidden
        // branch is never matched.
        if (!v.isShown()) return null;
        // Matches the full text exactly, not a substring.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            // Searches depth-first in child order, so the first shown match in that order is
            // returned.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void searchShowsAppsAndArticlesAndMoreAppsOpensTheAppSearch() {
        // The keyword must find both apps and articles, but not the enterprise app whose name
        // lacks it.
        AppDriver app = new AppDriver().start(intent(SearchResultActivity.class).putExtra("keyWord", "信用"));
        String screen = app.screen();
        assertTrue(screen, screen.contains("信用承诺") && screen.contains("相关文章") && screen.contains("信用修复办法征求意见"));
        assertFalse(screen, screen.contains("企业法人"));

        // The more link leads to the app search, which lists apps only, so the article must be
        // absent there.
        tapText(app, "查看更多");
        assertEquals(CategoryAppSearchActivity.class, app.top().getClass());
        screen = app.screen();
        assertTrue(screen, screen.contains("信用公示") && screen.contains("信用异议"));
        assertFalse(screen, screen.contains("信用修复办法征求意见"));
        tapText(app, "信用公示");
        assertEquals(TapViewPageActivity.class, app.top().getClass());
    }

    @Test
    public void enterpriseListIsFilteredByTheTypedName() {
        // The int extra type 2 opens the enterprise list that this test filters.
        AppDriver app = new AppDriver().start(intent(TapViewPageActivity.class).putExtra("type", 2));
        app.type("et_search", "恒达");
        app.tap("btn_search");
        assertTrue(app.screen().contains("示例恒达物流有限公司"));
        assertFalse(app.screen().contains("示例清泉食品有限公司"));
        // An empty search term brings back the full list.
        app.type("et_search", "");
        app.tap("btn_search");
        assertTrue(app.screen().contains("示例清泉食品有限公司"));
    }

    @Test
    public void searchWithoutMatchesShowsTheEmptyPage() {
        cityChosen();
        // Started without keyWord, so the search runs only on the typed term, with the city set
        // just above.
        AppDriver app = new AppDriver().start(SearchResultActivity.class);
        app.type("et_search", "无此内容");
        app.tap("btn_search");
        // A term with no matches shows text_empty.
        assertTrue(app.find("text_empty").isShown());
    }

    @Test
    public void creditNewsSearchListsOnlyMatchingArticles() {
        // Only articles matching the keyword may appear; apps and the other article must not.
        AppDriver app = new AppDriver().start(intent(CreditNewsSearchActivity.class).putExtra("keyWord", "红名单"));
        String screen = app.screen();
        assertTrue(screen, screen.contains("本市发布第四季度守信红名单"));
        assertFalse(screen, screen.contains("信用承诺") || screen.contains("信用修复办法征求意见"));
    }

    @Test
    public void creditNewsFragmentShowsTheCityNews() {
        cityChosen();
        // The fragment loads the news of the city set just above.
        AppDriver app = host(new AppDriver(), new CreditNewsFragment());
        String screen = app.screen();
        assertTrue(screen, screen.contains("全国信用体系建设工作会议召开"));
    }

    @Test
    public void anAuthorizedAppIsListedFirstAmongTheCategories() {
        AppDriver app = logIn("13922220001");
        // appId and name are the extras the authorization screen puts into its request text.
        app.start(intent(AppAuthActivity.class).putExtra("appId", "91").putExtra("name", "信用承诺"));
        assertTrue(app.screen().contains("“信用承诺”申请使用您的个人信息"));
        app.tap("btn_auth");
        assertEquals("授权成功", app.toast());
        State.User u = Launch.backend.state.user("13922220001");
        boolean stored = false;
        // Scans every auth record for one that joins app 91 and this user's id. Both sides are
        // compared as strings, so a number and a string with the same digits match.
        for (Map<String, Object> a : Launch.backend.state.records("auth")) {
            stored |= "91".equals(String.valueOf(a.get("appId"))) && String.valueOf(u.id).equals(String.valueOf(a.get("userId")));
        }
        assertTrue(stored);

        // The category fragment is hosted on the same driver, after the authorization.
        host(app, new CategoryFragment());
        String screen = app.screen();
        int recent = screen.indexOf("最近使用");
        // The recently-used header must come before both the authorized app and its category in
        // the screen text.
        assertTrue(screen, recent >= 0 && screen.indexOf("信用服务") > recent && screen.indexOf("信用承诺") > recent);
        assertTrue(screen, screen.contains("公共服务") && screen.contains("双公示"));
    }

    @Test
    public void myAppListIsSavedAndReadBack() {
        AppDriver app = logIn("13922220002");
        app.start(CategoryAppEditActivity.class);
        assertTrue(app.screen().contains("信用动态"));
        // Tapping row 0 unticks the first app. After the save, 57 is missing from service_ids and
        // 50 remains; both are checked by substring.
        app.item("recyclerView", 0);
        app.tap("tv_save");
        assertEquals("保存成功", app.toast());
        Map<String, String> saved = Launch.backend.state.user("13922220002").profile.get("services");
        assertFalse(saved.get("service_ids").contains("57"));
        assertTrue(saved.get("service_ids").contains("50"));

        // Reopening the screen reads the saved list back: row 0 is the same app, now unticked.
        app.start(CategoryAppEditActivity.class);
        android.widget.CheckBox first = (android.widget.CheckBox) ((androidx.recyclerview.widget.RecyclerView) app.find("recyclerView"))
                .findViewHolderForAdapterPosition(0).itemView;
        assertEquals("信用动态", first.getText().toString());
        assertFalse(first.isChecked());
    }

    @Test
    public void serviceTilesOpenTheirScreens() throws InterruptedException {
        AppDriver app = new AppDriver().start(intent(ServiceActivity.class).putExtra("type", "standard").putExtra("title", "服务"));
        String screen = app.screen();
        assertTrue(screen, screen.contains("行政服务类") && screen.contains("信用应用") && screen.contains("黑红名单"));
        // Waits 550 ms before the first tile tap, the same wait tapRow uses in the personal tests.
        Thread.sleep(550);
        tapText(app, "企业法人");
        assertEquals(LegalPersonActivity.class, app.top().getClass());

        // The type consult opens the consultation layout with its question list.
        app.start(intent(ServiceActivity.class).putExtra("type", "consult").putExtra("title", "信用咨询"));
        screen = app.screen();
        assertTrue(screen, screen.contains("个人信用咨询") && screen.contains("个人信用信息如何查询") && screen.contains("个人失信记录的修复条件"));
    }

    @Test
    public void dynamicNewsListsEveryColumn() {
        // Started with no extras; every column's news must show.
        AppDriver app = new AppDriver().start(HomeItemActivity.class);
        String screen = app.screen();
        assertTrue(screen, screen.contains("本市发布第四季度守信红名单") && screen.contains("全国信用体系建设工作会议召开"));
    }

    @Test
    public void licencesOfPersonsAreListedSearchedAndOpened() {
        // The fragment lists persons only, so the company name must not appear.
        AppDriver app = host(new AppDriver(), new SuangThreeFragment());
        String screen = app.screen();
        assertTrue(screen, screen.contains("张示例") && screen.contains("刘样本"));
        assertFalse(screen, screen.contains("示例晨光科技有限公司"));
        // Searching by name leaves one person as row 0, and that row opens a detail showing the
        // person's ID number.
        app.type("et_search", "刘样本");
        app.tap("btn_search");
        assertFalse(app.screen().contains("张示例"));
        app.item("rv", 0);
        assertEquals(HomeItemDetailsActivity.class, app.top().getClass());
        assertTrue(app.screen(), app.screen().contains("990101198505052349"));
    }

    @Test
    public void staticPagesOfAColumnAreListed() {
        // columnCode help selects the help column, and row 1 opens in WebUrlActivity.
        AppDriver app = new AppDriver().start(intent(WebHtmlActivity.class).putExtra("title", "热门服务").putExtra("columnCode", "help"));
        String screen = app.screen();
        assertTrue(screen, screen.contains("如何登录") && screen.contains("信用分如何计算"));
        app.item("rv", 1);
        assertEquals(WebUrlActivity.class, app.top().getClass());
    }

    @Test
    public void creditPlusSearchFiltersItsArticlesAndOpensOne() {
        AppDriver app = new AppDriver().start(intent(CreditAddActivity.class).putExtra("title", "信易+"));
        assertTrue(app.screen().contains("信易批：审批绿色通道"));
        // The search narrows the list to the matching article, which is then row 0 and opens its
        // detail.
        app.type("et_search", "信易贷");
        app.tap("btn_search");
        String screen = app.screen();
        assertTrue(screen, screen.contains("信易贷：守信主体贷款便利"));
        assertFalse(screen, screen.contains("信易批：审批绿色通道"));
        app.item("rv", 0);
        assertEquals(CreditAddDetailsActivity.class, app.top().getClass());
        assertTrue(app.screen().contains("守信主体在合作银行申请贷款时"));
    }

    @Test
    public void travelListOpensAHotelsDetails() {
        // url carries the API path the hotel list is loaded from.
        AppDriver app = new AppDriver().start(intent(ServiceXinyiyouActivity.class)
                .putExtra("title", "星级酒店").putExtra("url", "api/xinyiyou/jd/pageList"));
        assertTrue(app.screen(), app.screen().contains("示例大酒店"));
        app.item("rv", 0);
        assertEquals(DravelDetailsActivity.class, app.top().getClass());
        // The detail must show the hotel's address.
        assertTrue(app.screen(), app.screen().contains("示例市示例区迎宾路8号"));
    }
}
