/*
 * Lays seven thumbnails out as a staggered 2-3-2 block. A Row holds three Columns separated by
 * 8.dp gaps. Inside each Column, vertical weights set each card's height, and aspectRatio(1f) then
 * makes the card's width equal to that height. Thumbnails past index 6 are never read.
 */
package app.shop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image.AssetThumbnailUi

/**
 * Renders a 3-column grid of square [DealCard]s for the first seven [assets].
 *
 * The outer columns are inset with weighted spacers, giving a staggered column effect.
 * The component does nothing if fewer than 7 assets are provided.
 */
@Composable
fun renderAssets(
    modifier: Modifier = Modifier,
    assets: List<AssetThumbnailUi>,
) {
    // The guard also stops the fixed indexes 0 to 6 below from throwing IndexOutOfBoundsException
    // on a short list.
    if (assets.size >= 7) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Column 1 — top/bottom slightly inset
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Weights here total 169 (29.5 + 51 + 8 + 51 + 29.5), the same as the middle
                // column's 51 + 8 + 51 + 8 + 51, so every card gets 51/169 of its column's height.
                // 29.5 is half of one card plus one gap ((51 + 8) / 2), which lines each outer
                // card up with the midpoint between two middle cards.
                Spacer(Modifier.weight(29.5f))
                DealCard(Modifier.weight(51f).aspectRatio(1f), assets[0])
                Spacer(Modifier.weight(8f))
                DealCard(Modifier.weight(51f).aspectRatio(1f), assets[1])
                Spacer(Modifier.weight(29.5f))
            }
            Spacer(Modifier.width(8.dp))
            // Column 2 — full height, evenly stacked
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // With no edge spacers, three cards and two 8-weight gaps take the full height.
                // The top and bottom cards therefore reach the column edges that the outer columns
                // leave empty.
                DealCard(Modifier.weight(51f).aspectRatio(1f), assets[2])
                Spacer(Modifier.weight(8f))
                DealCard(Modifier.weight(51f).aspectRatio(1f), assets[3])
                Spacer(Modifier.weight(8f))
                DealCard(Modifier.weight(51f).aspectRatio(1f), assets[4])
            }
            // Keep this width equal to the first gap so the staggered block stays symmetric.
            Spacer(Modifier.width(8.dp))
            // Column 3 — same inset as column 1
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.weight(29.5f))
                DealCard(Modifier.weight(51f).aspectRatio(1f), assets[5])
                Spacer(Modifier.weight(8f))
                DealCard(Modifier.weight(51f).aspectRatio(1f), assets[6])
                Spacer(Modifier.weight(29.5f))
            }
        }
    }
}
