package com.prilaria.utils.viewbindingdelegate

import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * 只读的ViewBinding属性委托: R 为持有者, T 为绑定类.
 */
public interface ViewBindingProperty<in R : Any, out T : ViewBinding> : ReadOnlyProperty<R, T>
