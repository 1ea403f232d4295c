/*
 * Acts only on the first successful menu. It builds tab items whose ids are their positions, one
 * root fragment per entry, and the FragNavController, then links the navigation view to the
 * activity.
 */
package unnamed

import android.os.Bundle
import android.view.Menu
import androidx.lifecycle.Observer
import com.mivetix.data.local.entity.BottomMenuEntity
import com.mivetix.ui.main.MainActivity
import com.mivetix.ui.main.emergency.PhoneBookFragment
import com.mivetix.ui.main.pdffolders.PDFFoldersFragment
import com.ncapdevi.fragnav.FragNavController

/**
 * Fills the bottom navigation with the loaded menu and builds the activity's FragNavController, one
 * root fragment per entry, started at tab 0 or restored from the Bundle of a recreation.
 */
class BottomMenuObserver(private val activity: MainActivity) : Observer<Resource<List<BottomMenuEntity>>> {
    // After a recreation the view model hands on its last menu and then posts the reloaded one; the
    // first builds the tabs.
    private var built = false

    override fun onChanged(resource: Resource<List<BottomMenuEntity>>) {
        val menu = resource.data
        // Errors and null data return without setting built, so a later success still builds the
        // tabs.
        if (built || resource.status != Resource.Status.SUCCESS || menu == null) return
        built = true

        activity.bottomMenu = menu
        val binding = activity.mViewBinding as ActivityMainBinding
        // Item id and order both equal the index, so an item id is also the FragNavController
        // stack index. resourceId is the number text made by the repository.
        menu.forEachIndexed { index, entry ->
            binding.bottomNavigation.menu.add(Menu.NONE, index, index, activity.getString(entry.resourceId.toInt()))
        }
        // Any screen other than "pdf" gets a phone book, whose entry travels in arguments to its
        // view model's SavedStateHandle through BaseFragment's default createViewModel.
        val roots = menu.map { entry ->
            if (entry.screen == "pdf") PDFFoldersFragment()
            else PhoneBookFragment().apply { arguments = Bundle().apply { putParcelable("menu_item", entry) } }
        }
        activity.fragNavController = FragNavController(activity.supportFragmentManager, binding.fragmentContainer.id, roots, activity)
        activity.fragNavController.initialize(0, activity.savedState)

        // Set before the listeners are attached, so restoring the selection does not call the
        // activity's handlers.
        binding.bottomNavigation.selectedItemId = activity.fragNavController.currentStackIndex
        binding.bottomNavigation.setOnNavigationItemSelectedListener(activity)
        binding.bottomNavigation.setOnNavigationItemReselectedListener(activity)
    }
}
