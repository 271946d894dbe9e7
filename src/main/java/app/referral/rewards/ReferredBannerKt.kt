/*
 * Draws a fixed-height banner with a purple border that shows a referred-friends count next to an
 * avatar. Box layers its children in call order: a gradient fill, a background image, the avatar,
 * then a text column on top. The title is a string resource formatted with the count, and a second
 * resource gives the description. A shimmer placeholder covers the banner whenever isReferred is
 * true.
 */
package app.referral.rewards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar4.showAvatarImage
import app.media.surface
import app.theme.AbcGravityFonts
import app.theme.AppTheme as BodyFontFamilyLocal
import app.theme.getColors
import androidx.compose.material3.Text
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.selmenix.squad.R

/**
 * Every parameter has a default, so a bare call gives a non-placeholder banner with a count of 0
 * and an empty avatar URL.
 */
@Composable
fun referredBanner(
    modifier: Modifier = Modifier,
    isReferred: Boolean = false,
    referredCount: Int = 0,
    avatarUrl: String = ""
) {
    val colors = getColors()
    // The placeholder is shown when isReferred is true, so passing true hides the banner content
    // behind the shimmer.
    Box(
        modifier = modifier
            .height(80.dp)
            .fillMaxWidth()
            .placeholder(
                visible = isReferred,
                color = colors.placeholderBackground,
                shape = RoundedCornerShape(16.dp),
                highlight = PlaceholderHighlight.shimmer(colors.textPrimary)
            )
            .surface(
                shape = RoundedCornerShape(16.dp),
                color = colors.surface,
                border = BorderStroke(1.dp, Color(0xFF7B33A4))
            ),

        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first, the gradient fills the whole banner beneath every later layer, going from
        // the accent color at 10% alpha to a solid purple.
        Box(modifier = Modifier.fillMaxSize().background(
            brush = Brush.linearGradient(
                colors = listOf(colors.accent.copy(alpha = 0.1f), Color(0xFF5317FF)),
            )
        ))

        // FillHeight scales the image to the banner's 80dp height, keeping its aspect ratio, and
        // pins it to the start edge.
        Image(
            painter = painterResource(R.drawable.referred_in_avatar_background),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight().align(Alignment.CenterStart),
            contentScale = ContentScale.FillHeight
        )


        // The avatar is inset 16dp from the start and also fills the height, drawing over the
        // background image.
        showAvatarImage(
            modifier = Modifier.fillMaxHeight().padding(start = 16.dp).align(Alignment.CenterStart),
            imageUrl = avatarUrl,
            scale = ContentScale.Fit,
        )

        // The 78dp start padding keeps the text to the right of the left-hand area where the image
        // and avatar are drawn, and the 16dp end padding stops it at the border.
        Column(
            modifier = Modifier.fillMaxSize().padding(start = 78.dp, end = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // referredCount fills the format argument of the title resource, so a count of 3 is
            // inserted into that string.
            Text(
              text = stringResource(R.string.referral_referred_friends_banner_title, referredCount),
              style = TextStyle(
                  color = colors.textPrimary,
                  fontSize = 24.sp,
                  fontFamily = AbcGravityFonts.semiCondensed
              ),
            )
            // The description has no format argument and so reads the same whatever the count.
            Text(
                text = stringResource(R.string.referral_referred_friends_banner_description),
                style = TextStyle(
                    color = colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BodyFontFamilyLocal.BodyFontFamily
                )
            )
        }
    }
}
