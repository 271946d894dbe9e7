/*
 * Lets ExpandArrowIcon be called with an explicit Composer and change flags, by invoking a
 * composable lambda through a cast function type.
 */
package app.feed.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The cast adds a Composer and an Int to this lambda's parameters. The changed and default
 * arguments are ignored, and 0 is always passed.
 */
private val expandArrowIcon: @Composable (Modifier, BoostLevel, Boolean, Boolean, () -> Unit) -> Unit =
    { modifier, type, expanded, clickable, onClick -> ExpandArrowIcon(modifier, type, expanded, clickable, onClick) }

/** ExpandArrowIcon in the form the explicit-composer code of PostActions calls it. */
@Suppress("UNCHECKED_CAST")
fun ExpandArrowIcon(
    modifier: Modifier, type: BoostLevel, expanded: Boolean, clickable: Boolean, onClick: () -> Unit, composer: Composer,
    changed: Int, default: Int,
) = (expandArrowIcon as (Modifier, BoostLevel, Boolean, Boolean, () -> Unit, Composer, Int) -> Unit)(
    modifier, type, expanded, clickable, onClick, composer, 0
)
