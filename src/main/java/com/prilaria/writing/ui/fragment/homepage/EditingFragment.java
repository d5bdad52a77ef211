/*
 * The model-essay pager is built here with ten category pages and a scrolling tab strip. The
 * static initMagicIndicator joins a tab strip to any ViewPager by title index, and the category
 * host fragments call it for their own strips. The system bar style is reapplied on every resume.
 */
package com.prilaria.writing.ui.fragment.homepage;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belnofen.base.FragmentPagerAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.prilaria.baseapp.app.AppActivity;
import com.prilaria.baseapp.app.AppFragmentV2;
import com.prilaria.utils.ThemeUtils;
import com.prilaria.writing.R;
import com.prilaria.writing.databinding.FragmentEditingBinding;
import com.prilaria.writing.other.ContextExtend;
import com.prilaria.writing.ui.activity.SearchActivity;
import com.prilaria.writing.ui.fragment.modelessay.AllFragment;
import com.prilaria.writing.ui.fragment.modelessay.EducationFragment;
import com.prilaria.writing.ui.fragment.modelessay.ExcelTemplateFragment;
import com.prilaria.writing.ui.fragment.modelessay.LeaderFragment;
import com.prilaria.writing.ui.fragment.modelessay.SampleEssayFragment;
import com.prilaria.writing.ui.fragment.modelessay.apperception.PerceptionFragment;
import com.prilaria.writing.ui.fragment.modelessay.assembly.MaterialAssemblyFragment;
import com.prilaria.writing.ui.fragment.modelessay.hot.HotAllFragment;
import com.prilaria.writing.ui.fragment.modelessay.plan.PlanAllFragment;
import com.prilaria.writing.ui.fragment.modelessay.writings.WritingsAllFragment;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The model-essay tab of the home screen: one page per essay category, switched by a tab strip,
 * and a search field that opens SearchActivity.
 */
public class EditingFragment extends AppFragmentV2<AppActivity> {

    private FragmentEditingBinding binding;

    public static EditingFragment newInstance() {
        return new EditingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_editing;
    }

    @Override
    protected void initView() {
        binding = FragmentEditingBinding.bind(requireView());

        // The field only leads to the search screen, where the typing happens.
        binding.search.setFocusable(false);
        binding.search.setOnClickListener(v -> SearchActivity.Companion.start(requireContext()));

        // Titles and pages are in the same order: a tab's index is its page's index.
        // The last five pages are the sub-packages' tab hosts, each with its own tab strip.
        List<String> titles = Arrays.asList("全部", "范文", "教育", "领导", "表格", "热门", "汇编", "心得", "计划", "写作");
        // Pages are added in title order; a new category needs its title inserted at the same
        // index.
        FragmentPagerAdapter<Fragment> adapter = new FragmentPagerAdapter<>(this);
        adapter.addFragment(AllFragment.newInstance());
        adapter.addFragment(SampleEssayFragment.newInstance());
        adapter.addFragment(EducationFragment.newInstance());
        adapter.addFragment(LeaderFragment.newInstance());
        adapter.addFragment(ExcelTemplateFragment.newInstance());
        adapter.addFragment(HotAllFragment.newInstance());
        adapter.addFragment(MaterialAssemblyFragment.newInstance());
        adapter.addFragment(PerceptionFragment.newInstance());
        adapter.addFragment(PlanAllFragment.newInstance());
        adapter.addFragment(WritingsAllFragment.newInstance());
        // The pager gets its adapter before the tab strip is bound to it.
        binding.viewPager.setAdapter(adapter);
        // One page on each side of the current one is kept. On tab 5, pages 4 and 6 stay alive,
        // and pages further away may be destroyed and rebuilt.
        binding.viewPager.setOffscreenPageLimit(1);

        // Ten titles for ten pages; a shorter list would leave pages with no tab.
        initMagicIndicator(binding.magicIndicator, binding.viewPager, titles);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onFragmentResume(boolean first) {
        // The bar styling below runs on the first resume as well as later ones.
        super.onFragmentResume(first);
        // Applied on every resume, because the other home tabs set the system bars their own way.
        ImmersionBar.with(this)
                .reset()
                .titleBar(binding.titleLayout)
                .navigationBarColorInt(ThemeUtils.getThemeColor(requireContext(),
                        com.belnofen.theme.R.color.navigation01_bar_color))
                .statusBarDarkFont(!ContextExtend.isDarkThemeJava(requireContext()))
                .init();
    }

    /** A scrolling tab strip over the pager, one title per page; the category tab hosts use it too. */
    public static void initMagicIndicator(MagicIndicator magicIndicator, final ViewPager viewPager,
                                          final List<String> titleList) {
        CommonNavigator commonNavigator = new CommonNavigator(magicIndicator.getContext());
        // Scrolls the strip so that the selected title settles about a quarter of the way across.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The strip's tab count comes from the titles, not from the pager.
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titleList.get(index));
                // Unselected titles are gray, and the selected one takes the accent color.
                titleView.setNormalColor(Color.GRAY);
                titleView.setSelectedColor(context.getResources().getColor(com.belnofen.theme.R.color.common_accent_color));
                titleView.setTextSize(16);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap selects that page; swipes reach the strip through
                        // ViewPagerHelper.bind.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line the set 20 dp wide whatever the title width, 3 dp
                // high, with 1 dp rounded corners.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setColors(context.getResources().getColor(com.belnofen.theme.R.color.common_accent_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection changes to the strip so that the indicator
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
