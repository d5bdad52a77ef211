package com.prilaria.writing.ui.fragment.modelessay.apperception;

import androidx.fragment.app.Fragment;

import com.belnofen.base.FragmentPagerAdapter;
import com.prilaria.baseapp.app.AppActivity;
import com.prilaria.baseapp.app.AppFragmentV2;
import com.prilaria.writing.R;
import com.prilaria.writing.databinding.FragmentPerceptionBinding;
import com.prilaria.writing.ui.fragment.homepage.EditingFragment;

import java.util.Arrays;
import java.util.List;

/**
 * A page of the model-essay tab (EditingFragment): the 心得体会 categories of this package, one
 * list page each, switched by a tab strip of their own.
 */
public class PerceptionFragment extends AppFragmentV2<AppActivity> {

    public static PerceptionFragment newInstance() {
        return new PerceptionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_perception;
    }

    @Override
    protected void initView() {
        FragmentPerceptionBinding binding = FragmentPerceptionBinding.bind(requireView());
        // Titles and pages are in the same order: a tab's index is its page's index.
        List<String> titles = Arrays.asList("心得体会", "学习体会");
        FragmentPagerAdapter<Fragment> adapter = new FragmentPagerAdapter<>(this);
        adapter.addFragment(FeelingFragment.newInstance());
        adapter.addFragment(LearningFragment.newInstance());
        binding.viewPager.setAdapter(adapter);
        EditingFragment.initMagicIndicator(binding.magicIndicator, binding.viewPager, titles);
    }

    @Override
    protected void initData() {
    }
}
