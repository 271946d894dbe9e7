package app.di

import app.feed.VoteSource
import r50.b_2

/**
 * Built once from VoteSource's Java class, so every access returns the same value.
 */
object DependencyKeys {
    val serviceType: b_2<VoteSource> = b_2(VoteSource::class.java);

}
