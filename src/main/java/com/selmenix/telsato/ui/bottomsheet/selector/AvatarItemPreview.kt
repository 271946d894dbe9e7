/*
 * Draws an avatar item tile and a clickable tile-with-badges wrapper around it. ItemPreview builds
 * a square, rounded box whose background and border depend on the selection flag and rarity, then
 * animates between a shimmer placeholder and a stack of layer images. ItemPreviewButton gives that
 * square a taller clickable frame and overlays diamond, new and offer badges that fade in and out
 * with their state flags. Clicks send only the state's metadata to the caller.
 */
package com.selmenix.telsato.ui.bottomsheet.selector

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.avatar4.DiamondBadge
import coil.compose.AsyncImage
import app.ui.card.clickable
import app.shop6.NewBadge
import app.badges3.OfferBadge as NewOfferBadge
import itempreview.PreviewContent
import app.rarity.AssetRarity
import app.ui.card.EffectDefaults
import app.ui.card.shimmer
import app.theme.LocalAppColors

/**
 * Avatar item preview
 *
 * Displays an avatar item preview, which can hold various states such as:
 * - Loading
 * - Rarity background and border, based on item's rarity, when selected
 */
@Composable
fun ItemPreview(
    modifier: Modifier = Modifier,
    state: AvatarItemPreviewUiState
) {
    val rarityBackground = if (state.selected) {
        Brush.radialGradient(
            colors = when (state.rarity) {
                // The when has no else branch, so any new AssetRarity value needs a branch here
                // and in the border below.
                AssetRarity.Basics -> listOf(LocalAppColors.current.background, Color(0xFFE0FDF5))
                AssetRarity.Limited -> listOf(LocalAppColors.current.background, Color(0xFFEAF5FF))
                AssetRarity.Rare -> listOf(LocalAppColors.current.background, Color(0xFFFFF7E5))
                AssetRarity.Legendary -> listOf(LocalAppColors.current.background, Color(0xFFF0E0FF))
            }
        )
    } else {
        // Unselected tiles ignore rarity and share this one neutral gradient.
        Brush.radialGradient(colors = listOf(Color(0xFFFFFFFF), Color(0xFFD3CAD2)))
    }
    // aspectRatio(1f) makes the tile's height equal its width, and clip comes before background so
    // the gradient is painted inside the rounded corners.
    var boxModifier = modifier
        .aspectRatio(1f)
        .clip(RoundedCornerShape(12.dp))
        .background(rarityBackground)
    if (state.selected) {
        val rarityBorder = Brush.linearGradient(
            colors = when (state.rarity) {
                AssetRarity.Basics -> listOf(Color(0xFF78F4C0), Color(0xFF25B2BB))
                AssetRarity.Limited -> listOf(Color(0xFF9AF9FF), Color(0xFF38D1FF))
                AssetRarity.Rare -> listOf(Color(0xFFFFC637), Color(0xFFFF7437))
                AssetRarity.Legendary -> listOf(Color(0xFFE367FF), Color(0xFF8BD7FF))
            }
        )
        // The border uses the same 12.dp shape as the clip, so it follows the rounded outline.
        boxModifier = boxModifier.border(3.dp, rarityBorder, RoundedCornerShape(12.dp))
    }
    Box(
        modifier = boxModifier
    ) {
        // The lambda reads layers and isLoading from content rather than state, so the outgoing
        // frame keeps its own layers while the transition runs.
        AnimatedContent(
            targetState = PreviewContent(state.layers, state.isLoading),
            modifier = Modifier.fillMaxWidth()
        ) { content ->
            if (content.isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shimmer()
                )
            } else {
                // Camera x and y, read from the current state, position every layer the same way.
                val alignment = EffectDefaults.RelativeOffsetAlignment(Offset(state.camera.x, state.camera.y))
                // Background items are stretched to the tile's bounds, and the camera scale is
                // ignored for them.
                val scale = if (state.isBackground)
                    ContentScale.FillBounds
                else
                    EffectDefaults.FillWidthScaleContentScale(scale = state.camera.scale)
                // Box stacks its children in order, so later layers draw over earlier ones; an
                // empty list draws nothing over the background.
                content.layers.forEach { layer ->
                    AsyncImage(
                        model = layer,
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        alignment = alignment,
                        contentScale = scale
                    )
                }
            }
        }
    }
}

/**
 * Clickable avatar item preview with its price, new and offer badges
 */
@Composable
fun ItemPreviewButton(
    modifier: Modifier = Modifier,
    state: AvatarItemPreviewUiState,
    onItemClicked: (AvatarItemPreviewUiState.Metadata) -> Unit = {}
) {
    // A 0.85 ratio makes the frame taller than wide: a 100dp-wide button is about 117.6dp tall,
    // leaving room below the square preview for the diamond badge.
    Box(
        modifier = modifier
            .aspectRatio(0.85f)
            .clickable(enabled = true, onClick = { onItemClicked(state.metadata) })
    ) {
        ItemPreview(
            modifier = Modifier.align(Alignment.TopCenter),
            state = state
        )
        // Vertical bias 0.88 places the diamond badge in the lower strip below the preview,
        // slightly right of centre.
        AnimatedVisibility(
            visible = state.diamonds != null,
            modifier = Modifier
                .wrapContentSize()
                .align(BiasAlignment(0.3f, 0.88f)),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The let is needed because diamonds is nullable inside the visibility block.
            state.diamonds?.let {
                // The newOfferPrice flag decides the badge's selected look.
                DiamondBadge(
                    modifier = Modifier.height(28.dp),
                    count = it,
                    selected = state.newOfferPrice
                )
            }
        }
        AnimatedVisibility(
            visible = state.isNew,
            modifier = Modifier
                .wrapContentSize()
                .align(BiasAlignment(-1.2f, -1.1f)),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            NewBadge()
        }
        // The offer badge mirrors the new badge at the top-right corner, with a fixed 22.dp size.
        AnimatedVisibility(
            visible = state.newOfferBadge,
            modifier = Modifier
                .size(22.dp)
                .align(BiasAlignment(1.2f, -1.1f)),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            NewOfferBadge()
        }
    }
}
