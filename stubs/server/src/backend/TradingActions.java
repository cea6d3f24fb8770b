package backend;

import static backend.Forms.intOf;
import static backend.Forms.str;
import static backend.Forms.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The stand-in's recharge and trading area: the recharge amounts, the platform-coin ledger
 * (getCoinRecord), rewards waiting to be claimed (waitReceive / getWaitReceive), each user's game
 * sub-accounts (every new user starts with the seed's "trading.subAccounts"), listings of
 * sub-accounts for sale (the seed's "trading.shelves" are other players' listings), putting one on
 * sale, revoking it, buying one with KB, recycling a sub-account for KB and redeeming it with
 * platform coin within three days, and the recycle records. Putting on sale, buying, recycling and
 * redeeming check the SMS code sent to the user's phone (AccountActions); a wrong code answers
 * 2019. Paying in RMB (recharge, listings sold in RMB, redeeming by Alipay or WeChat) happens only
 * in the H5 pay pages, which the stand-in does not complete, so nothing here changes for them.
 * The trading dictionaries and images of seed.json ("trading.dicts", "trading.images") are added to
 * the ones getDict and getImgList answer.
 */
public class TradingActions {

    static final int RECORDS = 16;
    static final int WRONG_CODE = 2019;
    static final int NOT_ENOUGH_COIN = 31001;
    static final int NOT_ENOUGH_KB = 31006;
    static final int REFUSED = AccountActions.BAD_INPUT;

    private static final long REDEEM_SECONDS = 3 * 24 * 60 * 60;
    private static final int PAGE_SIZE = 10;

    private final BackendServer backend;
    /**
     * By id: every user's sub-accounts, the seed sellers' included.
     */
    private final Map<String, Sub> subs = new LinkedHashMap<>();
    /**
     * Users that already got the seed's sub-accounts.
     */
    private final List<String> usersWithSubs = new ArrayList<>();
    private final List<Listing> listings = new ArrayList<>();
    private final List<Recycle> recycles = new ArrayList<>();
    /**
     * Platform-coin ledger by user, newest last.
     */
    private final Map<String, List<CoinRecord>> coinRecords = new HashMap<>();
    /**
     * Rewards waiting to be claimed, by user.
     */
    private final Map<String, List<Reward>> rewards = new HashMap<>();
    private int nextSub = 1;
    private int nextListing = 1;
    private int nextRecycle = 1;

    private static class Sub {
        String id;
        String ownerId;
        String alias;
        String nickName;
        long count;
        long recycle;
        /**
         * normal, selling or recycled.
         */
        String state = "normal";
    }

    private static class Listing {
        String id;
        String sellerId;
        String buyerId = "";
        Sub sub;
        String server;
        String roleId;
        String roleName;
        String pwdTwo;
        String title;
        String desc;
        long price;
        /**
         * "0" KB, "1" RMB.
         */
        String moneyType;
        long allAmount;
        List<String> pictures = new ArrayList<>();
        /**
         * "2" on sale, "4" sold, "5" revoked.
         */
        String status = "2";
        long releaseTime;
        long statusTime;
    }

    private static class Recycle {
        String id;
        String ownerId;
        Sub sub;
        long price;
        long recycleTime;
        boolean redeemed;
    }

    private static class CoinRecord {
        String type;
        String title;
        long coin;
        long time;
    }

    private static class Reward {
        String type;
        String action;
        long num;
    }

    TradingActions(BackendServer backend) {
        this.backend = backend;
    }

    TradingActions register() {
        JsonObject trading = backend.seed.getAsJsonObject("trading");
        addAll(backend.seed.getAsJsonObject("dicts"), trading.getAsJsonObject("dicts"));
        addAll(backend.seed.getAsJsonObject("images"), trading.getAsJsonObject("images"));
        long now = now();
        int minutesAgo = 0;
        for (JsonElement element : trading.getAsJsonArray("shelves")) {
            JsonObject seedListing = element.getAsJsonObject();
            Sub sub = newSub(str(seedListing, "sellerId"), seedListing);
            sub.state = "selling";
            Listing listing = new Listing();
            listing.id = String.valueOf(nextListing++);
            listing.sellerId = sub.ownerId;
            listing.sub = sub;
            listing.server = str(seedListing, "server");
            listing.roleId = str(seedListing, "roleId");
            listing.roleName = str(seedListing, "roleName");
            listing.pwdTwo = str(seedListing, "pwdTwo");
            listing.title = str(seedListing, "title");
            listing.desc = str(seedListing, "desc");
            listing.price = seedListing.get("price").getAsLong();
            listing.moneyType = "kabi".equals(str(seedListing, "moneyType")) ? "0" : "1";
            listing.allAmount = sub.count;
            for (JsonElement picture : seedListing.getAsJsonArray("pictures")) {
                listing.pictures.add(picture.getAsString());
            }
            minutesAgo += 37;
            listing.releaseTime = now - minutesAgo * 60L;
            listing.statusTime = listing.releaseTime;
            listings.add(listing);
        }
        on("paymentList", this::paymentList);
        on("getCoinRecord", this::coinRecord);
        on("waitReceive", this::waitReceive);
        on("getWaitReceive", this::claimRewards);
        on("getSubUser", this::subUsers);
        on("getShelvesList", this::shelvesList);
        on("getShelvesInfo", this::shelvesInfo);
        on("putShelves", this::putShelves);
        on("revocationShelves", this::revoke);
        on("buySubUser", this::buy);
        on("recyclageSub", this::recycleOrRedeem);
        on("recoveryRecord", this::recycleRecords);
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

    // region recharge, coin ledger, rewards

    /**
     * The recharge amounts; paying for one happens in the H5 pay page.
     */
    private JsonObject paymentList(Map<String, String> form) {
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.addProperty("activityId", "");
        answer.add("list", backend.seed.getAsJsonObject("trading").getAsJsonArray("paymentList").deepCopy());
        return answer;
    }

    /**
     * type 1 income, 2 expense; newest first, a page of "limit".
     */
    private JsonObject coinRecord(Map<String, String> form) {
        String type = text(form, "type");
        List<CoinRecord> mine = new ArrayList<>();
        for (CoinRecord record : coinRecords.getOrDefault(text(form, "userId"), new ArrayList<>())) {
            if (record.type.equals(type)) {
                mine.add(0, record);
            }
        }
        JsonArray rows = new JsonArray();
        for (CoinRecord record : page(mine, intOf(form, "page", 1), intOf(form, "limit", PAGE_SIZE))) {
            JsonObject row = new JsonObject();
            row.addProperty("title", record.title);
            row.addProperty("coin", String.valueOf(record.coin));
            row.addProperty("add_time", String.valueOf(record.time));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        data.addProperty("total", mine.size());
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    /**
     * The user's rewards of this type waiting to be claimed: list [{action, num}].
     */
    private JsonObject waitReceive(Map<String, String> form) {
        JsonArray list = new JsonArray();
        for (Reward reward : rewards.getOrDefault(text(form, "userId"), new ArrayList<>())) {
            if (reward.type.equals(text(form, "type"))) {
                JsonObject item = new JsonObject();
                item.addProperty("action", reward.action);
                item.addProperty("num", reward.num);
                list.add(item);
            }
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("list", list);
        return answer;
    }

    /**
     * Claims all the user's rewards of this type: "coin" goes to the platform coins (and the
     * ledger), any other type to KB.
     */
    private JsonObject claimRewards(Map<String, String> form) {
        AccountActions.User user = backend.accounts.user(text(form, "userId"));
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "用户不存在", null);
        }
        String type = text(form, "type");
        long total = 0;
        List<Reward> mine = rewards.getOrDefault(user.userId, new ArrayList<>());
        for (Reward reward : new ArrayList<>(mine)) {
            if (reward.type.equals(type)) {
                total += reward.num;
                mine.remove(reward);
                if ("coin".equals(type)) {
                    addCoin(user, reward.num, reward.action);
                } else {
                    synchronized (backend.accounts) {
                        user.amount += reward.num;
                    }
                }
            }
        }
        if (total == 0) {
            return backend.answer(REFUSED, "暂无可领取的福利", null);
        }
        return backend.answer(BackendServer.SUCCESS, "领取成功", null);
    }

    // endregion

    // region sub-accounts and listings

    /**
     * The user's sub-accounts that are neither on sale nor recycled, by game (game_id: one alias,
     * or all).
     */
    private JsonObject subUsers(Map<String, String> form) {
        String userId = text(form, "userId");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "用户不存在", new JsonArray());
        }
        giveSeedSubs(userId);
        Map<String, JsonArray> byGame = new LinkedHashMap<>();
        for (Sub sub : subs.values()) {
            if (sub.ownerId.equals(userId) && "normal".equals(sub.state)
                    && (text(form, "game_id").isEmpty() || text(form, "game_id").equals(sub.alias))) {
                JsonObject item = new JsonObject();
                item.addProperty("sUserId", sub.id);
                item.addProperty("nickName", sub.nickName);
                item.addProperty("count", String.valueOf(sub.count));
                item.addProperty("recycle", String.valueOf(sub.recycle));
                byGame.computeIfAbsent(sub.alias, alias -> new JsonArray()).add(item);
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> game : byGame.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("alias", game.getKey());
            group.addProperty("gameName", gameName(game.getKey()));
            group.add("sub", game.getValue());
            data.add(group);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    /**
     * type 1: listings on sale (game_money_type rmb / kabi / all; alias: a game alias or words of
     * its name or the title; sort 1 newest, 2 cheapest, 3 dearest); type 2: the user's sales; type
     * 3: the user's purchases (both answer 16).
     */
    private JsonObject shelvesList(Map<String, String> form) {
        String userId = text(form, "userId");
        String type = text(form, "type");
        List<Listing> found = new ArrayList<>();
        for (Listing listing : listings) {
            if ("1".equals(type) && "2".equals(listing.status) && moneyTypeMatches(listing, text(form, "game_money_type"))
                    && searchMatches(listing, text(form, "alias").trim())) {
                found.add(listing);
            } else if ("2".equals(type) && listing.sellerId.equals(userId)) {
                found.add(listing);
            } else if ("3".equals(type) && listing.buyerId.equals(userId)) {
                found.add(listing);
            }
        }
        Comparator<Listing> newest = Comparator.comparingLong((Listing listing) -> listing.statusTime).reversed();
        if ("1".equals(type) && "2".equals(text(form, "sort"))) {
            found.sort(Comparator.comparingLong((Listing listing) -> listing.price).thenComparing(newest));
        } else if ("1".equals(type) && "3".equals(text(form, "sort"))) {
            found.sort(Comparator.comparingLong((Listing listing) -> listing.price).reversed().thenComparing(newest));
        } else {
            found.sort(newest);
        }
        JsonArray data = new JsonArray();
        for (Listing listing : page(found, intOf(form, "page", 1), PAGE_SIZE)) {
            JsonObject row = new JsonObject();
            row.addProperty("shelvesId", listing.id);
            row.addProperty("alias", listing.sub.alias);
            row.addProperty("gameName", gameName(listing.sub.alias));
            row.addProperty("icon", str(backend.games.game(listing.sub.alias), "icon"));
            row.addProperty("title", listing.title);
            row.addProperty("allAmount", String.valueOf(listing.allAmount));
            row.addProperty("price", String.valueOf(listing.price));
            row.addProperty("moneyType", listing.moneyType);
            row.addProperty("server", listing.server);
            row.addProperty("roleName", listing.roleName);
            row.addProperty("status", listing.status);
            row.addProperty("statusName", statusName(listing, userId));
            row.addProperty("statusTime", String.valueOf(listing.statusTime));
            data.add(row);
        }
        return backend.answer("1".equals(type) ? BackendServer.SUCCESS : RECORDS, "请求成功", data);
    }

    /**
     * One listing; its second password only for its seller and, once sold, its buyer.
     */
    private JsonObject shelvesInfo(Map<String, String> form) {
        Listing listing = listing(text(form, "shelvesId"));
        if (listing == null) {
            return backend.answer(REFUSED, "商品不存在", null);
        }
        String userId = text(form, "userId");
        boolean party = !userId.isEmpty() && (userId.equals(listing.sellerId) || userId.equals(listing.buyerId));
        JsonObject data = new JsonObject();
        data.addProperty("shelvesId", listing.id);
        data.addProperty("mUserId", listing.sellerId);
        data.addProperty("sNickName", listing.sub.nickName);
        data.addProperty("alias", listing.sub.alias);
        data.addProperty("gameName", gameName(listing.sub.alias));
        data.addProperty("title", listing.title);
        data.addProperty("desc", listing.desc);
        data.addProperty("server", listing.server);
        data.addProperty("roleName", listing.roleName);
        data.addProperty("roleId", listing.roleId);
        data.addProperty("pwdTwo", party ? listing.pwdTwo : "");
        data.addProperty("price", String.valueOf(listing.price));
        data.addProperty("moneyType", listing.moneyType);
        data.addProperty("allAmount", String.valueOf(listing.allAmount));
        data.addProperty("status", listing.status);
        data.addProperty("statusName", statusName(listing, userId));
        data.addProperty("releaseTime", String.valueOf(listing.releaseTime));
        JsonArray pictures = new JsonArray();
        listing.pictures.forEach(pictures::add);
        data.add("pictures", pictures);
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    /**
     * Puts one of the user's sub-accounts on sale (price at least 10, title at least 5 characters,
     * description at least 10, 3 to 6 screenshots pic1..picN), after the SMS check.
     */
    private JsonObject putShelves(Map<String, String> form) {
        AccountActions.User user = backend.accounts.user(text(form, "userId"));
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "用户不存在", null);
        }
        giveSeedSubs(user.userId);
        Sub sub = subs.get(text(form, "sUserId"));
        if (sub == null || !sub.ownerId.equals(user.userId) || !"normal".equals(sub.state)) {
            return backend.answer(REFUSED, "该小号不可出售", null);
        }
        List<String> pictures = new ArrayList<>();
        for (int i = 1; form.containsKey("pic" + i); i++) {
            if (!text(form, "pic" + i).isEmpty()) {
                pictures.add(backend.keepUpload("pic" + i, "upload_sub" + text(form, "sUserId") + "_" + i + "_"
                        + text(form, "pic" + i).replaceAll("[^A-Za-z0-9_.-]", "_")));
            }
        }
        long price = parseLong(text(form, "price"));
        String moneyType = text(form, "moneyType");
        if (text(form, "server").trim().isEmpty() || text(form, "roleName").trim().isEmpty()) {
            return backend.answer(REFUSED, "请填写区服与角色名", null);
        }
        if (price < 10) {
            return backend.answer(REFUSED, "请调整价格，最低10", null);
        }
        if (text(form, "title").length() < 5) {
            return backend.answer(REFUSED, "标题不可少于5个字", null);
        }
        if (text(form, "desc").length() < 10) {
            return backend.answer(REFUSED, "描述不可少于10个字", null);
        }
        if (pictures.size() < 3 || pictures.size() > 6) {
            return backend.answer(REFUSED, "请上传3到6张游戏截图", null);
        }
        if (!"rmb".equals(moneyType) && !"kabi".equals(moneyType)) {
            return backend.answer(REFUSED, "请选择出售方式", null);
        }
        if (!backend.accounts.checkSmsCode(user.phone, text(form, "code"))) {
            return backend.answer(WRONG_CODE, "验证码错误", null);
        }
        Listing listing = new Listing();
        listing.id = String.valueOf(nextListing++);
        listing.sellerId = user.userId;
        listing.sub = sub;
        listing.server = text(form, "server");
        listing.roleId = text(form, "roleId");
        listing.roleName = text(form, "roleName");
        listing.pwdTwo = text(form, "pwdTwo");
        listing.title = text(form, "title");
        listing.desc = text(form, "desc");
        listing.price = price;
        listing.moneyType = "kabi".equals(moneyType) ? "0" : "1";
        listing.allAmount = sub.count;
        listing.pictures = pictures;
        listing.releaseTime = now();
        listing.statusTime = listing.releaseTime;
        listings.add(listing);
        sub.state = "selling";
        return backend.answer(BackendServer.SUCCESS, "上架成功", null);
    }

    /**
     * The seller takes a listing on sale off; the sub-account is the seller's again. data.amount:
     * the seller's KB.
     */
    private JsonObject revoke(Map<String, String> form) {
        AccountActions.User user = backend.accounts.user(text(form, "userId"));
        Listing listing = listing(text(form, "shelvesId"));
        if (user == null || listing == null || !listing.sellerId.equals(user.userId)) {
            return backend.answer(REFUSED, "只能撤销自己出售的小号", null);
        }
        if (!"2".equals(listing.status)) {
            return backend.answer(REFUSED, "该商品已不在出售中", null);
        }
        listing.status = "5";
        listing.statusTime = now();
        listing.sub.state = "normal";
        JsonObject data = new JsonObject();
        data.addProperty("amount", user.amount);
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    /**
     * Buys a listing sold in KB, after the SMS check: the buyer pays the listing's price from KB,
     * the seller gets it, and the sub-account becomes the buyer's. Listings sold in RMB are paid
     * in the H5 page only.
     */
    private JsonObject buy(Map<String, String> form) {
        AccountActions.User buyer = backend.accounts.user(text(form, "userId"));
        Listing listing = listing(text(form, "shelvesId"));
        if (buyer == null) {
            return backend.answer(AccountActions.NO_USER, "用户不存在", null);
        }
        if (listing == null || !"2".equals(listing.status)) {
            return backend.answer(REFUSED, "该商品已不在出售中", null);
        }
        if (!"0".equals(listing.moneyType)) {
            return backend.answer(REFUSED, "该商品需使用人民币购买", null);
        }
        if (listing.sellerId.equals(buyer.userId)) {
            return backend.answer(REFUSED, "不能购买自己出售的小号", null);
        }
        if (buyer.amount < listing.price) {
            return backend.answer(NOT_ENOUGH_KB, "咖币不足", null);
        }
        if (!backend.accounts.checkSmsCode(buyer.phone, text(form, "code"))) {
            return backend.answer(WRONG_CODE, "验证码错误", null);
        }
        if (!backend.accounts.spendAmount(buyer.userId, listing.price)) {
            return backend.answer(NOT_ENOUGH_KB, "咖币不足", null);
        }
        AccountActions.User seller = backend.accounts.user(listing.sellerId);
        if (seller != null) {
            synchronized (backend.accounts) {
                seller.amount += listing.price;
            }
        }
        listing.status = "4";
        listing.buyerId = buyer.userId;
        listing.statusTime = now();
        listing.sub.ownerId = buyer.userId;
        listing.sub.state = "normal";
        return backend.answer(BackendServer.SUCCESS, "购买成功", null);
    }

    // endregion

    // region recycle and redeem

    /**
     * type "kb": recycles one of the user's sub-accounts for its KB (redeemable for 3 days); type
     * "coin": redeems a recycled one (recycleId) with platform coin. Both after the SMS check.
     */
    private JsonObject recycleOrRedeem(Map<String, String> form) {
        AccountActions.User user = backend.accounts.user(text(form, "userId"));
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "用户不存在", null);
        }
        if ("kb".equals(text(form, "type"))) {
            giveSeedSubs(user.userId);
            Sub sub = subs.get(text(form, "sUserId"));
            if (sub == null || !sub.ownerId.equals(user.userId) || !"normal".equals(sub.state)) {
                return backend.answer(REFUSED, "该小号不可回收", null);
            }
            if (!backend.accounts.checkSmsCode(user.phone, text(form, "code"))) {
                return backend.answer(WRONG_CODE, "验证码错误", null);
            }
            Recycle recycle = new Recycle();
            recycle.id = String.valueOf(nextRecycle++);
            recycle.ownerId = user.userId;
            recycle.sub = sub;
            recycle.price = sub.recycle;
            recycle.recycleTime = now();
            recycles.add(recycle);
            sub.state = "recycled";
            synchronized (backend.accounts) {
                user.amount += sub.recycle;
            }
            return backend.answer(BackendServer.SUCCESS, "回收成功", null);
        }
        if ("coin".equals(text(form, "type"))) {
            Recycle recycle = null;
            for (Recycle candidate : recycles) {
                if (candidate.id.equals(text(form, "recycleId")) && candidate.ownerId.equals(user.userId)) {
                    recycle = candidate;
                }
            }
            if (recycle == null || recycle.redeemed || expired(recycle)) {
                return backend.answer(REFUSED, "该小号已不可赎回", null);
            }
            if (user.coin < recycle.price) {
                return backend.answer(NOT_ENOUGH_COIN, "平台币不足", null);
            }
            if (!backend.accounts.checkSmsCode(user.phone, text(form, "code"))) {
                return backend.answer(WRONG_CODE, "验证码错误", null);
            }
            addCoin(user, -recycle.price, "赎回小号：" + recycle.sub.nickName);
            recycle.redeemed = true;
            recycle.sub.state = "normal";
            return backend.answer(BackendServer.SUCCESS, "赎回成功", null);
        }
        return backend.answer(REFUSED, "参数错误", null);
    }

    /**
     * type 1 waiting to be redeemed, 2 redeemed, 3 expired; newest first.
     */
    private JsonObject recycleRecords(Map<String, String> form) {
        String type = text(form, "type");
        JsonArray data = new JsonArray();
        for (int i = recycles.size() - 1; i >= 0; i--) {
            Recycle recycle = recycles.get(i);
            String state = recycle.redeemed ? "2" : expired(recycle) ? "3" : "1";
            if (!recycle.ownerId.equals(text(form, "userId")) || !state.equals(type)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("recycleId", recycle.id);
            row.addProperty("sUserId", recycle.sub.id);
            row.addProperty("sNickName", recycle.sub.nickName);
            row.addProperty("gameName", gameName(recycle.sub.alias));
            row.addProperty("icon", str(backend.games.game(recycle.sub.alias), "icon"));
            row.addProperty("count", String.valueOf(recycle.sub.count));
            row.addProperty("recycle", String.valueOf(recycle.price));
            row.addProperty("recycleTime", String.valueOf(recycle.recycleTime));
            row.addProperty("endTime", String.valueOf(recycle.recycleTime + REDEEM_SECONDS));
            data.add(row);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    // endregion

    // region for tests (no payment completes here, so only tests credit balances)

    /**
     * Credits a user's platform coins, with a line in the ledger; false if the user is unknown.
     */
    public synchronized boolean creditCoin(String userId, long coin, String title) {
        AccountActions.User user = backend.accounts.user(userId);
        if (user == null) {
            return false;
        }
        addCoin(user, coin, title);
        return true;
    }

    /**
     * Adds a reward of this type ("coin" or "kb") waiting to be claimed by the user.
     */
    public synchronized void addReward(String userId, String type, String action, long num) {
        Reward reward = new Reward();
        reward.type = type;
        reward.action = action;
        reward.num = num;
        rewards.computeIfAbsent(userId, id -> new ArrayList<>()).add(reward);
    }

    // endregion

    // region helpers

    private void addCoin(AccountActions.User user, long coin, String title) {
        synchronized (backend.accounts) {
            user.coin += coin;
        }
        CoinRecord record = new CoinRecord();
        record.type = coin >= 0 ? "1" : "2";
        record.title = title;
        record.coin = Math.abs(coin);
        record.time = now();
        coinRecords.computeIfAbsent(user.userId, id -> new ArrayList<>()).add(record);
    }

    /**
     * A user's first look at the trading area gives them the seed's sub-accounts.
     */
    private void giveSeedSubs(String userId) {
        if (usersWithSubs.contains(userId)) {
            return;
        }
        usersWithSubs.add(userId);
        for (JsonElement element : backend.seed.getAsJsonObject("trading").getAsJsonArray("subAccounts")) {
            newSub(userId, element.getAsJsonObject());
        }
    }

    private Sub newSub(String ownerId, JsonObject seedSub) {
        Sub sub = new Sub();
        sub.id = "s" + nextSub++;
        sub.ownerId = ownerId;
        sub.alias = str(seedSub, "alias");
        sub.nickName = str(seedSub, "nickName");
        sub.count = seedSub.get("count").getAsLong();
        sub.recycle = seedSub.has("recycle") ? seedSub.get("recycle").getAsLong() : 0;
        subs.put(sub.id, sub);
        return sub;
    }

    private Listing listing(String id) {
        for (Listing listing : listings) {
            if (listing.id.equals(id)) {
                return listing;
            }
        }
        return null;
    }

    private String statusName(Listing listing, String userId) {
        switch (listing.status) {
            case "2":
                return "出售中";
            case "4":
                return listing.sellerId.equals(userId) ? "已出售" : "交易成功";
            default:
                return "已撤销";
        }
    }

    private static boolean moneyTypeMatches(Listing listing, String moneyType) {
        if ("kabi".equals(moneyType)) {
            return "0".equals(listing.moneyType);
        }
        if ("rmb".equals(moneyType)) {
            return "1".equals(listing.moneyType);
        }
        return true;
    }

    private boolean searchMatches(Listing listing, String words) {
        return words.isEmpty() || listing.sub.alias.equals(words) || gameName(listing.sub.alias).contains(words)
                || listing.title.contains(words);
    }

    private boolean expired(Recycle recycle) {
        return now() > recycle.recycleTime + REDEEM_SECONDS;
    }

    private String gameName(String alias) {
        JsonObject game = backend.games.game(alias);
        return game == null ? alias : str(game, "name");
    }

    private static void addAll(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            if (!into.has(entry.getKey())) {
                into.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }

    private static <T> List<T> page(List<T> all, int page, int limit) {
        int from = (Math.max(page, 1) - 1) * Math.max(limit, 1);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + Math.max(limit, 1)));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // endregion
}
