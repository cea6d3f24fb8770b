/*
 * One immutable row of a post body, for a multi-type adapter. itemType picks the layout, and
 * content is either text or an image address.
 */
package com.dranoren.dkwgames.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 帖子详情正文的一行：序号、行类型（PostsDetailEnum）与内容（文字或图片地址）
 */
public class PostsDetailMultipleBean implements MultiItemEntity {

    private final int position;//行序号，从 0 开始
    private final int itemType;
    private final String content;

    /**
     * itemType is a raw int, so it must be one of the PostsDetailEnum codes the adapter handles.
     */
    public PostsDetailMultipleBean(int position, int itemType, String content) {
        this.position = position;
        this.itemType = itemType;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
