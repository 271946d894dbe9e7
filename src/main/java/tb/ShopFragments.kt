package tb

import androidx.fragment.app.Fragment
import com.selmenix.profile.shop.ShopFragment

/** Builds the shop page for the profile it is shown in. */
object ShopFragments {
    enum class Type { PRIVATE }

    fun create(type: Type): Fragment = ShopFragment()
}
