package packs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import coil.load
import com.selmenix.profile.shop.ShopItem.ShopPack
import com.selmenix.profile.shop.ShopViewModel
import com.selmenix.squad.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A card pack of the shop: its image and price, and a button that buys it through the shop
 * fragment's view model.
 */
class PackDialog : DialogFragment() {

    private val viewModel: ShopViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val pack = ShopPack(args.getString(ID).orEmpty(), args.getString(IMAGE_URL), args.getInt(PRICE))
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.pack_dialog, null, false)
        ViewCompat.requireViewById<ImageView>(view, R.id.iv_pack).load(pack.imageUrl)
        ViewCompat.requireViewById<TextView>(view, R.id.tv_message).text = getString(R.string.shop_pack_buy_message, pack.price)
        return AlertDialog.Builder(requireContext())
            .setView(view)
            .setPositiveButton(R.string.ok_spend) { _, _ -> viewModel.purchasePack(pack) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ID = "id"
        private const val IMAGE_URL = "imageUrl"
        private const val PRICE = "price"

        fun create(pack: ShopPack): PackDialog = PackDialog().apply {
            arguments = Bundle().apply {
                putString(ID, pack.id)
                putString(IMAGE_URL, pack.imageUrl)
                putInt(PRICE, pack.price)
            }
        }
    }
}
