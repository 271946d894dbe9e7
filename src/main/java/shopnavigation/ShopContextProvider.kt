package shopnavigation

import android.content.Context

/** Hands the shop tab's destinations the context HomeContent composes in. */
fun interface ShopContextProvider {
    operator fun invoke(): Context
}
