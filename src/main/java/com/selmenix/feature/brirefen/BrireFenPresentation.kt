/*
 * Draws the recap's presentation page. It shows a looping Lottie animation with the user's avatar,
 * the user's name in capitals, a title that can span several lines, and a small logo low on the
 * screen. Everything sits in one Box, so children stack in the order they are declared and the
 * animation stays behind the rest. OffsetBox, also imported as BiasedOffset, places each overlay
 * using the Box scope passed in as this. The avatar from the RecapItem.Presentation goes to the
 * animation, and its name goes to the heading.
 */
package com.selmenix.feature.brirefen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation.LottieSpecLoopedWithImages
import app.shop6.OffsetBox
import com.airbnb.lottie.compose.LottieCompositionSpec.RawRes as RawResourceSpec
import app.graphics.paint.Color2
import app.graphics.paint.Gold
import app.graphics.paint.Outline
import app.shop6.OffsetBox as BiasedOffset
import app.theme.AbcGravityFonts
import app.animation2.PaddedText as PaddedLineText
import app.animation2.PaddedText
import com.selmenix.squad.R

/**
 * Renders only from state and app resources, and the caller's modifier sizes and places the root
 * Box.
 */
@Composable
fun PresentationScreen(modifier: Modifier, state: RecapItem.Presentation) {
    Box(modifier) {
        // The avatar bitmap is handed to the animation under the image id "image_0", and
        // FillBounds stretches the animation to fill the whole Box.
        LottieSpecLoopedWithImages(
            Modifier.fillMaxSize(),
            RawResourceSpec(R.raw.intro), ContentScale.FillBounds, "loop", mapOf("image_0" to state.avatar))

        val name = state.name.uppercase()
        // The name can use at most 90% of the width and is centred. It uses the same Gold fill,
        // Outline colour and 12.dp padding as the title lines, at a larger 44.sp size.
        PaddedText(
            modifier = OffsetBox(0f, -0f, this, Modifier.fillMaxWidth(0.9f)),
            text = name,
            TextStyle(
                Color2.Gold,
                fontSize = 44.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic,
                fontFamily = AbcGravityFonts.expanded,
                textAlign = TextAlign.Center
            ),
            1,
            Color2.Outline,
            padding = 12.dp
        )

        // The resource text may contain line breaks. Upper-casing does not change them, so the
        // split below still yields one entry per line.
        val title =
            stringResource(
                    R.string.yearly_recap_2023_presentation_title
                )
                .uppercase()
        // Every line is centred in the column. With three lines the offsets are 0, -8 and -16 dp,
        // so the gaps between lines shrink without changing the column's measured height.
        Column(
            modifier = BiasedOffset(0f, 0.25f, this, Modifier),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each title line is shifted up a little more than the previous one
            title.split("\n").forEachIndexed { index, string ->
                PaddedLineText(
                    modifier =
                        Modifier.offset(y = -8.dp * index),
                    text = string,
                    TextStyle(
                        Color2.Gold,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic,
                        fontFamily = AbcGravityFonts.expanded
                    ),
                    1,
                    Color2.Outline,
                    padding = 12.dp
                )
            }
        }

        // A 56.dp logo with a null content description, so accessibility services treat it as
        // decorative. It is placed low in the Box by the 0.85f vertical argument.
        Image(
            painterResource(id = R.drawable.ic_selmenix_logo_transparent_bg),
            contentDescription = null,
            modifier = OffsetBox(0f, 0.85f, this, Modifier.size(56.dp)),
            contentScale = ContentScale.FillHeight)
    }
}
