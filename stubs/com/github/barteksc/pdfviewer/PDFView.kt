// Stand-in for the PDF view library's PDFView, whose native renderer can't run here: a plain view with
// the members that PDFViewerActivity calls. Loading hands on to Apache PDFBox; it draws no pages.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.shockwave.pdfium.PdfPasswordException
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import unnamed.LoadCompleteCallback
import unnamed.PageChangeCallback
import unnamed.PageErrorCallback
import unnamed.PdfDocumentSource
import unnamed.PdfErrorListener
import unnamed.PdfViewerHandle

class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /** The page count of the document loaded last. */
    var pageCount = 0
        private set

    /** The configurator for the source; its load() loads it. */
    fun fromSource(source: PdfDocumentSource, unused: Any?) = Configurator(source)

    inner class Configurator(private val source: PdfDocumentSource) {
        var onLoadCompleteListener: LoadCompleteCallback? = null
        var onErrorListener: PdfErrorListener? = null
        var onPageChangeListener: PageChangeCallback? = null
        var onPageErrorListener: PageErrorCallback? = null
        var defaultPage = 0
        var annotationRendering = false
        var password: String? = null
        var scrollHandle: PdfViewerHandle? = null
        /** Spacing between pages. */
        var spacing = 0
        var pageFitPolicy = FitPolicy.WIDTH

        /** Opens the document with the password: a missing or wrong one is reported as PdfPasswordException. */
        fun load() {
            try {
                // This stub reads the document at once with PDFBox and keeps only its page count,
                // unlike the library's PDFView, which decodes with Pdfium in the background and
                // renders the pages.
                source.open(context).use { input -> PDDocument.load(input, password ?: "").use { pageCount = it.numberOfPages } }
            }
            catch (error: InvalidPasswordException) {
                onErrorListener?.onError(PdfPasswordException(error.message))
                return
            }
            catch (error: Exception) {
                onErrorListener?.onError(error)
                return
            }
            onLoadCompleteListener?.loadComplete(pageCount)
            onPageChangeListener?.onPageChanged(defaultPage, pageCount)
        }
    }
}
