/*
 * Drives MainActivity's tabs through the bottom navigation and checks FragNavController stacks,
 * the up arrow, back handling and restoration after recreation. Each test gets a fresh activity
 * from launchMain and calls idle after each action before asserting.
 */
package com.mivetix

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import com.mivetix.ui.main.MainActivity
import com.mivetix.ui.main.emergency.PhoneBookFragment
import com.mivetix.ui.main.pdffolders.PDFFoldersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import unnamed.ActivityMainBinding

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private val controller = launchMain()
    /**
     * A getter, since recreate swaps in a new activity object.
     */
    private val activity get() = controller.get()

    /**
     * Setting the id fires the activity's listener that BottomMenuObserver attached, and ids equal
     * stack indexes.
     */
    private fun selectTab(index: Int) {
        (activity.mViewBinding as ActivityMainBinding).bottomNavigation.selectedItemId = index
        idle()
    }

    private fun push(): Fragment {
        val fragment = Fragment()
        activity.pushFragment(fragment, null)
        idle()
        return fragment
    }

    /**
     * Kotlin's infix and binds tighter than !=, so this tests the DISPLAY_HOME_AS_UP bit.
     */
    private fun MainActivity.upShown() = supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0

    @Test
    fun selectingATabShowsItsRoot() {
        // Tab 3 exists only if the menu asset lists at least four entries.
        selectTab(3)
        val root = activity.fragNavController.currentFrag() as PhoneBookFragment
        assertEquals(3, activity.fragNavController.currentStackIndex)
        assertTrue(root.isVisible)
        assertFalse(activity.supportFragmentManager.fragments.any { it is PDFFoldersFragment && it.isVisible })
    }

    @Test
    fun aPushShowsTheUpArrowAndBackOrUpPopsIt() {
        val root = activity.fragNavController.currentFrag()
        val pushed = push()
        assertTrue(pushed.isResumed)
        assertTrue(activity.upShown())

        // With a pushed fragment on the stack, back pops it instead of finishing the activity.
        activity.onBackPressed()
        idle()
        assertSame(root, activity.fragNavController.currentFrag())
        assertTrue(root!!.isVisible)
        assertFalse(pushed.isAdded)
        assertFalse(activity.upShown())
        assertFalse(activity.isFinishing)

        push()
        // true means the activity handled the home item.
        assertTrue(activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home)))
        idle()
        assertSame(root, activity.fragNavController.currentFrag())
        assertFalse(activity.upShown())
    }

    @Test
    fun reselectingATabPopsItToItsRoot() {
        val root = activity.fragNavController.currentFrag()
        push()
        push()
        // Tab 0 is already current, so this is a reselection.
        selectTab(0)
        assertSame(root, activity.fragNavController.currentFrag())
        // After two pushes, only the root's tag stays in tab 0's stack.
        assertEquals(1, activity.fragNavController.fragmentStacksTags[0].size)
        assertFalse(activity.upShown())
    }

    @Test
    fun backAtARootLeaves() {
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun recreationBringsBackTheTabAndItsStack() {
        selectTab(2)
        push()
        // Recreation hands the saved Bundle to FragNavController.initialize through
        // BaseActivity.savedState.
        controller.recreate()
        idle()

        assertEquals(2, activity.fragNavController.currentStackIndex)
        assertEquals(2, activity.fragNavController.fragmentStacksTags[2].size)
        // The pushed plain Fragment comes back as the top of tab 2's stack.
        assertEquals(Fragment::class.java, activity.fragNavController.currentFrag()!!.javaClass)
        assertTrue(activity.fragNavController.currentFrag()!!.isResumed)
        assertTrue(activity.upShown())
        assertEquals(2, (activity.mViewBinding as ActivityMainBinding).bottomNavigation.selectedItemId)

        activity.onBackPressed()
        idle()
        // Tab 2's root is a phone book, so the menu's third entry is not "pdf".
        assertTrue(activity.fragNavController.currentFrag() is PhoneBookFragment)
    }
}
