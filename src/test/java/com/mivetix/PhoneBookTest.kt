/*
 * Robolectric checks of the phone-book directories. The first test selects bottom menu ids 1 to 4
 * and reads each list's first row and sample rows. It then taps a bank row and reads the intent
 * that was started. The second test builds PhoneBookViewModel directly with a SavedStateHandle
 * that holds a BottomMenuEntity, or nothing, and checks which category buildCategories puts first.
 * Lists fill from background loads, so idle() must run after each selection.
 */
package com.mivetix

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.mivetix.data.local.entity.BottomMenuEntity
import com.mivetix.ui.main.emergency.PhoneBookViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityMainBinding

@RunWith(RobolectricTestRunner::class)
class PhoneBookTest {
    @Test
    fun eachPhoneBookTabShowsItsDirectoryAndTappingDials() {
        val activity = launchMain().get()
        val navigation = (activity.mViewBinding as ActivityMainBinding).bottomNavigation
        // Item id 0 is the PDF library, as StartTest checks, so ids 1 to 4 are the four phone-book
        // tabs.
        val shown = (1..4).map { tab ->
            navigation.selectedItemId = tab
            idle()
            activity.listRows()
        }
        // A list's first row is its category title, so this fixes which directory each id opens.
        assertEquals(listOf("Public institutions", "Banks", "Ambulances", "Insurance companies"), shown.map { it.first() })
        assertTrue("İtfaiye 110" in shown[0])
        assertTrue("Aksigorta 4442727" in shown[3])

        navigation.selectedItemId = 2
        idle()
        assertTrue("AKBANK T.A.Ş. 4442525" in activity.listRows())
        // The assertion above makes sure the row exists, because clickRow looks up its position by
        // text.
        clickRow(activity, "AKBANK T.A.Ş. 4442525")
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number from the row becomes a tel: URI, and ACTION_DIAL only opens the dialer.
        assertEquals("tel:4442525", dial.dataString)
    }

    @Test
    fun theMenuEntrysTitleIdChoosesTheDirectory() {
        fun firstTitle(menuItem: BottomMenuEntity?): String {
            // An empty handle means no menu item, which falls back to public institutions.
            val handle = SavedStateHandle(if (menuItem == null) emptyMap() else mapOf("menu_item" to menuItem))
            return PhoneBookViewModel(MivetixApp.getInstance().appConfigRepository, handle).buildCategories().first().title
        }
        // Each title id is passed as its decimal string, and this order differs from the tab
        // order.
        val titles = listOf(R.string.banks, R.string.hospitals, R.string.company, R.string.emergency).map { firstTitle(BottomMenuEntity("phone_book", it.toString())) }
        assertEquals(listOf("Banks", "Ambulances", "Insurance companies", "Public institutions"), titles)
        assertEquals("Public institutions", firstTitle(null))
    }
}
