/*
 * Clicks run the holder's contract callback, or do nothing if it is null.
 */
package app.squad.avatars

import android.view.View

class AvatarClickListener(val holder: SquadAvatarsAdapter.AvatarViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        holder.contract?.invoke()
    }
}
