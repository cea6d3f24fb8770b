/*
 * Binds banner rows, each showing a game name and a vertical image stretched to fill its view.
 */
package com.dranoren.dkwgames.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranoren.dkwgames.R
import com.dranoren.dkwgames.bean.AdListBean
import com.dranoren.dkwgames.utils.GlideUtils

class BannerIndexAdapter : BaseQuickAdapter<AdListBean.DataBean.RowsBean, BaseViewHolder>(R.layout.item_banner_index) {

    var selectItem = 0

    override fun convert(
        holder: BaseViewHolder,
        baseBean: AdListBean.DataBean.RowsBean
    ) {
        super.convert(holder, baseBean, data)

        holder.setText(R.id.tv, baseBean.gameName)

        GlideUtils.setVerticalPicture(
            context,
            holder.getView(R.id.iv), baseBean.image,
            ImageView.ScaleType.FIT_XY
        )
        // Hides the name only on the row at selectItem, so with the default of 0 the first row
        // starts without a name until the value changes and rows rebind.
        holder.setGone(R.id.tv, holder.layoutPosition == selectItem)
    }

}
