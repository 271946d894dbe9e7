// Stand-in for the obfuscated Dagger Preconditions (b = checkNotNullFromProvides); hands on to dagger.internal.Preconditions.
package banner

import dagger.internal.Preconditions

object j_2 {
    @JvmStatic
    fun <T> b(reference: T): T = Preconditions.checkNotNullFromProvides(reference)
}
