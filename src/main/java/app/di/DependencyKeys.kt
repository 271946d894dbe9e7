/*
 * Holds a shared navigation argument type for passing VoteSource enum values to destinations.
 */
package app.di

import app.feed.VoteSource
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

object DependencyKeys {
    val serviceType: DestinationsEnumNavType<VoteSource> = DestinationsEnumNavType(VoteSource::class.java);

}
