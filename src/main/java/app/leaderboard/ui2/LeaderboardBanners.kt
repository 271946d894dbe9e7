/*
 * Builds two leaderboard banners with Compose. unlockRewardsFooter draws a box holding a footer
 * string and a diamonds image, and infiniteScrollBanner draws a row that repeats a banner string
 * and a logo six times. Each function first folds changed and defaults into a dirty mask and may
 * skip its body when composer.h() also returns true. At the end each one attaches a block to the
 * object that X() returns, and that block calls the same function again. infiniteScrollBanner also
 * keeps a block in a composer slot that scrolls the row's scrollState.
 */
package app.leaderboard.ui2

import d1.*
import androidx.compose.ui.Modifier
import com.selmenix.squad.R
import ui.autosize.Spacers
import d1.l2_2
import layout.AlignOutline
import app.leaderboard2.BannerType
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.LocalAppColors
import app.theme.AppTextStyles as TextStyles
import typography.TextStyleGroups
import unnamed.CompositeKeyHashHelper
import unnamed.GroupEndHelper
import unnamed.SkippableContentHelper

object LeaderboardBanners {

    /**
     * Bit 0 of defaults marks modifier as defaulted, which sets dirty bits 1 to 3 to 6. Otherwise,
     * when changed leaves those bits clear, dirty gets 4 or 2 depending on composer1.H(modifier).
     */
    @JvmStatic
    fun unlockRewardsFooter(changed: Int, defaults: Int, composer: d1.m_2, modifier: Modifier?) {
        val composer1 = composer.g(787642292)
        val modifierDefault = defaults and 1
        var dirty: Int
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer1.H(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Skip when the arguments are unchanged
        if ((dirty and 0xb) == 2 && composer1.h()) {
            composer1.B()
        } else {
            val companion: Modifier = Modifier
            // The companion replaces the modifier only here, so a skipped pass leaves
            // currentModifier as it was passed in, and the restart block gets that value.
            if (modifierDefault != 0) {
                currentModifier = companion
            }
            val sized = androidx.compose.foundation.layout.i_2.i(currentModifier, 45f)
            val colors = listOf(
                v1.k1_2(v1.m1_2.c(4281867096L)),
                v1.k1_2(v1.m1_2.c(4280290620L)),
            )
            val background = androidx.compose.foundation.c_2.a(
                sized,
                v1.b1_2.a_2.c(colors, 0L, 0.0f, 14), null, 6,
            )

            // Box layout node
            composer1.t(733328855)
            val measurePolicy = e0.l_2.c(p1.b_2.a_2.a, false, composer1)
            composer1.t(-1323940314)
            val compositeKeyHash = composer1.P
            val localMap = composer1.O()
            val constructor = k2.e_2.a_2.b_5
            val content = i2.s_2.c(background)
            // Any other type for composer1.a reaches d1.j_2.b() and then a thrown
            // NullPointerException, so the steps below run only for a d1.f_2.
            if (composer1.a !is d1.f_2) {
                d1.j_2.b()
                throw NullPointerException()
            }
            composer1.z()
            if (composer1.O) {
                composer1.A(constructor)
            } else {
                composer1.m()
            }
            d1.e4_2.a(composer1, measurePolicy, k2.e_2.a_2.f_4)
            d1.e4_2.a(composer1, localMap, k2.e_2.a_2.e_4)
            val setCompositeKeyHash = k2.e_2.a_2.i
            if (composer1.O || composer1.u() != compositeKeyHash) {
                CompositeKeyHashHelper.update(compositeKeyHash, composer1, compositeKeyHash, setCompositeKeyHash)
            }
            SkippableContentHelper.invokeContent(0, content, d1.b3_2(composer1), composer1, 2058660585)

            val boxScope = androidx.compose.foundation.layout.d_2.a
            val textModifier = AlignOutline.biasAlign(-0.8f, 0.0f, boxScope, companion)
            u0.o7_2.b(
                o2.e_2.b(R.string.leaderboards_unlock_rewards_footer, composer1), textModifier, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyles.withFontSize(
                    TextStyles.withColor(TextStyles.withWeight(AppTypography.base, w2.b0_2.f), v1.k1_2.g),
                    f3.u_2.e(16),
                ),
                composer1, 0, 0, 65532,
            )
            val imageModifier = boxScope.e(companion, p1.b_2.a_2.f)
            a0.v0_2.a(
                o2.b_2.a(R.drawable.img_diams_leaderboards, composer1), null, imageModifier, null, null, 0.0f, null,
                composer1, 56, 120,
            )
            GroupEndHelper.endGroups(composer1, false, true, false, false)
        }
        // When X() returns null, no restart block is kept. UnlockRewardsLambda stores the raw
        // changed value and sets bit 0 itself when it is invoked.
        val endRestartGroup = composer1.X()
        if (endRestartGroup != null) {
            endRestartGroup.d = UnlockRewardsLambda(currentModifier, changed, defaults)
        }
    }

    /**
     * The modifier uses the same bits 1 to 3 as in unlockRewardsFooter. bannerType uses bits 4 to
     * 6: bit 1 of defaults gives 0x30, otherwise H(bannerType) picks 32 or 16 when changed leaves
     * those bits clear.
     */
    @JvmStatic
    fun infiniteScrollBanner(modifier: Modifier?, bannerType: BannerType, composer: d1.m_2, changed: Int, defaults: Int) {
        var dirty = changed
        val composer2 = composer.g(-789171363)
        val modifierDefault = defaults and 1
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer2.H(modifier)) 4 else 2) or changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer2.H(bannerType)) 32 else 16)
        }
        // Skip when the arguments are unchanged
        if ((dirty and 0x5b) == 18 && composer2.h()) {
            composer2.B()
        } else {
            val companion: Modifier = Modifier
            if (modifierDefault != 0) {
                currentModifier = companion
            }
            val transition = z.y0_2.c("infinite_scroll", composer2, 0)
            val scrollState = a0.j2_2.b(composer2)
            // scrollState.g() supplies the start value, and times 5, truncated, the first argument
            // of z.m_2.d: g() of 400 gives 2000, and g() of 0 gives 0.
            val animateBetween = z.y0_2.a(
                transition, scrollState.g().toFloat(), 0.0f,
                z.m_2.a(z.m_2.d((scrollState.g() * 5.0f).toInt(), 0, z.k0_2.d, 2), 1, 4),
                "translate_animation", composer2, 29064, 0,
            )

            val value: Float = animateBetween.value
            composer2.t(2136341101)
            // The block is rebuilt only when H flags scrollState or animateBetween, or when the
            // slot still holds d1.m_2.a_2.a; otherwise the stored block is reused.
            val invalid = composer2.H(scrollState) or composer2.H(animateBetween)
            var effect = composer2.u()
            if (invalid || effect == d1.m_2.a_2.a) {
                // Launches the scroll towards the animated offset
                val scrollEffect: suspend q70.k0_2.() -> Unit = {
                    val scrollJob: suspend q70.k0_2.() -> Unit = {
                        ScrollAnimationJob(scrollState, animateBetween).run()
                    }
                    q70.g_2.b(this, null, null, scrollJob, 3)
                }
                // Each run hands q70.g_2.b a block running ScrollAnimationJob, which scrolls
                // scrollState by the animated value, truncated to Int, minus scrollState.value.
                effect = scrollEffect
                composer2.n(effect)
            }
            @Suppress("UNCHECKED_CAST")
            val function = effect as suspend q70.k0_2.() -> Unit
            composer2.T(false)
            // The current animated value goes in with the block, so d1.q0_2.d gets a new first
            // argument each time the animation moves.
            d1.q0_2.d(value, function, composer2)

            val rowModifier = a0.j2_2.a(
                androidx.compose.foundation.layout.f_2.c(currentModifier, -10f, 0.0f, 2),
                scrollState,
            )
            val vertical = p1.b_2.a_2.k

            // Row layout node
            composer2.t(693286680)
            val measurePolicy = e0.a2_2.a(e0.e_2.a, vertical, composer2)
            composer2.t(-1323940314)
            val compositeKeyHash = composer2.P
            val localMap = composer2.O()
            val constructor = k2.e_2.a_2.b_5
            val content = i2.s_2.c(rowModifier)
            if (composer2.a !is d1.f_2) {
                d1.j_2.b()
                throw NullPointerException()
            }
            composer2.z()
            if (composer2.O) {
                composer2.A(constructor)
            } else {
                composer2.m()
            }
            d1.e4_2.a(composer2, measurePolicy, k2.e_2.a_2.f_4)
            d1.e4_2.a(composer2, localMap, k2.e_2.a_2.e_4)
            val setCompositeKeyHash = k2.e_2.a_2.i
            if (composer2.O || composer2.u() != compositeKeyHash) {
                CompositeKeyHashHelper.update(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
            }
            content.invoke(d1.b3_2(composer2), composer2, 0)
            composer2.t(2058660585)
            composer2.t(2136341379)
            // i runs from 0 to 5, six passes, each adding the text, a 10f spacer, the logo and
            // another 10f spacer: 24 children in all.
            var i = 0
            while (i <= 5) {
                val textModifier = androidx.compose.foundation.layout.g_2.h(companion, 0.0f, 2f, 1)
                // Only ordinals 0 and 1 have strings; any further BannerType constant reaches the
                // throw and needs a branch here.
                val textRes = when (bannerType.ordinal) {
                    0 -> R.string.leaderboards_unlock_reward_banner
                    1 -> R.string.leaderboards_open_ticketing_banner
                    else -> throw NoWhenBranchMatchedException()
                }
                // Kotlin's uppercase() uses locale-invariant rules, so the device language does
                // not change the result.
                val text = o2.e_2.b(textRes, composer2).uppercase()
                val style = TextStyleGroups.sizedStyle(
                    10, TextStyles.adjusted(TextStyles.withWeight(AppTypography.base, w2.b0_2.v)),
                    composer2, -1929449773, false, -1768979967,
                )
                val appColors = composer2.I(LocalAppColors.local) as AppColors
                composer2.T(false)
                u0.o7_2.b(
                    text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    TextStyles.withColor(style, appColors.bannerText),
                    composer2, 48, 3072, 57340,
                )
                val spacing = 10f
                Spacers.spacer(null, spacing, composer2, 48, 1)
                val logoModifier = androidx.compose.foundation.layout.i_2.v(companion, 9f)
                u0.a3_2.a(
                    o2.b_2.a(R.drawable.ic_new_selmenix_logo, composer2), null, logoModifier, v1.k1_2.g,
                    composer2, 3512, 0,
                )
                Spacers.spacer(null, spacing, composer2, 48, 1)
                i = i + 1
            }
            GroupEndHelper.endGroups(composer2, false, false, true, false)
            composer2.T(false)
        }
        val endRestartGroup = composer2.X()
        if (endRestartGroup != null) {
            val restartModifier = currentModifier
            // This block sets bit 0 on changed itself and captures restartModifier, which is the
            // companion when bit 0 of defaults was set and the body ran.
            endRestartGroup.d = { restartComposer: d1.m_2, _: Int ->
                infiniteScrollBanner(restartModifier, bannerType, restartComposer, l2_2.a(changed or 1), defaults)
            }
        }
    }
}
