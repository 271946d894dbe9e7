/*
 * Draws one drawable resource as an image that fills all available space, stretched to the bounds.
 */
package telsato.onboarding

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.fillMaxSize

object IconContentLambda {

	@Composable
	operator fun invoke(drawableId: Int) {
		val modifier: Modifier = Modifier.fillMaxSize()
		// FillBounds scales each axis separately, so the aspect ratio is not kept.
		Image(
			painter = painterResource(drawableId),
			contentDescription = null,
			modifier = modifier,
			contentScale = ContentScale.FillBounds
		)
	}
}
