/*
 * Draws a coin counter as a centered column whose outer size and placement come from the caller's
 * modifier, with the icon stacked above a fixed-height text label.
 */
package app.rank.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.selmenix.squad.R

/**
 * Shows a coin icon above an "x<count>" label.
 */
@Composable
public fun drawCoinRow(modifier: Modifier = Modifier, count: Int) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The padding sits inside the 32dp size, so the icon is drawn 16dp tall (32 minus 8 top
        // and 8 bottom), and FillHeight scales it to that height. A zIndex of 3 against the
        // label's 1 keeps the icon on top if the two overlap.
        Image(
            modifier = Modifier.size(32.dp).padding(vertical = 8.dp).zIndex(3f),
            painter = painterResource(R.drawable.ic_coin_medium),
            contentDescription = null,
            contentScale = ContentScale.FillHeight
        )
        TextLabel(
            modifier = Modifier.fillMaxWidth().zIndex(1f).height(20.dp),
            text = "x$count"
        )
    }
}
