/*
 * When invoked, passes the held item's divisionId to `$onClick`, as the click action
 * ClickableComposedLambda installs.
 */
package app.league.division

import league.ui2.LeagueItem

class StateStringCallbackLambda(
    private val `$onClick`: Function1<String, Unit>,
    private val `$state`: LeagueItem.DivisionItem
) : Function0<Unit> {
    override fun invoke() {
        `$onClick`.invoke(`$state`.divisionId)
    }
}
