// Stands in for an obfuscated library singleton that the app tells when it goes to the background: a() is its shared
// instance, o0() the background call. Guessed mapping: the Amplitude client, whose o0 sends the queued events now.
package e3

import app.logging.Analytics

class a_2 private constructor() {
    fun o0() {
        Analytics.amplitudeClient?.flush()
    }

    companion object {
        private val instance = a_2()

        @JvmStatic fun a(): a_2 = instance
    }
}
