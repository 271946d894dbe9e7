package model

/** The ranking a weekly summary is about: its id and its target, as WeeklySummaryActivity passes them on. */
data class RankingInfo(
    val id: String,
    val target: String,
)
