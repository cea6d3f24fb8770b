/*
 * Wraps the trading endpoints: recharge amounts, the sub-account listings, listing details and
 * cancellation, sub-account and coin-record queries, and the recovery record. Every method fills
 * the shared public parameter map, signs it, logs it and returns an unsubscribed Retrofit
 * Observable. putShelves is the one multipart call: its text fields are signed first and seeded
 * into a multipart builder, and screenshots are appended afterwards as file parts. User ids always
 * come from the caller, never from the saved login.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.CancelTransactionBean;
import com.dranoren.dkwgames.bean.CoinRecordBean;
import com.dranoren.dkwgames.bean.PaymentListBean;
import com.dranoren.dkwgames.bean.TransactionOrderInfoBean;
import com.dranoren.dkwgames.bean.TransactionRecycleRecordBean;
import com.dranoren.dkwgames.bean.TransactionShelveListBean;
import com.dranoren.dkwgames.bean.TransactionSubUserBean;
import com.dranoren.dkwgames.info.SellAccountInfo;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.TransactionApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 充值金额与小号交易http接口
 */
public class TransactionModul implements BaseModul {

    private TransactionApi transactionApi;
    private static TransactionModul transactionModul;

    private TransactionModul() {
        transactionApi = RetrofitUtil.getApi(TransactionApi.class);
    }

    public static TransactionModul getInstance() {
        if (transactionModul == null) {
            transactionModul = new TransactionModul();
        }
        return transactionModul;
    }

    /**
     * 充值金额列表
     */
    public Observable<PaymentListBean> getRechargeAmountList() {
        // Only the public parameters are sent, so the sign covers nothing specific to this
        // request.
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("充值金额列表 " + map.toString());
        return transactionApi.paymentList(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 交易商品列表，也用于交易记录
     *
     * @param type      1 在售商品，2、3 我的交易记录
     * @param sort      排序方式
     * @param alias     游戏别名，空为全部
     * @param moneyType 支付货币，空为全部
     */
    public Observable<TransactionShelveListBean> getShelvesList(String userId, int page, int type, int sort,
                                                                String alias, String moneyType) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        map.put("page", String.valueOf(page));
        map.put("type", String.valueOf(type));
        map.put("sort", String.valueOf(sort));
        map.put("alias", alias);
        // The caller's moneyType goes out under the key "game_money_type". alias and moneyType are
        // put even when empty, so both keys are present and signed either way.
        map.put("game_money_type", moneyType);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("交易商品列表 " + map.toString());
        return transactionApi.getShelvesList(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 交易商品信息
     *
     * @param shelvesId 商品id
     */
    public Observable<TransactionOrderInfoBean> getShelvesInfo(String shelvesId, String userId) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("shelvesId", shelvesId);
        map.put("userId", userId);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("交易商品信息 " + map.toString());
        return transactionApi.getShelvesInfo(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 撤销上架
     *
     * @param shelvesId 商品id
     * @param gmType    商品的支付货币类型
     */
    public Observable<CancelTransactionBean> cancelTransaction(String userId, String shelvesId, int gmType) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        map.put("shelvesId", shelvesId);
        map.put("gmType", String.valueOf(gmType));
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("撤销上架 " + map.toString());
        return transactionApi.revocationShelves(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 用户的游戏小号
     *
     * @param gameId 游戏id，空为全部游戏
     * @param type   小号筛选类型，空为全部
     */
    public Observable<TransactionSubUserBean> getSubUser(String userId, String gameId, String type) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        // gameId and type are put as given, so an empty value meaning "all" is still a signed
        // field.
        map.put("game_id", gameId);
        map.put("type", type);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取小号 " + map.toString());
        return transactionApi.getSubUser(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 平台币收支记录
     *
     * @param type 1 收入，2 支出
     */
    public Observable<CoinRecordBean> getCoinRecord(String userId, String page, String limit, String type) {
        // page and limit arrive as strings and are sent unchanged, unlike getShelvesList, which
        // converts an int page.
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        map.put("page", page);
        map.put("limit", limit);
        map.put("type", type);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("平台币收支记录 " + map.toString());
        return transactionApi.getCoinRecord(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 商品上架：出售页填写的小号信息，附短信验证码。截图按顺序作为 pic1..picN 上传，不参与签名
     */
    public Observable<BaseBean> putShelves(SellAccountInfo info, String code) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", info.getmUserId());
        map.put("sUserId", info.getsUserId());
        map.put("alias", info.getSgame());
        map.put("server", info.getServer());
        map.put("roleId", info.getRoleId());
        map.put("roleName", info.getRoleName());
        map.put("pwdTwo", info.getPwdTwo());
        map.put("title", info.getTitle());
        map.put("desc", info.getDesc());
        map.put("price", info.getPrice());
        map.put("moneyType", info.getMoneyType());
        map.put("allAmount", info.getAllAmount());
        map.put("code", code);
        // This sign covers every text field, including code and pwdTwo, so the full map, not the
        // log copy, must feed the multipart body.
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        // HashMap's copy constructor gives a separate map, so removing the second password from
        // the log copy leaves it in the request.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("pwdTwo");
        LogUtil.d("商品上架 " + logMap.toString());

        // The builder starts with the signed text fields. File parts are then added to it, and
        // build() is called only after the loop ends.
        MultipartBody.Builder multipartBody = HttpPostParameter.getMultipartBody(map);
        List<String> picturePaths = info.getPicturePaths();
        if (picturePaths != null) {
            // The index runs from 1 so the part names are pic1..picN, while get(index - 1) reads
            // the list from 0; for example, three paths yield pic1, pic2 and pic3.
            for (int index = 1; index <= picturePaths.size(); index++) {
                String picName = "pic" + index;
                String path = picturePaths.get(index - 1);
                // A null or empty path still sends its pic field with an empty value, so later
                // pictures keep their position. For example, ["a.jpg", "", "b.png"] sends a file
                // as pic1, "" as pic2 and a file as pic3.
                if (TextUtils.isEmpty(path)) {
                    multipartBody.addFormDataPart(picName, "");
                    continue;
                }
                // The part's filename is the last segment of the path. RequestBody.create reads
                // the file only when the request is written, so a missing file fails at send time
                // rather than here.
                File file = new File(path);
                multipartBody.addFormDataPart(picName, file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        return transactionApi.putShelves(multipartBody.build());
    }

    /**
     * 小号回收记录
     *
     * @param type 1 待赎回，2 已赎回，3 已过期
     */
    public Observable<TransactionRecycleRecordBean> recoveryRecord(String userId, String type) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        map.put("type", type);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("小号回收记录 " + map.toString());
        return transactionApi.recoveryRecord(HttpPostParameter.getFormDataMap(map));
    }
}
