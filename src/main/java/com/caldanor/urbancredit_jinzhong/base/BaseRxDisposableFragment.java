/*
 * Base fragment whose presenter, bus registration, bindings and request subscriptions live as long
 * as its view: they are set up in onCreateView and torn down in onDestroyView. It keeps its own
 * progress dialog. Logout and the authorization and real-name prompts are forwarded to the host
 * activity, and do nothing when the host does not implement BaseContract.IBase.
 */
package com.caldanor.urbancredit_jinzhong.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.contract.BaseContract;
import com.caldanor.urbancredit_jinzhong.model.bean.AppWebInfoBean;
import com.caldanor.urbancredit_jinzhong.model.rxbus.BusManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Fragment 基类.
 * onCreateView 的顺序: inflate(setLayoutResourceId()) -> ButterKnife.bind -> createPresenter 并 attach
 * -> (isRegisterEvent() 时登记事件总线) -> initView -> initAction.
 * onDestroyView 时取消请求, detach 并丢弃 presenter (mPresenter 不为 null 即表示视图已绑定), 注销总线, 解除绑定.
 * 退出登录、授权与实名对话框交给宿主 Activity (BaseContract.IBase) 处理.
 */
public abstract class BaseRxDisposableFragment<V, P extends BasePresenter<V>> extends BaseFragment implements BaseContract.IBase {

    protected P mPresenter;

    /**
     * Created lazily by addDisposable. onDestroyView clears it rather than disposing it, so it
     * accepts new requests once the view is recreated.
     */
    private CompositeDisposable mCompositeDisposable;
    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;

    protected abstract int setLayoutResourceId();

    protected abstract void initView();

    protected abstract void initAction();

    /**
     * Abstract here, unlike in the activity; returning null is still allowed and skips attach and
     * detach.
     */
    protected abstract P createPresenter();

    /**
     * true: 登记到事件总线, 本类带 @Subscribe 的方法接收事件
     */
    protected boolean isRegisterEvent() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(setLayoutResourceId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Unchecked cast: the subclass must be the V its presenter expects, or the failure
            // appears only when the presenter uses it.
            mPresenter.attachView((V) this);
        }
        if (isRegisterEvent()) {
            BusManager.getBus().register(this);
        }
        // There is no initData step here. initView runs after the presenter is attached, so it may
        // call mPresenter.
        initView();
        initAction();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
            // Because mPresenter is nulled here, code that can run after onDestroyView must check
            // it before use. The next onCreateView creates a fresh presenter.
            mPresenter = null;
        }
        if (isRegisterEvent()) {
            // Must return the same value as in onCreateView, or the unregister is skipped or made
            // without a matching register.
            BusManager.getBus().unregister(this);
        }
        hideProgressDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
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
        Activity activity = getActivity();
        // Skipped when the fragment has no host or the host is finishing, so no dialog is attached
        // to a closing window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            // Built on the activity attached at the first show and kept in the field across view
            // recreations.
            mProgressDialog = new ProgressDialog(activity);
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

    private BaseContract.IBase getHostView() {
        // Null when the fragment is detached or the host does not implement IBase. Each forwarding
        // method below checks it and does nothing then.
        return getActivity() instanceof BaseContract.IBase ? (BaseContract.IBase) getActivity() : null;
    }

    @Override
    public void loginOutAndGoActivity(Class<?> mCls) {
        if (getHostView() != null) {
            getHostView().loginOutAndGoActivity(mCls);
        }
    }

    @Override
    public void onAuthAppSuccess(AppWebInfoBean infoBean) {
        if (getHostView() != null) {
            getHostView().onAuthAppSuccess(infoBean);
        }
    }

    @Override
    public void showAuthAppDialog(String studyName, int typeCancel) {
        if (getHostView() != null) {
            getHostView().showAuthAppDialog(studyName, typeCancel);
        }
    }

    @Override
    public void showRealNameDialog() {
        if (getHostView() != null) {
            getHostView().showRealNameDialog();
        }
    }

    /**
     * 打开 cls, bundle 不为 null 时作为 extras
     */
    protected void goActivity(Bundle bundle, Class<?> cls) {
        // Uses the context kept by onAttach; the slide animation is applied only while an activity
        // is still attached.
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }
}
