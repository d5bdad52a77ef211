/*
 * Drives a four-tab bottom bar inside a given root view: home, bbs, model and me. A tab click asks
 * the listener first and restyles the tabs only when the listener returns true, while
 * selectTabAtIndex and refresh restyle without asking. Restyling resets all four tabs to their
 * deselected icon and text color, then paints the chosen one. Icons and colors come from the
 * optional providers, or from built-in defaults when no provider is set. The last painted tab is
 * kept in selectedTab, so refresh can repaint it after a provider changes.
 */
package com.prilaria.writing.ui.widget;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilaria.writing.R;

public class BottomBarViewController {
    private View rootView;
    private OnItemClickListener onItemClickListener;
    /**
     * Last tab painted as selected, reused by refresh.
     */
    private View selectedTab;
    private ImageView selectedIcon;
    private TextView selectedText;

    /**
     * When set, these replace the built-in icon and color defaults for every tab, not just for
     * unknown ones.
     */
    private IconResourceProvider iconResourceProvider;
    private TextColorProvider textColorProvider;

    public void setTextColorProvider(TextColorProvider textColorProvider) {
        this.textColorProvider = textColorProvider;
    }

    public void setIconResourceProvider(IconResourceProvider iconResourceProvider) {
        this.iconResourceProvider = iconResourceProvider;
    }

    // 定义一个构造函数，接收传入的布局文件对象
    public BottomBarViewController(View rootView) {
        // rootView must be stored first because selectTab and resetTabs read the field. Home is
        // painted right away, before any listener or provider can be set, so it uses the built-in
        // defaults; call refresh after setting providers to repaint with them.
        this.rootView = rootView;
        // 默认选中
        selectTab(rootView.findViewById(R.id.item_home));
        // 为底导航栏中的各个选项设置点击事件
        rootView.findViewById(R.id.item_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks never change the selection, and a listener
                // returning false keeps the current tab highlighted. The other three tabs repeat
                // this pattern.
                if (onItemClickListener != null && onItemClickListener.onItemClick(v.getId())) {
                    selectTab(v);
                }
            }
        });

        rootView.findViewById(R.id.item_bbs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && onItemClickListener.onItemClick(v.getId())) {
                    selectTab(v);
                }
            }
        });

        rootView.findViewById(R.id.item_model).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && onItemClickListener.onItemClick(v.getId())) {
                    selectTab(v);
                }

            }
        });

        rootView.findViewById(R.id.item_me).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && onItemClickListener.onItemClick(v.getId())) {
                    selectTab(v);
                }
            }
        });
    }

    public View getRootView() {
        return rootView;
    }

    // 设置选项被点击时的回调函数
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Selects by position 0 to 3, in the order home, bbs, model, me, and ignores other indexes.
     * Unlike a click, this does not consult the click listener.
     */
    public void selectTabAtIndex(int index) {
        View tab = getTabAtIndex(index); // 根据索引获取要选中的选项的布局文件对象
        if (tab != null) {
            selectTab(tab); // 选中选项
        }
    }
    // 定义一个方法，根据索引返回要选中的选项的布局文件对象
    private View getTabAtIndex(int index) {
        // The array is rebuilt with findViewById on every call, and its order defines the index
        // mapping used by selectTabAtIndex.
        View[] tabs = {
                rootView.findViewById(R.id.item_home),
                rootView.findViewById(R.id.item_bbs),
                rootView.findViewById(R.id.item_model),
                rootView.findViewById(R.id.item_me)
        }; // 底导航栏中所有选项的布局文件对象
        if (index >= 0 && index < tabs.length) {
            return tabs[index]; // 返回指定索引的选项的布局文件对象
        }
        return null; // 如果索引非法，返回 null
    }

    // 选中指定的底导航栏选项
    private void selectTab(View tab) {
        // 重置所有选项卡的状态
        resetTabs();
        // 找到选中的图标和文本视图，并设置相应的样式
        switch (tab.getId()) {
            // Here the icon and text are looked up from rootView, while resetTabs searches inside
            // each tab view. Both reach the same views only if each id appears once under rootView
            // and sits inside its own tab.
            case R.id.item_home:
                selectedIcon = (ImageView) rootView.findViewById(R.id.icon_home);
                selectedText = (TextView) rootView.findViewById(R.id.text_home);
                break;
            case R.id.item_bbs:
                selectedIcon = (ImageView) rootView.findViewById(R.id.icon_bbs);
                selectedText = (TextView) rootView.findViewById(R.id.text_bbs);
                break;
            case R.id.item_model:
                selectedIcon = (ImageView) rootView.findViewById(R.id.icon_model);
                selectedText = (TextView) rootView.findViewById(R.id.text_model);
                break;
            case R.id.item_me:
                selectedIcon = (ImageView) rootView.findViewById(R.id.icon_me);
                selectedText = (TextView) rootView.findViewById(R.id.text_me);
                break;
            // An unknown id returns after resetTabs has already run, leaving every tab deselected
            // and selectedTab unchanged.
            default:
                return;
        }
        selectedIcon.setImageResource(getSelectedIconResource(tab));
        selectedText.setTextColor(getSelectedTextColor());
        selectedTab = tab; // 更新选中选项卡的标识
    }
    /**
     * Repaints the remembered tab, for example after new providers are set. It does nothing if no
     * tab has been painted.
     */
    public void refresh() {
        // 重新设置当前是哪一个tab选中的
        if (selectedTab != null) {
            selectTab(selectedTab);
        }
    }


    // 重置所有选项卡的状态
    private void resetTabs() {
        // 遍历所有选项卡，将图标和文本样式设置为默认样式
        View[] tabs = {
                rootView.findViewById(R.id.item_home),
                rootView.findViewById(R.id.item_bbs),
                rootView.findViewById(R.id.item_model),
                rootView.findViewById(R.id.item_me)
        };
        for (View tab : tabs) {
            // Views are searched within the tab itself, so each tab must contain its own icon and
            // text views, or the setter calls below receive null.
            ImageView icon = tab.findViewById(getIconImageViewId(tab));
            TextView text = tab.findViewById(getTextTextViewId(tab));
            icon.setImageResource(getDeselectedIconResource(tab));
            text.setTextColor(getDeselectedTextColor());
        }
    }

    // 根据底导航栏选项获取相应的图标视图的id
    private int getIconImageViewId(View tab) {
        switch (tab.getId()) {
            case R.id.item_home:
                return R.id.icon_home;
            case R.id.item_bbs:
                return R.id.icon_bbs;
            case R.id.item_model:
                return R.id.icon_model;
            case R.id.item_me:
                return R.id.icon_me;
            default:
                return 0;
        }
    }

    // 根据底导航栏选项获取相应的文本视图的id
    private int getTextTextViewId(View tab) {
        switch (tab.getId()) {
            case R.id.item_home:
                return R.id.text_home;
            case R.id.item_bbs:
                return R.id.text_bbs;
            case R.id.item_model:
                return R.id.text_model;
            case R.id.item_me:
                return R.id.text_me;
            default:
                return 0;
        }
    }

    // 获取图标在未选中状态下的资源id
    private int getDeselectedIconResource(View tab) {

        // A provider takes precedence for every id, so it must answer for all four tabs itself.
        if (iconResourceProvider != null) {
            return iconResourceProvider.getDeselectedIconResource(tab.getId());
        }

        switch (tab.getId()) {
            case R.id.item_home:
                return R.drawable.icon_home_un;
            case R.id.item_bbs:
                return R.drawable.icon_editing_un;
            case R.id.item_model:
                return R.drawable.icon_history_un;
            case R.id.item_me:
                return R.drawable.icon_me_un;
            default:
                return 0;
        }
    }

    // 获取图标在选中状态下的资源id
    private int getSelectedIconResource(View tab) {
        if (iconResourceProvider != null) {
            return iconResourceProvider.getSelectedIconResource(tab.getId());
        }
        switch (tab.getId()) {
            case R.id.item_home:
                return R.drawable.icon_home_on;
            case R.id.item_bbs:
                return R.drawable.icon_editing_on;
            case R.id.item_model:
                return R.drawable.icon_history_on;
            case R.id.item_me:
                return R.drawable.icon_me_on;
            default:
                return 0;
        }
    }

    // 获取文本在未选中状态下的颜色
    private int getDeselectedTextColor() {

        if (textColorProvider != null) {
            return textColorProvider.getDeselectedTextColor();
        }

        // Default colors, used only when no TextColorProvider is set: this one for unselected
        // labels, the one below for the selected label.
        return Color.parseColor("#7F7F7F");
    }

    // 获取文本在选中状态下的颜色
    private int getSelectedTextColor() {

        if (textColorProvider != null) {
            return textColorProvider.getSelectedTextColor();
        }

        return Color.parseColor("#2260FE");
    }

    // 定义一个接口，用于响应底导航栏选项的点击事件
    public interface OnItemClickListener {
        /**
         * Return true to let the clicked tab become selected, or false to keep the current one.
         * itemId is the tab's view id, such as R.id.item_home.
         */
        boolean onItemClick(int itemId);
    }

    public interface IconResourceProvider {
        /**
         * Both receive the tab's view id and must return a drawable resource id for
         * setImageResource.
         */
        int getDeselectedIconResource(int itemId);
        int getSelectedIconResource(int itemId);
    }

    public interface TextColorProvider {
        /**
         * Color ints applied to the tab labels: one for every deselected tab and one for the
         * selected tab.
         */
        int getDeselectedTextColor();
        int getSelectedTextColor();
    }
}
