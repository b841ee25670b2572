/*
 * Supplies the fragments for the main four-page pager, building a new fragment each time
 * FragmentPagerAdapter asks for a page. The category page is also published through a static field
 * so other code can reach the latest instance.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.homefragment.CategoryCityFragment;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.homefragment.CreditFragment;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.homefragment.HomeFragment;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.homefragment.MyselfFragment;
import com.caldanor.urbancredit_jinzhong.base.BaseFragment;

/**
 * Four fixed pages, one per main tab: 0 is home, 1 is category, 2 is credit information, and any
 * other position is the personal page.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {


    /**
     * Overwritten each time position 1 is built, so it refers to the most recent category
     * fragment. It is null until that page is first created.
     */
    public static CategoryCityFragment categoryCityFragment;
    /**
     * Valid positions are 0 to 3. Because the last branch of getItem catches every other position,
     * raising this count alone would only add more personal pages.
     */
    public final int defaultPagerNum = 4;

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment mFragment;
        if(position == 0){
            mFragment = new HomeFragment();
        }else if(position == 1){
            categoryCityFragment = new CategoryCityFragment();
            mFragment = categoryCityFragment;
        }else if(position == 2){
            mFragment = new CreditFragment();
        }else {
            mFragment = new MyselfFragment();
        }
        return mFragment;
    }

    @Override
    public int getCount() {
        return defaultPagerNum;
    }
}
