package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/** Gets a view model of a fragment from a store owner (the fragment unless one is given) and a factory. */
object FragmentViewModelLazyKt {
    @Suppress("UNUSED_PARAMETER")
    fun <T : ViewModel> getViewModel(
        fragment: Fragment,
        ownerProducer: (() -> ViewModelStoreOwner)?,
        key: String?,
        factoryProducer: () -> ViewModelProvider.Factory,
        modelClass: KClass<T>,
        extras: Any?,
    ): T {
        val provider = ViewModelProvider(ownerProducer?.invoke() ?: fragment, factoryProducer())
        return if (key != null) provider[key, modelClass.java] else provider[modelClass.java]
    }
}
