/*
 * Renders a diamond counter, optionally framed by a card background. drawDiamondCard chooses
 * between a framed Box layout and the bare drawDiamondRow, and gives the caller's modifier to
 * whichever outer layout it uses.
 */
package app.rank.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.selmenix.squad.R

/**
 * Shows a diamond icon above an "x<count>" label.
 */
@Composable
public fun drawDiamondRow(modifier: Modifier = Modifier, count: Int) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With 6dp of vertical padding inside a 32dp box, the diamond is 20dp tall, 4dp taller
        // than the icon in drawCoinRow.
        Image(
            modifier = Modifier.size(32.dp).padding(vertical = 6.dp).zIndex(3f),
            painter = painterResource(R.drawable.ic_diamond_medium),
            contentDescription = null,
            contentScale = ContentScale.FillHeight
        )
        TextLabel(
            modifier = Modifier.fillMaxWidth().zIndex(1f).height(20.dp),
            text = "x$count"
        )
    }
}

/**
 * When [selected], draws the diamond row over the card background; otherwise just the row.
 */
@Composable
public fun drawDiamondCard(
    modifier: Modifier = Modifier,
    count: Int,
    selected: Boolean = false,
) = if (selected) Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The background fills the full width at a 0.89 width-to-height ratio, so an 89dp-wide
        // card gets a 100dp-tall background, which FillBounds stretches to fill exactly that box.
        Image(
            modifier = Modifier.aspectRatio(0.89f).fillMaxWidth(1f).align(Alignment.TopCenter),
            painter = painterResource(R.drawable.bg_cup_stats_card),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
        // The row is pinned to the bottom center at a fixed 60dp width over the background,
        // instead of taking the caller's modifier.
        drawDiamondRow(
            count = count,
            modifier = Modifier.width(60.dp).align(Alignment.BottomCenter)
        )
    }
    else drawDiamondRow(
        count = count,
        modifier = modifier
    )
