/*
 * Thin wrappers over kotlinx flow and LiveData calls, combined by BaseFragment.load and the menu
 * and viewer loads. A BlockFlow emits, flowOnContext moves it to AppDispatchers.background,
 * transformFlow maps it, ChainedFlow catches, and launchInScope starts it.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

object AppDispatchers {
    val background: CoroutineDispatcher = Dispatchers.IO
}

object FlowUtils {
    /**
     * flowOn changes only the context of the steps before it; later steps run where the flow is
     * collected.
     */
    fun <T> flowOnContext(flow: Flow<T>, context: CoroutineContext) = flow.flowOn(context)

    fun <T> launchInScope(flow: Flow<T>, scope: CoroutineScope) = flow.launchIn(scope)
}

object Extensions {
    fun <T, R> transformFlow(flow: Flow<T>, mapper: suspend (T) -> R) = flow.map(mapper)

    fun <T> observeState(owner: LifecycleOwner, data: LiveData<T>, observer: Observer<T>) = data.observe(owner, observer)

    /**
     * Same as observeState: updates arrive only while the owner is at least started and stop when
     * it is destroyed.
     */
    fun <T> observeList(owner: LifecycleOwner, data: LiveData<T>, observer: Observer<T>) = data.observe(owner, observer)
}

/**
 * A cold flow that runs its block on each collection.
 */
class BlockFlow<T>(block: suspend FlowCollector<T>.() -> Unit) : Flow<T> by flow(block)

/**
 * The flow with the step as its catch handler.
 */
class ChainedFlow<T>(flow: Flow<T>, step: suspend FlowCollector<T>.(Throwable) -> Unit) : Flow<T> by flow.catch(step)
