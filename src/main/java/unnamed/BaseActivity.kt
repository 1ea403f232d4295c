/*
 * Runs a fixed onCreate order for each activity: keep the saved Bundle, inflate and set the
 * layout, bind it, and make the activity-scoped view model. It then calls initToolbar and
 * initViews, which may rely on all of these.
 */
package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

/**
 * Sets the layout, binds it, makes the view model, then runs initToolbar and initViews.
 */
abstract class BaseActivity : AppCompatActivity() {
    lateinit var mViewBinding: Any
    lateinit var viewModel: ViewModel
    /** The Bundle that the activity was recreated with, for what is built after onCreate. */
    var savedState: Bundle? = null

    abstract fun layoutId(): Int

    abstract fun viewModelClass(): Class<out ViewModel>

    open fun initToolbar() {}

    open fun initViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept because BottomMenuObserver hands it to FragNavController only once the menu has
        // loaded, which is after onCreate.
        savedState = savedInstanceState

        val root = layoutInflater.inflate(layoutId(), null)
        setContentView(root)
        mViewBinding = bindLayout(layoutId(), root)
        viewModel = viewModelOf(this, viewModelClass())

        initToolbar()
        initViews()
    }
}

typealias BaseViewerActivity = BaseActivity
