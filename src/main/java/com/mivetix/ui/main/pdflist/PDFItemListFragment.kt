/*
 * Lists the PDF files of the folder chosen in the activity-scoped PDFFoldersViewModel and starts
 * PDFViewerActivity with the tapped item as a Parcelable "pdf_item" extra.
 */
package com.mivetix.ui.main.pdflist

import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.Observer
import com.mivetix.R
import com.mivetix.ui.main.pdffolders.PDFFoldersViewModel
import com.mivetix.ui.pdf.PDFViewerActivity
import unnamed.BaseFragment
import unnamed.Extensions
import unnamed.viewModelOf

/**
 * The PDF files of the folder selected in PDFFoldersViewModel; tapping one opens the viewer.
 */
class PDFItemListFragment : BaseFragment() {
    override fun layoutId() = R.layout.fragment_list

    override fun viewModelClass() = PDFItemListViewModel::class.java

    override fun initViews(view: View) {
        val model = viewModel as PDFItemListViewModel
        // This is the same instance the folders fragment wrote selectedId into, since both are
        // scoped to the activity.
        val folders = viewModelOf(requireActivity(), PDFFoldersViewModel::class.java)
        val list = view.findViewById<ListView>(R.id.list)
        Extensions.observeList(viewLifecycleOwner, model.items, Observer { items ->
            list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, items.map { it.name })
            list.setOnItemClickListener { _, _, position, _ ->
                startActivity(Intent(requireContext(), PDFViewerActivity::class.java).putExtra("pdf_item", items[position]))
            }
        })
        load(model.itemsState, {
            // This needs the folder list already loaded. If value is null or no category has
            // selectedId, the throw happens inside the block, is caught by load, and ends as an
            // error in itemsState.
            model.appConfigRepository.loadPdfItems(folders.categories.value!!.first { it.id == folders.selectedId }.path)
        }) { model.items.postValue(it.items) }
    }
}
