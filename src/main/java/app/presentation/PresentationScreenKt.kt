/*
 * Draws the avatar presentation screen as layers in one Box: a cropped full-screen background, a
 * header near the top, an item list in the upper middle and a statistics card near the bottom. The
 * caller passes in all of the state, and the header is the only child that gets the two click
 * callbacks. The data flag is passed on to the header as isSharing.
 */
package app.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import app.avatar.AvatarHeader
import app.avatar.AvatarItemList
import selmenix.presentation.userinfo.UserInfosSection

/**
 * The default topPadding is the system bars' top inset plus 20dp, so a 24dp inset gives 44dp and
 * the header starts below the bar.
 */
@Composable
fun PresentationContent(
    modifier: Modifier,
    state: BranodorPresentationState,
    topPadding: Dp = WindowInsets.systemBars.asPaddingValues().calculateTopPadding() + 20.dp,
    data: Boolean = false,
    onShareClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // Box draws its children in declaration order, so each later child paints over the earlier
    // ones. TopStart only places a child that has no align of its own.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The image is decorative, so it has no content description. Crop keeps the aspect ratio,
        // fills the whole box and clips whatever overflows.
        Image(
            painterResource(R.drawable.bg_avatar_presentation),
            null,
            Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        AvatarHeader(
            Modifier
                .fillMaxWidth(0.9f)
                .align(Alignment.TopCenter)
                .padding(
                    top = topPadding,
                ),
            state.header,
            isSharing = data,
            onNameClick = onBackClick,
            onShareClick = onShareClick,
        )
        // A vertical bias of -0.56 places the list above centre, since -1 is the top edge and 1 is
        // the bottom edge. Only the asset string of each item is passed to the list.
        AvatarItemList(
            Modifier
                .align(
                    BiasAlignment(
                        0f,
                        -0.56f,
                    ),
                ).fillMaxWidth()
                .fillMaxHeight(0.55f),
            state.assets.map { it.asset },
        )
        // The offset is applied by BiasAlignment: in an 800dp box the 128dp card sits at
        // (1+0.85)/2×672 = 621.6dp. It is then moved up by the status bar height, for example to
        // 597.6dp with a 24dp bar, and this shift does not move the other children.
        UserInfosSection(
            Modifier
                .fillMaxWidth(0.9f)
                .height(128.dp)
                .align(
                    BiasAlignment(
                        0f,
                        0.85f,
                    ),
                ).offset(y = -WindowInsets.statusBars.asPaddingValues().calculateTopPadding()),
            state.userInfosState,
        )
    }
}
