/*
 * Holds a UserSync and a ShopBranodorBoxUiStateMapper so both travel as one object.
 */
package app.branodor

import account.sync.UserSync

class ShopBranodorBoxDependencies(
    val userManager: UserSync,
    val shopBranodorBoxUiStateConverter: ShopBranodorBoxUiStateMapper
)
