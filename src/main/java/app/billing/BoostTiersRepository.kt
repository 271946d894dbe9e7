/*
 * Keeps the list of boost tiers in a state flow that starts with the six fixed entries of the
 * companion object and is replaced by whatever the loader returns. Readers observe tiersStateView,
 * and the defaults stay in place until loadTiers completes.
 */
package app.billing

import app.bonus2.Measurement
import app.boost.BonusLevel
import app.items.ItemListLoader
import kotlinx.coroutines.flow.MutableStateFlow

class BoostTiersRepository(
    private val boostApiClient: ItemListLoader
) {
    private val _tiers: MutableStateFlow<List<Measurement>> = MutableStateFlow(tiers)

    /**
     * This is the same flow object as _tiers, so anything emitted through either name reaches
     * every collector.
     */
    val tiersStateView: MutableStateFlow<List<Measurement>> = _tiers

    suspend fun loadTiers() {
        // If fetchItems or the cast throws, the exception leaves before emit, so the current list
        // stays published.
        val loaded = boostApiClient.fetchItems() as List<Measurement>
        _tiers.emit(loaded)
    }

    companion object {

        /**
         * There are three DoubleMeasurement entries with values 0.05, 0.1 and 0.15 and three
         * IntMeasurement entries with values 300, 1000 and 5000. Each type has one entry per
         * level, Small, Medium and Large, and every threshold is null.
         */
        val tiers: List<Measurement> = listOf(
            Measurement.DoubleMeasurement(
                "1",
                BonusLevel.Small,
                30,
                threshold = null,
                doubleValue = 0.05
            ),
            Measurement.DoubleMeasurement(
                "2",
                BonusLevel.Medium,
                50,
                threshold = null,
                doubleValue = 0.1
            ),
            Measurement.DoubleMeasurement(
                "3",
                BonusLevel.Large,
                100,
                threshold = null,
                doubleValue = 0.15
            ),
            Measurement.IntMeasurement(
                "4",
                BonusLevel.Small,
                20,
                threshold = null,
                intValue = 300
            ),
            Measurement.IntMeasurement(
                "5",
                BonusLevel.Medium,
                80,
                threshold = null,
                intValue = 1000
            ),
            Measurement.IntMeasurement(
                "6",
                BonusLevel.Large,
                150,
                threshold = null,
                intValue = 5000
            )
        )
    }
}
