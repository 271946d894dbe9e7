/*
 * A bottom sheet with a white background that shows the share stats screen. The screen opens on
 * the page index given by statsType, and its height is capped at 95% of the height available to
 * the sheet.
 */
package app.profile.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.ModalBottomSheetState as SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.selmenix.profile.share.ShareSportStatScreen
import app.modal.BaseSheet

class ShareSportStatsSheet(
    val statsType: Int,
) : BaseSheet() {

    @Composable
    override fun Content(columnScope: ColumnScope, sheetState: SheetState) {
        BoxWithConstraints {
            // Shadows the scope's maxHeight with a reduced value, e.g. 800dp available gives 760dp
            // as the content's height limit.
            val maxHeight = maxHeight * 0.95f
            ShareSportStatScreen(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(
                        max = maxHeight,
                    ),
                initialPage = statsType
            )
        }
    }

    override val backgroundColor: Color get() {
        return Color.White
    }
}
