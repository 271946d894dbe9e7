/*
 * Groups composable lambdas that draw share icons, a plus icon and a row of share targets, for
 * callers to place inside other composables. The three drawable images are sized by height only
 * with FillHeight scaling, so each width follows its image's aspect ratio. The avatar selector
 * reuses ShareIconRow with EmptyQuestionHandler, so its taps have no effect.
 */
package app.share2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R

object ShareIcons {
    val copyLinkIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_copy_link),
            contentDescription = null,
            modifier = Modifier.height(32.dp),
            contentScale = ContentScale.FillHeight
        )
    }

    val snapchatIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_snapchat),
            contentDescription = null,
            modifier = Modifier.height(32.dp),
            contentScale = ContentScale.FillHeight
        )
    }

    /**
     * Drawn 36 dp tall, taller than the 32 dp copy-link and Snapchat icons.
     */
    val messageLinkIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_message_link),
            contentDescription = null,
            modifier = Modifier.height(36.dp),
            contentScale = ContentScale.FillHeight
        )
    }

    /**
     * A fixed 26 dp plus icon with a hard-coded ARGB tint that ignores the theme.
     */
    val dividerContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = null,
            modifier = Modifier.size(26.dp),
            tint = Color(
                0xFF9787A5
            ),
        )
    }

    /**
     * wrapContentSize lets the row take only the width its tiles need.
     */
    val avatarSelectorContent: @Composable () -> Unit = {
        ShareIconRow(Modifier.wrapContentSize(), onSelect = EmptyQuestionHandler)
    }
}
