package com.prilaria.writing.ui.fragment.modelessay.assembly;

import androidx.fragment.app.Fragment;

import com.belnofen.base.FragmentPagerAdapter;
import com.prilaria.baseapp.app.AppActivity;
import com.prilaria.baseapp.app.AppFragmentV2;
import com.prilaria.writing.R;
import com.prilaria.writing.databinding.FragmentMaterialAssemblyBinding;
import com.prilaria.writing.ui.fragment.homepage.EditingFragment;

import java.util.Arrays;
import java.util.List;

/**
 * A page of the model-essay tab (EditingFragment): the 材料汇编 categories of this package, one
 * list page each, switched by a tab strip of their own.
 */
public class MaterialAssemblyFragment extends AppFragmentV2<AppActivity> {

    public static MaterialAssemblyFragment newInstance() {
        return new MaterialAssemblyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_assembly;
    }

    @Override
    protected void initView() {
        FragmentMaterialAssemblyBinding binding = FragmentMaterialAssemblyBinding.bind(requireView());
        // Titles and pages are in the same order: a tab's index is its page's index.
        List<String> titles = Arrays.asList("讲话汇编", "总结汇编", "党建汇编", "计划汇编");
        FragmentPagerAdapter<Fragment> adapter = new FragmentPagerAdapter<>(this);
        adapter.addFragment(CompilationSpeechesFragment.newInstance());
        adapter.addFragment(SummaryCompilationFragment.newInstance());
        adapter.addFragment(CompilationPartyFragment.newInstance());
        adapter.addFragment(CompilationPlanFragment.newInstance());
        binding.viewPager.setAdapter(adapter);
        EditingFragment.initMagicIndicator(binding.magicIndicator, binding.viewPager, titles);
    }

    @Override
    protected void initData() {
    }
}
