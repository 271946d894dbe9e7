/*
 * One-off event that asks for a squad's detail by its public id.
 */
package com.selmenix.squad.join

sealed class JoinSquadMainEffects {
    data class GoToSquadDetail(val publicId: String) : JoinSquadMainEffects()
}
