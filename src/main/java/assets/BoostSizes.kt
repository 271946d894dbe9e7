package assets

import app.boost.BonusLevel
import app.boost.toLabel

/** The size of a boost asset from its type label ("small", "medium", "large"); null for any other label. */
fun boostSizeOf(type: String): BonusLevel? = BonusLevel.entries.firstOrNull { it.toLabel() == type }
