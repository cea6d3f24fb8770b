/*
 * Binds the full view of a single community post. It fills the author header and review state,
 * shows a video player when the post has a video URL, and builds a vertical list of content
 * entries that CommunityModul derives from the post plus a hashtag prefix. Both convert overloads
 * end in the payload version, which first resets several views to gone so a recycled row starts
 * from a known state. Image entries in the content list open a picture viewer when tapped.
 * getGameInfo copies the post's game fields into a GameInfo.
 */
package com.dranoren.dkwgames.adapter

import android.text.TextUtils
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.dranoren.dkwgames.R
import com.dranoren.dkwgames.adapter.viewholder.IndexGameVideoViewHolder
import com.dranoren.dkwgames.bean.CommunityPostsDetailBean
import com.dranoren.dkwgames.bean.PostsDetailMultipleBean
import com.dranoren.dkwgames.bean.enums.PostsDetailEnum
import com.dranoren.dkwgames.info.GameInfo
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul
import com.dranoren.dkwgames.utils.GlideUtils
import com.dranoren.dkwgames.view.LookPictureWindow

class CommunityPostDetailAdapter :
    BaseQuickAdapter<CommunityPostsDetailBean.DataBean, IndexGameVideoViewHolder>
        (R.layout.item_community_post_detail), LoadMoreModule {

    override fun convert(
        holder: IndexGameVideoViewHolder,
        item: CommunityPostsDetailBean.DataBean
    ) {
        convert(holder, item, data)
    }

    override fun convert(
        helper: IndexGameVideoViewHolder,
        item: CommunityPostsDetailBean.DataBean, payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)

        // Builds a "#tag# " prefix per keyword, e.g. [a, b] gives "#a# #b# ". It is not shown
        // directly but handed to handlePostsDetail along with the post.
        val buffer = StringBuffer("")
        if (item.keyword.size > 0) {
            for (o in item.keyword.indices) {
                buffer.append("#")
                buffer.append(item.keyword[o])
                buffer.append("# ")

            }
        }

        helper.setText(R.id.tv_user_name, item.nickname)
        if (!TextUtils.isEmpty(item.title)) {
            helper.setText(R.id.tv_title, item.title).setVisible(R.id.tv_title, true)
        } else {
            helper.setGone(R.id.tv_title, true)
        }

        GlideUtils.setUserIcon(
            context, helper.getView<ImageView>(R.id.iv_user_icon),
            item.face, false
        )

        GlideUtils.setPictureWithNoPlaceholder(
            context,
            helper.getView(R.id.iv_user_badge), item.wearBadgePic,
            ImageView.ScaleType.FIT_XY
        )

        GlideUtils.setPictureWithNoPlaceholder(
            context,
            helper.getView(R.id.iv_user_level), item.clevelPic,
            ImageView.ScaleType.FIT_XY
        )

        // The frame is shown only for a non-empty URL that differs from both bare host URLs, and
        // is hidden otherwise.
        if (!TextUtils.isEmpty(item.portraitFrame) &&
            item.portraitFrame != "http://test.static.example/"
            && "http://img.static.example/" != item.portraitFrame
        ) {
            helper.setVisible(R.id.iv_portrait_frame, true)
            GlideUtils.setPictureWithNoPlaceholder(
                context,
                helper.getView(R.id.iv_portrait_frame),
                item.portraitFrame,
                ImageView.ScaleType.CENTER_INSIDE
            )
        } else {
            helper.setVisible(R.id.iv_portrait_frame, false)
        }

        // The more icon, media card, bottom divider and collection icon start hidden on every
        // bind. Only cv_1 is turned back on below, and only for a video.
        helper
            .setVisible(R.id.tv_examine_state, "0" == item.status)
            .setGone(R.id.iv_more, true)
            .setGone(R.id.cv_1, true)
            .setGone(R.id.view_bottom, true)
            .setGone(R.id.iv_collection, true)

        // Only mv_url is checked, not is_mv, so any non-empty video URL shows the player and hides
        // the still-image view.
        if (!TextUtils.isEmpty(item.mv_url)) {
            helper.setVisible(R.id.cv_1, true).setVisible(R.id.player_container, true)
                .setGone(R.id.iv_posts_pic_one, true)
            helper.onBindVideo(
                helper.adapterPosition,
                context, item.mv_url, item.mv_cover, ""
            )
        }

        handlePostsContent(helper, item, buffer)
    }

    private fun handlePostsContent(
        helper: IndexGameVideoViewHolder,
        item: CommunityPostsDetailBean.DataBean,
        buffer: StringBuffer
    ) {
        // Turns the post and its hashtag prefix into a list of typed entries for the inner list.
        // Each entry's itemType is compared with PostsDetailEnum values.
        val handlePostsDetail =
            CommunityModul.getInstance().handlePostsDetail(item, buffer)
        val rvPic = helper.getView<RecyclerView>(R.id.rv_small_pic)
        // A new inner adapter and layout manager are created on every bind, replacing whatever the
        // recycled row held.
        val adapter = PostsDetailAdapter()
        rvPic.layoutManager = LinearLayoutManager(context)
        rvPic.adapter = adapter
        adapter.setList(handlePostsDetail)

        // Tapping an image entry opens it in the picture viewer
        adapter.setOnItemClickListener { adapter, _, i ->
            val o = adapter.getItem(i)
            val bean = o as PostsDetailMultipleBean
            // Only image entries respond to taps. Their content is passed as a one-element URL
            // list to the viewer.
            if (bean.itemType == PostsDetailEnum.ITEM_IMG.type) {
                val list: MutableList<String> = ArrayList()
                val content = bean.content
                list.add(content)
                LookPictureWindow(context, null, true).setPictureUrls(list)
            }
        }
    }

    /**
     * Copies the post's game fields into a new GameInfo, one field each, without checking for
     * empty values.
     */
    fun getGameInfo(baseBean: CommunityPostsDetailBean.DataBean): GameInfo {
        val gameInfo = GameInfo()
        gameInfo.alias = baseBean.alias
        gameInfo.downloadUrl = baseBean.link
        gameInfo.gameIconUrl = baseBean.game_icon
        gameInfo.gameName = baseBean.game
        gameInfo.gameSize = baseBean.size
        gameInfo.gameType = baseBean.type
        gameInfo.versionName = baseBean.version
        gameInfo.versionCode = baseBean.version_code
        gameInfo.packageName = baseBean.package_name
        return gameInfo
    }
}
