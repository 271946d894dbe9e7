/*
 * Builds the pin column from a mixed list of PinState values, picking each kind with
 * filterIsInstance and laying the kinds out in a fixed order: highlights, Status2, bundles, club
 * discount timer, then tutorial back button. The position of an item in the input list matters
 * only within its own kind. For every kind except Bundle, only the first match is shown and any
 * extras are ignored. Each tappable pin sends its taps to its own callback, and the composable
 * holds no state of its own.
 */
package app.eldetix

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.animation.LottieSpecWithImages as LottieAnimation
import app.ui.card.CardModifiers
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.selmenix.social.R
import ui.models.PinState

/** Width of the clickable highlights pin. */
val PIN_SIZE_DP = 60.dp

@Composable
fun PinList(
    modifier: Modifier = Modifier,
    pins: List<PinState>,
    onBralaNoClick: () -> Unit,
    onBundleClick: (url: String) -> Unit,
    onEldeTixClick: () -> Unit = {},
    onPinsClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Spacing depends on whether a Highlights pin exists: it gets 7 dp above and 2 dp below
        // its box, and without one a single 12 dp gap sits at the top instead.
        val notifications = pins.filterIsInstance<PinState.Highlights>().firstOrNull()

        if (notifications != null) {
            Spacer(modifier = Modifier.height(7.dp))
            Box(
                modifier = CardModifiers.clickable(
                    modifier = Modifier.width(PIN_SIZE_DP),
                    onClick = onBralaNoClick,
                ),
                contentAlignment = Alignment.Center,
            ) {
                val bitmap = notifications.notificationBitmap
                // When a bitmap is present, the highlights_notif Lottie animation plays with that
                // bitmap bound to its image_0 asset; when it is null, a static notification icon
                // is drawn instead.
                if (bitmap != null) {
                    LottieAnimation(
                        modifier = Modifier.fillMaxSize(),
                        spec = LottieCompositionSpec.RawRes(R.raw.highlights_notif),
                        bitmapProvider = mapOf("image_0" to bitmap),
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.notification_icon),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier
                            .size(48.dp)
                            .height(50.dp),
                    )
                }
            }
            Spacer(modifier = Modifier.height(2.dp))
        }


        if (notifications == null) {
            Spacer(modifier = Modifier.height(12.dp))
        }

        pins.filterIsInstance<PinState.Status2>().firstOrNull()?.let { status ->
            EldeTixPinContent(state = status, onClick = onEldeTixClick)
        }

        val bundles = pins.filterIsInstance<PinState.Bundle>()
        // Every Bundle is shown in list order, with a 7 dp spacer only between cards and none
        // after the last.
        bundles.forEachIndexed { index, bundle ->
            NotificationCard(
                modifier = CardModifiers.clickable(
                    modifier = Modifier
                        .width(48.dp)
                        .height(54.dp),
                    onClick = { onBundleClick(bundle.metadata.bundleId) },
                ),
                pinState = bundle,
            )
            if (index != bundles.lastIndex) {
                Spacer(modifier = Modifier.height(7.dp))
            }
        }

        // A ClubDiscount whose timer or timer text is null still shows TimerContent, passed an
        // empty string.
        pins.filterIsInstance<PinState.ClubDiscount>().firstOrNull()?.let { discount ->
            TimerContent(timer = discount.timer?.text.orEmpty())
        }

        // A Tutorial pin adds an 8 dp gap and a back button wired to onPinsClick, and none of the
        // pin's own fields are read.
        pins.filterIsInstance<PinState.Tutorial>().firstOrNull()?.let {
            Spacer(modifier = Modifier.height(8.dp))
            BackButton(onClick = onPinsClick)
        }
    }
}
