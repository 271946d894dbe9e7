/*
 * Draws a small "bundle offer" badge: a pin background image, a tilted, outlined, uppercased offer
 * label, and a purple chip that shows a countdown string at the bottom. TimerContent does no
 * formatting or counting; the caller passes the finished timer text and recomposes the badge
 * whenever it changes. The 48 by 54 dp box matches the width of EldeTixPinContent's image and the
 * height of its box.
 */
@file:JvmName("BundleOfferTimer")

package app.eldetix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import app.animation2.OutlinedText as StrokedText
import app.animation2.OutlinedTextStyle as StrokedTextStyle
import app.theme.AbcGravityFonts
import app.theme.AppFonts

/**
 * The caller's modifier comes before the fixed size in the chain, so anything it adds wraps the 48
 * by 54 dp box.
 */
@Composable
fun TimerContent(
    modifier: Modifier = Modifier,
    timer: String,
) {
    // Every child sets its own alignment, so the Center default only applies to a child added
    // without one.
    Box(
        modifier = modifier.size(48.dp, 54.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The pin art fills the box and is scaled to the 48 dp width with its aspect ratio kept; a
        // null content description marks it as decorative for accessibility.
        Image(
            painterResource(R.drawable.bg_bundle_offer_pin),
            null,
            modifier = Modifier.fillMaxSize().align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth,
        )

        // Vertical bias runs from -1 at the top to 1 at the bottom, so 0.24 sits the label
        // slightly below center. The -3 degree tilt is the same as in EldeTixPinTitle.
        StrokedText(
            Modifier.align(BiasAlignment(0f, 0.24f)).rotate(-3f),
            stringResource(R.string.bundle_offer).uppercase(),
            StrokedTextStyle(
                TextStyle(
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic,
                    fontFamily = AbcGravityFonts.normal,
                ),
                Color(0xFF33126B),
                4.dp,
            ),
        )

        // A bias of 1 pins the chip to the bottom edge; the background comes before the padding so
        // the rounded fill also covers the 3 dp sides, the 1 dp top and the 2 dp bottom.
        Text(
            timer,
            Modifier.align(BiasAlignment(0f, 1f))
                .background(Color(0xFF33126B), RoundedCornerShape(4.dp))
                .padding(3.dp, 1.dp, 3.dp, 2.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.main,
            ),
        )
    }
}
