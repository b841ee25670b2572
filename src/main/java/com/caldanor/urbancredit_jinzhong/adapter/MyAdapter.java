/*
 * Declares an empty public class with no fields or methods.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

public class MyAdapter {

}
