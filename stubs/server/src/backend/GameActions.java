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
import java.util.Calendar;
import java.util.Comparator;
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
 * The stand-in's games area: the catalogue of seed.json ("games", "platformActivities",
 * "navigation", "hotSearch") with lists, search and detail, detail tabs, recommendations, open
 * servers and new servers, platform activities, strategy articles, and the state kept per user:
 * followed games, reservations, comments and reviews with their replies and likes, claimed coupons
 * (one costing KB is paid from the balance AccountActions keeps), claimed gift codes with the
 * counts left, and trial tasks. Seed times are days from today, so open servers and activities are
 * always current. Users are the ids AccountActions hands out; the app sends them as userid, userId
 * or username.
 */
public class GameActions {

    static final int FOLLOWED = 25014;
    static final int UNFOLLOWED = 25015;
    static final int ALREADY_LIKED = 16;
    static final int CLAIM_REFUSED = 33012;
    static final int NO_GAME = 1010;
    /**
     * submitReview's callers take only this message as success.
     */
    static final String REVIEW_THANKS = "感谢您的参与";

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final BackendServer backend;
    /**
     * Seed games by alias, in seed order.
     */
    private final Map<String, JsonObject> games = new LinkedHashMap<>();
    private final long startOfToday;
    private final Map<String, Set<String>> follows = new HashMap<>();
    private final Map<String, Set<String>> reservations = new HashMap<>();
    private final List<Discussion> discussions = new ArrayList<>();
    private int nextDiscussionId = 1;
    /**
     * By user: coupon ids claimed, in order.
     */
    private final Map<String, Set<String>> claimedCoupons = new HashMap<>();
    /**
     * Gift codes left, by gift id; and each user's claims.
     */
    private final Map<String, Integer> giftsLeft = new HashMap<>();
    private final Map<String, List<GiftClaim>> giftClaims = new HashMap<>();
    /**
     * Task rewards left, by task id; and each user's task states ("taken", "done", "rewarded").
     */
    private final Map<String, Integer> taskRewardsLeft = new HashMap<>();
    private final Map<String, Map<String, String>> taskStates = new HashMap<>();

    /**
     * A comment on a game (pid "0") or a reply to one; a review is a comment with a grade.
     */
    private static class Discussion {
        String id;
        String alias;
        String type;
        String pid;
        String username;
        String nickname;
        String avatar = "";
        String content;
        String grade;
        String isBoutique = "0";
        final String[] pics = {"", "", ""};
        long time;
        /**
         * By user: "1" liked, "0" disliked.
         */
        final Map<String, String> likes = new HashMap<>();
    }

    private static class GiftClaim {
        String giftId;
        String code;
        long time;
    }

    GameActions(BackendServer backend) {
        this.backend = backend;
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        startOfToday = today.getTimeInMillis();
    }

    GameActions register() {
        for (JsonElement element : backend.seed.getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject();
            games.put(game.get("alias").getAsString(), game);
            for (JsonElement gift : array(game, "gifts")) {
                giftsLeft.put(str(gift.getAsJsonObject(), "id"), gift.getAsJsonObject().get("total").getAsInt());
            }
            for (JsonElement task : array(game, "tasks")) {
                taskRewardsLeft.put(str(task.getAsJsonObject(), "id"), task.getAsJsonObject().get("stock").getAsInt());
            }
            for (JsonElement seedComment : array(game, "discussions")) {
                JsonObject item = seedComment.getAsJsonObject();
                Discussion discussion = newDiscussion(game, "comment", "0", str(item, "username"), str(item, "nickname"),
                        str(item, "content"), str(item, "grade"));
                discussion.isBoutique = str(item, "is_boutique").isEmpty() ? "0" : str(item, "is_boutique");
                discussion.time = dayTime(item.get("day").getAsInt(), str(item, "time"));
            }
        }
        on("games", this::gameList);
        on("gameInfo", this::gameInfo);
        on("navigationList", this::navigationList);
        on("getGamesRecommend", this::recommendGames);
        on("getServers", this::servers);
        on("newServer", this::newServer);
        on("platformActivity", this::platformActivity);
        on("communityGameRanking", this::gameRanking);
        on("articleList", this::articleList);
        on("getGameGrade", this::gameGrade);
        on("getDiscuss", this::discussList);
        on("postDiscuss", this::postDiscuss);
        on("likeDiscuss", this::likeDiscuss);
        on("submitReview", this::submitReview);
        on("getReviews", this::reviews);
        on("followCircle", this::followCircle);
        on("followCircleList", this::followCircleList);
        on("reserveUpcomingGame", this::reserve);
        on("couponList", this::couponList);
        on("getCoupon", this::getCoupon);
        on("getPlatformGift", this::platformGift);
        on("getCard", this::getCard);
        on("getCardRecord", this::cardRecord);
        on("getGameTask", this::gameTasks);
        on("gameTask", this::gameTask);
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

    // region catalogue

    /**
     * type: a home group ("choiceness", "hot", ...); name: words of the name or alias; category;
     * getType "salable" sorts by sales, "platformActivity" gives the games of the activity whose id
     * is param, all on one page; page and limit (10 by default).
     */
    private JsonObject gameList(Map<String, String> form) {
        String getType = text(form, "getType");
        List<JsonObject> found = new ArrayList<>();
        if ("platformActivity".equals(getType)) {
            JsonObject activity = platformActivity(text(form, "param"));
            for (JsonElement alias : activity == null ? new JsonArray() : array(activity, "games")) {
                JsonObject game = games.get(alias.getAsString());
                if (game != null) {
                    found.add(game);
                }
            }
            return rowsAnswer(gameRows(found), 1, Math.max(found.size(), 1));
        }
        String type = text(form, "type");
        String name = text(form, "name").trim().toLowerCase(Locale.ROOT);
        String category = text(form, "category");
        for (JsonObject game : games.values()) {
            if (!type.isEmpty() && !contains(array(game, "groups"), type)) {
                continue;
            }
            if (!category.isEmpty() && !category.equals(str(game, "category"))) {
                continue;
            }
            if (!name.isEmpty() && !str(game, "name").toLowerCase(Locale.ROOT).contains(name)
                    && !str(game, "alias").toLowerCase(Locale.ROOT).contains(name)) {
                continue;
            }
            found.add(game);
        }
        if ("salable".equals(getType)) {
            found.sort(Comparator.comparingInt((JsonObject game) -> game.get("sales").getAsInt()).reversed());
        }
        return rowsAnswer(gameRows(found), intOf(form, "page", 1), intOf(form, "limit", 10));
    }

    /**
     * alias, username. The game's detail with the user's follow and reservation; an unknown alias
     * gives an empty data object.
     */
    private JsonObject gameInfo(Map<String, String> form) {
        JsonObject game = games.get(text(form, "alias"));
        if (game == null) {
            return backend.answer(NO_GAME, "游戏不存在", new JsonObject());
        }
        String userId = user(form, "username");
        JsonObject data = gameRow(game);
        data.addProperty("content", str(game, "content"));
        data.addProperty("score", str(game, "score"));
        data.addProperty("category", str(game, "category"));
        data.add("pictures", array(game, "pictures").deepCopy());
        data.addProperty("open_time", String.valueOf(openTime(game) / 1000));
        data.addProperty("is_follow", isFollowing(userId, str(game, "alias")) ? 1 : 0);
        data.addProperty("is_reserve", isReserved(userId, str(game, "alias")));
        data.addProperty("comment_num", String.valueOf(comments(str(game, "alias")).size()));
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    /**
     * position "index" (home tabs) or "info" (a game's detail tabs; tabs the game has nothing for
     * are left out), alias.
     */
    private JsonObject navigationList(Map<String, String> form) {
        String position = text(form, "position");
        JsonObject navigation = backend.seed.getAsJsonObject("navigation");
        JsonArray list = new JsonArray();
        if (!navigation.has(position)) {
            return backend.answer(BackendServer.SUCCESS, "请求成功", list);
        }
        JsonObject game = games.get(text(form, "alias"));
        for (JsonElement element : navigation.getAsJsonArray(position)) {
            String type = str(element.getAsJsonObject(), "type");
            if ("info".equals(position) && game != null && "strategy".equals(type) && array(game, "articles").size() == 0) {
                continue;
            }
            list.add(element.deepCopy());
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", list);
    }

    private JsonObject recommendGames(Map<String, String> form) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject game : games.values()) {
            if (game.has("recommend") && game.get("recommend").getAsBoolean()) {
                found.add(game);
            }
        }
        return rowsAnswer(gameRows(found), 1, Math.max(found.size(), 1));
    }

    /**
     * alias. The game's servers, otime "yyyy-MM-dd HH:mm".
     */
    private JsonObject servers(Map<String, String> form) {
        JsonObject game = games.get(text(form, "alias"));
        JsonArray rows = new JsonArray();
        if (game != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
            for (JsonElement element : array(game, "servers")) {
                JsonObject server = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("server_name", str(server, "name"));
                row.addProperty("otime", format.format(new Date(dayTime(server.get("day").getAsInt(), str(server, "time")))));
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    /**
     * search_date: "date_1" / "1" today, "date_2" / "2" tomorrow, or "yyyy-MM-dd". The games with
     * a server opening that day, each with its date and server_name.
     */
    private JsonObject newServer(Map<String, String> form) {
        String searchDate = text(form, "search_date");
        int day;
        if (searchDate.endsWith("1") && searchDate.length() <= 6) {
            day = 0;
        } else if (searchDate.endsWith("2") && searchDate.length() <= 6) {
            day = 1;
        } else {
            try {
                long date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(searchDate).getTime();
                day = (int) Math.round((date - startOfToday) / (double) DAY_MILLIS);
            } catch (java.text.ParseException e) {
                day = 0;
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonObject game : games.values()) {
            for (JsonElement element : array(game, "servers")) {
                JsonObject server = element.getAsJsonObject();
                if (server.get("day").getAsInt() == day) {
                    JsonObject row = gameRow(game);
                    row.addProperty("date", format.format(new Date(dayTime(day, str(server, "time")))));
                    row.addProperty("server_name", str(server, "name"));
                    list.add(row);
                }
            }
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", list);
    }

    /**
     * type "now" gives the running activities, anything else all of them; userid is not needed.
     */
    private JsonObject platformActivity(Map<String, String> form) {
        boolean runningOnly = "now".equals(text(form, "type"));
        SimpleDateFormat date = new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT);
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (JsonElement element : backend.seed.getAsJsonArray("platformActivities")) {
            JsonObject seedActivity = element.getAsJsonObject();
            long start = dayTime(seedActivity.get("start_day").getAsInt(), "00:00");
            long end = dayTime(seedActivity.get("end_day").getAsInt(), "23:59");
            if (runningOnly && (now < start || now > end)) {
                continue;
            }
            JsonObject activity = new JsonObject();
            for (String key : new String[]{"id", "title", "img", "type", "url", "param", "game_alias", "jump_address"}) {
                activity.addProperty(key, str(seedActivity, key));
            }
            activity.addProperty("start_date", date.format(new Date(start)));
            activity.addProperty("end_date", date.format(new Date(end)));
            activity.addProperty("start_time", String.valueOf(start / 1000));
            activity.addProperty("end_time", String.valueOf(end / 1000));
            activity.addProperty("btn_type", now > end ? "0" : "1");
            activity.addProperty("click_num", str(seedActivity, "click_num"));
            list.add(activity);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", list);
    }

    /**
     * The search page's lists, at the top level: hotHeroList by sales, newList by opening time
     * (newest first), searchList the hot search words.
     */
    private JsonObject gameRanking(Map<String, String> form) {
        List<JsonObject> bySales = new ArrayList<>(games.values());
        bySales.sort(Comparator.comparingInt((JsonObject game) -> game.get("sales").getAsInt()).reversed());
        List<JsonObject> byOpening = new ArrayList<>(games.values());
        byOpening.sort(Comparator.comparingLong(this::openTime).reversed());
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("hotHeroList", gameRows(bySales.subList(0, Math.min(5, bySales.size()))));
        answer.add("newList", gameRows(byOpening.subList(0, Math.min(5, byOpening.size()))));
        answer.add("searchList", backend.seed.getAsJsonArray("hotSearch").deepCopy());
        return answer;
    }

    /**
     * type "1" strategies, alias, page, limit.
     */
    private JsonObject articleList(Map<String, String> form) {
        JsonObject game = games.get(text(form, "alias"));
        JsonArray rows = new JsonArray();
        if (game != null && "1".equals(text(form, "type"))) {
            SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            for (JsonElement element : array(game, "articles")) {
                JsonObject seedArticle = element.getAsJsonObject();
                JsonObject article = new JsonObject();
                article.addProperty("aid", str(seedArticle, "aid"));
                article.addProperty("title", str(seedArticle, "title"));
                article.addProperty("shorttitle", str(seedArticle, "shorttitle"));
                article.addProperty("picture", str(seedArticle, "picture"));
                article.addProperty("time", date.format(new Date(dayTime(seedArticle.get("day").getAsInt(), "09:00"))));
                article.addProperty("url", str(seedArticle, "url"));
                rows.add(article);
            }
        }
        return rowsAnswer(rows, intOf(form, "page", 1), intOf(form, "limit", 10));
    }

    // endregion

    // region comments and reviews

    /**
     * alias. The average of the graded comments and the count at each grade.
     */
    private JsonObject gameGrade(Map<String, String> form) {
        int[] counts = new int[6];
        int sum = 0;
        int graded = 0;
        for (Discussion discussion : comments(text(form, "alias"))) {
            int grade = parseInt(discussion.grade);
            if (grade >= 1 && grade <= 5) {
                counts[grade]++;
                sum += grade;
                graded++;
            }
        }
        JsonObject avg = new JsonObject();
        if (graded > 0) {
            avg.addProperty("avg", String.format(Locale.ROOT, "%.1f", sum / (double) graded));
        }
        JsonArray statistics = new JsonArray();
        for (int grade = 5; grade >= 1; grade--) {
            JsonObject item = new JsonObject();
            item.addProperty("grade", String.valueOf(grade));
            item.addProperty("count", String.valueOf(counts[grade]));
            statistics.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("avg", avg);
        data.add("statistics", statistics);
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    /**
     * username (for is_like), alias, page, limit, type, pid. pid "0": a page of the game's comments
     * (newest first) in rows. A comment id: rows holds that comment, list a page of its replies
     * (oldest first), count all its replies.
     */
    private JsonObject discussList(Map<String, String> form) {
        String userId = user(form, "username");
        String pid = text(form, "pid").isEmpty() ? "0" : text(form, "pid");
        int page = intOf(form, "page", 1);
        int limit = intOf(form, "limit", 10);
        JsonObject data = new JsonObject();
        if ("0".equals(pid)) {
            JsonArray rows = new JsonArray();
            for (Discussion discussion : page(comments(text(form, "alias")), page, limit)) {
                rows.add(discussionRow(discussion, userId));
            }
            data.add("rows", rows);
            data.add("list", new JsonArray());
            data.addProperty("count", 0);
            return backend.answer(BackendServer.SUCCESS, "请求成功", data);
        }
        Discussion parent = discussion(pid);
        JsonArray rows = new JsonArray();
        JsonArray list = new JsonArray();
        List<Discussion> replies = parent == null ? new ArrayList<>() : replies(parent.id);
        if (parent != null) {
            rows.add(discussionRow(parent, userId));
            for (Discussion reply : page(replies, page, limit)) {
                list.add(discussionRow(reply, userId));
            }
        }
        data.add("rows", rows);
        data.add("list", list);
        data.addProperty("count", replies.size());
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    /**
     * username, alias, game_name, type, content, grade, pid ("0" or the comment replied to),
     * pic1..pic3 (their file names; the files are not kept).
     */
    private JsonObject postDiscuss(Map<String, String> form) {
        AccountActions.User user = backend.accounts.user(user(form, "username"));
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        JsonObject game = games.get(text(form, "alias"));
        if (game == null) {
            return backend.answer(NO_GAME, "游戏不存在", null);
        }
        String content = text(form, "content").trim();
        if (content.isEmpty()) {
            return backend.answer(AccountActions.BAD_INPUT, "内容不能为空", null);
        }
        String pid = text(form, "pid").isEmpty() ? "0" : text(form, "pid");
        if (!"0".equals(pid)) {
            Discussion parent = discussion(pid);
            if (parent == null || !parent.alias.equals(str(game, "alias"))) {
                return backend.answer(AccountActions.BAD_INPUT, "评论不存在", null);
            }
        }
        String type = text(form, "type").isEmpty() ? "comment" : text(form, "type");
        String grade = "0".equals(pid) ? gradeOf(text(form, "grade")) : "0";
        newDiscussion(game, type, pid, user.userId, user.nickname, content, grade).avatar = user.face;
        return backend.answer(BackendServer.SUCCESS, "发表成功", null);
    }

    /**
     * username, id, type (1 like, 0 dislike). Once per user and comment: a second try gives 16.
     */
    private JsonObject likeDiscuss(Map<String, String> form) {
        String userId = user(form, "username");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        Discussion discussion = discussion(text(form, "id"));
        String type = text(form, "type");
        if (discussion == null || !("1".equals(type) || "0".equals(type))) {
            return backend.answer(AccountActions.BAD_INPUT, "评论不存在", null);
        }
        if (discussion.likes.containsKey(userId)) {
            return backend.answer(ALREADY_LIKED, "您已经评价过了", null);
        }
        discussion.likes.put(userId, type);
        return backend.answer(BackendServer.SUCCESS, "1".equals(type) ? "点赞成功" : "已踩", null);
    }

    /**
     * alias, grade (1-5), content, username, pid (empty: a review of the game). The review is a
     * graded comment, so it shows in getDiscuss and counts in getGameGrade.
     */
    private JsonObject submitReview(Map<String, String> form) {
        AccountActions.User user = backend.accounts.user(user(form, "username"));
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        JsonObject game = games.get(text(form, "alias"));
        if (game == null) {
            return backend.answer(NO_GAME, "游戏不存在", null);
        }
        String grade = gradeOf(text(form, "grade"));
        String content = text(form, "content").trim();
        if ("0".equals(grade) || content.isEmpty()) {
            return backend.answer(AccountActions.BAD_INPUT, "请打分并填写点评内容", null);
        }
        String pid = text(form, "pid").isEmpty() ? "0" : text(form, "pid");
        if (!"0".equals(pid) && discussion(pid) == null) {
            return backend.answer(AccountActions.BAD_INPUT, "点评不存在", null);
        }
        newDiscussion(game, "comment", pid, user.userId, user.nickname, content, "0".equals(pid) ? grade : "0").avatar = user.face;
        return backend.answer(BackendServer.SUCCESS, REVIEW_THANKS, null);
    }

    /**
     * alias, page, limit, username. The game's reviews (graded comments), newest first.
     */
    private JsonObject reviews(Map<String, String> form) {
        String userId = user(form, "username");
        List<Discussion> graded = new ArrayList<>();
        for (Discussion discussion : comments(text(form, "alias"))) {
            if (!"0".equals(discussion.grade)) {
                graded.add(discussion);
            }
        }
        JsonArray rows = new JsonArray();
        for (Discussion discussion : graded) {
            rows.add(discussionRow(discussion, userId));
        }
        return rowsAnswer(rows, intOf(form, "page", 1), intOf(form, "limit", 10));
    }

    // endregion

    // region follows and reservations

    /**
     * username, alias, type "attention" or "undo": 25014 now followed, 25015 now not followed.
     */
    private JsonObject followCircle(Map<String, String> form) {
        String userId = user(form, "username");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        String alias = text(form, "alias");
        if (!games.containsKey(alias)) {
            return backend.answer(NO_GAME, "游戏不存在", null);
        }
        Set<String> followed = follows.computeIfAbsent(userId, key -> new LinkedHashSet<>());
        if ("undo".equals(text(form, "type"))) {
            followed.remove(alias);
            return backend.answer(UNFOLLOWED, "已取消关注", null);
        }
        followed.add(alias);
        return backend.answer(FOLLOWED, "关注成功", null);
    }

    /**
     * username, page, limit. The followed games, each with its newest gift, strategy and running
     * activity.
     */
    private JsonObject followCircleList(Map<String, String> form) {
        String userId = user(form, "username");
        JsonArray rows = new JsonArray();
        for (String alias : follows.getOrDefault(userId, new LinkedHashSet<>())) {
            JsonObject game = games.get(alias);
            JsonObject row = new JsonObject();
            row.addProperty("alias", alias);
            row.addProperty("name", str(game, "name"));
            row.addProperty("icon", str(game, "icon"));
            row.addProperty("category", str(game, "type"));
            row.addProperty("app_size", str(game, "size"));
            row.addProperty("generalize", str(game, "generalize"));
            JsonArray gifts = array(game, "gifts");
            row.addProperty("cardid", gifts.size() > 0 ? str(gifts.get(0).getAsJsonObject(), "id") : "");
            row.addProperty("cardname", gifts.size() > 0 ? str(gifts.get(0).getAsJsonObject(), "name") : "");
            JsonArray articles = array(game, "articles");
            row.addProperty("archives_aid", articles.size() > 0 ? str(articles.get(0).getAsJsonObject(), "aid") : "");
            row.addProperty("archives_title", articles.size() > 0 ? str(articles.get(0).getAsJsonObject(), "title") : "");
            JsonObject activity = runningActivityOf(alias);
            row.addProperty("activity_id", activity != null ? str(activity, "id") : "");
            row.addProperty("activity_title", activity != null ? str(activity, "title") : "");
            rows.add(row);
        }
        return rowsAnswer(rows, intOf(form, "page", 1), intOf(form, "limit", 10));
    }

    /**
     * userid, alias. Only a game not yet open can be reserved; reserving again is fine.
     */
    private JsonObject reserve(Map<String, String> form) {
        String userId = user(form, "userid");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        JsonObject game = games.get(text(form, "alias"));
        if (game == null) {
            return backend.answer(NO_GAME, "游戏不存在", null);
        }
        if (openTime(game) <= System.currentTimeMillis()) {
            return backend.answer(AccountActions.BAD_INPUT, "该游戏已开服，可直接下载", null);
        }
        if (!reservations.computeIfAbsent(userId, key -> new LinkedHashSet<>()).add(str(game, "alias"))) {
            return backend.answer(BackendServer.SUCCESS, "您已预约该游戏", null);
        }
        return backend.answer(BackendServer.SUCCESS, "预约成功，开服时会提醒您", null);
    }

    // endregion

    // region coupons, gifts and tasks

    /**
     * alias, userid. The game's coupons with is_receive "1" for the ones the user has.
     */
    private JsonObject couponList(Map<String, String> form) {
        String userId = user(form, "userid");
        JsonObject game = games.get(text(form, "alias"));
        JsonArray list = new JsonArray();
        for (JsonElement element : game == null ? new JsonArray() : array(game, "coupons")) {
            JsonObject coupon = element.getAsJsonObject().deepCopy();
            boolean claimed = claimedCoupons.getOrDefault(userId, new LinkedHashSet<>()).contains(str(coupon, "id"));
            coupon.addProperty("is_receive", claimed ? "1" : "0");
            list.add(coupon);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", list);
    }

    /**
     * coupon_id, userid. Once per user; a coupon with an amount costs that many KB of the user's
     * balance. Refusals are 33012 with the reason.
     */
    private JsonObject getCoupon(Map<String, String> form) {
        String userId = user(form, "userid");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        JsonObject coupon = coupon(text(form, "coupon_id"));
        if (coupon == null) {
            return backend.answer(CLAIM_REFUSED, "代金券不存在", null);
        }
        Set<String> claimed = claimedCoupons.computeIfAbsent(userId, key -> new LinkedHashSet<>());
        if (claimed.contains(str(coupon, "id"))) {
            return backend.answer(CLAIM_REFUSED, "您已领取过该代金券", null);
        }
        long cost = parseInt(str(coupon, "amount"));
        if (cost > 0 && !backend.accounts.spendAmount(userId, cost)) {
            return backend.answer(CLAIM_REFUSED, "咖币余额不足", null);
        }
        claimed.add(str(coupon, "id"));
        return backend.answer(BackendServer.SUCCESS, "领取成功", null);
    }

    /**
     * No alias: the games with gifts, each with cradCount the codes left in all. alias (and
     * userId): that game's gifts, each with cradCount left, total and is_get for the user.
     */
    private JsonObject platformGift(Map<String, String> form) {
        String alias = text(form, "alias");
        String userId = user(form, "userId");
        JsonArray rows = new JsonArray();
        for (JsonObject game : games.values()) {
            if (!alias.isEmpty() && !alias.equals(str(game, "alias"))) {
                continue;
            }
            int left = 0;
            for (JsonElement element : array(game, "gifts")) {
                JsonObject gift = element.getAsJsonObject();
                left += giftsLeft.get(str(gift, "id"));
                if (!alias.isEmpty()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("cardid", str(gift, "id"));
                    row.addProperty("cardname", str(gift, "name"));
                    row.addProperty("content", str(gift, "content"));
                    row.addProperty("total", str(gift, "total"));
                    row.addProperty("cradCount", String.valueOf(giftsLeft.get(str(gift, "id"))));
                    GiftClaim claim = claimOf(userId, str(gift, "id"));
                    row.addProperty("is_get", claim != null ? "1" : "0");
                    row.addProperty("code", claim != null ? claim.code : "");
                    rows.add(row);
                }
            }
            if (alias.isEmpty() && array(game, "gifts").size() > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("alias", str(game, "alias"));
                row.addProperty("name", str(game, "name"));
                row.addProperty("icon", str(game, "icon"));
                row.addProperty("cradCount", String.valueOf(left));
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    /**
     * cardId, userId. Hands out the gift's next code, once per user, while codes are left; the
     * code is in data.code.
     */
    private JsonObject getCard(Map<String, String> form) {
        String userId = user(form, "userId");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        String giftId = text(form, "cardId");
        JsonObject gift = gift(giftId);
        if (gift == null) {
            return backend.answer(CLAIM_REFUSED, "礼包不存在", null);
        }
        GiftClaim claim = claimOf(userId, giftId);
        if (claim == null) {
            int left = giftsLeft.get(giftId);
            if (left <= 0) {
                return backend.answer(CLAIM_REFUSED, "礼包已领完", null);
            }
            giftsLeft.put(giftId, left - 1);
            claim = new GiftClaim();
            claim.giftId = giftId;
            int serial = gift.get("total").getAsInt() - left + 1;
            claim.code = str(gift, "code_prefix") + String.format(Locale.ROOT, "%04d", serial);
            claim.time = System.currentTimeMillis();
            giftClaims.computeIfAbsent(userId, key -> new ArrayList<>()).add(claim);
        } else {
            return backend.answer(CLAIM_REFUSED, "您已领取过该礼包", codeData(claim));
        }
        return backend.answer(BackendServer.SUCCESS, "领取成功", codeData(claim));
    }

    /**
     * userId, limit, page. The user's gift codes, newest first.
     */
    private JsonObject cardRecord(Map<String, String> form) {
        List<GiftClaim> claims = new ArrayList<>(giftClaims.getOrDefault(user(form, "userId"), new ArrayList<>()));
        claims.sort(Comparator.comparingLong((GiftClaim claim) -> claim.time).reversed());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        JsonArray rows = new JsonArray();
        for (GiftClaim claim : claims) {
            JsonObject gift = gift(claim.giftId);
            JsonObject game = gameOfGift(claim.giftId);
            JsonObject row = new JsonObject();
            row.addProperty("cardid", claim.giftId);
            row.addProperty("cardname", str(gift, "name"));
            row.addProperty("content", str(gift, "content"));
            row.addProperty("code", claim.code);
            row.addProperty("alias", str(game, "alias"));
            row.addProperty("name", str(game, "name"));
            row.addProperty("icon", str(game, "icon"));
            row.addProperty("time", format.format(new Date(claim.time)));
            rows.add(row);
        }
        return rowsAnswer(rows, intOf(form, "page", 1), intOf(form, "limit", 10));
    }

    /**
     * userId. The trial tasks at the top level ("list"), each with the user's status: 0 can be
     * taken, 1 taken, 2 no rewards left, 3 reward ready, 4 rewarded, 5 not started.
     */
    private JsonObject gameTasks(Map<String, String> form) {
        String userId = user(form, "userId");
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonObject game : games.values()) {
            for (JsonElement element : array(game, "tasks")) {
                JsonObject task = element.getAsJsonObject();
                String taskId = str(task, "id");
                JsonObject row = new JsonObject();
                row.addProperty("taskId", taskId);
                row.addProperty("gameAlias", str(game, "alias"));
                row.addProperty("title", str(game, "name"));
                row.addProperty("icon", str(game, "icon"));
                row.addProperty("status", String.valueOf(taskStatus(userId, task)));
                row.addProperty("stock", str(task, "stock"));
                row.addProperty("surplus", String.valueOf(taskRewardsLeft.get(taskId)));
                row.addProperty("endDate", date.format(new Date(dayTime(task.get("end_day").getAsInt(), "23:59"))) + " 截止");
                row.addProperty("requireText", str(task, "require"));
                row.addProperty("needText", str(task, "need"));
                row.addProperty("giftText", str(task, "gift"));
                list.add(row);
            }
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("list", list);
        return answer;
    }

    /**
     * taskId, userId, type "1" takes the task, "2" takes the reward of a task done. The play
     * itself happens in the game, which reports nothing here; see {@link #completeTask}.
     */
    private JsonObject gameTask(Map<String, String> form) {
        String userId = user(form, "userId");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        JsonObject task = task(text(form, "taskId"));
        if (task == null) {
            return backend.answer(CLAIM_REFUSED, "任务不存在", null);
        }
        String taskId = str(task, "id");
        int status = taskStatus(userId, task);
        Map<String, String> states = taskStates.computeIfAbsent(userId, key -> new HashMap<>());
        if ("1".equals(text(form, "type"))) {
            if (status != 0) {
                return backend.answer(CLAIM_REFUSED, status == 5 ? "任务未开始" : status == 2 ? "奖励已领完" : "您已领取该任务", null);
            }
            states.put(taskId, "taken");
            return backend.answer(BackendServer.SUCCESS, "领取任务成功", null);
        }
        if ("2".equals(text(form, "type"))) {
            if (status != 3) {
                return backend.answer(CLAIM_REFUSED, status == 4 ? "您已领取该奖励" : "任务未完成", null);
            }
            if (taskRewardsLeft.get(taskId) <= 0) {
                return backend.answer(CLAIM_REFUSED, "奖励已领完", null);
            }
            taskRewardsLeft.put(taskId, taskRewardsLeft.get(taskId) - 1);
            states.put(taskId, "rewarded");
            return backend.answer(BackendServer.SUCCESS, "领取奖励成功", null);
        }
        return backend.answer(AccountActions.BAD_INPUT, "参数错误", null);
    }

    /**
     * Marks a taken trial task as played through (the game would report it; here tests do); false
     * if the user has not taken it.
     */
    public synchronized boolean completeTask(String userId, String taskId) {
        Map<String, String> states = taskStates.get(userId);
        if (states == null || !"taken".equals(states.get(taskId))) {
            return false;
        }
        states.put(taskId, "done");
        return true;
    }

    private int taskStatus(String userId, JsonObject task) {
        String state = taskStates.getOrDefault(userId, new HashMap<>()).get(str(task, "id"));
        if ("rewarded".equals(state)) {
            return 4;
        }
        if ("done".equals(state)) {
            return 3;
        }
        if ("taken".equals(state)) {
            return 1;
        }
        if (System.currentTimeMillis() < dayTime(task.get("start_day").getAsInt(), "00:00")) {
            return 5;
        }
        return taskRewardsLeft.get(str(task, "id")) <= 0 ? 2 : 0;
    }

    // endregion

    // region for the other areas' actions

    /**
     * The seed game with this alias, or null.
     */
    public synchronized JsonObject game(String alias) {
        return alias == null ? null : games.get(alias);
    }

    public synchronized boolean isFollowing(String userId, String alias) {
        return follows.getOrDefault(userId, new LinkedHashSet<>()).contains(alias);
    }

    public synchronized boolean isReserved(String userId, String alias) {
        return reservations.getOrDefault(userId, new LinkedHashSet<>()).contains(alias);
    }

    // endregion

    // region helpers

    /**
     * A game as a list row (RowsBean): the catalogue fields, its labels and its next server.
     */
    private JsonObject gameRow(JsonObject game) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"alias", "name", "shorttitle", "icon", "picture", "generalize", "type", "size",
                "version", "version_code", "package_name", "link", "mv_url", "new_game_tag"}) {
            row.addProperty(key, str(game, key));
        }
        row.addProperty("mini_game_url", "");
        row.addProperty("is_lateral", "0");
        row.addProperty("is_mv", str(game, "mv_url").isEmpty() ? 0 : 1);
        row.add("label_lis", array(game, "label_lis").deepCopy());
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.ROOT);
        long now = System.currentTimeMillis();
        long next = Long.MAX_VALUE;
        String nextName = "";
        for (JsonElement element : array(game, "servers")) {
            JsonObject server = element.getAsJsonObject();
            long time = dayTime(server.get("day").getAsInt(), str(server, "time"));
            if (time >= now && time < next) {
                next = time;
                nextName = str(server, "name");
            }
        }
        if (next != Long.MAX_VALUE) {
            JsonObject serverDate = new JsonObject();
            serverDate.addProperty("server", format.format(new Date(next)) + " " + nextName);
            row.add("server_date", serverDate);
        }
        return row;
    }

    private JsonArray gameRows(List<JsonObject> list) {
        JsonArray rows = new JsonArray();
        for (JsonObject game : list) {
            rows.add(gameRow(game));
        }
        return rows;
    }

    /**
     * data: {rows: the page asked for, total: all of them}.
     */
    private JsonObject rowsAnswer(JsonArray all, int page, int limit) {
        JsonArray rows = new JsonArray();
        int from = (Math.max(page, 1) - 1) * Math.max(limit, 1);
        for (int i = from; i < all.size() && i < from + Math.max(limit, 1); i++) {
            rows.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        data.addProperty("total", all.size());
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    private static <T> List<T> page(List<T> all, int page, int limit) {
        int from = (Math.max(page, 1) - 1) * Math.max(limit, 1);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + Math.max(limit, 1)));
    }

    private Discussion newDiscussion(JsonObject game, String type, String pid, String username, String nickname,
                                     String content, String grade) {
        Discussion discussion = new Discussion();
        discussion.id = String.valueOf(nextDiscussionId++);
        discussion.alias = str(game, "alias");
        discussion.type = type;
        discussion.pid = pid;
        discussion.username = username;
        discussion.nickname = nickname;
        discussion.content = content;
        discussion.grade = grade;
        discussion.time = System.currentTimeMillis();
        discussions.add(discussion);
        return discussion;
    }

    private JsonObject discussionRow(Discussion discussion, String userId) {
        int praise = 0;
        int trample = 0;
        for (String like : discussion.likes.values()) {
            if ("1".equals(like)) {
                praise++;
            } else {
                trample++;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", discussion.id);
        row.addProperty("pid", discussion.pid);
        row.addProperty("type", discussion.type);
        row.addProperty("username", discussion.username);
        row.addProperty("nickname", discussion.nickname);
        row.addProperty("avatar", discussion.avatar);
        row.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(discussion.time)));
        row.addProperty("content", discussion.content);
        row.addProperty("grade", discussion.grade);
        row.addProperty("is_boutique", discussion.isBoutique);
        row.addProperty("pic_one", discussion.pics[0]);
        row.addProperty("pic_two", discussion.pics[1]);
        row.addProperty("pic_three", discussion.pics[2]);
        row.addProperty("praise", String.valueOf(praise));
        row.addProperty("trample", String.valueOf(trample));
        row.addProperty("comment", String.valueOf(replies(discussion.id).size()));
        String like = userId == null ? null : discussion.likes.get(userId);
        if (like != null) {
            row.addProperty("is_like", like);
        }
        return row;
    }

    /**
     * The game's comments (pid "0"), newest first.
     */
    private List<Discussion> comments(String alias) {
        List<Discussion> list = new ArrayList<>();
        for (Discussion discussion : discussions) {
            if (discussion.alias.equals(alias) && "0".equals(discussion.pid)) {
                list.add(discussion);
            }
        }
        list.sort(Comparator.comparingLong((Discussion discussion) -> discussion.time).reversed());
        return list;
    }

    /**
     * The replies to a comment, oldest first.
     */
    private List<Discussion> replies(String id) {
        List<Discussion> list = new ArrayList<>();
        for (Discussion discussion : discussions) {
            if (discussion.pid.equals(id)) {
                list.add(discussion);
            }
        }
        return list;
    }

    private Discussion discussion(String id) {
        for (Discussion discussion : discussions) {
            if (discussion.id.equals(id)) {
                return discussion;
            }
        }
        return null;
    }

    private JsonObject platformActivity(String id) {
        for (JsonElement element : backend.seed.getAsJsonArray("platformActivities")) {
            if (str(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject runningActivityOf(String alias) {
        long now = System.currentTimeMillis();
        for (JsonElement element : backend.seed.getAsJsonArray("platformActivities")) {
            JsonObject activity = element.getAsJsonObject();
            if (contains(array(activity, "games"), alias)
                    && now >= dayTime(activity.get("start_day").getAsInt(), "00:00")
                    && now <= dayTime(activity.get("end_day").getAsInt(), "23:59")) {
                return activity;
            }
        }
        return null;
    }

    private JsonObject coupon(String id) {
        for (JsonObject game : games.values()) {
            for (JsonElement element : array(game, "coupons")) {
                if (str(element.getAsJsonObject(), "id").equals(id)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject gift(String id) {
        JsonObject game = gameOfGift(id);
        for (JsonElement element : game == null ? new JsonArray() : array(game, "gifts")) {
            if (str(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject gameOfGift(String id) {
        for (JsonObject game : games.values()) {
            for (JsonElement element : array(game, "gifts")) {
                if (str(element.getAsJsonObject(), "id").equals(id)) {
                    return game;
                }
            }
        }
        return null;
    }

    private GiftClaim claimOf(String userId, String giftId) {
        for (GiftClaim claim : giftClaims.getOrDefault(userId, new ArrayList<>())) {
            if (claim.giftId.equals(giftId)) {
                return claim;
            }
        }
        return null;
    }

    private static JsonObject codeData(GiftClaim claim) {
        JsonObject data = new JsonObject();
        data.addProperty("code", claim.code);
        return data;
    }

    private JsonObject task(String id) {
        for (JsonObject game : games.values()) {
            for (JsonElement element : array(game, "tasks")) {
                if (str(element.getAsJsonObject(), "id").equals(id)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * When the game opens: the seed's open_day (days from today) at 10:00.
     */
    private long openTime(JsonObject game) {
        return dayTime(game.get("open_day").getAsInt(), "10:00");
    }

    /**
     * The time "HH:mm" on the day this many days from today.
     */
    private long dayTime(int day, String time) {
        String[] parts = time.split(":");
        return startOfToday + day * DAY_MILLIS
                + (Integer.parseInt(parts[0]) * 60L + Integer.parseInt(parts[1])) * 60 * 1000;
    }

    private static String gradeOf(String grade) {
        int value = parseInt(grade);
        return value >= 1 && value <= 5 ? String.valueOf(value) : "0";
    }

    /**
     * The user id the form sends under this key (the app uses userid, userId or username), or "".
     */
    private static String user(Map<String, String> form, String key) {
        return text(form, key);
    }

    private static JsonArray array(JsonObject object, String key) {
        return object != null && object.has(key) ? object.getAsJsonArray(key) : new JsonArray();
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    // endregion
}
