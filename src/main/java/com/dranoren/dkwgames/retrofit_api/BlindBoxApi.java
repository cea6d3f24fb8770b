package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.BlindBoxDepositoryListBean;
import com.dranoren.dkwgames.bean.BlindBoxDetailAllGoodsBean;
import com.dranoren.dkwgames.bean.BlindBoxDrawBean;
import com.dranoren.dkwgames.bean.BlindBoxDrawCheckBean;
import com.dranoren.dkwgames.bean.BlindBoxInfoBean;
import com.dranoren.dkwgames.bean.BlindBoxListBean;
import com.dranoren.dkwgames.bean.BlindBoxRecordBean;
import com.dranoren.dkwgames.bean.GoodsDetailBean;
import com.dranoren.dkwgames.bean.KabiMallBean;
import com.dranoren.dkwgames.net.HttpConstants;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 盲盒、符石、仓库（发货、寄售、回收）与商城接口
 */
public interface BlindBoxApi {
    //盲盒列表
    @Multipart
    @POST(HttpConstants.BLIND_BOX_LIST)
    Observable<BlindBoxListBean> blindBoxList(@PartMap Map<String, RequestBody> params);

    //单个盲盒数据
    @Multipart
    @POST(HttpConstants.BLIND_BOX_INFO_LIST)
    Observable<BlindBoxInfoBean> blindBoxInfo(@PartMap Map<String, RequestBody> params);

    //抽奖前检查能否抽奖
    @Multipart
    @POST(HttpConstants.BLIND_BOX_DRAW_CHECK)
    Observable<BlindBoxDrawCheckBean> blindBoxDrawCheck(@PartMap Map<String, RequestBody> params);

    //开盒抽奖
    @Multipart
    @POST(HttpConstants.BLIND_BOX_DRAW)
    Observable<BlindBoxDrawBean> blindBoxDraw(@PartMap Map<String, RequestBody> params);

    //全部奖品
    @Multipart
    @POST(HttpConstants.BLIND_BOX_DETAIL_ALL_GOODS)
    Observable<BlindBoxDetailAllGoodsBean> blindBoxDetailedPic(@PartMap Map<String, RequestBody> params);

    //单个基础商品数据
    @Multipart
    @POST(HttpConstants.BLIND_BOX_GOODS_INFO)
    Observable<GoodsDetailBean> blindBoxGoodsInfo(@PartMap Map<String, RequestBody> params);

    //仓库列表
    @Multipart
    @POST(HttpConstants.WAREHOUSE_LIST)
    Observable<BlindBoxDepositoryListBean> warehouseList(@PartMap Map<String, RequestBody> params);

    //寄售
    @Multipart
    @POST(HttpConstants.BLIND_BOX_WAREHOUSE_RESELL)
    Observable<BaseBean> warehouseResell(@PartMap Map<String, RequestBody> params);

    //取消申请（发货或寄售）
    @Multipart
    @POST(HttpConstants.BLIND_BOX_CANCEL_APPLY)
    Observable<BaseBean> warehouseCancelApply(@PartMap Map<String, RequestBody> params);

    //发货或回收
    @Multipart
    @POST(HttpConstants.SEND_OR_RECOVERY)
    Observable<BaseBean> exchangeExchange(@PartMap Map<String, RequestBody> params);

    //符石兑换
    @Multipart
    @POST(HttpConstants.RUNE_EXCHANGE)
    Observable<BaseBean> exRune(@PartMap Map<String, RequestBody> params);

    //符石记录
    @Multipart
    @POST(HttpConstants.RUNE_RECORD)
    Observable<BlindBoxRecordBean> runeRecord(@PartMap Map<String, RequestBody> params);

    //商城商品
    @Multipart
    @POST(HttpConstants.GET_MALL_LIST)
    Observable<KabiMallBean> getMallList(@PartMap Map<String, RequestBody> params);

    //兑换商城商品
    @Multipart
    @POST(HttpConstants.EXCHANGE_MALL)
    Observable<BaseBean> exchangeMall(@PartMap Map<String, RequestBody> params);
}
