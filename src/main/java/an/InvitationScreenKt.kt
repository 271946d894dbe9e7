package an

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.ui.Modifier
import app.dialog.Dividers
import app.dialog.TextFieldDefaults
import app.dialog.TextKt
import app.invitation.model.InvitationItemUi
import app.invitation.model.DranoVioInvitationsUi
import app.rewards.ui.ViewModelStoreOwnerLocal
import com.selmenix.featues.dranovio.core.ui.common.invitations.DranoVioInvitationsViewModel
import com.selmenix.squad.R
import androidx.compose.runtime.Applier
import d1.ChangedFlags
import d1.Composables
import androidx.compose.runtime.Composer
import d1.SkippableUpdater
import d1.Updater
import androidx.compose.foundation.layout.Arrangement
import e0.ColumnKt
import e0.InsetsPadding
import e0.SpacerKt
import e0.WindowInsetsHolder
import f0.LazyLists
import f3.TextUnits
import g9.LocalActivityHelper
import app.ui.card.ClickableModifiers
import app.privacy.EmptyViewType
import app.privacy.FriendsEmptyViewKt
import app.privacy.FriendsEmptyViewState
import app.compose.layout.Layouts
import app.friends.ui2.InviteItemKt
import app.friends.ui2.InviteItemState
import app.friends.ui2.InviteStatus
import androidx.compose.ui.node.ComposeUiNode
import l1.ComposableLambdas
import app.lifecycle.BaseViewModel
import app.lifecycle.LifecycleEffects
import challenge4.DranoVioInvitationType
import n5.FlowStates
import o2.StringResources
import androidx.compose.ui.Alignment
import app.search.ClearableTextFieldKt
import androidx.compose.ui.text.TextStyle
import tutorial.ColumnContentHelper
import app.ui4.SmsHelper
import unnamed.CompositeKeyHelper
import unnamed.GroupEnds
import androidx.compose.ui.graphics.Color
import app.graphics.paint.ColorUtils
import w2.*
import app.theme.SelmenixColors
import app.theme.AppTheme as SelmenixColorsLocal
import app.theme.AppFontFamily as SelmenixFontFamily
import y.AnimatedContentHostKt
import app.error.ViewModelFactory
import z0.RestartGroupHelper

/**
 * This shows a search field, an optional divider, and then either the empty view or the results
 * list. It animates between the last two using showEmptyView. Bit 1 of changed1 means the modifier
 * was left at its default.
 */
public fun InviteSearchContent(
    modifier: Modifier?,
    state: DranoVioInvitationsUi,
    onSearchUpdated: (String) -> Unit,
    onContactClick: (InviteItemState.InviteItemMetadata, DranoVioInvitationType) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val composer3 = composer.startRestartGroup(1210067428)
    val modifier1 = if (changed1 and 1 == 0) modifier else Modifier
    val modifierChanged = changed and 0xe
    // Column holding the search field, the divider and the results
    composer3.startReplaceableGroup(-483455358)
    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer3)
    composer3.startReplaceableGroup(-1323940314)
    val compositeKeyHash = composer3.compoundKeyHash
    val localMap = composer3.currentCompositionLocalMap()
    val factory = ComposeUiNode.Companion.Constructor
    val materializer = Layouts.materializerOf(modifier1)
    // This is 6 for every modifierChanged. After shl 3 and 0x70, the shl 9 result has no bits
    // inside 0x1c00.
    val materializerChanged = (modifierChanged shl 3 and 0x70) shl 9 and 0x1c00 or 6
    // Nodes are only emitted into a composer whose applier is an Applier. Any other applier goes
    // to invalidApplier.
    if (composer3.applier !is Applier) {
        Composables.invalidApplier()
        throw NullPointerException()
    }
    composer3.startReusableNode()
    // A new node is created on first insertion. On recomposition the existing node is reused.
    if (composer3.inserting) {
        composer3.createNode(factory)
    } else {
        composer3.useNode()
    }
    Updater.set(composer3, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
    Updater.set(composer3, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
    // The hash is written on insertion or when it differs from the remembered value.
    if (composer3.inserting || composer3.rememberedValue() != compositeKeyHash) {
        CompositeKeyHelper.setCompositeKeyHash(compositeKeyHash, composer3, compositeKeyHash, setCompositeKeyHash)
    }
    val fieldModifier = i_2.i(
        ColumnContentHelper.startContent(
            materializerChanged shr 3 and 0x70,
            materializer,
            SkippableUpdater<ComposeUiNode>(composer3),
            composer3,
            2058660585,
            Modifier
        ),
        54f
    )
    val placeholder = StringResources.stringResource(R.string.friends_search_placeholder, composer3)
    val fontFamily = SelmenixFontFamily.primary
    val fontWeight = FontWeight.Normal
    val fontSize = TextUnits.sp(18)
    val placeholderColor = Color.withAlpha(Color.Black, 0.5f)
    val textStyle = TextStyle(placeholderColor, fontSize, fontWeight, null, fontFamily, null, null, 0, null, null, 16777176)
    composer3.startReplaceableGroup(-1768979967)
    val colorsLocal = SelmenixColorsLocal.LocalSelmenixColors
    val colors = composer3.consume(colorsLocal) as SelmenixColors
    composer3.end(false)
    val textColor = colors.textPrimary
    composer3.startReplaceableGroup(-1768979967)
    val colors1 = composer3.consume(colorsLocal) as SelmenixColors
    composer3.end(false)
    ClearableTextFieldKt.ClearableTextField(
        fieldModifier,
        placeholder,
        false,
        null,
        false,
        textStyle,
        TextFieldDefaults.textFieldColors(
            textColor,
            0L,
            0L,
            colors1.background,
            ColorUtils.fromArgb(4292658925L),
            ColorUtils.fromArgb(4287071635L),
            ColorUtils.fromArgb(4287071635L),
            ColorUtils.fromArgb(4287071635L),
            ColorUtils.fromArgb(4287071635L),
            0L,
            0L,
            composer3,
            2145806334
        ),
        null,
        onSearchUpdated,
        null,
        composer3,
        changed shl 18 and 0xe000000 or 0x6006,
        652
    )
    SpacerKt.Spacer(i_2.i(Modifier, 8f), composer3)
    // The group wraps the conditional so the composition structure stays stable whether or not the
    // divider is drawn.
    composer3.startReplaceableGroup(-1585747933)
    if (state.showSearchDivider) {
        Dividers.divider(i_2.h(Modifier), 0.5f, ColorUtils.fromArgb(4292467161L), composer3, 438, 0)
    }
    composer3.end(false)
    AnimatedContentHostKt.AnimatedContentHost(
        state.showEmptyView,
        null,
        null,
        "empty_view_transitions",
        ComposableLambdas.composableLambda(composer3, -673156199) { visible: Boolean, composer4: Composer, changed4: Int ->
            val dirty = if (changed4 and 0xe == 0) changed4 or (if (composer4.changed(visible)) 4 else 2) else changed4
            // When visible is known unchanged and the composer can skip, this branch emits
            // nothing.
            if (dirty and 0x5b == 18 && composer4.getSkipping()) {
                composer4.skipToGroupEnd()
            } else {
                // Each branch has its own group key, so switching between them does not reuse the
                // other branch's slots.
                if (visible) {
                    composer4.startReplaceableGroup(945973320)
                    FriendsEmptyViewKt.FriendsEmptyView(
                        i_2.f(Modifier),
                        FriendsEmptyViewState(
                            StringResources.stringResource(R.string.friends_search_empty, composer4),
                            EmptyViewType.Single,
                            false
                        ),
                        null,
                        composer4,
                        6,
                        4
                    )
                    composer4.endReplaceableGroup()
                } else {
                    composer4.startReplaceableGroup(945973710)
                    InviteResultsList(
                        i_2.h(Modifier),
                        state.hasNavigationBarPaddingInlist,
                        state.selmenixContacts,
                        state.selmenixFriends,
                        state.contacts,
                        onContactClick,
                        composer4,
                        37382,
                        0
                    )
                    composer4.endReplaceableGroup()
                }
            }
        },
        composer3,
        27648,
        6
    )
    val endRestartGroup = RestartGroupHelper.endGroupsAndRestart(composer3, false, true, false, false)
    if (endRestartGroup != null) {
        // Re-runs with the same arguments on recomposition
        endRestartGroup.block = { composer5: Composer, _: Int ->
            InviteSearchContent(
                modifier1,
                state,
                onSearchUpdated,
                onContactClick,
                composer5,
                ChangedFlags.updateChangedFlags(changed or 1),
                changed1
            )
        }
    }
}

/**
 * Resolves the default modifier and view model, collects UI state and handles SMS effects. Bit 1
 * of changed1 marks a default modifier, and bit 2 marks a default model.
 */
public fun DranoVioInvitationsScreen(
    modifier: Modifier?,
    model: DranoVioInvitationsViewModel?,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    var dirty = changed
    val composer3 = composer.startRestartGroup(409588177)
    val modifierDefault = changed1 and 1
    var modifier1 = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (composer3.changed(modifier)) 4 else 2) or changed
    }
    val modelDefault = changed1 and 2
    var dirty1 = if (modelDefault != 0) dirty or 0x10 else dirty
    var model1: DranoVioInvitationsViewModel?
    if (modelDefault == 2 && dirty1 and 0x5b == 18 && composer3.getSkipping()) {
        composer3.skipToGroupEnd()
        model1 = model
    } else {
        composer3.startDefaults()
        // Bit 0 set means a restart re-invocation. The defaults resolved earlier are kept unless
        // the composer says they are invalid.
        if (changed and 1 != 0 && !composer3.getDefaultsInvalid()) {
            composer3.skipToGroupEnd()
            if (modelDefault != 0) {
                dirty1 = dirty1 and 0x70.inv()
            }
            model1 = model
        } else {
            if (modifierDefault != 0) {
                modifier1 = Modifier
            }
            if (modelDefault != 0) {
                val owner = ViewModelStoreOwnerLocal.current(composer3, 1698620221, -550968255, composer3)
                // This throws IllegalStateException with this message when no owner is provided.
                checkNotNull(owner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
                val created = ViewModelFactory.viewModel(
                    owner,
                    composer3,
                    564614654,
                    DranoVioInvitationsViewModel::class.java,
                    owner,
                    composer3,
                    false,
                    false
                ) as BaseViewModel
                created.BindLifecycle(composer3, 0)
                composer3.end(false)
                model1 = created as DranoVioInvitationsViewModel
                // This clears the model's bit slot (0x70) after the view model has been resolved
                // from the owner.
                dirty1 = dirty1 and 0x70.inv()
            } else {
                model1 = model
            }
        }
        composer3.endDefaults()
        // This throws NullPointerException when no current activity is available.
        val activity = LocalActivityHelper.currentActivity(composer3)!!
        // Non-null here because it is either the caller's argument or the instance just created.
        val viewModel = model1!!
        val uiState = FlowStates.collectAsState(viewModel.uiStateFlow, composer3)
        // The third callback sends an empty query to the view model.
        LifecycleEffects.LifecycleEffect(
            null,
            null,
            { viewModel.onSearchUpdated("") },
            null,
            null,
            null,
            composer3,
            0,
            59
        )
        // Only SendSMS effects are acted on. Any other UiEffect is ignored.
        LifecycleEffects.CollectEffects(
            viewModel,
            { effect: UiEffect ->
                if (effect is UiEffect.SendSMS) {
                    SmsHelper.sendSms(activity, effect.link, effect.phoneNumber)
                }
            },
            composer3,
            8
        )
        // Only the modifier's bits (0xe) from dirty1 are forwarded.
        InviteSearchContent(
            modifier1,
            uiState.value as DranoVioInvitationsUi,
            viewModel::onSearchUpdated,
            viewModel::onContactClick,
            composer3,
            dirty1 and 0xe or 0x40,
            0
        )
    }
    val endRestartGroup = composer3.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart passes changed with bit 0 set. The defaults branch is therefore skipped and
        // model1 is reused rather than looked up again.
        endRestartGroup.block = { composer5: Composer, _: Int ->
            DranoVioInvitationsScreen(
                modifier1,
                model1,
                composer5,
                ChangedFlags.updateChangedFlags(changed or 1),
                changed1
            )
        }
    }
}

/**
 * Renders one invite row, with a divider when showDivider is true. The row cannot be clicked while
 * its status is Pending.
 */
public fun InviteContactItem(
    modifier: Modifier?,
    item: InvitationItemUi,
    showDivider: Boolean,
    onAction: (InviteItemState.InviteItemMetadata) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val composer3 = composer.startRestartGroup(-585989940)
    val modifierDefault = changed1 and 1
    var dirty: Int
    var modifier1 = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (composer3.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (changed1 and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or (if (composer3.changed(item)) 32 else 16)
    }
    if (changed1 and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        dirty = dirty or (if (composer3.changed(showDivider)) 256 else 128)
    }
    if (changed1 and 8 != 0) {
        dirty = dirty or 0xc00
    } else if (changed and 0x1c00 == 0) {
        dirty = dirty or (if (composer3.changedInstance(onAction)) 2048 else 1024)
    }
    // 0x16db picks two bits from each of the four parameter slots. 1170 is 0x492, which means
    // every slot holds only its "same" bit. The body is skipped only when all four arguments are
    // known unchanged.
    if (dirty and 0x16db == 1170 && composer3.getSkipping()) {
        composer3.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            modifier1 = Modifier
        }
        val modifierChanged = dirty and 0xe
        composer3.startReplaceableGroup(-483455358)
        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer3)
        composer3.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer3.compoundKeyHash
        val localMap = composer3.currentCompositionLocalMap()
        val factory = ComposeUiNode.Companion.Constructor
        val materializer = Layouts.materializerOf(modifier1)
        val materializerChanged = (modifierChanged shl 3 and 0x70) shl 9 and 0x1c00 or 6
        if (composer3.applier !is Applier) {
            Composables.invalidApplier()
            throw NullPointerException()
        }
        composer3.startReusableNode()
        if (composer3.inserting) {
            composer3.createNode(factory)
        } else {
            composer3.useNode()
        }
        Updater.set(composer3, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
        Updater.set(composer3, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        if (composer3.inserting || composer3.rememberedValue() != compositeKeyHash) {
            CompositeKeyHelper.setCompositeKeyHash(compositeKeyHash, composer3, compositeKeyHash, setCompositeKeyHash)
        }
        val content = ColumnContentHelper.startContent(
            materializerChanged shr 3 and 0x70,
            materializer,
            SkippableUpdater<ComposeUiNode>(composer3),
            composer3,
            2058660585,
            Modifier
        )
        val inviteItem = item.item
        val status = inviteItem.status
        // Only items that are not pending can be clicked
        val clickEnabled = status != InviteStatus.Pending
        val metadata = inviteItem.metadata
        // Metadata that is not ContactMetadata falls back to the item's own name for the click
        // label.
        val contactMetadata = metadata as? ContactMetadata
        val label = contactMetadata?.name ?: inviteItem.name
        val itemModifier = i_2.i(
            g_2.h(
                ClickableModifiers.accessibleClickable(content, label, 0f, clickEnabled, InviteItemClick(onAction, item), 2),
                0f,
                16f,
                1
            ),
            48f
        )
        val inviteItem1 = item.item
        composer3.startReplaceableGroup(722214565)
        // Only onAction's bits (0x1c00) matter here. 2048 is the "changed" value, so the
        // remembered action is rebuilt only when onAction changes or on first composition.
        val actionChanged = dirty and 0x1c00 == 2048
        var action = composer3.rememberedValue()
        if (actionChanged || action === Composer.Companion.Empty) {
            action = InviteItemAction(onAction)
            composer3.updateRememberedValue(action)
        }
        val onItemAction = action as Function2<*, *, *>
        composer3.end(false)
        InviteItemKt.InviteItem(
            itemModifier,
            inviteItem1,
            false,
            null,
            onItemAction,
            null,
            ComposableLambdas.composableLambda(composer3, -1629801591, InviteItemTrailingContent(item)),
            composer3,
            1573312,
            40
        )
        composer3.startReplaceableGroup(1368667189)
        if (showDivider) {
            Dividers.divider(
                g_2.j(Modifier, 64f, 0f, 0f, 0f, 14),
                0.5f,
                ColorUtils.fromArgb(4292467161L),
                composer3,
                438,
                0
            )
        }
        // Closes the column's node and groups before the outer group ends.
        GroupEnds.endNodeGroups(composer3, false, false, true, false)
        composer3.end(false)
    }
    val endRestartGroup = composer3.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = InviteContactItemRestart(modifier1, item, showDivider, onAction, changed, changed1)
    }
}

/**
 * Lazy list of the three result groups. The bottom padding depends on hasNavigationBarPadding.
 */
public fun InviteResultsList(
    modifier: Modifier?,
    hasNavigationBarPadding: Boolean,
    selmenixContacts: List<*>,
    selmenixFriends: List<*>,
    contacts: List<*>,
    onContactClick: (InviteItemState.InviteItemMetadata, DranoVioInvitationType) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val composer3 = composer.startRestartGroup(-33650858)
    // Bit 1 of changed1 selects the default Modifier.
    val modifier1 = if (changed1 and 1 != 0) Modifier else modifier
    composer3.startReplaceableGroup(-521394948)
    // Bottom padding follows the navigation bar when requested
    val contentPadding = if (hasNavigationBarPadding) {
        composer3.startReplaceableGroup(1596175702)
        val insets = WindowInsetsHolder.Companion.current(composer3)
        composer3.end(false)
        // The bottom value comes from the navigation-bar insets. Both branches pass 8f in the
        // second position.
        g_2.b(0f, 8f, 0f, InsetsPadding.asPaddingValues(insets.navigationBars, composer3).calculateBottomPadding(), 5)
    } else {
        g_2.b(0f, 8f, 0f, 0f, 13)
    }
    composer3.end(false)
    LazyLists.LazyColumn(
        modifier1,
        null,
        contentPadding,
        false,
        null,
        null,
        null,
        false,
        InviteResultsListContent(selmenixFriends, selmenixContacts, contacts, onContactClick),
        composer3,
        changed and 0xe,
        250
    )
    val endRestartGroup = composer3.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = InviteResultsListRestart(
            modifier1,
            hasNavigationBarPadding,
            selmenixContacts,
            selmenixFriends,
            contacts,
            onContactClick,
            changed,
            changed1
        )
    }
}

/**
 * Bold 21sp title in the theme's primary text color.
 */
public fun SectionTitle(
    modifier: Modifier?,
    text: String,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val composer3 = composer.startRestartGroup(1240107090)
    val modifierDefault = changed1 and 1
    var dirty: Int
    var modifier1 = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (composer3.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (changed1 and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or (if (composer3.changed(text)) 32 else 16)
    }
    if (dirty and 0x5b == 18 && composer3.getSkipping()) {
        composer3.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            modifier1 = Modifier
        }
        val fontFamily = SelmenixFontFamily.primary
        val fontWeight = FontWeight.Bold
        val fontSize = TextUnits.sp(21)
        composer3.startReplaceableGroup(-1768979967)
        val colors = composer3.consume(SelmenixColorsLocal.LocalSelmenixColors) as SelmenixColors
        composer3.end(false)
        val textColor = colors.textPrimary
        // This swaps the two argument slots to match Text's order of text, then modifier. For
        // example, dirty 0x14 (modifier 4, text 0x10) becomes 0x22 (text 2, modifier 0x20).
        TextKt.Text(
            text,
            modifier1,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            TextStyle(textColor, fontSize, fontWeight, null, fontFamily, null, null, 0, null, null, 16777176),
            composer3,
            (dirty shr 3 and 0xe) or (dirty shl 3 and 0x70),
            0,
            65532
        )
    }
    val endRestartGroup = composer3.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = SectionTitleRestart(modifier1, text, changed, changed1)
    }
}
