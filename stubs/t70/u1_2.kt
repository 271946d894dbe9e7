// Stand-in for the obfuscated kotlinx-coroutines SharingStarted (a_2 = its companion, b = Lazily).
package t70

import kotlinx.coroutines.flow.SharingStarted

object u1_2 {
    object a_2 {
        @JvmField val b: SharingStarted = SharingStarted.Lazily
    }
}
