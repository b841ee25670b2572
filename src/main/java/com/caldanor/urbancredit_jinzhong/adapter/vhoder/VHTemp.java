/*
 * Declares an empty class with no fields or methods.
 */
package com.caldanor.urbancredit_jinzhong.adapter.vhoder;

public class VHTemp {
}
