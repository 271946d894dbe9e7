/*
 * Lazy-list item for the leaderboard archive section: a header titled from a string resource with
 * no view-more link, then, after a 20 dp gap, the shared empty-state view. The flag and click
 * handler given to the constructor pass straight to that view, which decides whether its
 * call-to-action appears.
 */
package app.profile.recap

import ui.autosize.SpacerHeight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.locale.ListItem.HeaderItem
import com.selmenix.squad.R

class ArchiveSectionItem(private val isPublic: Boolean, private val onClick: () -> Unit) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(
            horizontalAlignment = Alignment.Companion.Start
        ) {
            ProfileSection(
                HeaderItem(
                    title = stringResource(R.string.profile_leaderboard_archive_section_title),
                    showViewMore = false
                )
            )
            SpacerHeight(height = 20.dp)
            // Narrowed to three quarters of the width and centered within the start-aligned
            // column.
            ProfileStatsEmptyView(
                modifier = Modifier
                    .fillMaxWidth(0.75f)
                    .align(Alignment.Companion.CenterHorizontally),
                onClick = onClick,
                isPublic = isPublic
            )
        }
    }

}
