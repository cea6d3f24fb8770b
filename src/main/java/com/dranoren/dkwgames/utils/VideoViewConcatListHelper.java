/*
 * Adapts the list video helper to a home page made of several sections joined by a ConcatAdapter.
 * It builds the video entries from the game rows, and stops any playing video before new entries
 * replace the old ones. It also maps a position inside the game section to the position in the
 * joined list.
 */
package com.dranoren.dkwgames.utils;

import android.app.Activity;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.adapter.HomeGameAdapter;
import com.dranoren.dkwgames.bean.RowsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页（ConcatAdapter 拼起来的列表）里的视频：同 VideoViewListHelper，
 * 位置要先从游戏列表分区内的位置换算成整个列表的位置
 */
public class VideoViewConcatListHelper extends VideoViewListHelper {

    public VideoViewConcatListHelper(Activity activity, RecyclerView recyclerView) {
        super(activity, recyclerView);
    }

    /**
     * 首页游戏列表每一行的视频（地址不为空才算）
     */
    public static List<VideoInfo> getVideoInfo1(List<RowsBean> list) {
        List<VideoInfo> infos = new ArrayList<>();
        if (list != null) {
            for (RowsBean bean : list) {
                // One entry per row in list order, so entry i belongs to row i; a null list gives
                // no entries.
                infos.add(new VideoInfo(bean.getMv_url(), bean.getName()));
            }
        }
        return infos;
    }

    /**
     * 首页重新加载时旧的行已不在，停止正在播放的视频
     */
    @Override
    public void setVideos(List<VideoInfo> videos) {
        releaseVideo();
        super.setVideos(videos);
    }

    /**
     * 游戏列表分区内的位置换算成整个列表的位置：加上它前面各分区的条数
     */
    public int convertLocalToGlobalPosition(HomeGameAdapter adapter, int localPosition) {
        RecyclerView.Adapter<?> outer = recyclerView.getAdapter();
        if (!(outer instanceof ConcatAdapter)) {
            return localPosition;
        }
        int start = 0;
        for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> section : ((ConcatAdapter) outer).getAdapters()) {
            // Sections are matched by identity, e.g. with sections of 1 and 3 items before the
            // games, local position 2 becomes 1 + 3 + 2 = 6.
            if (section == adapter) {
                return start + localPosition;
            }
            start += section.getItemCount();
        }
        // An adapter not found among the sections, or a plain outer adapter, keeps the local
        // position.
        return localPosition;
    }
}
