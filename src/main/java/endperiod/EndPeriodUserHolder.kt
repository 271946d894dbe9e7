/*
 * Keeps a UserSync reference and declares no members of its own.
 */
package endperiod

import account.sync.UserSync

class EndPeriodUserHolder(
    private val userManager: UserSync,
)
