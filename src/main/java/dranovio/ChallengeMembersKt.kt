/*
 * Shows a paged list of a challenge's members and a bottom sheet for removing one of them.
 * ChallengeMembersScreen builds DranoVioMembersViewModel through a Hilt entry point keyed by
 * challengeId, collects its uiStateFlow, and passes that state and the view model's members loader
 * to MembersSection. Tapping a name calls removeMember. The sheet is shown while
 * removeMemberSheetState is non-null, and its buttons route to dismissRemoveSheet or
 * confirmRemoveMember. MembersSection fetches more members through the loader once the end of the
 * list scrolls into view.
 */
package dranovio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.activity.compose.LocalActivity as LocalActivityHelper
import androidx.compose.material3.ExperimentalMaterial3Api
import app.challenge.sheet.RemoveMemberSheet
import dagger.hilt.android.EntryPointAccessors
import app.graphics.paint.Color2
import app.graphics.paint.barBackground
import app.graphics.paint.sheetBackground
import app.media.PageLoader2
import app.settings.components.SettingsTitle
import app.ui.systembar.SystemBarColorSetter
import app.ui.systembar.rememberSystemBarController
import app.ui4.InvokeWhenLastItemVisibleDelayed
import com.selmenix.squad.R

@Composable
fun MembersSection(
    modifier: Modifier = Modifier,
    state: DranoVioMembersUi,
    loader: PageLoader2,
    onSectionClick: () -> Unit,
    onNameClick: (String) -> Unit,
) {
    val membersListState = rememberLazyListState()

    // Asks the loader for the next page once the list's last item becomes visible, and hands over
    // state.loading together with the loader.
    membersListState.InvokeWhenLastItemVisibleDelayed(loader, 1, loading = state.loading)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SettingsTitle(title = stringResource(R.string.private_challenges_settings_all_members_section),
            onBackClick = onSectionClick)

        // The bottom padding equals the navigation bar height, so the last row can scroll clear of
        // the bar instead of sitting beneath it.
        val listContentPadding = PaddingValues(
            start = 16.dp,
            end = 16.dp,
            bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        )

        // weight(1f) gives the list all the height left under the title, so it scrolls inside the
        // column.
        LazyColumn(modifier = Modifier.weight(1f), state = membersListState, contentPadding = listContentPadding) {
            // A fixed header row comes first, so member rows are counted separately and index 0 of
            // items maps to state.members[0].
            item(content = DranoVioComposables.itemContent)

            // DranoVioMembersItem builds a row lambda from the whole state, which is then called
            // with this item scope and the row index.
            items(state.members.size, itemContent = { DranoVioMembersItem(state, onNameClick)(this, it) })
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChallengeMembersScreen(
    modifier: Modifier = Modifier,
    challengeId: String,
    onBackPressed: () -> Unit,
){
    // The Hilt entry point below needs an activity, so with none the screen composes nothing.
    val activity = LocalActivityHelper.current ?: return

    val viewModel: DranoVioMembersViewModel = viewModel(
        viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
        factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because create always returns the members view model, whatever
            // modelClass is requested.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Only runs when the store owner has no view model yet, so challengeId is read
                // when the view model is first created.
                val depScopeHolder = EntryPointAccessors.fromActivity(activity, ViewModelFactoryProvider::class.java)
                val scopeFactory = depScopeHolder.dranoVioMembersViewModelFactory()
                return scopeFactory.create(challengeId) as T
            }
        }
    )

    viewModel.BindLifecycle()

    val uiState by viewModel.uiStateFlow.collectAsState()

    val removeSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Kept separate from uiState so the sheet stays composed until hide() finishes its animation,
    // and only then leaves composition.
    var isRemoveSheetVisible by remember { mutableStateOf(false) }

    // Animate the sheet away before dropping it once no member is selected
    LaunchedEffect(uiState.removeMemberSheetState) {
        if (uiState.removeMemberSheetState == null) {
            removeSheetState.hide()
            isRemoveSheetVisible = false
        } else {
            isRemoveSheetVisible = true
        }
    }

    val systemBarController = rememberSystemBarController()
    // Keyed on the controller, so the bar colors are applied once per controller instance rather
    // than on every recomposition.
    LaunchedEffect(systemBarController) {
        SystemBarColorSetter.setSystemBarsColorDefault(systemBarController, color= Color2.barBackground, darkIcons = true)
    }

    MembersSection(
        modifier = modifier,
        state = uiState,
        loader = viewModel.members,
        onSectionClick = onBackPressed,
        onNameClick = viewModel::removeMember
    )

    if (isRemoveSheetVisible) {
        // Insets are zeroed here because the sheet content applies navigationBarsPadding itself.
        ModalBottomSheet(
            onDismissRequest = viewModel::dismissRemoveSheet,
            sheetState = removeSheetState,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            containerColor = Color2.sheetBackground,
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
        ) {
            // While the sheet animates away, the state is already null, so the sheet slides out
            // with empty content.
            uiState.removeMemberSheetState?.let { member ->
                RemoveMemberSheet(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .navigationBarsPadding(),
                    state = member,
                    cancel = viewModel::dismissRemoveSheet,
                    remove = viewModel::confirmRemoveMember
                )
            }
        }
    }
}
