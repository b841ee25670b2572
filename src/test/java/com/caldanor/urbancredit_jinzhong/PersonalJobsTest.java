package com.caldanor.urbancredit_jinzhong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.MainActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.CityFeedBackActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.CityFeedBackDetailsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.CityFeekBackListActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.CreditScoreActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.PasswordLoginActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.XinYongBGActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;
import com.caldanor.urbancredit_jinzhong.city.activity.PinlessPhoneActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.AppGuideActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.AppWebViewActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.MsgListActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.MsgListDetailActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.SettingActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.AutonymActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.ErWeiMaActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.SetingActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.WjPwdActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import device.PhotoApps;

/** The jobs of the personal tab "我的", run from the launcher by a user who logs in on the app's login screen. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {

    @BeforeClass
    public static void backend() throws IOException {
        Launch.useStandIn();
    }

    /** An account on the stand-in, as the maker's server would hold it. */
    private static State.User account(String phone, String idCard, boolean certified) {
        // Registers the phone with the password secret123, which logIn types later, then fills the
        // fields that the personal tab and the settings screens show.
        State.User u = Launch.backend.state.addUser(phone, "secret123");
        u.name = "王五";
        u.idCard = idCard;
        // certified is stored as the int 1 or 0, not as a boolean.
        u.certified = certified ? 1 : 0;
        return u;
    }

    /** Logs the account in through the personal tab's login screen; the personal tab shows. */
    private static AppDriver logIn(State.User u) {
        // After logging in, taps the tab bar's myself_bar so the personal tab is shown.
        AppDriver app = new AppDriver().startReturning().logIn(u.phone, "secret123");
        app.tap("myself_bar");
        return app;
    }

    /** The personal tab's rows ignore a tap that comes within 500 ms of the last one, as a person's taps do not. */
    private static void tapRow(AppDriver app, String id) throws InterruptedException {
        // 550 ms clears the 500 ms guard with 50 ms to spare, so each tapRow call is accepted even
        // right after another.
        Thread.sleep(550);
        app.tap(id);
    }

    /** The text of the app's last message (AlertUtils shows each in a toast of its own layout). */
    private static String toast() {
        // These toasts carry a custom view, so the text is read from its TextView with
        // R.id.title_text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.title_text)).getText().toString();
    }

    /** The ID another account only registered with (not certified) is still free to certify. */
    @Test
    public void realNameVerificationCertifiesTheAccount() throws Exception {
        // A second, uncertified account already holds the ID number the test will certify with.
        // Certifying must still succeed.
        account("13911119001", "110101199001011234", false);
        AppDriver app = logIn(account("13911110001", "110101199003071233", false));
        tapRow(app, "autonym");
        assertEquals(AutonymActivity.class, app.top().getClass());
        // pwd_one takes the name and pwd_two the ID number on this screen, as the typed values
        // show.
        app.type("pwd_one", "赵六");
        app.type("pwd_two", "110101199001011234");
        ((CheckBox) app.find("radio")).setChecked(true);
        // The agreement checkbox is ticked just above. Submitting leads back to MainActivity.
        app.tap("btn_register");

        assertEquals(MainActivity.class, app.top().getClass());
        String screen = app.screen();
        assertTrue(screen, screen.contains("已认证") && screen.contains("赵六"));
        State.User u = Launch.backend.state.user("13911110001");
        assertEquals(1, u.certified);
        assertEquals("110101199001011234", u.idCard);
        // Once certified, the row no longer opens the form; it only shows the already-certified
        // toast.
        tapRow(app, "autonym");
        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals("该用户已认证", toast());
        // The account settings screen shows the newly certified ID number.
        tapRow(app, "account_seting");
        assertTrue(app.screen(), app.screen().contains("110101199001011234"));
    }

    @Test
    public void rowsForUncertifiedOrBoundAccountsStayClosed() throws Exception {
        // Empty ID number and uncertified. The coupon row refuses with a toast. The phone row
        // refuses because this account keeps its telephone, whereas phoneIsBoundByCode clears it.
        AppDriver app = logIn(account("13911110006", "", false));
        tapRow(app, "arl_my_coupon");
        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals("认证后使用此功能", toast());
        tapRow(app, "phone_pinless");
        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals("手机号已绑定", toast());
    }

    @Test
    public void feedbackIsSubmittedListedAndShown() throws Exception {
        AppDriver app = logIn(account("13911110002", "110101199002021234", true));
        tapRow(app, "arl_yijian");
        assertEquals(CityFeekBackListActivity.class, app.top().getClass());
        // textViewRight is the list's title-bar action that opens the new-feedback form.
        app.tap("textViewRight");
        assertEquals(CityFeedBackActivity.class, app.top().getClass());
        app.type("et_feed_back", "办事大厅排队时间太长");
        // Tapping the address field opens a picker dialog, and its positive button accepts the
        // choice it shows.
        app.tap("et_address");
        AlertDialog picker = (AlertDialog) app.dialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        app.tap("et_department");
        // The department field opens a list dialog.
        ListView orgs = ((AlertDialog) app.dialog()).getListView();
        // performItemClick on position 1 picks the second entry, whose name must appear in the
        // stored subject. getChildAt(1) needs the list to have laid out at least two rows.
        orgs.performItemClick(orgs.getChildAt(1), 1, orgs.getItemIdAtPosition(1));
        app.settle();
        app.tap("btn_submit");

        // Submitting returns to the list, which must show the new entry with its department and
        // unreviewed status.
        assertEquals(CityFeekBackListActivity.class, app.top().getClass());
        Map<String, Object> sent = Launch.backend.state.records("suggestion").get(0);
        assertEquals("示例市本级-示例市税务局", sent.get("subject"));
        String screen = app.screen();
        assertTrue(screen, screen.contains("受理部门：示例市本级-示例市税务局") && screen.contains("未审核"));
        ((CustomRefreshView) app.find("rv")).getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        // Row 0 is clicked through its view holder. It is this account's only feedback, so it is
        // the one just sent.
        app.settle();
        assertEquals(CityFeedBackDetailsActivity.class, app.top().getClass());
        screen = app.screen();
        // The detail shows the text sent and the placeholder used while there is no reply.
        assertTrue(screen, screen.contains("办事大厅排队时间太长") && screen.contains("暂无反馈内容"));
    }

    @Test
    public void avatarIsTakenCroppedAndUploaded() throws Exception {
        AppDriver app = logIn(account("13911110012", "110101199012121234", true));
        tapRow(app, "iv_avatar");
        app.tap("dialog_one"); // 相机
        // The camera request is answered by PhotoApps, which must be on top before its buttons are
        // tapped.
        assertEquals(PhotoApps.class, app.top().getClass());
        app.tap("button1"); // the camera's 拍照, then the crop's 确定
        app.tap("button1");

        assertEquals(MainActivity.class, app.top().getClass());
        String head = Launch.backend.state.user("13911110012").avatar;
        assertTrue(head, head.startsWith(Launch.backend.base + "files/"));
        assertEquals(head, KernelApplication.getUserHeadIcon());
    }

    @Test
    public void feedbackCarriesAPictureFromTheAlbum() throws Exception {
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/street.png");
        // A 64x48 PNG in DCIM gives the album list one entry, and its path must be item 0.
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppDriver app = logIn(account("13911110013", "110101199001131234", true));
        tapRow(app, "arl_yijian");
        app.tap("textViewRight");
        // Keeps the add tile's drawable so it can be compared after the upload.
        Drawable addTile = ((ImageView) app.find("image_recyclerView")).getDrawable();
        app.tap("image_recyclerView");
        app.tap("dialog_tow"); // 相册
        // The album lists file paths, so item 0 equals the picture's path.
        assertEquals(picture.getPath(), ((ListView) app.find("list")).getItemAtPosition(0));
        app.item("list", 0);
        app.tap("button1"); // the crop's 确定

        // Once the crop is confirmed, the feedback form is back on top.
        assertEquals(CityFeedBackActivity.class, app.top().getClass());
        // Only the upload's answer puts the uploaded picture in place of the add tile.
        assertNotSame(addTile, ((ImageView) app.find("image_recyclerView")).getDrawable());
    }

    @Test
    public void settingsShowTheAccountAndLogOut() throws Exception {
        AppDriver app = logIn(account("13911110003", "110101199003031234", true));
        tapRow(app, "tv_setting");
        assertEquals(SettingActivity.class, app.top().getClass());
        // SettingActivity and SetingActivity are two different screens; arl_account leads from the
        // first to the second.
        app.tap("arl_account");
        assertEquals(SetingActivity.class, app.top().getClass());
        String screen = app.screen();
        assertTrue(screen, screen.contains("13911110003") && screen.contains("王五")
                && screen.contains("110101199003031234") && screen.contains("已认证"));
        // Goes back to SettingActivity, where the logout button is.
        app.back();
        app.tap("btn_logout");

        // Logging out returns to MainActivity and leaves the stored token as the empty string.
        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals("", KernelApplication.getUserToken());
        // With no token, the personal tab leads to the password login screen.
        app.tap("myself_bar");
        assertEquals(PasswordLoginActivity.class, app.top().getClass());
        app.start(AppGuideActivity.class);
        // Taps ultraViewpager 3 times to page through the guide. While logged out, the guide also
        // ends on the login screen.
        for (int page = 0; page < 3; page++) app.tap("ultraViewpager");
        assertEquals(PasswordLoginActivity.class, app.top().getClass());
    }

    @Test
    public void forgottenPasswordIsReplacedByCode() {
        Launch.backend.state.addUser("13911110004", "oldsecret1");
        AppDriver app = new AppDriver().startReturning();
        app.tap("myself_bar");
        app.tap("wj_pwd");
        assertEquals(WjPwdActivity.class, app.top().getClass());
        app.type("et_mobile", "13911110004");
        app.tap("tv_get_auth");
        app.type("et_password", "000000".equals(Launch.backend.lastCode("13911110004")) ? "111111" : "000000");
        app.type("pwd_one", "newsecret2");
        app.type("pwd_two", "newsecret2");
        app.tap("btn_submit");
        // The wrong code is refused with a toast, and the reset screen stays on top.
        assertEquals("验证码错误或已过期", toast());
        assertEquals(WjPwdActivity.class, app.top().getClass());

        app.type("et_password", Launch.backend.lastCode("13911110004"));
        app.tap("btn_submit");
        assertEquals(PasswordLoginActivity.class, app.top().getClass());
        app.type("et_mobile", "13911110004");
        app.type("et_password", "newsecret2");
        app.tap("btn_login");
        assertEquals(MainActivity.class, app.top().getClass());
    }

    @Test
    public void userAgreementOpensFromTheLoginScreen() {
        AppDriver app = new AppDriver().startReturning();
        app.tap("myself_bar");
        // The agreement link on the login screen needs no account.
        app.tap("tv_protocol");
        assertEquals(AppWebViewActivity.class, app.top().getClass());
        assertTrue(app.screen(), app.screen().contains("用户服务协议"));
        WebView page = (WebView) app.find("mWebView");
        assertEquals(Launch.backend.base + "doc/agreement.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void creditScoreShowsTheBackendScore() throws Exception {
        AppDriver app = logIn(account("13911110005", "110101199005051234", true));
        // The score row is on the home tab, so the test switches to home_bar before tapping it.
        app.tap("home_bar");
        tapRow(app, "fen_f");
        assertEquals(CreditScoreActivity.class, app.top().getClass());
        String screen = app.screen();
        assertTrue(screen, screen.contains("您的个人诚信分数：600") && screen.contains("姓名：王五")
                && screen.contains("身份证号码：110101199005051234"));
    }

    @Test
    public void messagesListTheNoticesNewestFirstOpenOneAndDeleteOne() throws Exception {
        AppDriver app = logIn(account("13911110010", "110101199006061234", true));
        tapRow(app, "arl_message");
        assertEquals(MsgListActivity.class, app.top().getClass());
        // (?s) lets .* cross line breaks, so the regex only checks that the newer notice comes
        // before the older one in the screen text.
        assertTrue(app.screen(), app.screen().matches("(?s).*信用修复指南已更新.*欢迎使用信用服务.*"));
        CustomRefreshView list = (CustomRefreshView) app.find("recyclerView");
        list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.xiangqing).performClick();
        // The first row's R.id.xiangqing button opens WebActivity. The notice body reaches the
        // WebView as data, read back with getLastLoadDataWithBaseURL.
        app.settle();
        assertEquals(WebActivity.class, app.top().getClass());
        assertTrue(app.screen().contains("信用修复指南已更新"));
        assertTrue(shadowOf((WebView) app.find("web_content")).getLastLoadDataWithBaseURL().data.contains("信用修复的申请条件和材料要求已更新"));
        // Back on the list, the same CustomRefreshView found earlier is used for the delete.
        app.back();

        list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delect).performClick();
        // R.id.delect on row 0 removes the newer notice.
        app.settle();
        app.back();
        tapRow(app, "arl_message");
        String screen = app.screen();
        assertTrue(screen, screen.contains("欢迎使用信用服务") && !screen.contains("信用修复指南已更新"));
    }

    /** Nothing in the app opens the message detail screen: it is opened with the extra its presenter reads. */
    @Test
    public void messageDetailShowsTheNoticeFromTheBackend() {
        AppDriver app = logIn(account("13911110007", "110101199007071234", true));
        app.top().startActivity(new Intent(app.top(), MsgListDetailActivity.class).putExtra("messageId", "n2"));
        app.settle();
        assertEquals(MsgListDetailActivity.class, app.top().getClass());
        String screen = app.screen();
        assertTrue(screen, screen.contains("信用修复指南已更新") && screen.contains("信用修复的申请条件和材料要求已更新"));
    }

    /** The report screen's QR button stays invisible: the QR screen is opened with the address the report screen passes. */
    @Test
    public void reportQrCodeCarriesTheReportAddress() throws Exception {
        AppDriver app = logIn(account("13911110008", "110101199008081234", true));
        // The address joins the report_url string resource with the report query for this
        // account's ID number.
        String url = app.top().getString(R.string.report_url) + "api/dataquery/loadSubjectReport?client=3&type=1&code=110101199008081234";
        app.top().startActivity(new Intent(app.top(), ErWeiMaActivity.class).putExtra("webUrl", url));
        app.settle();
        assertEquals(ErWeiMaActivity.class, app.top().getClass());
        // The QR bitmap is taken from the ImageView's BitmapDrawable, and its ARGB pixels are
        // handed to ZXing.
        Bitmap qr = ((BitmapDrawable) ((ImageView) app.find("zxingImage")).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)));
        // Decoding must give back exactly the address that was passed in.
        assertEquals(url, new QRCodeReader().decode(image).getText());
    }

    /** 我的信用 asks for an ID number, checks it, and shows that person's report, downloaded from the stand-in. */
    @Test
    public void creditReportOfAnIdNumberShows() throws Exception {
        AppDriver app = logIn(account("13911110009", "110101199009091234", true));
        tapRow(app, "arl_my_coupon");
        assertEquals(XinYongBGActivity.class, app.top().getClass());
        // Confirming with no input, and then with a 14-digit number, is refused with two different
        // toasts. The full 18-character ID number is accepted.
        app.tap("alert_confim");
        assertEquals("请输入身份证号码", toast());
        app.type("alert_desc", "11010119900909");
        app.tap("alert_confim");
        assertEquals("请输入合法的身份证", toast());
        app.type("alert_desc", "110101199009091234");
        app.tap("alert_confim");

        String screen = app.screen();
        // The downloaded file is named after the last path segment of the report address, query
        // included, plus .pdf.
        String name = "loadSubjectReport?client=3&type=1&code=110101199009091234.pdf";
        assertTrue(screen, screen.startsWith("XinYongBGActivity") && screen.contains(name));
        File report = new File(Environment.getExternalStorageDirectory() + "/download/test/document/", name);
        // The file is read as ISO-8859-1 so each byte maps to one char and the plain-text line can
        // be found in the PDF.
        assertTrue(new String(Files.readAllBytes(report.toPath()), StandardCharsets.ISO_8859_1).contains("Subject code: 110101199009091234"));
    }

    /** An ID number the stand-in knows nothing of, then a report whose download fails: each closes the loading dialog. */
    @Test
    public void creditReportOfAnUnknownIdNumberClosesTheLoadingDialog() throws Exception {
        AppDriver app = logIn(account("13911110020", "110101199011111234", true));
        tapRow(app, "arl_my_coupon");
        app.type("alert_desc", "110101199912319876");
        app.tap("alert_confim");
        assertNull(app.dialog());

        // Backs out and opens the report screen again for the second case.
        app.back();
        tapRow(app, "arl_my_coupon");
        app.type("alert_desc", "110101199011111234");
        // tapWhileServing answers the report address with the handler r -> null while confirm is
        // tapped, and the test relies on that to make the download fail.
        app.tapWhileServing("api/dataquery/loadSubjectReport", r -> null, "alert_confim");
        assertNull(app.dialog());
    }

    /** The personal tab offers the binding only to an account without a bound phone. */
    @Test
    public void phoneIsBoundByCode() throws Exception {
        State.User u = account("13911110010", "110101199010101234", false);
        // Clearing telephone after account creation is what makes the personal tab open the
        // binding screen.
        u.telephone = "";
        AppDriver app = logIn(u);
        tapRow(app, "phone_pinless");
        assertEquals(PinlessPhoneActivity.class, app.top().getClass());
        app.type("et_mobile", "13911110011");
        app.tap("tv_get_auth");
        app.type("et_password", Launch.backend.lastCode("13911110011"));
        app.tap("btn_register");

        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals("13911110011", u.telephone);
        assertTrue(app.screen(), app.screen().contains("已绑定"));
    }
}
