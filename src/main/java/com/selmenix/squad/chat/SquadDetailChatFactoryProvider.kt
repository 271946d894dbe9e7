/*
 * Exposes the factory that builds a BrimeTraViewModel for a given squad id.
 */
package com.selmenix.squad.chat

interface SquadDetailChatFactoryProvider {
    fun squadDetailChatFactory(): BrimeTraViewModel.Factory

}
