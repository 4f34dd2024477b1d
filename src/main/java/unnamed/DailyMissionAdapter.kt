/*
 * Binds daily missions to rows and chooses which action views are visible from each mission's
 * status code and jump link. Callers can also count completed missions and patch one mission's
 * status in place. Status 0 shows a1 when a jump URL exists and Vt otherwise. Status 1 counts as
 * completed and shows D1. Status 2 shows cb and swaps the Fa background. Taps on D1 and a1 reach
 * the adapter's child-click listener.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.mission.DailyMission

class DailyMissionAdapter : BaseQuickAdapter<DailyMission, BaseViewHolder>(R.layout.r1) {
    init {
        // Registering these ids makes the base adapter forward taps on them to the child-click
        // listener, and both are views that the status logic toggles.
        addChildClickViewIds(R.id.D1, R.id.a1)
    }

    /**
     * Counts the missions whose status is 1, and an empty list gives 0.
     */
    fun completedCount(): Int {
        val completedList = ArrayList<DailyMission>()
        data.forEach {
            if (it.status == 1) {
                completedList.add(it)
            }
        }
        return completedList.size
    }



    override fun convert(holder: BaseViewHolder, item: DailyMission) {
        holder.getView<TextView>(R.id.Nu).setText(item.title)
        // Shows progress over target, so progress 2 with num 5 reads 2/5.
        holder.getView<TextView>(R.id.Ut).text = "${item.progress}/${item.num}"
        holder.getView<TextView>(R.id.ds).text = "x${item.giftNum}"
        holder.getView<TextView>(R.id.Rs).text = "x${item.expNum}"
        // The Rs label and the ab view both hide when expNum is zero or negative, and INVISIBLE
        // keeps their space so the row does not reflow.
        if (item.expNum > 0) {
            holder.getView<View>(R.id.Rs).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.Rs).visibility = View.INVISIBLE
        }
        if (item.expNum > 0) {
            holder.getView<View>(R.id.ab).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.ab).visibility = View.INVISIBLE
        }

        // Status 0 splits on jumpUrl: a1 appears when there is a link and Vt when there is none,
        // and any other status hides both.
        if (item.status == 0 && !TextUtils.isEmpty(item.jumpUrl)) {
            holder.getView<View>(R.id.a1).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.a1).visibility = View.INVISIBLE
        }
        if (item.status == 0 && TextUtils.isEmpty(item.jumpUrl)) {
            holder.getView<View>(R.id.Vt).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.Vt).visibility = View.INVISIBLE
        }
        if (item.status == 1) {
            holder.getView<View>(R.id.D1).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.D1).visibility = View.INVISIBLE
        }
        if (item.status == 2) {
            holder.getView<View>(R.id.cb).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.cb).visibility = View.INVISIBLE
        }
        holder.getView<ImageView>(R.id.Fa).setBackgroundResource(if (item.status == 2) R.drawable.u2 else R.drawable.t2)
        // Without an image, both the background and the drawable are cleared, so a recycled holder
        // does not keep the previous mission's picture.
        if (!TextUtils.isEmpty(item.image)) {
            ImageLoader.with(context).load(item.image)
                .into(holder.getView<ImageView>(R.id.pb))
        } else {
            holder.getView<ImageView>(R.id.pb)
                .setBackgroundResource(0)
            holder.getView<ImageView>(R.id.pb)
                .setImageDrawable(null)
        }

        // The horizontal bias is set to 0.6f on a1 and D1 only in an English locale.
        if (LocaleUtils.isEnglishLocale()) {
            holder.getView<View>(R.id.a1).apply {
                // The params are assigned back so the view requests a new layout with the changed
                // bias.
                val lp = this.layoutParams as ConstraintLayout.LayoutParams
                lp.horizontalBias = 0.6f
                this.layoutParams = lp
            }

            holder.getView<View>(R.id.D1).apply {
                val lp = this.layoutParams as ConstraintLayout.LayoutParams
                lp.horizontalBias = 0.6f
                this.layoutParams = lp
            }
        }
    }

    /**
     * Copies only the status from the item with the matching id, then refreshes that row.
     * headerLayoutCount is added because adapter positions count header views first, so with one
     * header, data index 3 refreshes position 4. The loop stops at the first match, and an unknown
     * id changes nothing.
     */
    fun updateMission(dailyMission: DailyMission) {
        for (index in 0 until data.size) {
            val m = data[index]
            if (m.id == dailyMission.id) {
                m.status = dailyMission.status
                notifyItemChanged(index + headerLayoutCount)
                break
            }
        }
    }
}
