package feed

import app.game.BooleanStateHolder
import org.threeten.bp.LocalDateTime as DateTime

/**
 * The feed tab's dot: when the feed was last seen (kept in memory and in prefs) and the dot's flag.
 */
class FeedDotController(
    val prefs: FeedPrefs,
    val feedDotManager: BooleanStateHolder,
) {
    var lastSeenDate: DateTime? = null
}
