package app.weltavik

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.EntryPointAccessors

// Builds the view model through the factory exposed by the activity's entry point.
internal class WeltaVikViewModelFactory(
    private val activity: Activity,
    private val viewModelKey: String
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, and the cast is unchecked, so a mismatched type fails only where the
     * caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val locator = EntryPointAccessors.fromActivity(activity, FactoryProvider::class.java)

        val factory = locator.weltaVikVMViewModelFactory()


        val vm =  factory.create(viewModelKey)
        return vm as T
    }
}
