/*
 * Holds one UserSync instance, imported here under the alias UserManager.
 */
package app.user2

import account.sync.UserSync as UserManager

class UserManagerHolder(@JvmField val userManager: UserManager)
