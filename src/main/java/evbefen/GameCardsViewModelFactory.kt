/*
 * Creates GameCardsViewModel for a stored game id. It fetches the ViewModelCreator from the
 * activity's Hilt entry point and calls create with that id.
 */
package evbefen

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.EntryPointAccessors

class GameCardsViewModelFactory(private val activity: Activity, private val lorroLixId: String): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EntryPointAccessors.fromActivity(activity, ViewModelCreatorProvider::class.java).viewModelCreator.create(lorroLixId) as T
    }

}
