/*
 * Adds a video slot to the download row. onBindVideo records the row's position, video address,
 * cover and title in public fields, and the player container is looked up once in the constructor.
 */
package com.dranoren.dkwgames.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dranoren.dkwgames.R;

/**
 * 带视频的游戏行：下载按钮同 DownloadViewHolder，另记下本行视频的位置、地址、封面和标题，
 * 列表播放时把播放器放进 mPlayerContainer
 */
public class IndexGameVideoViewHolder extends DownloadViewHolder {

    public FrameLayout mPlayerContainer;//播放器容器

    public int mPosition;//所在位置

    public String mVideoUrl;//视频地址

    public String mCoverUrl;//封面地址

    public String mTitle;//标题

    public IndexGameVideoViewHolder(View itemView) {
        super(itemView);
        mPlayerContainer = itemView.findViewById(R.id.player_container);
    }

    /**
     * 绑定本行视频
     */
    public void onBindVideo(int position, Context context, String videoUrl, String coverUrl, String title) {
        // Overwritten on each bind, so these fields always describe the item this row currently
        // shows. The context argument is not kept.
        mPosition = position;
        mVideoUrl = videoUrl;
        mCoverUrl = coverUrl;
        mTitle = title;
    }
}
