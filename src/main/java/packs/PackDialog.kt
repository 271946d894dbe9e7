/*
 * Opens a shop card pack in a full-screen dialog. create packs the pack's fields into the fragment
 * arguments. onCreate rebuilds the pack from them and loads it into the view model. The dialog
 * then watches the view model's closed flag and dismisses itself once that flag turns true.
 */
package packs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selmenix.profile.shop.ShopItem.ShopPack
import com.selmenix.squad.R
import mb.CardPackViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A card pack of the shop: the dialog hosts the card pack flow (xml/card_pack_nav_graph: the
 * purchase page, then the opening page of the bought cards), whose pages share this dialog's
 * CardPackViewModel. It dismisses itself when the flow closes.
 */
class PackDialog : DialogFragment() {

    /**
     * Scoped to this dialog, so every page that takes the view model from here gets the same
     * instance.
     */
    private val viewModel: CardPackViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the title bar and applies a full-screen theme; this is set in onCreate so it
        // takes effect before the dialog is built.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_NoActionBar_Fullscreen)
        val args = requireArguments()
        // A missing id or name reads as an empty string and a missing price as 0, while the image
        // URL and description may stay null.
        viewModel.load(ShopPack(args.getString(ID).orEmpty(), args.getString(IMAGE_URL), args.getInt(PRICE), args.getString(NAME).orEmpty(), args.getString(DESCRIPTION)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.card_pack_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle, so observation stops when the view is destroyed; a
        // false value leaves the dialog open.
        viewModel.closed.observe(viewLifecycleOwner) { closed -> if (closed) dismiss() }
    }

    companion object {
        private const val ID = "id"
        private const val IMAGE_URL = "imageUrl"
        private const val PRICE = "price"
        private const val NAME = "name"
        private const val DESCRIPTION = "description"

        /**
         * The pack travels in the arguments Bundle, which is kept when the fragment is recreated,
         * unlike constructor parameters.
         */
        fun create(pack: ShopPack): PackDialog = PackDialog().apply {
            arguments = Bundle().apply {
                putString(ID, pack.id)
                putString(IMAGE_URL, pack.imageUrl)
                putInt(PRICE, pack.price)
                putString(NAME, pack.name)
                putString(DESCRIPTION, pack.description)
            }
        }
    }
}
