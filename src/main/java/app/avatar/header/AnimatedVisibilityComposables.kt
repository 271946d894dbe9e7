/*
 * Defines two shared content lambdas, each wrapped once by a_2 with its own key and false;
 * LoadingIndicatorContent calls showNewBadge and DividerContent calls OfferBadge, and both ignore
 * their scope and changed arguments.
 */
package app.avatar.header

import androidx.compose.foundation.layout.i_2
import androidx.compose.ui.Modifier
import badge.showNewBadge
import d1.m_2
import l1.a_2
import app.badges3.OfferBadge
import y.j0_2

internal object AnimatedVisibilityComposables {
    val loadingContent = a_2(LoadingIndicatorContent, false, 1139871395)

    val dividerContent = a_2(DividerContent, false, -1444445054)

    object LoadingIndicatorContent : (j0_2, m_2, Int) -> Unit {
        override fun invoke(scope: j0_2, composer: m_2, changed: Int) {
            showNewBadge(0, 1, composer, null)
        }
    }

    object DividerContent : (j0_2, m_2, Int) -> Unit {
        override fun invoke(scope: j0_2, composer: m_2, changed: Int) {
            OfferBadge(i_2.f(Modifier), 0L, composer, 6, 2)
        }
    }
}
