package backend;

import static backend.Forms.parseInt;
import static backend.Forms.str;
import static backend.Forms.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The stand-in's welfare area, from the "welfare" part of seed.json: growth tasks (the daily
 * check-in among them) with their points and growth records, new-user welfare coupons, welfare
 * cards (super, week and month cards: buying one happens in the H5 pay page and stays unpaid, so
 * no user holds a card unless a test grants one with {@link #grantCard}), VIP upgrade and holiday
 * gifts and VIP coupons, the user's coupons, invitee rewards, game-activity applications, the FAQ
 * replies, feedback with pictures, and the VIP and welfare-card dictionary texts.
 * Task points go to the account's points (AccountActions.User.point); growth (experience) is kept
 * here and decides the VIP gifts a user can claim.
 */
public class WelfareActions {

    static final int CLAIM_REFUSED = 33012;
    /**
     * Feedback refused: five a day at most.
     */
    static final int FEEDBACK_LIMIT = 2013;
    private static final int FEEDBACKS_A_DAY = 5;
    private static final int RECORDS_A_PAGE = 10;

    private final BackendServer backend;
    private final JsonObject seed;
    /**
     * By user: task id -> the day it was claimed (one-time tasks keep theirs for good).
     */
    private final Map<String, Map<String, LocalDate>> taskClaims = new HashMap<>();
    /**
     * By user: point and growth records, newest first.
     */
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final Map<String, Long> growth = new HashMap<>();
    /**
     * By user: coupons held (new-user and VIP coupons), in order.
     */
    private final Map<String, List<JsonObject>> coupons = new HashMap<>();
    private final Map<String, Set<Integer>> newJoinDaysClaimed = new HashMap<>();
    /**
     * By user: VIP gifts claimed, as "upgrade:L1" or "festival_1:L1".
     */
    private final Map<String, Set<String>> vipGifts = new HashMap<>();
    /**
     * By user: welfare-card purchases {cardId, buyTime, overTime, renew}.
     */
    private final Map<String, List<String[]>> cardPurchases = new HashMap<>();
    private final Map<String, Set<String>> inviteClaims = new HashMap<>();
    private final List<JsonObject> applications = new ArrayList<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private int nextNumber = 1;
    /**
     * The coupon list of the game area, asked for the game coupons a user has claimed.
     */
    private Function<Map<String, String>, JsonObject> gameCouponList;

    WelfareActions(BackendServer backend) {
        this.backend = backend;
        this.seed = backend.seed.getAsJsonObject("welfare");
    }

    WelfareActions register() {
        on("communityTaskList", this::taskList);
        on("communityTaskReceive", this::taskReceive);
        on("communityTaskRecord", this::taskRecord);
        on("newJoinWelfare", this::newJoinWelfare);
        on("getNewJoinWelfare", this::getNewJoinWelfare);
        on("welfareCardUser", this::welfareCardUser);
        on("welfareSuperCardList", this::superCardList);
        on("welfareMonthCardList", this::monthCardList);
        on("welfareCardInfo", this::welfareCardInfo);
        on("welfareRecords", this::welfareRecords);
        on("getMemberOrder", this::memberOrder);
        on("getFestival", this::festival);
        on("submitMemberOrder", form -> claimVipGift(form, true));
        on("receiveFestival", form -> claimVipGift(form, false));
        on("getVipCoupon", this::vipCoupons);
        on("receiveVipCoupon", this::receiveVipCoupon);
        on("couponRecordList", this::myCoupons);
        on("getInviteBenefits", this::inviteBenefits);
        on("submitInviteBenefits", this::submitInviteBenefit);
        on("getReply", this::reply);
        on("getFeedback", this::feedbackList);
        on("submitFeedback", this::submitFeedback);
        on("getActivityApply", this::applicationList);
        on("submitActivityApply", this::submitApplication);
        // The game area answers couponList; the welfare dictionaries are served before the others.
        gameCouponList = backend.on("couponList", null);
        backend.on("couponList", gameCouponList);
        Function<Map<String, String>, JsonObject> dicts = backend.on("getDict", null);
        on("getDict", form -> seed.getAsJsonObject("dicts").has(text(form, "type")) ? dict(text(form, "type")) : dicts.apply(form));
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

    // region growth tasks and records

    /**
     * userId. The tasks, each with status "0" done and not claimed, "1" claimed, "2" not done.
     */
    private JsonObject taskList(Map<String, String> form) {
        AccountActions.User user = backend.accounts.user(text(form, "userId"));
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("tasks")) {
            JsonObject task = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", str(task, "id"));
            row.addProperty("pic", str(task, "pic"));
            row.addProperty("title", str(task, "title"));
            row.addProperty("reward", rewardText(task));
            row.addProperty("desc", str(task, "desc"));
            row.addProperty("status", taskStatus(user, task));
            row.addProperty("btn_text", str(task, "btn_text"));
            row.addProperty("tips", str(task, "tips"));
            list.add(row);
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("list", list);
        return answer;
    }

    /**
     * userId, taskId. A done task gives its points and growth once (the check-in once a day).
     */
    private JsonObject taskReceive(Map<String, String> form) {
        AccountActions.User user = backend.accounts.user(text(form, "userId"));
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        JsonObject task = byId(seed.getAsJsonArray("tasks"), "id", text(form, "taskId"));
        if (task == null) {
            return backend.answer(CLAIM_REFUSED, "任务不存在", null);
        }
        String status = taskStatus(user, task);
        if ("1".equals(status)) {
            return backend.answer(CLAIM_REFUSED, "奖励已领取", null);
        }
        if ("2".equals(status)) {
            return backend.answer(CLAIM_REFUSED, str(task, "tips"), null);
        }
        taskClaims.computeIfAbsent(user.userId, key -> new HashMap<>()).put(str(task, "id"), LocalDate.now());
        long point = task.get("point").getAsLong();
        long ex = task.get("ex").getAsLong();
        synchronized (backend.accounts) {
            user.point += point;
        }
        growth.merge(user.userId, ex, Long::sum);
        addRecord(user.userId, "point", str(task, "title"), str(task, "pic"), "+" + point + "积分", String.valueOf(point));
        addRecord(user.userId, "ex", str(task, "title"), str(task, "pic"), "+" + ex + "成长值", String.valueOf(ex));
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "领取成功", null);
        answer.addProperty("reward", rewardText(task));
        return answer;
    }

    /**
     * userId, type ("point" points, "ex" growth), page. Ten records a page, newest first.
     */
    private JsonObject taskRecord(Map<String, String> form) {
        String type = "ex".equals(text(form, "type")) ? "ex" : "point";
        JsonArray list = new JsonArray();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : records.getOrDefault(text(form, "userId"), new ArrayList<>())) {
            if (type.equals(str(record, "type"))) {
                mine.add(record);
            }
        }
        int page = Math.max(1, parseInt(text(form, "page")));
        for (int i = (page - 1) * RECORDS_A_PAGE; i < Math.min(mine.size(), page * RECORDS_A_PAGE); i++) {
            list.add(mine.get(i));
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("list", list);
        return answer;
    }

    /**
     * The check-in can be claimed once a day; the other tasks once, when the account shows them
     * done (a nickname of its own, real name, WeChat bound).
     */
    private String taskStatus(AccountActions.User user, JsonObject task) {
        LocalDate claimed = taskClaims.getOrDefault(user.userId, new HashMap<>()).get(str(task, "id"));
        String kind = str(task, "kind");
        if ("checkin".equals(kind)) {
            return LocalDate.now().equals(claimed) ? "1" : "0";
        }
        if (claimed != null) {
            return "1";
        }
        boolean done;
        switch (kind) {
            case "nickname":
                done = user.nickname != null && !user.nickname.startsWith("玩家");
                break;
            case "real_name":
                done = user.realNamed;
                break;
            case "wechat":
                done = user.openid != null && !user.openid.isEmpty();
                break;
            default:
                done = false;
                break;
        }
        return done ? "0" : "2";
    }

    private static String rewardText(JsonObject task) {
        return "积分+" + task.get("point").getAsLong() + "，成长值+" + task.get("ex").getAsLong();
    }

    private void addRecord(String userId, String type, String title, String pic, String cont, String expe) {
        Date now = new Date();
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(nextNumber++));
        record.addProperty("type", type);
        record.addProperty("title", title);
        record.addProperty("pic", pic);
        record.addProperty("cont", cont);
        record.addProperty("expe", expe);
        record.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(now));
        record.addProperty("create_date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(now));
        records.computeIfAbsent(userId, key -> new ArrayList<>()).add(0, record);
    }

    // endregion

    // region new-user welfare and coupons

    /**
     * userid. The day since joining and, a day each, a pair of coupons: state 0 not open yet, 1 to
     * claim (that day or a missed one), 2 claimed.
     */
    private JsonObject newJoinWelfare(Map<String, String> form) {
        AccountActions.User user = backend.accounts.user(text(form, "userid"));
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        int joinDay = joinDay(user);
        JsonArray days = new JsonArray();
        JsonArray seedDays = seed.getAsJsonObject("newJoin").getAsJsonArray("days");
        for (int day = 1; day <= seedDays.size(); day++) {
            JsonObject row = new JsonObject();
            int state = newJoinDaysClaimed.getOrDefault(user.userId, new LinkedHashSet<>()).contains(day) ? 2 : day <= joinDay ? 1 : 0;
            row.addProperty("state", state);
            row.add("list", seedDays.get(day - 1).deepCopy());
            days.add(row);
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", days);
        answer.addProperty("join_day", String.valueOf(joinDay));
        answer.addProperty("top_img", str(seed.getAsJsonObject("newJoin"), "top_img"));
        return answer;
    }

    /**
     * userid, coupon_ids "a,b": the pair of an open day, once.
     */
    private JsonObject getNewJoinWelfare(Map<String, String> form) {
        AccountActions.User user = backend.accounts.user(text(form, "userid"));
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        JsonArray seedDays = seed.getAsJsonObject("newJoin").getAsJsonArray("days");
        String first = text(form, "coupon_ids").split(",")[0];
        for (int day = 1; day <= seedDays.size(); day++) {
            JsonArray pair = seedDays.get(day - 1).getAsJsonArray();
            if (byId(pair, "id", first) == null) {
                continue;
            }
            if (day > joinDay(user)) {
                return backend.answer(CLAIM_REFUSED, "该福利暂未开启", null);
            }
            Set<Integer> claimed = newJoinDaysClaimed.computeIfAbsent(user.userId, key -> new LinkedHashSet<>());
            if (!claimed.add(day)) {
                return backend.answer(CLAIM_REFUSED, "您已领取过该福利", null);
            }
            for (JsonElement coupon : pair) {
                holdCoupon(user.userId, coupon.getAsJsonObject(), 7);
            }
            return backend.answer(BackendServer.SUCCESS, "领取成功", null);
        }
        return backend.answer(CLAIM_REFUSED, "福利不存在", null);
    }

    private static int joinDay(AccountActions.User user) {
        long days = (System.currentTimeMillis() / 1000 - user.joinTime) / (24 * 60 * 60);
        return (int) days + 1;
    }

    /**
     * userid, type ("1" daily, "2" monthly, other: all). VIP coupons with is_receive for the user.
     */
    private JsonObject vipCoupons(Map<String, String> form) {
        String userId = text(form, "userid");
        String type = text(form, "type");
        JsonArray list = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("vipCoupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (("1".equals(type) || "2".equals(type)) && !type.equals(str(coupon, "vip_type"))) {
                continue;
            }
            JsonObject row = coupon.deepCopy();
            row.addProperty("is_receive", holdsVipCouponNow(userId, coupon) ? "1" : "0");
            list.add(row);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", list);
    }

    /**
     * userid, coupon_id. A daily VIP coupon once a day, a monthly one once a month.
     */
    private JsonObject receiveVipCoupon(Map<String, String> form) {
        String userId = text(form, "userid");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        JsonObject coupon = byId(seed.getAsJsonArray("vipCoupons"), "id", text(form, "coupon_id"));
        if (coupon == null) {
            return backend.answer(CLAIM_REFUSED, "代金券不存在", null);
        }
        if (holdsVipCouponNow(userId, coupon)) {
            return backend.answer(CLAIM_REFUSED, "您已领取过该代金券", null);
        }
        holdCoupon(userId, coupon, "1".equals(str(coupon, "vip_type")) ? 1 : 30);
        return backend.answer(BackendServer.SUCCESS, "领取成功", null);
    }

    private boolean holdsVipCouponNow(String userId, JsonObject coupon) {
        LocalDate today = LocalDate.now();
        for (JsonObject held : coupons.getOrDefault(userId, new ArrayList<>())) {
            if (str(held, "id").equals(str(coupon, "id"))) {
                LocalDate got = LocalDate.parse(str(held, "got_date"));
                boolean daily = "1".equals(str(coupon, "vip_type"));
                if (daily ? got.equals(today) : got.getYear() == today.getYear() && got.getMonth() == today.getMonth()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void holdCoupon(String userId, JsonObject coupon, int validDays) {
        JsonObject held = coupon.deepCopy();
        held.remove("vip_type");
        held.addProperty("got_date", LocalDate.now().toString());
        held.addProperty("expire_date", LocalDate.now().plusDays(validDays).toString());
        coupons.computeIfAbsent(userId, key -> new ArrayList<>()).add(held);
    }

    /**
     * userid. The user's coupons: usable, used (none can be used here: spending one is a payment)
     * and expired; the game coupons claimed in the game area count too (valid 7 days is not
     * tracked for them: they stay usable).
     */
    private JsonObject myCoupons(Map<String, String> form) {
        String userId = text(form, "userid");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        JsonArray usable = new JsonArray();
        JsonArray expired = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonObject held : coupons.getOrDefault(userId, new ArrayList<>())) {
            JsonObject row = held.deepCopy();
            row.remove("got_date");
            row.remove("expire_date");
            row.addProperty("is_receive", "1");
            (LocalDate.parse(str(held, "expire_date")).isBefore(today) ? expired : usable).add(row);
        }
        for (JsonElement element : backend.seed.getAsJsonArray("games")) {
            Map<String, String> query = new HashMap<>();
            query.put("alias", str(element.getAsJsonObject(), "alias"));
            query.put("userid", userId);
            JsonObject answer = gameCouponList.apply(query);
            for (JsonElement coupon : answer.has("data") ? answer.getAsJsonArray("data") : new JsonArray()) {
                if ("1".equals(str(coupon.getAsJsonObject(), "is_receive"))) {
                    usable.add(coupon);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("usable", usable);
        data.add("used", new JsonArray());
        data.add("expired", expired);
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    // endregion

    // region welfare cards

    /**
     * userId. The user's face and nickname and the expiry (epoch seconds, "0" never bought) of
     * the super card (cardExpire1) and of the week/month card (cardExpire2).
     */
    private JsonObject welfareCardUser(Map<String, String> form) {
        AccountActions.User user = backend.accounts.user(text(form, "userId"));
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        JsonObject info = new JsonObject();
        info.addProperty("face", user.face);
        info.addProperty("nickname", user.nickname);
        long superExpire = 0;
        long weekMonthExpire = 0;
        for (String[] purchase : cardPurchases.getOrDefault(user.userId, new ArrayList<>())) {
            long over = Long.parseLong(purchase[2]);
            if (byId(seed.getAsJsonArray("superCards"), "id", purchase[0]) != null) {
                superExpire = Math.max(superExpire, over);
            } else {
                weekMonthExpire = Math.max(weekMonthExpire, over);
            }
        }
        info.addProperty("cardExpire1", String.valueOf(superExpire));
        info.addProperty("cardExpire2", String.valueOf(weekMonthExpire));
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("user", info);
        return answer;
    }

    /**
     * userId. The super cards with the user's buyStatus ("0" never, "1" active, "2" expired) and
     * expireTime.
     */
    private JsonObject superCardList(Map<String, String> form) {
        String userId = text(form, "userId");
        JsonArray list = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("superCards")) {
            JsonObject card = element.getAsJsonObject().deepCopy();
            card.remove("content");
            card.remove("days");
            long expire = expireOf(userId, str(card, "id"));
            card.addProperty("expireTime", String.valueOf(expire));
            card.addProperty("buyStatus", expire == 0 ? "0" : expire * 1000 > System.currentTimeMillis() ? "1" : "2");
            list.add(card);
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("list", list);
        return answer;
    }

    /**
     * userId. The week and month cards, isFirst "1" while the user never bought that card.
     */
    private JsonObject monthCardList(Map<String, String> form) {
        String userId = text(form, "userId");
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        for (String key : new String[]{"weekCard", "monthCard"}) {
            JsonObject card = seed.getAsJsonObject(key).deepCopy();
            card.addProperty("isFirst", expireOf(userId, str(card, "id")) == 0 ? "1" : "0");
            answer.add(key, card);
        }
        return answer;
    }

    /**
     * userId, giftId (a super card id). Its gift days and description.
     */
    private JsonObject welfareCardInfo(Map<String, String> form) {
        JsonObject card = byId(seed.getAsJsonArray("superCards"), "id", text(form, "giftId"));
        if (card == null) {
            return backend.answer(CLAIM_REFUSED, "礼包不存在", null);
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", card.getAsJsonArray("days").deepCopy());
        answer.addProperty("content", str(card, "content"));
        return answer;
    }

    /**
     * userId, page, limit. The user's card purchases, newest first.
     */
    private JsonObject welfareRecords(Map<String, String> form) {
        List<String[]> purchases = cardPurchases.getOrDefault(text(form, "userId"), new ArrayList<>());
        int limit = parseInt(text(form, "limit")) > 0 ? parseInt(text(form, "limit")) : RECORDS_A_PAGE;
        int page = Math.max(1, parseInt(text(form, "page")));
        JsonArray list = new JsonArray();
        for (int i = purchases.size() - 1 - (page - 1) * limit; i >= 0 && i > purchases.size() - 1 - page * limit; i--) {
            String[] purchase = purchases.get(i);
            JsonObject superCard = byId(seed.getAsJsonArray("superCards"), "id", purchase[0]);
            JsonObject card = superCard != null ? superCard
                    : str(seed.getAsJsonObject("weekCard"), "id").equals(purchase[0]) ? seed.getAsJsonObject("weekCard") : seed.getAsJsonObject("monthCard");
            JsonObject row = new JsonObject();
            row.addProperty("c_type", superCard != null ? str(card, "name") : str(card, "cardName"));
            row.addProperty("c_mode", superCard != null ? "0" : "1");
            row.addProperty("img", superCard != null ? str(card, "bgImg") : "");
            row.addProperty("is_renew", purchase[3]);
            row.addProperty("buy_time", purchase[1]);
            row.addProperty("overtime", purchase[2]);
            list.add(row);
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("list", list);
        return answer;
    }

    /**
     * Only for tests: records a paid card (a renewal extends it). Buying in the app happens in the
     * H5 pay page, which never completes a payment here.
     */
    public synchronized void grantCard(String userId, String cardId) {
        JsonObject superCard = byId(seed.getAsJsonArray("superCards"), "id", cardId);
        JsonObject card = superCard != null ? superCard
                : str(seed.getAsJsonObject("weekCard"), "id").equals(cardId) ? seed.getAsJsonObject("weekCard") : seed.getAsJsonObject("monthCard");
        long now = System.currentTimeMillis() / 1000;
        long current = expireOf(userId, cardId);
        long from = Math.max(now, current);
        long over = from + parseInt(str(card, "cardDay")) * 24L * 60 * 60;
        cardPurchases.computeIfAbsent(userId, key -> new ArrayList<>())
                .add(new String[]{cardId, String.valueOf(now), String.valueOf(over), current > now ? "1" : "0"});
    }

    private long expireOf(String userId, String cardId) {
        long expire = 0;
        for (String[] purchase : cardPurchases.getOrDefault(userId, new ArrayList<>())) {
            if (purchase[0].equals(cardId)) {
                expire = Math.max(expire, Long.parseLong(purchase[2]));
            }
        }
        return expire;
    }

    // endregion

    // region VIP gifts

    /**
     * userId. The upgrade gifts: isReceive 0 reached (growth at least lp), 1 claimed, 2 not yet;
     * next_lp the growth still missing.
     */
    private JsonObject memberOrder(Map<String, String> form) {
        String userId = text(form, "userId");
        long mine = growth.getOrDefault(userId, 0L);
        JsonArray rows = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("vipUpgradeGifts")) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            long lp = parseInt(str(row, "lp"));
            row.addProperty("isReceive", claimed(userId, "upgrade", str(row, "dict_name")) ? 1 : mine >= lp ? 0 : 2);
            row.addProperty("next_lp", String.valueOf(Math.max(0, lp - mine)));
            rows.add(row);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", rows(rows));
    }

    /**
     * userId. The holiday gifts of the levels: isReceive 0 when the user's VIP level reaches the
     * gift's, 1 claimed, 2 not yet.
     */
    private JsonObject festival(Map<String, String> form) {
        String userId = text(form, "userId");
        int level = vipLevel(userId);
        JsonArray rows = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("festivalGifts")) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            row.addProperty("isReceive", claimed(userId, str(row, "type"), str(row, "dict_name")) ? 1
                    : level >= levelOf(str(row, "dict_name")) ? 0 : 2);
            rows.add(row);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", rows(rows));
    }

    /**
     * userId, grade (the gift's level), amount, info, type (the holiday of a holiday gift),
     * coupon_Id. A reached gift once; its KB go to the user's balance.
     */
    private JsonObject claimVipGift(Map<String, String> form, boolean upgrade) {
        AccountActions.User user = backend.accounts.user(text(form, "userId"));
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        String grade = text(form, "grade");
        JsonObject gift = null;
        for (JsonElement element : seed.getAsJsonArray(upgrade ? "vipUpgradeGifts" : "festivalGifts")) {
            JsonObject candidate = element.getAsJsonObject();
            if (grade.equals(str(candidate, "dict_name")) && (upgrade || text(form, "type").equals(str(candidate, "type")))) {
                gift = candidate;
            }
        }
        if (gift == null) {
            return backend.answer(CLAIM_REFUSED, "礼包不存在", null);
        }
        String kind = upgrade ? "upgrade" : str(gift, "type");
        if (claimed(user.userId, kind, grade)) {
            return backend.answer(CLAIM_REFUSED, "您已领取过该礼包", null);
        }
        boolean reached = upgrade ? growth.getOrDefault(user.userId, 0L) >= parseInt(str(gift, "lp"))
                : vipLevel(user.userId) >= levelOf(grade);
        if (!reached) {
            return backend.answer(CLAIM_REFUSED, "您的VIP等级暂未达到", null);
        }
        vipGifts.computeIfAbsent(user.userId, key -> new LinkedHashSet<>()).add(kind + ":" + grade);
        synchronized (backend.accounts) {
            user.amount += parseInt(str(gift, "action_id"));
        }
        return backend.answer(BackendServer.SUCCESS, "领取成功", null);
    }

    private boolean claimed(String userId, String kind, String grade) {
        return vipGifts.getOrDefault(userId, new LinkedHashSet<>()).contains(kind + ":" + grade);
    }

    /**
     * The highest level whose upgrade growth the user has (1 at least).
     */
    private int vipLevel(String userId) {
        long mine = growth.getOrDefault(userId, 0L);
        int level = 1;
        for (JsonElement element : seed.getAsJsonArray("vipUpgradeGifts")) {
            JsonObject gift = element.getAsJsonObject();
            if (mine >= parseInt(str(gift, "lp"))) {
                level = Math.max(level, levelOf(str(gift, "dict_name")));
            }
        }
        return level;
    }

    private static int levelOf(String grade) {
        return grade.startsWith("L") ? parseInt(grade.substring(1)) : 0;
    }

    // endregion

    // region invitations

    /**
     * userId, inviterId. The invitee rewards for a user that inviterId invited: status 1 claimed,
     * 2 to claim (the user's recharges reach the tier; none complete here, so the 0 tier only),
     * 3 not reached.
     */
    private JsonObject inviteBenefits(Map<String, String> form) {
        AccountActions.User user = backend.accounts.user(text(form, "userId"));
        AccountActions.User inviter = backend.accounts.user(text(form, "inviterId"));
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        boolean invited = invitedBy(user, inviter);
        JsonArray list = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("inviteBenefits")) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            boolean claimed = inviteClaims.getOrDefault(user.userId, new LinkedHashSet<>()).contains(str(row, "id"));
            row.addProperty("status", claimed ? 1 : invited && parseInt(str(row, "recharge_amount")) <= 0 ? 2 : 3);
            list.add(row);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", list);
    }

    /**
     * userId, inviterId, id. A reached reward once: its KB and growth go to the user.
     */
    private JsonObject submitInviteBenefit(Map<String, String> form) {
        AccountActions.User user = backend.accounts.user(text(form, "userId"));
        AccountActions.User inviter = backend.accounts.user(text(form, "inviterId"));
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        if (!invitedBy(user, inviter)) {
            return backend.answer(CLAIM_REFUSED, "您不是该好友邀请的用户", null);
        }
        JsonObject benefit = byId(seed.getAsJsonArray("inviteBenefits"), "id", text(form, "id"));
        if (benefit == null) {
            return backend.answer(CLAIM_REFUSED, "福利不存在", null);
        }
        if (parseInt(str(benefit, "recharge_amount")) > 0) {
            return backend.answer(CLAIM_REFUSED, "充值金额未达到", null);
        }
        if (!inviteClaims.computeIfAbsent(user.userId, key -> new LinkedHashSet<>()).add(str(benefit, "id"))) {
            return backend.answer(CLAIM_REFUSED, "您已领取过该福利", null);
        }
        synchronized (backend.accounts) {
            user.amount += parseInt(str(benefit, "a_money"));
        }
        growth.merge(user.userId, (long) parseInt(str(benefit, "growth_val")), Long::sum);
        addRecord(user.userId, "ex", "好友邀请奖励", "", "+" + str(benefit, "growth_val") + "成长值", str(benefit, "growth_val"));
        return backend.answer(BackendServer.SUCCESS, "领取成功", null);
    }

    private static boolean invitedBy(AccountActions.User user, AccountActions.User inviter) {
        return inviter != null && inviter != user && inviter.invitationCode != null
                && inviter.invitationCode.equalsIgnoreCase(user.invitedBy);
    }

    // endregion

    // region FAQ and feedback

    /**
     * id, question, type: 1 the first-level questions, 2 the questions under id, otherwise the
     * questions that match the keyword question. Rows {id, grade, problem, answer, jump}.
     */
    private JsonObject reply(Map<String, String> form) {
        String type = text(form, "type");
        String id = text(form, "id");
        String question = text(form, "question").trim();
        JsonArray rows = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("faq")) {
            JsonObject faq = element.getAsJsonObject();
            boolean match;
            if ("1".equals(type)) {
                match = "1".equals(str(faq, "grade"));
            } else if ("2".equals(type)) {
                match = "2".equals(str(faq, "grade")) && id.equals(str(faq, "parent"));
            } else {
                match = "2".equals(str(faq, "grade")) && !question.isEmpty() && matches(faq, question);
            }
            if (match) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "grade", "problem", "answer", "jump"}) {
                    row.addProperty(key, str(faq, key));
                }
                rows.add(row);
            }
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", rows(rows));
    }

    private static boolean matches(JsonObject faq, String question) {
        if (str(faq, "problem").contains(question)) {
            return true;
        }
        for (JsonElement keyword : faq.getAsJsonArray("keywords")) {
            if (question.contains(keyword.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * userId, limit, page. The user's feedback, newest first, with the service's reply.
     */
    private JsonObject feedbackList(Map<String, String> form) {
        String userId = text(form, "userId");
        List<JsonObject> mine = new ArrayList<>();
        for (int i = feedbacks.size() - 1; i >= 0; i--) {
            if (userId.equals(str(feedbacks.get(i), "userId"))) {
                mine.add(feedbacks.get(i));
            }
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", rows(page(mine, form)));
    }

    /**
     * userId, type, name, contact, phone, remark, content, platform, pic1..pic3 (files). Types 2
     * and 3 need name, phone and contact; five a day at most (2013).
     */
    private JsonObject submitFeedback(Map<String, String> form) {
        String userId = text(form, "userId");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        String type = text(form, "type");
        if (text(form, "content").trim().isEmpty() || (("2".equals(type) || "3".equals(type))
                && (text(form, "name").isEmpty() || text(form, "phone").isEmpty() || text(form, "contact").isEmpty()))) {
            return backend.answer(AccountActions.BAD_INPUT, "必填内容不可为空", null);
        }
        String today = LocalDate.now().toString();
        int todays = 0;
        for (JsonObject feedback : feedbacks) {
            if (userId.equals(str(feedback, "userId")) && str(feedback, "create_time").startsWith(today)) {
                todays++;
            }
        }
        if (todays >= FEEDBACKS_A_DAY) {
            return backend.answer(FEEDBACK_LIMIT, "今日反馈次数已达上限", null);
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", String.valueOf(nextNumber++));
        feedback.addProperty("userId", userId);
        for (String key : new String[]{"type", "name", "contact", "phone", "remark", "content", "platform"}) {
            feedback.addProperty(key, text(form, key));
        }
        JsonArray pics = new JsonArray();
        for (int i = 1; form.containsKey("pic" + i); i++) {
            if (!text(form, "pic" + i).isEmpty()) {
                pics.add(text(form, "pic" + i));
            }
        }
        feedback.add("pics", pics);
        feedback.addProperty("reply", "");
        feedback.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        feedbacks.add(feedback);
        System.out.println("[backend] feedback from " + userId + " with " + pics.size() + " picture(s): " + text(form, "content"));
        return backend.answer(BackendServer.SUCCESS, "提交成功", null);
    }

    // endregion

    // region game-activity applications

    /**
     * userId (the user name), limit, page, status (empty: all). Newest first.
     */
    private JsonObject applicationList(Map<String, String> form) {
        String userId = text(form, "userId");
        String status = text(form, "status");
        List<JsonObject> mine = new ArrayList<>();
        for (int i = applications.size() - 1; i >= 0; i--) {
            JsonObject application = applications.get(i);
            if (userId.equals(str(application, "username")) && (status.isEmpty() || status.equals(str(application, "status")))) {
                mine.add(application);
            }
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", rows(page(mine, form)));
    }

    /**
     * account, serverId, roleName, gameId, gameName, id (a platform activity), username,
     * screenShot, worldLevel. The application waits for review (status "0"). The app takes only
     * the message "请求成功" as success.
     */
    private JsonObject submitApplication(Map<String, String> form) {
        String userName = text(form, "username");
        if (backend.accounts.user(userName) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        JsonObject activity = byId(backend.seed.getAsJsonArray("platformActivities"), "id", text(form, "id"));
        if (activity == null) {
            return backend.answer(CLAIM_REFUSED, "活动不存在", null);
        }
        if (activity.get("end_day").getAsInt() < 0) {
            return backend.answer(CLAIM_REFUSED, "活动已结束", null);
        }
        String gameName = text(form, "gameName");
        if (gameName.isEmpty()) {
            JsonObject game = byId(backend.seed.getAsJsonArray("games"), "alias", text(form, "gameId"));
            gameName = game != null ? str(game, "name") : "";
        }
        JsonObject application = new JsonObject();
        application.addProperty("id", String.valueOf(nextNumber++));
        application.addProperty("username", userName);
        application.addProperty("activityId", str(activity, "id"));
        application.addProperty("title", str(activity, "title"));
        application.addProperty("gameId", text(form, "gameId"));
        application.addProperty("gameName", gameName);
        application.addProperty("account", text(form, "account"));
        application.addProperty("serverId", text(form, "serverId"));
        application.addProperty("roleName", text(form, "roleName"));
        application.addProperty("worldLevel", text(form, "worldLevel"));
        application.addProperty("screenShot", text(form, "screenShot"));
        application.addProperty("status", "0");
        application.addProperty("remark", "");
        application.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        applications.add(application);
        return backend.answer(BackendServer.SUCCESS, "请求成功", null);
    }

    // endregion

    // region helpers

    /**
     * A welfare dictionary as getDict answers: [{dict_value}].
     */
    private JsonObject dict(String type) {
        JsonArray list = new JsonArray();
        for (JsonElement text : seed.getAsJsonObject("dicts").getAsJsonArray(type)) {
            JsonObject item = new JsonObject();
            item.add("dict_value", text);
            list.add(item);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", list);
    }

    private static JsonArray page(List<JsonObject> all, Map<String, String> form) {
        int limit = parseInt(text(form, "limit")) > 0 ? parseInt(text(form, "limit")) : RECORDS_A_PAGE;
        int page = Math.max(1, parseInt(text(form, "page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
            list.add(all.get(i));
        }
        return list;
    }

    private static JsonObject rows(JsonArray rows) {
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return data;
    }

    private static JsonObject byId(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (element.isJsonObject() && value.equals(str(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // endregion
}
