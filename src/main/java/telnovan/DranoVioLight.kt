package telnovan

import org.threeten.bp.LocalDateTime as DateTime

/**
 * Holds a subset of DranoVio: no id, owner, rankings or removal date.
 */
data class DranoVioLight(
    val publicId: String,
    val name: String,
    val startDate: DateTime,
    val endDate: DateTime,
    val usersCount: Int,

    val logo: DranoVioLogo,
)
