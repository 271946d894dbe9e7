/*
 * Loads bonus entries through a GraphQL query and turns each into a Measurement: blocker fragments
 * become integer measurements that carry the blocked amount, and boost fragments become double
 * measurements that carry the boosted percentage. Null entries and fragments of neither kind are
 * skipped, so the result can be shorter than the query's list.
 */
package app.items

import api.GraphQlClient
import app.bonus2.Measurement
import app.boost.fromSizeBucket
import app.boost.fromSizeCategory
import app.graphql.BonusesAndroidQuery

class ItemListLoader(
    private val remoteRepository: GraphQlClient
) {
    suspend fun fetchItems(): List<Measurement> {
        // getOrNull gives null when the operation fails, so a caller gets the same empty list for
        // a failed query as for one with no bonuses.
        val bonuses = remoteRepository.fetchOperation(BonusesAndroidQuery()).getOrNull()

        // A failed query or a missing list gives an empty result
        return bonuses?.bonuses?.mapNotNull {
            // run makes the fragment the receiver, so the checks below read its onBonusBlocker and
            // onBonusBoost; a null entry or null bonusFrag yields null, which mapNotNull drops.
            // Both kinds map unitPrice to priority and unitClubPrice to threshold, but they
            // convert their level through different helpers.
            it?.bonusFrag?.run {
                // Blocker fragments are checked first, then boost fragments; anything else is dropped
                if (onBonusBlocker != null) Measurement.IntMeasurement(
                    id = onBonusBlocker.id,
                    level = onBonusBlocker.blockerLevel.fromSizeCategory(),
                    priority = onBonusBlocker.unitPrice,
                    threshold = onBonusBlocker.unitClubPrice,
                    intValue = onBonusBlocker.amountBlocked
                )
                else if (onBonusBoost != null) Measurement.DoubleMeasurement(
                    id = onBonusBoost.id,
                    level = onBonusBoost.boostLevel.fromSizeBucket(),
                    priority = onBonusBoost.unitPrice,
                    threshold = onBonusBoost.unitClubPrice,
                    doubleValue = onBonusBoost.percentageBoosted
                )
                else null
            }
        } ?: listOf()
    }
}
