/*
 * Static helpers that open the app's screens. Each one builds an explicit Intent for one target
 * activity, attaches its arguments as string-keyed extras, and starts it from the caller's
 * Context. The class holds no state, so the calls are independent and can be made in any order.
 * The extra keys are a contract with the receiving screens, and several screens share keys such as
 * "gameAlias" and "jump_page_flag", so renaming a key here means changing its reader too. No
 * method adds FLAG_ACTIVITY_NEW_TASK, so callers are expected to pass an Activity context rather
 * than the application context.
 */
package com.dranoren.dkwgames.utils;

import android.content.Context;
import android.content.Intent;

import com.dranoren.dkwgames.activity.CommunityGameActivity;
import com.dranoren.dkwgames.activity.CommunityPlazaDetailActivity;
import com.dranoren.dkwgames.activity.CommunitySearchActivity;
import com.dranoren.dkwgames.activity.DictShowActivity;
import com.dranoren.dkwgames.activity.ExperienceRecordsActivity;
import com.dranoren.dkwgames.activity.GameDetailsActivity;
import com.dranoren.dkwgames.activity.GameSearchActivity;
import com.dranoren.dkwgames.activity.GoodsDetailActivity;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.activity.MissionCenterActivity;
import com.dranoren.dkwgames.activity.PostsDetailActivity;
import com.dranoren.dkwgames.activity.PostsDetailPosterShareActivity;
import com.dranoren.dkwgames.activity.SettingActivity;
import com.dranoren.dkwgames.activity.StrategyDetailActivity;
import com.dranoren.dkwgames.activity.SubmitPostsInfoMainActivity;
import com.dranoren.dkwgames.activity.UserInfoManageActivity;
import com.dranoren.dkwgames.activity.WebviewActivity;
import com.dranoren.dkwgames.bean.AddressListBean;
import com.dranoren.dkwgames.bean.CommunityPostsDetailBean;
import com.dranoren.dkwgames.bean.KabiMallBean;
import com.dranoren.dkwgames.info.UserLoginInfo;

public class ActivityRouteUtils {

    /**
     * 跳转到获取积分中心
     */
    public static void gotoMissionCenterActivity(Context mContext) {
        // Login gate: only a logged-in user reaches the mission center. Otherwise a toast is shown
        // and the login screen opens instead, so this route never starts the mission center
        // without a session.
        if (UserLoginInfo.getInstance().isLoginState()) {
            Intent intent = new Intent(mContext, MissionCenterActivity.class);
            mContext.startActivity(intent);
        } else {
            ToastUtil.showToast("未登录，请先登录");
            LoginActivity.gotoLoginActivity(mContext);
        }
    }

    /**
     * 跳转到游戏圈正常的标题样式页面
     *
     * @param mContext
     * @param gameAlias
     */
    public static void gotoCommunityGameActivity(Context mContext, String gameAlias) {
        Intent intent = new Intent(mContext, CommunityGameActivity.class);
        // The alias goes under "gameAlias", the same key the game-detail, community-search,
        // game-search and posting routes use.
        intent.putExtra("gameAlias", gameAlias);
        mContext.startActivity(intent);
    }

    /**
     * 跳转 加载H5的页面
     *
     * @param mContext
     * @param requestUrl
     * @param pageTitle
     */
    public static void gotoWebviewActivity(Context mContext, String requestUrl, String pageTitle) {
        Intent intent = new Intent(mContext, WebviewActivity.class);
        // Both extras are put even when null. The web screen receives the raw URL and title under
        // "request_url" and "page_title", the same keys the common-explain route fills.
        intent.putExtra("request_url", requestUrl);
        intent.putExtra("page_title", pageTitle);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到游戏详情
     *
     * @param context
     * @param mAlias
     */
    public static void gotoGameDetailsActivity(Context context, String mAlias) {
        Intent intent = new Intent(context, GameDetailsActivity.class);
        intent.putExtra("gameAlias", mAlias);
        context.startActivity(intent);
    }

    /**
     * 跳转到游戏详情
     *
     * @param context
     * @param mAlias
     * @param currentItem 当前选中的是那个界面
     * @param packageName 游戏包名
     */
    public static void gotoGameDetailsActivity(Context context, String mAlias, int currentItem, String packageName) {
        Intent intent = new Intent(context, GameDetailsActivity.class);
        intent.putExtra("gameAlias", mAlias);
        // Same as the two-argument overload plus the tab index and package name. The shorter
        // overload leaves these extras out, so a receiver reading them gets whatever default it
        // passes to the getter.
        intent.putExtra("currentItem", currentItem);
        intent.putExtra("packageName", packageName);

        context.startActivity(intent);
    }

    /**
     * 跳转通用说明内容的界面
     *
     * @param mContext
     * @param mDictType
     * @param pageTitle
     */
    public static void gotoCommonExplainActivity(Context mContext, String mDictType, String pageTitle) {
        // Reuses the web screen rather than a dedicated one; the URL built below decides which
        // page is shown.
        Intent intent = new Intent(mContext, WebviewActivity.class);
        // The dictionary type is appended as-is, with no URL encoding. For example, type "rule" on
        // domain D gives D + "/h5/index.php?m=description&a=commonExplain&dict_type=rule". The
        // host comes from MyUtils.getDomainName(), so changing it there changes this page too.
        String requestUrl = MyUtils.getDomainName() + "/h5/index.php?m=description&a=commonExplain&dict_type=" + mDictType;
        intent.putExtra("request_url", requestUrl);
        // Logs the full built URL at error level on every call.
        LogUtil.e(requestUrl);
        intent.putExtra("page_title", pageTitle);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到攻略详情
     *
     * @param mContext
     * @param strategyId
     * @param strategyTitle
     */
    public static void gotoStrategyDetailActivity(Context mContext, String strategyId, String strategyTitle, String shorttitle) {
        Intent intent = new Intent(mContext, StrategyDetailActivity.class);
        intent.putExtra("strategyId", strategyId);
        intent.putExtra("strategyTitle", strategyTitle);
        // The short title travels as its own extra next to the full title. None of the three
        // values is checked for null or empty.
        intent.putExtra("shorttitle", shorttitle);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到帖子详情界面
     */
    public static void gotoPostsDetailActivity(Context mContext, String jump_page_flag) {
        Intent intent = new Intent(mContext, PostsDetailActivity.class);
        // The flag is the only data passed, so the detail screen has to work out which post to
        // show from this value alone.
        intent.putExtra("jump_page_flag", jump_page_flag);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到用户信息管理界面
     */
    public static void gotoUserInfoManageActivity(Context mContext) {
        Intent intent = new Intent(mContext, UserInfoManageActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到设置界面
     */
    public static void gotoSettingActivity(Context mContext) {
        Intent intent = new Intent(mContext, SettingActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到数据字典的展示页面
     *
     * @param mContext
     * @param pageName
     * @param gameTypeId
     */
    public static void gotoDictShowActivity(Context mContext, String pageName, String gameTypeId) {
        Intent intent = new Intent(mContext, DictShowActivity.class);
        // The page name and type id are sent under the generic keys "jump_page_flag" and
        // "jump_page_string_data". The dictionary screen has to choose what to show from the flag.
        intent.putExtra("jump_page_flag", pageName);
        intent.putExtra("jump_page_string_data", gameTypeId);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到商品详情界面
     *
     * @param mContext
     * @param goodsId
     * @param goodsName 商品图片
     */
    public static void gotoGoodsDetailActivity(Context mContext, String goodsId, String goodsName) {
        // Short form for plain navigation. It delegates with an empty flag and no mall item or
        // address, so the detail screen gets null for both objects.
        gotoGoodsDetailActivity(mContext, goodsId, goodsName, "", null, null);
    }

    /**
     * 跳转到商品详情界面
     *
     * @param mContext
     * @param goodsId
     * @param goodsName                 商品图片
     * @param jump_page_flag            跳转标记
     * @param jump_page_extra_data      咔币商品数据
     * @param jump_page_extra_data_ture 默认收货地址
     */

    public static void gotoGoodsDetailActivity(Context mContext, String goodsId, String goodsName,
                                               String jump_page_flag,
                                               KabiMallBean.DataBean jump_page_extra_data,
                                               AddressListBean.AddressBean jump_page_extra_data_ture
    ) {
        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        // The goodsName argument is stored under the key "img", so the detail screen reads it from
        // that key and not under a name key.
        intent.putExtra("img", goodsName);
        intent.putExtra("jump_page_flag", jump_page_flag);
        // Either bean extra may be null. These putExtra overloads only accept Parcelable or
        // Serializable values, so the bean types must stay one of those.
        intent.putExtra("kabiMallDataBean", jump_page_extra_data);
        intent.putExtra("defaultAddress", jump_page_extra_data_ture);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到发帖页面
     *
     * @param mContext
     */
    public static void gotoSubmitPostsInfoMainActivity(Context mContext, String jumpPageFlag, String gameAlias) {
        Intent intent = new Intent(mContext, SubmitPostsInfoMainActivity.class);
        intent.putExtra("jump_page_flag", jumpPageFlag);
        intent.putExtra("gameAlias", gameAlias);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到发帖页面
     *
     * @param mContext
     */
    public static void gotoSubmitPostsInfoMainActivity(Context mContext, String jumpPageFlag, String gameAlias, String title) {
        Intent intent = new Intent(mContext, SubmitPostsInfoMainActivity.class);
        intent.putExtra("jump_page_flag", jumpPageFlag);
        intent.putExtra("gameAlias", gameAlias);
        // Same as the three-argument version plus a "page_title" extra; the shorter form leaves
        // the title out entirely.
        intent.putExtra("page_title", title);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到社区搜索界面
     *
     * @param mContext
     * @param gameAlias
     */
    public static void gotoCommunitySearchActivity(Context mContext, String gameAlias) {
        Intent intent = new Intent(mContext, CommunitySearchActivity.class);
        intent.putExtra("gameAlias", gameAlias);
        mContext.startActivity(intent);
    }

    /**
     * 跳入游戏搜索
     *
     * @param mContext
     */
    public static void gotoGameSearchActivity(Context mContext, String jumpPageFlag) {
        // Delegates with an empty alias rather than null, so the search screen always gets a
        // non-null "gameAlias" from this overload.
        gotoGameSearchActivity(mContext, jumpPageFlag, "");
    }

    /**
     * 跳入游戏搜索
     */
    public static void gotoGameSearchActivity(Context mContext, String jumpPageFlag, String gameAlias) {
        Intent intent = new Intent(mContext, GameSearchActivity.class);
        intent.putExtra("jump_page_flag", jumpPageFlag);
        intent.putExtra("gameAlias", gameAlias);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到我的界面（空实现，不做任何跳转）
     *
     * @param mContext
     * @param gameAlias
     */
    public static void gotoCommunityMainMyActivity(Context mContext, String gameAlias) {
        // Starts the user screen directly. The value given as gameAlias is sent under the key
        // "jumpUserId", so the receiving screen reads it as a user id.
        mContext.startActivity(new Intent(mContext, com.dranoren.dkwgames.activity.CommunityMainMyActivity.class).putExtra("jumpUserId", gameAlias));
    }

    /**
     * 跳转到频道详情H5界面
     *
     * @param mContext
     */
    public static void gotoCommunityPlazaDetailActivity(Context mContext, String jump_page_extra_data) {
        Intent intent = new Intent(mContext, CommunityPlazaDetailActivity.class);
        // The channel data is carried under "jump_page_flag", the generic key shared with several
        // other routes here.
        intent.putExtra("jump_page_flag", jump_page_extra_data);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到经历记录
     *
     * @param mContext
     */
    public static void gotoExperienceRecordsActivity(Context mContext, String jumpPageFlag) {
        Intent intent = new Intent(mContext, ExperienceRecordsActivity.class);
        // The flag is the only extra, so the records screen has to choose its content from this
        // value.
        intent.putExtra("jump_page_flag", jumpPageFlag);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到海报分享界面
     */
    public static void gotoPostsDetailPosterShareActivity(Context mContext, CommunityPostsDetailBean.DataBean detailBean) {
        // A null bean makes this a silent no-op: nothing is started and no message is shown, so
        // the caller gets no signal that navigation was skipped.
        if (detailBean != null) {
            Intent intent = new Intent(mContext, PostsDetailPosterShareActivity.class);
            intent.putExtra("jump_page_data_extra", detailBean);
            mContext.startActivity(intent);
        }
    }
}
