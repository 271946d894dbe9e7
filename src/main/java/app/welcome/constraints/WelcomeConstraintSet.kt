package app.welcome.constraints

import app.theme.Dimens
import app.layout.a0_2
import app.layout.d0_2
import app.layout.g_2
import app.layout.h0_2
import app.layout.i0_2
import app.layout.k0_2
import app.layout.m0_2
import app.layout.w0_2
import app.layout.*

/**
 * Creating a constraint set for the welcome layout.
 */
class WelcomeConstraintSet(private val padding: Float): Function1<a0_2, Unit> {
    override fun invoke(scope: a0_2) {
        val root = a0_2.d("root")

        val shareTitle = a0_2.d("shareTitle")

        val titleCollapse = a0_2.d("titleCollapse")

        val back = a0_2.d("back")

        val backgroundBanner = a0_2.d("backgroundBanner")

        val diamonds = a0_2.d("diamonds")

        val coins = a0_2.d("coins")

        val contentInfo = a0_2.d("ContentInfo")

        val collapseBackground = a0_2.d("collapseBackground")

        // Built once from padding and reused by back, shareTitle, titleCollapse, diamonds and
        // coins.
        val paddingAnchor = scope.a(padding)

        // The last argument of the link helpers is the default-argument mask.
        scope.c(backgroundBanner) {
            val topRef = this.d
            val hub = this.c
            w0_2.a(topRef, hub.b, 0.0f, 6)
            w0_2.a(f, hub.d, 0.0f, 6)
            m0_2.a(e, hub.c, 0.0f, 6)
            m0_2.a(g, hub.e, 0.0f, 6)

            h(k0_2(d0_2.a))

            g(k0_2(d0_2.a))
        }

        scope.c(collapseBackground) {
            val topRef = this.d
            val hub = this.c
            w0_2.a(topRef, hub.b, 0.0f, 6)
            w0_2.a(f, hub.d, 0.0f, 6)
            m0_2.a(e, hub.c, 0.0f, 6)

            f(1.0f)

            h(k0_2(d0_2.a))

            // Same value as root's size below; e.g. collapsedSize 56 plus padding 24 gives 80, so
            // change both together.
            g(k0_2(h0_2(Dimens.collapsedSize + padding)))
        }

        scope.c(root) {
            g(k0_2(h0_2(Dimens.collapsedSize + padding)))

            h(k0_2(d0_2.a))
            val hub = this.c
            linkTo(hub.b, hub.c, hub.d, hub.e)
        }
        scope.c(back) {
            // Mask 4 differs from 6 only in bit 1 (100 versus 110); every mask-4 call here passes
            // a non-zero margin.
            w0_2.a(this.d, this.c.b, 16f, 4)
            m0_2.a(e, paddingAnchor, 4f, 4)

            h(k0_2(h0_2(28f)))
            g(k0_2(h0_2(28f)))
        }

        scope.c(shareTitle) {
            // shareTitle and titleCollapse share these links to back and diamonds; they differ in
            // f (0.0 versus 1.0) and their paddingAnchor link.
            w0_2.a(this.d, back.d, 16f, 4)
            w0_2.a(this.f, diamonds.b, 16f, 4)
            m0_2.a(g, paddingAnchor, 8f, 4)
            f(0.0f)

            h(k0_2(d0_2.a))
        }
        scope.c(titleCollapse) {
            w0_2.a(this.d, back.d, 16f, 4)
            w0_2.a(this.f, diamonds.b, 16f, 4)
            m0_2.a(e, paddingAnchor, 0.0f, 6)
            f(1.0f)

            h(k0_2(d0_2.a))
        }

        scope.c(diamonds) {
            w0_2.a(this.f, coins.b, 16f, 4)
            m0_2.a(e, paddingAnchor, 4f, 4)

            h(k0_2(i0_2.a))

            g(k0_2(h0_2(22f)))
        }
        scope.c(coins) {
            w0_2.a(this.f, this.c.d, 16f, 4)
            m0_2.a(e, paddingAnchor, 4f, 4)

            h(k0_2(i0_2.a))


            g(k0_2(h0_2(22f)))
        }

        scope.c(contentInfo) {
            w0_2.a(this.d, this.c.b, 0.0f, 6)
            w0_2.a(this.f, this.c.d, 0.0f, 6)
            // Links to collapseBackground.e rather than a hub member, so edits to
            // collapseBackground's block also affect contentInfo.
            m0_2.a(g, collapseBackground.e, 0.0f, 6)

            f(1.0f)

            h(k0_2(d0_2.a))

            g(k0_2(i0_2.a))
        }
    }
}
