package com.dranoren.dkwgames.adapter;

/**
 * 回复评论页的回复列表：与游戏评论的回复列表相同
 */
public class ReplyToCommentAdapter extends GdtDiscussChildAdapter {
}
