package profilebinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView

/** View binding of layout/settings_image_view: the arrow, the image, the description and the title. */
class SettingsImageViewBinding(
    private val rootView: ConstraintLayout,
    val iconView: ImageView,
    val imageView: ShapeableImageView,
    val description: TextView,
    val title: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
