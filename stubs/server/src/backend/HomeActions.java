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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The stand-in's home and category area, from seed.json ("home", with the catalogue's "games" and
 * "platformActivities"): the home ads, the marquee of running activities, the flash-gift bubble,
 * the strongly recommended game, "you may like", the game groups of the home list, the recharge
 * rebate games, the entrance red dots, the hot list, the recent new games and the upcoming games
 * (with the user's reservations, which GameActions keeps), the search-box hint, the categories and
 * their games, and each user's messages (list, unread count, mark read, delete), kept in memory.
 * Seed times are days from today, like the games area's.
 */
public class HomeActions {

    /**
     * advList's callers take this code as success.
     */
    static final int AD_SUCCESS = 17;
    /**
     * indexGame's callers take this code as success.
     */
    static final int INDEX_GAME_SUCCESS = 16;

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    /**
     * Recent new games are those opened within this many days, and the upcoming ones.
     */
    private static final int RECENT_DAYS = 180;
    /**
     * The upcoming list also shows games opened within this many days, as new releases.
     */
    private static final int NEW_RELEASE_DAYS = 30;

    private final BackendServer backend;
    private final long startOfToday;
    private JsonObject home;
    /**
     * By user: their messages, in the order they were sent; created from the seed on first use.
     */
    private final Map<String, List<Message>> messages = new HashMap<>();
    private int nextMessageId = 1;

    private static class Message {
        String id;
        int msgType;
        String title;
        String info;
        String action;
        String param;
        String status;
        long time;
        boolean read;
    }

    HomeActions(BackendServer backend) {
        this.backend = backend;
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        startOfToday = today.getTimeInMillis();
    }

    HomeActions register() {
        home = backend.seed.getAsJsonObject("home");
        on("advList", this::adList);
        on("indexSlideMsg", this::slideMessages);
        on("getFlashGift", this::flashGift);
        on("getStrongRecommend", this::strongRecommend);
        on("myGameList", this::myGameList);
        on("indexGame", this::indexGame);
        on("gamePayWelfare", this::payWelfare);
        on("indexInfo", this::indexInfo);
        on("indexHotList", this::hotList);
        on("newGameList", this::newGameList);
        on("upcomingGameList", this::upcomingGameList);
        on("getSearch", this::searchHint);
        on("category", this::categories);
        on("getCategoryGames", this::categoryGames);
        on("clientMsgList", this::messageList);
        on("clientMsgIsRead", this::unreadMessages);
        on("clientMsgRead", this::readMessages);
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

    // region home page

    /**
     * The top banner's ads: data {rows}, code 17.
     */
    private JsonObject adList(Map<String, String> form) {
        JsonObject data = new JsonObject();
        data.add("rows", home.getAsJsonArray("ads").deepCopy());
        return backend.answer(AD_SUCCESS, "请求成功", data);
    }

    /**
     * The marquee: the running platform activities.
     */
    private JsonObject slideMessages(Map<String, String> form) {
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement element : backend.seed.getAsJsonArray("platformActivities")) {
            JsonObject activity = element.getAsJsonObject();
            if (now >= dayStart(activity.get("start_day").getAsInt()) && now <= dayEnd(activity.get("end_day").getAsInt())) {
                list.add(activityRow(activity));
            }
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", list);
    }

    /**
     * The flash-gift bubble: one activity, or none once it has ended.
     */
    private JsonObject flashGift(Map<String, String> form) {
        JsonArray list = new JsonArray();
        JsonObject gift = home.getAsJsonObject("flashGift");
        if (System.currentTimeMillis() <= dayEnd(gift.get("end_day").getAsInt())) {
            list.add(activityRow(gift));
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", list);
    }

    /**
     * userId. The strongly recommended game as a game row.
     */
    private JsonObject strongRecommend(Map<String, String> form) {
        JsonObject game = backend.games.game(str(home, "strongRecommend"));
        return backend.answer(BackendServer.SUCCESS, "请求成功", game == null ? null : gameRow(game));
    }

    /**
     * userId. "You may like": the games the user follows or reserved, then the seed's picks, six at
     * most; a top-level list.
     */
    private JsonObject myGameList(Map<String, String> form) {
        String userId = text(form, "userId");
        Set<String> aliases = new LinkedHashSet<>();
        for (JsonObject game : catalogue()) {
            String alias = str(game, "alias");
            if (backend.games.isFollowing(userId, alias) || backend.games.isReserved(userId, alias)) {
                aliases.add(alias);
            }
        }
        for (JsonElement alias : home.getAsJsonArray("youMayLike")) {
            aliases.add(alias.getAsString());
        }
        JsonArray list = new JsonArray();
        for (String alias : aliases) {
            JsonObject game = backend.games.game(alias);
            if (game != null && list.size() < 6) {
                list.add(gameRow(game));
            }
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("list", list);
        return answer;
    }

    /**
     * userId. The home list's groups ("choiceness" is the picks grid), each with the catalogue's
     * games of that group; code 16.
     */
    private JsonObject indexGame(Map<String, String> form) {
        JsonArray groups = new JsonArray();
        for (JsonElement element : home.getAsJsonArray("indexGroups")) {
            JsonObject seedGroup = element.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject game : catalogue()) {
                if (contains(game.getAsJsonArray("groups"), str(seedGroup, "type"))) {
                    list.add(gameRow(game));
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("type", str(seedGroup, "type"));
            group.addProperty("type_name", str(seedGroup, "type_name"));
            group.addProperty("type_url", str(seedGroup, "type_url"));
            group.add("list", list);
            groups.add(group);
        }
        return backend.answer(INDEX_GAME_SUCCESS, "请求成功", groups);
    }

    /**
     * userId, type ("index": the home block, its first three; "list": the rebate page), page (10 a
     * page). The games whose recharge rebate is still running, with end_time in seconds.
     */
    private JsonObject payWelfare(Map<String, String> form) {
        List<JsonObject> rows = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonElement element : home.getAsJsonArray("payWelfare")) {
            JsonObject welfare = element.getAsJsonObject();
            JsonObject game = backend.games.game(str(welfare, "alias"));
            long end = dayEnd(welfare.get("end_day").getAsInt());
            if (game == null || end < now) {
                continue;
            }
            JsonObject row = gameRow(game);
            row.addProperty("welfare_txt", str(welfare, "welfare_txt"));
            row.addProperty("end_time", String.valueOf(end / 1000));
            rows.add(row);
        }
        if ("index".equals(text(form, "type"))) {
            return backend.answer(BackendServer.SUCCESS, "请求成功", toArray(page(rows, 1, 3)));
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", toArray(page(rows, intOf(form, "page", 1), 10)));
    }

    /**
     * userId. The entrance red dots, 1 to show: a running platform activity, a running recharge
     * rebate, a game opening within a week either way.
     */
    private JsonObject indexInfo(Map<String, String> form) {
        long now = System.currentTimeMillis();
        int activity = 0;
        for (JsonElement element : backend.seed.getAsJsonArray("platformActivities")) {
            JsonObject seedActivity = element.getAsJsonObject();
            if (now >= dayStart(seedActivity.get("start_day").getAsInt()) && now <= dayEnd(seedActivity.get("end_day").getAsInt())) {
                activity = 1;
            }
        }
        int rebate = 0;
        for (JsonElement element : home.getAsJsonArray("payWelfare")) {
            if (dayEnd(element.getAsJsonObject().get("end_day").getAsInt()) >= now) {
                rebate = 1;
            }
        }
        int newGame = 0;
        for (JsonObject game : catalogue()) {
            if (Math.abs(openTime(game) - now) <= 7 * DAY_MILLIS) {
                newGame = 1;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("plfActivity", activity);
        data.addProperty("newDiscountGame", rebate);
        data.addProperty("newGame", newGame);
        data.addProperty("welfareCard", 0);
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    /**
     * page, sort. The hot group's games, by sales; one page holds them all.
     */
    private JsonObject hotList(Map<String, String> form) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject game : catalogue()) {
            if (contains(game.getAsJsonArray("groups"), "hot")) {
                found.add(game);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject game) -> game.get("sales").getAsInt()).reversed());
        return backend.answer(BackendServer.SUCCESS, "请求成功",
                gameRows(intOf(form, "page", 1) == 1 ? found : new ArrayList<>()));
    }

    /**
     * userId, page, length. Games opened lately and the upcoming ones, the latest opening first,
     * with the opening date and time and the user's reservation; a top-level list.
     */
    private JsonObject newGameList(Map<String, String> form) {
        String userId = text(form, "userId");
        long now = System.currentTimeMillis();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject game : catalogue()) {
            if (openTime(game) >= now - RECENT_DAYS * DAY_MILLIS) {
                found.add(game);
            }
        }
        found.sort(Comparator.comparingLong(this::openTime).reversed());
        SimpleDateFormat date = new SimpleDateFormat("MM月dd日", Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonObject game : page(found, intOf(form, "page", 1), intOf(form, "length", 10))) {
            JsonObject row = gameRow(game);
            row.addProperty("open_date", date.format(new Date(openTime(game))));
            row.addProperty("open_time", String.valueOf(openTime(game) / 1000));
            row.addProperty("is_reserve", backend.games.isReserved(userId, str(game, "alias")));
            list.add(row);
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("list", list);
        return answer;
    }

    /**
     * userid, type. The games not yet open (soonest first), then those opened within 30 days
     * (is_new 1, to download), with the user's reservation and the screenshots; a top-level list.
     */
    private JsonObject upcomingGameList(Map<String, String> form) {
        String userId = text(form, "userid");
        long now = System.currentTimeMillis();
        List<JsonObject> upcoming = new ArrayList<>();
        List<JsonObject> released = new ArrayList<>();
        for (JsonObject game : catalogue()) {
            if (openTime(game) > now) {
                upcoming.add(game);
            } else if (openTime(game) >= now - NEW_RELEASE_DAYS * DAY_MILLIS) {
                released.add(game);
            }
        }
        upcoming.sort(Comparator.comparingLong(this::openTime));
        released.sort(Comparator.comparingLong(this::openTime).reversed());
        SimpleDateFormat date = new SimpleDateFormat("MM月dd日 HH:mm", Locale.ROOT);
        JsonArray list = new JsonArray();
        List<JsonObject> all = new ArrayList<>(upcoming);
        all.addAll(released);
        for (JsonObject game : all) {
            JsonObject row = gameRow(game);
            row.addProperty("open_date", date.format(new Date(openTime(game))));
            row.addProperty("open_time", String.valueOf(openTime(game) / 1000));
            row.addProperty("is_new", released.contains(game) ? 1 : 0);
            row.addProperty("is_reserve", backend.games.isReserved(userId, str(game, "alias")));
            JsonArray pictures = new JsonArray();
            for (JsonElement picture : game.has("pictures") ? game.getAsJsonArray("pictures") : new JsonArray()) {
                JsonObject item = new JsonObject();
                item.add("picture", picture);
                pictures.add(item);
            }
            row.add("sdk_pic", pictures);
            list.add(row);
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("list", list);
        return answer;
    }

    /**
     * The search box's hint: a recommended game's name and alias.
     */
    private JsonObject searchHint(Map<String, String> form) {
        JsonObject game = backend.games.game(str(home, "searchRecommend"));
        JsonObject data = new JsonObject();
        data.addProperty("name", str(game, "name"));
        data.addProperty("alias", str(game, "alias"));
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    // endregion

    // region categories

    /**
     * The categories: [{id, name}].
     */
    private JsonObject categories(Map<String, String> form) {
        return backend.answer(BackendServer.SUCCESS, "请求成功", home.getAsJsonArray("categories").deepCopy());
    }

    /**
     * category, page, limit (10 by default). The category's games: data {rows, total}.
     */
    private JsonObject categoryGames(Map<String, String> form) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject game : catalogue()) {
            if (text(form, "category").equals(str(game, "category"))) {
                found.add(game);
            }
        }
        JsonObject data = new JsonObject();
        data.add("rows", gameRows(page(found, intOf(form, "page", 1), intOf(form, "limit", 10))));
        data.addProperty("total", found.size());
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    // endregion

    // region messages

    /**
     * userId, msgType (1 system, 2 activity, 3 other), page, limit (10 by default). The user's
     * messages of that type, newest first: data {rows, total}.
     */
    private JsonObject messageList(Map<String, String> form) {
        String userId = text(form, "userId");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        List<Message> found = new ArrayList<>();
        for (Message message : messagesOf(userId)) {
            if (message.msgType == intOf(form, "msgType", 1)) {
                found.add(message);
            }
        }
        found.sort(Comparator.comparingLong((Message message) -> message.time).reversed());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        JsonArray rows = new JsonArray();
        for (Message message : page(found, intOf(form, "page", 1), intOf(form, "limit", 10))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", message.id);
            row.addProperty("msg_title", message.title);
            row.addProperty("msg_info", message.info);
            row.addProperty("create_time", format.format(new Date(message.time)));
            row.addProperty("is_read", message.read ? "1" : "0");
            row.addProperty("status", message.status);
            row.addProperty("action", message.action);
            row.addProperty("param", message.param);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        data.addProperty("total", found.size());
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    /**
     * userId. data {count: the unread messages as text, point: the growth value to show, none here}.
     */
    private JsonObject unreadMessages(Map<String, String> form) {
        String userId = text(form, "userId");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        int unread = 0;
        for (Message message : messagesOf(userId)) {
            if (!message.read) {
                unread++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(unread));
        data.addProperty("point", 0);
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    /**
     * userId, id (ids joined by commas; empty for all messages of msgType), type ("0" mark read,
     * "1" delete), msgType.
     */
    private JsonObject readMessages(Map<String, String> form) {
        String userId = text(form, "userId");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        String ids = text(form, "id");
        Set<String> chosen = new HashSet<>(Arrays.asList(ids.split(",")));
        int msgType = intOf(form, "msgType", 1);
        boolean delete = "1".equals(text(form, "type"));
        List<Message> list = messagesOf(userId);
        for (Message message : new ArrayList<>(list)) {
            boolean hit = ids.isEmpty() ? message.msgType == msgType : chosen.contains(message.id);
            if (!hit) {
                continue;
            }
            if (delete) {
                list.remove(message);
            } else {
                message.read = true;
            }
        }
        return backend.answer(BackendServer.SUCCESS, delete ? "删除成功" : "已读", null);
    }

    /**
     * The user's messages; the seed's are sent to a user the first time they are asked for.
     */
    private List<Message> messagesOf(String userId) {
        return messages.computeIfAbsent(userId, key -> {
            List<Message> list = new ArrayList<>();
            for (JsonElement element : home.getAsJsonArray("messages")) {
                JsonObject seedMessage = element.getAsJsonObject();
                Message message = new Message();
                message.id = String.valueOf(nextMessageId++);
                message.msgType = seedMessage.get("msgType").getAsInt();
                message.title = str(seedMessage, "msg_title");
                message.info = str(seedMessage, "msg_info");
                message.action = str(seedMessage, "action");
                message.param = str(seedMessage, "param");
                message.status = str(seedMessage, "status");
                message.time = dayTime(seedMessage.get("day").getAsInt(), str(seedMessage, "time"));
                list.add(message);
            }
            return list;
        });
    }

    // endregion

    // region helpers

    private List<JsonObject> catalogue() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : backend.seed.getAsJsonArray("games")) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    /**
     * A game as a list row (RowsBean): the catalogue fields and its labels.
     */
    private static JsonObject gameRow(JsonObject game) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"alias", "name", "shorttitle", "icon", "picture", "generalize", "type", "size",
                "version", "version_code", "package_name", "link", "mv_url", "new_game_tag"}) {
            row.addProperty(key, str(game, key));
        }
        row.addProperty("mini_game_url", "");
        row.addProperty("is_lateral", "0");
        row.addProperty("is_mv", str(game, "mv_url").isEmpty() ? 0 : 1);
        row.add("label_lis", game.has("label_lis") ? game.getAsJsonArray("label_lis").deepCopy() : new JsonArray());
        return row;
    }

    private static JsonArray gameRows(List<JsonObject> games) {
        JsonArray list = new JsonArray();
        for (JsonObject game : games) {
            list.add(gameRow(game));
        }
        return list;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(row);
        }
        return list;
    }

    /**
     * An activity (platform activity or flash gift) as DiscountAreaBean's row, times in seconds.
     */
    private JsonObject activityRow(JsonObject seedActivity) {
        long start = dayStart(seedActivity.get("start_day").getAsInt());
        long end = dayEnd(seedActivity.get("end_day").getAsInt());
        SimpleDateFormat date = new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT);
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "title", "img", "type", "url", "param", "game_alias", "jump_address"}) {
            row.addProperty(key, str(seedActivity, key));
        }
        row.addProperty("start_date", date.format(new Date(start)));
        row.addProperty("end_date", date.format(new Date(end)));
        row.addProperty("start_time", String.valueOf(start / 1000));
        row.addProperty("end_time", String.valueOf(end / 1000));
        row.addProperty("btn_type", System.currentTimeMillis() > end ? "0" : "1");
        row.addProperty("click_num", str(seedActivity, "click_num"));
        return row;
    }

    private static <T> List<T> page(List<T> all, int page, int limit) {
        int from = (Math.max(page, 1) - 1) * Math.max(limit, 1);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + Math.max(limit, 1)));
    }

    /**
     * When the game opens: the seed's open_day (days from today) at 10:00, as in the games area.
     */
    private long openTime(JsonObject game) {
        return dayTime(game.get("open_day").getAsInt(), "10:00");
    }

    private long dayStart(int day) {
        return dayTime(day, "00:00");
    }

    private long dayEnd(int day) {
        return dayTime(day, "23:59");
    }

    /**
     * The time "HH:mm" on the day this many days from today.
     */
    private long dayTime(int day, String time) {
        String[] parts = time.split(":");
        return startOfToday + day * DAY_MILLIS
                + (Integer.parseInt(parts[0]) * 60L + Integer.parseInt(parts[1])) * 60 * 1000;
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null) {
            return false;
        }
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    // endregion
}
