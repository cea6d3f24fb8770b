/*
 * Fetches server-side resource dictionaries: either a text dictionary or an image list, each
 * selected by a type string. Both calls sign the public parameters plus "type" and return an
 * unsubscribed Retrofit Observable from the single ResourcesApi proxy that the singleton creates.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import com.dranoren.dkwgames.bean.DictBean;
import com.dranoren.dkwgames.bean.ImageBean;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.ResourcesApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 资源字典 http接口
 */
public class ResourcesModul implements BaseModul {

    private static ResourcesModul resourcesModul;
    private ResourcesApi resourcesApi;

    private ResourcesModul() {
        resourcesApi = RetrofitUtil.getApi(ResourcesApi.class);
    }

    public static ResourcesModul getInstance() {
        if (resourcesModul == null) {
            resourcesModul = new ResourcesModul();
        }
        return resourcesModul;
    }

    /**
     * Returns the text entries for the given type; the type string is passed through unchanged, so
     * its values are whatever the server defines.
     */
    public Observable<DictBean> getDictByType(String type) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("type", type);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取文字字典 " + map.toString());
        return resourcesApi.getDict(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * Uses the same request shape as getDictByType, sent to the image-list endpoint.
     */
    public Observable<ImageBean> getImageByType(String type) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("type", type);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取图片 " + map.toString());
        return resourcesApi.getImgList(HttpPostParameter.getFormDataMap(map));
    }
}
