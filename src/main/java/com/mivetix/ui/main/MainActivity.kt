/*
 * Hosts the main screen: a bottom navigation bar whose items choose tabs in a FragNavController, a
 * toolbar whose up arrow tracks whether the current tab is at its root fragment, and a hand-off of
 * any incoming intent data uri to PDFViewerActivity. onCreate launches a flow that loads the
 * bottom menu on a background dispatcher and maps it into the view model's bottomMenuState, which
 * BottomMenuObserver watches. Tab switches, pushes and back presses work on fragNavController
 * directly: they change its current stack index, tag stacks and mCurrentFrag, then notify the
 * transaction listener. fragNavController is lateinit, so every callback that reads it needs it
 * assigned first, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.mivetix.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.viewModelScope
import com.mivetix.R
import com.mivetix.data.local.entity.BottomMenuEntity
import com.mivetix.ui.pdf.PDFViewerActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ncapdevi.fragnav.FragNavController
import java.lang.ref.WeakReference
import org.json.JSONArray
import unnamed.ActivityMainBinding
import unnamed.AppDispatchers
import unnamed.BaseActivity
import unnamed.BaseFragment
import unnamed.BlockFlow
import unnamed.BottomMenuFlowStep
import unnamed.BottomMenuObserver
import unnamed.BottomMenuStateMapper
import unnamed.ChainedFlow
import unnamed.Extensions
import unnamed.FlowUtils
import unnamed.LoadBottomMenuBlock

/**
 * Acts as the bottom navigation listener and the FragNavController.TransactionListener callback, so tab switches,
 * pushes and back presses all go through the one fragNavController.
 */
class MainActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener, FragNavController.TransactionListener, BaseFragment.FragmentNavigation {
    /**
     * Every navigation path in this class reads or changes this controller's stacks, index and
     * current fragment.
     */
    lateinit var fragNavController: FragNavController
    lateinit var bottomMenu: List<BottomMenuEntity>

    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    override fun viewModelClass(): Class<MainActivityViewModel> {
        return MainActivityViewModel::class.java
    }

    override fun initToolbar() {
        // Once the toolbar is the action bar, the transaction callbacks can toggle its up arrow;
        // until then supportActionBar is null and those safe calls do nothing.
        setSupportActionBar((mViewBinding as ActivityMainBinding).toolbar)
    }

    /**
     * A null intent or one without data does nothing; otherwise the uri is sent under "pdf_uri",
     * the extra PDFViewerActivity reads, and with no "pdf_item" the viewer takes its uri branch.
     */
    fun handleIntent(intent: Intent?) {
        val uri = intent?.data

        if (uri != null) {
            startActivity(Intent(this, PDFViewerActivity::class.java).apply {
                putExtra("pdf_uri", uri)
            })
        }
    }

    /**
     * super runs only when isRootFragment() is true; otherwise back goes to popFragments(1, null), the same call the
     * toolbar home button makes.
     */
    override fun onBackPressed() {
        if (fragNavController.isRootFragment()) {
            super.onBackPressed()
        }
        else {
            fragNavController.fragNavTabHistoryController.popFragments(1, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This activity is the lifecycle owner of the bottomMenuState observation and is also
        // handed to BottomMenuObserver.
        Extensions.observeState(this, (viewModel as MainActivityViewModel).bottomMenuState, BottomMenuObserver(this))

        // Load the bottom menu from the repository within the view model's scope
        val model = viewModel as MainActivityViewModel
        // LoadBottomMenuBlock runs on AppDispatchers.background, and BottomMenuStateMapper then
        // maps its output using the model.
        val bottomMenuFlow = Extensions.transformFlow(
            FlowUtils.flowOnContext(BlockFlow(LoadBottomMenuBlock(model.appConfigRepository, null)), AppDispatchers.background),
            BottomMenuStateMapper(model)
        )
        // Launched in viewModelScope, the flow is tied to the view model's lifetime rather than
        // this activity instance; each onCreate, including after recreation, launches another.
        FlowUtils.launchInScope(ChainedFlow(bottomMenuFlow, BottomMenuFlowStep(null)), model.viewModelScope)

        // A recreated activity still holds the first intent, whose viewer was started already.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    /**
     * A uri delivered to the running activity opens a new viewer; setIntent is not called, so
     * getIntent() still returns the first intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Any item other than home goes to super, but this method returns false whatever super
     * returns.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            fragNavController.fragNavTabHistoryController.popFragments(1, null)
            true
        }
        else {
            super.onOptionsItemSelected(item)
            false
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The menu item id is used as the tab index, so ids must run from 0 to fragmentStacksTags.size - 1; a
        // larger id throws instead of switching.
        val index = item.itemId
        if (index >= fragNavController.fragmentStacksTags.size) {
            throw IndexOutOfBoundsException("Can't switch to a tab that hasn't been initialized, Index : $index, current stack size : ${fragNavController.fragmentStacksTags.size}. Make sure to create all of the tabs you need in the Constructor or provide a way for them to be created via RootFragmentListener.")
        }

        // Selecting the tab that is already current changes nothing and still returns true.
        val currentIndex = fragNavController.currentStackIndex
        if (currentIndex != index) {
            // The second argument is true when moving to a lower tab, e.g. from tab 2 to tab 0.
            val transaction = fragNavController.createTransactionWithOptions(null, index < currentIndex, true)
            // The outgoing fragment is removed or detached using the controller's switch options
            // before the index changes.
            fragNavController.removeCurrentFragment(transaction, fragNavController.shouldDetachAttachOnSwitch(), fragNavController.shouldRemoveAttachOnSwitch())
            // The new index and tab history are stored before addPreviousFragment runs, since that
            // call takes no tab index.
            fragNavController.currentStackIndex = index
            fragNavController.fragNavTabHistoryController.switchTab(index)

            var fragment: Fragment? = null
            // A negative id passes the upper-bound check; with -1 only the removal is committed
            // and mCurrentFrag becomes null.
            if (index == -1) {
                transaction.commit()
            }
            else {
                fragment = fragNavController.addPreviousFragment(transaction, fragNavController.shouldDetachAttachOnSwitch() || fragNavController.shouldRemoveAttachOnSwitch())
                transaction.commit()
            }
            // When the listener is this activity, onTabTransaction updates the up arrow for the
            // new tab.
            fragNavController.mCurrentFrag = fragment
            fragNavController.transactionListener?.onTabTransaction(fragNavController.currentFrag(), fragNavController.currentStackIndex)
        }
        return true
    }

    /**
     * Tapping the selected item again clears the stack with no options instead of switching.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        fragNavController.clearStack(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The keys are FragNavController's own constants, so its restore logic can find these
        // values.
        outState.putInt(FragNavController.EXTRA_TAG_COUNT, fragNavController.tagCount)
        outState.putInt(FragNavController.EXTRA_SELECTED_TAB_INDEX, fragNavController.currentStackIndex)
        // The current fragment's tag is written only when a current fragment exists.
        fragNavController.currentFrag()?.let {
            outState.putString(FragNavController.EXTRA_CURRENT_FRAGMENT, it.tag)
        }

        try {
            // Each entry of fragmentStacksTags is saved as a JSON array of its tags; two entries holding "t1","t2"
            // and "t3" become [["t1","t2"],["t3"]].
            val stacksArray = JSONArray()
            for (stack in fragNavController.fragmentStacksTags) {
                val stackArray = JSONArray()
                for (tag in stack) {
                    stackArray.put(tag)
                }
                stacksArray.put(stackArray)
            }
            outState.putString(FragNavController.EXTRA_FRAGMENT_STACK, stacksArray.toString())
        } catch (e: Throwable) {
            // Saving the tab history is best effort
        }

        // The tab history controller adds its state after the stacks have been written.
        fragNavController.fragNavTabHistoryController.onSaveInstanceState(outState)
    }

    /**
     * With no current stack (index -1) the push is ignored; otherwise the fragment is added on top
     * of the current tab's stack.
     */
    override fun pushFragment(fragment: Fragment, sharedElementList: List<Pair<View, String>>?) {
        if (fragNavController.currentStackIndex != -1) {
            val transaction = fragNavController.fragmentManager.beginTransaction()
            // Custom animations, transition style and transition are all zeroed, so the push has
            // no animation.
            transaction.setCustomAnimations(0, 0)
            transaction.setTransitionStyle(0)
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE)
            // A null list adds nothing, and a pair is added only if both its view and its name are
            // non-null.
            for (element in sharedElementList.orEmpty()) {
                val view = element.first
                if (view != null) {
                    val name = element.second
                    if (name != null) {
                        transaction.addSharedElement(view, name)
                    }
                }
            }

            // The fragment now on top is removed or detached before the new one is added to the
            // same container.
            fragNavController.removeCurrentFragment(transaction, fragNavController.shouldDetachAttachOnPushPop(), fragNavController.shouldRemoveAttachOnSwitch())
            val tag = fragNavController.generateTag(fragment)
            // One tag links the stack entry, the weak cache entry and the fragment manager's tag;
            // e.g. a push on tab 1 lands on fragmentStacksTags[1].
            fragNavController.fragmentStacksTags[fragNavController.currentStackIndex].push(tag)
            fragNavController.fragmentCache[tag] = WeakReference(fragment)
            transaction.add(fragNavController.containerId, fragment, tag)
            transaction.commit()

            // Reporting PUSH lets onFragmentTransaction show the up arrow, since the stack is no
            // longer at its root.
            fragNavController.mCurrentFrag = fragment
            fragNavController.transactionListener?.onFragmentTransaction(fragNavController.currentFrag(), FragNavController.TransactionType.PUSH)
        }
    }

    /**
     * Both callbacks show the up arrow exactly when isRootFragment() is false, the case in which onBackPressed
     * does not call super.
     */
    override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType) {
        supportActionBar?.setDisplayHomeAsUpEnabled(!fragNavController.isRootFragment())
    }

    override fun onTabTransaction(fragment: Fragment?, index: Int) {
        supportActionBar?.setDisplayHomeAsUpEnabled(!fragNavController.isRootFragment())
    }
}
