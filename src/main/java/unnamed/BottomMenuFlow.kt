/*
 * Supplies the steps of the bottom-menu load as function objects: a block that emits the menu, a
 * mapper that posts it as success to MainActivityViewModel, and an error step.
 */
package unnamed

import com.mivetix.data.local.entity.BottomMenuEntity
import com.mivetix.ui.main.MainActivityViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the bottom menu; the continuation slot is passed as null.
 */
class LoadBottomMenuBlock(private val repository: AppConfigRepository, continuation: Continuation<*>?) : suspend (FlowCollector<List<BottomMenuEntity>>) -> Unit {
    /**
     * Reads the asset on whatever dispatcher collects the flow.
     */
    override suspend fun invoke(collector: FlowCollector<List<BottomMenuEntity>>) = collector.emit(repository.loadBottomMenu())
}

class BottomMenuStateMapper(private val model: MainActivityViewModel) : suspend (List<BottomMenuEntity>) -> Unit {
    /**
     * Uses postValue, so it may run off the main thread; the value is applied on the main thread
     * later.
     */
    override suspend fun invoke(menu: List<BottomMenuEntity>) = model.bottomMenuState.postValue(Resource.success(menu))
}

/**
 * A failed menu load ends quietly: the screen stays without tabs.
 */
class BottomMenuFlowStep(continuation: Continuation<*>?) : suspend (FlowCollector<Unit>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, error: Throwable) {}
}
