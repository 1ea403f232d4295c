// Stand-in for the fragment-navigation library's FragNavController, which no registry serves here:
// a small working replacement with only the members that MainActivity and BottomMenuObserver call,
// under the names that they call.
package com.ncapdevi.fragnav

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.lang.ref.WeakReference
import java.util.Stack
import org.json.JSONArray

/**
 * Keeps one stack of fragment tags per tab in the container containerId of the fragmentManager;
 * transactionListener hears of each push, pop and tab switch.
 */
class FragNavController(val fragmentManager: FragmentManager, val containerId: Int, private val rootFragments: List<Fragment>, var transactionListener: TransactionListener?) {
    /** One stack of fragment tags per tab. */
    val fragmentStacksTags: List<Stack<String>> = rootFragments.map { Stack<String>() }
    var currentStackIndex = -1
    var tagCount = 0
    /** Fragments by tag, until the FragmentManager finds them by their tag. */
    val fragmentCache = HashMap<String, WeakReference<Fragment>>()
    var mCurrentFrag: Fragment? = null
    val fragNavTabHistoryController = BackHandler()

    /**
     * Shows the tab index, or restores the tabs that onSaveInstanceState wrote into the Bundle.
     */
    fun initialize(index: Int, savedInstanceState: Bundle?) {
        val stacks = savedInstanceState?.getString(EXTRA_FRAGMENT_STACK)
        if (stacks == null) {
            currentStackIndex = index
            val transaction = createTransactionWithOptions(null, false, false)
            mCurrentFrag = addPreviousFragment(transaction, false)
            transaction.commit()
        }
        else {
            tagCount = savedInstanceState.getInt(EXTRA_TAG_COUNT)
            currentStackIndex = savedInstanceState.getInt(EXTRA_SELECTED_TAB_INDEX)
            val array = JSONArray(stacks)
            for (tab in 0 until array.length()) {
                val tags = array.getJSONArray(tab)
                for (position in 0 until tags.length()) {
                    fragmentStacksTags[tab].push(tags.getString(position))
                }
            }
            mCurrentFrag = fragmentManager.findFragmentByTag(savedInstanceState.getString(EXTRA_CURRENT_FRAGMENT))
        }
        transactionListener?.onTabTransaction(currentFrag(), currentStackIndex)
    }

    fun isRootFragment() = fragmentStacksTags[currentStackIndex].size <= 1

    fun currentFrag(): Fragment? = mCurrentFrag ?: fragmentStacksTags[currentStackIndex].lastOrNull()?.let(::find)

    fun generateTag(fragment: Fragment) = fragment.javaClass.name + ++tagCount

    /** Pops the current tab to its root. */
    fun clearStack(options: Any?) = fragNavTabHistoryController.popFragments(fragmentStacksTags[currentStackIndex].size - 1, options)

    /**
     * This stub ignores options, isPopping and animated, while the library applies the animations
     * and transition from its transaction options here.
     */
    fun createTransactionWithOptions(options: Any?, isPopping: Boolean, animated: Boolean): FragmentTransaction = fragmentManager.beginTransaction()

    /** Takes the current fragment off screen. */
    fun removeCurrentFragment(transaction: FragmentTransaction, shouldDetach: Boolean, shouldRemove: Boolean) {
        val current = currentFrag() ?: return
        when {
            shouldRemove -> transaction.remove(current)
            shouldDetach -> transaction.detach(current)
            else -> transaction.hide(current)
        }
    }

    /** Shows the top fragment of the current tab, adding its root on first use. */
    fun addPreviousFragment(transaction: FragmentTransaction, isAttach: Boolean): Fragment? {
        val stack = fragmentStacksTags[currentStackIndex]
        if (stack.isEmpty()) {
            val root = rootFragments[currentStackIndex]
            stack.push(generateTag(root))
            fragmentCache[stack.peek()] = WeakReference(root)
            transaction.add(containerId, root, stack.peek())
            return root
        }
        val fragment = find(stack.peek()) ?: return null
        if (isAttach) transaction.attach(fragment) else transaction.show(fragment)
        return fragment
    }

    /**
     * These are fixed answers here, while the library derives them from its configurable fragment
     * hide strategy.
     */
    fun shouldDetachAttachOnPushPop() = true

    fun shouldDetachAttachOnSwitch() = true

    fun shouldRemoveAttachOnSwitch() = false

    private fun find(tag: String) = fragmentManager.findFragmentByTag(tag) ?: fragmentCache[tag]?.get()

    /**
     * Back stays in the current tab (back at a root leaves the app), so a tab switch leaves it
     * nothing to keep or save.
     */
    inner class BackHandler {
        /** Pops popDepth fragments of the current tab, never its root. */
        fun popFragments(popDepth: Int, options: Any?) {
            val stack = fragmentStacksTags[currentStackIndex]
            val count = minOf(popDepth, stack.size - 1)
            if (count <= 0) return

            val transaction = createTransactionWithOptions(options, true, true)
            repeat(count) {
                val tag = stack.pop()
                find(tag)?.let { transaction.remove(it) }
                fragmentCache.remove(tag)
            }
            mCurrentFrag = addPreviousFragment(transaction, shouldDetachAttachOnPushPop())
            transaction.commit()
            transactionListener?.onFragmentTransaction(currentFrag(), TransactionType.POP)
        }

        fun switchTab(index: Int) {}

        fun onSaveInstanceState(outState: Bundle) {}
    }

    interface TransactionListener {
        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)

        fun onTabTransaction(fragment: Fragment?, index: Int)
    }

    enum class TransactionType { PUSH, POP }

    companion object {
        const val EXTRA_TAG_COUNT = "fragnav_tag_count"
        const val EXTRA_SELECTED_TAB_INDEX = "fragnav_selected_tab"
        const val EXTRA_CURRENT_FRAGMENT = "fragnav_current_fragment"
        const val EXTRA_FRAGMENT_STACK = "fragnav_fragment_stack"
    }
}
