// Stand-in for the obfuscated kotlinx-coroutines delay functions (a = milliseconds, b = Duration).
package q70

import kotlin.time.Duration

object u0_2 {
    @JvmStatic suspend fun a(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
    @JvmStatic suspend fun b(duration: Duration) = kotlinx.coroutines.delay(duration)
}
