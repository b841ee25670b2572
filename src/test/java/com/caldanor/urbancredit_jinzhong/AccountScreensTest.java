/*
 * Drives the account and personal-info screens end to end. Each test makes a fresh account in the
 * backend state, opens a screen by Intent, and types and taps by view id through AppDriver. It
 * then checks the toast text and what the backend state holds. Several tests reopen the screen
 * afterwards to show that saved values are read back. The backend is prepared once for the whole
 * class, so each test uses its own phone numbers to keep its records apart.
 */
package com.caldanor.urbancredit_jinzhong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.MainActivity;
import com.caldanor.urbancredit_jinzhong.city.activity.PinlessPhoneActivity;
import com.caldanor.urbancredit_jinzhong.city.activity.UpdatePhoneActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.AppealActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.AuthIdentificationActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.ChooseHobbyActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.ConsumeActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.ContactInfoActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.DegreeActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.ForgetPasswordActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.IdentityVerificationActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.JobInfoActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.PersonAllInfoActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.PersonBasisInfoActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.SetPasswordActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.UpdateMobileActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.UpdatePwdActivity;
import com.caldanor.urbancredit_jinzhong.ui.activityhushi.UpdateSendPwdActivity;
import com.caldanor.urbancredit_jinzhong.utils.MD5Util;
import com.caldanor.urbancredit_jinzhong.utils.SPUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/**
 * The account and personal-info screens nothing in the app starts (the older userinfo/, sms/, user/ family and the
 * phone and password changes), each opened by an Intent as its caller would, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @BeforeClass
    public static void backend() throws IOException {
        Launch.useStandIn();
    }

    private static State.User account(String phone) {
        // Every account gets the password "secret123", which logInAndOpen and the later logins
        // rely on.
        return Launch.backend.state.addUser(phone, "secret123");
    }

    /** Logs the account in on the app's login screen, then opens the screen. */
    private static AppDriver logInAndOpen(State.User u, Class<?> screen) {
        return open(new AppDriver().startReturning().logIn(u.phone, "secret123"), screen);
    }

    private static AppDriver open(AppDriver app, Class<?> screen) {
        // Launched from the current top activity, the way an in-app caller would launch it.
        app.top().startActivity(new Intent(app.top(), screen));
        app.settle();
        // Fails here if anything other than the requested screen ends up on top.
        assertEquals(screen, app.top().getClass());
        return app;
    }

    private static AppDriver start(Class<?> screen) {
        // Started cold from the application context without logging in, for screens reached before
        // login.
        return new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Picks the n-th row of the wheel dialog that shows and confirms it. */
    private static void wheel(AppDriver app, int n) {
        ((NumberPicker) app.find("np_wheel")).setValue(n);
        app.tap("tv_sure");
    }

    /** Taps the label of the n-th choice (the label, not the row around it, takes the tap). */
    private static void label(AppDriver app, String list, int n) {
        ((RecyclerView) app.find(list)).findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.hobby_label).performClick();
        app.settle();
    }

    /** Taps the button while the stand-in answers path with 404, as a broken server would; the screen then says so. */
    private static void failing(AppDriver app, String path, String button) {
        // Robolectric's recorded toasts are cleared first, so the check below reads the toast from
        // this tap.
        ShadowToast.reset();
        app.tapWhileServing(path, r -> null, button);
        assertEquals("网络异常", app.toast());
    }

    private static Map<String, String> profile(State.User u, String section) {
        // A section that was never saved reads as an empty map, so get returns null instead of
        // throwing.
        return u.profile.getOrDefault(section, new HashMap<>());
    }

    @Test
    public void passwordIsChangedAfterThePhoneIsVerified() {
        State.User u = account("13922220001");
        AppDriver app = start(UpdateSendPwdActivity.class);
        app.type("et_mobile", u.phone);
        app.tap("tv_get_auth");
        // Picks a code sure to differ from the one just sent: "111111" if that was "000000",
        // otherwise "000000".
        app.type("et_password", "000000".equals(Launch.backend.lastCode(u.phone)) ? "111111" : "000000");
        app.tap("btn_submit");
        assertEquals("验证码错误或已过期", app.toast());
        // A wrong code keeps the person on the verification screen.
        assertEquals(UpdateSendPwdActivity.class, app.top().getClass());

        app.type("et_password", Launch.backend.lastCode(u.phone));
        app.tap("btn_submit");
        assertEquals(UpdatePwdActivity.class, app.top().getClass());
        app.type("pwd_one", "newpass123");
        app.type("pwd_two", "newpass123");
        app.tap("btn_submit");
        assertEquals("密码修改成功", app.toast());
        // The account is expected to hold the MD5Util hex digest of the new password, not the
        // plain text.
        assertEquals(MD5Util.getMD5Str("newpass123"), u.password);
    }

    @Test
    public void loggedInAccountMovesToANewPhone() {
        State.User u = account("13922220002");
        AppDriver app = logInAndOpen(u, UpdatePhoneActivity.class);
        app.type("et_mobile", "13922220012");
        app.tap("tv_get_auth");
        // The code is requested for, and read from, the new number rather than the old one.
        app.type("et_password", Launch.backend.lastCode("13922220012"));
        app.tap("btn_submit");
        assertEquals("手机号修改成功", app.toast());
        assertEquals("13922220012", u.phone);
        // Both the backend account and the phone number the app keeps are updated.
        assertEquals("13922220012", KernelApplication.getUserPhone());
    }

    @Test
    public void forgottenPasswordIsResetOnTheOlderScreen() {
        State.User u = account("13922220003");
        AppDriver app = start(ForgetPasswordActivity.class);
        app.type("et_mobile", u.phone);
        app.tap("tv_get_auth");
        app.type("et_password", Launch.backend.lastCode(u.phone));
        app.type("pwd_one", "newpass123");
        app.type("pwd_two", "newpass123");
        app.tap("btn_submit");
        assertEquals("密码修改成功", app.toast());
        // A fresh login with the new password that reaches MainActivity shows the reset took
        // effect in the backend.
        assertEquals(MainActivity.class, new AppDriver().startReturning().logIn(u.phone, "newpass123").top().getClass());
    }

    /** A code, reset or password change request that fails is reported, not passed over in silence. */
    @Test
    public void failedRequestsAreReported() {
        State.User u = account("13922220016");
        AppDriver app = start(ForgetPasswordActivity.class);
        app.type("et_mobile", u.phone);
        // The first code request fails; the second tap is served normally and gives a real code
        // for the reset step.
        failing(app, "app/accountHaveVCode/sendCode", "tv_get_auth");
        app.tap("tv_get_auth");
        app.type("et_password", Launch.backend.lastCode(u.phone));
        app.type("pwd_one", "newpass123");
        app.type("pwd_two", "newpass123");
        failing(app, "sms/forgetPassword", "btn_submit");

        app = start(UpdateSendPwdActivity.class);
        app.type("et_mobile", u.phone);
        app.tap("tv_get_auth");
        app.type("et_password", Launch.backend.lastCode(u.phone));
        app.tap("btn_submit");
        app.type("pwd_one", "newpass123");
        app.type("pwd_two", "newpass123");
        // On UpdatePwdActivity, reached only after the code check, the password change request
        // itself fails.
        failing(app, "app/account/forgetPassword", "btn_submit");

        app = start(PinlessPhoneActivity.class);
        app.type("et_mobile", u.phone);
        // Only the code step of PinlessPhoneActivity is checked.
        failing(app, "app/accountHaveVCode/sendCode", "tv_get_auth");
    }

    /** With the old password (the registered one) the screen changes it; without, it sets one, which then logs in. */
    @Test
    public void passwordIsChangedThenSet() {
        State.User u = account("13922220004");
        AppDriver app = logInAndOpen(u, SetPasswordActivity.class);
        app.type("et_old_pwd", "secret123");
        app.type("pwd_one", "second123");
        app.type("pwd_two", "second123");
        app.tap("btn_submit");
        assertEquals("密码修改成功", app.toast());

        // Reopened without typing the old password, which takes the branch that sets a new
        // password.
        open(app, SetPasswordActivity.class);
        app.type("pwd_one", "third1234");
        app.type("pwd_two", "third1234");
        app.tap("btn_submit");
        assertEquals("密码设置成功", app.toast());
        // Stored login data is cleared before logging in again with the password just set.
        KernelApplication.clearLoginData();
        assertEquals(MainActivity.class, new AppDriver().startReturning().logIn(u.phone, "third1234").top().getClass());
    }

    @Test
    public void boundPhoneIsReplacedInTwoSteps() {
        State.User u = account("13922220005");
        AppDriver app = logInAndOpen(u, IdentityVerificationActivity.class);
        app.type("et_mobile", u.phone);
        app.tap("tv_get_auth");
        app.type("et_password", Launch.backend.lastCode(u.phone));
        app.tap("btn_submit");
        // Verifying a code sent to the current number comes first; only then does the screen for
        // the new number open.
        assertEquals(UpdateMobileActivity.class, app.top().getClass());
        app.type("et_mobile", "13922220015");
        app.tap("tv_get_auth");
        app.type("et_password", Launch.backend.lastCode("13922220015"));
        app.tap("btn_submit");
        assertEquals("手机号修改成功", app.toast());
        assertEquals("13922220015", u.phone);
    }

    @Test
    public void realNameIsCheckedOnTheOlderScreen() {
        State.User u = account("13922220006");
        AppDriver app = logInAndOpen(u, AuthIdentificationActivity.class);
        app.type("et_name", "赵六");
        app.type("et_idcode", "110101199006061234");
        app.tap("btn_submit");
        assertEquals("认证成功", app.toast());
        // Certification is recorded as 1, together with the typed name.
        assertEquals(1, u.certified);
        assertEquals("赵六", u.name);
    }

    @Test
    public void phoneAppealCarriesTheIdPhoto() throws IOException {
        // An 8x8 PNG in the external DCIM directory gives the image picker a photo to list first.
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dcim, "idcard.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppDriver app = start(AppealActivity.class);
        app.type("et_idcode", "110101199007071234");
        app.type("et_mobile", "13922220007");
        app.tap("tv_get_auth");
        app.type("et_password", Launch.backend.lastCode("13922220007"));
        app.tap("iv_add_image");
        app.item("ip_grid", 0);
        // The screen counts the chosen photo before submitting.
        assertTrue(app.screen(), app.screen().contains("已选择1张照片"));
        app.tap("btn_submit");
        assertEquals("申诉已提交", app.toast());
        Map<String, Object> appeal = Launch.backend.state.records("appeal").get(0);
        assertEquals("13922220007", appeal.get("phone"));
        assertEquals("110101199007071234", appeal.get("identity"));
        // The image URL points into the backend's files/ area, so the photo was uploaded along
        // with the form fields.
        assertTrue(String.valueOf(appeal.get("img_url")).startsWith(Launch.backend.base + "files/"));
    }

    /** The sex is saved when the person leaves the screen; the overview then counts that section. */
    @Test
    public void sexIsSavedOnLeavingAndCounted() {
        State.User u = account("13922220008");
        AppDriver app = logInAndOpen(u, PersonBasisInfoActivity.class);
        app.tap("arl_sex");
        // Row 1 of the sex wheel saves as "女", as the assertion below expects.
        wheel(app, 1);
        // Leaving with back is what saves; the success toast follows.
        app.back();
        assertEquals("修改成功", app.toast());
        assertEquals("女", profile(u, "base").get("sex"));

        open(app, PersonBasisInfoActivity.class);
        assertTrue(app.screen(), app.screen().contains("女"));
        app.back();
        open(app, PersonAllInfoActivity.class);
        // Only the base section is filled in, so one of six sections is counted.
        assertTrue(app.screen(), app.screen().contains("已完善 1/6 项个人信息"));
    }

    @Test
    public void contactInfoIsSavedOnLeaving() {
        State.User u = account("13922220009");
        AppDriver app = logInAndOpen(u, ContactInfoActivity.class);
        app.type("et_email", "zhao@example.com");
        app.type("et_address", "示例市中心路1号");
        app.back();
        assertEquals("zhao@example.com", profile(u, "contact").get("email"));
        assertEquals("示例市中心路1号", profile(u, "contact").get("address"));
        open(app, ContactInfoActivity.class);
        assertTrue(app.screen(), app.screen().contains("zhao@example.com"));
    }

    @Test
    public void degreeAndGraduationDateAreSavedOnLeaving() {
        State.User u = account("13922220010");
        AppDriver app = logInAndOpen(u, DegreeActivity.class);
        app.tap("arl_education");
        wheel(app, 2);
        app.tap("arl_graduation_time");
        // The date picker is confirmed without being changed, so today's date in yyyy-MM-dd is
        // expected.
        app.tap("tv_sure");
        app.back();
        // Row 2 is saved as "xl3" and is shown as "本科" on reopening.
        assertEquals("xl3", profile(u, "education").get("dic_id"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), profile(u, "education").get("graduation_time"));
        open(app, DegreeActivity.class);
        assertTrue(app.screen(), app.screen().contains("本科"));
    }

    @Test
    public void hobbiesAreSavedAndShownChecked() {
        State.User u = account("13922220011");
        AppDriver app = logInAndOpen(u, ChooseHobbyActivity.class);
        label(app, "rv_hobby", 0);
        label(app, "rv_hobby", 2);
        app.tap("btn_submit");
        // Labels 0 and 2 give the ids ah1 and ah3, each followed by a comma.
        assertEquals("ah1,ah3,", profile(u, "hobby").get("ids"));
        open(app, ChooseHobbyActivity.class);
        RecyclerView rv = (RecyclerView) app.find("rv_hobby");
        // On reopening, the chosen labels are selected and the skipped ones are not.
        assertTrue(rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.hobby_label).isSelected());
        assertFalse(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.hobby_label).isSelected());
    }

    /** Several consumption types, but a single amount: a second amount replaces the first. */
    @Test
    public void consumptionTypesAndOneAmountAreSaved() {
        State.User u = account("13922220013");
        AppDriver app = logInAndOpen(u, ConsumeActivity.class);
        label(app, "rv_consume_type", 0);
        label(app, "rv_consume_type", 1);
        label(app, "rv_consume", 0);
        label(app, "rv_consume", 2);
        app.tap("btn_submit");
        // Consumption types allow several choices, so both of them stay.
        assertEquals("xflx1,xflx2,", profile(u, "consume").get("dic_type_ids"));
        // The amount list keeps a single choice: tapping row 2 replaced row 0, leaving only xf3.
        assertEquals("xf3,", profile(u, "consume").get("dic_ids"));
    }

    /** The pickers read the dictionary the app fetched at its start. */
    @Test
    public void jobInfoIsSavedOnTheTitleBack() {
        State.User u = account("13922220014");
        AppDriver app = logInAndOpen(u, JobInfoActivity.class);
        app.tap("arl_industry");
        wheel(app, 1);
        app.tap("arl_company_type");
        wheel(app, 2);
        app.tap("arl_job");
        wheel(app, 0);
        // Tapping the title view leaves the screen, and leaving saves the three choices.
        app.tap("titleView");
        assertEquals("修改成功", app.toast());
        // Rows 1, 2 and 0 give hy2, qy3 and zw1: each id's number is its row plus one.
        assertEquals("hy2", profile(u, "job").get("dic_hy_id"));
        assertEquals("qy3", profile(u, "job").get("dic_qy_id"));
        assertEquals("zw1", profile(u, "job").get("dic_zw_id"));
        open(app, JobInfoActivity.class);
        String screen = app.screen();
        // The reopened screen shows the dictionary labels for the three saved ids.
        assertTrue(screen, screen.contains("金融") && screen.contains("外资企业") && screen.contains("职员"));
    }

    /** With no dictionary stored (its fetch at the start failed) the screen opens with empty pickers. */
    @Test
    public void jobInfoOpensWithNoDictionaryStored() {
        State.User u = account("13922220017");
        AppDriver app = new AppDriver().startReturning().logIn(u.phone, "secret123");
        // Login has already fetched the dictionary, so it is cleared here to open the screen
        // without one.
        SPUtil.clear("sp_dictionary");
        open(app, JobInfoActivity.class);
        app.tap("titleView");
        // Tapping the title must still leave the screen, rather than crash or stay.
        assertFalse(app.top() instanceof JobInfoActivity);
    }
}
