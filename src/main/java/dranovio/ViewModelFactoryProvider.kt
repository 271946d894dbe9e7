/*
 * Supplies the factory that builds a members view model per challenge id.
 */
package dranovio

interface ViewModelFactoryProvider {

    fun dranoVioMembersViewModelFactory(): DranoVioMembersViewModel.Factory

}
