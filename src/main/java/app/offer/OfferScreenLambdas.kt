/*
 * Builds reusable composable slots and two fixed top-bar layouts for the offer screen. Each slot
 * lambda is stored as a value, so the same instance can be passed into OfferTopBar.TopBar. TopBar
 * places the title and end slots and draws its own back icon from backIconSlot. TimerHeaderLambda
 * and OfferScreenLambda each render one TopBar with hard-coded text and no-op callbacks, so no tap
 * changes any state.
 */
package app.offer

import a0.t_2
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.help.PostHeader
import app.modifiers.backgroundWithBorder
import app.theme.AppFonts
import app.ui.chip.SimpleChip
import com.selmenix.squad.R
import league.ui2.LeagueTimerUi
import app.graphics.paint.*
import w0.b_2
import w2.b0_2

internal object OfferScreenLambdas {

    /**
     * Square icon whose side follows the available height. OfferTopBar uses it for every back
     * button it draws.
     */
    val backIconSlot: @Composable () -> Unit = {
        Icon(
            imageVector = b_2.a(),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight().aspectRatio(1f),
            tint = k1_2.g,
        )
    }

    /**
     * Square help icon sized like the back icon. It is used only as the content of
     * actionButtonSlot.
     */
    val helpIconSlot: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_help_sign),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight().aspectRatio(1f),
            tint = Color(0xFF4E0070),
        )
    }

    /**
     * Padding comes before size, so the 24dp circle and its bordered background stay clear of the
     * 16dp gap at the end edge. The help icon fills the circle, and clicks run the empty handler.
     */
    val actionButtonSlot: @Composable () -> Unit = {
        val accentCyan = k1_2.g
        IconButton(
            onClick = NoOpSlotAction,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp)
                .backgroundWithBorder(
                    CircleShape,
                    k1_2.b(accentCyan, 0.7f),
                    t_2.a(k1_2.b(accentCyan, 0.2f), 1),
                ),
            content = helpIconSlot,
        )
    }

    /**
     * Declaring invoke as an operator lets callers write TimerHeaderLambda() as if it were a
     * composable function.
     */
    object TimerHeaderLambda {
        @Composable
        operator fun invoke() {
            // The raw resource and label are fixed here, so the timer text shown never changes.
            val timerUi = LeagueTimerUi(
                R.raw.timer_blue,
                "Ends in 6h45",
            )
            // This bar is 42dp tall, sits 7dp below the top, and puts the circular help button at
            // the end.
            OfferTopBar.TopBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 7.dp)
                    .height(42.dp),
                titleSlot = {
                    PostHeader(
                        Modifier.padding(horizontal = 60.dp),
                        timerUi,
                    )
                },
                endSlot = actionButtonSlot,
                onBack = NoOpAction,
            )
        }
    }

    /**
     * Fixed title text in the shared app font. It is used as the center slot of OfferScreenLambda.
     */
    val goatTitleSlot: @Composable () -> Unit = {
        Text(
            text = "GOAT",
            style = TextStyle(
                color = k1_2.g,
                fontSize = 20.sp,
                fontWeight = b0_2.u,
                fontFamily = AppFonts.fontFamily,
            ),
        )
    }
    /**
     * Chip with a fixed count label and user icon, fixed at 20dp tall and inset 16dp from the end.
     */
    val followerCountSlot: @Composable () -> Unit = {
        SimpleChip(
            Modifier
                .height(20.dp)
                .padding(end = 16.dp),
            Color(0xFFF2F3F8),
            "22,1K",
            Color(0xFF32024F),
            R.drawable.ic_user,
        )
    }

    object OfferScreenLambda {
        @Composable
        operator fun invoke() {
            // This variant is 54dp tall with no top padding. It pairs the fixed title with the
            // follower chip.
            OfferTopBar.TopBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp),
                titleSlot = goatTitleSlot,
                endSlot = followerCountSlot,
                onBack = NoOpBackAction,
            )
        }
    }
}
