/*
 * Shows a post's body as a vertical run of text rows and image rows, with each row's layout chosen
 * by the view type registered in init. convert turns the holder's view type back into a
 * PostsDetailEnum. Text rows get their content after emoji conversion, and image rows load the
 * content URL as a GIF when it contains ".gif" and as a still picture otherwise.
 */
package com.dranoren.dkwgames.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranoren.dkwgames.R
import com.dranoren.dkwgames.bean.PostsDetailMultipleBean
import com.dranoren.dkwgames.bean.enums.PostsDetailEnum
import com.dranoren.dkwgames.manage.EmojiManager
import com.dranoren.dkwgames.utils.GlideUtils

/**
 * 帖子详情的图文内容adapter
 */
class PostsDetailAdapter : BaseMultiItemQuickAdapter<PostsDetailMultipleBean, BaseViewHolder>() {

    init {
        addItemType(PostsDetailEnum.ITEM_TEXT.type, R.layout.item_posts_detail_text)
        addItemType(PostsDetailEnum.ITEM_IMG.type, R.layout.item_posts_detail_img)
    }

    override fun convert(holder: BaseViewHolder, item: PostsDetailMultipleBean) {
        val content = item.content
        // The branch follows the holder's view type, not a field of item. A type outside the two
        // registered ones falls to else and the row is left unfilled.
        val byValue = PostsDetailEnum.getByValue(holder.itemViewType)
        when (byValue) {
            PostsDetailEnum.ITEM_TEXT -> {
                val text = holder.getView<TextView>(R.id.tv_text)
                text.text = EmojiManager.utf8ToString(content)
            }
            PostsDetailEnum.ITEM_IMG -> {
                val imageView = holder.getView<ImageView>(R.id.iv_img)
                if (item.content.contains(".gif")) {
                    //加载gif
                    GlideUtils.loadGif(context, imageView, item.content)
                } else {
                    //加载图
                    GlideUtils.setPictureWithNoBg(
                        context,
                        imageView,
                        item.content,
                        ImageView.ScaleType.FIT_XY
                    )
                }
            }
            else -> {}
        }
    }
}
