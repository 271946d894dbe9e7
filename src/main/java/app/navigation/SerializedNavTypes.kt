package app.navigation

import app.boost.BonusLevel

object SerializedNavTypes {
    /**
     * One shared instance for BonusLevel arguments, created when this object is first accessed.
     */
    val serializedNavType = r50.b_2<BonusLevel>(BonusLevel::class.java)
}
