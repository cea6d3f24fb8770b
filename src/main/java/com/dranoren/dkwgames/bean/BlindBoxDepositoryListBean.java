/*
 * Wraps a list of stored blind-box items, each a Parcelable DataBean, so single items can be
 * passed between Android components through a Parcel. Each item holds server fields, almost all
 * kept as strings, plus view state: a cached height, an expanded flag and a selected flag. The
 * same 26-value sequence is written by writeToParcel and read back by both the Parcel constructor
 * and readFromParcel. Any field added, removed or reordered in one of the three must be changed
 * the same way in the other two, or every later value is read into the wrong field.
 */
package com.dranoren.dkwgames.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BlindBoxDepositoryListBean extends BaseBean {

	/**
	 * Has no initializer, so it stays null until setData is called; callers must check before
	 * iterating.
	 */
	private List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	/**
	 * One stored item; getters and setters are plain field access with no validation or parsing.
	 */
	public static class DataBean implements Parcelable {

		private String time_type;
		private String time;
		private String resell_type;
		private String goods_type;
		private String source;
		private String rid;
		private String gid;
		/**
		 * Prices are kept as raw strings, so they must be parsed before any comparison or
		 * arithmetic, and may be null.
		 */
		private String g_price;
		private String s_price;
		private String record_code;
		private String img;
		private String goods_name;
		private String goods_subhead;
		/**
		 * The only server int in the item; it is written and read with writeInt/readInt rather
		 * than as a string.
		 */
		private int recycle_rune;
		private String rune_type;
		private String express_number;
		private String express_carrier;
		private String rlabel;  //标签

		private String small_price;
		private String max_price;

        private String consignee;	//提货人
        private String tel;			//提货电话
        private String address;		//提货地址


        /**
         * Defaults to 0 and is parcelled with the item, so a cached height survives being passed
         * through a Parcel.
         */
        private int moreMessageMaxHeight;
		private boolean isOpen = false;//文字是否展开

		private boolean isSelect=false;//是否选中

		public String getRlabel() {
			return rlabel;
		}

		public void setRlabel(String rlabel) {
			this.rlabel = rlabel;
		}

		public String getSmall_price() {
			return small_price;
		}

		public void setSmall_price(String small_price) {
			this.small_price = small_price;
		}

		public String getMax_price() {
			return max_price;
		}

		public void setMax_price(String max_price) {
			this.max_price = max_price;
		}

		public String getTime_type() {
			return time_type;
		}

		public void setTime_type(String time_type) {
			this.time_type = time_type;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getResell_type() {
			return resell_type;
		}

		public void setResell_type(String resell_type) {
			this.resell_type = resell_type;
		}

		public String getGoods_type() {
			return goods_type;
		}

		public void setGoods_type(String goods_type) {
			this.goods_type = goods_type;
		}

		public String getSource() {
			return source;
		}

		public void setSource(String source) {
			this.source = source;
		}

		public String getRid() {
			return rid;
		}

		public void setRid(String rid) {
			this.rid = rid;
		}

		public String getGid() {
			return gid;
		}

		public void setGid(String gid) {
			this.gid = gid;
		}

		public String getG_price() {
			return g_price;
		}

		public void setG_price(String g_price) {
			this.g_price = g_price;
		}

		public String getS_price() {
			return s_price;
		}

		public void setS_price(String s_price) {
			this.s_price = s_price;
		}

		public String getRecord_code() {
			return record_code;
		}

		public void setRecord_code(String record_code) {
			this.record_code = record_code;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getGoods_name() {
			return goods_name;
		}

		public void setGoods_name(String goods_name) {
			this.goods_name = goods_name;
		}

		public String getGoods_subhead() {
			return goods_subhead;
		}

		public void setGoods_subhead(String goods_subhead) {
			this.goods_subhead = goods_subhead;
		}

		public int getRecycle_rune() {
			return recycle_rune;
		}

		public void setRecycle_rune(int recycle_rune) {
			this.recycle_rune = recycle_rune;
		}

		public String getRune_type() {
			return rune_type;
		}

		public void setRune_type(String rune_type) {
			this.rune_type = rune_type;
		}

		public String getExpress_number() {
			return express_number;
		}

		public void setExpress_number(String express_number) {
			this.express_number = express_number;
		}

		public String getExpress_carrier() {
			return express_carrier;
		}

		public void setExpress_carrier(String express_carrier) {
			this.express_carrier = express_carrier;
		}

		public boolean isSelect() {
			return isSelect;
		}

		public void setSelect(boolean select) {
			isSelect = select;
		}

		public int getMoreMessageMaxHeight() {
			return moreMessageMaxHeight;
		}

		public void setMoreMessageMaxHeight(int moreMessageMaxHeight) {
			this.moreMessageMaxHeight = moreMessageMaxHeight;
		}

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean isOpen() {
			return isOpen;
		}

		public void setOpen(boolean open) {
			isOpen = open;
		}

		/**
		 * Creates an empty item: every string null, both ints 0, both flags false.
		 */
		public DataBean() {
		}

		@Override
		public int describeContents() {
			// Returns 0 because no file descriptors are written into the Parcel.
			return 0;
		}

		/**
		 * The write order differs from the declaration order: rlabel is written after small_price
		 * and max_price, and the pickup fields come last before the view state. The readers follow
		 * this write order, not the field list.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.time_type);
			dest.writeString(this.time);
			dest.writeString(this.resell_type);
			dest.writeString(this.goods_type);
			dest.writeString(this.source);
			dest.writeString(this.rid);
			dest.writeString(this.gid);
			dest.writeString(this.g_price);
			dest.writeString(this.s_price);
			dest.writeString(this.record_code);
			dest.writeString(this.img);
			dest.writeString(this.goods_name);
			dest.writeString(this.goods_subhead);
			dest.writeInt(this.recycle_rune);
			dest.writeString(this.rune_type);
			dest.writeString(this.express_number);
			dest.writeString(this.express_carrier);
			dest.writeString(this.small_price);
			dest.writeString(this.max_price);
			dest.writeString(this.rlabel);
			dest.writeString(this.consignee);
			dest.writeString(this.tel);
			dest.writeString(this.address);
			dest.writeInt(this.moreMessageMaxHeight);
			// Each boolean is stored as one byte because Parcel.writeBoolean only exists from API
			// 29.
			dest.writeByte(isOpen ? (byte) 1 : (byte) 0);
			dest.writeByte(isSelect ? (byte) 1 : (byte) 0);
		}

		/**
		 * Overwrites this existing instance in place, reading in exactly the order used by
		 * writeToParcel and the Parcel constructor.
		 */
		public void readFromParcel(Parcel source) {
			this.time_type = source.readString();
			this.time = source.readString();
			this.resell_type = source.readString();
			this.goods_type = source.readString();
			this.source = source.readString();
			this.rid = source.readString();
			this.gid = source.readString();
			this.g_price = source.readString();
			this.s_price = source.readString();
			this.record_code = source.readString();
			this.img = source.readString();
			this.goods_name = source.readString();
			this.goods_subhead = source.readString();
			this.recycle_rune = source.readInt();
			this.rune_type = source.readString();
			this.express_number = source.readString();
			this.express_carrier = source.readString();
			this.small_price = source.readString();
			this.max_price = source.readString();
			this.rlabel = source.readString();
			this.consignee = source.readString();
			this.tel = source.readString();
			this.address = source.readString();
			this.moreMessageMaxHeight = source.readInt();
			// Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
			this.isOpen = source.readByte() != 0;
			this.isSelect = source.readByte() != 0;
		}

		/**
		 * Used by CREATOR to build a new item; reads the same sequence as readFromParcel.
		 */
		protected DataBean(Parcel in) {
			this.time_type = in.readString();
			this.time = in.readString();
			this.resell_type = in.readString();
			this.goods_type = in.readString();
			this.source = in.readString();
			this.rid = in.readString();
			this.gid = in.readString();
			this.g_price = in.readString();
			this.s_price = in.readString();
			this.record_code = in.readString();
			this.img = in.readString();
			this.goods_name = in.readString();
			this.goods_subhead = in.readString();
			this.recycle_rune = in.readInt();
			this.rune_type = in.readString();
			this.express_number = in.readString();
			this.express_carrier = in.readString();
			this.small_price = in.readString();
			this.max_price = in.readString();
			this.rlabel = in.readString();
			this.consignee = in.readString();
			this.tel = in.readString();
			this.address = in.readString();
			this.moreMessageMaxHeight = in.readInt();
			this.isOpen = in.readByte() != 0;
			this.isSelect = in.readByte() != 0;
		}

		/**
		 * Android looks up a public static field named CREATOR to unparcel this type, so it must
		 * keep that name and modifiers.
		 */
		public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
			@Override
			public DataBean createFromParcel(Parcel source) {
				return new DataBean(source);
			}

			@Override
			public DataBean[] newArray(int size) {
				// Returns an array of the requested size filled with nulls.
				return new DataBean[size];
			}
		};
	}
}
