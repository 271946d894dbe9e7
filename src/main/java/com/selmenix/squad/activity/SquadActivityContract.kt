/*
 * Receives taps on squad activity rows, with the row's user public id.
 */
package com.selmenix.squad.activity

interface SquadActivityContract {
    fun onClickActivity(userId:String)
}
