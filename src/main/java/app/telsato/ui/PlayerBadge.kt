/*
 * Draws a rank badge as a single row: an optional static icon, an optional Lottie animation, a 4
 * dp gap and the rank level in bold outlined purple text. The icon and the animation each appear
 * only when their resource is non-null, so a rank may show both, either or neither. Both are sized
 * to the row's height.
 */
package app.telsato.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import components.OutlinedTextContent
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.season.ui.RankUi

@Composable
fun PlayerBadge(
    modifier: Modifier = Modifier,
    rank: RankUi = RankUi(),
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        rank.iconRes?.let { iconRes ->
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.fillMaxHeight(),
                contentScale = ContentScale.FillHeight
            )
        }
        rank.animRes?.let { animRes ->
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animRes))
            // composition stays null until the raw resource is parsed, and LottieAnimation draws
            // nothing until then; by default progress plays the animation once.
            val progress by animateLottieCompositionAsState(composition)
            // Passing progress as a lambda moves the state read into LottieAnimation, so frame
            // updates need not recompose this Row; aspectRatio(1f) keeps the animation square.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.fillMaxHeight().aspectRatio(1f),
                contentScale = ContentScale.FillHeight
            )
        }
        // The gap is added even when neither an icon nor an animation is shown.
        Spacer(Modifier.width(4.dp))
        OutlinedTextContent(
            text = rank.level,
            style = TextStyle(
                color = LocalAppColors.current.purple,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
            ),
            outlineColor = Color(4283302000),
            outlineWidth = 2,
        )
    }
}
