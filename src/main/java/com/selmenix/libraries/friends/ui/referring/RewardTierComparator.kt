/*
 * Orders godsons by betCounter, smallest first, for the godsons list.
 */
package com.selmenix.libraries.friends.ui.referring

import app.referral.rewards.GodsonUi

class RewardTierComparator : Comparator<GodsonUi> {
    override fun compare(o1: GodsonUi, o2: GodsonUi): Int = compareValues(o1.betCounter, o2.betCounter)
}
