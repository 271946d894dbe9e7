/*
 * Composable panel that shows a lazy list of ScreenState rows when games is non-empty, and an
 * image with a placeholder message otherwise, cross-fading between the two. Row rendering is
 * handed to BetListContent along with the items, selectedIndex, showFooter and the text-change and
 * click callbacks. The panel holds no state of its own apart from the default remembered list
 * state.
 */
package app.games.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import games.ui.state.ScreenState
import navigation.Destination
import app.theme.AppFontFamily
import app.theme.LocalAppColors

/**
 * listState is remembered in the panel's scope, outside the Crossfade, so the scroll position
 * survives the list fading out and back in; pass one in to control or observe it from outside.
 */
@Composable
fun GameListPanel(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    games: List<ScreenState>,
    showFooter: Boolean = false,
    onPrimaryTextChange: (String) -> Unit = {},
    onSecondaryTextChange: (String) -> Unit = {},
    onTertiaryTextChange: (String) -> Unit = {},
    onExtraTextChange: (String) -> Unit = {},
    onActionTextChange: (String) -> Unit = {},
    onItemClick: (Destination) -> Unit = {},
    selectedIndex: Int? = null,
) {
    // The target is a Boolean, so the fade runs only when the list switches between empty and
    // non-empty, not when rows change while it stays non-empty.
    Crossfade(
        targetState = games.isNotEmpty(),
        label = "transition_animation",
        modifier = modifier
    ) {
        if (it)
            LazyColumn(
                modifier = modifier,
                state = listState,
                content = { BetListContent(
                    games,
                    selectedIndex,
                    onPrimaryTextChange,
                    onSecondaryTextChange,
                    onTertiaryTextChange,
                    onActionTextChange,
                    onItemClick,
                    showFooter
                ) }
            )
        else {
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                // The column takes 64% of the width and the image 72% of that, so the image is
                // about 46% of the panel width.
                Column(
                    modifier = Modifier.fillMaxWidth(.64f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // weight(1f, fill = false) lets the image shrink when height is tight so the
                    // spacer and text still fit, without stretching it to fill spare height.
                    Image(
                        painter = painterResource(id = R.drawable.empty),
                        contentScale = ContentScale.Fit,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth(.72f)
                            .weight(1f, fill = false)
                    )
                    Spacer(modifier = Modifier.height(31.dp))
                    // The colour is read from LocalAppColors at composition, so the text follows
                    // whatever palette the surrounding theme provides.
                    Text(
                        text = stringResource(id = R.string.empty_tomorrow_games_placeholder_description),
                        style = TextStyle(
                            color = LocalAppColors.current.warmGrey,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = AppFontFamily,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }
    }
}
