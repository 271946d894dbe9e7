package app.account

import app.cardflow.ShopCollectionViewModel

interface AccountActionProvider {
    /**
     * A val in an interface may be a computed getter, so reads need not return the same factory.
     */
    val action: ShopCollectionViewModel.ShopCollectionFactory
}
