package cardflow

import app.cardflow.ShopCollectionViewModel

/** Entry point of the activity component that hands out the shop collection view model factory. */
interface CardFlowFactory {
    fun shopCollectionViewModelFactory(): ShopCollectionViewModel.ShopCollectionFactory
}
