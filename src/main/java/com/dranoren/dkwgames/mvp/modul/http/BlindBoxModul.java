/*
 * Builds the signed form requests for blind boxes, runes, the warehouse and the mall, and returns
 * each one as an observable for the caller to subscribe to. Every method starts from
 * SignInfoUtil's public parameter map, adds its own fields, then puts sign last, computed from the
 * ascending map of the fields before it, and logs the full map. Every method except getAllGoods
 * and getGoodsInfo also sends the user id, read from UserLoginInfo when the method runs, so each
 * request reflects whoever is logged in at that moment.
 */
package com.dranoren.dkwgames.mvp.modul.http;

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
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.BlindBoxApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 盲盒、符石、仓库与商城 http接口：用户为当前登录用户
 */
public class BlindBoxModul implements BaseModul {

    private static BlindBoxModul blindBoxModul;
    private BlindBoxApi blindBoxApi;

    private BlindBoxModul() {
        blindBoxApi = RetrofitUtil.getApi(BlindBoxApi.class);
    }

    public static BlindBoxModul getInstance() {
        if (blindBoxModul == null) {
            blindBoxModul = new BlindBoxModul();
        }
        return blindBoxModul;
    }

    /**
     * 盲盒列表：type 为 "recommend" 时只取推荐盲盒
     */
    public Observable<BlindBoxListBean> getBlindBoxList(String type) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", UserLoginInfo.getInstance().getUserId());
        // type is passed through unchanged; this class gives no meaning to any value other than
        // the "recommend" described above.
        map.put("type", type);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("盲盒列表 " + map.toString());
        return blindBoxApi.blindBoxList(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 单个盲盒数据与当前用户的符石
     */
    public Observable<BlindBoxInfoBean> getBlindBoxInfo(String boxId) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        // Sends the same userId and boxId pair that drawCheck and draw use, so the info shown and
        // a later draw refer to one box and one user.
        map.put("userId", UserLoginInfo.getInstance().getUserId());
        map.put("boxId", boxId);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("盲盒数据 " + map.toString());
        return blindBoxApi.blindBoxInfo(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 抽奖前检查符石是否足够：type 为 gold / silver，price 为本次所需符石
     */
    public Observable<BlindBoxDrawCheckBean> drawCheck(String boxId, String type, String price) {
        // drawCheck sends boxId, type and price exactly as draw does, only without exchange, so a
        // caller can check first and then draw with the same three values.
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", UserLoginInfo.getInstance().getUserId());
        map.put("boxId", boxId);
        map.put("type", type);
        map.put("price", price);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("抽奖检查 " + map.toString());
        return blindBoxApi.blindBoxDrawCheck(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 开盒抽奖：exchange 为 "1" 时先用平台币（金符石）或咖币（银符石）补足差额
     */
    public Observable<BlindBoxDrawBean> draw(String boxId, String type, String price, String exchange) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", UserLoginInfo.getInstance().getUserId());
        map.put("boxId", boxId);
        map.put("type", type);
        map.put("price", price);
        // exchange is a string flag, and price stays the string the caller gives, with no parsing
        // or range check here.
        map.put("exchange", exchange);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("开盒抽奖 " + map.toString());
        return blindBoxApi.blindBoxDraw(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 盲盒的全部奖品：level 为空时不按稀有度筛选
     */
    public Observable<BlindBoxDetailAllGoodsBean> getAllGoods(String boxId, String level) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        // Sent without userId, so the result depends only on boxId and level. An empty level is
        // still put in the map as a key and included in the sign.
        map.put("boxId", boxId);
        map.put("level", level);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("全部奖品 " + map.toString());
        return blindBoxApi.blindBoxDetailedPic(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 单个商品详情
     */
    public Observable<GoodsDetailBean> getGoodsInfo(String goodsId) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        // goodsId is sent under the key "gid", with no userId.
        map.put("gid", goodsId);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("商品详情 " + map.toString());
        return blindBoxApi.blindBoxGoodsInfo(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 仓库列表：type 为页面类型，status 为筛选（1 全部 2 购买 3 抽奖 4 代金券 5 已出售）
     */
    public Observable<BlindBoxDepositoryListBean> warehouseList(String type, String status, String sort, String keyword, String page) {
        // All five filters pass through as strings, page included (for example "2"), so converting
        // to text is the caller's task.
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", UserLoginInfo.getInstance().getUserId());
        map.put("type", type);
        map.put("status", status);
        map.put("sort", sort);
        map.put("keyword", keyword);
        map.put("page", page);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("仓库列表 " + map.toString());
        return blindBoxApi.warehouseList(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 仓库物品寄售
     */
    public Observable<BaseBean> warehouseResell(String rid, String price) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", UserLoginInfo.getInstance().getUserId());
        // rid names one warehouse record and price is the asking price; both are sent unparsed.
        map.put("rid", rid);
        map.put("price", price);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("寄售 " + map.toString());
        return blindBoxApi.warehouseResell(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 取消发货或寄售申请
     */
    public Observable<BaseBean> warehouseCancelApply(String rid) {
        // Only userId and rid are sent, so the same call covers both shipping and resale requests.
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", UserLoginInfo.getInstance().getUserId());
        map.put("rid", rid);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("取消申请 " + map.toString());
        return blindBoxApi.warehouseCancelApply(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 发货（type "send"，附收货信息）或回收（type "recycle"）；rids 为逗号分隔的仓库记录id
     */
    public Observable<BaseBean> exchangeExchange(String type, String rids, String consignee, String tel, String address) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", UserLoginInfo.getInstance().getUserId());
        map.put("type", type);
        // Example: type "recycle" with rids "12,15" asks to recycle records 12 and 15. consignee,
        // tel and address are still put in the map and signed whatever the type is.
        map.put("rids", rids);
        map.put("consignee", consignee);
        map.put("tel", tel);
        map.put("address", address);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("发货或回收 " + map.toString());
        return blindBoxApi.exchangeExchange(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 符石兑换：type 为 gold（平台币兑换）/ silver（咖币兑换），num 为兑换数量
     */
    public Observable<BaseBean> exRune(String type, String num) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", UserLoginInfo.getInstance().getUserId());
        map.put("type", type);
        // num is the count as a string, for example "10". Which currency pays is chosen by type
        // alone.
        map.put("num", num);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("符石兑换 " + map.toString());
        return blindBoxApi.exRune(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 符石记录：type 为 blindBoxDraw（抽奖消耗）/ Exchange（兑换获得）
     */
    public Observable<BlindBoxRecordBean> runeRecord(String type, String page) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", UserLoginInfo.getInstance().getUserId());
        // type and page pass through unchanged, so one call pages through a single record type.
        map.put("type", type);
        map.put("page", page);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("符石记录 " + map.toString());
        return blindBoxApi.runeRecord(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 商城商品：type "1" 咖币商品，"2" 平台币商品
     */
    public Observable<KabiMallBean> getMallList(String type, String page) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", UserLoginInfo.getInstance().getUserId());
        // Sends userId with the listing like the other user calls; type and page are sent as
        // given.
        map.put("type", type);
        map.put("page", page);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("商城商品 " + map.toString());
        return blindBoxApi.getMallList(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 兑换商城商品：code 为短信验证码，addrId 为收货地址（虚拟物品为空）
     */
    public Observable<BaseBean> exchangeMall(String mallId, String code, String addrId) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", UserLoginInfo.getInstance().getUserId());
        map.put("mallId", mallId);
        // code and addrId are put even when empty, so every key is always present and covered by
        // the sign.
        map.put("code", code);
        map.put("addrId", addrId);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("兑换商城商品 " + map.toString());
        return blindBoxApi.exchangeMall(HttpPostParameter.getFormDataMap(map));
    }
}
