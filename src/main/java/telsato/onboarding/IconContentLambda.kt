package telsato.onboarding

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

object IconContentLambda {

	@Composable
	operator fun invoke(drawableId: Int) {
		val modifier: Modifier = androidx.compose.foundation.layout.i_2.f(Modifier)
		// A null contentDescription makes accessibility services treat this image as decorative.
		Image(
			painter = painterResource(drawableId),
			contentDescription = null,
			modifier = modifier,
			contentScale = i2.f_2.a_2.g
		)
	}
}
