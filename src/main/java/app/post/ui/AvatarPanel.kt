/*
 * Renders one of three challenge layouts and opens a full-screen, zoomable viewer for a tapped
 * image. show picks the layout from the subtype of state: a cropped image with a fixed ratio, a
 * row of colored tiles with icons, or an avatar built from a background image and a body image.
 * Tapping the single image stores its URL. That image's window position and pixel size are
 * recorded on every layout pass, so showTitleBar can start its grow animation from where the image
 * sits. showTitleBar runs inside a Dialog, hides the system bars while open, and handles pinch,
 * pan and double-tap zoom. It shows the bars again before calling back to clear the URL.
 */
package app.post.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.selmenix.squad.R
import kotlinx.coroutines.launch
import app.media.placeholder
import app.ui.systembar.AndroidSystemBarsController
import app.ui.systembar.rememberSystemBarsController
import app.image.transform.AvatarUrlBuilder
import app.graphql.intarg.intAnimatable
import feed2.ChallengeViewModelProvider

/**
 * imageOffsetY and imageDpSize are written only by the ImageState branch, and titleText only by
 * its click, so the viewer can open only from that branch. Any other subtype falls to the empty
 * else branch and draws nothing.
 */
@Composable
fun show(state: ChallengeViewModelProvider, visible: Boolean = false) {
    var imageOffsetY by remember { mutableStateOf(Offset.Zero) }
    var imageDpSize by remember { mutableStateOf(IntSize.Zero) }
    var titleText by remember { mutableStateOf<String?>(null) }

    when (state) {
        is ChallengeViewModelProvider.ImageState -> {
            // Aspect ratio depends on the kind of image
            val ratio = when (state.aspect.ordinal) {
                // aspectRatio is width over height. On a 1080 px wide layout, ordinal 0 gives a
                // box about 1080 / 0.7 ≈ 1543 px tall, and ordinal 4 gives a strip about 1080 /
                // 3.18 ≈ 340 px tall.
                0 -> 0.7f
                1 -> 1.5f
                // Two ordinals share the square ratio, and any ordinal outside 0..4 throws during
                // composition.
                2, 3 -> 1f
                4 -> 3.18f
                else -> throw NoWhenBranchMatchedException()
            }
            AsyncImage(
                model = state.url,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(ratio)
                    .clickable { titleText = state.url }
                    .placeholder(visible)
                    .onGloballyPositioned { coordinates ->
                        imageOffsetY = coordinates.positionInWindow()
                        // coordinates.size is in pixels, and the viewer converts it with density
                        // itself. Both values are overwritten on each layout pass, so a click
                        // passes the most recent measurement.
                        imageDpSize = coordinates.size
                    },
                contentScale = ContentScale.Crop,
            )
        }

        is ChallengeViewModelProvider.ItemsState -> {
            // Every tile has weight 1f, so tiles split the row equally: three items in a 1080 px
            // row get 360 px each. An empty list leaves an empty Row.
            Row {
                for (item in state.items) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .background(item.color)
                            .padding(vertical = 26.dp)
                            .placeholder(visible),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The icon is 40 dp tall and squared from its height. It is centered in a
                        // tile whose height is these 40 dp plus 26 dp of padding above and below.
                        AsyncImage(
                            model = item.url,
                            contentDescription = null,
                            modifier = Modifier
                                .height(40.dp)
                                .aspectRatio(1f, matchHeightConstraintsFirst = true)
                                .placeholder(visible),
                        )
                    }
                }
            }
        }

        is ChallengeViewModelProvider.AvatarState -> {
            // Keyed on state.avatar, so a new builder with size 512 is made only when the avatar
            // changes. Otherwise the same instance is reused and its suffix is set again on each
            // composition.
            val urlBuilder = remember(state.avatar) {
                AvatarUrlBuilder(state.avatar).apply { size = 512 }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                contentAlignment = Alignment.Center,
            ) {
                // The same builder yields the background and the body image
                urlBuilder.suffix = "-onlybg.jpg"
                // toUrl is called at composition time while the suffix is the background one.
                // Setting the body suffix any earlier would make both images load the same URL.
                AsyncImage(
                    model = urlBuilder.toUrl(),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop,
                )
                // Fills the Box height minus 15 dp at top and bottom. Its width follows the body
                // image, and the parent Box centers it.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(vertical = 15.dp)
                ) {
                    val (body, shadow) = createRefs()
                    urlBuilder.suffix = "-nobg.png"
                    AsyncImage(
                        model = urlBuilder.toUrl(),
                        contentDescription = null,
                        modifier = Modifier.constrainAs(body) {
                            // The body takes the full padded height, and FillHeight lets its width
                            // follow the image's shape. The default body drawable shows while it
                            // loads.
                            height = Dimension.matchParent
                            width = Dimension.wrapContent
                        },
                        placeholder = painterResource(R.drawable.avatar_body_default),
                        contentScale = ContentScale.FillHeight,
                    )
                    // Thin shadow line under the avatar's feet
                    Spacer(
                        modifier = Modifier
                            .constrainAs(shadow) {
                                // The shadow spans exactly the body's width, starts 2 dp below its
                                // bottom edge and is 1 dp tall. The gradient fades to transparent
                                // at both ends.
                                linkTo(start = body.start, end = body.end)
                                top.linkTo(body.bottom, margin = 2.dp)
                                width = Dimension.fillToConstraints
                                height = Dimension.value(1.dp)
                            }
                            .background(
                                Brush.horizontalGradient(
                                    listOf(
                                        Color.Transparent,
                                        Color(0xFF505050).copy(alpha = 0.7f),
                                        Color.Transparent,
                                    )
                                )
                            )
                    )
                }
            }
        }

        else -> {}
    }

    // Clearing the URL in the callback removes the viewer from composition, along with its
    // remembered animation and zoom state, so the next tap starts fresh from the image's current
    // place.
    titleText?.let { value ->
        showTitleBar(value, imageOffsetY, imageDpSize) { titleText = null }
    }
}

/**
 * width carries the image's window position and height its pixel size, as show passes them.
 */
@Composable
fun showTitleBar(text: String, width: Offset, height: IntSize, onDismiss: () -> Unit) {
    val systemBarsController = rememberSystemBarsController()
    val scope = rememberCoroutineScope()
    // remember has no keys, so the start size and position come from the first composition only.
    // Later changes to the arguments do not restart the animation.
    val screenWidth = remember { intAnimatable(height.width) }
    val screenHeight = remember { intAnimatable(height.height) }
    val offsetX = remember { Animatable(width.x) }
    val offsetY = remember { Animatable(width.y) }
    val backgroundAlpha = remember { Animatable(0f) }
    val contentAlpha = remember { Animatable(1f) }
    val density = LocalDensity.current
    val resources = LocalContext.current.resources
    // The targets are the display's pixel size. Size and offset are kept in pixels and converted
    // to dp with density where they are applied.
    val displayMetrics = resources.displayMetrics

    // Grow the image from its place on screen to the whole screen
    LaunchedEffect(Unit) {
        // Five coroutines run in parallel, so size, position and backdrop fade move together. For
        // example, an image at (0, 600) of 1080×756 px grows to the display size while its y
        // offset goes from 600 to 0.
        launch { screenWidth.animateTo(displayMetrics.widthPixels) }
        launch { screenHeight.animateTo(displayMetrics.heightPixels) }
        launch { offsetX.animateTo(0f) }
        launch { offsetY.animateTo(0f) }
        launch { backgroundAlpha.animateTo(1f) }
    }

    // Back press and outside clicks both land here. The bars are made visible before onDismiss, so
    // the caller's screen comes back with them.
    Dialog(
        onDismissRequest = {
            (systemBarsController as AndroidSystemBarsController).isSystemBarsVisible = true
            onDismiss()
        },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
    ) {
        // Zoom and pan live inside the Dialog content and start at scale 1 with no pan each time
        // the viewer opens.
        val scale = remember { mutableFloatStateOf(1f) }
        val panX = remember { mutableFloatStateOf(0f) }
        val panY = remember { mutableFloatStateOf(0f) }
        val isZoomed = remember { mutableStateOf(false) }
        // These are the measured layout sizes of the image and the Box. graphicsLayer scaling does
        // not change layout size, so the clamp multiplies by scale itself. Both stay zero until
        // first layout, which makes every bound zero.
        val imageSize = remember { mutableStateOf(IntSize.Zero) }
        val containerSize = remember { mutableStateOf(IntSize.Zero) }
        val controller = systemBarsController as AndroidSystemBarsController
        // Runs once when the dialog content first composes, hiding the bars while the viewer is
        // open.
        LaunchedEffect(Unit) {
            controller.isSystemBarsVisible = false
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned { containerSize.value = it.size }
                .pointerInput(Unit) {
                    // Each pinch frame multiplies scale by the zoom factor, then limits the total
                    // pan to half the overflow past the container. With a 1080 px image at scale 2
                    // in a 1080 px container, maxX = (2160 − 1080) / 2 = 540, so panX stays in
                    // −540..540. At scale 1, maxX is 0 and the image stays centered.
                    detectTransformGestures { _, pan, zoom, _ ->
                        scale.floatValue *= zoom
                        // Keep the zoomed image inside the container
                        val maxX = ((imageSize.value.width * scale.floatValue - containerSize.value.width) / 2f)
                            .coerceAtLeast(0f)
                        val maxY = ((imageSize.value.height * scale.floatValue - containerSize.value.height) / 2f)
                            .coerceAtLeast(0f)
                        panX.floatValue = (panX.floatValue + pan.x).coerceIn(-maxX, maxX)
                        panY.floatValue = (panY.floatValue + pan.y).coerceIn(-maxY, maxY)
                    }
                }
                .pointerInput(Unit) {
                    // A double tap switches between scale 1 with pan reset and scale 2 with pan
                    // left as it is. isZoomed follows only these taps, not pinch changes.
                    detectTapGestures(onDoubleTap = {
                        if (isZoomed.value) {
                            scale.floatValue = 1f
                            panX.floatValue = 0f
                            panY.floatValue = 0f
                        } else {
                            scale.floatValue = 2f
                        }
                        isZoomed.value = !isZoomed.value
                    })
                }
                .alpha(contentAlpha.value)
        ) {
            // Black backdrop that fades in with backgroundAlpha as the image grows.
            Spacer(
                modifier = Modifier
                    .matchParentSize()
                    .alpha(backgroundAlpha.value)
                    .background(Color.Black)
            )
            // graphicsLayer applies zoom and pan at draw time on top of the animated size and
            // offset, so gestures change the drawing without changing layout size.
            AsyncImage(
                model = text,
                contentDescription = null,
                modifier = with(density) {
                    Modifier
                        .graphicsLayer(
                            scaleX = scale.floatValue,
                            scaleY = scale.floatValue,
                            translationX = panX.floatValue,
                            translationY = panY.floatValue,
                        )
                        .size(screenWidth.value.toDp(), screenHeight.value.toDp())
                        .offset(offsetX.value.toDp(), offsetY.value.toDp())
                }.onGloballyPositioned { imageSize.value = it.size },
                contentScale = ContentScale.FillWidth,
            )
            // Shows the bars, then clears the caller's URL, the same as a dialog dismiss. It fades
            // in with backgroundAlpha, so it cannot be seen at the start of the opening animation.
            IconButton(
                onClick = {
                    scope.launch {
                        controller.isSystemBarsVisible = true
                        onDismiss()
                    }
                },
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(start = 16.dp)
                    .size(34.dp)
                    .alpha(backgroundAlpha.value)
                    .align(Alignment.TopStart),
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null, tint = Color.White)
            }
        }
    }
}
