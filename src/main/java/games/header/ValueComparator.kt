package games.header

import app.season.Step

/** Orders season steps by their rank, lowest first. */
class ValueComparator : Comparator<Step> {
    override fun compare(first: Step, second: Step): Int = first.rank.compareTo(second.rank)
}
