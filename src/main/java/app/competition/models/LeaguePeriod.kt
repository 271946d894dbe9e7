package app.competition.models

import org.threeten.bp.LocalDateTime

/** A league period: its number in the season and when it ends; both are unknown by default. */
data class LeaguePeriod(val number: Int = 0, val endDate: LocalDateTime? = null)
