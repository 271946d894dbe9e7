/*
 * Renders a two-line header from a BundleSectionHeader. The first line is a row with an optional
 * icon and the title, and the description sits beneath it in a dimmed body font. It reads only
 * state.icon, state.title and state.description and keeps no state of its own, so it is drawn
 * again whenever a new header state is passed in.
 */
package app.bag.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bundleui.BundleSectionHeader
import theme.BodyFont
import app.text.TitleText

/**
 * The caller's modifier goes only on the outer Column, and inner elements start from a fresh
 * Modifier, so padding or sizing passed in wraps the whole header.
 */
@Composable
fun BagAccountHeader(modifier: Modifier = Modifier, state: BundleSectionHeader) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row centres the icon and title vertically. The image is fixed at 24dp high with
        // FillHeight scaling, so its width follows the drawable's aspect ratio.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is shown only when one is set
            state.icon?.let { iconRes ->
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.height(24.dp),
                    contentScale = ContentScale.FillHeight
                )
                // The 8dp gap sits inside the let block, so a title without an icon starts at the
                // left edge with no empty gap before it.
                Spacer(modifier = Modifier.width(8.dp))
            }

            TitleText(
                text = state.title,
                fontSize = 22.sp
            )
        }

        // This 4dp gap is added whatever the description holds.
        Spacer(modifier = Modifier.height(4.dp))
        // The description uses 80% alpha white at 16sp with normal weight in BodyFont's family,
        // which sets it apart from the title.
        Text(
            text = state.description,
            style = TextStyle(
                color = Color.White.copy(alpha = 0.8f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BodyFont.fontFamily
            )
        )
    }
}
