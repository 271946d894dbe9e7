// Stand-in for Dagger's Preconditions under the name the generated Dagger code imports; hands on to dagger.internal.Preconditions.
package banner

import dagger.internal.Preconditions

object NullChecks {
    @JvmStatic
    fun <T> checkNotNull(reference: T): T = Preconditions.checkNotNull(reference)

    @JvmStatic
    fun <T> checkNotNullFromProvides(reference: T): T = Preconditions.checkNotNullFromProvides(reference)
}
