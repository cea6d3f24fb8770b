package backend;

import static backend.Forms.intOf;
import static backend.Forms.parseInt;
import static backend.Forms.str;
import static backend.Forms.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

/**
 * The stand-in's points mall and blind boxes, from seed.json's "mall": the community mall (goods
 * bought with the community points AccountActions keeps, with stock, per-user limits and time-limited
 * goods; KB and portrait frames are granted at once), its exchange records, delivery addresses, the
 * KB / platform-coin mall (paid from the balances after the SMS code sent to the user's phone), blind
 * boxes with their odds, the draw check and the draw (prizes picked with java.util.Random by the odds
 * of the rune used), gold runes bought with platform coin and silver runes with KB, the rune records,
 * and each user's warehouse of prizes: ship (an application with the delivery details), resell (a
 * listing others see in the resell center), cancel either, and recycle for runes. Buying a resold
 * item is paid in RMB in the H5 pay page, which the stand-in does not complete, so listings are
 * never sold here. The mall dictionaries ("mall.dicts") are added to the ones getDict answers.
 */
public class MallActions {

    static final int ADDRESS_LIST = 16;
    static final int NOT_ENOUGH_COIN = 31001;
    static final int NOT_ENOUGH_KB = 31006;
    static final int NOT_ENOUGH_RUNES = 40002;
    static final int NOT_ENOUGH_POINTS = 1101;
    static final int REFUSED = AccountActions.BAD_INPUT;

    private static final int MALL_PAGE_SIZE = 8;
    private static final int PAGE_SIZE = 10;
    private static final long DAY_SECONDS = 24L * 60 * 60;

    private final BackendServer backend;
    private final Random random = new Random();
    private final Map<String, JsonObject> communityMall = new LinkedHashMap<>();
    private final Map<String, JsonObject> goods = new LinkedHashMap<>();
    private final Map<String, JsonObject> boxes = new LinkedHashMap<>();
    private final Map<String, JsonObject> kabiMall = new LinkedHashMap<>();
    /**
     * Stock left, by community-mall or KB-mall item id.
     */
    private final Map<String, Integer> stockLeft = new HashMap<>();
    /**
     * End of each time-limited community-mall item, in epoch seconds.
     */
    private final Map<String, Long> endTimes = new HashMap<>();
    private final List<MallRecord> mallRecords = new ArrayList<>();
    private final Map<String, List<Address>> addresses = new HashMap<>();
    private final List<RuneRecord> runeRecords = new ArrayList<>();
    /**
     * Every prize ever put in a warehouse, by rid, in order.
     */
    private final Map<String, Item> items = new LinkedHashMap<>();
    private int nextNumber = 1;

    private static class MallRecord {
        String userId;
        String mallId;
        String recordCode;
        long points;
        /**
         * "1" waiting to be shipped (real goods), "5" issued.
         */
        String status;
        long time;
    }

    private static class Address {
        String id;
        String consignee;
        String tel;
        String address;
        boolean isDefault;
    }

    private static class RuneRecord {
        String userId;
        /**
         * "blindBoxDraw" (runes spent) or "Exchange" (runes gained).
         */
        String type;
        String title;
        long num;
        String rune;
        long time;
    }

    /**
     * A prize in a warehouse. state: held, shipping (applied), shipped, listed (resold), sold,
     * recycled.
     */
    private static class Item {
        String rid;
        String gid;
        String ownerId;
        String source;
        String state = "held";
        long obtained;
        long changed;
        long price;
        String consignee = "";
        String tel = "";
        String address = "";
        String expressCarrier = "";
        String expressNumber = "";
    }

    MallActions(BackendServer backend) {
        this.backend = backend;
    }

    MallActions register() {
        JsonObject mall = backend.seed.getAsJsonObject("mall");
        long now = now();
        for (JsonElement element : mall.getAsJsonArray("communityMall")) {
            JsonObject item = element.getAsJsonObject();
            communityMall.put(str(item, "id"), item);
            stockLeft.put(str(item, "id"), item.get("stock").getAsInt());
            int days = item.get("end_days").getAsInt();
            endTimes.put(str(item, "id"), days > 0 ? now + days * DAY_SECONDS : 0L);
        }
        for (JsonElement element : mall.getAsJsonArray("goods")) {
            goods.put(str(element.getAsJsonObject(), "id"), element.getAsJsonObject());
        }
        for (JsonElement element : mall.getAsJsonArray("boxes")) {
            boxes.put(str(element.getAsJsonObject(), "id"), element.getAsJsonObject());
        }
        for (JsonElement element : mall.getAsJsonArray("kabiMall")) {
            JsonObject item = element.getAsJsonObject();
            kabiMall.put(str(item, "id"), item);
            stockLeft.put(str(item, "id"), item.get("stock").getAsInt());
        }
        JsonObject dicts = backend.seed.getAsJsonObject("dicts");
        for (Map.Entry<String, JsonElement> entry : mall.getAsJsonObject("dicts").entrySet()) {
            if (!dicts.has(entry.getKey())) {
                dicts.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        on("communityMallList", this::communityMallList);
        on("exchangeCommunityMall", this::exchangeCommunityMall);
        on("communityMallRecord", this::communityMallRecord);
        on("getAddress", this::getAddress);
        on("getMallList", this::mallList);
        on("exchangeMall", this::exchangeMall);
        on("blindBoxList", this::boxList);
        on("blindBoxInfo", this::boxInfo);
        on("blindBoxDetailedPic", this::boxGoods);
        on("blindBoxGoodsInfo", this::goodsInfo);
        on("blindBoxDrawCheck", this::drawCheck);
        on("blindBoxDraw", this::draw);
        on("exRune", this::exchangeRunes);
        on("runeRecord", this::runeRecord);
        on("warehouseList", this::warehouseList);
        on("warehouseResell", this::resell);
        on("warehouseCancelApply", this::cancelApply);
        on("exchangeExchange", this::shipOrRecycle);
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

    // region community mall

    /**
     * type "0" the members' tab, "1" the time-limited one; goods_type 1 KB, 2 coupon, 3 portrait
     * frame; mid: only that item (the app refreshes one item after an exchange). 8 a page, under
     * "list", with isLimitExchange: whether time-limited goods are on.
     */
    private JsonObject communityMallList(Map<String, String> form) {
        String userId = text(form, "userId");
        String mid = text(form, "mid");
        long now = now();
        List<JsonObject> matching = new ArrayList<>();
        boolean limitOn = false;
        for (JsonObject item : communityMall.values()) {
            String id = str(item, "id");
            long end = endTimes.get(id);
            if ("1".equals(str(item, "type")) && end > now) {
                limitOn = true;
            }
            if (!mid.isEmpty() ? id.equals(mid)
                    : str(item, "type").equals(text(form, "type")) && str(item, "goods_type").equals(text(form, "goods_type"))) {
                matching.add(item);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : page(matching, intOf(form, "page", 1), MALL_PAGE_SIZE)) {
            list.add(mallItem(item, userId));
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("list", list);
        answer.addProperty("isLimitExchange", limitOn);
        return answer;
    }

    private JsonObject mallItem(JsonObject item, String userId) {
        String id = str(item, "id");
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("is_real", str(item, "is_real"));
        row.addProperty("goods_name", str(item, "goods_name"));
        row.addProperty("goods_img", str(item, "goods_img"));
        row.addProperty("goods_desc", str(item, "goods_desc"));
        row.addProperty("amount", str(item, "amount"));
        row.addProperty("limit_num", str(item, "limit_num"));
        row.addProperty("surplus_limit_num", String.valueOf(limitLeft(item, userId)));
        row.addProperty("limit_type", str(item, "limit_type"));
        row.addProperty("surplus", String.valueOf(stockLeft.get(id)));
        row.addProperty("stock", str(item, "stock"));
        row.addProperty("community_level", str(item, "community_level"));
        row.addProperty("notGameAlias", "");
        row.addProperty("end_time", String.valueOf(endTimes.get(id)));
        return row;
    }

    private int limitLeft(JsonObject item, String userId) {
        int used = 0;
        for (MallRecord record : mallRecords) {
            if (record.userId.equals(userId) && record.mallId.equals(str(item, "id"))) {
                used++;
            }
        }
        return Math.max(0, parseInt(str(item, "limit_num")) - used);
    }

    /**
     * Pays the item's points; a real item needs one of the user's addresses (addrId). KB is added
     * to the balance and a portrait frame granted at once; the record keeps the code of a coupon.
     */
    private JsonObject exchangeCommunityMall(Map<String, String> form) {
        AccountActions.User user = backend.accounts.user(text(form, "userId"));
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        JsonObject item = communityMall.get(text(form, "mallId"));
        if (item == null) {
            return backend.answer(REFUSED, "商品不存在", null);
        }
        String id = str(item, "id");
        long end = endTimes.get(id);
        if (end != 0 && end <= now()) {
            return backend.answer(REFUSED, "限时福利已结束，敬请期待下次活动", null);
        }
        if (stockLeft.get(id) <= 0) {
            return backend.answer(REFUSED, "商品已兑完", null);
        }
        if (limitLeft(item, user.userId) <= 0) {
            return backend.answer(REFUSED, "已达到兑换上限", null);
        }
        boolean real = "1".equals(str(item, "is_real"));
        if (real && address(user.userId, text(form, "addrId")) == null) {
            return backend.answer(REFUSED, "请选择收货地址", null);
        }
        long points = parseInt(str(item, "amount"));
        synchronized (backend.accounts) {
            if (user.point < points) {
                return backend.answer(NOT_ENOUGH_POINTS, "积分不足，完成社区任务可获得积分", null);
            }
            user.point -= points;
            JsonObject grant = item.getAsJsonObject("grant");
            if (grant.has("kb")) {
                user.amount += grant.get("kb").getAsLong();
            }
        }
        JsonObject grant = item.getAsJsonObject("grant");
        if (grant.has("frame")) {
            backend.accounts.grantPortraitFrame(user.userId, grant.get("frame").getAsString());
        }
        stockLeft.put(id, stockLeft.get(id) - 1);
        MallRecord record = new MallRecord();
        record.userId = user.userId;
        record.mallId = id;
        record.recordCode = code("DH");
        record.points = points;
        record.status = real ? "1" : "5";
        record.time = now();
        mallRecords.add(record);
        return backend.answer(BackendServer.SUCCESS, "兑换成功", null);
    }

    /**
     * The user's exchanges, newest first: page, limit.
     */
    private JsonObject communityMallRecord(Map<String, String> form) {
        String userId = text(form, "userId");
        List<MallRecord> mine = new ArrayList<>();
        for (int i = mallRecords.size() - 1; i >= 0; i--) {
            if (mallRecords.get(i).userId.equals(userId)) {
                mine.add(mallRecords.get(i));
            }
        }
        JsonArray data = new JsonArray();
        for (MallRecord record : page(mine, intOf(form, "page", 1), intOf(form, "limit", PAGE_SIZE))) {
            JsonObject item = communityMall.get(record.mallId);
            JsonObject row = new JsonObject();
            row.addProperty("gid", record.mallId);
            row.addProperty("goods_name", str(item, "goods_name"));
            row.addProperty("goods_img", str(item, "goods_img"));
            row.addProperty("record_code", record.recordCode);
            row.addProperty("point", String.valueOf(record.points));
            row.addProperty("status", record.status);
            row.addProperty("finish_time", String.valueOf(record.time));
            data.add(row);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    // endregion

    // region addresses

    /**
     * The user's delivery addresses (16); isDefault "1" marks the default one.
     */
    private JsonObject getAddress(Map<String, String> form) {
        JsonArray data = new JsonArray();
        for (Address address : addresses.getOrDefault(text(form, "userId"), new ArrayList<>())) {
            JsonObject row = new JsonObject();
            row.addProperty("id", address.id);
            row.addProperty("consignee", address.consignee);
            row.addProperty("tel", address.tel);
            row.addProperty("address", address.address);
            row.addProperty("isDefault", address.isDefault ? "1" : "0");
            data.add(row);
        }
        return backend.answer(ADDRESS_LIST, "请求成功", data);
    }

    /**
     * Adds a delivery address to a user (the app has no address editor: tests add them); the first
     * one, or one asked to be, becomes the default. Returns its id.
     */
    public synchronized String addAddress(String userId, String consignee, String tel, String address, boolean makeDefault) {
        List<Address> list = addresses.computeIfAbsent(userId, key -> new ArrayList<>());
        Address entry = new Address();
        entry.id = code("A");
        entry.consignee = consignee;
        entry.tel = tel;
        entry.address = address;
        entry.isDefault = makeDefault || list.isEmpty();
        if (entry.isDefault) {
            for (Address other : list) {
                other.isDefault = false;
            }
        }
        list.add(entry);
        return entry.id;
    }

    private Address address(String userId, String addressId) {
        for (Address address : addresses.getOrDefault(userId, new ArrayList<>())) {
            if (address.id.equals(addressId)) {
                return address;
            }
        }
        return null;
    }

    // endregion

    // region KB and platform-coin mall

    /**
     * type "1" goods paid in KB, "2" in platform coin.
     */
    private JsonObject mallList(Map<String, String> form) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject item : kabiMall.values()) {
            if (str(item, "pay_type").equals(text(form, "type"))) {
                matching.add(item);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject item : page(matching, intOf(form, "page", 1), PAGE_SIZE)) {
            JsonObject prize = goods.get(str(item, "gid"));
            JsonObject row = new JsonObject();
            row.addProperty("id", str(item, "id"));
            row.addProperty("gid", str(item, "gid"));
            row.addProperty("goods_name", str(prize, "goods_name"));
            row.addProperty("goods_img", str(prize, "img"));
            row.addProperty("price", str(item, "price"));
            row.addProperty("pay_type", str(item, "pay_type"));
            row.addProperty("stock", String.valueOf(stockLeft.get(str(item, "id"))));
            row.addProperty("is_real", str(prize, "is_real"));
            data.add(row);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    /**
     * Pays the price in KB (31006 short) or platform coin (31001 short) after the SMS code sent to
     * the user's phone (1001 wrong); a real item needs one of the user's addresses. The goods go to
     * the warehouse, bought.
     */
    private JsonObject exchangeMall(Map<String, String> form) {
        AccountActions.User user = backend.accounts.user(text(form, "userId"));
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        JsonObject item = kabiMall.get(text(form, "mallId"));
        if (item == null) {
            return backend.answer(REFUSED, "商品不存在", null);
        }
        String id = str(item, "id");
        if (stockLeft.get(id) <= 0) {
            return backend.answer(REFUSED, "商品已兑完", null);
        }
        JsonObject prize = goods.get(str(item, "gid"));
        if ("1".equals(str(prize, "is_real")) && address(user.userId, text(form, "addrId")) == null) {
            return backend.answer(REFUSED, "请选择收货地址", null);
        }
        long price = parseInt(str(item, "price"));
        boolean kb = "1".equals(str(item, "pay_type"));
        synchronized (backend.accounts) {
            if (kb ? user.amount < price : user.coin < price) {
                return kb ? backend.answer(NOT_ENOUGH_KB, "咖币不足", null)
                        : backend.answer(NOT_ENOUGH_COIN, "平台币不足", null);
            }
            if (!backend.accounts.checkSmsCode(user.phone, text(form, "code"))) {
                return backend.answer(AccountActions.WRONG_CODE, "验证码错误", null);
            }
            if (kb) {
                user.amount -= price;
            } else {
                user.coin -= price;
            }
        }
        stockLeft.put(id, stockLeft.get(id) - 1);
        newItem(user.userId, str(item, "gid"), "购买");
        return backend.answer(BackendServer.SUCCESS, "兑换成功", null);
    }

    // endregion

    // region blind boxes

    /**
     * type "recommend": the recommended boxes; anything else: all of them. Under "list".
     */
    private JsonObject boxList(Map<String, String> form) {
        boolean recommended = "recommend".equals(text(form, "type"));
        JsonArray list = new JsonArray();
        for (JsonObject box : boxes.values()) {
            if (recommended && !box.get("recommend").getAsBoolean()) {
                continue;
            }
            boolean gold = "2".equals(str(box, "draw_switch"));
            JsonObject row = new JsonObject();
            row.addProperty("id", str(box, "id"));
            row.addProperty("box_name", str(box, "box_name"));
            row.addProperty("box_name_t", str(box, "box_name_t"));
            row.addProperty("box_pic", str(box, "box_pic"));
            row.addProperty("rune", str(box, gold ? "rune_gold" : "rune_silver"));
            row.addProperty("rune_text", gold ? "金符石" : "银符石");
            long top = 0;
            for (JsonElement gid : box.getAsJsonArray("goods")) {
                top = Math.max(top, parseInt(str(goods.get(gid.getAsString()), "g_price")));
            }
            row.addProperty("price", String.valueOf(top));
            row.addProperty("king_ratio", box.getAsJsonArray(gold ? "show_gold_ratio" : "show_silver_ratio").get(0).getAsString());
            list.add(row);
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("list", list);
        return answer;
    }

    /**
     * The box (blindBox), the user's runes (user) and its prizes (goodsList).
     */
    private JsonObject boxInfo(Map<String, String> form) {
        JsonObject box = boxes.get(text(form, "boxId"));
        if (box == null) {
            return backend.answer(REFUSED, "盲盒不存在", null);
        }
        JsonObject blindBox = new JsonObject();
        for (String key : new String[]{"id", "box_name", "box_top_pic", "draw_switch", "rune_gold", "rune_gold_five",
                "rune_silver", "rune_silver_five"}) {
            blindBox.addProperty(key, str(box, key));
        }
        blindBox.add("show_gold_ratio", box.get("show_gold_ratio").deepCopy());
        blindBox.add("show_silver_ratio", box.get("show_silver_ratio").deepCopy());
        AccountActions.User user = backend.accounts.user(text(form, "userId"));
        JsonObject runes = new JsonObject();
        runes.addProperty("rune_gold", String.valueOf(user == null ? 0 : user.runeGold));
        runes.addProperty("rune_silver", String.valueOf(user == null ? 0 : user.runeSilver));
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("blindBox", blindBox);
        answer.add("user", runes);
        answer.add("goodsList", prizes(box, ""));
        return answer;
    }

    /**
     * The box's prizes of one level (4 king, 3 star, 2 hidden, 1 normal; empty: all), with the
     * box's name and odds.
     */
    private JsonObject boxGoods(Map<String, String> form) {
        JsonObject box = boxes.get(text(form, "boxId"));
        if (box == null) {
            return backend.answer(REFUSED, "盲盒不存在", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("box_name", str(box, "box_name"));
        data.addProperty("box_name_t", str(box, "box_name_t"));
        data.addProperty("draw_switch", str(box, "draw_switch"));
        data.add("show_gold_ratio", box.get("show_gold_ratio").deepCopy());
        data.add("show_silver_ratio", box.get("show_silver_ratio").deepCopy());
        data.add("goodsList", prizes(box, text(form, "level")));
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    private JsonArray prizes(JsonObject box, String level) {
        JsonArray list = new JsonArray();
        for (JsonElement gid : box.getAsJsonArray("goods")) {
            JsonObject prize = goods.get(gid.getAsString());
            if (level.isEmpty() || level.equals(str(prize, "level"))) {
                list.add(prizeRow(prize));
            }
        }
        return list;
    }

    private static JsonObject prizeRow(JsonObject prize) {
        JsonObject row = new JsonObject();
        row.addProperty("id", str(prize, "id"));
        row.addProperty("img", str(prize, "img"));
        row.addProperty("goods_name", str(prize, "goods_name"));
        row.addProperty("g_price", str(prize, "g_price"));
        row.addProperty("level", str(prize, "level"));
        return row;
    }

    /**
     * A prize, or an item of the community mall (the records show those).
     */
    private JsonObject goodsInfo(Map<String, String> form) {
        String gid = text(form, "gid");
        JsonObject data = new JsonObject();
        JsonObject prize = goods.get(gid);
        JsonObject mallItem = communityMall.get(gid);
        if (prize != null) {
            data.addProperty("goods_name", str(prize, "goods_name"));
            data.addProperty("goods_subhead", str(prize, "goods_subhead"));
            data.addProperty("goods_desc", str(prize, "goods_desc"));
            data.addProperty("g_price", str(prize, "g_price"));
            JsonArray pics = new JsonArray();
            pics.add(str(prize, "img"));
            data.add("pics", pics);
        } else if (mallItem != null) {
            data.addProperty("goods_name", str(mallItem, "goods_name"));
            data.addProperty("goods_subhead", str(mallItem, "amount") + " 积分兑换");
            data.addProperty("goods_desc", str(mallItem, "goods_desc"));
            data.addProperty("g_price", "");
            JsonArray pics = new JsonArray();
            pics.add(str(mallItem, "goods_img"));
            data.add("pics", pics);
        } else {
            return backend.answer(REFUSED, "商品不存在", null);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    /**
     * Whether the user holds the runes for this draw: rune (needed), currency (held), differ
     * (missing, 0 when enough), runeText.
     */
    private JsonObject drawCheck(Map<String, String> form) {
        AccountActions.User user = backend.accounts.user(text(form, "userId"));
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        JsonObject box = boxes.get(text(form, "boxId"));
        boolean gold = "gold".equals(text(form, "type"));
        if (box == null || drawCount(box, gold, text(form, "price")) == 0) {
            return backend.answer(REFUSED, "抽奖信息有误，请刷新后重试", null);
        }
        long price = parseInt(text(form, "price"));
        long held = gold ? user.runeGold : user.runeSilver;
        JsonObject data = new JsonObject();
        data.addProperty("rune", String.valueOf(price));
        data.addProperty("currency", String.valueOf(held));
        data.addProperty("differ", String.valueOf(Math.max(0, price - held)));
        data.addProperty("runeText", gold ? "金符石" : "银符石");
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    /**
     * Draws 1 or 5 prizes (the price says which) into the warehouse. Runes short: 40002, unless
     * exchange is "1": the missing gold runes are bought with platform coin (31001 short), silver
     * ones with KB (31006 short).
     */
    private JsonObject draw(Map<String, String> form) {
        AccountActions.User user = backend.accounts.user(text(form, "userId"));
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        JsonObject box = boxes.get(text(form, "boxId"));
        boolean gold = "gold".equals(text(form, "type"));
        int count = box == null ? 0 : drawCount(box, gold, text(form, "price"));
        if (count == 0) {
            return backend.answer(REFUSED, "抽奖信息有误，请刷新后重试", null);
        }
        long price = parseInt(text(form, "price"));
        String rune = gold ? "金符石" : "银符石";
        synchronized (backend.accounts) {
            long held = gold ? user.runeGold : user.runeSilver;
            if (held < price) {
                if (!"1".equals(text(form, "exchange"))) {
                    return backend.answer(NOT_ENOUGH_RUNES, rune + "不足", null);
                }
                long missing = price - held;
                if (gold ? user.coin < missing : user.amount < missing) {
                    return gold ? backend.answer(NOT_ENOUGH_COIN, "平台币不足", null)
                            : backend.answer(NOT_ENOUGH_KB, "咖币不足", null);
                }
                if (gold) {
                    user.coin -= missing;
                    user.runeGold += missing;
                } else {
                    user.amount -= missing;
                    user.runeSilver += missing;
                }
                runeRecord(user.userId, "Exchange", (gold ? "平台币" : "咖币") + "兑换" + rune, missing, rune);
            }
            if (gold) {
                user.runeGold -= price;
            } else {
                user.runeSilver -= price;
            }
        }
        runeRecord(user.userId, "blindBoxDraw", "开盒抽奖 - " + str(box, "box_name") + " ×" + count, price, rune);
        JsonArray ratios = box.getAsJsonArray(gold ? "show_gold_ratio" : "show_silver_ratio");
        JsonArray data = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject prize = drawPrize(box, ratios);
            newItem(user.userId, str(prize, "id"), "抽奖");
            data.add(prizeRow(prize));
        }
        return backend.answer(BackendServer.SUCCESS, "抽奖成功", data);
    }

    /**
     * 1 or 5 for the box's single or five-draw price of that rune; 0 for any other price.
     */
    private static int drawCount(JsonObject box, boolean gold, String price) {
        if (price.equals(str(box, gold ? "rune_gold" : "rune_silver"))) {
            return 1;
        }
        return price.equals(str(box, gold ? "rune_gold_five" : "rune_silver_five")) ? 5 : 0;
    }

    /**
     * A level by the odds (percentages of king, star, hidden, normal), then one of the box's prizes
     * of that level; a level the box has no prize of falls to all its prizes.
     */
    private JsonObject drawPrize(JsonObject box, JsonArray ratios) {
        double total = 0;
        for (JsonElement ratio : ratios) {
            total += Double.parseDouble(ratio.getAsString());
        }
        double roll = random.nextDouble() * total;
        String level = "1";
        for (int i = 0; i < ratios.size(); i++) {
            roll -= Double.parseDouble(ratios.get(i).getAsString());
            if (roll < 0) {
                level = String.valueOf(4 - i);
                break;
            }
        }
        List<JsonObject> candidates = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement gid : box.getAsJsonArray("goods")) {
            JsonObject prize = goods.get(gid.getAsString());
            all.add(prize);
            if (level.equals(str(prize, "level"))) {
                candidates.add(prize);
            }
        }
        List<JsonObject> from = candidates.isEmpty() ? all : candidates;
        return from.get(random.nextInt(from.size()));
    }

    // endregion

    // region runes

    /**
     * type gold: num gold runes for num platform coin (31001 short); silver: num silver runes for
     * num KB (31006 short).
     */
    private JsonObject exchangeRunes(Map<String, String> form) {
        AccountActions.User user = backend.accounts.user(text(form, "userId"));
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        long num = parseInt(text(form, "num"));
        boolean gold = "gold".equals(text(form, "type"));
        if (num <= 0 || !gold && !"silver".equals(text(form, "type"))) {
            return backend.answer(REFUSED, "请输入兑换数量", null);
        }
        synchronized (backend.accounts) {
            if (gold ? user.coin < num : user.amount < num) {
                return gold ? backend.answer(NOT_ENOUGH_COIN, "平台币不足", null)
                        : backend.answer(NOT_ENOUGH_KB, "咖币不足", null);
            }
            if (gold) {
                user.coin -= num;
                user.runeGold += num;
            } else {
                user.amount -= num;
                user.runeSilver += num;
            }
        }
        runeRecord(user.userId, "Exchange", gold ? "平台币兑换金符石" : "咖币兑换银符石", num, gold ? "金符石" : "银符石");
        return backend.answer(BackendServer.SUCCESS, "兑换成功", null);
    }

    /**
     * type blindBoxDraw: runes spent on draws ("-n"); Exchange: runes gained ("+n"), newest first.
     */
    private JsonObject runeRecord(Map<String, String> form) {
        String userId = text(form, "userId");
        String type = text(form, "type");
        List<RuneRecord> mine = new ArrayList<>();
        for (int i = runeRecords.size() - 1; i >= 0; i--) {
            RuneRecord record = runeRecords.get(i);
            if (record.userId.equals(userId) && record.type.equals(type)) {
                mine.add(record);
            }
        }
        JsonArray data = new JsonArray();
        for (RuneRecord record : page(mine, intOf(form, "page", 1), PAGE_SIZE)) {
            JsonObject row = new JsonObject();
            row.addProperty("title", record.title);
            row.addProperty("num", ("blindBoxDraw".equals(record.type) ? "-" : "+") + record.num);
            row.addProperty("rune_text", record.rune);
            row.addProperty("time", String.valueOf(record.time));
            data.add(row);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    private void runeRecord(String userId, String type, String title, long num, String rune) {
        RuneRecord record = new RuneRecord();
        record.userId = userId;
        record.type = type;
        record.title = title;
        record.num = num;
        record.rune = rune;
        record.time = now();
        runeRecords.add(record);
    }

    // endregion

    // region warehouse and resale

    /**
     * type: 1 held, 2 shipping applied, 3 shipped, 4 done (recycled, sold), 5 the resell center
     * (others' listings), 6 my deals (my listings and sales). status: 1 all, 2 bought, 3 drawn,
     * 4 coupons (no prize is one), 5 sold. keyword in the name; newest first, 10 a page.
     */
    private JsonObject warehouseList(Map<String, String> form) {
        String userId = text(form, "userId");
        String type = text(form, "type");
        String status = text(form, "status");
        String keyword = text(form, "keyword").trim();
        List<Item> matching = new ArrayList<>();
        for (Item item : items.values()) {
            boolean mine = item.ownerId.equals(userId);
            boolean inPage;
            switch (type) {
                case "1":
                    inPage = mine && "held".equals(item.state);
                    break;
                case "2":
                    inPage = mine && "shipping".equals(item.state);
                    break;
                case "3":
                    inPage = mine && "shipped".equals(item.state);
                    break;
                case "4":
                    inPage = mine && ("recycled".equals(item.state) || "sold".equals(item.state));
                    break;
                case "5":
                    inPage = !mine && "listed".equals(item.state);
                    break;
                case "6":
                    inPage = mine && ("listed".equals(item.state) || "sold".equals(item.state));
                    break;
                default:
                    inPage = false;
            }
            boolean inFilter;
            switch (status) {
                case "2":
                    inFilter = "购买".equals(item.source);
                    break;
                case "3":
                    inFilter = "抽奖".equals(item.source);
                    break;
                case "4":
                    inFilter = false;
                    break;
                case "5":
                    inFilter = "sold".equals(item.state);
                    break;
                default:
                    inFilter = true;
            }
            if (inPage && inFilter && str(goods.get(item.gid), "goods_name").contains(keyword)) {
                matching.add(0, item);
            }
        }
        matching.sort((a, b) -> Long.compare(b.changed, a.changed));
        JsonArray data = new JsonArray();
        for (Item item : page(matching, intOf(form, "page", 1), PAGE_SIZE)) {
            data.add(itemRow(item));
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    private JsonObject itemRow(Item item) {
        JsonObject prize = goods.get(item.gid);
        JsonObject row = new JsonObject();
        String[] times = timeOf(item);
        row.addProperty("time_type", times[0]);
        row.addProperty("time", times[1]);
        row.addProperty("resell_type", "listed".equals(item.state) ? "1" : "sold".equals(item.state) ? "2" : "0");
        row.addProperty("goods_type", str(prize, "is_real"));
        row.addProperty("source", item.source);
        row.addProperty("rid", item.rid);
        row.addProperty("gid", item.gid);
        row.addProperty("g_price", str(prize, "g_price"));
        row.addProperty("s_price", String.valueOf(item.price));
        row.addProperty("record_code", item.rid);
        row.addProperty("img", str(prize, "img"));
        row.addProperty("goods_name", str(prize, "goods_name"));
        row.addProperty("goods_subhead", str(prize, "goods_subhead"));
        row.addProperty("recycle_rune", prize.get("recycle_rune").getAsInt());
        row.addProperty("rune_type", str(prize, "rune_type"));
        row.addProperty("express_number", item.expressNumber);
        row.addProperty("express_carrier", item.expressCarrier);
        row.addProperty("rlabel", levelName(str(prize, "level")));
        row.addProperty("small_price", str(prize, "small_price"));
        row.addProperty("max_price", str(prize, "max_price"));
        row.addProperty("consignee", item.consignee);
        row.addProperty("tel", item.tel);
        row.addProperty("address", item.address);
        return row;
    }

    private static String[] timeOf(Item item) {
        String when = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(item.changed * 1000));
        switch (item.state) {
            case "shipping":
                return new String[]{"申请时间", when};
            case "shipped":
                return new String[]{"发货时间", when};
            case "listed":
                return new String[]{"寄售时间", when};
            case "sold":
                return new String[]{"出售时间", when};
            case "recycled":
                return new String[]{"回收时间", when};
            default:
                return new String[]{"获得时间", when};
        }
    }

    /**
     * Lists a held prize in the resell center at price (yuan).
     */
    private JsonObject resell(Map<String, String> form) {
        Item item = items.get(text(form, "rid"));
        if (item == null || !item.ownerId.equals(text(form, "userId")) || !"held".equals(item.state)) {
            return backend.answer(REFUSED, "该物品不可寄售", null);
        }
        long price = parseInt(text(form, "price"));
        if (price <= 0) {
            return backend.answer(REFUSED, "请设置商品寄售价格", null);
        }
        item.price = price;
        item.state = "listed";
        item.changed = now();
        return backend.answer(BackendServer.SUCCESS, "寄售成功", null);
    }

    /**
     * Cancels a shipping application or a listing: the prize is held again.
     */
    private JsonObject cancelApply(Map<String, String> form) {
        Item item = items.get(text(form, "rid"));
        if (item == null || !item.ownerId.equals(text(form, "userId"))
                || !"shipping".equals(item.state) && !"listed".equals(item.state)) {
            return backend.answer(REFUSED, "该物品没有可取消的申请", null);
        }
        item.state = "held";
        item.price = 0;
        item.consignee = "";
        item.tel = "";
        item.address = "";
        item.changed = now();
        return backend.answer(BackendServer.SUCCESS, "取消成功", null);
    }

    /**
     * type send: applies to ship the held prizes of rids (comma-separated) to consignee, tel,
     * address; recycle: turns them into the runes each is worth. All or none.
     */
    private JsonObject shipOrRecycle(Map<String, String> form) {
        AccountActions.User user = backend.accounts.user(text(form, "userId"));
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        String type = text(form, "type");
        List<Item> chosen = new ArrayList<>();
        for (String rid : text(form, "rids").split(",")) {
            Item item = items.get(rid.trim());
            if (item == null || !item.ownerId.equals(user.userId) || !"held".equals(item.state)) {
                return backend.answer(REFUSED, "所选物品已不在仓库中，请刷新后重试", null);
            }
            chosen.add(item);
        }
        long now = now();
        if ("send".equals(type)) {
            String consignee = text(form, "consignee").trim();
            String tel = text(form, "tel").trim();
            String address = text(form, "address").trim();
            if (consignee.isEmpty() || address.isEmpty() || !tel.matches("1\\d{10}")) {
                return backend.answer(REFUSED, "请填写正确的收货信息", null);
            }
            for (Item item : chosen) {
                item.state = "shipping";
                item.consignee = consignee;
                item.tel = tel;
                item.address = address;
                item.changed = now;
            }
            return backend.answer(BackendServer.SUCCESS, "发货申请已提交", null);
        }
        if (!"recycle".equals(type)) {
            return backend.answer(REFUSED, "参数错误", null);
        }
        long gold = 0;
        long silver = 0;
        for (Item item : chosen) {
            JsonObject prize = goods.get(item.gid);
            if ("silver".equals(str(prize, "rune_type"))) {
                silver += prize.get("recycle_rune").getAsLong();
            } else {
                gold += prize.get("recycle_rune").getAsLong();
            }
            item.state = "recycled";
            item.changed = now;
        }
        synchronized (backend.accounts) {
            user.runeGold += gold;
            user.runeSilver += silver;
        }
        if (gold > 0) {
            runeRecord(user.userId, "Exchange", "回收仓库物品", gold, "金符石");
        }
        if (silver > 0) {
            runeRecord(user.userId, "Exchange", "回收仓库物品", silver, "银符石");
        }
        return backend.answer(BackendServer.SUCCESS, "回收成功", null);
    }

    /**
     * Marks a shipping application shipped (no courier works here, so tests do); false if the
     * prize is not being shipped.
     */
    public synchronized boolean ship(String rid, String carrier, String number) {
        Item item = items.get(rid);
        if (item == null || !"shipping".equals(item.state)) {
            return false;
        }
        item.state = "shipped";
        item.expressCarrier = carrier;
        item.expressNumber = number;
        item.changed = now();
        return true;
    }

    private Item newItem(String userId, String gid, String source) {
        Item item = new Item();
        item.rid = code("BX");
        item.gid = gid;
        item.ownerId = userId;
        item.source = source;
        item.obtained = now();
        item.changed = item.obtained;
        items.put(item.rid, item);
        return item;
    }

    private static String levelName(String level) {
        switch (level) {
            case "4":
                return "王者款";
            case "3":
                return "星耀款";
            case "2":
                return "隐藏款";
            default:
                return "普通款";
        }
    }

    // endregion

    // region helpers

    private String code(String prefix) {
        return prefix + String.format(Locale.ROOT, "%08d", nextNumber++);
    }

    private static <T> List<T> page(List<T> all, int page, int limit) {
        int from = (Math.max(page, 1) - 1) * Math.max(limit, 1);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + Math.max(limit, 1)));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // endregion
}
