package com.prilaria.writing.ui.fragment.modelessay.writings;

import androidx.fragment.app.Fragment;

import com.belnofen.base.FragmentPagerAdapter;
import com.prilaria.baseapp.app.AppActivity;
import com.prilaria.baseapp.app.AppFragmentV2;
import com.prilaria.writing.R;
import com.prilaria.writing.databinding.FragmentWritingsAllBinding;
import com.prilaria.writing.ui.fragment.homepage.EditingFragment;

import java.util.Arrays;
import java.util.List;

/**
 * A page of the model-essay tab (EditingFragment): the 写作素材 categories of this package, one
 * list page each, switched by a tab strip of their own.
 */
public class WritingsAllFragment extends AppFragmentV2<AppActivity> {

    public static WritingsAllFragment newInstance() {
        return new WritingsAllFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_writings_all;
    }

    @Override
    protected void initView() {
        FragmentWritingsAllBinding binding = FragmentWritingsAllBinding.bind(requireView());
        // Titles and pages are in the same order: a tab's index is its page's index.
        List<String> titles = Arrays.asList("写作知识", "宣传材料", "材料提纲", "好词好句", "写作技巧", "好句摘抄");
        FragmentPagerAdapter<Fragment> adapter = new FragmentPagerAdapter<>(this);
        adapter.addFragment(WritingKnowledgeFragment.newInstance());
        adapter.addFragment(PromotionFragment.newInstance());
        adapter.addFragment(MaterialOutlineFragment.newInstance());
        adapter.addFragment(WordSentencesFragment.newInstance());
        adapter.addFragment(WritingSkillFragment.newInstance());
        adapter.addFragment(ExcerptsSentencesFragment.newInstance());
        binding.viewPager.setAdapter(adapter);
        EditingFragment.initMagicIndicator(binding.magicIndicator, binding.viewPager, titles);
    }

    @Override
    protected void initData() {
    }
}
