package gamebet.blocker

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.EntryPointAccessors

class BlockerViewModelFactory (
    private val activity: Activity,
    private val lorroLixId: String
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: the result is whatever the boost factory builds for lorroLixId,
     * cast unchecked, so request only that view model type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = EntryPointAccessors.fromActivity(
            activity,
            BoostFactoryProvider::class.java
        )
        val factory = provider.factory()
        @Suppress("UNCHECKED_CAST")
        return factory.create(lorroLixId) as T
    }
}
