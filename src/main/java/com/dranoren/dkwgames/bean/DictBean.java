/*
 * Returns dictionary entries whose text can be shown as is or converted for HTML display.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 文字字典 getDict
 */
public class DictBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String dict_value;

        public String getDict_value() {
            return dict_value;
        }

        /**
         * 作为 HTML 显示时把换行转为 <br>
         */
        public String getDict_value_toString() {
            // Replacing \r\n before \n leaves no stray \r, so "a\r\nb" becomes "a<br>b" rather
            // than "a\r<br>b". A null value yields an empty string.
            return dict_value == null ? "" : dict_value.replace("\r\n", "<br>").replace("\n", "<br>");
        }
    }
}
