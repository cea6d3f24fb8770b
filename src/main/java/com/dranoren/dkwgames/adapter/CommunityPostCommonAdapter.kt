/*
 * Binds community post cards for list screens, with load-more support, and uses pageType to pick
 * which blocks appear. Both convert overloads end in the payload version. That version fills the
 * author header, counters and like or follow states. For the page types listed below, it also
 * fills the post body with a hashtag prefix, either a single image or video slot or a thumbnail
 * grid, and a "more" button. Whether the body is long is measured once after layout and cached on
 * item.moreTextBean, so later binds of the same item skip the measurement. getGameInfo copies a
 * post's game fields into a GameInfo.
 */
package com.dranoren.dkwgames.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.dranoren.dkwgames.R
import com.dranoren.dkwgames.adapter.viewholder.IndexGameVideoViewHolder
import com.dranoren.dkwgames.bean.CommunityPostsDetailBean
import com.dranoren.dkwgames.info.GameInfo
import com.dranoren.dkwgames.info.SearchInfo
import com.dranoren.dkwgames.manage.EmojiManager
import com.dranoren.dkwgames.utils.GlideUtils
import com.dranoren.dkwgames.utils.StringUtils
import com.dranoren.dkwgames.view.LookPictureWindow

/**
 * pageType is compared against fixed strings: "plaza" and "game" hide the plaza label, a fixed set
 * of names enables the body and media block, and setPics checks for "3".
 */
class CommunityPostCommonAdapter(private val pageType: String) :
    BaseQuickAdapter<CommunityPostsDetailBean.DataBean, IndexGameVideoViewHolder>
        (R.layout.item_community_common), LoadMoreModule {
    companion object {
        /**
         * Line cap that setTextViewLines applies to the post body.
         */
        private const val LINES = 3
    }

    /**
     * Only checked for emptiness. When it is non-empty the title is highlighted, but the
     * highlighted term is read from SearchInfo, not from this field.
     */
    var keyword: String = ""

    override fun convert(
        holder: IndexGameVideoViewHolder,
        item: CommunityPostsDetailBean.DataBean
    ) {
        // Routes the two-argument bind through the payload overload, passing the adapter's data
        // list as the payloads argument.
        convert(holder, item, data)
    }


    override fun convert(
        holder: IndexGameVideoViewHolder,
        item: CommunityPostsDetailBean.DataBean, payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)

        // Builds a "#tag# " prefix per keyword, e.g. keywords [a, b] give "#a# #b# ". The body
        // text later appends the decoded content after this prefix. The buffer is created fresh on
        // each bind, so nothing carries over between rows.
        val buffer = StringBuffer("")
        if (item.keyword.size > 0) {
            for (o in item.keyword.indices) {
                buffer.append("#")
                buffer.append(item.keyword[o])
                buffer.append("# ")

            }
        }

        holder.setText(R.id.tv_user_name, item.nickname)
        if (!TextUtils.isEmpty(item.title)) {
            if (!TextUtils.isEmpty(keyword)) {
                holder.setText(
                    R.id.tv_title, StringUtils.getHighlightHtmlText(
                        item.title,
                        SearchInfo.getInstance().keyword
                    )
                )
            } else {
                holder.setText(R.id.tv_title, item.title)
            }
            holder.setVisible(R.id.tv_title, true)
        } else {
            holder.setGone(R.id.tv_title, true)
        }

        // The view count gets a fixed suffix, and dateline is shown as given.
        holder.setText(R.id.tv_click_num, "${item.click_num}浏览").setText(R.id.tv_time, item.dateline)

        // An empty or null praise or comment_count is displayed as "0".
        if (TextUtils.isEmpty(item.praise)) holder.setText(R.id.tv_like, "0") else holder.setText(
            R.id.tv_like,
            item.praise
        )
        if (TextUtils.isEmpty(item.comment_count)) holder.setText(
            R.id.tv_comment,
            "0"
        ) else holder.setText(R.id.tv_comment, item.comment_count)
        // is_like and follow_btn are string flags: only exactly "1" counts as set, and any other
        // value, including null, gets the unset style.
        if ("1" == item.is_like) {
            holder.setTextColorRes(R.id.tv_like, R.color.gb_blue)
            holder.setBackgroundResource(R.id.tv_like_icon, R.drawable.icon_community_like_checked)
        } else {
            holder.setTextColorRes(R.id.tv_like, R.color.gray33)
            holder.setBackgroundResource(R.id.tv_like_icon, R.drawable.icon_community_like)
        }

        GlideUtils.setUserIcon(
            context, holder.getView<ImageView>(R.id.iv_user_icon),
            item.face, false
        )

        GlideUtils.setPictureWithNoPlaceholder(
            context,
            holder.getView(R.id.iv_user_badge), item.wearBadgePic,
            ImageView.ScaleType.FIT_XY
        )

        GlideUtils.setPictureWithNoPlaceholder(
            context,
            holder.getView(R.id.iv_user_level), item.clevelPic,
            ImageView.ScaleType.FIT_XY
        )

        // The frame is shown only when its URL is non-empty and differs from both bare host URLs.
        // Otherwise it is hidden so a recycled row does not keep an old frame.
        if (!TextUtils.isEmpty(item.portraitFrame) &&
            item.portraitFrame != "http://test.static.example/"
            && "http://img.static.example/" != item.portraitFrame
        ) {
            holder.setVisible(R.id.iv_portrait_frame, true)
            GlideUtils.setPictureWithNoPlaceholder(
                context,
                holder.getView(R.id.iv_portrait_frame),
                item.portraitFrame,
                ImageView.ScaleType.CENTER_INSIDE
            )
        } else {
            holder.setVisible(R.id.iv_portrait_frame, false)
        }

        if ("1" == item.follow_btn) {
            holder.setText(R.id.btn_subscribe, "已关注")
            holder.getView<View>(R.id.btn_subscribe).setBackgroundResource(R.drawable.selector_button_round_gray)
        } else {
            holder.setText(R.id.btn_subscribe, "关注")
            holder.getView<View>(R.id.btn_subscribe).setBackgroundResource(R.drawable.selector_button_round)
        }


        // On plaza and game pages the plaza label is always hidden. Elsewhere it is shown only
        // when plaza_id is neither empty nor "0".
        when (pageType) {
            "plaza", "game" -> holder.setGone(R.id.cv_plaza, true)
            else -> {
                holder.setText(R.id.tv_label_name, item.plaza)
                if (!TextUtils.isEmpty(item.plaza_id) && "0" != item.plaza_id) {
                    holder.setVisible(R.id.cv_plaza, true)
                } else {
                    holder.setGone(R.id.cv_plaza, true)
                }
            }
        }
        // The review-state label is visible only when status is exactly "0".
        holder.setVisible(R.id.tv_examine_state, "0" == item.status)

        // Only these page types show the post body and media
        when (pageType) {
            "collection",
            "communityGame",
            "communitySearch",
            "game",
            "index",
            "plaza",
            "creator",
            "dynamic",
            -> {
                holder.setVisible(R.id.tv_user_posts_text_ellipsize, true)

                // The first image is loaded into iv_posts_pic_one: URLs containing ".gif" load as
                // animated, and others are centre-cropped. cl_small_pic is shown here but may be
                // hidden again further down.
                if (item.imgs != null && item.imgs.size > 0) {
                    holder.setVisible(R.id.cl_small_pic, true)
                    val s = item.imgs[0]
                    if (s.contains(".gif")) {
                        GlideUtils.loadGif(
                            context, holder.getView<ImageView>(R.id.iv_posts_pic_one),
                            s
                        )
                    } else {
                        GlideUtils.setHorizontalPicture(
                            context, holder.getView<ImageView>(R.id.iv_posts_pic_one),
                            s,
                            ImageView.ScaleType.CENTER_CROP
                        )
                    }
                } else {
                    holder.setGone(R.id.cl_small_pic, true)
                }

                // Picks the single-media slot. A video needs is_mv 1 and a URL. A still image
                // needs is_mv 0 with exactly one image, which also hides the grid. Anything else,
                // e.g. is_mv 0 with three images, hides cv_1 and leaves the grid.
                if (item.is_mv == 1 && !TextUtils.isEmpty(item.mv_url)) {
                    holder.setVisible(R.id.cv_1, true).setVisible(R.id.player_container, true)
                        .setGone(R.id.iv_posts_pic_one, true)
                    // Hands the row position, video URL and cover to the holder, which owns the
                    // player binding.
                    holder.onBindVideo(
                        holder.absoluteAdapterPosition,
                        context, item.mv_url, item.mv_cover, ""
                    )
                } else if (item.is_mv == 0 && item.imgs != null && item.imgs.size == 1) {
                    holder.setVisible(R.id.cv_1, true)
                        .setVisible(R.id.iv_posts_pic_one, true)
                        .setGone(R.id.player_container, true)
                        .setGone(R.id.cl_small_pic, true)

                } else {
                    holder.setGone(R.id.cv_1, true)
                }

                if ("1" == item.is_collection) {
                    holder.setVisible(R.id.iv_collection, true)
                } else {
                    holder.setGone(R.id.iv_collection, true)
                }

                val tvPostsText = holder.getView<TextView>(R.id.tv_user_posts_text_ellipsize)

                // The decoded post content follows the hashtag prefix, so the body reads "#a# #b#
                // " plus the content.
                buffer.append(EmojiManager.utf8ToString(item.content))
                tvPostsText.text = buffer
                // A null hasEllipsis means this item has not been measured yet. The line count is
                // only known after layout, so the check is posted. Once it is set, the else branch
                // reuses the cached value on every later bind, including recycled rows.
                if (item.moreTextBean.hasEllipsis == null) {
                    // Measure after layout to find out whether the text is truncated
                    tvPostsText.post {
                        // The row may have been rebound to another post before this runs.
                        if (data.getOrNull(holder.bindingAdapterPosition - headerLayoutCount) !== item) return@post
                        // Ellipsis count on the last laid-out line, taken as 0 when the layout is
                        // not ready yet.
                        val ellipsisCount = if (tvPostsText.layout != null) {
                            tvPostsText.layout.getEllipsisCount(tvPostsText.lineCount - 1)
                        } else {
                            0
                        }
                        if (item.moreTextBean.hasEllipsis == null) {
                            // More than 3 lines or any ellipsis marks the post as long, e.g. 5
                            // lines gives true, while 2 lines with no ellipsis gives false. The
                            // inner null check keeps the first result if another queued post for
                            // the same item already stored one.
                            item.moreTextBean.hasEllipsis = tvPostsText.lineCount > 3 || ellipsisCount != 0
                        }
                        // The "more" button is visible only for long posts.
                        holder.setGone(R.id.tv_more, !item.moreTextBean.hasEllipsis!!)
                        item.moreTextBean.isShowAll = ellipsisCount > 0
                        // Passes true unless the post is long and its last line was not
                        // ellipsized. This is the same rule as the cached branch below, written
                        // the other way round.
                        setTextViewLines(
                            tvPostsText,
                            holder.getView(R.id.tv_more),
                            if (item.moreTextBean.hasEllipsis!! && !item.moreTextBean.isShowAll) false else true
                        )
                    }
                } else {
                    holder.setGone(R.id.tv_more, !item.moreTextBean.hasEllipsis!!)
                    setTextViewLines(
                        tvPostsText,
                        holder.getView(R.id.tv_more),
                        if (!item.moreTextBean.hasEllipsis!! || item.moreTextBean.isShowAll) true else false
                    )

                }

                when {
                    // A video hides the grid. Otherwise images with is_mv 0 fill the grid with at
                    // most six entries, e.g. 8 images give the first 6 and 4 give all 4. With one
                    // image the grid is still filled but stays hidden by the single-image branch
                    // above.
                    item.is_mv == 1 && !TextUtils.isEmpty(item.mv_url) -> {
                        holder.setGone(R.id.cl_small_pic, true)
                    }
                    item.is_mv == 0 && item.imgs != null && item.imgs.size > 0 -> {
                        val list: MutableList<String> = ArrayList()
                        when {
                            item.imgs.size > 6 -> {
                                for (i in 0..5) {
                                    val s = item.imgs[i] as String
                                    list.add(s)
                                }
                            }
                            else -> {
                                for (i in item.imgs.indices) {
                                    val s = item.imgs[i] as String
                                    list.add(s)
                                }
                            }
                        }
                        setPics(holder, list)

                    }
                }
            }
        }
    }

    /**
     * Acts only when isShowAll is true, capping the body at LINES and setting the button label.
     * When it is false, the TextView keeps whatever maxLines and label it already had, which on a
     * recycled row may come from an earlier bind.
     */
    private fun setTextViewLines(textView: TextView, button: TextView, isShowAll: Boolean) {
        if (isShowAll) {
            textView.maxLines = LINES
            button.text = "查看更多"
        }
    }

    /**
     * Creates a new thumbnail adapter on every bind and lays it out in a 3-column grid. Only on
     * pageType "3" is the view_click overlay hidden and a tap opens the picture viewer at the
     * tapped index. For any other type the overlay is shown and no item listener is set.
     */
    private fun setPics(holder: IndexGameVideoViewHolder, list: List<String>) {
        val rvPic = holder.getView<RecyclerView>(R.id.rv_small_pic)
        val adapter = CommunityPostsPicAdapter()
        rvPic.layoutManager = GridLayoutManager(context, 3)
        rvPic.adapter = adapter
        adapter.setList(list)

        if (pageType == "3") {
            holder.setGone(R.id.view_click, true)
            adapter.setOnItemClickListener { _, _, i ->
                LookPictureWindow(context).setPictureUrls(list, i)
            }
        } else {
            holder.setVisible(R.id.view_click, true)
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
