/*
 * Keeps the Context passed to onAttach for subclasses. mContext is null until the fragment is
 * attached.
 */
package com.caldanor.urbancredit_jinzhong.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类 (首页各 Tab 的共同类型); mContext 为宿主 Activity.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
