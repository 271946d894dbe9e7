/*
 * Serializable form of one calendar day, pairing a date with its status, each written through its
 * own serializer object.
 */
package account.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

@Serializable
@SerialName("com.selmenix.libraries.user.manager.DailyDiamondCalendarDTO")
data class DailyDiamondCalendarDTO(@Serializable(with = TodayDate::class) val day: LocalDate,
                    @Serializable(with = DailyDiamondStatusEnumSerializer::class)
                    val type: DailyDiamondStatus)
