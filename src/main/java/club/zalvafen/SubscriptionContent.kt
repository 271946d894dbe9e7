/*
 * Holds reusable composable lambdas for subscription content. Most show a single StatusText from a
 * string resource, and one lays out perk rows inside a column. Each string is looked up with
 * stringResource when the lambda is composed, not when the object is created.
 */
package club.zalvafen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.ColumnScope

internal object SubscriptionContent {

    /**
     * Invoking this composes nothing, and BlankContent below does the same.
     */
    internal val EmptyContent: @Composable () -> Unit = {}

    internal val BlankContent: @Composable () -> Unit = {}

    /**
     * Shows the super pass unlock string through StatusText, with the same true argument that the
     * other status lambdas pass.
     */
    internal val PlaceholderContent: @Composable () -> Unit = {
        StatusText(text = stringResource(com.selmenix.squad.R.string.club_dortazo_perks_unlock_super_pass), true)
    }

    /**
     * Has ColumnScope as receiver, so it can only be invoked within that scope. Only the first two rows
     * pass enabled = true.
     */
    internal val BenefitsContent: @Composable ColumnScope.() -> Unit = {
        // 1. Tickets
        PerkRow(
            iconRes = com.selmenix.squad.R.drawable.ic_club_gift,
            enabled = true,
            text = stringResource(com.selmenix.squad.R.string.club_dortazo_benefits_tickets)
        )

        // 2. Merch
        PerkRow(
            iconRes = com.selmenix.squad.R.drawable.ic_club_fire,
            enabled = true,
            text = stringResource(com.selmenix.squad.R.string.club_dortazo_benefits_merch)
        )

        // 3. Exclusive squad
        PerkRow(
            iconRes = com.selmenix.squad.R.drawable.ic_club_shield,
            text = stringResource(com.selmenix.squad.R.string.club_dortazo_benefits_exclusive_squad)
        )
    }

    /**
     * Same as PlaceholderContent, but shows the play-before perk string.
     */
    internal val PlayBeforePerkContent: @Composable () -> Unit = {
        StatusText(text = stringResource(com.selmenix.squad.R.string.club_dortazo_perks_playBefore), true)
    }

    /**
     * Same as PlayBeforePerkContent, but shows the edit-game perk string.
     */
    internal val EditGamePerkContent: @Composable () -> Unit = {
        StatusText(text = stringResource(com.selmenix.squad.R.string.club_dortazo_perks_editGame), true)
    }
}
