/*
 * Supplies the no-op default content slot that LeagueProgress uses.
 */
package app.league.ui3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object LeagueContentHolder {

    val EmptyContent: @Composable BoxScope.() -> Unit = {}

}
