// Stand-ins for the PDF view library's sources, scroll handle and listeners (README: stubs/).
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.InputStream

interface PdfDocumentSource {
    fun open(context: Context): InputStream
}

class PdfFileSource(private val file: File) : PdfDocumentSource {
    override fun open(context: Context): InputStream = file.inputStream()
}

class PdfUriSource(private val uri: Uri) : PdfDocumentSource {
    override fun open(context: Context): InputStream = context.contentResolver.openInputStream(uri)!!
}

/** The scroll handle; nothing is drawn here. */
class PdfViewerHandle(context: Context)

interface PageChangeCallback {
    fun onPageChanged(page: Int, pageCount: Int)
}

interface LoadCompleteCallback {
    fun loadComplete(nbPages: Int)
}

interface PageErrorCallback {
    fun onPageError(page: Int, t: Throwable?)
}

interface PdfErrorListener {
    fun onError(e: Throwable)
}
