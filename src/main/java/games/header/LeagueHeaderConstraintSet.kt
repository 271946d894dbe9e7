package games.header

import app.eldetix.PIN_SIZE_DP
import com.selmenix.games.ui.ContentWidth
import com.selmenix.games.ui.ItemSize
import app.layout.a0_2
import app.layout.d0_2
import app.layout.e0_2
import app.layout.f0_2
import app.layout.g0_2
import app.layout.h0_2
import app.layout.i0_2
import app.layout.k0_2
import app.layout.m0_2
import app.layout.w0_2
import app.layout.*

// Constraint set of the league header; children are looked up by their layout id strings.
class LeagueHeaderConstraintSet(
    private val topPaddingDp: Float
) : (a0_2) -> Unit {
    override fun invoke(scope: a0_2) {
        // These strings must equal the layout ids set on the header's children, or the blocks
        // below match nothing.
        val background = a0_2.d("Background")
        val avatarCoins = a0_2.d("AvatarCoins")
        val avatar = a0_2.d("Avatar")
        val diamonds = a0_2.d("Diamonds")
        val collapseBackground = a0_2.d("CollapseBackground")
        val telsaTo = a0_2.d("TelsaTo")
        val leagueInfo = a0_2.d("LeagueInfo")
        val leftPins = a0_2.d("LeftPins")
        val rightPins = a0_2.d("RightPins")
        val tabRow = a0_2.d("TabRow")

        // This expression repeats the first value in TelsaToTopConstraint; keep the two equal.
        scope.c(background) {
            g(k0_2(h0_2(ContentWidth + topPaddingDp + BoostLevel.headerOffset)))
            h(k0_2(d0_2.a))
            w0_2.a(d, c.b, 0f, 6)
            w0_2.a(f, c.d, 0f, 6)
            m0_2.a(e, c.c, 0f, 6)
        }

        // Same anchors as background, but sized from ItemSize plus padding, without ContentWidth
        // or headerOffset.
        scope.c(collapseBackground) {
            g(k0_2(h0_2(ItemSize + topPaddingDp)))
            h(k0_2(d0_2.a))
            w0_2.a(d, c.b, 0f, 6)
            w0_2.a(f, c.d, 0f, 6)
            m0_2.a(e, c.c, 0f, 6)
        }

        // avatarCoins and diamonds each refer to the other, so neither block can be removed alone.
        // With topPaddingDp 24, the 8f offset becomes 32.
        scope.c(avatarCoins) {
            w0_2.a(d, c.b, 16f, 4)
            w0_2.a(f, diamonds.b, 8f, 4)
            m0_2.a(e, c.c, topPaddingDp + 8f, 4)
            g(k0_2(h0_2(40f)))
            h(k0_2(d0_2.a))
        }

        scope.c(diamonds) {
            w0_2.a(d, avatarCoins.d, 0f, 6)
            w0_2.a(f, c.d, 16f, 4)
            m0_2.a(e, avatarCoins.c, 0f, 6)
            m0_2.a(g, avatarCoins.e, 0f, 6)
            g(k0_2(h0_2(40f)))
            h(k0_2(d0_2.a))
        }

        // telsaTo depends on avatarCoins, and leftPins in turn depends on telsaTo.e.
        scope.c(telsaTo) {
            w0_2.a(d, avatarCoins.b, 0f, 6)
            m0_2.a(e, avatarCoins.c, 0f, 6)
            g(k0_2(h0_2(40f)))
            h(k0_2(f0_2(0.34f)))
        }

        // Offset by topPaddingDp alone, while tabRow adds ItemSize to the same offset.
        scope.c(leagueInfo) {
            w0_2.a(f, c.d, 0f, 6)
            m0_2.a(e, c.c, topPaddingDp, 4)
            g(k0_2(h0_2(ItemSize - 4f)))
            h(k0_2(f0_2(0.48f)))
        }

        scope.c(avatar) {
            w0_2.a(d, c.b, 0f, 6)
            w0_2.a(f, c.d, 0f, 6)
            m0_2.a(e, avatarCoins.e, 28f, 4)
            g(k0_2(h0_2(172f)))
            h(k0_2(g0_2("1:2")))
        }

        scope.c(leftPins) {
            g(k0_2(i0_2.a))
            h(k0_2(h0_2(PIN_SIZE_DP.value)))
            w0_2.a(d, c.b, 9f, 4)
            m0_2.a(e, telsaTo.e, 0f, 6)
        }

        scope.c(rightPins) {
            g(k0_2(i0_2.a))
            h(k0_2(i0_2.a))
            w0_2.a(f, leagueInfo.d, 0f, 6)
            m0_2.a(e, leagueInfo.e, 0f, 6)
        }

        scope.c(tabRow) {
            w0_2.a(d, c.b, 0f, 6)
            w0_2.a(f, c.d, 0f, 6)
            // topPaddingDp + ItemSize repeats the value in collapseBackground. For example, a
            // padding of 24 gives 24 + ItemSize in both places.
            m0_2.a(e, c.c, topPaddingDp + ItemSize, 4)
            g(k0_2(h0_2(BoostLevel.tabRowHeight)))
            h(k0_2(e0_2.a))
        }
    }
}
