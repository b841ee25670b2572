/*
 * Builds three full-screen text pages in code, with no layout file, and passes a tap on a page to
 * an optional listener. The pager asks getCount for the size, calls instantiateItem for each page
 * it shows and destroyItem for each page it drops. The page view itself is the key object, so
 * isViewFromObject only has to compare identity.
 */
package com.caldanor.urbancredit_jinzhong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.caldanor.urbancredit_jinzhong.utils.GuideItemClick;

/**
 * The first-run guide pages. A tap on a page reports its position to the GuideItemClick; the last
 * page invites the user in.
 */
public class GuidePagerAdapter extends PagerAdapter {

    /**
     * Runs in parallel with PAGE_COLORS. The page count comes from this array, so PAGE_COLORS
     * needs at least as many entries, or instantiateItem fails for the later positions.
     */
    private static final String[] PAGE_TEXTS = {"信用让城市更美好", "信用信息随时查", "立即体验"};
    private static final int[] PAGE_COLORS = {0xFFE8403A, 0xFFF5A623, 0xFF4A90E2};

    private Context mContext;
    private GuideItemClick guideItemClick;

    public GuidePagerAdapter(Context context) {
        mContext = context;
    }

    public void setGuideItemClick(GuideItemClick guideItemClick) {
        this.guideItemClick = guideItemClick;
    }

    @Override
    public int getCount() {
        return PAGE_TEXTS.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        TextView page = new TextView(mContext);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(PAGE_COLORS[position]);
        page.setTextColor(Color.WHITE);
        page.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        page.setText(PAGE_TEXTS[position]);
        // The position is captured when the page is built. Both arrays are constant, so a page
        // never moves and the captured value stays correct.
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, a tap does nothing.
                if (guideItemClick != null) {
                    guideItemClick.onItemClick(position);
                }
            }
        });
        // The page has to be in the container before it is returned as its own key, and
        // destroyItem removes that same view.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
