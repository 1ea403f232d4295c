/*
 * Exercises PDFViewerActivity opened either by a "pdf_uri" extra or by a stored "pdf_item". It
 * covers the title and page count, sharing, the password dialog, the library picker and its error
 * path, and MainActivity's forwarding of ACTION_VIEW intents to the viewer.
 */
package com.mivetix

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.google.android.material.textfield.TextInputEditText
import com.mivetix.data.local.entity.PDFItemEntity
import com.mivetix.ui.main.MainActivity
import com.mivetix.ui.pdf.PDFViewerActivity
import com.mivetix.ui.pdf.PDFViewerViewModel
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import unnamed.ActivityPdfViewerBinding
import unnamed.BlockFlow
import unnamed.ChainedFlow
import unnamed.PdfViewerFlowStep
import unnamed.Resource

@RunWith(RobolectricTestRunner::class)
class PdfViewerTest {
    /**
     * The same authority that the viewer's shareUri is checked against below.
     */
    private fun uriOf(file: File) = FileProvider.getUriForFile(MivetixApp.getInstance(), "com.mivetix.fileprovider", file)

    private fun open(extra: String, value: android.os.Parcelable): PDFViewerActivity {
        val intent = Intent(MivetixApp.getInstance(), PDFViewerActivity::class.java).putExtra(extra, value)
        // setup takes the activity through create, start and resume before anything is checked.
        return Robolectric.buildActivity(PDFViewerActivity::class.java, intent).setup().get().also { idle() }
    }

    private val PDFViewerActivity.binding get() = mViewBinding as ActivityPdfViewerBinding

    private fun PDFViewerActivity.menuItem(id: Int) = binding.toolbar.menu.findItem(id)

    private fun PDFViewerActivity.select(id: Int) {
        // Runs the toolbar item's action as a tap does.
        binding.toolbar.menu.performIdentifierAction(id, 0)
        idle()
    }

    @Test
    fun aViewIntentOpensTheUriWithItsDisplayNameAndSharesIt() {
        val uri = uriOf(libraryPdf("Inbox", "three.pdf", 3))
        // MainActivity must forward a VIEW intent to the viewer, with the uri under "pdf_uri".
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup()
        val started = shadowOf(main.get()).nextStartedActivity
        assertEquals(uri, started.getParcelableExtra<Uri>("pdf_uri"))
        idle()
        main.recreate()
        // The same intent is not forwarded again after recreation.
        assertEquals(null, shadowOf(main.get()).nextStartedActivity)
        // A new VIEW intent delivered to the running activity is forwarded again.
        main.newIntent(Intent(Intent.ACTION_VIEW, uri))
        assertEquals(PDFViewerActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)

        val viewer = open("pdf_uri", uri)
        assertEquals("three.pdf", viewer.supportActionBar!!.title)
        assertEquals(3, viewer.binding.pdfViewerPdfView.pageCount)
        // The library picker item shows for a viewer opened by uri.
        assertTrue(viewer.menuItem(R.id.menu_item_pdf_viewer).isVisible)

        viewer.select(R.id.menu_item_pdf_share_viewer)
        val share = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("application/pdf", share.type)
        assertEquals(uri, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // The receiving app needs the read grant to open a content uri.
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // A file uri also works, and the title comes from the file's name.
        val fileViewer = open("pdf_uri", Uri.fromFile(libraryPdf("Inbox", "two.pdf", 2)))
        assertEquals("two.pdf", fileViewer.supportActionBar!!.title)
        assertEquals(2, fileViewer.binding.pdfViewerPdfView.pageCount)
    }

    @Test
    fun anEncryptedPdfAsksForItsPasswordUntilItIsRight() {
        // Made with a password, so the viewer cannot render it until the same password is entered.
        val file = libraryPdf("Secret", "locked.pdf", 2, "letmein")
        val viewer = open("pdf_item", PDFItemEntity("locked.pdf", file.absolutePath))
        assertEquals(0, viewer.binding.pdfViewerPdfView.pageCount)

        // Types into the password dialog's edit text and presses its positive button, which
        // reaches PasswordDialogClickListener and loadPdf.
        fun answer(password: String): Dialog {
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            dialog.findViewById<TextInputEditText>(R.id.input_custom_name_edittext)!!.setText(password)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            return dialog
        }
        val first = answer("wrong")
        // A wrong password brings up a new dialog rather than reusing the first.
        assertNotSame(first, ShadowDialog.getLatestDialog())
        assertEquals(0, viewer.binding.pdfViewerPdfView.pageCount)
        answer("letmein")
        assertEquals(2, viewer.binding.pdfViewerPdfView.pageCount)
    }

    @Test
    fun aStoredItemSharesItsFileProviderUriAndCloses() {
        val file = libraryPdf("Forms", "form.pdf", 1)
        val viewer = open("pdf_item", PDFItemEntity("form.pdf", file.absolutePath))
        // For a stored item, the viewer makes a FileProvider uri from the item's path.
        assertEquals(uriOf(file), viewer.shareUri)
        assertEquals("com.mivetix.fileprovider", viewer.shareUri!!.authority)
        // Hidden for a stored item, unlike in a viewer opened by uri.
        assertFalse(viewer.menuItem(R.id.menu_item_pdf_viewer).isVisible)

        viewer.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        // Home finishes the viewer instead of navigating up.
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun theLibraryItemListsEveryPdfAndShowsThePickedOne() {
        libraryPdf("Forms", "form.pdf", 1)
        val guide = libraryPdf("Manuals", "guide.pdf", 4)
        val viewer = open("pdf_uri", uriOf(libraryPdf("Inbox", "three.pdf", 3)))

        viewer.select(R.id.menu_item_pdf_viewer)
        val model = viewer.viewModel as PDFViewerViewModel
        // Folders sort as Forms, Inbox, Manuals, and files sort within each folder, which gives
        // this flat order.
        assertEquals(listOf("form.pdf", "three.pdf", "guide.pdf"), model.pagesState.value!!.data!!.pages.map { it.name })
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(listOf("form.pdf", "three.pdf", "guide.pdf"), (0 until list.count).map { list.adapter.getItem(it).toString() })

        // Row 2 is guide.pdf; the click reaches PdfViewerObserver's handler, which stores the item
        // and loads it with no password.
        list.performItemClick(null, 2, 2)
        idle()
        assertEquals("guide.pdf", viewer.supportActionBar!!.title)
        assertEquals(4, viewer.binding.pdfViewerPdfView.pageCount)
        assertEquals(PDFItemEntity("guide.pdf", guide.absolutePath), viewer.pdfItem)

        // Drives the error step directly: the block throws, catch hands the exception to
        // PdfViewerFlowStep, and collect ends normally.
        runBlocking { ChainedFlow(BlockFlow<Unit> { throw IOException("unreadable") }, PdfViewerFlowStep(model, null)).collect() }
        idle()
        // Equal by data class fields: ERROR status, null data and the exception's message.
        assertEquals(Resource.error<Any>("unreadable"), model.pagesState.value)
    }
}
