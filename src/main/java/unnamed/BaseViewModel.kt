/*
 * Creates every view model by reflection through one saved-state factory and hands each the
 * repository from MivetixApp. viewModelOf binds that factory to an owner, so a view model is built
 * once per owner and class.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.mivetix.MivetixApp
import com.mivetix.ui.main.emergency.PhoneBookViewModel

abstract class BaseViewModel : ViewModel()

/**
 * Makes each view model with the app's repository; PhoneBookViewModel also gets its SavedStateHandle,
 * which holds the owner's arguments.
 */
class BaseViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val repository = MivetixApp.getInstance().appConfigRepository
        return if (modelClass == PhoneBookViewModel::class.java) {
            // PhoneBookViewModel needs a public (AppConfigRepository, SavedStateHandle)
            // constructor and every other class a public (AppConfigRepository) one; otherwise
            // getConstructor throws NoSuchMethodException.
            modelClass.getConstructor(AppConfigRepository::class.java, SavedStateHandle::class.java).newInstance(repository, handle)
        }
        else {
            modelClass.getConstructor(AppConfigRepository::class.java).newInstance(repository)
        }
    }
}

fun <T : ViewModel, O> viewModelOf(owner: O, modelClass: Class<T>, args: Bundle? = null): T where O : ViewModelStoreOwner, O : SavedStateRegistryOwner {
    // The factory, and so args, is used only when the owner holds no view model of this class yet.
    return ViewModelProvider(owner, BaseViewModelFactory(owner, args)).get(modelClass)
}
