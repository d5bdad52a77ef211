// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which is not served: only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title that tells where its content (its text) lies: left and right in its parent's
 * coordinates, top and bottom in its own.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
