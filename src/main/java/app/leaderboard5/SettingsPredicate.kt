/*
 * Predicate true when a Number's Int value is non-zero and settings.isEnded is false.
 */
package app.leaderboard5

import telnovan.DranoVio

class SettingsPredicate(val settings: DranoVio) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        val intValue = (value as Number).toInt()
        return intValue != 0 && !settings.isEnded
    }
}
