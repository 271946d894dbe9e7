/*
 * Selects which drawable SquadSearchEmptyView shows: no-result, search or zone artwork.
 */
package com.selmenix.squad.search

enum class SquadSearchEmptyViewImageType {
    NoResult,
    Search,
    Zone,
}
