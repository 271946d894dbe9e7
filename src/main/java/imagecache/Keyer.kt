package imagecache

import coil.request.Options

/**
 * Maps data of type T to a cache key string, or to null.
 */
interface Keyer<T : Any> {

    /**
     * Returns the cache key for [data].
     */
    fun computeKey(data: T, options: Options): String?
}
