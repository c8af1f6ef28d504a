// Stand-in for the MagicIndicator library: the indicator drawn under a CommonNavigator's titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    /** Receives the bounds of each title, in the indicator's coordinates. */
    void onPositionDataProvide(List<Rect> titlePositions);

    /** Places the indicator at {@code position}, moved {@code offset} (0..1) toward the next title. */
    void onPageScrolled(int position, float offset);
}
