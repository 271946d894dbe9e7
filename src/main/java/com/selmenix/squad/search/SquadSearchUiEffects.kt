/*
 * Search screen actions: hide the keyboard, or open a squad's detail by its public id.
 */
package com.selmenix.squad.search

sealed class SquadSearchUiEffects {

    /**
     * Keyboard
     */
    object dismissKeyboard: SquadSearchUiEffects()

    /**
     * Navigations
     */
    data class GoToSquadDetail(val publicId: String) : SquadSearchUiEffects()

}
