/*
 * Immutable form state for squad customisation; defaults start loading with creation disabled.
 */
package com.selmenix.squad.model

data class CustomiseSquadUi(
    val isLoading: Boolean = true,
    val name: String = "",
    val characters: String = "",
    val isCreateEnabled: Boolean = false,
    val avatarUrl: String = "",
    val pendingCreation: Boolean = false
)
