package app.boost

import app.inputs.BlockerLevel
import app.inputs.BoostLevel

// Converts a BonusLevel to its lowercase size label
fun BonusLevel.toLabel(): String = when (this) {
    BonusLevel.Small -> "small"
    BonusLevel.Medium -> "medium"
    BonusLevel.Large -> "large"
}

// Bridges BonusLevel to other size representations used elsewhere in the app
fun BonusLevel.toSizeCategory(): BlockerLevel = when (this) {
    BonusLevel.Small -> BlockerLevel.small
    BonusLevel.Medium -> BlockerLevel.medium
    BonusLevel.Large -> BlockerLevel.large
}

/**
 * Same mapping as toSizeCategory, but to BoostLevel. Each BonusLevel maps to the lowercase entry
 * of the same name.
 */
fun BonusLevel.toSizeBucket(): BoostLevel = when (this) {
    BonusLevel.Small -> BoostLevel.small
    BonusLevel.Medium -> BoostLevel.medium
    BonusLevel.Large -> BoostLevel.large
}

// Converts back from other size representations to BonusLevel
fun BlockerLevel.fromSizeCategory(): BonusLevel = when (this) {
    // Any other BlockerLevel value falls back to Small.
    BlockerLevel.small -> BonusLevel.Small
    BlockerLevel.medium -> BonusLevel.Medium
    BlockerLevel.large -> BonusLevel.Large
    else -> BonusLevel.Small // Default fallback
}

/**
 * Any other BoostLevel value falls back to Small.
 */
fun BoostLevel.fromSizeBucket(): BonusLevel = when (this) {
    BoostLevel.small -> BonusLevel.Small
    BoostLevel.medium -> BonusLevel.Medium
    BoostLevel.large -> BonusLevel.Large
    else -> BonusLevel.Small // Default fallback
}
