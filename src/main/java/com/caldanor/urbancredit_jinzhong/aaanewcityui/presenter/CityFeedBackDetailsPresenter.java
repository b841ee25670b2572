/*
 * Ties CityFeedBackDetailsActivity to BasePresenter and the GerenRedAndBlackDetailsContract
 * presenter interface, and declares no members of its own.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.CityFeedBackDetailsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.GerenRedAndBlackDetailsContract;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;

public class CityFeedBackDetailsPresenter extends BasePresenter<CityFeedBackDetailsActivity> implements GerenRedAndBlackDetailsContract.IHomeItemPresenter {
}
