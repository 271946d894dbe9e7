/*
 * Sample-data previews for the emoji and color picker composables. Each preview object is a
 * function of a composer and an int mask. It checks the mask, then either calls composer.B() or
 * calls one composable (AnimatedPickerBar, ColorGrid or EmojiColorPanel) with hard-coded
 * arguments. The color previews share the same ten ChallengeColorUi entries, with only k1_2.e
 * selected. They also wire in this package's handler objects, whose bodies are empty, so clicks
 * never change what is shown. sharedConfig wraps a lambda that passes the ic_selected drawable to
 * v0_2.a.
 */
package app.emoji

import d1.*
import a0.v0_2
import androidx.compose.ui.Modifier
import app.challenge5.ChallengeColorUi
import app.challenge5.DranoVioCustomizerUi as ChallengeCustomizer
import app.challenge5.ChallengeLogo
import app.media.surface
import com.selmenix.squad.R
import d1.m_2
import app.graphics.paint.*
import y.j0_2

/**
 * Only sharedConfig is held here as a field. The nested preview objects keep no state and rebuild
 * all their arguments, including the color lists, on every call.
 */
object ComposePreviews {

    // Selected icon shown inside an AnimatedVisibility block
    val sharedConfig: l1.a_2 = l1.a_2(
        { _: j0_2, composer: m_2, _: Int ->
            v0_2.a(
                o2.b_2.a(R.drawable.ic_selected, composer),
                null,
                androidx.compose.foundation.layout.i_2.g(Modifier, 0.75f),
                null,
                i2.f_2.a_2.d,
                0.0f,
                null,
                composer,
                25016,
                104,
            )
        },
        false,
        1643577162,
    )

    /**
     * Unchecked picker bar. It differs from DividerPreviewChecked only in visible, so keep the
     * two modifiers the same.
     */
    object DividerPreview : (m_2, Int) -> Unit {
        // The mask test works like this: 0xb is binary 1011, so the result is 2 only when bit 1 is
        // set and bits 0 and 3 are clear. With changed = 2 the result is 2 and the call may skip,
        // while changed = 3 gives 3 and always renders.
        override fun invoke(composer: m_2, changed: Int) {
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 0xb) == 2 && composer.h()) {
                // On this branch AnimatedPickerBar is not called at all for this invocation.
                composer.B()
            } else {
                AnimatedPickerBar(
                    modifier = androidx.compose.foundation.layout.i_2.q(Modifier, 32)
                        .surface(
                            shape = l0.i_2.c(8),
                            backgroundColor = k1_2.h,
                        ),
                    visible = false,
                )
            }
        }
    }

    /**
     * Checked counterpart of DividerPreview, so the two previews compare visible alone.
     */
    object DividerPreviewChecked : (m_2, Int) -> Unit {
        /**
         * Same 0xb mask test as DividerPreview, so both previews skip under exactly the same
         * conditions.
         */
        override fun invoke(composer: m_2, changed: Int) {
            if ((changed and 0xb) == 2 && composer.h()) {
                composer.B()
            } else {
                AnimatedPickerBar(
                    modifier = androidx.compose.foundation.layout.i_2.q(Modifier, 32)
                        .surface(
                            shape = l0.i_2.c(8),
                            backgroundColor = k1_2.h,
                        ),
                    visible = true,
                )
            }
        }
    }

    /**
     * Previews ColorGrid with ten swatches in a fixed order. The seventh, k1_2.e, is the only one
     * marked selected, and every other entry uses the single-argument ChallengeColorUi
     * constructor.
     */
    object CheckListPreview : (m_2, Int) -> Unit {

        override fun invoke(composer: m_2, changed: Int) {
            if ((changed and 0xb) == 2 && composer.h()) {
                composer.B()
            } else {
                // Selection lives only in the isSelected flags of this list. onColorClick is
                // ColorSelectHandler, which does nothing, so tapping a swatch leaves the seventh
                // entry selected.
                ColorGrid(
                    modifier = androidx.compose.foundation.layout.i_2.v(Modifier, 192),
                    colors = listOf(
                        ChallengeColorUi(k1_2.c),
                        ChallengeColorUi(k1_2.j),
                        ChallengeColorUi(k1_2.h),
                        ChallengeColorUi(k1_2.l),
                        ChallengeColorUi(k1_2.d),
                        ChallengeColorUi(k1_2.m),
                        ChallengeColorUi(
                            color = k1_2.e,
                            isSelected = true,
                        ),
                        ChallengeColorUi(k1_2.i),
                        ChallengeColorUi(k1_2.k),
                        ChallengeColorUi(k1_2.f),
                    ),
                    onColorClick = ColorSelectHandler,
                )
            }
        }
    }

    /**
     * Previews EmojiColorPanel fed a ChallengeCustomizer whose logo is an IconLogo on a k1_2.j
     * background. It uses the same ten colors as CheckListPreview and leaves showColors at its
     * default.
     */
    object ChipPreview : (m_2, Int) -> Unit {
        override fun invoke(composer: m_2, changed: Int) {
            if ((changed and 0xb) == 2 && composer.h()) {
                composer.B()
            } else {
                // Both callbacks are empty objects: TextChangeHandler ignores the emoji text and
                // ColorDismissHandler ignores the color, so edits in this preview change nothing.
                EmojiColorPanel(
                    modifier = androidx.compose.foundation.layout.i_2.i(
                        androidx.compose.foundation.layout.i_2.h(Modifier),
                        80,
                    ),
                    state = ChallengeCustomizer(
                        logo = ChallengeLogo.IconLogo(
                            1,
                            icon = "\uD83D\uDE09", // 0x1F609
                            backgroundColor = k1_2.j,
                        ),
                        colors = listOf(
                            ChallengeColorUi(k1_2.c),
                            ChallengeColorUi(k1_2.j),
                            ChallengeColorUi(k1_2.h),
                            ChallengeColorUi(k1_2.l),
                            ChallengeColorUi(k1_2.d),
                            ChallengeColorUi(k1_2.m),
                            ChallengeColorUi(
                                color = k1_2.e,
                                isSelected = true,
                            ),
                            ChallengeColorUi(k1_2.i),
                            ChallengeColorUi(k1_2.k),
                            ChallengeColorUi(k1_2.f),
                        ),
                    ),
                    onEmojiChanged = TextChangeHandler,
                    onColorClick = ColorDismissHandler,
                )
            }
        }
    }

    /**
     * Same panel, logo and colors as ChipPreview, except for showColors = false and a different
     * pair of empty handlers. The colors list is still passed even though showColors is false.
     */
    object ChipListPreview : (m_2, Int) -> Unit {
        override fun invoke(composer: m_2, changed: Int) {
            if ((changed and 0xb) == 2 && composer.h()) {
                composer.B()
            } else {
                // The modifier is built the same way as in ChipPreview, so the two previews differ
                // only in the customizer state and the handlers.
                EmojiColorPanel(
                    modifier = androidx.compose.foundation.layout.i_2.i(
                        androidx.compose.foundation.layout.i_2.h(Modifier),
                        80,
                    ),
                    state = ChallengeCustomizer(
                        logo = ChallengeLogo.IconLogo(
                            1,
                            icon = "\uD83D\uDE09", // 0x1F609
                            backgroundColor = k1_2.j,
                        ),
                        showColors = false,
                        colors = listOf(
                            ChallengeColorUi(k1_2.c),
                            ChallengeColorUi(k1_2.j),
                            ChallengeColorUi(k1_2.h),
                            ChallengeColorUi(k1_2.l),
                            ChallengeColorUi(k1_2.d),
                            ChallengeColorUi(k1_2.m),
                            ChallengeColorUi(
                                color = k1_2.e,
                                isSelected = true,
                            ),
                            ChallengeColorUi(k1_2.i),
                            ChallengeColorUi(k1_2.k),
                            ChallengeColorUi(k1_2.f),
                        ),
                    ),
                    onEmojiChanged = TextSubmitHandler,
                    onColorClick = ColorChangeHandler,
                )
            }
        }
    }

}
