// Stand-in for the obfuscated Koin view-model owner factory (a and c.a = ViewModelOwner.from(store, state));
// hands on to org.koin.androidx.viewmodel.ViewModelOwner.
package gf

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

object a_2 {
    @JvmStatic
    val c: a_2 get() = this

    @JvmStatic
    fun a(storeOwner: ViewModelStoreOwner, stateRegistry: SavedStateRegistryOwner? = null): ViewModelOwner =
        ViewModelOwner.from(storeOwner, stateRegistry)
}
