/*
 * Models the squad info screen as exactly one of three states at a time: a loading placeholder,
 * the loaded squad details, or an error message.
 */
package com.selmenix.squad.join

sealed class SquadInfoViewState {

    data class placeholder(val isLoading: Boolean) : SquadInfoViewState()

    data class normal(
        val name: String,
        val badgeUrl: String,
        val members: List<String>,
        val restCount: String?
    ) : SquadInfoViewState()

    data class onError(val errorMessage: String) : SquadInfoViewState()
}
