/*
 * Starts the app process. onCreate keeps the application Context in a static field and starts the
 * X5 web kernel, whose callbacks record readiness, install completion and download progress in
 * volatile statics that screens poll. The remaining static methods wrap SPUtil and keep every
 * login value under the single SP_USER store: strings go through getString and putString, flags
 * through getInt and putInt, and the login and home-info objects through getObject and putObject.
 * Because they share that one store, clearLoginData removes all of them together.
 */
package com.caldanor.urbancredit_jinzhong;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import com.caldanor.urbancredit_jinzhong.model.bean.LoginDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.UserHomeInfoBean;
import com.caldanor.urbancredit_jinzhong.utils.HLogUtil;
import com.caldanor.urbancredit_jinzhong.utils.SPUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

/**
 * 应用入口: 保存应用 Context, 登录用户的信息 (token、id、手机号、姓名、身份证、用户类型、认证状态等)
 * 都存放在 SPUtil 中, 应用重启后仍然有效.
 */
public class KernelApplication extends Application {

    /**
     * The one preference store for all user data in this class; clearLoginData wipes it, so any
     * new key kept under SP_USER is also cleared on logout.
     */
    private static final String SP_USER = "sp_user";

    private static final String KEY_TOKEN = "user_token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_ID_2 = "user_id_2";
    private static final String KEY_AC_ID = "ac_id";
    private static final String KEY_PHONE = "user_phone";
    private static final String KEY_NAME = "user_name";
    private static final String KEY_NO_REAL_NAME = "no_real_name";
    private static final String KEY_ID_CARD = "user_identity_card";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_HEAD_ICON = "user_head_icon";
    private static final String KEY_CREDIT_SCORE = "credit_score";
    private static final String KEY_CREDIT_SCORE_NAME = "credit_score_name";
    private static final String KEY_CREDIT_LEVEL_NAME = "credit_level_name";
    private static final String KEY_IS_CERTIFICATION = "is_certification";
    private static final String KEY_IS_SHOW_CREDIT_SCORE = "is_show_credit_score";
    private static final String KEY_LOGIN_DATA = "login_data";
    private static final String KEY_USER_INFO = "user_home_info";

    /**
     * Null until onCreate runs; before that, getAppContext returns null and getAppString throws a
     * NullPointerException.
     */
    private static Context mAppContext;

    // X5 内核状态 (XinYongBGActivity 读取)
    private static volatile boolean x5Ready = false;
    /**
     * Set by onInstallFinish whatever code that callback reports, and nothing in this class resets
     * it to false.
     */
    private static volatile boolean x5InstallFinished = false;
    /**
     * Last value passed to onDownloadProgress, and 0 until the first report. These fields are
     * volatile because SDK callbacks write them while screens read them.
     */
    private static volatile int downloadProgress = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // 必须在任何 Api_* 客户端创建之前设置
        mAppContext = getApplicationContext();
        // 拍照与裁剪把 file:// Uri 交给其它应用 (PhotoUtilActivity、各页面的 startPhotoZoom)
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Runs after mAppContext is assigned, because initX5Environment is handed that field.
        initX5();
    }

    private void initX5() {
        try {
            // The listener is registered before initX5Environment is called, so download and
            // install events caused by that call reach it.
            QbSdk.setTbsListener(new TbsListener() {
                @Override
                public void onDownloadFinish(int i) {
                    HLogUtil.e("x5 onDownloadFinish " + i);
                }

                @Override
                public void onInstallFinish(int i) {
                    // The code argument is ignored; any install report counts as finished.
                    x5InstallFinished = true;
                }

                @Override
                public void onDownloadProgress(int i) {
                    downloadProgress = i;
                }
            });
            // onCoreInitFinished does nothing; only onViewInitFinished decides x5Ready.
            QbSdk.initX5Environment(mAppContext, new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                }

                @Override
                public void onViewInitFinished(boolean b) {
                    // true: X5 内核可用
                    x5Ready = b;
                }
            });
        } catch (Throwable e) {
            // Catching Throwable also covers errors such as a missing SDK class, so a failed X5
            // start only leaves x5Ready false and the app keeps running.
            HLogUtil.e("x5 init failed: " + e);
        }
    }

    public static Context getAppContext() {
        return mAppContext;
    }

    public static String getAppString(int resId) {
        // Resolves the resource against the application Context, so no Activity is needed, but
        // onCreate must already have run.
        return mAppContext.getString(resId);
    }

    // ---------------- X5 ----------------

    public static boolean isX5Ready() {
        return x5Ready;
    }

    public static boolean isX5InstallFinished() {
        return x5InstallFinished;
    }

    public static int getDownloadProgress() {
        return downloadProgress;
    }

    // ---------------- 登录信息 ----------------

    private static String getString(String key) {
        // Reads key from SP_USER with "" as the fallback argument, so the getters built on it give
        // "" rather than null for a key that was never written.
        return SPUtil.getString(key, SP_USER, "");
    }

    private static void putString(String key, String value) {
        // A null value is stored as "", so setting null and reading it back gives "" instead of
        // removing the key.
        SPUtil.putString(key, SP_USER, value == null ? "" : value);
    }

    public static LoginDataBean getLoginData() {
        // Unlike getmUserInfo, this adds no empty fallback and passes on whatever SPUtil.getObject
        // returns, so callers must handle a missing object.
        return SPUtil.getObject(KEY_LOGIN_DATA, SP_USER, LoginDataBean.class);
    }

    public static void setLoginData(LoginDataBean loginData) {
        // Stored as one whole object under KEY_LOGIN_DATA; PasswordLoginActivity writes one that
        // carries only app_user_id.
        SPUtil.putObject(KEY_LOGIN_DATA, SP_USER, loginData);
    }

    /** The stored home info; an empty one (no city chosen) when nothing is stored. */
    public static UserHomeInfoBean getmUserInfo() {
        UserHomeInfoBean userInfo = SPUtil.getObject(KEY_USER_INFO, SP_USER, UserHomeInfoBean.class);
        return userInfo != null ? userInfo : new UserHomeInfoBean();
    }

    public static void setmUserInfo(UserHomeInfoBean userInfo) {
        SPUtil.putObject(KEY_USER_INFO, SP_USER, userInfo);
    }

    /**
     * 退出登录: 清除保存的全部用户信息
     */
    public static void clearLoginData() {
        // One call clears every string, int and object key in this class, since all of them live
        // in SP_USER.
        SPUtil.clear(SP_USER);
    }

    public static String getUserToken() {
        return getString(KEY_TOKEN);
    }

    public static void setUserToken(String token) {
        putString(KEY_TOKEN, token);
    }

    public static void setUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    public static String getUserId_2() {
        return getString(KEY_USER_ID_2);
    }

    public static void setUserId_2(String userId2) {
        putString(KEY_USER_ID_2, userId2);
    }

    public static String getAcId() {
        return getString(KEY_AC_ID);
    }

    public static void setAcId(String acId) {
        putString(KEY_AC_ID, acId);
    }

    public static String getUserPhone() {
        return getString(KEY_PHONE);
    }

    public static void setUserPhone(String phone) {
        putString(KEY_PHONE, phone);
    }

    public static String getUserName() {
        return getString(KEY_NAME);
    }

    public static void setUserName(String name) {
        putString(KEY_NAME, name);
    }

    public static String getNoRealName() {
        return getString(KEY_NO_REAL_NAME);
    }

    public static void setNoRealName(String noRealName) {
        putString(KEY_NO_REAL_NAME, noRealName);
    }

    public static String getUserIdentityCard() {
        return getString(KEY_ID_CARD);
    }

    public static void setUserIdentityCard(String identityCard) {
        putString(KEY_ID_CARD, identityCard);
    }

    /**
     * "2" 企业用户, "3" 个人用户
     */
    public static String getUserType() {
        return getString(KEY_USER_TYPE);
    }

    public static void setUserType(String userType) {
        putString(KEY_USER_TYPE, userType);
    }

    public static String getUserHeadIcon() {
        return getString(KEY_HEAD_ICON);
    }

    public static void setUserHeadIcon(String headIcon) {
        putString(KEY_HEAD_ICON, headIcon);
    }

    public static String getCreditScore() {
        return getString(KEY_CREDIT_SCORE);
    }

    public static void setCreditScore(String creditScore) {
        putString(KEY_CREDIT_SCORE, creditScore);
    }

    public static String getCreditScoreName() {
        return getString(KEY_CREDIT_SCORE_NAME);
    }

    public static void setCreditScoreName(String creditScoreName) {
        putString(KEY_CREDIT_SCORE_NAME, creditScoreName);
    }

    public static void setCreditLevelName(String creditLevelName) {
        putString(KEY_CREDIT_LEVEL_NAME, creditLevelName);
    }

    /**
     * 1 已实名认证, 0 未认证
     */
    public static int getIsCertification() {
        // Defaults to 0, so a user with nothing stored reads as not certified.
        return SPUtil.getInt(KEY_IS_CERTIFICATION, SP_USER, 0);
    }

    public static void setIsCertification(int isCertification) {
        SPUtil.putInt(KEY_IS_CERTIFICATION, SP_USER, isCertification);
    }

    public static int getIsShowCreditScore() {
        // Also defaults to 0 when it was never set.
        return SPUtil.getInt(KEY_IS_SHOW_CREDIT_SCORE, SP_USER, 0);
    }

    public static void setIsShowCreditScore(int isShowCreditScore) {
        SPUtil.putInt(KEY_IS_SHOW_CREDIT_SCORE, SP_USER, isShowCreditScore);
    }
}
