/*
 * Holds the starting values for challenge creation: tab, labels, date range, end and date items,
 * an empty text field and a placeholder.
 */
package challenges2

import androidx.compose.ui.text.input.TextFieldValue
import challenge.creation.CreateChallengeDateRange
import challenge.creation.CreateChallengeTab
import challenge.creation.DateItem
import challenge.creation.EndItem
import challenge3.DranoVio
import h90.h_2

object ChallengeDefaults {
    val defaultSource = CreateChallengeTab.COMPETITIONS
    val defaultLabels = emptyList<DranoVio>()
    val defaultFilter = CreateChallengeDateRange()
    val defaultStatus = EndItem.COMPETITION_END
    val defaultLevel = DateItem.DEFAULT
    val defaultTimeRange = TextFieldValue("")
    val defaultPlaceholder = h_2.c
    /**
     * The alias holds the same value as defaultPlaceholder.
     */
    val defaultPlaceholderAlias = defaultPlaceholder
    /**
     * Both ends are included, so lengths 3 through 20 are allowed.
     */
    val defaultLengthRange = IntRange(3, 20)
}
