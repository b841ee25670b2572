package com.caldanor.urbancredit_jinzhong.model.bean.requestbean;

/**
 * The app edit request; fastjson writes it whole as the request's JSON. Nothing sets a member yet.
 */
public class AppEditRequestBean {
}
