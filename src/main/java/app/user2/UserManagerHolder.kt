package app.user2

import account.UserManager

class UserManagerHolder(@JvmField val userManager: UserManager)
