/*
 * Base activity that ties the presenter, request subscriptions, bus registration, view bindings
 * and dialogs to its own lifetime, setting them up in onCreate and undoing them in onDestroy. It
 * implements BaseContract.IBase with a shared progress dialog and a logout that resets the task.
 * The authorization and real-name prompts report their answers as bus events rather than return
 * values. dispatchTouchEvent adds a swipe from the left edge that closes the page.
 */
package com.caldanor.urbancredit_jinzhong.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;
import com.caldanor.urbancredit_jinzhong.model.bean.AppWebInfoBean;
import com.caldanor.urbancredit_jinzhong.model.retrofit.cookie.ReceivedCookiesInterceptor;
import com.caldanor.urbancredit_jinzhong.model.rxbus.BusManager;
import com.caldanor.urbancredit_jinzhong.model.rxbus.event.EventAuthApp;
import com.caldanor.urbancredit_jinzhong.model.rxbus.event.EventRealName;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.AppStackManager;
import com.caldanor.urbancredit_jinzhong.utils.SPUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Activity 基类.
 * onCreate 的顺序: setContentView(initContentView()) -> ButterKnife.bind -> createPresenter 并 attach
 * -> (isRegisterEvent() 时登记事件总线) -> initData -> initView -> initAction.
 * onDestroy 时取消全部请求 (addDisposable 加入的), detach presenter, 注销事件总线, 解除绑定.
 */
public abstract class BaseRxDisposableActivity<V, P extends BasePresenter<V>> extends AppCompatActivity implements BaseContract.IBase {

    /**
     * Set to this in onCreate; null before that.
     */
    public Context mContext;
    protected P mPresenter;

    /**
     * Created lazily by addDisposable, so it stays null when no request was ever added.
     */
    private CompositeDisposable mCompositeDisposable;
    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;
    /**
     * Only one prompt from showDialog is kept; a new one dismisses the old one first.
     */
    private AlertDialog mDialog;

    // 左边缘右滑关闭 (canSlideClose)
    private float slideStartX = -1;
    /**
     * Read only when the down event started inside the edge strip. slideStartX then holds zero or
     * more, and -1 there means no swipe is being tracked.
     */
    private float slideStartY;

    protected abstract int initContentView();

    protected abstract void initData();

    protected abstract void initView();

    protected void initAction() {
    }

    /**
     * Default null. No presenter is attached or detached then, so a subclass that uses mPresenter
     * must override this.
     */
    protected P createPresenter() {
        return null;
    }

    /**
     * true: 登记到事件总线, 本类带 @Subscribe 的方法接收事件
     */
    protected boolean isRegisterEvent() {
        return false;
    }

    /**
     * true: 从屏幕左边缘向右滑动可关闭本页
     */
    protected boolean canSlideClose() {
        // Enabled by default; override and return false to turn the edge swipe off for a page.
        return true;
    }

    /**
     * The unchecked cast assumes the subclass is the V its presenter expects; with erasure a
     * mismatch only fails when the presenter later uses the view as V.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppStackManager.getAppStackManager().addActivity(this);
        setContentView(initContentView());
        // Binding must follow setContentView so that the @BindView fields find their views, and
        // must precede initData, initView and initAction, which may use them.
        mUnbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Attached before initData runs, so subclasses may call the presenter from any of the
            // init steps.
            mPresenter.attachView((V) this);
        }
        if (isRegisterEvent()) {
            BusManager.getBus().register(this);
        }
        initData();
        initView();
        initAction();
    }

    @Override
    protected void onDestroy() {
        // clear disposes every pending request, so no reply reaches views that are being torn
        // down.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // isRegisterEvent is asked again here. It must return the same value as in onCreate, or
        // the unregister is skipped or made without a matching register.
        if (isRegisterEvent()) {
            BusManager.getBus().unregister(this);
        }
        hideProgressDialog();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        AppStackManager.getAppStackManager().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void showProgressDialog() {
        // Skipped once the activity is finishing, so no dialog is attached to a closing window.
        if (isFinishing()) {
            return;
        }
        // The dialog is built once and reused. Calls made while it is showing do nothing, so a
        // single hideProgressDialog closes it however many shows came before.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 清除登录信息 (含 Cookie) 后打开 mCls, 并清空原有的页面栈
     */
    @Override
    public void loginOutAndGoActivity(Class<?> mCls) {
        KernelApplication.clearLoginData();
        // The stored cookies under ReceivedCookiesInterceptor.SP_COOKIE are cleared along with the
        // login data, so the next session does not reuse them.
        SPUtil.clear(ReceivedCookiesInterceptor.SP_COOKIE);
        Intent intent = new Intent(this, mCls);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back cannot return to a
        // page of the old session; finish also closes this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onAuthAppSuccess(AppWebInfoBean infoBean) {
        AlertUtils.showMessage("授权成功");
    }

    /**
     * 询问是否授权应用 studyName 使用个人信息; 选择结果以 EventAuthApp(studyName, 是否同意, typeCancel) 发出
     */
    @Override
    public void showAuthAppDialog(final String studyName, final int typeCancel) {
        showDialog("授权提示", "“" + studyName + "”申请使用您的个人信息，是否授权？", "授权", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both buttons share this listener, and which tells them apart, so the
                        // event carries true only for the positive button. Dismissing with Back or
                        // an outside tap posts nothing.
                        BusManager.getBus().post(new EventAuthApp(studyName, which == DialogInterface.BUTTON_POSITIVE, typeCancel));
                    }
                });
    }

    /**
     * 提示先实名认证; 点击"确定"时发出 EventRealName(1)
     */
    @Override
    public void showRealNameDialog() {
        showDialog("提示", "请先实名认证", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button reaches this listener too but posts nothing.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    BusManager.getBus().post(new EventRealName(1));
                }
            }
        });
    }

    private void showDialog(String title, String message, String positive, String negative,
                            DialogInterface.OnClickListener listener) {
        if (isFinishing()) {
            return;
        }
        // The old dialog is dismissed before the field is overwritten; otherwise its window would
        // stay up with no reference left to close it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, listener)
                .setNegativeButton(negative, listener)
                .create();
        mDialog.show();
    }

    /**
     * 打开 cls, bundle 不为 null 时作为 extras
     */
    protected void goActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // This enter animation matches the reverse one played when the edge swipe closes a page.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    protected void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (canSlideClose()) {
            // The edge strip is 24dp converted to pixels: at density 3 it is 72px wide, so a
            // finger put down at x=60 starts tracking and one at x=100 does not.
            float edge = 24 * getResources().getDisplayMetrics().density;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    slideStartX = ev.getX() <= edge ? ev.getX() : -1;
                    slideStartY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (slideStartX >= 0) {
                        float dx = ev.getX() - slideStartX;
                        float dy = Math.abs(ev.getY() - slideStartY);
                        slideStartX = -1;
                        // Closes when horizontal travel exceeds a third of the screen width and
                        // vertical drift stays under half of it. On a 1080px screen, a swipe from
                        // x=20 to x=420 gives dx 400 > 360; with dy 150 < 200 it closes, while dy
                        // 250 would not.
                        if (dx > getResources().getDisplayMetrics().widthPixels / 3f && dy < dx / 2) {
                            finish();
                            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                            // Returning true keeps the up event from the views, so lifting the
                            // finger does not also click what lies under it.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture drops the tracking so a later up cannot close the page.
                    slideStartX = -1;
                    break;
            }
        }
        // Every other event, including moves, goes through normal dispatch, so scrolling and
        // clicks keep working while a swipe is tracked.
        return super.dispatchTouchEvent(ev);
    }
}
