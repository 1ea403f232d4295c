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
 * Keeps one stack of fragment tags per tab in the container m of the FragmentManager l; b hears of
 * each push, pop and tab switch.
 */
class FragNavController(val l: FragmentManager, val m: Int, private val rootFragments: List<Fragment>, var b: c?) {
    /** One stack of fragment tags per tab. */
    val g: List<Stack<String>> = rootFragments.map { Stack<String>() }
    /** The selected tab. */
    var f = -1
    /** The tag counter. */
    var h = 0
    /** Fragments by tag, until the FragmentManager finds them by their tag. */
    val k = HashMap<String, WeakReference<Fragment>>()
    /** The current fragment. */
    var i: Fragment? = null
    /** Back handling. */
    val j = BackHandler()

    /**
     * Shows the tab index, or restores the tabs that onSaveInstanceState wrote into the Bundle.
     */
    fun initialize(index: Int, savedInstanceState: Bundle?) {
        val stacks = savedInstanceState?.getString(q)
        if (stacks == null) {
            f = index
            val transaction = c(null, false, false)
            i = a(transaction, false)
            transaction.commit()
        }
        else {
            h = savedInstanceState.getInt(n)
            f = savedInstanceState.getInt(o)
            val array = JSONArray(stacks)
            for (tab in 0 until array.length()) {
                val tags = array.getJSONArray(tab)
                for (position in 0 until tags.length()) {
                    g[tab].push(tags.getString(position))
                }
            }
            i = l.findFragmentByTag(savedInstanceState.getString(p))
        }
        b?.c(e(), f)
    }

    /** Whether the current fragment is its tab's root. */
    fun h() = g[f].size <= 1

    fun e(): Fragment? = i ?: g[f].lastOrNull()?.let(::find)

    /** A new tag for the fragment. */
    fun d(fragment: Fragment) = fragment.javaClass.name + ++h

    /** Pops the current tab to its root. */
    fun b(options: Any?) = j.c(g[f].size - 1, options)

    fun c(options: Any?, isPopping: Boolean, animated: Boolean): FragmentTransaction = l.beginTransaction()

    /** Takes the current fragment off screen. */
    fun i(transaction: FragmentTransaction, detach: Boolean, remove: Boolean) {
        val current = e() ?: return
        when {
            remove -> transaction.remove(current)
            detach -> transaction.detach(current)
            else -> transaction.hide(current)
        }
    }

    /** Shows the top fragment of the tab f, adding its root on first use. */
    fun a(transaction: FragmentTransaction, attach: Boolean): Fragment? {
        val stack = g[f]
        if (stack.isEmpty()) {
            val root = rootFragments[f]
            stack.push(d(root))
            k[stack.peek()] = WeakReference(root)
            transaction.add(m, root, stack.peek())
            return root
        }
        val fragment = find(stack.peek()) ?: return null
        if (attach) transaction.attach(fragment) else transaction.show(fragment)
        return fragment
    }

    /** Detach on a push or pop. */
    fun k() = true

    /** Detach on a tab switch. */
    fun l() = true

    /** Remove on a tab switch. */
    fun m() = false

    private fun find(tag: String) = l.findFragmentByTag(tag) ?: k[tag]?.get()

    /**
     * Back stays in the current tab (back at a root leaves the app), so a tab switch leaves it
     * nothing to keep or save.
     */
    inner class BackHandler {
        /** Pops depth fragments of the current tab, never its root. */
        fun c(depth: Int, options: Any?) {
            val stack = g[f]
            val count = minOf(depth, stack.size - 1)
            if (count <= 0) return

            val transaction = c(options, true, true)
            repeat(count) {
                val tag = stack.pop()
                find(tag)?.let { transaction.remove(it) }
                k.remove(tag)
            }
            i = a(transaction, k())
            transaction.commit()
            b?.a(e(), TransactionType.POP)
        }

        fun b(index: Int) {}

        fun d(bundle: Bundle) {}
    }

    interface c {
        fun a(fragment: Fragment?, transactionType: TransactionType)

        fun c(fragment: Fragment?, index: Int)
    }

    enum class TransactionType { PUSH, POP }

    companion object {
        const val n = "fragnav_tag_count"
        const val o = "fragnav_selected_tab"
        const val p = "fragnav_current_fragment"
        const val q = "fragnav_fragment_stack"
    }
}
