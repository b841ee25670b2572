/*
 * Binds the fragment's view fields for ButterKnife. The constructor looks up each view id in the
 * inflated source view, casts it to the field's type and stores it in the target fragment. unbind
 * later clears those same fields and drops the target. The field names passed to
 * findRequiredViewAsType appear in the failure message when a required view is missing or has
 * another type. Each id here must match an @BindView field in MyselfFragment.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.homefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.ArrowLayoutView;

public class MyselfFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private MyselfFragment target;

  @UiThread
  public MyselfFragment_ViewBinding(MyselfFragment target, View source) {
    this.target = target;

    target.autonym = Utils.findRequiredViewAsType(source, R.id.autonym, "field 'autonym'", ArrowLayoutView.class);
    target.account_seting = Utils.findRequiredViewAsType(source, R.id.account_seting, "field 'account_seting'", ArrowLayoutView.class);
    target.authorization_seting = Utils.findRequiredViewAsType(source, R.id.authorization_seting, "field 'authorization_seting'", ArrowLayoutView.class);
    target.arl_my_coupon = Utils.findRequiredViewAsType(source, R.id.arl_my_coupon, "field 'arl_my_coupon'", ArrowLayoutView.class);
    target.arlPermissionAdmin = Utils.findRequiredViewAsType(source, R.id.arl_permission_admin, "field 'arlPermissionAdmin'", ArrowLayoutView.class);
    // Bound just like the other rows, so onClick can compare this view's id with
    // R.id.arl_hongheibang.
    target.arl_hongheibang = Utils.findRequiredViewAsType(source, R.id.arl_hongheibang, "field 'arl_hongheibang'", ArrowLayoutView.class);//红黑榜
    target.my_crad = Utils.findRequiredViewAsType(source, R.id.my_crad, "field 'my_crad'", ArrowLayoutView.class);
    target.arlSetting = Utils.findRequiredViewAsType(source, R.id.arl_setting, "field 'arlSetting'", ArrowLayoutView.class);
    target.person_info = Utils.findRequiredViewAsType(source, R.id.person_info, "field 'person_info'", ArrowLayoutView.class);
    target.fen = Utils.findRequiredViewAsType(source, R.id.fen, "field 'fen'", LinearLayout.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.integralName = Utils.findRequiredViewAsType(source, R.id.integralName, "field 'integralName'", TextView.class);
    target.tvGoLogin = Utils.findRequiredViewAsType(source, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tv_setting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tv_setting'", ImageView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", ImageView.class);
    target.rl_header_layout = Utils.findRequiredViewAsType(source, R.id.rl_header_layout, "field 'rl_header_layout'", RelativeLayout.class);
    target.phonePinless = Utils.findRequiredViewAsType(source, R.id.phone_pinless, "field 'phonePinless'", ArrowLayoutView.class);//无感手机绑定
    target.arl_message = Utils.findRequiredViewAsType(source, R.id.arl_message, "field 'arl_message'", ArrowLayoutView.class);//我的消息
    target.arl_yijian = Utils.findRequiredViewAsType(source, R.id.arl_yijian, "field 'arl_yijian'", ArrowLayoutView.class);//意见反馈
  }

  @Override
  @CallSuper
  public void unbind() {
    MyselfFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field set in the constructor, so the fragment stops holding views once bindings
    // are released; any later use of them sees null.
    target.autonym = null;
    target.account_seting = null;
    target.authorization_seting = null;
    target.arl_my_coupon = null;
    target.arlPermissionAdmin = null;
    target.arl_hongheibang = null;
    target.my_crad = null;
    target.arlSetting = null;
    target.person_info = null;
    target.fen = null;
    target.integral = null;
    target.integralName = null;
    target.tvGoLogin = null;
    target.tv_phone = null;
    target.ivAvatar = null;
    target.tv_setting = null;
    target.tv_more = null;
    target.rl_header_layout = null;
    target.phonePinless = null;//手机号无感绑定
    target.arl_message = null;//我的消息
      target.arl_yijian = null;//意见反馈
  }
}
