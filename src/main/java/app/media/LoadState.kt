package app.media

sealed class LoadState {
    object Loading : LoadState()
    data class Data<T>(val data: T) : LoadState()

    fun <T> listOrEmpty(): List<T> {
        /**
         * Loading yields an empty list; Data must hold a List, or the cast throws.
         */
        return (this as? Data<*>)?.data as List<T>? ?: emptyList()
    }
}
