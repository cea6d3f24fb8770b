/*
 * Response whose data object holds a community home-page profile. It has the same field names as
 * CommunityMainMyBean's data, except that it has no realNameCheck and earnings_last_time is a
 * String instead of a long. All values except isCreator are raw strings, so callers parse counts
 * and levels before using them as numbers.
 */
package com.dranoren.dkwgames.bean;

/**
 * 	社区主页
 */
public class CommunityUserInfoBean extends BaseBean{

	/**
	 * Null until setData is called; check it before reading any profile field.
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

		private String nickname;
		private String face;
		private String background;
		private String lvNow;
		private String lvFull;
		private String point;
		private String clevel_pic;
		private String personal_information;
		/**
		 * Follower, following, like and creator counts are strings and may be null; parse them
		 * before arithmetic.
		 */
		private String fans;
		private String follow;
		private String likes;
		private String creatorViews;
		private String creatorComments;
		private String creatorCreations;
		private String wear_badge_pic;
		/**
		 * A String here but a long in CommunityMainMyBean, so the two cannot share a value without
		 * conversion.
		 */
		private String earnings_last_time;
		private String portrait_frame;
		private String lv;
		/**
		 * The only boolean field; it defaults to false and is exposed through
		 * isIsCreator/setIsCreator.
		 */
		private boolean isCreator;
		/**
		 * Follow state is a string, so compare its value rather than treat it as a boolean.
		 */
		private String is_follow;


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

		/**
		 * Returns the raw string; no conversion to a number or time is done here.
		 */
		public String getEarnings_last_time() {
			return earnings_last_time;
		}

		public void setEarnings_last_time(String earnings_last_time) {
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

		/**
		 * The background value is passed through unchanged and may be null.
		 */
		public String getBackground() {
			return background;
		}

		public void setBackground(String background) {
			this.background = background;
		}
	}
}
