/*
 * Draws the inner content of a friend action button as a composable lambda that takes a loading
 * flag, the composer and change flags. It first emits a box layout node. Inside that box it shows
 * either a progress indicator while loading, or a text label. For the label, both the string
 * resource and the color come from the ordinal of the captured InvitationType. Each conditional
 * path sits in replaceable groups that are opened and closed in matching pairs, so the composer
 * can tell branches apart across recompositions. When the inputs are unchanged and the composer is
 * skipping, the whole body is skipped.
 */
package app.friends.ui2

import androidx.compose.ui.Modifier
import com.selmenix.squad.R
import androidx.compose.runtime.Composer
import kotlin.NoWhenBranchMatchedException
import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import app.button.startGroups
import app.theme.AppFontFamily
import app.theme.LocalAppColors

/**
 * state is read only on the label path, where its ordinal picks both the text and the color;
 * loading is supplied fresh by the caller on every invocation.
 */
class FriendButtonContent(@JvmField val state: InvitationType) : Lambda<Unit>(3), Function3<Boolean, Composer, Int, Unit> {
    override fun invoke(loading: Boolean, composer: Composer, changed: Int) {
        // When the caller's bits under mask 0xe are all zero, the composer is asked whether
        // loading changed and 4 or 2 is OR-ed in; otherwise changed is used as given.
        val flags = if ((changed and 0xe) == 0) changed or (if (composer.changed(loading)) 4 else 2) else changed
        // Skips only when the masked flags equal exactly 18: changed=16 with loading unchanged
        // gives 18, and 18 and 0x5b is 18, so it skips if composer.skipping; changed=0 gives 2 or
        // 6, which masks to 2, so the body runs.
        if ((flags and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            val boxModifier = androidx.compose.foundation.layout.i_2.f(companion)
            val measurePolicy = u0.v2_2.a(composer, 733328855, p1.b_2.a_2.e, false, composer, -1323940314)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = k2.e_2.a_2.b_5
            val materializer = i2.s_2.c(boxModifier)
            if (composer.applier !is d1.f_2<*>) {
                d1.j_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a new node is created from nodeFactory; on recomposition the
            // existing node at this position is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            d1.e4_2.a(composer, measurePolicy, k2.e_2.a_2.f_4)
            d1.e4_2.a(composer, localMap, k2.e_2.a_2.e_4)
            val setKeyHash = k2.e_2.a_2.i
            // The key-hash call runs only while inserting or when the remembered value differs
            // from compoundKeyHash, so a recomposition with an unchanged hash leaves it alone.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                y.s0_2.a(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
            }
            u0.b_2.b(0, materializer, d1.b3_2(composer), composer, 2058660585)
            // While loading a progress indicator is shown, otherwise the label for the state
            if (loading) {
                // The loading and label paths use different group keys, so switching between them
                // replaces the content instead of reusing the other path's slots.
                composer.startReplaceableGroup(-1697180161)
                val modifier = androidx.compose.foundation.layout.c_2.a(1.0f,
                        androidx.compose.foundation.layout.i_2.c(companion, 0.6f), false)
                composer.startReplaceableGroup(-1768979967)
                // Theme colors come from the LocalAppColors composition local, and the indicator
                // below is drawn in its purple color.
                val colors = composer.consume(LocalAppColors)
                composer.endReplaceableGroup()
                b1.y7_2.b(modifier, colors.purple, 2, 0L, 1, composer, 390, 8)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1697179763)
                val modifier = androidx.compose.foundation.layout.f_2.c(companion, 0.0f, -1, 1)
                composer.startReplaceableGroup(697463545)
                val type = state
                val text: String
                // Every ordinal case opens and closes its own keyed group around the text lookup;
                // for example, ordinal 2 reads R.string.common_accept and ordinal 5 reads
                // R.string.invitation_accepted.
                when (type.ordinal) {
                    0 -> {
                        composer.startReplaceableGroup(97660675)
                        text = o2.e_2.b(R.string.common_add, composer)
                        composer.endReplaceableGroup()
                    }
                    1 -> {
                        composer.startReplaceableGroup(97660746)
                        text = o2.e_2.b(R.string.friend_invited, composer)
                        composer.endReplaceableGroup()
                    }
                    2 -> {
                        composer.startReplaceableGroup(97660823)
                        text = o2.e_2.b(R.string.common_accept, composer)
                        composer.endReplaceableGroup()
                    }
                    3 -> {
                        composer.startReplaceableGroup(97660895)
                        text = o2.e_2.b(R.string.common_friend, composer)
                        composer.endReplaceableGroup()
                    }
                    4 -> {
                        composer.startReplaceableGroup(97660969)
                        text = o2.e_2.b(R.string.invitation_declined, composer)
                        composer.endReplaceableGroup()
                    }
                    5 -> {
                        composer.startReplaceableGroup(97661050)
                        text = o2.e_2.b(R.string.invitation_accepted, composer)
                        composer.endReplaceableGroup()
                    }
                    6 -> {
                        // Ordinals 6 and 7 load no resource and leave the label empty, but they
                        // still emit an empty group of their own.
                        composer.startReplaceableGroup(-1267472328)
                        composer.endReplaceableGroup()
                        text = ""
                    }
                    7 -> {
                        composer.startReplaceableGroup(-1267471305)
                        composer.endReplaceableGroup()
                        text = ""
                    }
                    else -> {
                        // An ordinal above 7 has no label; its group is closed before
                        // NoWhenBranchMatchedException is thrown.
                        composer.startReplaceableGroup(97647355)
                        composer.endReplaceableGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
                composer.endReplaceableGroup()
                val fontFamily = AppFontFamily
                val fontSize = f3.u_2.e(16)
                val fontWeight = w2.b0_2.f
                composer.startReplaceableGroup(731241056)
                // The ordinal is read again to choose the color: ordinal 0 gets purple, while
                // ordinal 3 gets dark.
                val ordinal = type.ordinal
                // States 3 and 4 use the dark color, all others the purple one
                val color = if (ordinal != 3 && ordinal != 4) {
                    startGroups(composer, -1224515806, -1929449773, -1768979967)
                    val colors = composer.consume(LocalAppColors)
                    composer.endReplaceableGroup()
                    val purple = colors.purple
                    composer.endReplaceableGroup()
                    purple
                } else {
                    startGroups(composer, -1224515852, -1929449773, -1768979967)
                    val colors = composer.consume(LocalAppColors)
                    composer.endReplaceableGroup()
                    val dark = colors.dark
                    composer.endReplaceableGroup()
                    dark
                }
                composer.endReplaceableGroup()
                // The label is drawn with a style built from the chosen color, font size 16, the
                // font weight and AppFontFamily.
                b1.cc_2.b(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        r2.l0_2(color, fontSize, fontWeight, null, fontFamily, null, null, 0, null, null, 16777176),
                        composer, 48, 0, 65532)
                composer.endReplaceableGroup()
            }
            p2.x_2.b(composer)
        }
    }
}
