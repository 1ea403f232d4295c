/*
 * Holds the repository, the current PDF item list and a resource-wrapped items result that carries
 * the loading state of that list.
 */
package com.mivetix.ui.main.pdflist

import androidx.lifecycle.MutableLiveData
import com.mivetix.data.local.entity.PDFItemEntity
import unnamed.AppConfigRepository
import unnamed.BaseViewModel
import unnamed.PdfItemsResult
import unnamed.Resource

class PDFItemListViewModel(val appConfigRepository: AppConfigRepository) : BaseViewModel() {
    val items = MutableLiveData<List<PDFItemEntity>>()
    val itemsState = MutableLiveData<Resource<PdfItemsResult>>()
}
