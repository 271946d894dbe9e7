/*
 * Draws a single-line header row for a league timer state: an optional Lottie icon played from its
 * raw resource, followed by optional white semibold text. Each part appears only when its field is
 * non-null, so the row can be empty.
 */
package app.help

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation2.ShrinkingColorText
import app.theme.AppFontFamily
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import league.ui2.LeagueTimerUi

@Composable
fun PostHeader(modifier: Modifier = Modifier, state: LeagueTimerUi) {
	Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
		// The composition loads asynchronously and may be null at first, so the 16 dp icon slot
		// stays blank until it is ready.
		state.icon?.let { icon ->
			val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(icon))
			val progress by animateLottieCompositionAsState(composition)
			LottieAnimation(
				composition = composition,
				progress = { progress },
				modifier = Modifier.size(16.dp),
				contentScale = ContentScale.FillHeight,
			)
		}
		state.text?.let {
			// The 8 dp gap is added only together with the text, so an icon shown alone has no
			// trailing space.
			Spacer(Modifier.width(8.dp))
			ShrinkingColorText(
				text = it,
				style = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFontFamily),
				maxLines = 1,
			)
		}
	}
}
