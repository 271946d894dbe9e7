package app.listener

import app.locale.Country

/**
 * A listener interface to receive a result of type [Country].
 */
interface ResultListener {
    /**
     * Invoked when a result is ready.
     *
     * @param result The resulting country.
     */
    fun onResult(result: Country)
}
