/*
 * Defines effects for squad joining; the only one is a success effect that carries no data.
 */
package com.selmenix.squad.join

sealed class SquadJoinUiEffect {
    object squadJoinSuccess : SquadJoinUiEffect()
}
