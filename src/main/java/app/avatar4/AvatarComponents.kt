/*
 * Renders avatar images with Compose, either as a local static drawing or loaded from a remote URL
 * with Coil. RemoteAvatar unpacks an AvatarViewConfig into AvatarWithBadge. AvatarWithBadge
 * chooses between a full-body layout and PlaceholderAvatar, then overlays a club badge. Remote
 * URLs come from one ImageUrlBuilder per avatar, which is changed (resize, crop, suffix) before
 * each buildUrl call. TypeContainer wraps content in a shape and adds a decoration that depends on
 * the subscription type.
 */
package app.avatar4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selmenix.squad.R
import defaults.AvatarImageDefaults
import effects.shadowIf
import app.image.transform.ImageUrlBuilder
import app.media.placeholder

/**
 * Used as a corner radius for RoundedCornerShape, not as a size for the avatar.
 */
val avatarSize = 16.dp

/**
 * Draws a static avatar from local resources, with no network request. Box children are stacked in
 * order: the purple bottom block, then the bottom decoration image, then the default body on top.
 */
@Composable
fun Avatar(
    modifier: Modifier,
    shadowElevation: Dp = 0.dp,
) {
    // Both the outer Box and the bottom block are clipped with this same 16dp-corner shape.
    val shape = RoundedCornerShape(avatarSize)
    Box(
        modifier = modifier.clip(shape),
        contentAlignment = Alignment.TopStart,
    ) {

        // Bottom part of the avatar
        // apply backgroundcolor and apply the shadow
        val backgroundColorBottom = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.7f)
            .align(Alignment.BottomCenter)
            .clip(shape)
            .background(Color(0xFF6C3BD6))

        // A shadow is added only for a nonzero elevation, so the default 0.dp gives a flat block
        // covering the lower 70% (for example 70dp of a 100dp-tall avatar).
        val backgroundColorBottomModifier = backgroundColorBottom.shadowIf(shadowElevation != 0.dp, shadowElevation)
        Box(modifier = backgroundColorBottomModifier)
        Image(
            painter = painterResource(R.drawable.bg_avatar_bottom),
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(vertical = 4.dp),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
        )

        // Apply a default avatar image
        Image(
            painter = painterResource(R.drawable.avatar_body_default),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillHeight,
        )
    }
}

/**
 * Copies each config field into a local and passes them to AvatarWithBadge in the same order, so
 * any new config field must also be forwarded here.
 */
@Composable
fun RemoteAvatar(
    modifier: Modifier,
    url: String,
    config: AvatarViewConfig = AvatarViewConfig(),
) {
    val isFull = config.isFull
    val bgElevation = config.bgElevation
    val withBackground = config.withBackground
    val baseColor = config.baseColor
    val withBorder = config.withBorder
    val type = config.type
    AvatarWithBadge(modifier, url, isFull, bgElevation, withBackground, baseColor, withBorder, type)
}

/**
 * When isFull is true, a remote background image sits in the lower 70% with an optional tinted
 * border, and a transparent full-body image is drawn over it. Otherwise the cropped
 * PlaceholderAvatar is shown. The badge is drawn last so it stays on top.
 */
@Composable
fun AvatarWithBadge(
    modifier: Modifier,
    url: String,
    isFull: Boolean = false,
    bgElevation: Dp = 0.dp,
    withBackground: Boolean = true,
    baseColor: Color? = null,
    withBorder: Boolean = true,
    type: SubscriptionType = SubscriptionType.Standard,
) {
    // One builder serves both requests in the full layout, so each request sets its own suffix
    // right before buildUrl.
    val builder = ImageUrlBuilder(url)
    Box(
        modifier = modifier,
    ) {
        if (isFull) {
            // First an background avatar with color is applied to the background.
            if (withBackground) {
                TypeContainer(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(0.7f).align(Alignment.BottomCenter),
                    type = type,
                    isSmall = true,
                ) {
                    // Background images get a shadow only when bgElevation is nonzero.
                    val backgroundModifier = Modifier.shadowIf(bgElevation != 0.dp, bgElevation)
                    val context = LocalContext.current
                    val requestBuilder = ImageRequest.Builder(context)
                    // load only the background of the avatar
                    builder.addResize(512)
                    // This suffix selects the background-only JPEG variant of the avatar.
                    builder.suffix = "-onlybg.jpg"
                    requestBuilder.data(builder.buildUrl())
                    // A fixed 600 ms crossfade, while the other requests use Coil's default
                    // duration.
                    requestBuilder.crossfade(600)

                    val request = requestBuilder.build()
                    AsyncImage(
                        model = request,
                        contentDescription = null,
                        modifier = backgroundModifier,

                        // before loading there needs to be a as plain color background
                        placeholder = ColorPainter(Color(0xFF6C3BD6)),
                        contentScale = ContentScale.FillHeight,
                    )

                    // The border is the bottom decoration drawable, tinted with baseColor. When
                    // baseColor is null, colorFilter is null and the drawable keeps its own
                    // colors.
                    if (withBorder) {
                        // apply border by using a colored image
                        val borderModifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(vertical = 1.dp)

                        val colorFilter = baseColor?.let { ColorFilter.tint(it) }
                        Image(
                            painter = painterResource(R.drawable.bg_avatar_bottom),
                            modifier = borderModifier,
                            contentDescription = null,
                            contentScale = ContentScale.FillWidth,
                            colorFilter = colorFilter,
                        )
                    }
                }
            }

            // apply the avatar image without background
            val fullModifier = Modifier.fillMaxSize()
            val fullRequestBuilder = ImageRequest.Builder(LocalContext.current)
            builder.addResize(512)
            // This replaces the background suffix on the shared builder, so this URL asks for the
            // transparent PNG body.
            builder.suffix = "-nobg.png"
            fullRequestBuilder.data(builder.buildUrl())
            fullRequestBuilder.crossfade(true)
            val full = fullRequestBuilder.build()
            // The default body drawable covers loading, a null model and errors alike, so a figure
            // is always visible.
            AsyncImage(
                model = full,
                contentDescription = null,
                modifier = fullModifier,
                placeholder = painterResource(R.drawable.avatar_body_default),
                fallback = painterResource(R.drawable.avatar_body_default),
                error = painterResource(R.drawable.avatar_body_default),
                contentScale = ContentScale.FillHeight,
            )
        } else {
            // The builder is passed in so PlaceholderAvatar adds its crop and resize to this same
            // instance, rather than to a new ImageUrlBuilder.
            PlaceholderAvatar(
                Modifier.fillMaxSize(),
                url,
                type = type,
                builder = builder,
            )
        }

        // Apply the subscription type badge
        if (type is SubscriptionType.Club && type.displayIcon) {
            // The full layout uses a 20dp badge, the compact one 16dp. BiasAlignment ranges from
            // -1 to 1 on each axis, so (-0.85, 0.93) places the badge near the bottom-left edge.
            val alignedModifier = Modifier
                .size(if (isFull) 20.dp else 16.dp)
                .align(if (isFull) BiasAlignment(-0.85f, 0.93f) else BiasAlignment(-0.82f, 0.8f))
            val painter = painterResource(R.drawable.ic_club_avatar_badge)
            Image(
                painter = painter,
                modifier = alignedModifier,
                contentDescription = null,
            )
        }
    }
}

/**
 * Loads the URL exactly as given, without ImageUrlBuilder, and shows the default body while
 * loading.
 */
@Composable
fun AvatarByType(
    modifier: Modifier,
    url: String,
    type: SubscriptionType,
) {
    val context = LocalContext.current
    val requestBuilder = ImageRequest.Builder(context)
        .data(url)
        .crossfade(true)
    val request = requestBuilder.build()
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier,
        placeholder = painterResource(R.drawable.avatar_body_default),
        contentScale = ContentScale.FillHeight,
    )
}

/**
 * Shows a cropped and resized remote avatar inside a TypeContainer. The static placeholder
 * drawable is used for loading, null and error states.
 */
@Composable
fun PlaceholderAvatar(
    modifier: Modifier,
    url: String,
    isSmall: Boolean = false,
    type: SubscriptionType = SubscriptionType.Standard,
    builder: ImageUrlBuilder = ImageUrlBuilder(url),
) {

    // isSmall is always false here, so the container uses the 22 percent corner shape whatever
    // value the caller passes.
    TypeContainer(
        modifier = modifier,
        type = type,
        isSmall = false,
    ) {

        // Apply a default avatar image
        val avatarModifier = Modifier
            .clip(RoundedCornerShape(22))
            .placeholder(isSmall)
        val context = LocalContext.current
        val requestBuilder = ImageRequest.Builder(context)
        // The crop is added before the resize, both taken from AvatarImageDefaults.
        builder.addCrop(AvatarImageDefaults.cropRect)
        builder.addResize(AvatarImageDefaults.outputSize)
        requestBuilder.data(builder.buildUrl())
        requestBuilder.crossfade(true)
        val request = requestBuilder.build()
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = avatarModifier,
            fallback = painterResource(R.drawable.avatar_placeholder_static),
            placeholder = painterResource(R.drawable.avatar_placeholder_static),
            error = painterResource(R.drawable.avatar_placeholder_static),
            contentScale = ContentScale.FillHeight,
        )
    }
}

/**
 * The when expression has no else branch, so every SubscriptionType must be handled here, and
 * adding a type will not compile until it is.
 */
@Composable
private fun TypeContainer(
    modifier: Modifier,
    type: SubscriptionType,
    isSmall: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {

    // Apply the decoration for the subscription type
    val typeModifier = when (type) {
        // Standard adds no decoration at all.
        SubscriptionType.Standard -> Modifier
        // Only draws the content again, so the result looks the same as Standard.
        SubscriptionType.TelsaTo -> Modifier.drawWithContent { drawContent() }
        is SubscriptionType.Club -> Modifier
            .drawBehind { drawRect(Color.White) }
            .border(1.dp, Color.White, RoundedCornerShape(13.dp))
    }
    // An Int argument to RoundedCornerShape is a percentage of the size. So the large shape's
    // radius is 22 percent of the shorter side, for example 22dp on a 100dp box, while the small
    // shape uses a fixed 16dp.
    val shape = if (isSmall) {
        RoundedCornerShape(avatarSize)
    } else {
        RoundedCornerShape(22)
    }
    // typeModifier comes before clip, so the club's white fill and 1dp border are drawn outside
    // the clip, and only the content is rounded to the shape.
    Box(
        modifier = modifier.then(typeModifier).clip(shape),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
