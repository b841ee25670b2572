package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * A generic page of T.
 */
public class ListBean<T> {

    public List<T> list;
}
