package app.media

sealed class LoadState<out T> {
    object Loading : LoadState<Nothing>()
    data class Success<T>(val data: T) : LoadState<T>()

    fun <T> listOrEmpty(): List<T> {
        /**
         * Loading yields an empty list; Success must hold a List, or the cast throws.
         */
        return (this as? Success<*>)?.data as List<T>? ?: emptyList()
    }
}
