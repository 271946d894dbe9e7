/*
 * Supplies the factory that creates DranoVioEndedViewModel for a challenge id.
 */
package challenge.ranking

interface FactoryProvider {
    fun dranoVioDetailsViewModelFactory(): DranoVioEndedViewModel.Factory
}
