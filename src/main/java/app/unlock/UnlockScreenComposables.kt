/*
 * Renders a pending-boxes banner as one row: tilted artwork, a title over a subtitle, and a
 * tappable pill that calls onUnlock. The artwork depends on the section subtype. A count section
 * draws a local drawable, an image section loads its URL through Coil, and any other subtype draws
 * nothing. The pill's label comes from the expires extension and is wrapped in AnimatedContent, so
 * a change of label animates. The two private extension properties at the end supply the drawable
 * and the label.
 */
package app.unlock

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sections.Section
import app.theme.LocalAppColors
import app.theme.AppFontFamily as appFontFamily
import coil.compose.AsyncImage
import androidx.compose.material3.Text as AppText
import androidx.compose.ui.res.stringResource
import com.selmenix.squad.R
import app.ui.modifier.shapedBackground

/**
 * The artwork and the text column use fillMaxHeight, so the height the caller gives through
 * modifier sets the height of the whole banner.
 */
@Composable
fun UnlockScreen(
    modifier: Modifier = Modifier,
    state: Section.PendingBoxesSection,
    onUnlock: () -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Scale and rotate only change how the artwork is drawn, not its layout size. The picture
        // therefore spills 25% past its slot and tilts 10 degrees anticlockwise without pushing
        // the text aside. The AsyncImage also has aspectRatio(1f), so its slot is square and its
        // width is known from the height before the remote image has loaded. For the else branch
        // nothing is drawn, but the 9dp spacer still follows.
        when (state) {
            is Section.PendingBoxesSection.PendingBoxCountSection -> Image(
                painter = painterResource(state.imageRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .scale(1.25f, 1.25f)
                    .rotate(-10f)
                    .offset(-5.dp, 3.dp),
                contentScale = ContentScale.FillHeight,
            )

            is Section.PendingBoxesSection.PendingBoxImageSection -> AsyncImage(
                model = state.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .scale(1.25f, 1.25f)
                    .rotate(-10f)
                    .offset(-5.dp, 3.dp),
                contentScale = ContentScale.FillHeight,
            )

            else -> {}
        }
        // This 9dp gap separates the artwork from the text.
        Spacer(modifier = Modifier.width(9.dp))
        // weight(1f) gives the text whatever width is left after the artwork, both spacers and the
        // 99dp pill. Arrangement.Center centres the two lines vertically.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
        ) {
            // The title is 19sp and limited to one line. Turning off font padding lets the two
            // lines sit close together.
            AppText(
                modifier = Modifier,
                text = state.title,
                style = TextStyle(
                    color = LocalAppColors.current.cardText,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontStyle = FontStyle.Italic,
                    fontFamily = appFontFamily,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
                maxLines = 1,
            )
            // The subtitle is larger, at 26sp, and also limited to one line.
            AppText(
                modifier = Modifier.fillMaxWidth(),
                text = state.subtitle,
                style = TextStyle(
                    color = LocalAppColors.current.cardText,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontStyle = FontStyle.Italic,
                    fontFamily = appFontFamily,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
                maxLines = 1,
            )
        }
        // This 8dp gap separates the text from the pill.
        Spacer(modifier = Modifier.width(8.dp))
        // AnimatedContent is keyed on the expires string, so it only animates when that string
        // changes. clickable is applied last, which makes the whole rounded pill the tap target.
        // The inner Text uses the default style, not the app text styles.
        AnimatedContent(
            targetState = state.expires,
            modifier = Modifier
                .height(37.dp)
                .width(99.dp)
                .shapedBackground(RoundedCornerShape(8.dp), LocalAppColors.current.buttonBackground)
                .clickable(onClick = onUnlock),
            label = "pending_animation",
        ) { targetState ->
            Text(text = targetState.toString())
        }
    }
}

/** The count boxes (diamonds, or a named box) carry no artwork of their own: they show the diamond. */
private val Section.PendingBoxesSection.PendingBoxCountSection.imageRes: Int get() = R.drawable.ic_diamond_big

/** The button's text: the build's pending boxes carry no expiry, so the claim word. */
private val Section.PendingBoxesSection.expires: String
    /**
     * The getter is composable because stringResource needs the composition's resources, so
     * expires can only be read during composition, as it is inside UnlockScreen.
     */
    @Composable get() = stringResource(R.string.common_reward_claim)
