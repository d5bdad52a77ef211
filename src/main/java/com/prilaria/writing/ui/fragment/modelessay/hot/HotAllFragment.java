package com.prilaria.writing.ui.fragment.modelessay.hot;

import androidx.fragment.app.Fragment;

import com.belnofen.base.FragmentPagerAdapter;
import com.prilaria.baseapp.app.AppActivity;
import com.prilaria.baseapp.app.AppFragmentV2;
import com.prilaria.writing.R;
import com.prilaria.writing.databinding.FragmentHotallBinding;
import com.prilaria.writing.ui.fragment.homepage.EditingFragment;

import java.util.Arrays;
import java.util.List;

/**
 * A page of the model-essay tab (EditingFragment): the 热门 categories of this package, one
 * list page each, switched by a tab strip of their own.
 */
public class HotAllFragment extends AppFragmentV2<AppActivity> {

    public static HotAllFragment newInstance() {
        return new HotAllFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotall;
    }

    @Override
    protected void initView() {
        FragmentHotallBinding binding = FragmentHotallBinding.bind(requireView());
        // Titles and pages are in the same order: a tab's index is its page's index.
        List<String> titles = Arrays.asList("热门分类", "最新范文", "热门岗位", "督导检查", "民主生活会", "乡村振兴", "总结汇报");
        FragmentPagerAdapter<Fragment> adapter = new FragmentPagerAdapter<>(this);
        adapter.addFragment(CategoriesAllFragment.newInstance());
        adapter.addFragment(LatestModelEssayFragment.newInstance());
        adapter.addFragment(HotJobsFragment.newInstance());
        adapter.addFragment(ControlExaminationFragment.newInstance());
        adapter.addFragment(DemocraticLifeFragment.newInstance());
        adapter.addFragment(RuralRevitalizationFragment.newInstance());
        adapter.addFragment(SumupFragment.newInstance());
        binding.viewPager.setAdapter(adapter);
        EditingFragment.initMagicIndicator(binding.magicIndicator, binding.viewPager, titles);
    }

    @Override
    protected void initData() {
    }
}
