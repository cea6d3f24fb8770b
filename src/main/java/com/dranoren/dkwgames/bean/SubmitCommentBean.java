package com.dranoren.dkwgames.bean;

/**
 * 提交点评或帖子的结果 submitReview / submitCirclePosts：成功时 message 为“感谢您的参与”
 */
public class SubmitCommentBean extends BaseBean {
}
