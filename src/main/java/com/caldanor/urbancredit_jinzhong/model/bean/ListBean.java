package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * A generic page of T.
 */
public class ListBean<T> {
}
