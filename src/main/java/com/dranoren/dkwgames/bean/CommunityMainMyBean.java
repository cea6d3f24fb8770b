/*
 * Response whose data object holds the user's main-page profile: images, nickname, level fields,
 * badge and frame images, follow state, real-name status and creator statistics. Almost every
 * value is a raw string, even counts and levels, so callers parse before using them as numbers.
 * The exceptions are isCreator, a boolean, and earnings_last_time, a long.
 */
package com.dranoren.dkwgames.bean;

/**
 * 	获取主页用户信息接口
 */
public class CommunityMainMyBean extends BaseBean{

	/**
	 * Stays null until setData is called, so callers must check before reading profile fields.
	 */
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	/**
	 * Plain holder; accessors neither parse nor validate.
	 */
	public static class DataBean {
		private String face;
		private String background;
		private String nickname;
		/**
		 * 是否认证为创作者
		 */
		private boolean isCreator;
		private String personal_information; //个人签名

		private String point;   /**积分 */

		private String lv;   /**等级数字 */
		private String lvNow;   /**当前等级 */
		private String lvFull;  /**满级 */
		private String clevel_pic;   /**等级图标 */
		private String portrait_frame;   /**头像框 */
		private String wear_badge_pic;   /**佩戴的勋章 */
		/**
		 * Kept as a string, not a boolean, so callers must compare its value rather than test it
		 * as true or false.
		 */
		private String is_follow;   /**用户是否关注 */
		private String realNameCheck;	//实名认证状态


		/**
		 * A long here, while CommunityUserInfoBean stores the field of the same name as a String,
		 * so values cannot be copied between the two classes without conversion.
		 */
		private long earnings_last_time;   /**收益时间 */
		/**
		 * Counts are strings and may be null; parse before arithmetic or sorting.
		 */
		private String fans;
		private String follow;
		private String likes;
		private String creatorViews;   // 	累计阅读量
		private String creatorComments;   /**累积评论 */
		private String creatorCreations;   /**创作总量*/

		public String getFace() {
			return face;
		}

		public void setFace(String face) {
			this.face = face;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		/**
		 * The accessor pair is named isIsCreator/setIsCreator around the isCreator field; any code
		 * that maps properties by accessor name sees that name.
		 */
		public boolean isIsCreator() {
			return isCreator;
		}

		public void setIsCreator(boolean isCreator) {
			this.isCreator = isCreator;
		}

		public String getPoint() {
			return point;
		}

		public void setPoint(String point) {
			this.point = point;
		}

		public String getLv() {
			return lv;
		}

		public void setLv(String lv) {
			this.lv = lv;
		}

		public String getLvNow() {
			return lvNow;
		}

		public void setLvNow(String lvNow) {
			this.lvNow = lvNow;
		}

		public String getLvFull() {
			return lvFull;
		}

		public void setLvFull(String lvFull) {
			this.lvFull = lvFull;
		}

		public String getClevel_pic() {
			return clevel_pic;
		}

		public void setClevel_pic(String clevel_pic) {
			this.clevel_pic = clevel_pic;
		}

		public String getPortrait_frame() {
			return portrait_frame;
		}

		public void setPortrait_frame(String portrait_frame) {
			this.portrait_frame = portrait_frame;
		}

		public String getWear_badge_pic() {
			return wear_badge_pic;
		}

		public void setWear_badge_pic(String wear_badge_pic) {
			this.wear_badge_pic = wear_badge_pic;
		}

		public String getIs_follow() {
			return is_follow;
		}

		public void setIs_follow(String is_follow) {
			this.is_follow = is_follow;
		}

		public long getEarnings_last_time() {
			return earnings_last_time;
		}

		public void setEarnings_last_time(long earnings_last_time) {
			this.earnings_last_time = earnings_last_time;
		}

		public String getFans() {
			return fans;
		}

		public void setFans(String fans) {
			this.fans = fans;
		}

		public String getFollow() {
			return follow;
		}

		public void setFollow(String follow) {
			this.follow = follow;
		}

		public String getLikes() {
			return likes;
		}

		public void setLikes(String likes) {
			this.likes = likes;
		}

		public String getCreatorViews() {
			return creatorViews;
		}

		public void setCreatorViews(String creatorViews) {
			this.creatorViews = creatorViews;
		}

		public String getCreatorComments() {
			return creatorComments;
		}

		public void setCreatorComments(String creatorComments) {
			this.creatorComments = creatorComments;
		}

		public String getCreatorCreations() {
			return creatorCreations;
		}

		public void setCreatorCreations(String creatorCreations) {
			this.creatorCreations = creatorCreations;
		}

		public String getPersonal_information() {
			return personal_information;
		}

		public void setPersonal_information(String personal_information) {
			this.personal_information = personal_information;
		}

		public String getBackground() {
			return background;
		}

		public void setBackground(String background) {
			this.background = background;
		}

		/**
		 * The status is kept as a string; this class does not interpret its values.
		 */
		public String getRealNameCheck() {
			return realNameCheck;
		}

		public void setRealNameCheck(String realNameCheck) {
			this.realNameCheck = realNameCheck;
		}
	}
}
