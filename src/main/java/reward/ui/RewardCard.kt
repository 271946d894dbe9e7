/*
 * Renders one reward as a small 32dp tile. The tile holds a 20dp centred image, an outlined
 * quantity label along its bottom, and an optional check mark. The image comes either from a
 * resource or from a URL loaded through Coil, chosen by the ImageSource type. The check mark fades
 * in and out as addCheck changes, using the shared content lambda from RewardContent.
 */
package reward.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation2.OutlinedTextContent
import app.locale.ImageSource
import app.locale.QuantityModel
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.toTextStyle
import app.theme.withColor
import app.theme.withSize
import formatting.formatInteger
import androidx.compose.foundation.BorderStroke
import app.media.surface
import androidx.compose.foundation.Image as ImageComposable
import coil.compose.rememberAsyncImagePainter as rememberUrlPainter

@Composable
fun RewardCard(
    reward: QuantityModel,
    addCheck: Boolean = false,
    borderColor: Color = Color(0xFFACACAC).copy(alpha = 0.3f),
    backgroundColor: Color = Color(0xFFFBFBFB)
) {
    // Passes a 12dp rounded shape, the background colour and a 1dp border to surface. By default
    // the border is a grey at 30% alpha.
    val modifier = Modifier.size(32.dp).surface(RoundedCornerShape(12.dp), backgroundColor, BorderStroke(1.dp, borderColor))

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Used as an expression, this when must be exhaustive, so these two branches cover every
        // ImageSource subtype the compiler knows.
        val painter = when (val rewardImage = reward.image) {
            is ImageSource.ResourceImage -> {
                painterResource(rewardImage.resId)
            }

            is ImageSource.UrlImage -> {
                // The Coil painter loads the URL asynchronously and is remembered across
                // recompositions, so the image is not requested again each frame.
                rememberUrlPainter(rewardImage.url)
            }
        }
        ImageComposable(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.Fit
        )
        // The label is "x" followed by the formatted quantity and overlaps the image's lower edge.
        // The 4dp white outline keeps the black 9sp bold text readable over it.
        OutlinedTextContent(
            modifier = Modifier.align(Alignment.BottomCenter),
            text = "x${formatInteger(reward.quantity)}",
            maxLines = 1,
            style = SelmenixFontFamily.toTextStyle(FontWeight.Bold).withSize(9.sp).withColor(Color.Black),
            outlinedColor = Color.White,
            outlinedWidth = 4.dp
        )
        // The 2dp offsets push the check past the top-end corner, right and up.
        AnimatedVisibility(
            visible = addCheck,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(2.dp, -2.dp),
            enter = fadeIn(),
            exit = fadeOut(),
            content = RewardContent.content
        )
    }
}
