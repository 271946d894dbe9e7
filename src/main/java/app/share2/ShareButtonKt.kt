/*
 * Builds the share control in Compose: one icon that, once clicked, swaps through AnimatedContent
 * to a row of share-target tiles. The ShareState sheet-visible flow decides which side is shown,
 * and ShowSheetAction sets it to true when the icon is clicked. A tile choice goes through
 * TypeSelectedHandler, which drops it while the loading flow is true, before it reaches the
 * caller's onSelect.
 */
package app.share2

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R

/** Shows the share icon until it is tapped, then the row of share targets. */
@Composable
fun ShareButton(
    modifier: Modifier,
    iconRes: Int = R.drawable.ic_share,
    state: ShareState = rememberShareState(),
    onSelect: (ShareType) -> Unit = EmptyTypeHandler
) {
    // Collected as Compose State, so each new value recomposes and re-runs the AnimatedContent
    // choice below.
    val screenState    = state.isSheetVisibleState.collectAsState()
    // Handed on as State rather than its value, so the handler reads the loading flag at tap time,
    // not at composition time.
    val loadingState   = state.isLoadingState.collectAsState()

    // Animates between the icon (false) and the row (true) whenever the collected visibility
    // changes; visible is the target value for each side.
    AnimatedContent(
        targetState = screenState.value,
        modifier = modifier,
        contentAlignment = Alignment.Center,
        label = "ShareButton"
    ) { visible ->
        if (visible) {
            // remember keyed on both inputs keeps one handler across recompositions and builds a
            // new one only when loadingState or onSelect changes.
            ShareIconRow(
                modifier = Modifier.fillMaxSize().padding(4.dp),
                onSelect = remember(loadingState, onSelect) { TypeSelectedHandler(onSelect, loadingState) }
            )
        } else {
            // aspectRatio(1f) makes the clickable area square, so the tap target matches the icon
            // tile.
            Box(
                modifier = Modifier.fillMaxSize().aspectRatio(1f).clickable(onClick = ShowSheetAction(state)),
                contentAlignment = Alignment.Center
            ) {
                // contentDescription is null, so accessibility services give the icon no label.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}

/**
 * Lays out the three share targets with 8 dp gaps, each as a 40 dp rounded tile, all reporting
 * taps through the same onSelect.
 */
@Composable
fun ShareIconRow(
    modifier: Modifier = Modifier,
    onSelect: (ShareType) -> Unit = EmptyItemHandler
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The call order sets the left-to-right order: Snapchat, then Instagram, then more.
        ShareOptions.snapchatButton.ShareButtonContent(defaultModifier(), onSelect)
        ShareOptions.instagramButton.ShareButtonContent(defaultModifier(), onSelect)
        ShareOptions.moreButton.ShareButtonContent(defaultModifier(), onSelect)
    }
}

/**
 * remember keeps one ShareState per call site across recompositions, so the visibility and loading
 * flags survive redraws but reset when the composable leaves the composition.
 */
@Composable
fun rememberShareState(): ShareState = remember { ShareState() }

/** Square tile with rounded corners used for each share target. */
fun defaultModifier(): Modifier =
    Modifier.size(40.dp).clip(RoundedCornerShape(12.dp))
