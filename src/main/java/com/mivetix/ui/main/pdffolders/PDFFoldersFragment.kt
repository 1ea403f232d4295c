/*
 * Lists the library's folders from an activity-scoped PDFFoldersViewModel and reloads them from
 * disk each time the view is created. On a tap it records the folder's id and then pushes the file
 * list that reads it.
 */
package com.mivetix.ui.main.pdffolders

import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.Observer
import com.mivetix.R
import com.mivetix.ui.main.pdflist.PDFItemListFragment
import unnamed.BaseFragment
import unnamed.Extensions
import unnamed.viewModelOf

/**
 * The PDF tab's root: the library's folders; tapping one pushes the list of its files.
 */
class PDFFoldersFragment : BaseFragment() {
    override fun layoutId() = R.layout.fragment_list

    override fun viewModelClass() = PDFFoldersViewModel::class.java

    // Held by the activity, so that the pushed PDFItemListFragment reads selectedId from it.
    override fun createViewModel() = viewModelOf(requireActivity(), viewModelClass())

    override fun initViews(view: View) {
        val model = viewModel as PDFFoldersViewModel
        val list = view.findViewById<ListView>(R.id.list)
        Extensions.observeList(viewLifecycleOwner, model.categories, Observer { categories ->
            list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, categories.map { it.name })
            list.setOnItemClickListener { _, _, position, _ ->
                model.selectedId = categories[position].id
                fragmentNavigation.pushFragment(PDFItemListFragment(), null)
            }
        })
        // The repository call runs on the background dispatcher. categoriesState gets the
        // Resource, and the posted list redraws the adapter through the observer above.
        load(model.categoriesState, model.appConfigRepository::loadPdfCategories) { model.categories.postValue(it.categories) }
    }
}
