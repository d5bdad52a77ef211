package com.prilaria.writing.ui.fragment.modelessay.plan;

import androidx.fragment.app.Fragment;

import com.belnofen.base.FragmentPagerAdapter;
import com.prilaria.baseapp.app.AppActivity;
import com.prilaria.baseapp.app.AppFragmentV2;
import com.prilaria.writing.R;
import com.prilaria.writing.databinding.FragmentPlanallBinding;
import com.prilaria.writing.ui.fragment.homepage.EditingFragment;

import java.util.Arrays;
import java.util.List;

/**
 * A page of the model-essay tab (EditingFragment): the 计划报告 categories of this package, one
 * list page each, switched by a tab strip of their own.
 */
public class PlanAllFragment extends AppFragmentV2<AppActivity> {

    public static PlanAllFragment newInstance() {
        return new PlanAllFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_planall;
    }

    @Override
    protected void initView() {
        FragmentPlanallBinding binding = FragmentPlanallBinding.bind(requireView());
        // Titles and pages are in the same order: a tab's index is its page's index.
        List<String> titles = Arrays.asList("汇报总结", "工作报告", "规划方案", "整改材料");
        FragmentPagerAdapter<Fragment> adapter = new FragmentPagerAdapter<>(this);
        adapter.addFragment(ReportSummaryFragment.newInstance());
        adapter.addFragment(ReportWorkFragment.newInstance());
        adapter.addFragment(PlanningSchemeFragment.newInstance());
        adapter.addFragment(RectifyingIntegrityFragment.newInstance());
        binding.viewPager.setAdapter(adapter);
        EditingFragment.initMagicIndicator(binding.magicIndicator, binding.viewPager, titles);
    }

    @Override
    protected void initData() {
    }
}
