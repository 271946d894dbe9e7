/*
 * Draws a titled badge whose bar art switches between two colour schemes. PassCard stacks an
 * outlined, shadowed title over a 32dp-high slot and cross-fades that slot between PassBadge and
 * TelsaToBadge according to its selected flag. The two badges share one geometry: a row of a left
 * cap, a long middle bar with an icon laid over it, and a right cap. Each bar is built by stacking
 * three rounded layers, so an edit to the layout has to be repeated in both badge functions to
 * keep the fade between them aligned.
 */
package app.telsato.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation2.OutlinedText
import app.theme.AppFontFamily as GameFontFamily
import com.selmenix.squad.R

/**
 * A title above a badge row; the badge cross-fades between the pass and the super-pass variant.
 */
@Composable
fun PassCard(
    modifier: Modifier = Modifier,
    text: String = "",
    selected: Boolean = false
) {
    // The column's width comes only from the caller's modifier; the title's fraction and the badge
    // slot's full width are both measured against it.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title takes 68.2% of the column width, so a 300dp column gives a title of about
        // 204.6dp, centred by the column's alignment; the shadow offset of 5 by 5 is in pixels,
        // not dp.
        OutlinedText(
            modifier = Modifier
                .fillMaxWidth(0.682f),
            text = text,
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontStyle = FontStyle.Italic,
                fontFamily = GameFontFamily,
                shadow = Shadow(
                    color = Color(0xFF001D4D),
                    offset = Offset(5f, 5f)
                ),
                textAlign = TextAlign.Center
            ),
            color = Color(0xFF001D4D),
            strokeWidth = 3,
            internalPadding = 0,
        )
        // Fixed 10dp gap between the title and the badge slot.
        Spacer(Modifier.height(10.dp))
        // Crossfade animates only when selected changes, and during the fade it can compose both
        // the old and the new badge at once; the lambda receives the state being drawn, so true
        // draws TelsaToBadge and false (the default) draws PassBadge, each inside the same
        // full-width, 32dp-high box.
        Crossfade(
            targetState = selected,
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
        ) { isTelsaTo ->
            if (isTelsaTo) TelsaToBadge() else PassBadge()
        }
    }
}

/** The pass badge: a bar made of two end caps and a middle part with the pass icon on top. */
@Composable
fun PassBadge(modifier: Modifier = Modifier) {
    // Children share the width by weight, 12 + 4 + 358 + 4 + 12 = 390 in all, so on a 390dp width
    // the caps are 12dp each, the gaps 4dp and the middle 358dp; the vertical centring keeps the
    // 9dp caps level with the bar in the taller middle box.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left end cap
        Box(
            Modifier
                .height(9.dp)
                .weight(12f)
                .clip(RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50))
                .background(Color(0xFF001D4D))
        ) {
            // Children of a Box are drawn in order, so this 1dp-inset gradient covers the dark
            // clipped background and leaves only a 1dp outline around it.
            Spacer(
                Modifier
                    .fillMaxSize()
                    .padding(top = 1.dp, end = 1.dp, bottom = 1.dp)
                    .clip(RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFFE3F2FF),
                                Color(0xFF3292EB)
                            )
                        )
                    )
            )
            // Drawn over the previous layer with 2dp top and bottom insets but the same 1dp end
            // inset, so on a 9dp cap it leaves a 1dp band of the lighter gradient above and below
            // a 5dp core.
            Spacer(
                Modifier
                    .fillMaxSize()
                    .padding(top = 2.dp, end = 1.dp, bottom = 2.dp)
                    .clip(RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFF92E4FF),
                                Color(0xFF5CC6FF)
                            )
                        )
                    )
            )
        }

        // Weighted gap between the left cap and the middle part, 4/390 of the row width.
        Spacer(Modifier.weight(4f))

        // Middle part with the icon drawn over the bar
        Box(
            Modifier
                .fillMaxHeight()
                .weight(358f),
            contentAlignment = Alignment.Center
        ) {
            // The bar is a fixed 9dp high while its parent fills the row's height, so it stays
            // centred whatever height the row is given.
            Box(
                Modifier
                    .height(9.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(50))
                    .background(Color(0xFF001D4C))
                    .align(Alignment.Center)
            ) {
                // Same outline technique as the caps: a 1dp inset on every side leaves the dark
                // background showing as a rim on all four edges.
                Spacer(
                    Modifier
                        .fillMaxSize()
                        .padding(1.dp)
                        .clip(RoundedCornerShape(50))
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFE3F2FF),
                                    Color(0xFF3292EB)
                                )
                            )
                        )
                )
                // Horizontal inset of 1dp and vertical inset of 2dp, so on the 9dp bar the inner
                // gradient is 5dp high with a 1dp band of the previous gradient above and below
                // it.
                Spacer(
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = 1.dp, vertical = 2.dp)
                        .clip(RoundedCornerShape(50))
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    Color(0xFF92E4FF),
                                    Color(0xFF5CC6FF)
                                )
                            )
                        )
                )
            }
            // Declared after the bar, so it is drawn on top of it; FillHeight scales the icon to
            // the middle box's full height, keeping its aspect ratio, and the box centres it over
            // the bar.
            Image(
                painter = painterResource(id = R.drawable.ic_pass),
                contentDescription = null,
                modifier = Modifier.fillMaxHeight(),
                contentScale = ContentScale.FillHeight
            )
        }

        // Weighted gap mirroring the one before the middle part, keeping the bar centred in the
        // row.
        Spacer(Modifier.weight(4f))

        // Right end cap
        Box(
            Modifier
                .height(9.dp)
                .weight(12f)
                .clip(RoundedCornerShape(topStartPercent = 50, bottomStartPercent = 50))
                .background(Color(0xFF001D4C))
        ) {
            // Mirror of the left cap's outline layer, with the inset and rounding moved to the
            // start side so the rounded end faces outward.
            Spacer(
                Modifier
                    .fillMaxSize()
                    .padding(start = 1.dp, top = 1.dp, bottom = 1.dp)
                    .clip(RoundedCornerShape(topStartPercent = 50, bottomStartPercent = 50))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFFE3F2FF),
                                Color(0xFF3292EB)
                            )
                        )
                    )
            )
            // Inner layer of the right cap, using the same 2dp top and bottom inset as the left
            // cap so both ends match the bar's bands.
            Spacer(
                Modifier
                    .fillMaxSize()
                    .padding(start = 1.dp, top = 2.dp, bottom = 2.dp)
                    .clip(RoundedCornerShape(topStartPercent = 50, bottomStartPercent = 50))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFF92E4FF),
                                Color(0xFF5CC6FF)
                            )
                        )
                    )
            )
        }
    }
}

/** The super-pass badge: same layout as [PassBadge] with its own gradients and icon. */
@Composable
fun TelsaToBadge(modifier: Modifier = Modifier) {
    // Uses the same weights, heights, insets and layer order as PassBadge, so the two badges line
    // up while Crossfade blends them; only the two gradients and the icon differ.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left end cap
        Box(
            Modifier
                .height(9.dp)
                .weight(12f)
                .clip(RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50))
                .background(Color(0xFF001D4C))
        ) {
            // Outline layer of the left cap in this badge's colours; the 1dp insets match
            // PassBadge.
            Spacer(
                Modifier
                    .fillMaxSize()
                    .padding(top = 1.dp, end = 1.dp, bottom = 1.dp)
                    .clip(RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFFCFE5FF),
                                Color(0xFF9C35DB)
                            )
                        )
                    )
            )
            // Inner gradient of the left cap; the 2dp top and bottom insets again leave a 1dp band
            // of the outline layer's gradient visible.
            Spacer(
                Modifier
                    .fillMaxSize()
                    .padding(top = 2.dp, end = 1.dp, bottom = 2.dp)
                    .clip(RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFF5BD5FF),
                                Color(0xFFB591FF)
                            )
                        )
                    )
            )
        }

        // Same 4/390 weighted gap as in PassBadge.
        Spacer(Modifier.weight(4f))

        // Middle part with the icon drawn over the bar
        Box(
            Modifier
                .fillMaxHeight()
                .weight(358f),
            contentAlignment = Alignment.Center
        ) {
            // Fixed 9dp bar centred in the full-height middle box, under the icon.
            Box(
                Modifier
                    .height(9.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(50))
                    .background(Color(0xFF001D4C))
                    .align(Alignment.Center)
            ) {
                // Outline layer inset 1dp on all sides over the dark background.
                Spacer(
                    Modifier
                        .fillMaxSize()
                        .padding(1.dp)
                        .clip(RoundedCornerShape(50))
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFCFE5FF),
                                    Color(0xFF9C35DB)
                                )
                            )
                        )
                )
                // Inner layer inset 1dp horizontally and 2dp vertically, giving a 5dp core on the
                // 9dp bar.
                Spacer(
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = 1.dp, vertical = 2.dp)
                        .clip(RoundedCornerShape(50))
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    Color(0xFF5BD5FF),
                                    Color(0xFFB591FF)
                                )
                            )
                        )
                )
            }
            // Drawn after the bar so the icon sits over it, scaled to the middle box's height like
            // the pass icon so the two badges keep the same footprint.
            Image(
                painter = painterResource(id = R.drawable.ic_telsato),
                contentDescription = null,
                modifier = Modifier.fillMaxHeight(),
                contentScale = ContentScale.FillHeight,
            )
        }

        // Weighted gap before the right cap, matching the one after the left cap.
        Spacer(Modifier.weight(4f))

        // Right end cap
        Box(
            Modifier
                .height(9.dp)
                .weight(12f)
                .clip(RoundedCornerShape(topStartPercent = 50, bottomStartPercent = 50))
                .background(Color(0xFF001D4C))
        ) {
            // Start-side inset and rounding so this cap's rounded end faces away from the bar.
            Spacer(
                Modifier
                    .fillMaxSize()
                    .padding(start = 1.dp, top = 1.dp, bottom = 1.dp)
                    .clip(RoundedCornerShape(topStartPercent = 50, bottomStartPercent = 50))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFFCFE5FF),
                                Color(0xFF9C35DB)
                            )
                        )
                    )
            )
            // Inner layer of the right cap; keeping its insets equal to the left cap's keeps both
            // ends and the bar the same thickness.
            Spacer(
                Modifier
                    .fillMaxSize()
                    .padding(start = 1.dp, top = 2.dp, bottom = 2.dp)
                    .clip(RoundedCornerShape(topStartPercent = 50, bottomStartPercent = 50))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFF5BD5FF),
                                Color(0xFFB591FF)
                            )
                        )
                    )
            )
        }
    }
}
