/*
 * Draws a perk's text in the perk's own color and size, in the medium-weight app font.
 */
package dravotor

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.AppFonts
import androidx.compose.material.Text
import club.quavivan.model.DravoTorItemUI
import androidx.compose.ui.text.font.FontWeight

internal class PerkTitleContent(private val perk: DravoTorItemUI) {
    @Composable
    operator fun invoke() {
        // Because color and size come from the item, the club header row gets 20 sp grey text
        // while the other rows get 18 sp white.
        Text(
            text = perk.text,
            style = TextStyle(
                color = perk.textColor,
                fontSize = perk.textSize,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily,
            ),
        )
    }
}
