// Stand-in for the Net library (com.drake.net): a coroutine scope on the main thread that ends
// when its lifecycle owner is destroyed and hands its failure to the catch block.
package com.drake.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NetCoroutineScope(lifecycleOwner: LifecycleOwner) : CoroutineScope {

    private var onCatch: (NetCoroutineScope.(Throwable) -> Unit)? = null

    override val coroutineContext: CoroutineContext =
        Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, e -> handleError(e) }

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cancel()
        })
    }

    internal fun start(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        launch(block = block)
        return this
    }

    /** Receives what the scope's block throws (cancellation aside), on the main thread. */
    fun catch(block: NetCoroutineScope.(Throwable) -> Unit): NetCoroutineScope {
        onCatch = block
        return this
    }

    private fun handleError(e: Throwable) {
        val handler = onCatch
        if (handler != null) handler(e) else e.printStackTrace()
    }
}
