/*
 * Stores a fresh login in two places: the UserLoginInfo singleton and the local user_info table.
 * Both public entry points drop a null response or one without data and pass the data to one
 * shared routine; the WeChat path also asks for the open id to be stored. That routine clears the
 * singleton and copies each profile field into it. It then builds a map of call number, auto-login
 * sign, access token and, for WeChat, open id, and writes it as the row for that user id.
 */
package com.dranoren.dkwgames.hander;

import android.database.Cursor;
import android.text.TextUtils;

import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.bean.LoginUserBean;
import com.dranoren.dkwgames.bean.WxUserInfoBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.db.SqlitHelper;
import com.dranoren.dkwgames.mvp.modul.db.UserInfoDBModul;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.NumberUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存登录状态：把登录返回的用户数据写入 UserLoginInfo，并同步本地用户表（user_info）
 */
public class SaveUserLoginStateHandler {

    /**
     * No instances: every entry point is static.
     */
    private SaveUserLoginStateHandler() {
    }

    /**
     * 账号密码、注册后与一键登录
     */
    public static void saveUserLogin(LoginUserBean loginUserBean) {
        if (loginUserBean == null || loginUserBean.getData() == null) {
            return;
        }
        saveLoginData(loginUserBean.getData(), false);
    }

    /**
     * 微信登录（或微信绑定手机后登录）
     */
    public static void saveWxUserLogin(WxUserInfoBean wxUserInfoBean) {
        if (wxUserInfoBean == null || wxUserInfoBean.getData() == null) {
            return;
        }
        saveLoginData(wxUserInfoBean.getData(), true);
    }

    private static void saveLoginData(LoginUserBean.DataBean data, boolean wxLogin) {
        UserLoginInfo info = UserLoginInfo.getInstance();
        // The previous account's values must not survive into this one.
        info.clearState();
        // The server knows the account by its user id, which the other requests send as the user
        // name.
        info.setUserId(data.getUserId());
        info.setUser_name(data.getUserId());
        info.setCallNum(data.getCallNumber());
        info.setUserIcon(data.getFace());
        info.setNickName(data.getNickname());
        info.setSex(data.getSex());
        info.setBackground(data.getBackground());
        info.setInvitationCode(data.getInvitation_code());
        info.setOpenId(data.getWechatId());
        // WeChat counts as bound whenever the id is non-empty, under either login path.
        info.setBindingWX(!TextUtils.isEmpty(data.getWechatId()));
        // Only a check value of 1 marks the real name as verified; any other value counts as not
        // verified.
        info.setRealName(data.getRealNameCheck() == 1);
        info.setVipLevel(data.getLevel());
        info.setVipLevelName(data.getLevelName());
        info.setNextLP(data.getNextLP());
        // Growth points and amount arrive as strings and are parsed into int and float.
        info.setGrowthValue(NumberUtils.parseInt(data.getPoint()));
        info.setAmount(NumberUtils.parseFloat(data.getAmount()));
        info.setPortraitFrame(data.getPortraitFrame());
        info.setWearBadgePic(data.getWearBadgePic());
        info.setPersonalInformation(data.getPersonalInformation());
        info.setClevelPic(data.getClevelPic());
        LogUtil.d("保存登录状态 userId:" + data.getUserId());

        HashMap<String, String> userInfo = new HashMap<>();
        userInfo.put("callNum", data.getCallNumber());
        userInfo.put("autologinsign", data.getSign());
        userInfo.put("accesstoken", data.getUtk());
        // Only WeChat logins write the open id column; other logins leave a stored open id on an
        // existing row untouched.
        if (wxLogin) {
            userInfo.put("wxopenid", data.getWechatId());
        }
        saveUserRow(data.getUserId(), userInfo);
    }

    /**
     * One row per account: an account already in the table gets its columns updated, a new one is
     * inserted.
     */
    private static void saveUserRow(String userId, HashMap<String, String> columns) {
        // An empty user id writes nothing to the table, although the singleton has already been
        // filled.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        boolean exists;
        SqlitHelper sqlitHelper = new SqlitHelper(LeaderApplication.getContext());
        // The cursor is closed by try-with-resources before the finally block closes the helper.
        try (Cursor cursor = sqlitHelper.getReadableDatabase().query(SqlitHelper.TABLE_USER_INFO, new String[]{"id"},
                "userId = ?", new String[]{userId}, null, null, null)) {
            // The check is true when at least one row has this user id.
            exists = cursor.moveToFirst();
        } finally {
            sqlitHelper.close();
        }
        if (exists) {
            for (Map.Entry<String, String> column : columns.entrySet()) {
                // Each column is updated by its own call, so only the keys in the map change:
                // three updates for a password login, four for WeChat.
                UserInfoDBModul.getInstance().update(column.getKey(), column.getValue(), "userId", userId);
            }
        } else {
            // The user id is added to the map only for a new row, since on updates it serves as
            // the match condition.
            columns.put("userId", userId);
            UserInfoDBModul.getInstance().saveUserInfo(columns);
        }
    }
}
