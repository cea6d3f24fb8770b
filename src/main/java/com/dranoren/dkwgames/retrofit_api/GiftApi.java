package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.GameGiftNumBean;
import com.dranoren.dkwgames.bean.MyGiftsRecordBean;
import com.dranoren.dkwgames.net.HttpConstants;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 礼包接口
 */
public interface GiftApi {
    //平台礼包：各游戏可领的礼包数
    @Multipart
    @POST(HttpConstants.GET_PLATFORM_GIFT)
    Observable<GameGiftNumBean> getPlatformGift(@PartMap Map<String, RequestBody> params);

    //我领取的礼包记录
    @Multipart
    @POST(HttpConstants.GET_CARD_RECORD)
    Observable<MyGiftsRecordBean> getCardRecord(@PartMap Map<String, RequestBody> params);

    //领取礼包码
    @Multipart
    @POST(HttpConstants.GET_CARD)
    Observable<BaseBean> getCard(@PartMap Map<String, RequestBody> params);
}
