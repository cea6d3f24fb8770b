package backend;

import static backend.Forms.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * The stand-in's account actions: SMS codes (it is the SMS gateway's stand-in too: each code it
 * "sends" is recorded and printed), registration, the logins (password, WeChat, one-key), the
 * phone binding of a WeChat login, the change of an account's phone, profile, password, real name,
 * account removal, portrait frames (from seed.json, owned per user) and the creator check. Users
 * live in memory.
 */
public class AccountActions {

    static final int SMS_SENT = 20;
    static final int SMS_REFUSED = 21;
    static final int PASSWORD_CHANGED = 7;
    static final int PASSWORD_REFUSED = 25017;
    static final int WRONG_CODE = 1001;
    static final int PHONE_REGISTERED = 1002;
    static final int WRONG_PASSWORD = 1003;
    static final int NO_USER = 1004;
    static final int BAD_INPUT = 1005;
    static final int FRAME_NOT_OWNED = 1006;
    static final int ALREADY_REAL_NAMED = 1007;
    static final int WECHAT_BOUND = 1008;
    static final int WECHAT_NOT_BOUND = 1009;
    static final int CREATOR_NOT_REAL_NAMED = 40005;
    static final int CREATOR_NONE = 41000;
    static final int CREATOR_YES = 41001;
    static final int CREATOR_REJECTED = 41002;
    static final int CREATOR_CHECKING = 41003;

    /**
     * A code is good for 10 minutes and 5 tries.
     */
    private static final long SMS_VALID_MILLIS = 10 * 60 * 1000;
    private static final int SMS_TRIES = 5;

    private final BackendServer backend;
    private final SecureRandom random = new SecureRandom();
    /**
     * By user id, in order of registration.
     */
    private final Map<String, User> users = new LinkedHashMap<>();
    /**
     * The last code sent to each phone.
     */
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private int nextUserNumber = 100001;

    /**
     * One account. The balances are read by getUserInfo; other areas change them.
     */
    public static class User {
        final String userId;
        String phone;
        String passwordSalt;
        String passwordHash;
        String nickname;
        String face = "";
        String sex = "";
        String signature = "";
        String background = "";
        String channel = "";
        String cpsPackage = "";
        String openCustomer = "0";
        String invitationCode;
        String invitedBy = "";
        String openid = "";
        String sign;
        String accessToken;
        String tokenSign = "";
        boolean loggedInBefore;
        boolean realNamed;
        String realName = "";
        String idCard = "";
        String creatorState = "none";
        String wornFrame = "";
        /**
         * Owned frames by id: {acquired date, expiry in epoch seconds or 0 for never}.
         */
        final Map<String, long[]> frames = new LinkedHashMap<>();
        final long joinTime = System.currentTimeMillis() / 1000;
        long amount;
        long coin;
        long point;
        long runeGold;
        long runeSilver;
        String level = "L1";
        String levelName = "普通会员";
        int nextLP = 100;

        User(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }

    private static class SmsCode {
        final String code;
        final long sentAt = System.currentTimeMillis();
        int triesLeft = SMS_TRIES;

        SmsCode(String code) {
            this.code = code;
        }
    }

    AccountActions(BackendServer backend) {
        this.backend = backend;
    }

    AccountActions register() {
        on("getSmsCode", this::getSmsCode);
        on("gbRegist", this::registerUser);
        on("gbLogin", this::login);
        on("WxLogin", this::wxLogin);
        on("WxPhoneBinding", this::wxPhoneBinding);
        on("changeBinding", this::changeBinding);
        on("oneclickLogin", this::oneKeyLogin);
        on("getUserInfo", this::getUserInfo);
        on("editUserInfo", this::editUserInfo);
        on("changePassword", this::changePassword);
        on("checkRealName", this::checkRealName);
        on("remove_Account", this::removeAccount);
        on("getPortraitFrame", this::getPortraitFrame);
        on("creatorCheck", this::creatorCheck);
        return this;
    }

    /**
     * Every action runs under this object's lock, so the state changes one request at a time.
     */
    private void on(String action, Function<Map<String, String>, JsonObject> handler) {
        backend.on(action, form -> {
            synchronized (this) {
                return handler.apply(form);
            }
        });
    }

    // region SMS

    private JsonObject getSmsCode(Map<String, String> form) {
        String phone = text(form, "callNumber");
        String type = text(form, "type");
        if (!isPhone(phone)) {
            return smsRefused("手机号格式错误");
        }
        if ("regist".equals(type) && byPhone(phone) != null) {
            return smsRefused("该手机号已注册");
        }
        if ("cancelled".equals(type) && byPhone(phone) == null) {
            return smsRefused("该手机号未注册");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new SmsCode(code));
        System.out.println("[backend] SMS to " + phone + " (" + type + "): verification code " + code);
        JsonObject data = new JsonObject();
        data.addProperty("veriMsg", "1");
        return backend.answer(SMS_SENT, "发送成功", data);
    }

    private JsonObject smsRefused(String message) {
        JsonObject data = new JsonObject();
        data.addProperty("veriMsg", "0");
        return backend.answer(SMS_REFUSED, message, data);
    }

    /**
     * Checks a code sent to the phone; a right code is used up, a wrong one costs a try.
     */
    public synchronized boolean checkSmsCode(String phone, String code) {
        SmsCode sent = phone == null ? null : smsCodes.get(phone);
        if (sent == null || System.currentTimeMillis() - sent.sentAt > SMS_VALID_MILLIS || sent.triesLeft <= 0) {
            smsCodes.remove(phone);
            return false;
        }
        if (!sent.code.equals(code)) {
            sent.triesLeft--;
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    /**
     * The code last sent to the phone and not yet used, as the phone's owner reads it; null if none.
     */
    public synchronized String sentSmsCode(String phone) {
        SmsCode sent = smsCodes.get(phone);
        return sent == null ? null : sent.code;
    }

    // endregion

    // region register and log in

    private JsonObject registerUser(Map<String, String> form) {
        String phone = text(form, "callNumber");
        String password = text(form, "password");
        String inviter = text(form, "invitation_code");
        // The answer always carries data, which the app reads before it checks anything else.
        if (!isPhone(phone)) {
            return backend.answer(BAD_INPUT, "手机号格式错误", new JsonObject());
        }
        if (byPhone(phone) != null) {
            return backend.answer(PHONE_REGISTERED, "该手机号已注册", new JsonObject());
        }
        if (password.length() < 6) {
            return backend.answer(BAD_INPUT, "密码长度不可少于6位", new JsonObject());
        }
        if (!inviter.isEmpty() && byInvitationCode(inviter) == null) {
            return backend.answer(BAD_INPUT, "邀请码不存在", new JsonObject());
        }
        if (!checkSmsCode(phone, text(form, "code"))) {
            return backend.answer(WRONG_CODE, "验证码错误", new JsonObject());
        }
        User user = newUser(phone, inviter);
        setPassword(user, password);
        JsonObject data = new JsonObject();
        data.addProperty("userId", user.userId);
        data.addProperty("sign", user.sign);
        data.addProperty("accessToken", user.accessToken);
        return backend.answer(BackendServer.SUCCESS, "注册成功", data);
    }

    /**
     * By user id or phone, with the password.
     */
    private JsonObject login(Map<String, String> form) {
        String name = text(form, "username");
        User user = users.containsKey(name) ? users.get(name) : byPhone(name);
        if (user == null || !passwordMatches(user, text(form, "password"))) {
            return backend.answer(WRONG_PASSWORD, "账号或密码错误", null);
        }
        return backend.answer(BackendServer.SUCCESS, "登录成功", loginData(user));
    }

    private JsonObject wxLogin(Map<String, String> form) {
        String openid = text(form, "openid");
        User user = openid.isEmpty() ? null : byOpenid(openid);
        if (user == null) {
            return backend.answer(WECHAT_NOT_BOUND, "该微信未绑定手机号", null);
        }
        return backend.answer(BackendServer.SUCCESS, "登录成功", loginData(user));
    }

    /**
     * type 2: a WeChat login binds a phone (the phone's account, or a new one); 1: the account of
     * the phone binds the WeChat; 0: it unbinds it.
     */
    private JsonObject wxPhoneBinding(Map<String, String> form) {
        String openid = text(form, "openid");
        String phone = text(form, "callNumber");
        String type = text(form, "type");
        String inviter = text(form, "invitation_code");
        if (openid.isEmpty() || !isPhone(phone)) {
            return backend.answer(BAD_INPUT, "手机号格式错误", null);
        }
        User user = byPhone(phone);
        User openidOwner = byOpenid(openid);
        switch (type) {
            case "2":
            case "1":
                if ("1".equals(type) && user == null) {
                    return backend.answer(NO_USER, "该手机号未注册", null);
                }
                if (openidOwner != null && openidOwner != user) {
                    return backend.answer(WECHAT_BOUND, "该微信已绑定其他账号", null);
                }
                if (user != null && !user.openid.isEmpty() && !user.openid.equals(openid)) {
                    return backend.answer(WECHAT_BOUND, "该手机号已绑定其他微信", null);
                }
                if (user == null && !inviter.isEmpty() && byInvitationCode(inviter) == null) {
                    return backend.answer(BAD_INPUT, "邀请码不存在", null);
                }
                if (!checkSmsCode(phone, text(form, "code"))) {
                    return backend.answer(WRONG_CODE, "验证码错误", null);
                }
                if (user == null) {
                    user = newUser(phone, inviter);
                }
                user.openid = openid;
                return backend.answer(BackendServer.SUCCESS, "绑定成功", loginData(user));
            case "0":
                if (user == null) {
                    return backend.answer(NO_USER, "该手机号未注册", null);
                }
                if (!openid.equals(user.openid)) {
                    return backend.answer(WECHAT_BOUND, "该账号未绑定此微信", null);
                }
                if (!checkSmsCode(phone, text(form, "code"))) {
                    return backend.answer(WRONG_CODE, "验证码错误", null);
                }
                user.openid = "";
                return backend.answer(BackendServer.SUCCESS, "解绑成功", null);
            default:
                return backend.answer(BAD_INPUT, "参数错误", null);
        }
    }

    /**
     * The account changes its phone to a new one, proven by the code sent to the new phone.
     */
    private JsonObject changeBinding(Map<String, String> form) {
        User user = users.get(text(form, "userId"));
        if (user == null) {
            return backend.answer(NO_USER, "用户不存在", null);
        }
        String phone = text(form, "callNumber");
        if (!isPhone(phone)) {
            return backend.answer(BAD_INPUT, "手机号格式错误", null);
        }
        if (phone.equals(user.phone)) {
            return backend.answer(BAD_INPUT, "新手机号与当前绑定的手机号相同", null);
        }
        if (byPhone(phone) != null) {
            return backend.answer(PHONE_REGISTERED, "该手机号已注册", null);
        }
        if (!checkSmsCode(phone, text(form, "code"))) {
            return backend.answer(WRONG_CODE, "验证码错误", null);
        }
        user.phone = phone;
        return backend.answer(BackendServer.SUCCESS, "更换成功", null);
    }

    /**
     * One-key login: the carrier has vouched for the phone (a non-empty token); the phone's account
     * logs in, or a new one is made.
     */
    private JsonObject oneKeyLogin(Map<String, String> form) {
        String phone = text(form, "mobile");
        if (!isPhone(phone) || text(form, "token").isEmpty()) {
            return backend.answer(BAD_INPUT, "一键登录失败，请使用验证码登录", null);
        }
        User user = byPhone(phone);
        if (user == null) {
            user = newUser(phone, "");
        }
        return backend.answer(BackendServer.SUCCESS, "登录成功", loginData(user));
    }

    // endregion

    // region profile, password, real name, removal

    private JsonObject getUserInfo(Map<String, String> form) {
        User user = users.get(text(form, "username"));
        if (user == null) {
            return backend.answer(NO_USER, "用户不存在", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("level", user.level);
        data.addProperty("levelName", user.levelName);
        data.addProperty("vipImg", "");
        data.addProperty("nextLP", user.nextLP);
        data.addProperty("point", String.valueOf(user.point));
        data.addProperty("amount", String.valueOf(user.amount));
        data.addProperty("coin", String.valueOf(user.coin));
        data.addProperty("rune_gold", String.valueOf(user.runeGold));
        data.addProperty("rune_silver", String.valueOf(user.runeSilver));
        data.addProperty("waitReceiveKb", "0");
        data.addProperty("waitReceiveCoin", "0");
        data.addProperty("channel", user.channel);
        data.addProperty("package", user.cpsPackage);
        data.addProperty("open_customer", user.openCustomer);
        data.addProperty("joinTime", String.valueOf(user.joinTime));
        data.addProperty("comebackTime", "");
        data.addProperty("visitorId", "");
        data.addProperty("portraitFrame", wornFramePic(user));
        data.addProperty("wearBadgePic", "");
        data.addProperty("personalInformation", user.signature);
        data.addProperty("clevelPic", "");
        data.addProperty("birthdayIconUrl", "");
        JsonObject tips = new JsonObject();
        tips.addProperty("vipcoupon", "0");
        tips.addProperty("day_vipcoupon", "0");
        tips.addProperty("upgrade", "0");
        tips.addProperty("festival", "0");
        data.add("tips", tips);
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    /**
     * Empty values leave a field as it is; a sent signature is stored even when empty. A portrait
     * frame id wears that frame (owned and not expired), "-1" takes it off.
     */
    private JsonObject editUserInfo(Map<String, String> form) {
        User user = users.get(text(form, "username"));
        if (user == null) {
            return backend.answer(NO_USER, "用户不存在", null);
        }
        String frame = text(form, "portraitFrame");
        if (!frame.isEmpty() && !"-1".equals(frame) && !ownsFrame(user, frame)) {
            return backend.answer(FRAME_NOT_OWNED, "您暂未获得该头像框", null);
        }
        if ("-1".equals(frame)) {
            user.wornFrame = "";
        } else if (!frame.isEmpty()) {
            user.wornFrame = frame;
        }
        user.nickname = keep(user.nickname, form.get("nickname"));
        user.sex = keep(user.sex, form.get("sex"));
        user.face = keep(user.face, form.get("face"));
        user.background = keep(user.background, form.get("background"));
        user.cpsPackage = keep(user.cpsPackage, form.get("package"));
        user.channel = keep(user.channel, form.get("channel"));
        user.openCustomer = keep(user.openCustomer, form.get("open_customer"));
        if (form.containsKey("personalInformation")) {
            user.signature = form.get("personalInformation");
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        JsonObject profile = new JsonObject();
        profile.addProperty("face", user.face);
        profile.addProperty("nickname", user.nickname);
        profile.addProperty("sex", user.sex);
        profile.addProperty("background", user.background);
        profile.addProperty("package", user.cpsPackage);
        profile.addProperty("channel", user.channel);
        profile.addProperty("open_customer", user.openCustomer);
        profile.addProperty("personalInformation", user.signature);
        profile.addProperty("portraitFrame", wornFramePic(user));
        answer.add("user", profile);
        return answer;
    }

    private JsonObject changePassword(Map<String, String> form) {
        User user = users.get(text(form, "username"));
        if (user == null) {
            return backend.answer(NO_USER, "用户不存在", null);
        }
        if (!passwordMatches(user, text(form, "oldPassword"))) {
            return backend.answer(PASSWORD_REFUSED, "原密码错误", null);
        }
        String password = text(form, "password");
        if (password.length() < 6) {
            return backend.answer(PASSWORD_REFUSED, "密码长度不可少于6位", null);
        }
        setPassword(user, password);
        // The old automatic-login sign and token stop working.
        user.sign = token();
        user.accessToken = token();
        user.tokenSign = "";
        return backend.answer(PASSWORD_CHANGED, "修改密码成功", null);
    }

    private JsonObject checkRealName(Map<String, String> form) {
        User user = byPhone(text(form, "callNumber"));
        if (user == null) {
            return backend.answer(NO_USER, "用户不存在", null);
        }
        if (user.realNamed) {
            return backend.answer(ALREADY_REAL_NAMED, "该账号已实名认证", null);
        }
        String refusal = realNameRefusal(text(form, "realName"), text(form, "idCard"));
        if (refusal != null) {
            return backend.answer(BAD_INPUT, refusal, null);
        }
        setRealName(user, text(form, "realName"), text(form, "idCard"));
        return backend.answer(BackendServer.SUCCESS, "实名认证成功", null);
    }

    private JsonObject removeAccount(Map<String, String> form) {
        User user = users.get(text(form, "userId"));
        if (user == null) {
            return backend.answer(NO_USER, "用户不存在", null);
        }
        String phone = text(form, "callNumber");
        if (!phone.equals(user.phone)) {
            return backend.answer(BAD_INPUT, "手机号与账号不一致", null);
        }
        if (!checkSmsCode(phone, text(form, "code"))) {
            return backend.answer(WRONG_CODE, "验证码错误", null);
        }
        users.remove(user.userId);
        System.out.println("[backend] account " + user.userId + " removed");
        return backend.answer(BackendServer.SUCCESS, "注销成功", null);
    }

    // endregion

    // region portrait frames and creator check

    private JsonObject getPortraitFrame(Map<String, String> form) {
        User user = users.get(text(form, "userId"));
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonElement element : backend.seed.getAsJsonArray("portraitFrames")) {
            JsonObject seedFrame = element.getAsJsonObject();
            String id = seedFrame.get("id").getAsString();
            JsonObject frame = new JsonObject();
            frame.addProperty("id", id);
            frame.addProperty("pic", seedFrame.get("pic").getAsString());
            frame.addProperty("font_pic", seedFrame.get("font_pic").getAsString());
            frame.addProperty("sketch", seedFrame.get("sketch").getAsString());
            frame.addProperty("jump_address", seedFrame.get("jump_address").getAsString());
            boolean owned = user != null && ownsFrame(user, id);
            // An expired frame reads as not obtained.
            frame.addProperty("time", owned ? date.format(new Date(user.frames.get(id)[0] * 1000)) : "");
            frame.addProperty("overdue_time", owned ? String.valueOf(user.frames.get(id)[1]) : "");
            frame.addProperty("is_use", owned && id.equals(user.wornFrame) ? "1" : "0");
            list.add(frame);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", list);
    }

    /**
     * Gives a user a frame from the seed for its valid days (0: for good); false if either is
     * unknown.
     */
    public synchronized boolean grantPortraitFrame(String userId, String frameId) {
        User user = users.get(userId);
        JsonObject seedFrame = seedFrame(frameId);
        if (user == null || seedFrame == null) {
            return false;
        }
        long now = System.currentTimeMillis() / 1000;
        int days = seedFrame.get("valid_days").getAsInt();
        user.frames.put(frameId, new long[]{now, days == 0 ? 0 : now + days * 24L * 60 * 60});
        return true;
    }

    /**
     * type "apply" sends the real name and ID card for review (15), which also real-names the
     * account; any other type asks for the state: 41001 creator, 41003 under review, 41002
     * rejected, 41000 not applied, 40005 not real-named.
     */
    private JsonObject creatorCheck(Map<String, String> form) {
        User user = users.get(text(form, "userId"));
        if (user == null) {
            return backend.answer(NO_USER, "用户不存在", null);
        }
        if ("apply".equals(text(form, "type"))) {
            if ("creator".equals(user.creatorState)) {
                return backend.answer(CREATOR_YES, "您已是创作者", null);
            }
            if ("checking".equals(user.creatorState)) {
                return backend.answer(CREATOR_CHECKING, "创作者认证审核中", null);
            }
            String refusal = realNameRefusal(text(form, "realName"), text(form, "idCard"));
            if (refusal != null) {
                return backend.answer(BAD_INPUT, refusal, null);
            }
            setRealName(user, text(form, "realName"), text(form, "idCard"));
            user.creatorState = "checking";
            return backend.answer(BackendServer.SUCCESS, "提交成功", null);
        }
        switch (user.creatorState) {
            case "creator":
                return backend.answer(CREATOR_YES, "已是创作者", null);
            case "checking":
                return backend.answer(CREATOR_CHECKING, "创作者认证审核中", null);
            case "rejected":
                return backend.answer(CREATOR_REJECTED, "创作者认证未通过", null);
            default:
                return user.realNamed ? backend.answer(CREATOR_NONE, "未提交创作者认证", null)
                        : backend.answer(CREATOR_NOT_REAL_NAMED, "未实名认证", null);
        }
    }

    /**
     * The reviewer's decision on an application under review (no reviewer works here, so tests
     * decide); an approved creator gets the creator frame. False if nothing is under review.
     */
    public synchronized boolean reviewCreator(String userId, boolean approve) {
        User user = users.get(userId);
        if (user == null || !"checking".equals(user.creatorState)) {
            return false;
        }
        user.creatorState = approve ? "creator" : "rejected";
        if (approve) {
            grantPortraitFrame(userId, "3");
        }
        return true;
    }

    // endregion

    // region users

    /**
     * The account with this id, or null; for the other areas' actions.
     */
    public synchronized User user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    /**
     * Takes KB (amount) from a user's balance; false, and nothing taken, if the user is unknown or
     * has less.
     */
    public synchronized boolean spendAmount(String userId, long kb) {
        User user = user(userId);
        if (user == null || kb < 0 || user.amount < kb) {
            return false;
        }
        user.amount -= kb;
        return true;
    }

    private User newUser(String phone, String inviter) {
        User user = new User("dkw" + nextUserNumber++);
        user.phone = phone;
        user.nickname = "玩家" + phone.substring(phone.length() - 4);
        user.invitationCode = Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase(Locale.ROOT);
        user.invitedBy = inviter;
        user.sign = token();
        user.accessToken = token();
        users.put(user.userId, user);
        for (JsonElement element : backend.seed.getAsJsonArray("portraitFrames")) {
            JsonObject seedFrame = element.getAsJsonObject();
            if (seedFrame.has("new_user") && seedFrame.get("new_user").getAsBoolean()) {
                grantPortraitFrame(user.userId, seedFrame.get("id").getAsString());
            }
        }
        System.out.println("[backend] account " + user.userId + " registered for " + phone);
        return user;
    }

    /**
     * The user payload of every login (LoginUserBean.data); each login gets a new token_sign.
     */
    private JsonObject loginData(User user) {
        user.tokenSign = token();
        JsonObject data = new JsonObject();
        data.addProperty("userId", user.userId);
        data.addProperty("utk", user.accessToken);
        data.addProperty("sign", user.sign);
        data.addProperty("token_sign", user.tokenSign);
        data.addProperty("callNumber", user.phone);
        data.addProperty("nickname", user.nickname);
        data.addProperty("face", user.face);
        data.addProperty("sex", user.sex);
        data.addProperty("background", user.background);
        data.addProperty("wechatId", user.openid);
        data.addProperty("realNameCheck", user.realNamed ? 1 : 0);
        data.addProperty("invitation_code", user.invitationCode);
        data.addProperty("is_new", user.loggedInBefore ? 0 : 1);
        data.addProperty("loginTime", System.currentTimeMillis() / 1000);
        data.addProperty("level", user.level);
        data.addProperty("levelName", user.levelName);
        data.addProperty("nextLP", user.nextLP);
        data.addProperty("point", String.valueOf(user.point));
        data.addProperty("amount", String.valueOf(user.amount));
        data.addProperty("portraitFrame", wornFramePic(user));
        data.addProperty("wearBadgePic", "");
        data.addProperty("personalInformation", user.signature);
        data.addProperty("clevelPic", "");
        data.addProperty("birth", "");
        user.loggedInBefore = true;
        return data;
    }

    private User byPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    private User byOpenid(String openid) {
        for (User user : users.values()) {
            if (user.openid.equals(openid)) {
                return user;
            }
        }
        return null;
    }

    private User byInvitationCode(String code) {
        for (User user : users.values()) {
            if (user.invitationCode.equalsIgnoreCase(code)) {
                return user;
            }
        }
        return null;
    }

    private boolean ownsFrame(User user, String frameId) {
        long[] owned = user.frames.get(frameId);
        return owned != null && (owned[1] == 0 || owned[1] > System.currentTimeMillis() / 1000);
    }

    private String wornFramePic(User user) {
        JsonObject seedFrame = seedFrame(user.wornFrame);
        return seedFrame != null && ownsFrame(user, user.wornFrame) ? seedFrame.get("pic").getAsString() : "";
    }

    private JsonObject seedFrame(String frameId) {
        for (JsonElement element : backend.seed.getAsJsonArray("portraitFrames")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(frameId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private void setRealName(User user, String realName, String idCard) {
        user.realNamed = true;
        user.realName = realName;
        user.idCard = idCard;
    }

    /**
     * Why a real name and ID card are refused, or null: a name of 2 or more characters and an
     * 18-character ID card whose check character is right.
     */
    private static String realNameRefusal(String realName, String idCard) {
        if (realName.trim().length() < 2) {
            return "请输入正确的姓名";
        }
        if (!idCard.matches("\\d{17}[0-9Xx]")) {
            return "身份证号码有误";
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        char check = "10X98765432".charAt(sum % 11);
        return Character.toUpperCase(idCard.charAt(17)) == check ? null : "身份证号码有误";
    }

    private void setPassword(User user, String password) {
        user.passwordSalt = token();
        user.passwordHash = sha256(user.passwordSalt + password);
    }

    private static boolean passwordMatches(User user, String password) {
        // Accounts made by WeChat or one-key login have no password.
        return user.passwordHash != null && user.passwordHash.equals(sha256(user.passwordSalt + password));
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    private static String keep(String current, String sent) {
        return sent == null || sent.isEmpty() ? current : sent;
    }

    // endregion
}
