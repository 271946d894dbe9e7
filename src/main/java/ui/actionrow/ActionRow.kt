/*
 * Draws a feed call-to-action row from a FeedCta. drawRow chooses the layout, and drawTitle
 * renders the title with an optional subtitle. The text block takes all the width that is left,
 * and an optional button sits after it at the end of the row. The whole row and the button call
 * the same onClick, and neither shows a ripple indication.
 */
package ui.actionrow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColorsLocal
import app.theme.AppFontFamilyLocal
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import feed2.FeedCta
import ui.corner.i_2
import u0.o7_2
import ui.autosize.SpacerHeight
import app.graphics.paint.*
import w2.b0_2

/**
 * The title is limited to one line at 15sp. The subtitle is 14sp, ellipsized to one line, and
 * coloured with k1_2.b applied to k1_2.c and 0.5f.
 */
@Composable
internal fun drawTitle(
    text: String,
    subtitle: String?
) {
    o7_2.b(
        text = text,
        style = AppFontFamilyLocal.AppFontFamily.fromFamilyWeight(b0_2.d).withFontSize(15.sp).withColor(
            k1_2.c
        ),
        maxLines = 1
    )
    // When subtitle is null, only the title is drawn, with no spacer.
    if (subtitle != null) {
        SpacerHeight(4.dp)
        o7_2.b(
            text = subtitle,
            style = AppFontFamilyLocal.AppFontFamily.fromFamilyWeight(b0_2.c).withFontSize(14.sp)
                    .withColor(
                        k1_2.b(
                            k1_2.c,
                            0.5f
                        )
                    ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
internal fun drawRow(
    modifier: Modifier = Modifier,
    state: FeedCta,
    onClick: () -> Unit = {},
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        // Clickable without a ripple indication
        modifier = modifier.composed {
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    onClick()
                }
            )
        }
    ) {
        // With a button, the title and subtitle stack vertically in a Column. Without a button,
        // they sit in a horizontal Row, so the 4dp height spacer adds no horizontal gap between
        // them.
        if (state.buttonText != null) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                drawTitle(
                    state.text,
                    state.subtitle
                )
            }
        } else {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                drawTitle(
                    state.text,
                    state.subtitle
                )
            }
        }
        // The button appears only when buttonText is present, which is the same check that picked
        // the Column layout above.
        if (state.buttonText != null) {
            o7_2.b(
                text = state.buttonText,
                modifier = Modifier.background(
                    Color(0x78EBD2FF),
                    i_2.a
                ).padding(16.dp, 7.dp).composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            onClick()
                        }
                    )
                },
                style = AppFontFamilyLocal.AppFontFamily
                    .fromFamilyWeight(b0_2.f)
                    .withFontSize(16.sp)
                    .withColor(
                        AppColorsLocal.current.brandPurple
                    ),
            )
        }
    }
}
