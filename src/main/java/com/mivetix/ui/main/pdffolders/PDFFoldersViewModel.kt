/*
 * Holds the repository, a plain category list, a resource-wrapped categories result for loading
 * state, and the selected category id, which is null until something sets it.
 */
package com.mivetix.ui.main.pdffolders

import androidx.lifecycle.MutableLiveData
import com.mivetix.data.local.entity.PDFCategoryEntity
import unnamed.AppConfigRepository
import unnamed.BaseViewModel
import unnamed.PdfCategoriesResult
import unnamed.Resource

class PDFFoldersViewModel(val appConfigRepository: AppConfigRepository) : BaseViewModel() {
    val categories = MutableLiveData<List<PDFCategoryEntity>>()
    val categoriesState = MutableLiveData<Resource<PdfCategoriesResult>>()

    var selectedId: Int? = null
}
