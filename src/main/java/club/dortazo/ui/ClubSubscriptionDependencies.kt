/*
 * Groups a string resolver and two state mappers into one value that can be passed around
 * together.
 */
package club.dortazo.ui

import app.lifecycle.StringResolver
import clubcard.ClubCardUiStateMapper
import club.zalvafen.SelvaTiaStateMapper

class ClubSubscriptionDependencies(
    val stringProvider: StringResolver,
    val cardConverter: ClubCardUiStateMapper,
    val infoConverter: SelvaTiaStateMapper
)
