package app.trophy

import account.sync.UserSync

/**
 * Only holds a UserSync instance; it adds no behaviour of its own.
 */
class UserManagerHolder (val userManager: UserSync)
