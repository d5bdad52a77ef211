// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which is not served: only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The mark under the selected title, told the titles' places and the pager's moves. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Each title's bounds, and the bounds of its content (its text), in the title row. */
    void onPositionsChanged(List<Rect> titleBounds, List<Rect> contentBounds);
}
