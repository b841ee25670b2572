/*
 * Ties GerenRedAndBlackDetailsActivity to BasePresenter and the GerenRedAndBlackDetailsContract
 * presenter interface, and adds no members of its own.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.presenter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.GerenRedAndBlackDetailsActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.contract.GerenRedAndBlackDetailsContract;
import com.caldanor.urbancredit_jinzhong.base.BasePresenter;

public class GerenRedAndBlackDetailsPresenter extends BasePresenter<GerenRedAndBlackDetailsActivity> implements GerenRedAndBlackDetailsContract.IHomeItemPresenter {
}
