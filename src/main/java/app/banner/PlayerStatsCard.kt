/*
 * Lays out a league card as one row: an image, then a column with the name above two small pills
 * for player count and ranking, then an arrow button. The image, name and ranking each sit in a
 * Crossfade keyed on their LeagueBannerUi string. When that string changes, the old slot content
 * fades into the new over 400 ms, while the player-count chip updates without animation.
 */
package app.banner

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import app.ui.chip.SimpleChip as IconChip
import app.media.cardBackground
import league.ui2.LeagueBannerUi

object PlayerStatsCard {
    @Composable
    fun show(
        modifier: Modifier = Modifier,
        state: LeagueBannerUi,
        onClick: () -> Unit
    ) {
        // The padding comes after cardBackground, so the 8 dp vertical inset and the 12/8 dp
        // start/end insets sit inside the card background rather than around it.
        Row(
            modifier = modifier
                .cardBackground(RoundedCornerShape(24.dp), Color.White, elevation = 1.dp)
                .padding(vertical = 8.dp)
                .padding(start = 12.dp, end = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fade is keyed on the URL string itself, so setting an equal URL again does not
            // restart it.
            Crossfade(
                targetState = state.iconUrl,
                animationSpec = tween(400),
                content = BannerSlots.labelSlot
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the column whatever width remains after the image, the spacers and
            // the button. This keeps the button at the end edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Crossfade(
                    targetState = state.name,
                    animationSpec = tween(400),
                    content = BannerSlots.valueSlot
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The row has a fixed 20 dp height, which the chip fills through fillMaxHeight.
                Row(
                    modifier = Modifier.height(20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The arguments are passed by position, so they must stay in the order
                    // SimpleChip declares its parameters.
                    IconChip(
                        Modifier.fillMaxHeight(),
                        Color(0xFFF2F3F8),
                        state.playersAccount,
                        Color(0xFF32024F),
                        R.drawable.ic_user
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The grey rounded background and padding are on the Crossfade itself. They
                    // stay visible as a small empty pill even when rankSlot draws nothing for
                    // "100%".
                    Crossfade(
                        targetState = state.rankingPercentage,
                        modifier = Modifier
                            .background(Color(0xFFF2F3F8), RoundedCornerShape(4.dp))
                            .padding(horizontal = 4.dp)
                            .padding(top = 1.dp),
                        animationSpec = tween(400),
                        content = BannerSlots.rankSlot
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            // Only this button invokes onClick; the rest of the card has no click handling here.
            IconButton(onClick = onClick, content = BannerSlots.iconSlot)
        }
    }
}
