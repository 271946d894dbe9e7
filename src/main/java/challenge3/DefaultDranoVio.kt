/*
 * Immutable value holding a challenge's id, names in two languages, logo, start and end times,
 * optional status and type.
 */
package challenge3

import h90.DateTime
import telnovan.DranoVioLogo

data class DefaultDranoVio(
    val challengeId: String,
    val competitionName: String,
    val englishCompetitionName: String,
    val logo: DranoVioLogo,
    val startDate: DateTime,
    val endDate: DateTime,
    val nearDateType: ChallengeStatus?,
    val challengeType: ChallengeType,
)
