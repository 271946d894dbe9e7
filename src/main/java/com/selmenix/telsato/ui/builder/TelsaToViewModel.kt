package com.selmenix.telsato.ui.builder

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import app.avatar.AvatarState
import app.avatar.BottomSheetLayoutState
import app.avatar.LazyDefaults
import app.avatar.AvatarHeaderState
import app.avatar.UiItemsSelected
import app.avatar.ItemOrderComparator
import app.avatar.DisableAvatarAction
import app.avatar.EnableAvatarAction
import app.avatar.ResetFlagAction
import com.ramcosta.composedestinations.spec.DestinationSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.feed2.AvatarManager
import app.feed2.AvatarManager.LoadingDataEvents
import app.logging.Analytics
import avatar.model.AvatarCamera
import avatar.model.AvatarItem
import app.deeplink.DeeplinkMatch
import app.deeplink2.DeeplinkManager
import app.avatar3.UiItem
import deeplink.AvatarDeeplinkEditorItemResponse
import deeplink.NoArgDeeplinkResponse05
import deeplink.NoArgDeeplinkResponse07
import selmenix.presentation.userinfo.BranodorPresentationUserInfosState as UserInfosState
import app.competition.models.UserModel
import avatar.events.OpenAvatarCustomizerEvent
import app.ui4.launchCollection
import app.bitmap.updateWidgets
import account.sync.UserDataRepository
import account.sync.UserSync as UserManager

/**
 * Turns the avatar manager's flows, the user and incoming deeplinks into one AvatarState, and
 * turns button clicks and loading events into BuilderUiEffect values.
 */
internal class TelsaToViewModel(
    val context: Context,
    val avatarManager: AvatarManager,
    private val deeplinkManager: DeeplinkManager,
    userManager: UserManager,
    val userUpdater: UserDataRepository
) : ViewModelBase<AvatarState, BuilderUiEffect>(
    initialUIState = AvatarState(
        isLaunching = true,
        isDefaultBackground = true,
        isAvatarLoading = true,
        background = UiItem("", ""),
        overviewButtonIsVisible = true,
        assets = listOf(),
        avatarScale = LazyDefaults.thresholdFraction.value,
        avatarOffset = LazyDefaults.lowerOffset.value,
        bottomSheetLayoutState = BottomSheetLayoutState(false, true),
        headerState = AvatarHeaderState(),
        userInfos = UserInfosState(null, null, null),
        userInfosVisible = false
    )
) {

    /**
     * Stays null until the first partsAreLoading value or a matching deeplink arrives, and the
     * combine below drops nulls, so no state is built before then. False is read as the customizer
     * being open, and null or true as the overview.
     */
    val loadingState = MutableStateFlow<Boolean?>(null)
    /**
     * Assigned only inside the combine block and never cleared here, so the widget refresh it
     * holds runs once per view model.
     */
    private var refreshJob: Deferred<Unit>? = null
    /**
     * Starts true so that the first emission with loadingState false counts as opening the
     * customizer and is tracked.
     */
    private var customizerWasClosed = true

    init {
        // Mirrors partsAreLoading inverted, so an emission of true sets loadingState to false and
        // false sets it to true.
        viewModelScope.launch {
            avatarManager.partsAreLoading.collect(object:FlowCollector<Boolean?>{
                override suspend fun emit(value: Boolean?) {
                    loadingState.value=!value!!
                }
            })
        }

        viewModelScope.launch {

            // Returns true for the two no-argument responses and false for everything else. The
            // editor item response still switches loadingState to false before returning false.
            val actions: suspend (DeeplinkMatch) -> Boolean = { match: DeeplinkMatch ->
                when (match) {
                    NoArgDeeplinkResponse07 -> {
                        loadingState.value=false
                        true
                    }
                    NoArgDeeplinkResponse05 -> {
                        true
                    }

                    is AvatarDeeplinkEditorItemResponse -> {
                        loadingState.value=false
                        false
                    }
                    else -> false
                }
            }

            deeplinkManager.collectMatches {
                actions(it)
            }
        }

        // Emits only after each of the six sources has emitted once, and the three sources that
        // can be null are filtered first. The values are read back by index, so reordering the
        // sources means changing the casts below.
        combine(
            avatarManager.selectedSubcategory.filterNotNull().map { it.camera },
            loadingState.mapNotNull { it },
            avatarManager.items.map { selections -> selections.map { it.item } },
            avatarManager.selectedItem,
            userManager.user,
            avatarManager.partsAreLoading.mapNotNull { it },
        ) { values ->

            val camera = values[0] as AvatarCamera
            // This local shadows the loadingState property, so inside the block it is the non-null
            // Boolean.
            val loadingState = values[1] as Boolean
            @Suppress("UNCHECKED_CAST") val itemsSelected = values[2] as List<AvatarItem>
            val entry = values[3] as AvatarItem?
            val userInfos = values[4] as UserModel
            val partsAreLoading = values[5] as Boolean

            //update selected items
            val updatedSelectedItems = itemsSelected.map {
                // The selected entry replaces whichever item shares its parent id. For example,
                // [hat A, shirt B] with entry hat C becomes [hat C, shirt B]. Items with other
                // parents are kept.
                if (entry != null && it.parent.id == entry.parent.id) {
                    entry
                } else it
            }

            //parts
            val assetItem = updatedSelectedItems.firstOrNull { it.parent.isBackgrounds }
            val backgroundSelectedItem = UiItem(
                assetItem?.asset ?: "",
                assetItem?.thumbnail ?: ""
            )

            //avatar items filtered
            val itemsSelectedUi = updatedSelectedItems.filter { !it.parent.isBackgrounds }
                .sortedWith(ItemOrderComparator<AvatarItem>())
                .map {
                    UiItem(
                        it.asset,
                        it.thumbnail
                    )
                }.filter {
                    // Items with an empty asset or thumbnail are dropped after sorting, so the rest
                    // keep their comparator order.
                    it.asset.isNotEmpty() && it.thumbnail.isNotEmpty()
                }

            // the entry name is only kept while the user does not own the entry
            val sheet = UiItemsSelected(
                itemsSelectedUi,
                backgroundSelectedItem,
                if (entry != null && !entry.isPurchase) entry.name.orEmpty() else ""
            )

            // widgets are refreshed once, every later emission waits for that refresh
            if (refreshJob == null) {
                // Runs on the IO dispatcher with the asset list and background asset taken from
                // the first emission only.
                refreshJob = viewModelScope.async(Dispatchers.IO) {
                    updateWidgets(
                        context,
                        ArrayList(sheet.assets.map { it.asset }),
                        sheet.background.asset
                    )
                }
            }
            // Suspends this emission until the refresh finishes. After that the Deferred is
            // complete, so later awaits return at once.
            refreshJob?.await()

            // partsAreLoading takes precedence, then loadingState, then the camera. For example,
            // partsAreLoading true gives halfFraction and centerOffset whatever the camera says,
            // while both false give camera.scale and (camera.x, camera.y).
            fun loadState() = if (partsAreLoading) LazyDefaults.halfFraction.value else if (loadingState) LazyDefaults.thresholdFraction.value else camera.scale
            fun getOffset() = if (partsAreLoading) LazyDefaults.centerOffset.value else if (loadingState) LazyDefaults.lowerOffset.value else Offset(camera.x, camera.y)

            // This runs only when loadingState turns false, not on every emission while it stays false.
            if (!loadingState && customizerWasClosed) {
                Analytics.Tracker.trackEvent(
                    OpenAvatarCustomizerEvent
                )
            }
            // Remembers this emission's value, so the next emission can tell whether loadingState
            // has just changed to false.
            customizerWasClosed = loadingState

            val infos = UserInfosState(
                userInfos.diamonds,
                userInfos.bestRank,
                userInfos.betsCount
            )

            // The header is driven by loadingState in three places, negated in the first. The
            // second flag is true only when sheet.assetNotAvailable is empty.
            val headerState = AvatarHeaderState(
                !loadingState,
                sheet.assetNotAvailable.isEmpty(),
                loadingState,
                userInfos.name,
                loadingState
            )

            // The second flag is true only while no entry is selected.
            val bottomSheetLayoutState = BottomSheetLayoutState(
                !loadingState,
                entry == null
            )

            // The third argument is true while parts load and every selected item is a background,
            // including when no items are selected, since all on an empty list is true.
            val state = AvatarState(
                false,
                loadingState,
                partsAreLoading && itemsSelected.all { it.parent.isBackgrounds },
                backgroundSelectedItem,
                loadingState,
                itemsSelectedUi,
                loadState(),
                getOffset(),
                bottomSheetLayoutState,
                headerState,
                infos,
                loadingState
            )

            // The whole state is replaced by the one built from this emission, so no field of the
            // previous state carries over.
            updateUiStateSync { state }

        }.launchCollection(viewModelScope, Dispatchers.Default)

    }


    /** Saves the avatar; TelsaToSubmitJob reports the outcome as a UI effect. */
    fun saveAvatar() {
        // Runs in viewModelScope, so the submit job is cancelled together with the view model.
        viewModelScope.launch { TelsaToSubmitJob(this@TelsaToViewModel).run() }
    }

    /** The main button leaves the overview for the customizer, as the editor deeplink does. */
    fun onMainButtonClick() = ResetFlagAction(this)()

    /** In the customizer, closing asks whether to save first; in the overview it closes. */
    fun onCloseClick() {
        // A null loadingState is treated like true, so closing before loading is known ends with
        // Finished.
        sendUiEffect(if (loadingState.value == false) BuilderUiEffect.OpenRememberSave else BuilderUiEffect.Finished)
    }

    fun onShareClick() {
        sendUiEffect(BuilderUiEffect.Share)
    }

    /** An item's details page (the only sheet page with arguments) keeps the sheet from shrinking to its small size. */
    fun onDestinationChanged(destination: DestinationSpec<*>) = updateUiState {
        // Destinations without arguments enable the action and any destination with arguments
        // disables it, with both running inside the state update.
        if (destination.arguments.isEmpty()) EnableAvatarAction(this)() else DisableAvatarAction(this)()
    }

    override fun onResume(coroutineScope: CoroutineScope) {
        super.onResume(coroutineScope)

        // Collected in the scope passed to onResume rather than viewModelScope, so its lifetime
        // follows that scope. Only STARTING and SELECTED show a message, and other events are
        // ignored.
        avatarManager.loadingEvents
            .onEach {
                when(it){
                    LoadingDataEvents.STARTING -> sendUiEffect(
                        BuilderUiEffect.DisplayMessage(
                            context.getString(R.string.avatar_onboarding_selectBody)
                        )
                    )
                    LoadingDataEvents.SELECTED -> sendUiEffect(
                        BuilderUiEffect.DisplayMessage(
                            context.getString(R.string.avatar_onboarding_generating)
                        )
                    )
                    else -> {}
                }
            }
            .launchCollection(coroutineScope, Dispatchers.Default)
    }


}
