package app.modules

import app.tasks.BgTaskService
import app.tasks.TaskType

/*ktlint-disable property-name*/
abstract class LazyModule {

    @JvmField
    val _lazy = mutableListOf<Lazy<Any?>>()

    fun <T> lazy(initializer: () -> T): Lazy<T> {
        val lazy = kotlin.lazy(initializer)
        // Each lazy is recorded so preloadAll can force it later; the cast is unchecked.
        _lazy += lazy as Lazy<Any?>
        return lazy
    }

    fun preloadAll(bgTaskService: BgTaskService) {
        // Failures from submitting or waiting are swallowed, so preloadAll never throws.
        runCatching {
            val task = bgTaskService.submit(TaskType.IO, LazyPreloader(this))
            task.get()
        }
    }
}
