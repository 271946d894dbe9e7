/*
 * Draws a feed post's action bar in Jetpack Compose. PostActionRow sets the bar height from type
 * and calls ActionBar, which places ActionCounts (up and down arrows with animated counts) at the
 * start, CommentCounter in the middle when state.commentIconVisible is set, and ShareButton at the
 * end when state.shareIconVisible is set. Each function starts a restart group, folds the caller's
 * changed bits and the default mask into a dirty mask, and skips its body when every parameter
 * reads unchanged. Otherwise it fills in omitted parameters, emits its layout and registers an
 * updateScope lambda that calls the function again. Parents forward slices of dirty to children,
 * so children need not compare those values again.
 */
package app.feed.actions

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import placeholder.placeholderText as formatText
import app.media.placeholder
import app.counter.AnimatedCounter
import androidx.compose.runtime.SkippableUpdater
import d1.e4_2
import d1.j_2
import d1.l2_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import e0.a2_2
import e0.g2_2
import e0.l_2
import feed.ui2.FeedStatsViewUiState
import i2.s_2
import r2.l0_2
import app.theme.AppColors
import app.theme.AppColorsLocal
import app.theme.AppFontFamilyLocal as AppFonts
import u0.a3_2
import u0.o7_2
import ui.ComposerHelper
import unnamed.ComposeCallHelper
import unnamed.GroupEnder
import unnamed.NodeUpdater
import androidx.compose.ui.graphics.Color
import app.feed.actions.ActionsSize as BaseComponent

/**
 * Holds only static entry points and keeps no state of its own between calls.
 */
object PostActions {
    /**
     * Lays out the three action groups in one node. ActionCounts is aligned CenterStart and
     * animates its size changes, CommentCounter is centered and ShareButton sits at CenterEnd. Bit
     * k of default marks parameter k as omitted. Modifier, state and type get no substitute here.
     * state.isEnable is passed to all three children as their enabled or clickable flag.
     */
    @JvmStatic
    fun ActionBar(
        modifier: Modifier,
        state: FeedStatsViewUiState,
        type: BaseComponent,
        visible: Boolean,
        onTopClick: () -> Unit,
        onBottomClick: () -> Unit,
        onShareClick: () -> Unit,
        onCommentClick: () -> Unit,
        composer: Composer,
        changed: Int,
        default: Int
    ) {
        // dirty keeps three bits per parameter starting at bit 1, with slot k at bits 3k+1 to
        // 3k+3. It starts from changed, so any slot the caller already filled is kept as given.
        var dirty = changed
        // The restart group opens before anything else so that the updateScope registered at the
        // end belongs to this call. Both the skip path and the compose path reach endRestartGroup.
        val composer2 = composer.startRestartGroup(1074183356)
        var modifier = modifier
        var state = state
        var type = type
        var visible = visible
        var onTopClick = onTopClick
        var onBottomClick = onBottomClick
        var onShareClick = onShareClick
        var onCommentClick = onCommentClick
        // An omitted modifier sets slot 0 to 6. Otherwise, if the caller left slot 0 at 0, it gets
        // 4 or 2 from composer2.changed(modifier). Each later parameter repeats this three bits higher:
        // 48 or 32/16, then 384 or 256/128, and so on.
        if (default and 1 != 0) {
            dirty = changed or 6
        } else if (changed and 14 == 0) {
            dirty = (if (composer2.changed(modifier)) 4 else 2) or changed
        }
        if (default and 2 != 0) {
            dirty = dirty or 48
        } else if (changed and 112 == 0) {
            dirty = dirty or (if (composer2.changed(state)) 32 else 16)
        }
        if (default and 4 != 0) {
            dirty = dirty or 384
        } else if (changed and 896 == 0) {
            dirty = dirty or (if (composer2.changed(type)) 256 else 128)
        }
        if (default and 8 != 0) {
            dirty = dirty or 3072
        } else if (changed and 7168 == 0) {
            dirty = dirty or (if (composer2.changed(visible)) 2048 else 1024)
        }
        if (default and 16 != 0) {
            dirty = dirty or 24576
        } else if (changed and 57344 == 0) {
            dirty = dirty or (if (composer2.changedInstance(onTopClick)) 16384 else 8192)
        }
        if (default and 32 != 0) {
            dirty = dirty or 196608
        } else if (changed and 458752 == 0) {
            dirty = dirty or (if (composer2.changedInstance(onBottomClick)) 131072 else 65536)
        }
        if (default and 64 != 0) {
            dirty = dirty or 1572864
        } else if (changed and 3670016 == 0) {
            dirty = dirty or (if (composer2.changedInstance(onShareClick)) 1048576 else 524288)
        }
        if (default and 128 != 0) {
            dirty = dirty or 12582912
        } else if (changed and 29360128 == 0) {
            dirty = dirty or (if (composer2.changedInstance(onCommentClick)) 8388608 else 4194304)
        }
        // Skip recomposition when no parameter changed.
        if (dirty and 0x16db6db != 4793490 || !composer2.skipping) {
            // Reached when any slot reads Different or bit 0 is set. 0x16db6db keeps bit 0 and the
            // outer two bits of each of the eight slots, and 4793490 is 2 in every slot. So Same
            // (2) passes, Static (6, masked to 2) passes, and Different (4) fails. Defaults are
            // filled in only here, after the check.
            if (default and 8 != 0) {
                visible = false
            }
            if (default and 16 != 0) {
                onTopClick = PostActionsNoOp1
            }
            if (default and 32 != 0) {
                onBottomClick = PostActionsNoOp2
            }
            if (default and 64 != 0) {
                onShareClick = PostActionsNoOp3
            }
            if (default and 128 != 0) {
                onCommentClick = PostActionsNoOp4
            }
            composer2.startReplaceableGroup(733328855)
            val measurePolicy = l_2.c(Alignment.TopStart, false, composer2)
            composer2.startReplaceableGroup(-1323940314)
            val compositeKeyHashCode = composer2.compoundKeyHash
            val currentCompositionLocalScope = composer2.currentCompositionLocalMap
            val constructor = k2.e_2.a_2.b_5
            val rememberedValue = s_2.c(modifier)
            val i = ((dirty shl 3) and 112 shl 9) and 7168 or 6
            if (composer2.applier !is Applier<*>) {
                j_2.b()
                throw NullPointerException()
            }
            composer2.startReusableNode()
            // A new node is created only while inserting. On recomposition useNode reuses the node
            // already recorded at this position.
            if (composer2.inserting) {
                composer2.createNode(constructor)
            } else {
                composer2.useNode()
            }
            e4_2.a(composer2, measurePolicy, k2.e_2.a_2.f_4)
            e4_2.a(composer2, currentCompositionLocalScope, k2.e_2.a_2.e_4)
            val composeUiNodeSetter = k2.e_2.a_2.i
            // Update runs when composer2.inserting is set or composer2.rememberedValue() differs from
            // compositeKeyHashCode.
            if (composer2.inserting || composer2.rememberedValue() != Integer.valueOf(compositeKeyHashCode)) {
                NodeUpdater.update(compositeKeyHashCode, composer2, compositeKeyHashCode, composeUiNodeSetter)
            }
            ComposeCallHelper.invokeContent((i shr 3) and 112, rememberedValue, SkippableUpdater(composer2), composer2, 2058660585)
            // The changed argument moves four slots to ActionCounts' positions. visible goes from
            // slot 3 to slot 1 (shr 6 gives 0x70). type goes from slot 2 to slot 7 (shl 15 gives
            // 0x1c00000). onTopClick and onBottomClick go from slots 4 and 5 to slots 8 and 9 (shl
            // 12 gives 0xe000000 and 0x70000000). The modifier and state-field slots stay 0, so
            // ActionCounts compares those itself.
            ActionCounts(
                androidx.compose.foundation.layout.d_2.a.e(Modifier.Companion, Alignment.CenterStart).fillMaxHeight().animateContentSize(),
                visible,
                state.topIsSelected,
                state.bottomIsSelected,
                state.upVoteCount,
                state.downVoteCount,
                state.isEnable,
                type,
                onTopClick,
                onBottomClick,
                composer2,
                (dirty shr 6 and 0x70) or (dirty shl 15 and 0x1c00000) or (dirty shl 12 and 0xe000000) or (dirty shl 12 and 0x70000000),
                0
            )
            // Both outcomes of the check below reach the endReplaceableGroup call, matching this startReplaceableGroup call.
            composer2.startReplaceableGroup(1869353987)
            // The comment counter's changed argument carries visible from slot 3 to slot 1, keeps
            // type in slot 2, and moves onCommentClick from 0x1c00000 to 0x70000 (shr 6), its
            // onClick slot.
            if (state.commentIconVisible) {
                CommentCounter(
                    androidx.compose.foundation.layout.d_2.a.e(Modifier.Companion.fillMaxHeight(), Alignment.Center),
                    visible,
                    type,
                    state.commentCount,
                    state.isEnable,
                    onCommentClick,
                    composer2,
                    (dirty shr 6 and 0x70) or (dirty and 0x380) or (dirty shr 6 and 0x70000),
                    0
                )
            }
            composer2.endReplaceableGroup()
            composer2.startReplaceableGroup(-1408411127)
            // ShareButton takes changed first and modifier after composer. dirty shr 12 and 896
            // moves onShareClick's slot 6 (0x380000) into ShareButton's onClick slot 2 (0x380).
            // When state.isEnable is false, no click handler is attached.
            if (state.shareIconVisible) {
                ShareButton(dirty shr 12 and 896, 0, composer2, androidx.compose.foundation.layout.d_2.a.e(Modifier.Companion, Alignment.CenterEnd).fillMaxHeight(), onShareClick, state.isEnable)
            }
            GroupEnder.endGroups(composer2, false, false, true, false)
            composer2.endReplaceableGroup()
        } else {
            // On skip, the earlier output stays in place and none of the three children run.
            composer2.skipToGroupEnd()
        }
        // If endRestartGroup() returns null, no rerun is stored. The lambda reruns with the captured, already
        // defaulted values and the original default mask. It passes changed or 0x1 through l2_2.a,
        // never dirty.
        composer2.endRestartGroup()?.updateScope { composer: Composer, i2: Int ->
            ActionBar(
                modifier,
                state,
                type,
                visible,
                onTopClick,
                onBottomClick,
                onShareClick,
                onCommentClick,
                composer,
                l2_2.a(changed or 0x1),
                default
            )
            Unit
        }
    }

    /**
     * Draws the comment icon. For a positive count it also draws the count text after a 4 dp
     * width, offset by verticalOffset(type) and passed through placeholder(visible). A count of 0
     * or below leaves only the icon. Because the row animates its size, the count appearing or
     * vanishing resizes the row instead of jumping. With clickable false the row gets no click
     * handler, so onClick is never reached.
     */
    @JvmStatic
    fun CommentCounter(
        modifier: Modifier,
        visible: Boolean,
        type: BaseComponent,
        count: Int,
        clickable: Boolean,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        default: Int
    ) {
        val composer2 = composer.startRestartGroup(-559454419)
        var modifier = modifier
        var visible = visible
        var count = count
        var clickable = clickable
        var onClick = onClick
        // Uses the same slot scheme as ActionBar over six parameters. For example, an omitted
        // onClick (default bit 0x20) sets 0x30000, which is Static in slot 5.
        var dirty = if (default and 0x1 != 0) changed or 0x6 else if (changed and 0xe == 0) (if (composer2.changed(modifier)) 4 else 2) or changed else changed
        dirty = if (default and 0x2 != 0) dirty or 0x30 else if (changed and 0x70 == 0) dirty or (if (composer2.changed(visible)) 32 else 16) else dirty
        dirty = if (default and 0x4 != 0) dirty or 0x180 else if (changed and 0x380 == 0) dirty or (if (composer2.changed(type)) 256 else 128) else dirty
        dirty = if (default and 0x8 != 0) dirty or 0xc00 else if (changed and 0x1c00 == 0) dirty or (if (composer2.changed(count)) 2048 else 1024) else dirty
        dirty = if (default and 0x10 != 0) dirty or 0x6000 else if (changed and 0xe000 == 0) dirty or (if (composer2.changed(clickable)) 16384 else 8192) else dirty
        dirty = if (default and 0x20 != 0) dirty or 0x30000 else if (changed and 0x70000 == 0) dirty or (if (composer2.changedInstance(onClick)) 131072 else 65536) else dirty
        // Skip recomposition when no parameter changed.
        if (dirty and 0x5b6db != 74898 || !composer2.skipping) {
            // 0x5b6db checks bit 0 and six slots against 74898, which is 2 in each slot. The
            // omitted onClick above gives 0x30000 and 0x50000 = 0x10000, which matches, so an
            // omitted onClick never forces a rerun. The reassigned visible and onClick here are
            // the values the rerun lambda captures.
            if (default and 0x2 != 0) {
                visible = false
            }
            if (default and 0x20 != 0) {
                onClick = PostActionsNoOp5
            }
            var rowModifier = modifier.animateContentSize()
            // The click lambda is attached through c_2.b only when clickable is true. It reads
            // onClick after defaulting, so an omitted onClick yields PostActionsNoOp5.
            if (clickable) {
                rowModifier = androidx.compose.ui.c_2.b(rowModifier) { m: Modifier, composer: Composer, i: Int ->
                    composer.startReplaceableGroup(1313984634)
                    // clickable wraps the whole row, so the icon and the count respond to the same
                    // single click.
                    val clickableModifier = m.clickable(onClick = onClick)
                    composer.endReplaceableGroup()
                    clickableModifier
                }
            }
            val center = Alignment.CenterVertically
            composer2.startReplaceableGroup(693286680)
            val measurePolicy = a2_2.a(Arrangement.Start, center, composer2)
            composer2.startReplaceableGroup(-1323940314)
            val compositeKeyHashCode = composer2.compoundKeyHash
            val currentCompositionLocalScope = composer2.currentCompositionLocalMap
            val constructor = k2.e_2.a_2.b_5
            val rememberedValue = s_2.c(rowModifier)
            if (composer2.applier !is Applier<*>) {
                j_2.b()
                throw NullPointerException()
            }
            composer2.startReusableNode()
            if (composer2.inserting) {
                composer2.createNode(constructor)
            } else {
                composer2.useNode()
            }
            e4_2.a(composer2, measurePolicy, k2.e_2.a_2.f_4)
            e4_2.a(composer2, currentCompositionLocalScope, k2.e_2.a_2.e_4)
            val composeUiNodeSetter = k2.e_2.a_2.i
            if (composer2.inserting || composer2.rememberedValue() != Integer.valueOf(compositeKeyHashCode)) {
                NodeUpdater.update(compositeKeyHashCode, composer2, compositeKeyHashCode, composeUiNodeSetter)
            }
            ComposeCallHelper.invokeContent(0, rememberedValue, SkippableUpdater(composer2), composer2, 2058660585)
            // fillMaxHeight with aspectRatio 1 (height matched first) makes the icon a square
            // whose side is the row height.
            val iconModifier = Modifier.Companion.fillMaxHeight().aspectRatio(1.0f, true)
            a3_2.a(
                o2.b_2.a(com.selmenix.squad.R.drawable.ic_comment, composer2),
                null,
                iconModifier,
                Color(4286806413L),
                composer2,
                3512,
                0
            )
            composer2.startReplaceableGroup(15245575)
            // The fixed-key group around this check keeps the slot positions of later calls the
            // same whether or not the count is drawn.
            if (count > 0) {
                g2_2.a(Modifier.Companion.width(4.dp), composer2)
                o7_2.b(
                    formatText(2, count.toString()),
                    Modifier.Companion.offset(y = verticalOffset(type).dp).placeholder(
                        visible
                    ),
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
                    TextStyle(
                        Color(4286806413L),
                        14.sp,
                        FontWeight.W500,
                        null,
                        fontFamily = AppFonts.AppFontFamily
                    ),
                    composer2,
                    0,
                    0,
                    65532
                )
            }
            GroupEnder.endGroups(composer2, false, false, true, false)
            composer2.endReplaceableGroup()
        } else {
            composer2.skipToGroupEnd()
        }
        composer2.endRestartGroup()?.updateScope { composer: Composer, i: Int ->
            CommentCounter(
                modifier, visible, type, count, clickable, onClick, composer, l2_2.a(changed or 0x1), default
            )
            Unit
        }
    }

    /**
     * The parameter order differs from the other functions: changed and default come first and
     * modifier comes after composer. The slots still follow modifier, enabled, onClick as slots 0
     * to 2. Only the share icon is drawn, as a square at full height, and enabled decides whether
     * ClickableModifier wraps modifier.
     */
    @JvmStatic
    fun ShareButton(changed: Int, default: Int, composer: Composer, modifier: Modifier, onClick: () -> Unit, enabled: Boolean) {
        val composer2 = composer.startRestartGroup(-1603763598)
        val changed1 = if (default and 0x1 != 0) changed or 0x6 else if (changed and 0xe == 0) (if (composer2.changed(modifier)) 4 else 2) or changed else changed
        val changed2 = if (default and 0x2 != 0) changed1 or 0x30 else if (changed and 0x70 == 0) changed1 or (if (composer2.changed(enabled)) 32 else 16) else changed1
        val changed3 = if (default and 0x4 != 0) changed2 or 0x180 else if (changed and 0x380 == 0) changed2 or (if (composer2.changedInstance(onClick)) 256 else 128) else changed2
        // Skip recomposition when no parameter changed.
        if (changed3 and 0x2db != 146 || !composer2.skipping) {
            // 0x2db checks bit 0 and three slots against 146 (2 + 16 + 128). An omitted enabled
            // defaults to true and an omitted onClick defaults to EmptyClickAction, so with both
            // omitted a click handler is still attached.
            val booleanValue = if (default and 0x2 != 0) true else enabled
            val onClick = if (default and 0x4 != 0) EmptyClickAction else onClick
            // When enabled is false, modifier is used exactly as given and no click handling is
            // added.
            val modifier2 = if (booleanValue) {
                ClickableModifier(onClick).apply(modifier)
            } else {
                modifier
            }
            val center = Alignment.CenterVertically
            composer2.startReplaceableGroup(693286680)
            val measurePolicy = a2_2.a(Arrangement.Start, center, composer2)
            composer2.startReplaceableGroup(-1323940314)
            val compositeKeyHashCode = composer2.compoundKeyHash
            val currentCompositionLocalScope = composer2.currentCompositionLocalMap
            val constructor = k2.e_2.a_2.b_5
            val rememberedValue = s_2.c(modifier2)
            if (composer2.applier !is Applier<*>) {
                j_2.b()
                throw NullPointerException()
            }
            composer2.startReusableNode()
            if (composer2.inserting) {
                composer2.createNode(constructor)
            } else {
                composer2.useNode()
            }
            e4_2.a(composer2, measurePolicy, k2.e_2.a_2.f_4)
            e4_2.a(composer2, currentCompositionLocalScope, k2.e_2.a_2.e_4)
            val composeUiNodeSetter = k2.e_2.a_2.i
            if (composer2.inserting || composer2.rememberedValue() != Integer.valueOf(compositeKeyHashCode)) {
                NodeUpdater.update(compositeKeyHashCode, composer2, compositeKeyHashCode, composeUiNodeSetter)
            }
            ComposeCallHelper.invokeContent(0, rememberedValue, SkippableUpdater(composer2), composer2, 2058660585)
            a3_2.a(
                o2.b_2.a(com.selmenix.social.R.drawable.ic_feed_share, composer2),
                null,
                Modifier.Companion.fillMaxHeight().aspectRatio(1.0f, true),
                Color(4286806413L),
                composer2,
                3512,
                0
            )
            GroupEnder.endGroups(composer2, false, true, false, false)
        } else {
            composer2.skipToGroupEnd()
        }
        // The lambda reruns with the parameters as received, not the local defaulted values, so
        // the default substitution happens again on each rerun.
        composer2.endRestartGroup()?.updateScope { composer: Composer, i: Int ->
            ShareButton(l2_2.a(changed or 0x1), default, composer, modifier, onClick, enabled)
            Unit
        }
    }

    /**
     * Lays out, from left to right: the REPLY arrow bound to topIsSelected and onTopClick, the
     * up-vote counter, the BOOST arrow bound to bottomIsSelected and onBottomClick, and the
     * down-vote counter. Each pair is separated by g2_2.a with a 6 dp width modifier. A selected
     * side's count takes feedWinColor or feedLooseColor from LocalAppColors, and an unselected one
     * uses the same fixed color as the icons in this file. enabled reaches only the arrows; the
     * counts have no click handling.
     */
    @JvmStatic
    fun ActionCounts(
        modifier: Modifier,
        visible: Boolean,
        topIsSelected: Boolean,
        bottomIsSelected: Boolean,
        upVoteCount: Int,
        downVoteCount: Int,
        enabled: Boolean,
        type: BaseComponent,
        onTopClick: () -> Unit,
        onBottomClick: () -> Unit,
        composer: Composer,
        changed: Int,
        default: Int
    ) {
        val composer2 = composer.startRestartGroup(-1358559760)
        var modifier2 = modifier
        var visible = visible
        var topIsSelected = topIsSelected
        var bottomIsSelected = bottomIsSelected
        var upVoteCount = upVoteCount
        var downVoteCount = downVoteCount
        var enabled = enabled
        var type = type
        var onTopClick = onTopClick
        var onBottomClick = onBottomClick
        // Ten parameters fill slots 0 to 9. The top slot ends at bit 30 (0x70000000), so the whole
        // mask fits in the 32-bit Int without touching the sign bit.
        var dirty = if (default and 0x1 != 0) changed or 0x6 else if (changed and 0xe == 0) (if (composer2.changed(modifier2)) 4 else 2) or changed else changed
        dirty = if (default and 0x2 != 0) dirty or 0x30 else if (changed and 0x70 == 0) dirty or (if (composer2.changed(visible)) 32 else 16) else dirty
        dirty = if (default and 0x4 != 0) dirty or 0x180 else if (changed and 0x380 == 0) dirty or (if (composer2.changed(topIsSelected)) 256 else 128) else dirty
        dirty = if (default and 0x8 != 0) dirty or 0xc00 else if (changed and 0x1c00 == 0) dirty or (if (composer2.changed(bottomIsSelected)) 2048 else 1024) else dirty
        dirty = if (default and 0x10 != 0) dirty or 0x6000 else if (changed and 0xe000 == 0) dirty or (if (composer2.changed(upVoteCount)) 16384 else 8192) else dirty
        dirty = if (default and 0x20 != 0) dirty or 0x30000 else if (changed and 0x70000 == 0) dirty or (if (composer2.changed(downVoteCount)) 131072 else 65536) else dirty
        dirty = if (default and 0x40 != 0) dirty or 0x180000 else if (changed and 3670016 == 0) dirty or (if (composer2.changed(enabled)) 1048576 else 524288) else dirty
        dirty = if (default and 0x80 != 0) dirty or 0xc00000 else if (changed and 29360128 == 0) dirty or (if (composer2.changed(type)) 8388608 else 4194304) else dirty
        dirty = if (default and 0x100 != 0) dirty or 0x6000000 else if (changed and 0xe000000 == 0) dirty or (if (composer2.changedInstance(onTopClick)) 67108864 else 33554432) else dirty
        dirty = if (default and 0x200 != 0) dirty or 0x30000000 else if (changed and 0x70000000 == 0) dirty or (if (composer2.changedInstance(onBottomClick)) 536870912 else 268435456) else dirty
        // Skip recomposition when no parameter changed.
        if (dirty and 0x5b6db6db != 306783378 || !composer2.skipping) {
            // 0x5b6db6db covers bit 0 and all ten slots, and 306783378 is 2 in each slot. Only
            // visible, onTopClick and onBottomClick get substitutes. Other omitted flags and
            // counts keep whatever value the caller passed.
            if (default and 0x2 != 0) {
                visible = false
            }
            if (default and 0x100 != 0) {
                onTopClick = PostActionsNoOp6
            }
            if (default and 0x200 != 0) {
                onBottomClick = PostActionsNoOp7
            }
            val center = Alignment.CenterVertically
            composer2.startReplaceableGroup(693286680)
            val measurePolicy = a2_2.a(Arrangement.Start, center, composer2)
            composer2.startReplaceableGroup(-1323940314)
            val compositeKeyHashCode = composer2.compoundKeyHash
            val currentCompositionLocalScope = composer2.currentCompositionLocalMap
            val constructor = k2.e_2.a_2.b_5
            val rememberedValue = s_2.c(modifier2)
            val i = (((dirty and 0xe or 0x180) shl 3) and 0x70) shl 9 and 0x1c00 or 6
            if (composer2.applier !is Applier<*>) {
                j_2.b()
                throw NullPointerException()
            }
            composer2.startReusableNode()
            if (composer2.inserting) {
                composer2.createNode(constructor)
            } else {
                composer2.useNode()
            }
            e4_2.a(composer2, measurePolicy, k2.e_2.a_2.f_4)
            e4_2.a(composer2, currentCompositionLocalScope, k2.e_2.a_2.e_4)
            val composeUiNodeSetter = k2.e_2.a_2.i
            if (composer2.inserting || composer2.rememberedValue() != Integer.valueOf(compositeKeyHashCode)) {
                NodeUpdater.update(compositeKeyHashCode, composer2, compositeKeyHashCode, composeUiNodeSetter)
            }
            ComposeCallHelper.invokeContent((i shr 3) and 112, rememberedValue, SkippableUpdater(composer2), composer2, 2058660585)
            val companion5 = Modifier.Companion
            // i2 moves enabled from slot 6 (0x380000) to slot 3 (0x1c00) of the arrow calls. Both
            // arrows receive the same enabled, so it is computed once.
            val i2 = (dirty shr 9) and 0x1c00
            // 0x36 marks slots 0 and 1 (modifier and BoostLevel) as Static. topIsSelected stays in
            // slot 2 (0x380), and onTopClick moves from slot 8 by shr 12 into slot 4 (0xe000).
            ExpandArrowIcon(
                companion5.fillMaxHeight().aspectRatio(1.0f, true), BoostLevel.REPLY, topIsSelected, enabled, onTopClick, composer2, (dirty and 0x380) or 0x36 or i2 or ((dirty shr 12) and 0xe000), 0
            )
            g2_2.a(companion5.width(6.dp), composer2)
            // defaultMinSize gives the count at least 8 dp of width. The y offset is -1 dp for
            // ordinal 0 and -3 dp for ordinal 1.
            val upModifier = companion5.defaultMinSize(minWidth = 8.dp).offset(y = verticalOffset(type).dp).placeholder(
                visible
            )
            composer2.startReplaceableGroup(1064555648)
            // LocalAppColors is read only in the selected branch, inside its own group, so the
            // unselected branch makes no composition-local read.
            val upColor = if (topIsSelected) {
                ComposerHelper.startGroup(composer2, -1929449773, false, -1768979967)
                val colors = composer2.consume(AppColorsLocal.LocalAppColors).feedWinColor
                composer2.endReplaceableGroup()
                colors
            } else {
                Color(4286806413L)
            }
            composer2.endReplaceableGroup()
            // The count is widened to Long for AnimatedCounter. The down count below uses the same
            // style arguments, except for the color.
            AnimatedCounter(
                upVoteCount.toLong(),
                upModifier,
                l0_2(
                    upColor,
                    14.sp,
                    FontWeight.W500,
                    null,
                    AppFonts.AppFontFamily,
                    null,
                    null,
                    0,
                    null,
                    null,
                    16777176
                ),
                composer2,
                0,
                0
            )
            g2_2.a(companion5.width(6.dp), composer2)
            // For the second arrow, bottomIsSelected moves from slot 3 to slot 2 (shr 3), and
            // onBottomClick moves from slot 9 to slot 4 (shr 15 gives 0xe000). The same 0x36 and
            // i2 are used.
            ExpandArrowIcon(
                companion5.fillMaxHeight().aspectRatio(1.0f, true), BoostLevel.BOOST, bottomIsSelected, enabled, onBottomClick, composer2, ((dirty shr 3) and 0x380) or 0x36 or i2 or ((dirty shr 15) and 0xe000), 0
            )
            g2_2.a(companion5.width(6.dp), composer2)
            val downModifier = companion5.defaultMinSize(minWidth = 8.dp).offset(y = verticalOffset(type).dp).placeholder(
                visible
            )
            composer2.startReplaceableGroup(1064556620)
            val downColor = if (bottomIsSelected) {
                ComposerHelper.startGroup(composer2, -1929449773, false, -1768979967)
                val colors2 = composer2.consume(AppColorsLocal.LocalAppColors).feedLooseColor
                composer2.endReplaceableGroup()
                colors2
            } else {
                Color(4286806413L)
            }
            composer2.endReplaceableGroup()
            AnimatedCounter(
                downVoteCount.toLong(),
                downModifier,
                l0_2(
                    downColor,
                    14.sp,
                    FontWeight.W500,
                    null,
                    AppFonts.AppFontFamily,
                    null,
                    null,
                    0,
                    null,
                    null,
                    16777176
                ),
                composer2,
                0,
                0
            )
            GroupEnder.endGroups(composer2, false, true, false, false)
        } else {
            composer2.skipToGroupEnd()
        }
        composer2.endRestartGroup()?.updateScope { composer: Composer, it: Int ->
            ActionCounts(
                modifier,
                visible,
                topIsSelected,
                bottomIsSelected,
                upVoteCount,
                downVoteCount,
                enabled,
                type,
                onTopClick,
                onBottomClick,
                composer,
                l2_2.a(changed or 0x1),
                default
            )
            Unit
        }
    }

    /**
     * This function fixes the bar height from type and forwards everything else to ActionBar.
     * Ordinal 0 gives 24 dp (0x18) and ordinal 1 gives 16 dp (0x10). Any other ordinal throws
     * NoWhenBranchMatchedException, as verticalOffset does.
     */
    @JvmStatic
    fun PostActionRow(
        modifier: Modifier,
        state: FeedStatsViewUiState,
        type: BaseComponent,
        visible: Boolean,
        onTopClick: () -> Unit,
        onBottomClick: () -> Unit,
        onShareClick: () -> Unit,
        onCommentClick: () -> Unit,
        composer: Composer,
        changed: Int,
        default: Int
    ) {
        val composer2 = composer.startRestartGroup(-1131834513)
        val modifier2 = modifier
        val type = type
        var visible2 = visible
        var onTopClick = onTopClick
        var onBottomClick = onBottomClick
        var onShareClick = onShareClick
        var onCommentClick = onCommentClick
        // The slot masks match ActionBar's parameter order, so dirty can be handed on with only
        // slot 0 and bit 0 removed.
        var dirty = if (default and 0x1 != 0) {
            changed or 6
        } else if (changed and 0xe == 0) {
            (if (composer2.changed(modifier2)) 4 else 2) or changed
        } else {
            changed
        }
        dirty = if (default and 0x2 != 0) {
            dirty or 0x30
        } else if (changed and 0x70 == 0) {
            dirty or (if (composer2.changed(state)) 32 else 16)
        } else {
            dirty
        }
        dirty = if (default and 0x4 != 0) {
            dirty or 0x180
        } else if (changed and 0x380 == 0) {
            dirty or (if (composer2.changed(type)) 256 else 128)
        } else {
            dirty
        }
        dirty = if (default and 0x8 != 0) {
            dirty or 0xc00
        } else if (changed and 0x1c00 == 0) {
            dirty or (if (composer2.changed(visible2)) 2048 else 1024)
        } else {
            dirty
        }
        dirty = if (default and 0x10 != 0) {
            dirty or 0x6000
        } else if (changed and 0xe000 == 0) {
            dirty or (if (composer2.changedInstance(onTopClick)) 16384 else 8192)
        } else {
            dirty
        }
        dirty = if (default and 0x20 != 0) {
            dirty or 0x30000
        } else if (changed and 0x70000 == 0) {
            dirty or (if (composer2.changedInstance(onBottomClick)) 131072 else 65536)
        } else {
            dirty
        }
        dirty = if (default and 0x40 != 0) {
            dirty or 0x180000
        } else if (changed and 0x380000 == 0) {
            dirty or (if (composer2.changedInstance(onShareClick)) 1048576 else 524288)
        } else {
            dirty
        }
        if (default and 0x80 != 0) {
            dirty = dirty or 0xc00000
        } else {
            dirty = if (changed and 0x1c00000 == 0) dirty or (if (composer2.changedInstance(onCommentClick)) 8388608 else 4194304) else dirty
        }
        // Skip recomposition when no parameter changed.
        if (dirty and 0x16db6db != 4793490 || !composer2.skipping) {
            // Substitutes run after the skip check. The rerun lambda captures visible2 and the
            // four handlers after this point, while modifier2, state and type are never
            // reassigned.
            if (default and 0x8 != 0) {
                visible2 = false
            }
            if (default and 0x10 != 0) {
                onTopClick = PostActionsNoOp8
            }
            if (default and 0x20 != 0) {
                onBottomClick = PostActionsNoOp9
            }
            if (default and 0x40 != 0) {
                onShareClick = PostActionsNoOp10
            }
            if (default and 0x80 != 0) {
                onCommentClick = PostActionsNoOp11
            }
            // For example, a type with ordinal 1 yields 16, so ActionBar gets a 16 dp height
            // constraint, which its full-height children then fill.
            val max: Int = when (type.ordinal) {
                0 -> 0x18
                1 -> 0x10
                else -> throw NoWhenBranchMatchedException()
            }
            // Slots 1 to 7 pass through unchanged. Slot 0 stays 0 because the modifier is a new
            // value from height.
            ActionBar(
                modifier2.height(max.dp),
                state,
                type,
                visible2,
                onTopClick,
                onBottomClick,
                onShareClick,
                onCommentClick,
                composer2,
                dirty and 0x1c00 or (dirty and 0x380) or (dirty and 0x380000) or (dirty and 0x70) or (0xe000 and dirty) or (0x1c00000 and dirty) or (0x70000 and dirty),
                0
            )
        } else {
            composer2.skipToGroupEnd()
        }
        composer2.endRestartGroup()?.updateScope { composer: Composer, i: Int ->
            PostActionRow(
                modifier2, state, type, visible2, onTopClick, onBottomClick, onShareClick, onCommentClick, composer, l2_2.a(changed or 0x1), default
            )
            Unit
        }
    }

    /**
     * Gives -1f for ordinal 0 and -3f for ordinal 1, used as the y offset on every count.
     * Other ordinals throw.
     */
    @JvmStatic
    fun verticalOffset(type: BaseComponent): Float = -when (type.ordinal) {
        0 -> 1f
        1 -> 3f
        else -> throw NoWhenBranchMatchedException()
    }
}
