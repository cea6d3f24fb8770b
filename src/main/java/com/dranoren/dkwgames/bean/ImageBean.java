/*
 * Pairs each image source with the alias of the game that opens when the image is tapped.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 图片字典 getImgList
 */
public class ImageBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img_src;
        private String game;//点击图片跳转的游戏别名

        public String getImg_src() {
            return img_src;
        }

        public String getGame() {
            return game;
        }
    }
}
