// Stand-in for the MagicIndicator library: the contract between MagicIndicator and its navigator.
package net.lucode.hackware.magicindicator.abs;

/** A navigator shown by a MagicIndicator and driven by the pager's page events. */
public interface IPagerNavigator {
    /** Called once the navigator has been added to its MagicIndicator; builds its views. */
    void onAttachToMagicIndicator();

    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset);

    void onPageScrollStateChanged(int state);
}
