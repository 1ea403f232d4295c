/*
 * Checks the PDF tab from disk to viewer. Folders and files placed in the library before launch
 * are listed in name order, a folder tap sets selectedId and shows its files, and a file tap
 * starts PDFViewerActivity with the item.
 */
package com.mivetix

import com.mivetix.data.local.entity.PDFItemEntity
import com.mivetix.ui.main.pdffolders.PDFFoldersViewModel
import com.mivetix.ui.pdf.PDFViewerActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Resource
import unnamed.viewModelOf

@RunWith(RobolectricTestRunner::class)
class PdfLibraryTest {
    @Test
    fun foldersListTheirFilesAndAFileOpensInTheViewer() {
        libraryPdf("Forms", "a.pdf", 1)
        libraryPdf("Forms", "b.pdf", 1)
        val guide = libraryPdf("Manuals", "guide.pdf", 2)
        val activity = launchMain().get()
        assertEquals(listOf("Forms", "Manuals"), activity.listRows())

        clickRow(activity, "Manuals")
        // Manuals is second in name order, so its id is 1.
        assertEquals(1, viewModelOf(activity, PDFFoldersViewModel::class.java).selectedId)
        assertEquals(listOf("guide.pdf"), activity.listRows())

        clickRow(activity, "guide.pdf")
        val intent = shadowOf(activity).nextStartedActivity
        // Uses data class equality, so the name and the absolute path must both match.
        assertEquals(PDFItemEntity("guide.pdf", guide.absolutePath), intent.getParcelableExtra("pdf_item"))
        val viewer = Robolectric.buildActivity(PDFViewerActivity::class.java, intent).setup().get()
        assertEquals("guide.pdf", viewer.supportActionBar!!.title)
    }

    @Test
    fun anEmptyLibraryOrFolderShowsAnEmptyList() {
        val activity = launchMain().get()
        assertEquals(emptyList<String>(), activity.listRows())
        // An empty or missing library still loads as a success with no rows.
        assertEquals(Resource.Status.SUCCESS, viewModelOf(activity, PDFFoldersViewModel::class.java).categoriesState.value!!.status)

        File(activity.getExternalFilesDir("pdf"), "Empty/note.txt").apply { parentFile!!.mkdirs() }.writeText("not a PDF")
        // A new activity is needed because the folder list is read when its view is created, and
        // the first one loaded before the folder existed.
        val again = launchMain().get()
        clickRow(again, "Empty")
        assertEquals(emptyList<String>(), again.listRows())
    }
}
