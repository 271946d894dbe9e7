/*
 * One-shot navigation requests that AllSquadCategoryViewModel sends to its screen.
 */
package com.selmenix.squad.fullcategory

sealed class SquadFullCategoryEffects {
    data class GoToSquadDetail(val publicId: String) : SquadFullCategoryEffects()
}
