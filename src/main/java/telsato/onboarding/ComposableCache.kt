package telsato.onboarding

import androidx.compose.runtime.Composable

/**
 * Holds reusable composable lambda instances.
 */
object ComposableCache {

	/**
	 * Being a single shared instance, the same lambda is passed on every composition.
	 */
	val placeholderContent: @Composable (Int) -> Unit = { drawableId ->
		IconContentLambda(drawableId)
	}
}
