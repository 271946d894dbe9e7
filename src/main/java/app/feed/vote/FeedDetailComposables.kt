/*
 * Holds two reusable composable lambdas for the feed detail area. One renders the localized OK
 * label in the app font inside a button row. The other builds the detail screen at a fixed 360 by
 * 840 dp size from hard-coded header values and the shared sample comment list.
 */
package app.feed.vote

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.theme.AppFontFamily
import com.selmenix.features.feed.detail.FeedDetailsScreen
import com.selmenix.social.R
import app.feed7.FeedDetailHeaderUiState
import app.feed7.FeedList
import feed.ui2.FeedStatsViewUiState

/**
 * Both members are stored properties, so each lambda is created once with the object and reused by
 * every caller.
 */
object FeedDetailComposables {
	// Content of the "OK" text button
	val okButtonContent: @Composable RowScope.() -> Unit = {
		Text(
			text = stringResource(R.string.common_ok),
			style = TextStyle(fontFamily = AppFontFamily),
		)
	}

	// Detail screen filled with sample data
	val previewContent: @Composable () -> Unit = {
		FeedDetailsScreen(
			Modifier.size(360.dp, 840.dp),
			FeedDetailScreenUiState(
				header = FeedDetailHeaderUiState(
					name = "John Doe",
					date = "15h",
					voteCount = 129,
					stats = FeedStatsViewUiState(true, 5, 2, false, 12, 232),
				),
				comments = FeedList.sampleItems,
			)
		)
	}
}
