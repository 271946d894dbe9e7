/*
 * Renders a bag section: the account header first, then the main item grid and, when both lists
 * have entries, a divider and a second grid of rarity items. If the main list is empty, only the
 * rarity grid follows the header, with no divider.
 */
package app.bag.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bundleui.BundleSection
import app.theme.AppFontFamilyLocal

@Composable
fun renderBagSummary(
    modifier: Modifier = Modifier,
    state: BundleSection
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BagAccountHeader(
            modifier = Modifier,
            state = state.header
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Bag items grid
        if (state.items.isNotEmpty()) {
            // The main grid uses the default three columns; when both lists are empty, the else
            // branch draws an empty grid.
            renderItemGrid(
                modifier = Modifier.fillMaxWidth(),
                items = state.items
            )
            
            // The let block ends with a Spacer, which returns Unit, so the run branch fires only
            // for a null secondDivider and gives a 5dp gap instead of text between 8dp gaps.
            if (state.rarityItems.isNotEmpty()) {
                // Show either the title with spacing or just spacing
                state.secondDivider?.let { headerText ->
                    Spacer(modifier = Modifier.height(8.dp))

                    // The divider text is drawn in white at 80% opacity.
                    Text(
                        text = headerText,
                        style = TextStyle(
                            color = Color.White.copy(alpha = 0.8f),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFontFamilyLocal.AppFontFamily
                        )
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                } ?: run {
                    // If no header text, just add a spacer
                    Spacer(modifier = Modifier.height(5.dp))
                }
                
                // This grid uses the same default three columns, so rarity tiles line up with the
                // tiles above.
                renderItemGrid(
                    modifier = Modifier.fillMaxWidth(),
                    items = state.rarityItems
                )
            }
        } else {
            // Only the extra items
            renderItemGrid(
                modifier = Modifier.fillMaxWidth(),
                items = state.rarityItems
            )
        }
    }
}
