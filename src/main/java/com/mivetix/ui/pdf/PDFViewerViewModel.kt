/*
 * Holds the repository for the viewer's load flow, the page list that PdfViewerObserver watches,
 * and a resource-wrapped pages result carrying load state.
 */
package com.mivetix.ui.pdf

import androidx.lifecycle.MutableLiveData
import unnamed.AppConfigRepository
import unnamed.BaseViewModel
import unnamed.PdfPageItem
import unnamed.PdfPagesResult
import unnamed.Resource

class PDFViewerViewModel(val appConfigRepository: AppConfigRepository) : BaseViewModel() {
    val pages = MutableLiveData<List<PdfPageItem>>()
    val pagesState = MutableLiveData<Resource<PdfPagesResult>>()
}
