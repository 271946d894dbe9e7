package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.core.context.GlobalContext

/** A factory that builds the asked view model from the Koin definitions the app starts with. */
object ViewModelFactoryProvider {
    @Suppress("UNUSED_PARAMETER")
    fun factory(owner: ViewModelStoreOwner, registryOwner: SavedStateRegistryOwner): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GlobalContext.get().get(modelClass.kotlin)
        }
}
