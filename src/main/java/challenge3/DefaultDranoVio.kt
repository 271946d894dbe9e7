package challenge3

import org.threeten.bp.LocalDateTime as DateTime
import telnovan.DranoVioLogo

/**
 * Only nearDateType may be null; every other field must be supplied.
 */
data class DefaultDranoVio(
    val id: String,
    val competitionName: String,
    val englishCompetitionName: String,
    val logo: DranoVioLogo,
    val startDate: DateTime,
    val endDate: DateTime,
    val nearDateType: ChallengeStatus?,
    val type: ChallengeType,
)
