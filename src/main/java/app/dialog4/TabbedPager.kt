package app.dialog4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A tab title as text: the literal title, or its string resource. */
@Composable
fun tabTitleText(title: TabTitle): String = title.resolveTabLabel()

/**
 * [PagerContent] driven by [selectedTabIndex]: setting the index from outside (e.g. a navigate-to-tab
 * effect) restarts the pager on that page; swipes are reported through [onPageChanged].
 */
@Composable
fun TabbedPager(
    modifier: Modifier,
    state: PagerTabs,
    selectedColor: Color,
    contentColor: Color,
    selectedTabIndex: MutableIntState,
    pageModifier: Modifier = Modifier,
    onPageChanged: (Int) -> Unit = {},
    pageContent: @Composable (Int) -> Unit,
) = key(selectedTabIndex.intValue) {
    PagerContent(
        modifier = modifier,
        state = state,
        selectedIndex = selectedColor,
        contentColor = contentColor,
        initialPage = selectedTabIndex.intValue,
        pageModifier = pageModifier,
        onPageChange = onPageChanged,
        pageContent = pageContent,
    )
}
