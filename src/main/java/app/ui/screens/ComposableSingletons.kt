/*
 * Holds three composable lambdas as properties of a singleton object, so each lambda is built once
 * when the object initializes and every caller gets the same instance. One draws an optional timer
 * badge in a row. One draws a centered notification icon chosen by a flag. The last is empty
 * column content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import app.shop.ui2.ShopTimerUi
import app.theme.LocalAppColors

internal object ComposableSingletons {
    /**
     * Draws nothing when timerUi is null. Otherwise an 8dp spacer sits before a TimerBadge that is
     * 20dp high and takes the rest of the row width through weight(1f).
     */
    val weightedItemLambda: @Composable (ShopTimerUi?) -> Unit = { timerUi ->
        if (timerUi != null) {
            Row(verticalAlignment = Alignment.Top) {
                Spacer(modifier = Modifier.width(8.dp))
                TimerBadge(
                    modifier = Modifier.Companion
                        .weight(1f)
                        .height(20.dp),
                    shopTimerUi = timerUi,
                    textColor = Color(0xFFFF17CC),
                )
            }
        }
    }

    /**
     * Fills its parent and centers an 18dp-high icon. The flag picks both the drawable and the
     * tint, and the tint is read from LocalAppColors at composition time.
     */
    val notificationIconLambda: @Composable (Boolean) -> Unit = { isNotificationActive ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            when {
                isNotificationActive -> {
                    Icon(
                        painter = painterResource(R.drawable.ic_notification_enable),
                        contentDescription = null,
                        modifier = Modifier.height(18.dp),
                        tint = LocalAppColors.current.iconEnabled
                    )
                }

                !isNotificationActive -> {
                    Icon(
                        painter = painterResource(R.drawable.ic_notificiation_disable),
                        contentDescription = null,
                        modifier = Modifier.height(18.dp),
                        tint = LocalAppColors.current.iconDisabled
                    )
                }
            }
        }
    }

    val placeholderLambda: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
        // Empty slot content.
    }
}
