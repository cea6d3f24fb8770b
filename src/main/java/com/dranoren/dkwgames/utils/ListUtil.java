/*
 * Small list helpers for comparing string lists and merging picked image paths into an image
 * picker selection.
 */
package com.dranoren.dkwgames.utils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表工具
 */
public class ListUtil {

    /**
     * serverList 中第一个不在 localList 里的下标，全部都在时返回 -1
     */
    public static int findFirstMissingIndex(List<String> localList, List<String> serverList) {
        for (int i = 0; i < serverList.size(); i++) {
            // contains is a linear scan, so the cost grows with the product of both sizes.
            if (!localList.contains(serverList.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 把已选图片路径补进图片选择器的已选列表（已在列表中的不重复添加）
     */
    public static void handlePicList(ArrayList<String> picPaths, List<LocalMedia> localMediaList) {
        // Existing paths are collected first, so membership checks compare path strings rather
        // than LocalMedia objects.
        List<String> selected = new ArrayList<>();
        for (LocalMedia media : localMediaList) {
            selected.add(media.getPath());
        }
        for (String path : picPaths) {
            if (!selected.contains(path)) {
                // New entries are appended in picPaths order and always tagged "image/jpeg".
                // selected is not updated inside the loop, so a path repeated within picPaths is
                // added once for each occurrence.
                localMediaList.add(LocalMedia.generateLocalMedia(path, "image/jpeg"));
            }
        }
    }

    public static String[] listToArray(List<String> list) {
        // Passing an empty array lets toArray allocate one of exactly the right size.
        return list.toArray(new String[0]);
    }
}
