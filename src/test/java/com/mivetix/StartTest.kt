/*
 * Checks the state right after a launcher start: the five bottom menu titles in order, and that
 * the first tab's PDFFoldersFragment is current with its view visible.
 */
package com.mivetix

import android.view.View
import com.mivetix.ui.main.pdffolders.PDFFoldersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ActivityMainBinding

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startShowsTheBottomMenuAndTheFirstTab() {
        val activity = launchMain().get()
        val menu = (activity.mViewBinding as ActivityMainBinding).bottomNavigation.menu

        assertEquals(listOf("PDF library", "Emergency", "Banks", "Hospitals", "Insurance companies"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // Item ids equal menu positions, which PhoneBookTest relies on when it selects tabs by id.
        assertEquals((0..4).toList(), (0 until menu.size()).map { menu.getItem(it).itemId })
        assertTrue(activity.fragNavController.currentFrag() is PDFFoldersFragment)
        assertEquals(View.VISIBLE, activity.fragNavController.currentFrag()!!.requireView().visibility)
    }
}
