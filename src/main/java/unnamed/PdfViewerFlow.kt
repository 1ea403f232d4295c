/*
 * Holds the viewer's library steps: a block that emits every library PDF, a mapper that posts the
 * result to PDFViewerViewModel, and an error step that posts its message. It also holds the
 * dialogs that let a user pick a PDF or enter a password.
 */
package unnamed

import android.content.DialogInterface
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mivetix.data.local.entity.PDFItemEntity
import com.mivetix.ui.pdf.PDFViewerActivity
import com.mivetix.ui.pdf.PDFViewerViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits every PDF that the library holds; the continuation slot is passed as null.
 */
class LoadPdfViewerBlock(private val repository: AppConfigRepository, continuation: Continuation<*>?) : suspend (FlowCollector<PdfPagesResult>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PdfPagesResult>) = collector.emit(repository.loadPdfPages())
}

class PdfViewerStateMapper(private val model: PDFViewerViewModel) : suspend (PdfPagesResult) -> Unit {
    override suspend fun invoke(result: PdfPagesResult) {
        model.pagesState.postValue(Resource.success(result))
        // pagesState is posted before pages, and an observer of pages, such as PdfViewerObserver,
        // opens the picker.
        model.pages.postValue(result.pages)
    }
}

class PdfViewerFlowStep(private val model: PDFViewerViewModel, continuation: Continuation<*>?) : suspend (FlowCollector<Unit>, Throwable) -> Unit {
    /**
     * The message may be null; data is always null here.
     */
    override suspend fun invoke(collector: FlowCollector<Unit>, error: Throwable) = model.pagesState.postValue(Resource.error(error.message))
}

/**
 * Lists the library's PDFs in a dialog; the one picked is shown as a stored item.
 */
class PdfViewerObserver(private val activity: PDFViewerActivity) : Observer<List<PdfPageItem>> {
    override fun onChanged(pages: List<PdfPageItem>) {
        // Each new list opens a fresh dialog; which is the tapped row's position in pages.
        MaterialAlertDialogBuilder(activity).setItems(pages.map { it.name }.toTypedArray()) { _, which ->
            activity.pdfItem = PDFItemEntity(pages[which].name, pages[which].path)
            // The pick replaces pdfItem with a stored item, so the viewer treats it as one, and it
            // is loaded with no password.
            activity.loadPdf(null)
        }.show()
    }
}

class PasswordDialogClickListener(private val activity: PDFViewerActivity, private val binding: ItemInputCustomDialogBinding) : DialogInterface.OnClickListener {
    /**
     * The typed text is the password; an empty field passes an empty string.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) = activity.loadPdf(binding.inputCustomNameEdittext.text.toString())
}
