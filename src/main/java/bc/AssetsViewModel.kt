package bc

import aa.Asset
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** One page of the settings' avatar editor: the items of its part type; a tap wears an owned item, or opens one to buy. */
class AssetsViewModel : ViewModel() {

    sealed class State {
        data class Selected(val asset: Asset) : State()
        data class Opened(val asset: Asset) : State()
    }

    private val _categoryAssets = MutableLiveData<List<Asset>>()
    fun categoryAssets(): LiveData<List<Asset>> = _categoryAssets

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> get() = _state

    fun setCategoryAssets(category: String?, assets: List<Asset>?) {
        _categoryAssets.value = assets.orEmpty().filter { it.type == category }
    }

    fun onAssetClick(asset: Asset) {
        _state.value = if (asset.isOwned) State.Selected(asset) else State.Opened(asset)
    }
}
