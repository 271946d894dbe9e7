/*
 * Base class for modules whose lazy properties are recorded so they can all be forced together on
 * a background IO task.
 */
package app.modules

import com.bugsnag.android.internal.BackgroundTaskService as BgTaskService
import com.bugsnag.android.internal.TaskType

/*ktlint-disable property-name*/
abstract class LazyModule {

    @JvmField
    val _lazy = mutableListOf<Lazy<Any?>>()

    /**
     * Only properties created through this method are added to _lazy and preloaded.
     */
    fun <T> lazy(initializer: () -> T): Lazy<T> {
        val lazy = kotlin.lazy(initializer)
        _lazy += lazy as Lazy<Any?>
        return lazy
    }

    /**
     * Blocks on task.get() until every recorded value is initialized, and runCatching swallows any
     * failure.
     */
    fun preloadAll(bgTaskService: BgTaskService) {
        runCatching {
            val task = bgTaskService.submitTask(TaskType.IO, LazyPreloader(this))
            task.get()
        }
    }
}
