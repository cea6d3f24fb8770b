/*
 * Lists super-value cards for sale. Each has id, name and name image, background, duration,
 * description, original and current price, expiry, button color, sale status and purchase status.
 * All values are strings with getters only, so numbers and colors are parsed by the reader.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 超值卡列表 welfareSuperCardList
 */
public class WelfareSuperCardBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;//卡 id
        private String name;//卡名
        private String cardNameImg;//卡名图片，空时显示 name
        private String bgImg;//背景图
        private String cardDay;//天数
        private String describeTitle;//礼包说明标题
        private String describe;//礼包说明
        /**
         * Both prices are strings, so a discount needs parsing. For example, "30" and "18" differ
         * by 12.
         */
        private String originalPrice;//原价
        private String realPrice;//现价
        /**
         * Seconds as text, so multiply by 1000 after parsing for millisecond APIs. Test for "0"
         * first.
         */
        private String expireTime;//到期时间（秒），"0" 为未购买
        /**
         * A hex color string. "#FF6600" reads as red FF, green 66 and blue 00 once parsed.
         */
        private String styleColor;//按钮颜色，如 "#FF6600"
        private String cardStatus;//"1" 在售，其他为售罄
        /**
         * Both "1" and "2" mean bought, so a purchase check tests against "0" instead of matching
         * "1" alone.
         */
        private String buyStatus;//"0" 未购买 "1"、"2" 已购买

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCardNameImg() {
            return cardNameImg;
        }

        public String getBgImg() {
            return bgImg;
        }

        public String getCardDay() {
            return cardDay;
        }

        public String getDescribeTitle() {
            return describeTitle;
        }

        public String getDescribe() {
            return describe;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getStyleColor() {
            return styleColor;
        }

        public String getCardStatus() {
            return cardStatus;
        }

        public String getBuyStatus() {
            return buyStatus;
        }
    }
}
