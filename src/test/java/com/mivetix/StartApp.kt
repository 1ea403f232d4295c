/*
 * Prints what the launched screen holds and asserts nothing. It optionally seeds the library
 * first, then starts MainActivity through launchMain. It prints the toolbar title, the bottom menu
 * titles, the current tab index and fragment class, the list rows and the texts of a dialog still
 * showing. It fails only when a step throws.
 */
package com.mivetix

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import unnamed.ActivityMainBinding

/**
 * Starts the app in Robolectric as the launcher does and prints what the screen holds (README).
 * Left out of the default test run; -Dpdfs=<folder> first copies that folder's PDF folders into the library.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // With overwrite set to true, files of the same name are replaced in the external pdf
        // folder that libraryPdf also writes to.
        System.getProperty("pdfs")?.let { File(it).copyRecursively(RuntimeEnvironment.getApplication().getExternalFilesDir("pdf")!!, true) }
        val activity = launchMain().get()
        val menu = (activity.mViewBinding as ActivityMainBinding).bottomNavigation.menu

        println("Toolbar: ${activity.supportActionBar?.title}")
        println("Bottom menu: " + (0 until menu.size()).joinToString(" | ") { menu.getItem(it).title })
        println("Tab ${activity.fragNavController.currentStackIndex}: " + activity.fragNavController.currentFrag()?.javaClass?.simpleName)
        activity.listRows().forEach { println("  $it") }
        // Only a dialog still showing is printed, and texts collects every TextView's text depth
        // first, in layout order.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("Dialog: " + texts(it.window!!.decorView).joinToString(" | ")) }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
