/*
 * Draws the top bar of the feed post screen. On entry it makes the status bar transparent with
 * dark icons, then fills that area and a 48dp band below it with a white elevated surface. The
 * band holds a back arrow on the left and a centered title.
 */
package app.feed.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamilyLocal
import app.ui.systembar.SystemBarColorSetter
import app.ui.systembar.rememberSystemBarController
import com.selmenix.squad.R

/**
 * Only the back arrow invokes onClick, and by default it does nothing.
 */
@Composable
fun FeedPostCard(
    onClick: () -> Unit = {} // Provide a default value for the click handler
) {
    // The remembered controller keys the effect, so the status bar colour is set once per
    // controller rather than on every recomposition.
    val systemBarController = rememberSystemBarController()

    // This effect will correctly manage the status bar color when the screen is shown.
    LaunchedEffect(systemBarController) {
        // Transparent status bar with dark content
        SystemBarColorSetter.setStatusBarColorDefault(
            owner = systemBarController,
            color = Color.Transparent,
            darkIcons = true
        )
    }

    // Height of the content band only; the status bar inset is added on top of it.
    val topPadding = 48.dp
    // Top status bar inset in dp, read at composition. For example, a 24dp inset gives a surface
    // 72dp tall.
    val currentInsets = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // Sizing the surface to inset plus band puts its white background behind the transparent
    // status bar, so the dark icons stay readable.
    Surface(
        modifier = Modifier.fillMaxWidth().height(currentInsets + topPadding),
        color = Color.White,
        elevation = 2.dp
    ) {
        // Top padding equal to the inset pushes this box below the status bar, so its children are
        // aligned within the 48dp band only.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = currentInsets)
                .height(topPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Back Arrow
            Icon(
                painter = painterResource(R.drawable.v_arrow_back),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp)
                    .clickable(onClick = onClick),
                tint = Color(0xFF81838B)
            )


            // Title text in the center
            Text(
                text = stringResource(R.string.feed_post),
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = AppFontFamilyLocal.AppFontFamily
                )
            )

        }
    }
}
