/*
 * Builds a modal bottom sheet showing leaderboard rows below a drag handle and a large title.
 * BaseSheet calls Content with the sheet's column scope and state. That state is used only to hide
 * the sheet when back is pressed, through a coroutine launched from a remembered scope. The list
 * is a height-capped LazyColumn whose rows come from addLeaderboardItems, fed the constructor's
 * leaderboards and NoOpUnitAction for the view-more click. The sheet background comes from a
 * separately built color set, not from the composition.
 */
package app.profile.stats

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.ModalBottomSheetState as SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.ListItem
import app.modal.BaseSheet
import app.profile.recap.NoOpUnitAction
import app.profile.recap.addLeaderboardItems
import app.theme.SelmenixColors
import app.theme.AppTheme as SelmenixColorsLocal
import app.theme.AppTheme as SelmenixFontFamilyLocal
import app.theme.withColor
import com.selmenix.squad.R
import androidx.compose.foundation.layout.navigationBarsPadding
import kotlinx.coroutines.launch
import androidx.compose.ui.text.font.FontWeight

class LeaderboardsSheetContent(
    private val leaderboards: List<ListItem>
) : BaseSheet() {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(columnScope: ColumnScope, sheetState: SheetState) {
        // hide() is a suspend call, so it needs a coroutine scope tied to this composition to be
        // launched from the plain back callback.
        val scope = rememberCoroutineScope()
        // While this sheet is composed, system back hides the sheet instead of going to earlier
        // back handlers.
        BackHandler { scope.launch { sheetState.hide() } }
        Spacer(modifier = Modifier.padding(top = 10.dp))
        // Drag handle
        Spacer(
            modifier = with(columnScope) { Modifier.align(Alignment.CenterHorizontally) }
                .width(32.dp)
                .height(4.dp)
                .background(
                    color = SelmenixColorsLocal.LocalColors.current.warmGreyLightBis,
                    shape = CircleShape
                )
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The modifier is built inside with(columnScope) because
        // align(Alignment.CenterHorizontally) exists only as a ColumnScope extension.
        Text(
            modifier = with(columnScope) {
                Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally)
            },
            text = stringResource(R.string.common_challenges),
            style = withColor(
                style = TextStyle(fontFamily = SelmenixFontFamilyLocal.SelmenixFontFamily, fontWeight = FontWeight.W700, fontSize = 32.sp),
                color = SelmenixColorsLocal.LocalColors.current.selmenixDark
            )
        )
        Spacer(modifier = Modifier.height(10.dp))
        // BoxWithConstraints exposes maxHeight from the incoming constraints. For example, a
        // 700.dp maximum caps the list at 560.dp, and a shorter list simply wraps its content.
        BoxWithConstraints {
            // The list takes at most 80% of the available height
            val height = maxHeight * .8f
            LazyColumn(
                modifier = Modifier.heightIn(max = height)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // addLeaderboardItems adds rows to this LazyListScope from leaderboards. An empty
                // list adds no rows, leaving just the handle and title.
                addLeaderboardItems(
                    leaderboards = leaderboards,
                    onClickViewMore = NoOpUnitAction
                )
            }
        }
        // navigationBarsPadding gives this spacer the navigation bar inset height plus 20.dp, so
        // the list's end sits above the system bar.
        Spacer(modifier = Modifier.navigationBarsPadding().padding(bottom = 20.dp))

    }

    /**
     * Not composable, so it cannot read LocalColors; it builds a fresh SelmenixColors and uses its
     * rankings color.
     */
    override val backgroundColor: Color = SelmenixColors().rankingsBackgroundColor
}
