/*
 * Shows the avatar bottom-sheet selectors. AvatarBottomSheetSelectors computes change flags, fills
 * in defaulted arguments, gets AvatarBottomSheetSelectorsViewModel through
 * ViewModelStoreOwnerLocal and ViewModelFactory, reads its uiStateFlow and passes the state and
 * click callbacks to SelectorsContent. SelectorsContent emits one layout node that holds a
 * category row, a subcategory row, a spacer and SelectorScreen. Both functions register a restart
 * lambda that passes l2_2.a(changed or 1).
 */
package app.avatar.header

import d1.*
import androidx.compose.foundation.layout.i_2
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelStoreOwner
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.telsato.ui.bottomsheet.selector.AvatarBottomSheetSelectorsViewModel
import com.selmenix.telsato.ui.bottomsheet.selector.SelectorScreen
import composition.CompositeKeyHashUpdater
import composition.ModifierMaterializer
import d1.b3_2
import d1.e4_2
import d1.l2_2
import d1.m_2
import d1.o3_2
import e0.g2_2
import avatar.model.AvatarItem
import spacing.ModifierSpacing
import app.rewards.ui.ViewModelStoreOwnerLocal
import app.error.ViewModelFactory

/**
 * When defaults bit 2 is clear, goToDetails must be non-null, because the !! below throws
 * otherwise.
 */
fun AvatarBottomSheetSelectors(
    changed: Int,
    defaults: Int,
    composer: m_2,
    modifier: Modifier?,
    goToDetails: ((AvatarItem) -> Unit)?
) {
    var currentModifier = modifier
    var currentGoToDetails = goToDetails
    val composerImpl = composer.g(-1749704168)
    // Default-parameter and change-tracking flags for this restartable group.
    val modifierDefaulted = defaults and 1
    // Bits 1-3 of dirty track modifier: 6 when it is defaulted, else 4 or 2 from H when the caller
    // left those bits 0, else the caller's bits. For example, defaults 0, changed 0 and H false
    // give 2.
    var dirty = if (modifierDefaulted != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.H(currentModifier)) 4 else 2) or changed
    } else {
        changed
    }
    // Bits 4-6 track goToDetails the same way: 0x30 when it is defaulted, else 32 or 16 from w.
    val goToDetailsDefaulted = defaults and 2
    if (goToDetailsDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.w(currentGoToDetails)) 32 else 16)
    }
    // 0x5b selects bits 0, 1, 3, 4 and 6. The result is 18 only when both fields hold their low
    // values 2 and 16 and bit 0 is clear; then, if h() is true, B() runs instead of the body.
    if ((dirty and 0x5b) == 18 && composerImpl.h()) {
        composerImpl.B()
    } else {
        if (modifierDefaulted != 0) {
            currentModifier = Modifier
        }
        if (goToDetailsDefaulted != 0) {
            currentGoToDetails = NoOpDetailsHandler
        }
        val viewModelStoreOwner: ViewModelStoreOwner? =
            ViewModelStoreOwnerLocal.current(composerImpl, 817969685, -550968255, composerImpl)
        // checkNotNull throws IllegalStateException with this message when no owner is found.
        checkNotNull(viewModelStoreOwner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }

        val viewModel = ViewModelFactory.create(
            viewModelStoreOwner, composerImpl, 564614654, AvatarBottomSheetSelectorsViewModel::class.java,
            viewModelStoreOwner, composerImpl, false, false
        ) as ViewModelBase
        viewModel.BindLifecycle(composerImpl, 0)
        composerImpl.T(false)

        // Both casts throw ClassCastException if the factory returns another class.
        val selectorViewModel = viewModel as AvatarBottomSheetSelectorsViewModel
        val uiState = o3_2.b(selectorViewModel.uiStateFlow, composerImpl).value as AvatarBottomSheetSelectorsUiState

        // Keeps modifier bits 1-3 and shifts goToDetails bits 4-6 up by 9 to bits 13-15, which
        // SelectorsContent shifts back down for SelectorScreen.
        SelectorsContent(
            currentModifier,
            uiState,
            CategoryClickReference(selectorViewModel),
            SubcategoryClickReference(selectorViewModel),
            currentGoToDetails!!,
            composerImpl,
            (dirty and 0xe) or 0x40 or ((dirty shl 9) and 0xe000),
            0
        )
    }
    // Runs after both branches, so a skipped call also registers the restart lambda when X()
    // returns a scope.
    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = SelectorsEntryContent(changed, defaults, currentModifier, currentGoToDetails)
    }
}

fun SelectorsContent(
    modifier: Modifier?,
    state: AvatarBottomSheetSelectorsUiState,
    onCategoryClick: (String) -> Unit,
    onSubcategoryClick: (String) -> Unit,
    goToDetails: (AvatarItem) -> Unit,
    composer: m_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer.g(-1424680726)
    val baseModifier = Modifier
    val currentModifier: Modifier? = if ((defaults and 1) == 0) modifier else baseModifier

    // Column layout node: measure policy, composition locals and materialized modifier.
    val horizontalAlignment = p1.b_2.a_2.n
    val verticalArrangement = e0.e_2.c
    composerImpl.t(-483455358)
    val measurePolicy = e0.s_2.a(verticalArrangement, horizontalAlignment, composerImpl)
    composerImpl.t(-1323940314)
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.O()
    val nodeConstructor = k2.e_2.a_2.b_5
    val materializer = i2.s_2.c(currentModifier)
    // Whatever changed holds, this is 6: its bits 1-3 land at bits 13-15 and 0x1c00 clears them.
    // So materialize gets (6 shr 3) and 0x70, which is 0.
    val materializerChanged = ((((((((changed and 0xe) or 0x1b0) shl 3) and 0x70) shl 9) and 0x1c00)) or 6)
    if (composerImpl.a !is d1.f_2<*>) {
        d1.j_2.b()
        throw NullPointerException()
    }
    composerImpl.z()
    if (composerImpl.O) {
        composerImpl.A(nodeConstructor)
    } else {
        composerImpl.m()
    }
    e4_2.a(composerImpl, measurePolicy, k2.e_2.a_2.f_4)
    e4_2.a(composerImpl, localMap, k2.e_2.a_2.e_4)
    val setCompositeKeyHash = k2.e_2.a_2.i
    if (composerImpl.O || composerImpl.u() != compositeKeyHash) {
        CompositeKeyHashUpdater.update(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    ModifierMaterializer.materialize(
        (materializerChanged shr 3) and 0x70,
        materializer,
        b3_2(composerImpl),
        composerImpl,
        2058660585
    )

    // Keeps bits 7-9 of changed, the onCategoryClick field, and sets 0x46.
    SelectorRow(
        (changed and 0x380) or 0x46,
        0,
        composerImpl,
        i_2.i(ModifierSpacing.spaced(baseModifier, 12, composerImpl, baseModifier), 40),
        state.categoriesSelector,
        onCategoryClick
    )
    // Moves onSubcategoryClick bits 10-12 down by 3 into bits 7-9, matching the layout used for
    // SelectorRow above.
    SelectorRowCompact(
        ((changed shr 3) and 0x380) or 0x46,
        0,
        composerImpl,
        i_2.i(ModifierSpacing.spaced(baseModifier, 8, composerImpl, baseModifier), 48),
        state.subcategoriesSelector,
        onSubcategoryClick
    )
    g2_2.a(i_2.i(baseModifier, 16), composerImpl)
    // Moves goToDetails bits 13-15 down by 9 to bits 4-6, the slot that AvatarBottomSheetSelectors
    // filled.
    SelectorScreen(
        ((changed shr 9) and 0x70) or 6,
        0,
        composerImpl,
        i_2.f(baseModifier),
        goToDetails
    )
    composerImpl.T(false)
    composerImpl.T(true)
    composerImpl.T(false)
    composerImpl.T(false)

    val scope = composerImpl.X()
    if (scope != null) {
        // Re-invoke with the same arguments when this scope recomposes.
        scope.d = { restartComposer: m_2, _: Int ->
            SelectorsContent(
                currentModifier,
                state,
                onCategoryClick,
                onSubcategoryClick,
                goToDetails,
                restartComposer,
                l2_2.a(changed or 1),
                defaults
            )
        }
    }
}
