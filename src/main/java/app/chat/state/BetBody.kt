/*
 * Closed set of bet message bodies. Sealing it lets a when over BetBody cover every variant
 * without an else branch.
 */
package app.chat.state

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

sealed class BetBody {
    data class BetPlaced(val title: String, val subtitle: String, val subtitleSuffix: String) : BetBody()
    data class BetResult(val title: String, val subtitle: String, @DrawableRes val resultImageRes: Int) : BetBody()
    data class Description(val message: String) : BetBody()
    /**
     * Progress is held as a String rather than a number.
     */
    data class UserRankProgress(val title: String, @DrawableRes val progressResId: Int, val textColor: Color, val progress: String) : BetBody()
}
