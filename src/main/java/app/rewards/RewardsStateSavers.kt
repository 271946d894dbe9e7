/*
 * A shared saver instance for RewardsUiState, built on a Parcelable string serializer bound to
 * that class.
 */
package app.rewards

import app.navargs.serializers.ParcelableStringSerializer

import com.selmenix.libraries.navigation.domain.RewardsUiState

object RewardsStateSavers {
    val saver = RewardsUiStateSaver(
        ParcelableStringSerializer(RewardsUiState::class.java)
    )
}
