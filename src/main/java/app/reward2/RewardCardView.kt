package app.reward2

import d1.*
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import animation.LottieImageAnimation
import animation.loadBitmap
import app.avatar.bottomsheet.LongHasher
import boxlayout.alignByBias
import app.card2.RewardItem
import com.selmenix.squad.R
import kotlin.coroutines.EmptyCoroutineContext
import nodes.CompositeKeyUpdater
import nodes.ContentMaterializer
import rewardicon.RewardIcon
import app.shop.cards.ShopCardsTapToContinue
import app.theme.SelmenixColors as AppColors
import app.theme.AppColorsLocal
import app.theme.AppFontFamilyLocal
import app.theme.withColor
import app.theme.withWeight

fun RewardBaseAnimationInternal(
    modifier: Modifier,
    imageUrl: String,
    rawResId: Int,
    title: String,
    tapAlpha: Float,
    onFinished: (() -> Unit)?,
    loadBitmap: suspend (Context, String) -> Bitmap?,
    content: ((e0.n_2, Float, d1.m_2, Int) -> Unit)?,
    composer: d1.m_2,
    changed: Int,
    changed1: Int
) {
    val recomposer = composer.g(822477894)

    // Bits of changed1 mark the parameters that fall back to their defaults
    val onFinishedState: (() -> Unit)? = if ((changed1 and 0x20) != 0) {
        {}
    } else {
        onFinished
    }
    // When bit 0x80 is set, the shared default replaces the passed content. Otherwise the caller
    // must pass content that is not null, because it is invoked with !! once the fade starts.
    val contentState: ((e0.n_2, Float, d1.m_2, Int) -> Unit)? = if ((changed1 and 0x80) != 0) {
        RewardCardSingletons.defaultContent
    } else {
        content
    }

    recomposer.t(-1226452997)
    val imageUrlFlags = (changed and 0x70) xor 0x30
    val imageUrlChanged = imageUrlFlags > 32 && recomposer.H(imageUrl) || (changed and 0x30) == 32
    var remembered = recomposer.u()
    val emptyHolder = d1.m_2.a_2.a
    // A new url or the first composition creates a fresh null state, so the previous url's bitmap
    // is never shown while the new one loads.
    if (imageUrlChanged || remembered === emptyHolder) {
        remembered = d1.o3_2.g(null)
        recomposer.n(remembered)
    }
    @Suppress("UNCHECKED_CAST")
    val imagesState = remembered as d1.p1_2<Map<String, Bitmap>?>
    recomposer.T(false)

    val context = recomposer.I(LocalContext) as Context
    val rememberedScope = b1.l0_2.a(recomposer, 773894976, -492369756)
    val scopeHolder = if (rememberedScope === emptyHolder) {
        f0.t_2.a(d1.q0_2.f(EmptyCoroutineContext, recomposer), recomposer)
    } else {
        rememberedScope
    }
    recomposer.T(false)
    val scope = (scopeHolder as d1.g0_2).a
    recomposer.T(false)

    // Reload the image whenever the url changes; an empty map marks a failed load
    d1.q0_2.d(imageUrl, {
        val bitmap = loadBitmap(context, imageUrl)
        if (bitmap != null) {
            imagesState.value = mapOf("image_0" to bitmap)
        } else {
            r90.a_2.a.b("Reward load image error")
            // Use an empty map rather than null so the layout still renders without the image
            // after a failed load.
            imagesState.value = emptyMap()
        }
    }, recomposer)

    val images = imagesState.value
    // A null map means the load is still pending. Until it finishes, nothing in this box is
    // composed: not the animation, the title, the content or the tap hint.
    if (images != null) {
        val modifierFlags = changed and 0xe
        recomposer.t(733328855)
        val measure = e0.l_2.c(p1.b_2.a_2.a, false, recomposer)
        recomposer.t(-1323940314)
        val positionalMemoization = recomposer.P
        val compositionLocals = recomposer.O()
        val constructor = k2.e_2.a_2.b_5
        val materializer = i2.s_2.c(modifier)
        val materializerFlags = ((((modifierFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
        if (recomposer.a !is d1.f_2) {
            d1.j_2.b()
        }
        recomposer.z()
        if (recomposer.O) {
            recomposer.A(constructor)
        } else {
            recomposer.m()
        }
        d1.e4_2.a(recomposer, measure, k2.e_2.a_2.f_4)
        d1.e4_2.a(recomposer, compositionLocals, k2.e_2.a_2.e_4)
        val setCompositeKeyHash = k2.e_2.a_2.i
        if (recomposer.O || recomposer.u() != positionalMemoization) {
            CompositeKeyUpdater.update(positionalMemoization, recomposer, positionalMemoization, setCompositeKeyHash)
        }
        ContentMaterializer.materialize(
            (materializerFlags shr 3) and 0x70,
            materializer,
            d1.b3_2(recomposer),
            recomposer,
            2058660585
        )

        val stackContainer = androidx.compose.foundation.layout.d_2.a
        val stackFlags = ((modifierFlags shr 6) and 0x70) or 6

        recomposer.t(-2026344159)
        var rememberedTapHint = recomposer.u()
        // This state has no key, so once the tap hint is shown it stays shown across url changes.
        if (rememberedTapHint === emptyHolder) {
            rememberedTapHint = d1.o3_2.g(false)
            recomposer.n(rememberedTapHint)
        }
        @Suppress("UNCHECKED_CAST")
        val tapHintVisible = rememberedTapHint as d1.p1_2<Boolean>
        recomposer.T(false)

        recomposer.t(-2026344091)
        // The alpha is keyed on imageUrl as well, so a new url restarts the title and content fade
        // from 0.
        val alphaKeyChanged = imageUrlFlags > 32 && recomposer.H(imageUrl) || (changed and 0x30) == 32
        var rememberedAlpha = recomposer.u()
        if (alphaKeyChanged || rememberedAlpha === emptyHolder) {
            rememberedAlpha = z.c_2.a(0.0f)
            recomposer.n(rememberedAlpha)
        }
        @Suppress("UNCHECKED_CAST")
        val animatedAlpha = rememberedAlpha as z.b_2<Float, z.p_2>
        recomposer.T(false)

        val decorativeOuterModifier = androidx.compose.foundation.layout.i_2.f(Modifier)
        val rawResource = y7.p_2.e_2(rawResId)
        // When the animation completes, show the tap hint and fade the title in
        LottieImageAnimation(
            decorativeOuterModifier,
            rawResource,
            "loop",
            images,
            {
                // The two coroutines run side by side in the remembered scope. The title fade does
                // not wait for the tap hint or for onFinished.
                q70.g_2.b(scope, null, null, { DelayedFlagSetter(onFinishedState, tapHintVisible) }, 3)
                q70.g_2.b(scope, null, null, { AnimateToFullCoroutine(animatedAlpha) }, 3)
            },
            recomposer,
            4486,
            0
        )

        // The title is centered horizontally, sits above the middle at vertical bias -0.58, and
        // takes its alpha from animatedAlpha.
        val combinedModifier = s1.a_2.a(alignByBias(0.0f, -0.58f, stackContainer, Modifier), animatedAlpha.e())
        val titleStyle = LongHasher.textStyle(
            32,
            withWeight(AppFontFamilyLocal.primary, w2.b0_2.o_3),
            recomposer,
            -1929449773,
            false,
            -1768979967
        )
        val resolvedColor = recomposer.I(AppColorsLocal.local) as AppColors
        recomposer.T(false)

        u0.o7_2.b(
            title,
            combinedModifier,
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
            withColor(titleStyle, resolvedColor.textPrimary),
            recomposer,
            (changed shr 9) and 0xe,
            0,
            65532
        )

        recomposer.t(-2026342875)
        // Content stays out of composition while alpha is exactly 0, which means until the fade
        // has begun.
        if (animatedAlpha.e() > 0.0f) {
            contentState!!.invoke(
                stackContainer,
                animatedAlpha.e(),
                recomposer,
                (stackFlags and 0xe) or ((changed shr 15) and 0x380)
            )
        }
        recomposer.T(false)

        ShopCardsTapToContinue(
            stackContainer,
            tapHintVisible.value,
            tapAlpha,
            recomposer,
            (stackFlags and 0xe) or ((changed shr 6) and 0x380)
        )

        recomposer.T(false)
        recomposer.T(true)
        recomposer.T(false)
        recomposer.T(false)
    }

    val scopeUpdate = recomposer.X()
    if (scopeUpdate != null) {
        // The restart passes the resolved onFinished and content together with the same changed1,
        // so the defaults resolve the same way again.
        scopeUpdate.d = { restartComposer: d1.m_2, _: Int ->
            RewardBaseAnimationInternal(
                modifier,
                imageUrl,
                rawResId,
                title,
                tapAlpha,
                onFinishedState,
                loadBitmap,
                contentState,
                restartComposer,
                d1.l2_2.a(changed or 1),
                changed1
            )
        }
    }
}

fun showRewardBase(
    modifier: Modifier,
    state: RewardItem.IconReward,
    onFinished: (() -> Unit)?,
    composer: d1.m_2,
    changed: Int,
    changed1: Int
) {
    var dirty = changed
    val recomposer = composer.g(-279074931)
    if ((changed1 and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (recomposer.H(modifier)) 4 else 2) or changed
    }
    if ((changed1 and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (recomposer.H(state)) 32 else 16
    }
    val onFinishedDefault = changed1 and 4
    var onFinishedState = onFinished
    if (onFinishedDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (recomposer.w(onFinished)) 256 else 128
    }

    // Skip only when modifier, state and onFinished are all unchanged and the composer allows
    // skipping.
    if ((dirty and 0x2db) == 146 && recomposer.h()) {
        recomposer.B()
    } else {
        if (onFinishedDefault != 0) {
            // An empty lambda stands in for a defaulted onFinished, so the delayed callback never
            // receives null from this path.
            onFinishedState = {}
        }
        // A missing url or title becomes an empty string, because the base animation takes only
        // non-null values.
        val iconUrl = state.icon().imageUrl ?: ""
        val label = state.icon().title ?: ""
        val rarity = state.icon().rarity
        // Rarity 2, 3 and 4 each pick their own reveal animation. Any other value, including an
        // unknown one, falls back to the basic card.
        val rawResId = when (rarity) {
            2 -> R.raw.reveal_limited_card
            3 -> R.raw.reveal_rare_card
            4 -> R.raw.reveal_legendary_card
            else -> R.raw.reveal_basic_card
        }
        val iconContent = l1.b_2.b(recomposer, -1450494247, { iconScope: e0.n_2, alpha: Float, iconComposer: d1.m_2, iconChanged: Int ->
            var iconDirty = iconChanged
            if ((iconChanged and 0xe) == 0) {
                iconDirty = (if (iconComposer.H(iconScope)) 4 else 2) or iconChanged
            }
            if ((iconChanged and 0x70) == 0) {
                iconDirty = iconDirty or if (iconComposer.b(alpha)) 32 else 16
            }
            if ((iconDirty and 0x2db) == 146 && iconComposer.h()) {
                iconComposer.B()
            } else {
                // The icon uses the alpha it is given, which is the same value that fades in the
                // title.
                RewardIcon(
                    s1.a_2.a(
                        iconScope.e(androidx.compose.foundation.layout.i_2.g(Modifier, 0.75f), p1.c_2(0.0f, 0.68f)),
                        alpha
                    ),
                    state,
                    iconComposer,
                    0
                )
            }
        })
        RewardBaseAnimationInternal(
            modifier,
            iconUrl,
            rawResId,
            label,
            0.8f,
            onFinishedState,
            { context, url -> loadBitmap(context, url, true) },
            iconContent,
            recomposer,
            0xe06000 or (dirty and 0xe) or ((dirty shl 9) and 0x70000),
            0
        )
    }

    val scopeUpdate = recomposer.X()
    if (scopeUpdate != null) {
        val restartOnFinished = onFinishedState
        scopeUpdate.d = { restartComposer: d1.m_2, _: Int ->
            showRewardBase(modifier, state, restartOnFinished, restartComposer, d1.l2_2.a(changed or 1), changed1)
        }
    }
}
