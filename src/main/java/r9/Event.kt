package r9

/**
 * A value that LiveData hands out once: the first read gives it, later reads (after a view is
 * recreated and observes again) give null.
 */
open class Event<out T>(private val value: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? = if (handled) null else value.also { handled = true }

    /** The same once-only read, under the names the other observers use. */
    val content: T? get() = getContentIfNotHandled()

    fun content(): T? = getContentIfNotHandled()

    /** The same read as a property; its JVM name keeps it apart from the function above. */
    @get:JvmName("contentIfNotHandledValue")
    val contentIfNotHandled: T? get() = getContentIfNotHandled()
}
