/*
 * Presenter bound to StartVideoPlayerActivity that adds nothing beyond what BasePresenter
 * provides.
 */
package com.caldanor.urbancredit_jinzhong.city.presenter;

import com.caldanor.urbancredit_jinzhong.base.BasePresenter;
import com.caldanor.urbancredit_jinzhong.city.activity.StartVideoPlayerActivity;

public class VideoPlayerPresenter extends BasePresenter<StartVideoPlayerActivity>{

}
