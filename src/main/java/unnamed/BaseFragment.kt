/*
 * Gives each fragment a fixed start: the layout is inflated in onCreateView, the view model is
 * made in onViewCreated, and then initViews runs. load runs a repository call off the main thread
 * and reports it in a Resource.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/**
 * Inflates the layout, makes the view model, then runs initViews; pushes go through the activity.
 */
abstract class BaseFragment : Fragment() {
    interface FragmentNavigation {
        fun pushFragment(fragment: Fragment, sharedElementList: List<Pair<View, String>>?)
    }

    lateinit var viewModel: ViewModel

    /**
     * Throws ClassCastException when the host activity does not implement FragmentNavigation.
     */
    val fragmentNavigation: FragmentNavigation
        get() = activity as FragmentNavigation

    abstract fun layoutId(): Int

    abstract fun viewModelClass(): Class<out ViewModel>

    abstract fun initViews(view: View)

    /**
     * Scoped to this fragment by default, with its arguments as the defaults of the
     * SavedStateHandle.
     */
    open fun createViewModel(): ViewModel = viewModelOf(this, viewModelClass(), arguments)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = createViewModel()
        initViews(view)
    }

    /**
     * Loads on AppDispatchers.background in the view model's scope, as MainActivity loads its menu;
     * state gets the Resource of the load.
     */
    fun <T> load(state: MutableLiveData<Resource<T>>, block: () -> T, onLoaded: (T) -> Unit) {
        // block runs once on the background dispatcher. The mapping that posts success and calls
        // onLoaded runs in the collector's context.
        val flow = Extensions.transformFlow(FlowUtils.flowOnContext(BlockFlow { emit(block()) }, AppDispatchers.background)) {
            state.postValue(Resource.success(it))
            onLoaded(it)
        }
        // The catch sits after the mapping, so a throw from block or from onLoaded becomes an
        // error Resource. The job lives as long as the view model, not the view.
        FlowUtils.launchInScope(ChainedFlow(flow) { state.postValue(Resource.error(it.message)) }, viewModel.viewModelScope)
    }
}
