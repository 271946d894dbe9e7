/*
 * Supplies the factory that builds DiamondPurchaseViewModel instances for a given PaywallState.
 */
package dravotor

interface FactoryProvider {
    fun diamondPurchaseViewModelFactory(): DiamondPurchaseViewModel.DiamondPurchaseViewModelFactory
}
