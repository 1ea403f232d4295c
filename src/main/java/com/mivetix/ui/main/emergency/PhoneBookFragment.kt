/*
 * Shows PhoneBookViewModel's categories as one flat list and dials a tapped entry. The categories
 * are built only when the view model holds none, so a view recreated over a surviving view model
 * reuses them.
 */
package com.mivetix.ui.main.emergency

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.Observer
import com.mivetix.R
import unnamed.BaseFragment
import unnamed.Extensions
import unnamed.PhoneBookEntry

/**
 * A phone-book tab: each category's title, then its entries' names and numbers; tapping an entry
 * opens the dialler.
 */
class PhoneBookFragment : BaseFragment() {
    override fun layoutId() = R.layout.fragment_list

    override fun viewModelClass() = PhoneBookViewModel::class.java

    override fun initViews(view: View) {
        val model = viewModel as PhoneBookViewModel
        val list = view.findViewById<ListView>(R.id.list)
        // Each category adds its title and then its entries, so categories with two entries and
        // one entry give five rows: title, entry, entry, title, entry.
        Extensions.observeList(viewLifecycleOwner, model.categories, Observer { categories ->
            val rows = categories.flatMap { listOf(it.title) + it.entries }
            list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, rows.map { if (it is PhoneBookEntry) "${it.name} ${it.number}" else it })
            // Title rows are Strings, so the safe cast gives null and a tap on a title does
            // nothing.
            list.setOnItemClickListener { _, _, position, _ ->
                (rows[position] as? PhoneBookEntry)?.let { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${it.number}"))) }
            }
        })
        if (model.categories.value == null) {
            model.categories.value = model.buildCategories()
        }
    }
}
