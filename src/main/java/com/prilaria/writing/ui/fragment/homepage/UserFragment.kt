/*
 * Binds the user page layout and, on every resume, restyles the status and navigation bars the
 * same way the home fragment does; initData loads nothing.
 */
package com.prilaria.writing.ui.fragment.homepage

import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ThemeUtils
import com.prilaria.writing.databinding.FragmentUserBinding
import com.prilaria.writing.other.ContextExtend
import com.gyf.immersionbar.ImmersionBar
import com.belnofen.theme.R

class UserFragment : AppFragmentV2<AppActivity>() {

    companion object {

        @JvmStatic
        fun newInstance(): UserFragment {
            return UserFragment()
        }
    }

    private lateinit var binding: FragmentUserBinding

    override fun getLayoutId(): Int = com.prilaria.writing.R.layout.fragment_user

    override fun initView() {
        // The binding stored here is read by setImmersionBar, so a resume before initView would
        // throw UninitializedPropertyAccessException.
        binding = FragmentUserBinding.bind(requireView())
    }

    override fun initData() {
    }

    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        setImmersionBar()
    }

    private fun setImmersionBar() {
        // reset() clears prior bar settings; the status bar gets dark text only outside dark
        // theme, and the navigation bar takes the theme's navigation01_bar_color.
        ImmersionBar.with(this)
            .reset()
            .titleBar(binding.titleLayout)
            //导航栏颜色
            .navigationBarColorInt(
                ThemeUtils.getThemeColor(
                    context,
                    R.color.navigation01_bar_color
                )
            )
            //状态栏字体颜色
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(requireContext()))
            .init()
    }
}
