package app.inputs

import org.threeten.bp.LocalDate
import i9.d0_2

/**
 * name is the only parameter without a default, so every caller must pass it. dayStart and dayEnd
 * wrap a non-nullable LocalDate, unlike the other fields.
 */
data class DranoVioInput(
  val publicId: d0_2<String?> = d0_2.a_2,
  val competitionId: d0_2<String?> = d0_2.a_2,
  val name: String,
  val iconEmoji: d0_2<String?> = d0_2.a_2,
  val iconUrl: d0_2<String?> = d0_2.a_2,
  val backgroundColor: d0_2<String?> = d0_2.a_2,
  val dayStart: d0_2<LocalDate> = d0_2.a_2,
  val dayEnd: d0_2<LocalDate> = d0_2.a_2,
  val id: d0_2<String?> = d0_2.a_2,
  val competition: d0_2<String?> = d0_2.a_2,
  val leagueId: d0_2<String?> = d0_2.a_2,
  val ownerID: d0_2<String?> = d0_2.a_2,
  val gameEventIds: d0_2<List<String>?> = d0_2.a_2,
  val firstLorroLixId: d0_2<String?> = d0_2.a_2,
  val lastLorroLixId: d0_2<String?> = d0_2.a_2,
  val isFromBo: d0_2<Boolean?> = d0_2.a_2,
  val chatDisabled: d0_2<Boolean?> = d0_2.a_2,
  val languageCode: d0_2<String?> = d0_2.a_2
)
