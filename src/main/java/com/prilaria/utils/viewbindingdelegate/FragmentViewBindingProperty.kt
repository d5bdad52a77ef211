/*
 * Keeps a fragment's view binding in one field and registers an observer on the fragment's view
 * lifecycle that clears the field once that lifecycle is destroyed. Clearing is posted through a
 * main-thread handler shared by every instance.
 */
package com.prilaria.utils.viewbindingdelegate

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * Fragment 的ViewBinding属性委托: 第一次取值时调用viewBinder创建T, 之后返回同一个T,
 * 直到Fragment的视图销毁; 视图重建后再取值会重新创建.
 */
public class FragmentViewBindingProperty<F : Fragment, T : ViewBinding>(
    private val viewBinder: (F) -> T
) : ViewBindingProperty<F, T> {

    private var viewBinding: T? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        viewBinding?.let { return it }
        // Read before viewBinder runs; viewLifecycleOwner throws IllegalStateException when the
        // fragment has no view.
        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        val binding = viewBinder(thisRef)
        // When the view is already destroyed, the binding is returned but neither cached nor
        // watched, so each later read builds a new one.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(ClearOnDestroyObserver())
            viewBinding = binding
        }
        return binding
    }

    /**
     * Dropped after the view's ON_DESTROY is delivered, so onDestroyView can still read it.
     */
    private inner class ClearOnDestroyObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                mainHandler.post { viewBinding = null }
            }
        }
    }

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
