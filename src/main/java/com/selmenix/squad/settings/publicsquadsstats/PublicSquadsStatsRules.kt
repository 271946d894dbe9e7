/*
 * Selects which rule sheet showRules builds: deleted messages or user reports.
 */
package com.selmenix.squad.settings.publicsquadsstats

enum class PublicSquadsStatsRules {
    Message, User
}
