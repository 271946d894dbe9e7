/*
 * One-off results of creating a squad: a public id on success, or an error message.
 */
package com.selmenix.squad.ui.create

sealed class CustomiseSquadUiEffetcs {
    data class SquadCreated(
        val publicId: String,
    ) : CustomiseSquadUiEffetcs()

    data class Error(val message: String) : CustomiseSquadUiEffetcs()
}
