// Stand-in for the MagicIndicator library: supplies the titles and indicator of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    /** Returns the title view for one page; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** Returns the indicator drawn under the titles (a View), or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
