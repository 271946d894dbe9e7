/*
 * Shows an avatar either as one default body drawing or as stacked remote item images, and
 * crossfades between the two over 1000 ms whenever isEmpty changes. When both size and offset are
 * given, all item layers share one animated size/offset value that eases to each new target over
 * 700 ms. itemStateConverter lets that animation treat the value as three floats. Each layer shows
 * a memory-cached thumbnail while its asset loads.
 */
package app.avatar4

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.avatar3.UiItem
import app.layout.AvatarPlacement.FillWidthScale
import app.layout.AvatarPlacement.OffsetAlignment
import coil.Coil
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.memory.MemoryCache
import com.selmenix.squad.R

/**
 * Size goes to v1 and offset width/height to v2/v3, and the two mappers must keep this same slot
 * order or values come back swapped.
 */
val itemStateConverter = TwoWayConverter<AnimatedAvatarData, AnimationVector3D>(
    convertToVector = AvatarItemToStateMapper,
    convertFromVector = StateToAvatarItemMapper,
)

@Composable
fun AvatarList(
    modifier: Modifier = Modifier,
    items: List<UiItem>,
    size: Float? = null,
    offset: Size? = null,
    isEmpty: Boolean = false,
) {
    // The lambda receives the state each piece of content belongs to, so the outgoing and incoming
    // content keep rendering their own branch during the fade.
    Crossfade(
        targetState = isEmpty,
        modifier = modifier,
        animationSpec = tween(1000),
    ) { initial ->
        if (initial) {
            // A missing size or offset falls back to centred alignment and fill-height scaling,
            // matching the scaling used by the non-animated item branch.
            Image(
                painter = painterResource(R.drawable.avatar_body_default),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = offset?.let(::OffsetAlignment) ?: Alignment.Center,
                contentScale = size?.let(::FillWidthScale) ?: ContentScale.FillHeight,
            )
        } else {
            AvatarItems(Modifier.fillMaxSize(), items, size, offset)
        }
    }
}

/**
 * Stacks the items at the top-start corner, with later items drawn over earlier ones. Placement is
 * animated only when both size and offset are known.
 */
@Composable
private fun AvatarItems(
    modifier: Modifier = Modifier,
    items: List<UiItem>,
    size: Float?,
    offset: Size?,
) {
    if (size != null && offset != null) {
        val state = AnimatedAvatarData(size, offset)

        // Each new target restarts the 700 ms tween from the current value. For example, a size
        // change from 1.0 to 2.0 passes through in-between scales, applied to every layer at once.
        val transition = animateValueAsState(
            targetValue = state,
            typeConverter = itemStateConverter,
            animationSpec = tween(700),
        )

        Box(modifier, contentAlignment = Alignment.TopStart) {
            // Looks up the thumbnail key in Coil's shared memory cache. With no cache or no entry,
            // bitmap is null.
            items.forEach {
                // Cached bitmap of the item, shown while the asset loads
                val bitmap = Coil.imageLoader(LocalContext.current).memoryCache
                    ?.get(MemoryCache.Key(it.thumbnail))
                    ?.bitmap
                // Every layer reads the same transition.value, so all layers move and scale in
                // step.
                AsyncImage(
                    model = it.asset,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = rememberAsyncImagePainter(bitmap),
                    alignment = OffsetAlignment(transition.value.offset),
                    contentScale = FillWidthScale(transition.value.size),
                )
            }
        }
    } else {
        // Without both values, layers get plain fill-height scaling and no offset alignment.
        Box(modifier, contentAlignment = Alignment.TopStart) {
            items.forEach {
                // This is the same cache lookup as the animated branch, and a miss again leaves
                // bitmap null.
                val bitmap = Coil.imageLoader(LocalContext.current).memoryCache
                    ?.get(MemoryCache.Key(it.thumbnail))
                    ?.bitmap
                AsyncImage(
                    model = it.asset,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = rememberAsyncImagePainter(bitmap),
                    contentScale = ContentScale.FillHeight,
                )
            }
        }
    }
}
