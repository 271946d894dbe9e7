package app.squads.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.counter.AutoSizeText
import app.graphics.paint.Color2
import app.graphics.paint.dividerGrey
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import androidx.compose.ui.text.font.FontWeight
import com.selmenix.squad.R

/**
 * Held in an object, so the composable lambda is created once and every caller gets the same
 * instance.
 */
object AcceptButtonSingletons {

	/**
	 * Accept button content, centered in a box that fills its parent.
	 * Shows a progress indicator for progress states, otherwise the Accept text.
	 */
	val acceptButtonLambda: @Composable (Boolean) -> Unit = { isProgresButton ->
		Box(
			modifier = Modifier.fillMaxSize(),
			contentAlignment = Alignment.Center
		) {
			// Both branches render inside the same full-size centered box, so toggling the flag
			// swaps spinner and label without changing the button's bounds. The spinner height is
			// 60% of the box, kept square, with a 2 dp stroke.
			if (isProgresButton) {
				// Square progress indicator for progress states
				CircularProgressIndicator(
					modifier = Modifier
						.fillMaxHeight(0.6f) // Slightly shorter than full height
						.aspectRatio(1f, matchHeightConstraintsFirst = true)
						.align(Alignment.Center),
					color = Color2.dividerGrey,
					strokeWidth = 2.dp
				)
			} else {
				// Show Accept text for enabled button
				AutoSizeText(
					modifier = Modifier.fillMaxWidth(),
					text = stringResource(R.string.common_accept),
					textAlign = TextAlign.Center,
					style = fromFamilyWeight(SelmenixFontFamily, FontWeight.SemiBold).withFontSize(16.sp).withColor(LocalSelmenixColors.current.white)
				)
			}
		}
	}
}
