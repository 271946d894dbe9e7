package games.header

import app.season.Step

/** Orders season steps by their rank, lowest first. */
class ValueComparator : Comparator<Step> {
    override fun compare(p0: Step, p1: Step): Int = p0.rank.compareTo(p1.rank)
}
