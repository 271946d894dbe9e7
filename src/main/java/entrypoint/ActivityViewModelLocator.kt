package entrypoint

import android.app.Activity
import dagger.hilt.android.EntryPointAccessors

/** Reads an entry point (a set of the app's singletons) from the Hilt component of [activity]. */
object ActivityViewModelLocator {
    fun <T : Any> get(activity: Activity, entryPoint: Class<T>): T = EntryPointAccessors.fromActivity(activity, entryPoint)
}
