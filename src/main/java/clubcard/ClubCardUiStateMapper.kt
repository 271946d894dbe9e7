/*
 * Builds a ClubCardUiState from a UserModel by formatting the subscription fields with
 * ClubCardFormatter. A missing avatar or serial becomes an empty string, and a missing start date
 * becomes today's date.
 */
package clubcard

import org.threeten.bp.LocalDate
import app.competition.models.UserModel

object ClubCardUiStateMapper {
    fun map(userModel: UserModel): ClubCardUiState =
        ClubCardUiState(
            name = userModel.name,
            avatar = userModel.avatar2d.orEmpty(),
            // Falls back to the current date when the subscription has no start date.
            createdDate =
                userModel.clubSubscription?.startedAt?.a
                    ?.let { ClubCardFormatter.formatDate(it) }
                    ?: ClubCardFormatter.formatDate(LocalDate.now()),
            serialNumber =
                userModel.clubSubscription?.serial?.let {
                    // Serial 7 becomes "#7"; with no subscription or no serial, the field stays
                    // empty.
                    ClubCardFormatter.formatHashLabel(it)
                }.orEmpty(),
        )
}
