package com.belnofen.base;

import androidx.fragment.app.FragmentActivity;

/**
 *  Fragment 技术基类（V2）
 *  The same base as {@link BaseFragment}: layout from getLayoutId(), then
 *  onCreateViewListener(view), initView() and initData() once the view exists, and
 *  onFragmentResume(first) on every resume. V2 screens bind their views with ViewBinding.
 */
public abstract class BaseFragmentV2<A extends FragmentActivity> extends BaseFragment<A> {
}
