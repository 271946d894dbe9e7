/*
 * Looks up the storage and activity managers eagerly when constructed, not through lazy().
 */
package app.modules

import android.app.ActivityManager
import android.content.Context
import android.os.storage.StorageManager
import com.bugsnag.android.b0_2

class StorageModule(contextModule: ContextModule) : LazyModule() {

    private val context = contextModule.context

    /**
     * Null when the service lookup throws a RuntimeException or returns something that is not a
     * StorageManager.
     */
    val storageManager: StorageManager? = try {
        context.getSystemService(Context.STORAGE_SERVICE) as? StorageManager
    } catch (ex: RuntimeException) {
        null
    }

    val activityManager: ActivityManager? = b0_2.a(context)
}
