/*
 * Gives an activity a lazily created view binding. The first read inflates it with the activity's
 * layoutInflater and, when asked, makes its root the content view. Later reads return the same
 * instance.
 */
package com.prilaria.utils.viewbindingdelegate

import android.view.LayoutInflater
import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * @param bindingInflater 绑定视图的方法
 * @param setContentView 是否调用setContentView.
 */
public inline fun <T : ViewBinding> ComponentActivity.viewBindingActivity(
    crossinline bindingInflater: (LayoutInflater) -> T,
    setContentView: Boolean = false
) = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    bindingInflater.invoke(layoutInflater).also { binding ->
        if (setContentView) {
            setContentView(binding.root)
        }
    }
}
