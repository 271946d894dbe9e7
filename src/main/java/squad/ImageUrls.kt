/*
 * String extensions build an avatar image URL with crop and resize suffixes and map a size label
 * to BonusLevel, and ImageUrls forwards to them.
 */
package squad

import android.graphics.Rect
import android.util.Size
import app.boost.BonusLevel
import app.graphql2.UserInfo
import app.serial.LazyDefaults

/**
 * A null receiver yields an empty string, not a URL.
 */
fun String?.avatarImageUrl(): String {
  return this?.let {
    val defaultRect: Rect = LazyDefaults.defaultRect
    val defaultSize: Size = LazyDefaults.defaultSize
    // Height precedes width in both brackets, so a rect 200 wide and 100 high gives "[100x200]".
    val transform = "-crop[${defaultRect.left},${defaultRect.top}][${defaultRect.height()}x${defaultRect.width()}]-resize[${defaultSize.height}x${defaultSize.width}]"
    "$it$transform.jpg"
  }.orEmpty()
}

fun UserInfo.extractMemberNames(): List<app.graphql2.RankingArchiveDetail> {
  return this.leaderboardRankingsArchives.map { it.rankingArchiveDetail }
}

/**
 * Any other value, including null or a different letter case, gives Small.
 */
fun String?.toSizeEnum(): BonusLevel = when {
  this == "large" -> BonusLevel.Large
  this == "medium" -> BonusLevel.Medium
  else -> BonusLevel.Small
}

/** The same helpers for callers that call them on ImageUrls. */
object ImageUrls {
  fun avatarImageUrl(url: String?): String = url.avatarImageUrl()

  fun toSizeEnum(value: String?): BonusLevel = value.toSizeEnum()
}
