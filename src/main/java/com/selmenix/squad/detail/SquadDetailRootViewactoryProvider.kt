/*
 * Gives callers the factory for SquadDetailViewModel instances.
 */
package com.selmenix.squad.detail

interface SquadDetailRootViewactoryProvider {
    fun squadDetailFactory(): SquadDetailViewModel.Factory
}
