@file:JvmName("ReflectionFragmentViewBindings")

package com.prilaria.utils.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 将viewBinder传入到FragmentViewBindingProperty()中, 由其在取值时对T进行初始化.
 */
public fun <F : Fragment, T : ViewBinding> Fragment.viewBindingFragment(
    viewBinder: (F) -> T
): ViewBindingProperty<F, T> = FragmentViewBindingProperty(viewBinder)


/**
 * 当我们调用的是 viewBindingFragment(UserBinding::bind)时, 会将绑定视图的方法UserBinding::bind当作vbFactory的参数,
 * 视图默认通过requireView()获取.
 */
public fun <F : Fragment, T : ViewBinding> Fragment.viewBindingFragment(
    vbFactory: (View) -> T,
    viewProvider: (F) -> View = Fragment::requireView
): ViewBindingProperty<F, T> = viewBindingFragment { fragment: F ->
    vbFactory(viewProvider(fragment))
}

/**
 * 通过viewBindingRootId找到根视图后, 交给vbFactory进行绑定.
 */
public fun <T : ViewBinding> Fragment.viewBindingFragment(
    vbFactory: (View) -> T,
    viewBindingRootId: Int
): ViewBindingProperty<Fragment, T> = viewBindingFragment { fragment: Fragment ->
    vbFactory(fragment.requireView().requireViewById(viewBindingRootId))
}
