/*
 * A ConstraintLayout that inflates settings_image_view and looks up six child views in a fixed
 * order. It builds a SettingsImageViewBinding from the root and four of them, and construction
 * throws if any lookup fails. Styled attributes then set the title and choose which of iconView
 * and imageView are shown. After construction, setDescription and setImageResource write through
 * the binding.
 */
package com.selmenix.profile.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.selmenix.squad.R
import profilebinding.SettingsImageViewBinding
import settingsattrs.SettingsSectionStyleable

class SettingsSectionView(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet) {
    /**
     * Assigned only inside init, so it is non-null once construction returns normally.
     */
    var binding: SettingsImageViewBinding? = null
        private set

    init {
        val inflated = LayoutInflater.from(context).inflate(R.layout.settings_image_view, this, false)
        addView(inflated)
        // missingId tracks the ID being looked up, so the exception after the chain names the first
        // missing view.
        var missingId = com.selmenix.social.R.id.avatar_separator
        val avatarSeparator = ViewBindings.findChildViewById<View>(inflated, com.selmenix.social.R.id.avatar_separator)
        if (avatarSeparator != null) {
            missingId = R.id.btn_update
            val updateButton = ViewBindings.findChildViewById<View>(inflated, R.id.btn_update)
            if (updateButton != null) {
                missingId = R.id.iv_arrow
                val arrowView = ViewBindings.findChildViewById<View>(inflated, R.id.iv_arrow)
                if (arrowView != null) {
                    missingId = com.selmenix.social.R.id.iv_avatar
                    val avatarView = ViewBindings.findChildViewById<View>(inflated, com.selmenix.social.R.id.iv_avatar)
                    if (avatarView != null) {
                        missingId = R.id.tv_description
                        val descriptionView = ViewBindings.findChildViewById<View>(inflated, R.id.tv_description)
                        if (descriptionView != null) {
                            missingId = com.selmenix.social.R.id.tv_title
                            val titleView = ViewBindings.findChildViewById<View>(inflated, com.selmenix.social.R.id.tv_title)
                            if (titleView != null) {
                                // The update button and avatar separator are only checked for
                                // presence and are not passed to the binding.
                                binding = SettingsImageViewBinding(
                                    inflated as ConstraintLayout,
                                    arrowView as ImageView,
                                    avatarView as ShapeableImageView,
                                    descriptionView as TextView,
                                    titleView as TextView,
                                )
                                // The attributeSet may be null here; the theme then returns
                                // defaults, so the title is left unchanged and mode reads 0.
                                val ta = context.theme.obtainStyledAttributes(
                                    attributeSet,
                                    SettingsSectionStyleable.attrs,
                                    0,
                                    0
                                )
                                val settingsImageViewBinding = checkNotNull(binding)
                                val title = ta.getString(1)
                                // A missing title attribute keeps whatever text the layout already
                                // has.
                                if (title != null) settingsImageViewBinding.title.text = title
                                // Both views are hidden first, so each mode only has to turn views
                                // back on.
                                settingsImageViewBinding.imageView.visibility = View.GONE
                                settingsImageViewBinding.iconView.visibility = View.GONE
                                // Mode 0, the default, shows only the icon. Mode 1 shows both icon
                                // and image, and any other value leaves both hidden.
                                val mode = ta.getInt(0, 0)
                                if (mode != 0) {
                                    if (mode == 1) {
                                        settingsImageViewBinding.iconView.visibility = View.VISIBLE
                                        settingsImageViewBinding.imageView.visibility = View.VISIBLE
                                    }
                                } else {
                                    settingsImageViewBinding.iconView.visibility = View.VISIBLE
                                }
                                ta.recycle()
                            }
                        }
                    }
                }
            }
        }
        // Binding stays unset only when one of the required child views is missing
        if (binding == null) {
            // missingId holds the id of the lookup that returned null; if every view up to the
            // title was found, the message names tv_title.
            val resourceName = inflated.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * A null description clears the text to an empty string rather than keeping the old one.
     */
    fun setDescription(description: String?) {
        val current = binding
        if (current != null) {
            var text: String? = description
            if (text == null) {
                text = ""
            }
            current.description.text = text
        }
    }

    /**
     * Only the drawable changes; visibility stays as init set it, so in mode 0 the image remains
     * hidden.
     */
    fun setImageResource(resId: Int): Unit {
        val current = binding
        if (current != null) current.imageView.setImageResource(resId)
    }
}
