/*
 * Shows a PDF from either a PDFItemEntity passed as "pdf_item", read from its file path, or a uri
 * passed as "pdf_uri". initViews reads both extras, sets up the toolbar with a close icon and
 * calls loadPdf(null); loadPdf picks the source, sets the title and shareUri, applies shared
 * viewer settings and loads. A PdfPasswordException opens a password dialog whose
 * PasswordDialogClickListener receives this activity and the dialog binding, and any other load
 * error shows a toast. The share item sends shareUri, and the second menu item, shown only for uri
 * input, starts a background flow that fills PDFViewerViewModel, whose pages PdfViewerObserver
 * watches.
 */
package com.mivetix.ui.pdf

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.mivetix.R
import com.mivetix.data.local.entity.PDFItemEntity
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.shockwave.pdfium.PdfPasswordException
import java.io.File
import unnamed.ActivityPdfViewerBinding
import unnamed.AppDispatchers
import unnamed.BaseViewerActivity
import unnamed.BlockFlow
import unnamed.ChainedFlow
import unnamed.Extensions
import unnamed.FlowUtils
import unnamed.ItemInputCustomDialogBinding
import unnamed.LoadCompleteCallback
import unnamed.LoadPdfViewerBlock
import unnamed.PageChangeCallback
import unnamed.PageErrorCallback
import unnamed.PasswordDialogClickListener
import unnamed.PdfErrorListener
import unnamed.PdfFileSource
import unnamed.PdfUriSource
import unnamed.PdfViewerFlowStep
import unnamed.PdfViewerHandle
import unnamed.PdfViewerObserver
import unnamed.PdfViewerStateMapper

class PDFViewerActivity : BaseViewerActivity(), PageChangeCallback, LoadCompleteCallback, PageErrorCallback {
    var pdfUri: Uri? = null
    /**
     * Set by each loadPdf call: a FileProvider uri for a file item, or the incoming uri itself; it
     * stays null until the first load.
     */
    var shareUri: Uri? = null
    /**
     * When both extras are present, loadPdf uses pdfItem and ignores pdfUri for display.
     */
    var pdfItem: PDFItemEntity? = null

    override fun layoutId(): Int {
        return R.layout.activity_pdf_viewer
    }

    override fun viewModelClass(): Class<PDFViewerViewModel> {
        return PDFViewerViewModel::class.java
    }

    override fun initViews() {
        // The pages observation starts before any load so it catches updates from the
        // menu-triggered flow.
        Extensions.observeList(this, (viewModel as PDFViewerViewModel).pages, PdfViewerObserver(this))
        pdfItem = intent.getParcelableExtra("pdf_item")
        // loadPdf needs at least one of these two extras; with neither, its uri!! throws a
        // NullPointerException.
        pdfUri = intent.getParcelableExtra("pdf_uri")

        setSupportActionBar((mViewBinding as ActivityPdfViewerBinding).toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)

        // The first load passes no password; a protected file then takes the error path that opens
        // the password dialog.
        loadPdf(null)
    }

    fun loadPdf(password: String?) {
        val pdfItemEntity = pdfItem
        val uri = pdfUri
        val configurator = when {
            pdfItemEntity != null -> {
                supportActionBar?.title = pdfItemEntity.name
                // The authority is the package name plus ".fileprovider"; FileProvider throws
                // IllegalArgumentException if the file is outside its configured paths.
                shareUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", File(pdfItemEntity.path))
                (mViewBinding as ActivityPdfViewerBinding).pdfViewerPdfView.fromSource(PdfFileSource(File(pdfItemEntity.path)), null)
            }
            else -> {
                // Opened through a content uri: take the title from the provider's display name
                val cursor = contentResolver.query(uri!!, null, null, null, null)
                // nameIndex is -1 when the query returns no cursor or the display name column is
                // missing.
                val nameIndex = cursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME) ?: -1
                // With no cursor, name column or row, as for a file uri, the title is the uri's last segment
                val displayName = if (nameIndex >= 0 && cursor!!.moveToFirst()) cursor.getString(nameIndex) else uri.lastPathSegment
                // The cursor is closed after reading, whichever branch supplied the title.
                cursor?.close()

                supportActionBar?.title = displayName
                shareUri = uri
                (mViewBinding as ActivityPdfViewerBinding).pdfViewerPdfView.fromSource(PdfUriSource(uri), null)
            }
        }

        configurator.apply {
            // initialPageIndex is 0, so every load, a password retry included, opens on the first
            // page.
            defaultPage = initialPageIndex
            onPageChangeListener = this@PDFViewerActivity
            annotationRendering = true
            onLoadCompleteListener = this@PDFViewerActivity
            scrollHandle = PdfViewerHandle(this@PDFViewerActivity)
            spacing = 10
            onPageErrorListener = this@PDFViewerActivity
            // FitPolicy.BOTH fits each page to both the view's width and height.
            pageFitPolicy = FitPolicy.BOTH
            onErrorListener = object : PdfErrorListener {
                override fun onError(e: Throwable) {
                    // A password error asks for the password; any other load error is shown as a message.
                    if (e is PdfPasswordException) {
                        MaterialAlertDialogBuilder(this@PDFViewerActivity).apply {
                            val passwordDialogBinding = ItemInputCustomDialogBinding.inflate(getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

                            passwordDialogBinding.inputCustomNameInputLayout.hint = getString(R.string.password)
                            // Text input shown as a password
                            passwordDialogBinding.inputCustomNameEdittext.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

                            setView(passwordDialogBinding.root)
                            setTitle(getString(R.string.pdf_password_title))
                            setMessage(getString(R.string.pdf_password_message))
                            // The entered text stays in passwordDialogBinding's edit text, which
                            // is handed to the click listener with this activity.
                            setPositiveButton(getString(R.string.ok), PasswordDialogClickListener(this@PDFViewerActivity, passwordDialogBinding))

                            show()
                        }
                    }
                    else {
                        // Any error other than a password error shows only this long toast and
                        // does not retry.
                        Toast.makeText(this@PDFViewerActivity, R.string.pdf_load_error, Toast.LENGTH_LONG).show()
                    }
                }
            }
            // The password from this call is set last, just before load() runs.
            this.password = password
            load()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_pdf_viewer, menu)

        menu?.let {
            // The item is visible whenever pdfUri is set, even when a pdfItem also exists and is
            // the document shown.
            it.findItem(R.id.menu_item_pdf_viewer)?.isVisible = pdfUri != null
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_item_pdf_share_viewer -> {
                startActivity(
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "application/pdf"
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // The read grant lets the receiving app open a content uri; it is sent
                        // without a chooser, and shareUri may still be null.
                        putExtra(Intent.EXTRA_STREAM, shareUri)
                    }
                )
            }
            R.id.menu_item_pdf_viewer -> {
                val model = viewModel as PDFViewerViewModel
                // LoadPdfViewerBlock runs on AppDispatchers.background, and PdfViewerStateMapper
                // then maps its output into the model.
                val pdfFlow = Extensions.transformFlow(
                    FlowUtils.flowOnContext(BlockFlow(LoadPdfViewerBlock(model.appConfigRepository, null)), AppDispatchers.background),
                    PdfViewerStateMapper(model)
                )
                // Each tap launches another flow in viewModelScope, chained to PdfViewerFlowStep
                // with the same model.
                FlowUtils.launchInScope(ChainedFlow(pdfFlow, PdfViewerFlowStep(model, null)), model.viewModelScope)
            }
            android.R.id.home -> {
                // The close icon set as the home indicator finishes the viewer.
                finish()
            }
        }

        // True is returned for every item, including items not handled here.
        return true
    }

    override fun onPageChanged(page: Int, pageCount: Int) {}

    override fun loadComplete(nbPages: Int) {}

    override fun onPageError(page: Int, t: Throwable?) {}

    companion object {
        const val initialPageIndex = 0
    }
}
