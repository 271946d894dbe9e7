/*
 * Lays out a banner card as a column: a header row with an outlined title, an optional timer badge
 * and an optional icon button, then a subtitle and any content the caller adds. BannerContent owns
 * the layout and hands the title to Labels for its outlined look. It passes the nullable
 * invincible flag to ChangingIcon, which swaps between two icons. The icon shows only while
 * invincible is non-null, and it is the only element that fires onClick. No state is kept here, so
 * each recomposition renders straight from the parameters.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Autorenew
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shop.ui2.ShopTimerUi
import app.theme.AppFontFamily as RegularFontFamily
import app.ui.modifier.shapedBackground
import app.ui.card.clickable as taggedClickable

@Composable
internal fun BannerContent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    timer: ShopTimerUi? = null,
    invincible: Boolean? = null,
    onClick: () -> Unit = {},
    extra: @Composable ColumnScope.() -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Labels(
                text = title,
                fontSize = 24.sp,
                strokeWidth = 3.dp,
                strokeJoin = StrokeJoin.Round
            )

            // The timer slot takes all the width left after the title. That pushes the icon to the
            // row's end even when no badge is drawn. A new timer value crossfades from the old
            // badge, and null fades the badge out to an empty slot.
            Crossfade(
                targetState = timer,
                modifier = Modifier.weight(1f),
                label = "timer_transitions"
            ) {
                it?.let { timer -> TimerBadge(shopTimerUi = timer) }
            }

            // On exit, invincible is already null, so ChangingIcon gets visible = false. Going
            // from true to null therefore shows the Notifications icon while the icon fades away.
            AnimatedVisibility(
                visible = invincible != null,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                ChangingIcon(
                    modifier = Modifier
                        .size(32.dp)
                        .taggedClickable("banner_notifications", onClick = onClick)
                        .shapedBackground(RoundedCornerShape(8), Color(2569014865)),
                    visible = invincible ?: false
                )
            }
        }

        Spacer(modifier = Modifier.height(3.dp))

        // Long subtitles are cut at two lines with an ellipsis, so the banner's height stays
        // bounded.
        Text(
            text = subtitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = RegularFontFamily
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        // extra runs in the column's scope, so callers can use column modifiers such as weight or
        // align below the 16 dp gap.
        extra()
    }
}

/**
 * Crossfades to the Autorenew icon when visible is true and to the Notifications icon when it is
 * false. The caller's modifier sizes and styles the crossfade container.
 */
@Composable
fun ChangingIcon(
    modifier: Modifier,
    visible: Boolean
) {
    Crossfade(
        targetState = visible,
        modifier = modifier,
        label = "Changing icon animation",
    ) { changing ->
        Icon(
            if (changing) Icons.Rounded.Autorenew else Icons.Rounded.Notifications,
            tint = Color.White,
            contentDescription = null
        )
    }
}
