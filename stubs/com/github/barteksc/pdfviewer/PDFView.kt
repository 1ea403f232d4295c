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

    /** The configurator for the source; its a() loads it. */
    fun b(source: PdfDocumentSource, unused: Any?) = Configurator(source)

    inner class Configurator(private val source: PdfDocumentSource) {
        var b: LoadCompleteCallback? = null
        var c: PdfErrorListener? = null
        var d: PageChangeCallback? = null
        var e: PageErrorCallback? = null
        /** The first page shown. */
        var g = 0
        /** Annotation rendering. */
        var h = false
        /** The password. */
        var i: String? = null
        /** The scroll handle. */
        var j: PdfViewerHandle? = null
        /** Spacing between pages. */
        var l = 0
        var m = FitPolicy.WIDTH

        /** Opens the document with the password i: a missing or wrong one is reported as PdfPasswordException. */
        fun a() {
            try {
                source.open(context).use { input -> PDDocument.load(input, i ?: "").use { pageCount = it.numberOfPages } }
            }
            catch (error: InvalidPasswordException) {
                c?.onError(PdfPasswordException(error.message))
                return
            }
            catch (error: Exception) {
                c?.onError(error)
                return
            }
            b?.loadComplete(pageCount)
            d?.onPageChanged(g, pageCount)
        }
    }
}
