/*
 * Exposes one method that supplies the factory for shop collection view models.
 */
package app.account

import app.cardflow.ShopCollectionViewModel

interface AccountActionProvider {
    fun shopCollectionViewModelFactory(): ShopCollectionViewModel.ShopCollectionFactory
}
