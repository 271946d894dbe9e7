/*
 * Shows a bottom-sheet prompt for a PaywallState. showConfirmation obtains a per-state view model
 * through a Hilt entry point, collects its DravoTorUi state and hands it to bottomSheet, which
 * renders sheetContent inside a ModalBottomSheet. sheetContent draws a header image, the title and
 * subtitle, an optional row of items (each drawn by screen), an optional confirm button and a
 * dismiss button. Both buttons go through delayedLaunch or delayedLaunchAlt, so the sheet finishes
 * hiding before onConfirm or onDismiss runs.
 */
package dravotor

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui4.currentActivity
import app.bundle.PaywallState
import app.button.ButtonType
import app.button.ButtonWithText
import club.quavivan.model.DravoTorItemUI
import club.quavivan.model.DravoTorUi
import app.theme.AppFontFamily as appFontFamily
import app.ui2.IconValue
import com.selmenix.squad.R
import dagger.hilt.android.EntryPointAccessors

@Composable
fun showConfirmation(type: PaywallState, onConfirm: () -> Unit, onDismiss: () -> Unit)
{
	// Nothing is shown when no activity hosts the composition
	val activity = currentActivity() ?: return

	// The key scopes the view model by state. Each distinct PaywallState string gets its own
	// instance in the store owner, and later compositions with the same state reuse that instance
	// instead of calling the factory again.
	val vmTag = type.toString()

	// The factory ignores modelClass and always builds the purchase view model for this type, so
	// the unchecked cast below holds only for the DiamondPurchaseViewModel request made here.
	val factory = object : ViewModelProvider.Factory
	{
		override fun <T : ViewModel> create(modelClass: Class<T>): T
		{
			val host = EntryPointAccessors.fromActivity(activity, FactoryProvider::class.java)

			val factory = host.diamondPurchaseViewModelFactory()

			@Suppress("UNCHECKED_CAST")
			return factory.create(type = type) as T
		}
	}

	// When no store owner is in the composition this throws IllegalStateException, unlike the
	// missing-activity case above, which returns silently.
	val viewModel = viewModel<DiamondPurchaseViewModel>(viewModelStoreOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"), key = vmTag, factory = factory)

	viewModel.BindLifecycle()

	// Each new value on uiStateFlow triggers a recomposition, and the sheet is drawn again with
	// that value.
	val uiState by viewModel.uiStateFlow.collectAsState()

	bottomSheet(
		uiState, onConfirm, onDismiss
	)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun bottomSheet(uiState: DravoTorUi, onConfirm: () -> Unit, onDismiss: () -> Unit) {

	// Skipping partial expansion leaves the sheet with only its expanded and hidden states, so it
	// opens at full height.
	val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

	// This scope is cancelled when bottomSheet leaves the composition, and that also cancels any
	// pending hide-then-callback coroutine, so its callback never runs.
	val coroutineScope = rememberCoroutineScope()

	// Swiping the sheet down or tapping the scrim calls onDismiss directly, without the delayed
	// hide that the buttons use.
	ModalBottomSheet(
		onDismissRequest = onDismiss,
		modifier = Modifier.fillMaxWidth(),
		sheetState = sheetState,
		shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
		containerColor = Color(0xFF171C32),
		scrimColor = Color(0x80200E51),
		contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
	) {

		// The sheet's own insets are zeroed, so the navigation bar is cleared here instead,
		// through navigationBarsPadding applied after the 32dp bottom padding.
		sheetContent(
			modifier = Modifier
				.fillMaxWidth()
				.animateContentSize()
				.padding(horizontal = 24.dp)
				.padding(bottom = 32.dp)
				.navigationBarsPadding(),
			uiState = uiState,
			// Both actions hide the sheet before running the callback
			showPaywall = { coroutineScope.delayedLaunch(sheetState, onConfirm) },
			close = { coroutineScope.delayedLaunchAlt(sheetState, onDismiss) }
		)

	}
}

@Composable
fun sheetContent(
    modifier: Modifier = Modifier,
    uiState: DravoTorUi,
    showPaywall: () -> Unit,
    close: () -> Unit
) {

	Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {

		// The image is square and 27% of the column width; for example, a 311dp column gives an
		// image about 84dp on each side.
		Image(
			painter = painterResource(R.drawable.ic_diamonds_club_quavivan),
			contentDescription = null,
			modifier = Modifier.fillMaxWidth(0.27f).aspectRatio(1f)
		)

		Spacer(Modifier.height(16.dp))

		Text(
			text = uiState.title,
			style = TextStyle(color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily, textAlign = TextAlign.Center)
		)

		Spacer(Modifier.height(4.dp))

		Text(
			text = uiState.subtitle,
			style = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = appFontFamily, textAlign = TextAlign.Center)
		)

		Spacer(Modifier.height(24.dp))

		when{
			// When items is empty, both the row and its trailing 16dp spacer are skipped, so no
			// gap is left.
			uiState.items.isNotEmpty() -> {
				LazyRow(
					modifier = Modifier.fillMaxWidth(),
					horizontalArrangement = Arrangement.spacedBy(4.dp)
				) {
					items(uiState.items) { dravoTorItem ->

						screen(dravoTorItem)
					}
				}

				Spacer(Modifier.height(16.dp))
			}
		}

		when{
			uiState.showConfirmButton -> {

				// The height follows the width at a 6.11 ratio, for example about 51dp for a
				// 311dp-wide button. The dismiss button uses the same ratio, so the two buttons
				// match.
				ButtonWithText(
					modifier = Modifier.fillMaxWidth().aspectRatio(6.11f),
					type = ButtonType.Primary,
					text = stringResource(R.string.shop_diamonds_club_join_seePlans),
					fontSize = 16.sp,
					onClick = showPaywall
				)

				Spacer(Modifier.height(4.dp))
			}
		}

		// The dismiss button is always shown, even when the confirm button is hidden.
		TextButton(
			onClick = close,
			modifier = Modifier.fillMaxWidth().aspectRatio(6.11f)
		) {

			Text(text = uiState.dismissButtonText)

		}
	}
}

/**
 * The image is constrained only in height, so its width follows the drawable's own proportions.
 */
@Composable
fun screen(item: DravoTorItemUI) {

	// One item: its icon, then its text; a highlighted item gets the rounded background.
	IconValue(
		item.height.value,
		{ Image(painter = painterResource(item.iconRes), contentDescription = null, modifier = Modifier.height(item.iconHeight)) },
		item.isHighlight,
		{ Text(text = item.text, fontSize = item.textSize, color = item.textColor) }
	)
}
