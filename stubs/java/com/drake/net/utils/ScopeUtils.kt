// Stand-in for the Net library (com.drake.net): scopes tied to a lifecycle.
package com.drake.net.utils

import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineScope

/** Runs [block] on the main thread until this owner is destroyed; chain .catch { } for errors. */
fun LifecycleOwner.scopeNetLife(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    NetCoroutineScope(this).start(block)

