/*
 * Keeps the community's posts, comments, likes, collections, follows, followed boards, joined game
 * communities, badges and uploads in memory, and answers each action through on(), which runs
 * every handler under this object's lock. register must run registerPosts first. It turns the
 * seed's posts into Post objects dated by day offset and clock time from today, and it registers
 * getCommunityUser. registerBoards then takes that handler back and wraps it with the creator
 * fields, as it also wraps any communityPostList handler registered earlier. Users, frames and
 * games are read from backend.accounts and backend.games at request time, and boards, activities,
 * topics and badges from backend.seed.
 */
package backend;

import static backend.Forms.intOf;
import static backend.Forms.parseInt;
import static backend.Forms.str;
import static backend.Forms.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The stand-in's community area: posts (with pictures or a video, on a board and a game),
 * comments and replies, likes, collections, reports, shares, clicks, followed users and badges,
 * the files uploaded for posts, search and a user's own posts. Posts, comments, likes, collections
 * and follows are kept as state; users are the ids AccountActions hands out.
 */
public class CommunityActions {

    private final BackendServer backend;
    /**
     * By post id, in order of posting.
     */
    final Map<String, Post> posts = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    /**
     * By user: the users they follow, in order.
     */
    final Map<String, Set<String>> followedUsers = new HashMap<>();
    int nextPostId = 1;
    int nextCommentId = 1;

    /**
     * One post.
     */
    static class Post {
        String id;
        String userId;
        String title = "";
        String content = "";
        /**
         * The module (a board's category) it was posted in.
         */
        String type = "";
        String activityId = "";
        /**
         * Topic names.
         */
        final List<String> keywords = new ArrayList<>();
        /**
         * The body in order: {"text", text} or {"img", picture URL}.
         */
        final List<String[]> parts = new ArrayList<>();
        final List<String> pics = new ArrayList<>();
        String video = "";
        String videoCover = "";
        String plazaId = "";
        String gameAlias = "";
        String isTop = "0";
        String isEssence = "0";
        long time = System.currentTimeMillis();
        int clicks;
        int shares;
        final Set<String> likes = new LinkedHashSet<>();
        final Set<String> collections = new LinkedHashSet<>();
    }

    /**
     * A comment on a post (pid "0") or a reply to a comment.
     */
    static class Comment {
        String id;
        String postId;
        String pid = "0";
        String userId;
        String replyUserId = "";
        String content = "";
        final List<String> pics = new ArrayList<>();
        long time = System.currentTimeMillis();
        final Set<String> likes = new LinkedHashSet<>();
    }

    CommunityActions(BackendServer backend) {
        this.backend = backend;
    }

    CommunityActions register() {
        registerPosts();
        registerBoards();
        return this;
    }

    /**
     * Every action runs under this object's lock, so the state changes one request at a time.
     */
    void on(String action, Function<Map<String, String>, JsonObject> handler) {
        backend.on(action, form -> {
            synchronized (this) {
                return handler.apply(form);
            }
        });
    }

    // region posts: publishing, post detail, comments, likes, collections, reports, follows, badges, search

    static final int NO_POST = 1012;
    static final int NOT_OWNER = 1013;
    static final int NOT_REAL_NAMED = 40005;
    static final int FOLLOWED_USER = 15;
    static final int UNFOLLOWED_USER = 16;
    /**
     * Markers around a picture's local path inside the text the app sends.
     */
    private static final java.util.regex.Pattern PICTURE_MARKER =
            java.util.regex.Pattern.compile("__DkwPostsImageStart__.*?__DkwPostsImageEnd__");

    /**
     * Uploaded files by id: their URL.
     */
    final Map<String, String> uploads = new LinkedHashMap<>();
    int nextUploadId = 1;
    /**
     * Users who took part in the community (posted, commented, followed, were looked at), in
     * order; the user search looks among them.
     */
    final Set<String> communityUsers = new LinkedHashSet<>();
    /**
     * The seed's post authors, who have no account: id → nickname.
     */
    final Map<String, String> seedAuthors = new LinkedHashMap<>();
    /**
     * By user: badge id → when it was first seen earned (epoch seconds).
     */
    final Map<String, Map<String, Long>> earnedBadges = new HashMap<>();
    /**
     * Reports: {userId, postId, complaintId}.
     */
    final List<String[]> complaints = new ArrayList<>();

    void registerPosts() {
        JsonObject seed = postSeed();
        for (JsonElement element : array(seed, "authors")) {
            seedAuthors.put(str(element.getAsJsonObject(), "userId"), str(element.getAsJsonObject(), "nickname"));
        }
        long startOfToday = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (JsonElement element : array(seed, "posts")) {
            JsonObject item = element.getAsJsonObject();
            Post post = newPost(str(item, "userId"));
            post.title = str(item, "title");
            post.content = str(item, "content");
            post.parts.add(new String[]{"text", post.content});
            post.plazaId = str(item, "plaza");
            post.gameAlias = str(item, "alias");
            post.type = str(item, "type");
            post.isTop = str(item, "top").equals("true") ? "1" : "0";
            post.isEssence = str(item, "essence").equals("true") ? "1" : "0";
            post.clicks = parseInt(str(item, "clicks"));
            for (JsonElement topic : array(item, "topics")) {
                post.keywords.add(topicName(topic.getAsString()));
            }
            String[] hourMinute = str(item, "time").split(":");
            post.time = startOfToday + parseInt(str(item, "day")) * 24L * 60 * 60 * 1000
                    + (parseInt(hourMinute[0]) * 60L + parseInt(hourMinute[1])) * 60 * 1000;
        }
        on("getCommunityUser", this::communityUser);
        on("communityPostsSubmitInfo", this::submitInfo);
        on("communityPostsSubmitType", this::submitType);
        on("uploadingFiles", this::uploadFile);
        on("communityPostsSubmit", this::submitPost);
        on("communityPostsInfo", this::postInfo);
        on("communityPostsClick", this::postClick);
        on("communityPostsComment", this::commentList);
        on("communityPostsCommentSubmit", this::submitComment);
        on("communityPostsCommentDel", this::deleteComment);
        on("communityPostsCollection", this::collectOrLike);
        on("communityPostsRemove", this::removePost);
        on("complaintList", this::complaintList);
        on("complaintSubmit", this::complaintSubmit);
        on("followUser", this::followUser);
        on("getFansFollerList", this::fansFollowList);
        on("getBadge", this::badges);
        on("communitySearchInfo", this::searchInfo);
        on("communitySearchGame", this::searchGames);
        on("communitySearchUser", this::searchUsers);
    }

    /**
     * f_userId (the viewer, may be empty), t_userId (whose page; empty: the viewer's own): the
     * profile, the fans, follows and likes received, and whether the viewer follows the user.
     */
    private JsonObject communityUser(Map<String, String> form) {
        String viewer = text(form, "f_userId");
        String userId = text(form, "t_userId").isEmpty() ? viewer : text(form, "t_userId");
        if (!isCommunityUser(userId)) {
            return backend.answer(AccountActions.NO_USER, "用户不存在", null);
        }
        communityUsers.add(userId);
        AccountActions.User user = backend.accounts.user(userId);
        long point = user == null ? 0 : user.point;
        JsonObject data = new JsonObject();
        data.addProperty("nickname", nickname(userId));
        data.addProperty("face", user == null ? "" : user.face);
        data.addProperty("background", user == null ? "" : user.background);
        data.addProperty("personal_information", user == null ? "" : user.signature);
        data.addProperty("point", String.valueOf(point));
        data.addProperty("lv", String.valueOf(1 + point / 100));
        data.addProperty("lvNow", String.valueOf(point % 100));
        data.addProperty("lvFull", "100");
        data.addProperty("clevel_pic", "");
        data.addProperty("portrait_frame", framePic(userId));
        data.addProperty("wear_badge_pic", "");
        data.addProperty("is_follow", follows(viewer, userId) ? "1" : "0");
        data.addProperty("realNameCheck", user != null && user.realNamed ? "1" : "0");
        data.addProperty("isCreator", user != null && "creator".equals(user.creatorState));
        data.addProperty("fans", String.valueOf(fansOf(userId).size()));
        data.addProperty("follow", String.valueOf(followedUsers.getOrDefault(userId, new LinkedHashSet<>()).size()));
        int likes = 0;
        for (Post post : posts.values()) {
            if (post.userId.equals(userId)) {
                likes += post.likes.size();
            }
        }
        data.addProperty("likes", String.valueOf(likes));
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    /**
     * userId: what a post can be about, at the top level: activity (the running activities),
     * topic, my_game (the game communities joined and boards followed) and game_list (every
     * board and game), each as {id, name}.
     */
    private JsonObject submitInfo(Map<String, String> form) {
        String userId = text(form, "userId");
        JsonArray activities = new JsonArray();
        for (JsonElement element : array(backend.seed.getAsJsonObject("communityBoards"), "activities")) {
            JsonObject activity = element.getAsJsonObject();
            if (activity.get("start_day").getAsInt() <= 0 && activity.get("end_day").getAsInt() >= 0) {
                activities.add(item(str(activity, "id"), str(activity, "title")));
            }
        }
        JsonArray mine = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonElement element : array(backend.seed.getAsJsonObject("communityBoards"), "plazas")) {
            JsonObject plaza = element.getAsJsonObject();
            all.add(item(str(plaza, "id"), str(plaza, "name")));
            if (focusedPlazas.getOrDefault(userId, new LinkedHashSet<>()).contains(str(plaza, "id"))) {
                mine.add(item(str(plaza, "id"), str(plaza, "name")));
            }
        }
        for (JsonElement element : backend.seed.getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject();
            all.add(item(str(game, "alias"), str(game, "name")));
            if (joinedCommunities.getOrDefault(userId, new LinkedHashSet<>()).contains(str(game, "alias"))) {
                mine.add(item(str(game, "alias"), str(game, "name")));
            }
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("activity", activities);
        answer.add("topic", array(postSeed(), "topics").deepCopy());
        answer.add("my_game", mine);
        answer.add("game_list", all);
        return answer;
    }

    /**
     * alias (a board id or a game alias): the modules a post there goes into, under "type"; a
     * board's are its categories, a game's the seed's game modules.
     */
    private JsonObject submitType(Map<String, String> form) {
        String alias = text(form, "alias");
        JsonObject plaza = boardPlaza(alias);
        JsonArray types = plaza != null ? array(plaza, "types").deepCopy()
                : backend.games.game(alias) != null ? array(postSeed(), "gameModules").deepCopy() : new JsonArray();
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("type", types);
        return answer;
    }

    /**
     * userId, file1 (a video): kept under a new id, whose URL is answered.
     */
    private JsonObject uploadFile(Map<String, String> form) {
        if (backend.accounts.user(text(form, "userId")) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        String name = text(form, "file1");
        if (name.isEmpty()) {
            return backend.answer(AccountActions.BAD_INPUT, "请选择要上传的文件", null);
        }
        String id = String.valueOf(nextUploadId++);
        uploads.put(id, fileUrl("video" + id, form, "file1"));
        JsonObject data = new JsonObject();
        data.addProperty("file_id", id);
        data.addProperty("file_url", uploads.get(id));
        return backend.answer(BackendServer.SUCCESS, "上传成功", data);
    }

    /**
     * userId, gameAlias (a board id or a game alias), type (the module), title, content (URL
     * encoded; each picture stands in it between markers, in the order of pic1..picN), activityId,
     * topic (topic ids, comma separated), file_id and file_url (an uploaded video), cover. Only
     * a real-named user posts (40005 otherwise); the post is published at once.
     */
    private JsonObject submitPost(Map<String, String> form) {
        String userId = text(form, "userId");
        AccountActions.User user = backend.accounts.user(userId);
        if (user == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        if (!user.realNamed) {
            return backend.answer(NOT_REAL_NAMED, "请先完成实名认证", null);
        }
        String alias = text(form, "gameAlias");
        JsonObject plaza = boardPlaza(alias);
        if (plaza == null && backend.games.game(alias) == null) {
            return backend.answer(AccountActions.BAD_INPUT, "请选择发布的社区", null);
        }
        String content = decode(text(form, "content")).trim();
        String title = text(form, "title").trim();
        if (title.isEmpty() || PICTURE_MARKER.matcher(content).replaceAll("").trim().isEmpty()) {
            return backend.answer(AccountActions.BAD_INPUT, "请输入标题和内容", null);
        }
        Post post = newPost(userId);
        post.title = title;
        if (plaza != null) {
            post.plazaId = alias;
        } else {
            post.gameAlias = alias;
        }
        post.type = text(form, "type");
        post.activityId = text(form, "activityId");
        for (String topicId : text(form, "topic").split(",")) {
            if (!topicId.isEmpty()) {
                post.keywords.add(topicName(topicId));
            }
        }
        for (int index = 1; form.containsKey("pic" + index); index++) {
            if (!text(form, "pic" + index).isEmpty()) {
                post.pics.add(fileUrl("post" + post.id + "_" + index, form, "pic" + index));
            }
        }
        // The text between the markers, and each marker as the next picture
        java.util.regex.Matcher matcher = PICTURE_MARKER.matcher(content);
        StringBuilder pureText = new StringBuilder();
        int from = 0;
        int picture = 0;
        while (matcher.find()) {
            addTextPart(post, content.substring(from, matcher.start()), pureText);
            if (picture < post.pics.size()) {
                post.parts.add(new String[]{"img", post.pics.get(picture++)});
            }
            from = matcher.end();
        }
        addTextPart(post, content.substring(from), pureText);
        post.content = pureText.toString().trim();
        String fileId = text(form, "file_id");
        post.video = uploads.containsKey(fileId) ? uploads.get(fileId) : text(form, "file_url");
        if (!post.video.isEmpty() && !text(form, "cover").isEmpty()) {
            post.videoCover = fileUrl("cover" + post.id, form, "cover");
        }
        System.out.println("[backend] post " + post.id + " by " + userId + ": " + post.title);
        return backend.answer(BackendServer.SUCCESS, "发布成功", null);
    }

    /**
     * userId, postsId: the post in full (CommunityPostsDetailBean.data).
     */
    private JsonObject postInfo(Map<String, String> form) {
        Post post = posts.get(text(form, "postsId"));
        if (post == null) {
            return backend.answer(NO_POST, "帖子不存在或已删除", null);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", postRow(post, text(form, "userId")));
    }

    /**
     * userId, postsId: one more read.
     */
    private JsonObject postClick(Map<String, String> form) {
        Post post = posts.get(text(form, "postsId"));
        if (post == null) {
            return backend.answer(NO_POST, "帖子不存在或已删除", null);
        }
        post.clicks++;
        return backend.answer(BackendServer.SUCCESS, "请求成功", null);
    }

    /**
     * postsId, userId, commentId ("0" or empty: the post's comments, each with its first two
     * replies under "child"; else that comment's replies), page (10 a page), sort ("hot": most
     * liked first; else newest first). "total" counts the post's comments and replies.
     */
    private JsonObject commentList(Map<String, String> form) {
        Post post = posts.get(text(form, "postsId"));
        if (post == null) {
            return backend.answer(NO_POST, "帖子不存在或已删除", null);
        }
        String viewer = text(form, "userId");
        String parent = text(form, "commentId").isEmpty() ? "0" : text(form, "commentId");
        List<Comment> found = new ArrayList<>();
        int total = 0;
        for (Comment comment : comments) {
            if (comment.postId.equals(post.id)) {
                total++;
                if (comment.pid.equals(parent)) {
                    found.add(comment);
                }
            }
        }
        if ("0".equals(parent)) {
            java.util.Comparator<Comment> newest = java.util.Comparator.comparingLong((Comment comment) -> comment.time).reversed();
            found.sort("hot".equals(text(form, "sort"))
                    ? java.util.Comparator.comparingInt((Comment comment) -> comment.likes.size()).reversed().thenComparing(newest)
                    : newest);
        }
        JsonArray rows = new JsonArray();
        int page = intOf(form, "page", 1);
        for (int i = (page - 1) * 10; i < found.size() && i < page * 10; i++) {
            Comment comment = found.get(i);
            JsonObject row = commentRow(comment, viewer);
            if ("0".equals(parent)) {
                List<Comment> replies = repliesOf(comment.id);
                JsonArray child = new JsonArray();
                for (int j = 0; j < replies.size() && j < 2; j++) {
                    child.add(commentRow(replies.get(j), viewer));
                }
                row.add("child", child);
                row.addProperty("more_child_num", String.valueOf(Math.max(0, replies.size() - 2)));
            }
            rows.add(row);
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", rows);
        answer.addProperty("total", String.valueOf(total));
        return answer;
    }

    /**
     * userId, postsId, commentId ("0" or empty: a comment on the post; else a reply to that
     * comment or reply), content, pic1..picN.
     */
    private JsonObject submitComment(Map<String, String> form) {
        String userId = text(form, "userId");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        Post post = posts.get(text(form, "postsId"));
        if (post == null) {
            return backend.answer(NO_POST, "帖子不存在或已删除", null);
        }
        String content = text(form, "content").trim();
        Comment comment = new Comment();
        for (int index = 1; form.containsKey("pic" + index); index++) {
            if (!text(form, "pic" + index).isEmpty()) {
                comment.pics.add(fileUrl("comment" + nextCommentId + "_" + index, form, "pic" + index));
            }
        }
        if (content.isEmpty() && comment.pics.isEmpty()) {
            return backend.answer(AccountActions.BAD_INPUT, "请输入评论内容", null);
        }
        String replyTo = text(form, "commentId");
        if (!replyTo.isEmpty() && !"0".equals(replyTo)) {
            Comment target = comment(replyTo);
            if (target == null || !target.postId.equals(post.id)) {
                return backend.answer(NO_POST, "评论不存在或已删除", null);
            }
            // Replies hang under the post's comment they belong to, and name whom they answer
            comment.pid = "0".equals(target.pid) ? target.id : target.pid;
            comment.replyUserId = "0".equals(target.pid) ? "" : target.userId;
        }
        comment.id = String.valueOf(nextCommentId++);
        comment.postId = post.id;
        comment.userId = userId;
        comment.content = content;
        comments.add(comment);
        communityUsers.add(userId);
        return backend.answer(BackendServer.SUCCESS, "评论成功", null);
    }

    /**
     * userId, commentId: the comment's author, or the post's, deletes it with its replies.
     */
    private JsonObject deleteComment(Map<String, String> form) {
        String userId = text(form, "userId");
        Comment comment = comment(text(form, "commentId"));
        if (comment == null) {
            return backend.answer(NO_POST, "评论不存在或已删除", null);
        }
        Post post = posts.get(comment.postId);
        if (userId.isEmpty() || !(userId.equals(comment.userId) || post != null && userId.equals(post.userId))) {
            return backend.answer(NOT_OWNER, "只能删除自己的评论", null);
        }
        comments.removeIf(item -> item == comment || item.pid.equals(comment.id));
        return backend.answer(BackendServer.SUCCESS, "删除成功", null);
    }

    /**
     * userId, type "1" collects the post pid, "2" likes the post pid, "3" likes the comment cid;
     * doing it again takes it back. data: {status "1" done / "0" taken back, num: the count now}.
     */
    private JsonObject collectOrLike(Map<String, String> form) {
        String userId = text(form, "userId");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        String type = text(form, "type");
        Set<String> marks;
        String done;
        String undone;
        if ("3".equals(type)) {
            Comment comment = comment(text(form, "cid"));
            if (comment == null) {
                return backend.answer(NO_POST, "评论不存在或已删除", null);
            }
            marks = comment.likes;
            done = "点赞成功";
            undone = "已取消点赞";
        } else {
            Post post = posts.get(text(form, "pid"));
            if (post == null) {
                return backend.answer(NO_POST, "帖子不存在或已删除", null);
            }
            if (!"1".equals(type) && !"2".equals(type)) {
                return backend.answer(AccountActions.BAD_INPUT, "参数错误", null);
            }
            marks = "1".equals(type) ? post.collections : post.likes;
            done = "1".equals(type) ? "收藏成功" : "点赞成功";
            undone = "1".equals(type) ? "已取消收藏" : "已取消点赞";
        }
        boolean now = marks.add(userId);
        if (!now) {
            marks.remove(userId);
        }
        communityUsers.add(userId);
        JsonObject data = new JsonObject();
        data.addProperty("status", now ? "1" : "0");
        data.addProperty("num", String.valueOf(marks.size()));
        return backend.answer(BackendServer.SUCCESS, now ? done : undone, data);
    }

    /**
     * userId, removeId: the author deletes the post, with its comments.
     */
    private JsonObject removePost(Map<String, String> form) {
        Post post = posts.get(text(form, "removeId"));
        if (post == null) {
            return backend.answer(NO_POST, "帖子不存在或已删除", null);
        }
        if (!post.userId.equals(text(form, "userId"))) {
            return backend.answer(NOT_OWNER, "只能删除自己的帖子", null);
        }
        posts.remove(post.id);
        comments.removeIf(comment -> comment.postId.equals(post.id));
        return backend.answer(BackendServer.SUCCESS, "删除成功", null);
    }

    private JsonObject complaintList(Map<String, String> form) {
        return backend.answer(BackendServer.SUCCESS, "请求成功", array(postSeed(), "complaints").deepCopy());
    }

    /**
     * userId, postsId, complaintId: the report is kept (and printed) for review.
     */
    private JsonObject complaintSubmit(Map<String, String> form) {
        String userId = text(form, "userId");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        if (!posts.containsKey(text(form, "postsId"))) {
            return backend.answer(NO_POST, "帖子不存在或已删除", null);
        }
        boolean known = false;
        for (JsonElement element : array(postSeed(), "complaints")) {
            known |= str(element.getAsJsonObject(), "id").equals(text(form, "complaintId"));
        }
        if (!known) {
            return backend.answer(AccountActions.BAD_INPUT, "请选择举报原因", null);
        }
        complaints.add(new String[]{userId, text(form, "postsId"), text(form, "complaintId")});
        System.out.println("[backend] post " + text(form, "postsId") + " reported by " + userId + " (" + text(form, "complaintId") + ")");
        return backend.answer(BackendServer.SUCCESS, "举报成功，我们会尽快处理", null);
    }

    /**
     * f_userid follows b_userid (15), or unfollows one already followed (16).
     */
    private JsonObject followUser(Map<String, String> form) {
        String userId = text(form, "f_userid");
        String target = text(form, "b_userid");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        if (!isCommunityUser(target) || target.equals(userId)) {
            return backend.answer(AccountActions.BAD_INPUT, "不能关注该用户", null);
        }
        communityUsers.add(userId);
        communityUsers.add(target);
        Set<String> followed = followedUsers.computeIfAbsent(userId, key -> new LinkedHashSet<>());
        if (followed.remove(target)) {
            return backend.answer(UNFOLLOWED_USER, "已取消关注", null);
        }
        followed.add(target);
        return backend.answer(FOLLOWED_USER, "关注成功", null);
    }

    /**
     * f_userid (the viewer), b_userid (whose list), type "fans" (who follow them) or "follow"
     * (whom they follow), page, limit. is_follow: whether the viewer follows the row's user.
     */
    private JsonObject fansFollowList(Map<String, String> form) {
        String viewer = text(form, "f_userid");
        String userId = text(form, "b_userid").isEmpty() ? viewer : text(form, "b_userid");
        List<String> users = "fans".equals(text(form, "type")) ? fansOf(userId)
                : new ArrayList<>(followedUsers.getOrDefault(userId, new LinkedHashSet<>()));
        JsonArray rows = new JsonArray();
        int page = intOf(form, "page", 1);
        int limit = intOf(form, "limit", 10);
        for (int i = (page - 1) * limit; i < users.size() && i < page * limit; i++) {
            String id = users.get(i);
            AccountActions.User user = backend.accounts.user(id);
            JsonObject row = new JsonObject();
            row.addProperty("username", id);
            row.addProperty("nickname", nickname(id));
            row.addProperty("personal_information", user == null ? "" : user.signature);
            row.addProperty("face", user == null ? "" : user.face);
            row.addProperty("portrait_frame", framePic(id));
            row.addProperty("wear_badge", "");
            row.addProperty("is_follow", follows(viewer, id) ? "1" : "0");
            rows.add(row);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", rows);
    }

    /**
     * userId: the seed's badges by kind, each with the time the user earned it (epoch seconds,
     * "" while not earned). A badge is earned by posts, comments made, likes received or fans.
     */
    private JsonObject badges(Map<String, String> form) {
        String userId = text(form, "userId");
        Map<String, Long> earned = earnedBadges.computeIfAbsent(userId, key -> new HashMap<>());
        int postCount = 0;
        int likeCount = 0;
        int commentCount = 0;
        for (Post post : posts.values()) {
            if (post.userId.equals(userId)) {
                postCount++;
                likeCount += post.likes.size();
            }
        }
        for (Comment comment : comments) {
            if (comment.userId.equals(userId)) {
                commentCount++;
            }
        }
        Map<String, Integer> counts = Map.of("posts", postCount, "likes", likeCount, "comments", commentCount,
                "fans", fansOf(userId).size());
        JsonArray kinds = new JsonArray();
        for (JsonElement element : array(postSeed(), "badges")) {
            JsonObject kind = element.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement badgeElement : array(kind, "list")) {
                JsonObject badge = badgeElement.getAsJsonObject();
                String id = str(badge, "id");
                if (!earned.containsKey(id) && counts.getOrDefault(str(badge, "rule"), 0) >= parseInt(str(badge, "need"))) {
                    earned.put(id, System.currentTimeMillis() / 1000);
                }
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "name", "badge_pic", "not_badge_pic", "sketch"}) {
                    row.addProperty(key, str(badge, key));
                }
                row.addProperty("time", earned.containsKey(id) ? String.valueOf(earned.get(id)) : "");
                list.add(row);
            }
            JsonObject row = new JsonObject();
            row.addProperty("type_name", str(kind, "type_name"));
            row.add("type_data", list);
            kinds.add(row);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", kinds);
    }

    /**
     * The hot search words.
     */
    private JsonObject searchInfo(Map<String, String> form) {
        return backend.answer(BackendServer.SUCCESS, "请求成功", array(postSeed(), "hotWords").deepCopy());
    }

    /**
     * keyword, page: games whose name, subtitle or alias has the keyword, 10 a page (RowsBean).
     */
    private JsonObject searchGames(Map<String, String> form) {
        String keyword = text(form, "keyword").trim().toLowerCase(java.util.Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : backend.seed.getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject();
            if (!keyword.isEmpty() && (str(game, "name").toLowerCase(java.util.Locale.ROOT).contains(keyword)
                    || str(game, "shorttitle").toLowerCase(java.util.Locale.ROOT).contains(keyword)
                    || str(game, "alias").toLowerCase(java.util.Locale.ROOT).contains(keyword))) {
                found.add(game);
            }
        }
        JsonArray rows = new JsonArray();
        int page = intOf(form, "page", 1);
        for (int i = (page - 1) * 10; i < found.size() && i < page * 10; i++) {
            JsonObject game = found.get(i);
            JsonObject row = new JsonObject();
            for (String key : new String[]{"alias", "name", "shorttitle", "icon", "picture", "generalize", "type", "size",
                    "version", "version_code", "package_name", "link", "mv_url"}) {
                row.addProperty(key, str(game, key));
            }
            row.add("label_lis", array(game, "label_lis").deepCopy());
            rows.add(row);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", rows);
    }

    /**
     * keyword, page, userId (the viewer): community users whose nickname has the keyword, or
     * whose id it is, 10 a page.
     */
    private JsonObject searchUsers(Map<String, String> form) {
        String keyword = text(form, "keyword").trim();
        String viewer = text(form, "userId");
        Set<String> candidates = new LinkedHashSet<>(communityUsers);
        candidates.addAll(seedAuthors.keySet());
        if (backend.accounts.user(keyword) != null) {
            candidates.add(keyword);
        }
        List<String> found = new ArrayList<>();
        for (String id : candidates) {
            if (!keyword.isEmpty() && isCommunityUser(id) && (id.equals(keyword) || nickname(id).contains(keyword))) {
                found.add(id);
            }
        }
        JsonArray rows = new JsonArray();
        int page = intOf(form, "page", 1);
        for (int i = (page - 1) * 10; i < found.size() && i < page * 10; i++) {
            String id = found.get(i);
            AccountActions.User user = backend.accounts.user(id);
            int likes = 0;
            for (Post post : posts.values()) {
                if (post.userId.equals(id)) {
                    likes += post.likes.size();
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("username", id);
            row.addProperty("nickname", nickname(id));
            row.addProperty("personal_information", user == null ? "" : user.signature);
            row.addProperty("face", user == null ? "" : user.face);
            row.addProperty("badge_img_small", "");
            row.addProperty("is_follow", follows(viewer, id) ? "1" : "0");
            row.addProperty("likes", String.valueOf(likes));
            row.addProperty("fans", String.valueOf(fansOf(id).size()));
            rows.add(row);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", rows);
    }

    // posts' helpers

    private JsonObject postSeed() {
        return backend.seed.getAsJsonObject("communityPosts");
    }

    private Post newPost(String userId) {
        Post post = new Post();
        post.id = String.valueOf(nextPostId++);
        post.userId = userId;
        posts.put(post.id, post);
        communityUsers.add(userId);
        return post;
    }

    /**
     * A text part of a post: kept without its line breaks at the ends, and added to the plain
     * text.
     */
    private static void addTextPart(Post post, String text, StringBuilder pureText) {
        String part = text.replaceAll("^\\n+|\\n+$", "");
        if (!part.trim().isEmpty()) {
            post.parts.add(new String[]{"text", part});
            pureText.append(pureText.length() > 0 ? "\n" : "").append(part);
        }
    }

    /**
     * A post in full, as the detail and the lists read it (CommunityPostsDetailBean.DataBean):
     * the list row and its parts, tags, share link and author id. Texts are URL encoded, as the
     * app decodes them.
     */
    private JsonObject postRow(Post post, String viewer) {
        JsonObject row = boardPostRow(post, viewer);
        JsonArray parts = new JsonArray();
        for (String[] part : post.parts) {
            JsonObject item = new JsonObject();
            item.addProperty("type", part[0]);
            item.addProperty("val", "img".equals(part[0]) ? part[1] : encode(part[1]));
            parts.add(item);
        }
        row.add("content_arr", parts);
        row.addProperty("abbreviation_pic", !post.pics.isEmpty() ? post.pics.get(0) : post.videoCover);
        row.addProperty("share_url", backend.baseUrl + "/h5/index.php?m=index&a=postsShare&pid=" + post.id);
        return row;
    }

    private JsonObject commentRow(Comment comment, String viewer) {
        AccountActions.User user = backend.accounts.user(comment.userId);
        JsonObject row = new JsonObject();
        row.addProperty("id", comment.id);
        row.addProperty("username", comment.userId);
        row.addProperty("nickname", nickname(comment.userId));
        row.addProperty("face", user == null ? "" : user.face);
        row.addProperty("portraitFrame", framePic(comment.userId));
        row.addProperty("wearBadgePic", "");
        row.addProperty("dateline", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(new java.util.Date(comment.time)));
        row.addProperty("content", comment.content);
        JsonArray imgs = new JsonArray();
        comment.pics.forEach(imgs::add);
        row.add("imgs", imgs);
        row.addProperty("is_like", comment.likes.contains(viewer) ? "1" : "0");
        row.addProperty("like_num", String.valueOf(comment.likes.size()));
        row.addProperty("status", "1");
        row.addProperty("reply_username", comment.replyUserId);
        row.addProperty("reply_nickname", comment.replyUserId.isEmpty() ? "" : nickname(comment.replyUserId));
        row.addProperty("more_child_num", "0");
        return row;
    }

    private Comment comment(String id) {
        for (Comment comment : comments) {
            if (comment.id.equals(id)) {
                return comment;
            }
        }
        return null;
    }

    /**
     * A comment's replies, oldest first.
     */
    private List<Comment> repliesOf(String commentId) {
        List<Comment> found = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.pid.equals(commentId)) {
                found.add(comment);
            }
        }
        return found;
    }

    private List<String> fansOf(String userId) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : followedUsers.entrySet()) {
            if (entry.getValue().contains(userId)) {
                fans.add(entry.getKey());
            }
        }
        return fans;
    }

    private boolean follows(String userId, String target) {
        return followedUsers.getOrDefault(userId, new LinkedHashSet<>()).contains(target);
    }

    /**
     * An account or a seed author.
     */
    private boolean isCommunityUser(String userId) {
        return backend.accounts.user(userId) != null || seedAuthors.containsKey(userId);
    }

    /**
     * An account's nickname, or a seed author's.
     */
    String nickname(String userId) {
        AccountActions.User user = backend.accounts.user(userId);
        return user != null ? user.nickname : seedAuthors.getOrDefault(userId, "");
    }

    /**
     * The picture of the portrait frame the user wears, while it is theirs; or "".
     */
    String framePic(String userId) {
        AccountActions.User user = backend.accounts.user(userId);
        long[] owned = user == null ? null : user.frames.get(user.wornFrame);
        if (owned == null || owned[1] != 0 && owned[1] <= System.currentTimeMillis() / 1000) {
            return "";
        }
        return boardFramePic(user.wornFrame);
    }

    private String topicName(String id) {
        for (JsonElement element : array(postSeed(), "topics")) {
            if (str(element.getAsJsonObject(), "id").equals(id)) {
                return str(element.getAsJsonObject(), "name");
            }
        }
        return id;
    }

    private static JsonObject item(String id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        return item;
    }

    /**
     * Keeps the file sent in this field and answers its URL.
     */
    private String fileUrl(String key, Map<String, String> form, String field) {
        return backend.keepUpload(field, "upload_" + key + "_" + text(form, field).replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    static String encode(String text) {
        return java.net.URLEncoder.encode(text, java.nio.charset.StandardCharsets.UTF_8);
    }

    private static String decode(String text) {
        try {
            return java.net.URLDecoder.decode(text, java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    // endregion

    // region boards: the community tab, boards (plazas), game communities, official posts, activities, creator earnings

    static final int NO_PLAZA = 1011;
    static final int FOLLOWED_COMMUNITY = 15;
    static final int UNFOLLOWED_COMMUNITY = 16;

    /**
     * By user: the boards they follow, and the game communities they joined, in order.
     */
    final Map<String, Set<String>> focusedPlazas = new HashMap<>();
    final Map<String, Set<String>> joinedCommunities = new HashMap<>();

    /**
     * Registers the boards' actions; communityPostList and getCommunityUser wrap a handler
     * registered before them.
     */
    void registerBoards() {
        on("communityIndex", this::communityIndex);
        on("communityActivity", this::communityActivity);
        on("getBanner", this::banner);
        on("communityOfficialList", this::officialList);
        on("communityPlaza", this::plazaList);
        on("communityPlazaInfo", this::plazaInfo);
        on("communityPlazaFocus", this::plazaFocus);
        on("communityHotList", this::hotList);
        on("getMyCommunity", this::myCommunity);
        on("communityGameInfo", this::communityGameInfo);
        on("followCommunity", this::followCommunity);
        on("getCommunityCreatorEarnings", this::creatorEarnings);
        on("getEarningsInfo", this::earningsInfo);
        on("postsList", this::circlePosts);
        Function<Map<String, String>, JsonObject> postList = backend.on("communityPostList", null);
        on("communityPostList", form -> boardPostList(form, postList));
        Function<Map<String, String>, JsonObject> communityUser = backend.on("getCommunityUser", null);
        on("getCommunityUser", form -> boardCommunityUser(form, communityUser));
    }

    /**
     * userId. mallNew: whether the points mall has goods the user has not seen; the stand-in has
     * no such record, so it is false.
     */
    private JsonObject communityIndex(Map<String, String> form) {
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.addProperty("mallNew", false);
        return answer;
    }

    /**
     * userId, type "now" (running, the default) or "old" (ended), page, limit.
     */
    private JsonObject communityActivity(Map<String, String> form) {
        boolean old = "old".equals(text(form, "type"));
        JsonArray rows = new JsonArray();
        for (JsonElement element : array(boardSeed(), "activities")) {
            JsonObject activity = element.getAsJsonObject();
            boolean ended = activity.get("end_day").getAsInt() < 0;
            if (old == ended && activity.get("start_day").getAsInt() <= 0) {
                rows.add(boardActivityRow(activity));
            }
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", boardPage(rows, intOf(form, "page", 1), intOf(form, "limit", 10)));
    }

    /**
     * userId, type: the running banners of that place (e.g. "creator").
     */
    private JsonObject banner(Map<String, String> form) {
        JsonArray rows = new JsonArray();
        JsonObject banners = boardSeed().getAsJsonObject("banners");
        for (JsonElement element : array(banners, text(form, "type"))) {
            JsonObject banner = element.getAsJsonObject();
            if (banner.get("start_day").getAsInt() <= 0 && banner.get("end_day").getAsInt() >= 0) {
                rows.add(boardActivityRow(banner));
            }
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", rows);
    }

    /**
     * type "index" (all, most read first) or a category (communityWinning, communityGame,
     * communityStrategy), page, limit. The posts are under "list".
     */
    private JsonObject officialList(Map<String, String> form) {
        String type = text(form, "type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : array(boardSeed(), "officials")) {
            JsonObject official = element.getAsJsonObject();
            if (type.isEmpty() || "index".equals(type) || type.equals(str(official, "category"))) {
                found.add(official);
            }
        }
        if (type.isEmpty() || "index".equals(type)) {
            found.sort((a, b) -> parseInt(str(b, "click_num")) - parseInt(str(a, "click_num")));
        }
        JsonArray rows = new JsonArray();
        for (JsonObject official : found) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "img", "type", "url", "param", "game_alias", "click_num"}) {
                row.addProperty(key, str(official, key));
            }
            row.addProperty("jump_address", "");
            rows.add(row);
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("list", boardPage(rows, intOf(form, "page", 1), intOf(form, "limit", 10)));
        return answer;
    }

    /**
     * userId, position: "index" (the recommended boards, then the four hottest game
     * communities), "recommend" (every board, then every game community) or "focus" (the boards
     * and game communities the user follows). Boards have type "0", game communities "1" and
     * their alias as id.
     */
    private JsonObject plazaList(Map<String, String> form) {
        String position = text(form, "position");
        String userId = text(form, "userId");
        JsonArray rows = new JsonArray();
        Set<String> focused = focusedPlazas.getOrDefault(userId, new LinkedHashSet<>());
        for (JsonElement element : array(boardSeed(), "plazas")) {
            JsonObject plaza = element.getAsJsonObject();
            String id = str(plaza, "id");
            if ("focus".equals(position) ? focused.contains(id)
                    : !"index".equals(position) || plaza.get("recommend").getAsBoolean()) {
                rows.add(boardPlazaRow(id, "0", str(plaza, "icon"), str(plaza, "name"), boardPostsOf(id, null)));
            }
        }
        List<JsonObject> games = new ArrayList<>();
        if ("focus".equals(position)) {
            for (String alias : joinedCommunities.getOrDefault(userId, new LinkedHashSet<>())) {
                games.add(backend.games.game(alias));
            }
        } else {
            for (JsonElement element : backend.seed.getAsJsonArray("games")) {
                games.add(element.getAsJsonObject());
            }
            if ("index".equals(position)) {
                games.sort((a, b) -> boardHeat(boardPostsOf(null, str(b, "alias"))) - boardHeat(boardPostsOf(null, str(a, "alias"))));
                games = games.subList(0, Math.min(4, games.size()));
            }
        }
        for (JsonObject game : games) {
            String alias = str(game, "alias");
            rows.add(boardPlazaRow(alias, "1", str(game, "icon"), str(game, "name"), boardPostsOf(null, alias)));
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", rows);
    }

    /**
     * userId, plazaId: the board with its banner, its post categories and whether the user
     * follows it.
     */
    private JsonObject plazaInfo(Map<String, String> form) {
        JsonObject plaza = boardPlaza(text(form, "plazaId"));
        if (plaza == null) {
            return backend.answer(NO_PLAZA, "板块不存在", null);
        }
        String id = str(plaza, "id");
        List<Post> inPlaza = boardPostsOf(id, null);
        JsonObject data = new JsonObject();
        for (String key : new String[]{"name", "icon", "background", "described"}) {
            data.addProperty(key, str(plaza, key));
        }
        data.addProperty("hot_num", String.valueOf(boardHeat(inPlaza)));
        data.addProperty("total_num", String.valueOf(inPlaza.size()));
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", data);
        answer.add("banner", plaza.getAsJsonObject("banner").deepCopy());
        answer.addProperty("is_focus", focusedPlazas.getOrDefault(text(form, "userId"), new LinkedHashSet<>()).contains(id) ? "1" : "0");
        answer.add("type_list", array(plaza, "types").deepCopy());
        return answer;
    }

    /**
     * userId, plazaId: follows the board, or unfollows one already followed; is_focus is the new
     * state.
     */
    private JsonObject plazaFocus(Map<String, String> form) {
        String userId = text(form, "userId");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        JsonObject plaza = boardPlaza(text(form, "plazaId"));
        if (plaza == null) {
            return backend.answer(NO_PLAZA, "板块不存在", null);
        }
        Set<String> focused = focusedPlazas.computeIfAbsent(userId, key -> new LinkedHashSet<>());
        boolean nowFocused = focused.add(str(plaza, "id"));
        if (!nowFocused) {
            focused.remove(str(plaza, "id"));
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, nowFocused ? "关注成功" : "已取消关注", null);
        answer.addProperty("is_focus", nowFocused ? "1" : "0");
        return answer;
    }

    /**
     * f_userId (the viewer), t_userId (whose posts), type, page, limit, sort ("hot", "new",
     * "active"), alias (a game), posts_plaza and plaza_type (a board and its category), keyword,
     * is_boutique "1" for essence posts only. The types of the community tab, boards, game
     * communities and the creator center are answered here: "index" (pinned first, then newest),
     * "indexHot" (hottest), "plaza", "game", "communityGame" (a game's posts with the keyword) and
     * "creator" (essence posts); any other type goes to the handler registered before, if there
     * is one ("dynamic" and "collection": a user's posts and collections; "communitySearch":
     * posts with the keyword).
     */
    private JsonObject boardPostList(Map<String, String> form, Function<Map<String, String>, JsonObject> before) {
        String type = text(form, "type");
        boolean boards = Set.of("index", "indexHot", "plaza", "game", "communityGame", "creator").contains(type);
        if (!boards && before != null) {
            return before.apply(form);
        }
        String viewer = text(form, "f_userId");
        String owner = text(form, "t_userId").isEmpty() ? viewer : text(form, "t_userId");
        String keyword = text(form, "keyword").trim();
        String sort = "indexHot".equals(type) ? "hot" : "index".equals(type) ? "index" : text(form, "sort");
        List<Post> found = new ArrayList<>();
        for (Post post : posts.values()) {
            boolean keep;
            switch (type) {
                case "plaza":
                    keep = post.plazaId.equals(text(form, "posts_plaza"))
                            && (text(form, "plaza_type").isEmpty() || post.type.equals(text(form, "plaza_type")));
                    break;
                case "game":
                    keep = post.gameAlias.equals(text(form, "alias"));
                    break;
                case "communityGame":
                    keep = (text(form, "alias").isEmpty() || post.gameAlias.equals(text(form, "alias"))) && boardMatches(post, keyword);
                    break;
                case "dynamic":
                    keep = post.userId.equals(owner);
                    break;
                case "collection":
                    keep = post.collections.contains(owner);
                    break;
                case "communitySearch":
                    keep = !keyword.isEmpty() && boardMatches(post, keyword);
                    break;
                default:
                    keep = true;
            }
            if (keep && ("creator".equals(type) || "1".equals(text(form, "is_boutique")))) {
                keep = "1".equals(post.isEssence);
            }
            if (keep) {
                found.add(post);
            }
        }
        boardSort(found, sort);
        JsonArray rows = new JsonArray();
        for (Post post : found) {
            rows.add(boardPostRow(post, viewer));
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", boardPage(rows, intOf(form, "page", 1), intOf(form, "limit", 10)));
    }

    /**
     * The ten hottest posts, under "top_posts"; the first three are marked hot.
     */
    private JsonObject hotList(Map<String, String> form) {
        List<Post> found = new ArrayList<>(posts.values());
        boardSort(found, "hot");
        JsonArray rows = new JsonArray();
        for (int i = 0; i < found.size() && i < 10; i++) {
            Post post = found.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", post.id);
            row.addProperty("name", post.title.isEmpty() ? boardExcerpt(post.content) : post.title);
            row.addProperty("heat", String.valueOf(boardHeat(post)));
            row.addProperty("is_hot", i < 3 ? "1" : "0");
            row.addProperty("no", String.valueOf(i + 1));
            JsonArray imgs = new JsonArray();
            post.pics.forEach(imgs::add);
            row.add("imgs", imgs);
            row.addProperty("is_mv", post.video.isEmpty() ? 0 : 1);
            row.addProperty("mv_url", post.video);
            rows.add(row);
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("top_posts", rows);
        answer.add("topic", new JsonArray());
        return answer;
    }

    /**
     * userId, type: "personal" or "my_community" (the game communities joined) or "nreached"
     * (the others), page, limit.
     */
    private JsonObject myCommunity(Map<String, String> form) {
        Set<String> joined = joinedCommunities.getOrDefault(text(form, "userId"), new LinkedHashSet<>());
        JsonArray rows = new JsonArray();
        List<String> aliases = new ArrayList<>();
        if ("nreached".equals(text(form, "type"))) {
            for (JsonElement element : backend.seed.getAsJsonArray("games")) {
                String alias = str(element.getAsJsonObject(), "alias");
                if (!joined.contains(alias)) {
                    aliases.add(alias);
                }
            }
        } else {
            aliases.addAll(joined);
        }
        for (String alias : aliases) {
            JsonObject game = backend.games.game(alias);
            JsonObject row = new JsonObject();
            row.addProperty("alias", alias);
            row.addProperty("name", str(game, "name"));
            row.addProperty("icon", str(game, "icon"));
            row.addProperty("is_follow", joined.contains(alias) ? "1" : "0");
            rows.add(row);
        }
        return backend.answer(BackendServer.SUCCESS, "请求成功", boardPage(rows, intOf(form, "page", 1), intOf(form, "limit", 10)));
    }

    /**
     * userId, gameAlias: the game under "game" (is_open "1" once it has opened, else it can be
     * reserved) and whether the user joined its community.
     */
    private JsonObject communityGameInfo(Map<String, String> form) {
        String userId = text(form, "userId");
        JsonObject game = backend.games.game(text(form, "gameAlias"));
        if (game == null) {
            return backend.answer(GameActions.NO_GAME, "游戏不存在", null);
        }
        String alias = str(game, "alias");
        JsonObject row = new JsonObject();
        for (String key : new String[]{"alias", "name", "icon", "type", "size", "version", "version_code",
                "package_name", "link", "generalize"}) {
            row.addProperty(key, str(game, key));
        }
        row.addProperty("is_open", game.get("open_day").getAsInt() <= 0 ? "1" : "0");
        row.addProperty("is_reserve", backend.games.isReserved(userId, alias) ? "1" : "0");
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("game", row);
        answer.addProperty("is_follow", joinedCommunities.getOrDefault(userId, new LinkedHashSet<>()).contains(alias) ? "1" : "0");
        return answer;
    }

    /**
     * userId, alias: joins the game's community (15), or leaves one already joined (16).
     */
    private JsonObject followCommunity(Map<String, String> form) {
        String userId = text(form, "userId");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        JsonObject game = backend.games.game(text(form, "alias"));
        if (game == null) {
            return backend.answer(GameActions.NO_GAME, "游戏不存在", null);
        }
        Set<String> joined = joinedCommunities.computeIfAbsent(userId, key -> new LinkedHashSet<>());
        if (joined.remove(str(game, "alias"))) {
            return backend.answer(UNFOLLOWED_COMMUNITY, "已取消关注", null);
        }
        joined.add(str(game, "alias"));
        return backend.answer(FOLLOWED_COMMUNITY, "关注成功", null);
    }

    /**
     * userId: the creator's earnings in all and yesterday. Each post earns 1 coin a like and 2 a
     * comment, and 1 point a read; they count on the day of the post.
     */
    private JsonObject creatorEarnings(Map<String, String> form) {
        String userId = text(form, "userId");
        if (backend.accounts.user(userId) == null) {
            return backend.answer(AccountActions.NO_USER, "请先登录", null);
        }
        String yesterday = boardDay(System.currentTimeMillis() - 24L * 60 * 60 * 1000);
        long totalCoin = 0;
        long totalPoint = 0;
        long yesterdayCoin = 0;
        long yesterdayPoint = 0;
        for (Post post : boardPostsBy(userId)) {
            totalCoin += boardCoinOf(post);
            totalPoint += post.clicks;
            if (boardDay(post.time).equals(yesterday)) {
                yesterdayCoin += boardCoinOf(post);
                yesterdayPoint += post.clicks;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_coin", String.valueOf(totalCoin));
        data.addProperty("total_point", String.valueOf(totalPoint));
        data.addProperty("yesterday_coin", String.valueOf(yesterdayCoin));
        data.addProperty("yesterday_point", String.valueOf(yesterdayPoint));
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    /**
     * userId, sort "day" (a row a day), "flow" (a row for the likes, the comments and the reads
     * of each post) or "info" (a row a post), page, limit; newest first, under "list".
     */
    private JsonObject earningsInfo(Map<String, String> form) {
        String userId = text(form, "userId");
        String sort = text(form, "sort");
        JsonArray rows = new JsonArray();
        Map<String, long[]> byDay = new LinkedHashMap<>();
        for (Post post : boardPostsBy(userId)) {
            String date = boardDay(post.time);
            String title = post.title.isEmpty() ? boardExcerpt(post.content) : post.title;
            int commentCount = boardCommentsOf(post).size();
            if ("flow".equals(sort)) {
                if (!post.likes.isEmpty()) {
                    rows.add(boardEarningRow(date, "《" + title + "》获得 " + post.likes.size() + " 个赞", post.likes.size(), 0));
                }
                if (commentCount > 0) {
                    rows.add(boardEarningRow(date, "《" + title + "》获得 " + commentCount + " 条评论", 2L * commentCount, 0));
                }
                if (post.clicks > 0) {
                    rows.add(boardEarningRow(date, "《" + title + "》被阅读 " + post.clicks + " 次", 0, post.clicks));
                }
            } else if ("info".equals(sort)) {
                rows.add(boardEarningRow(date, title, boardCoinOf(post), post.clicks));
            } else {
                long[] sums = byDay.computeIfAbsent(date, key -> new long[2]);
                sums[0] += boardCoinOf(post);
                sums[1] += post.clicks;
            }
        }
        for (Map.Entry<String, long[]> entry : byDay.entrySet()) {
            rows.add(boardEarningRow(entry.getKey(), "", entry.getValue()[0], entry.getValue()[1]));
        }
        JsonObject answer = backend.answer(BackendServer.SUCCESS, "请求成功", null);
        answer.add("list", boardPage(rows, intOf(form, "page", 1), intOf(form, "limit", 10)));
        return answer;
    }

    /**
     * username, pid ("0" for every post, else a game alias or board id), limit, page: the posts'
     * ids and titles under data.rows.
     */
    private JsonObject circlePosts(Map<String, String> form) {
        String pid = text(form, "pid");
        List<Post> found = new ArrayList<>();
        for (Post post : posts.values()) {
            if (pid.isEmpty() || "0".equals(pid) || pid.equals(post.gameAlias) || pid.equals(post.plazaId)) {
                found.add(post);
            }
        }
        boardSort(found, "new");
        JsonArray rows = new JsonArray();
        for (Post post : found) {
            JsonObject row = new JsonObject();
            row.addProperty("pid", post.id);
            row.addProperty("name", post.title.isEmpty() ? boardExcerpt(post.content) : post.title);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("rows", boardPage(rows, intOf(form, "page", 1), intOf(form, "limit", 10)));
        data.addProperty("total", rows.size());
        return backend.answer(BackendServer.SUCCESS, "请求成功", data);
    }

    /**
     * f_userId, t_userId. Adds to the profile answered by the handler registered before (or
     * builds a plain one) the creator fields: realNameCheck "1" for a real-named user, the
     * creator counts, and earnings_last_time, the last time the user's earnings grew (epoch
     * seconds: the newest post of theirs that earned, or comment on one).
     */
    private JsonObject boardCommunityUser(Map<String, String> form, Function<Map<String, String>, JsonObject> before) {
        String userId = text(form, "t_userId").isEmpty() ? text(form, "f_userId") : text(form, "t_userId");
        AccountActions.User user = backend.accounts.user(userId);
        JsonObject answer = before != null ? before.apply(form) : null;
        if (answer == null || !answer.has("data") || !answer.get("data").isJsonObject()) {
            if (user == null) {
                return answer != null ? answer : backend.answer(AccountActions.NO_USER, "用户不存在", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("nickname", user.nickname);
            data.addProperty("face", user.face);
            data.addProperty("background", user.background);
            data.addProperty("personal_information", user.signature);
            data.addProperty("is_follow", followedUsers.getOrDefault(text(form, "f_userId"), new LinkedHashSet<>()).contains(userId) ? "1" : "0");
            answer = backend.answer(BackendServer.SUCCESS, "请求成功", data);
        }
        JsonObject data = answer.getAsJsonObject("data");
        if (user == null) {
            return answer;
        }
        long lastEarning = 0;
        int views = 0;
        int commentCount = 0;
        List<Post> own = boardPostsBy(userId);
        for (Post post : own) {
            List<Comment> onPost = boardCommentsOf(post);
            views += post.clicks;
            commentCount += onPost.size();
            if (boardCoinOf(post) > 0 || post.clicks > 0) {
                lastEarning = Math.max(lastEarning, post.time);
            }
            for (Comment comment : onPost) {
                lastEarning = Math.max(lastEarning, comment.time);
            }
        }
        if (!data.has("realNameCheck")) {
            data.addProperty("realNameCheck", user.realNamed ? "1" : "0");
        }
        if (!data.has("isCreator")) {
            data.addProperty("isCreator", "creator".equals(user.creatorState));
        }
        if (!data.has("creatorViews")) {
            data.addProperty("creatorViews", String.valueOf(views));
        }
        if (!data.has("creatorComments")) {
            data.addProperty("creatorComments", String.valueOf(commentCount));
        }
        if (!data.has("creatorCreations")) {
            data.addProperty("creatorCreations", String.valueOf(own.size()));
        }
        data.addProperty("earnings_last_time", lastEarning / 1000);
        return answer;
    }

    // boards' helpers

    private JsonObject boardSeed() {
        return backend.seed.getAsJsonObject("communityBoards");
    }

    /**
     * The seed board with this id, or null.
     */
    JsonObject boardPlaza(String id) {
        for (JsonElement element : array(boardSeed(), "plazas")) {
            if (str(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The posts on a board (plazaId) or about a game (alias), newest first.
     */
    private List<Post> boardPostsOf(String plazaId, String alias) {
        List<Post> found = new ArrayList<>();
        for (Post post : posts.values()) {
            if (plazaId != null ? post.plazaId.equals(plazaId) : post.gameAlias.equals(alias)) {
                found.add(post);
            }
        }
        boardSort(found, "new");
        return found;
    }

    private List<Post> boardPostsBy(String userId) {
        List<Post> found = new ArrayList<>();
        for (Post post : posts.values()) {
            if (post.userId.equals(userId)) {
                found.add(post);
            }
        }
        boardSort(found, "new");
        return found;
    }

    private List<Comment> boardCommentsOf(Post post) {
        List<Comment> found = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.postId.equals(post.id)) {
                found.add(comment);
            }
        }
        return found;
    }

    /**
     * A post's heat: its reads, 5 a like and 3 a comment.
     */
    private int boardHeat(Post post) {
        return post.clicks + 5 * post.likes.size() + 3 * boardCommentsOf(post).size();
    }

    private int boardHeat(List<Post> list) {
        int sum = 0;
        for (Post post : list) {
            sum += boardHeat(post);
        }
        return sum;
    }

    private long boardCoinOf(Post post) {
        return post.likes.size() + 2L * boardCommentsOf(post).size();
    }

    /**
     * "hot": hottest first; "active": last commented (or posted) first; "index": pinned first,
     * then newest; otherwise newest first.
     */
    private void boardSort(List<Post> list, String sort) {
        java.util.Comparator<Post> newest = java.util.Comparator.comparingLong((Post post) -> post.time).reversed();
        switch (sort) {
            case "hot":
                list.sort(java.util.Comparator.comparingInt((Post post) -> boardHeat(post)).reversed().thenComparing(newest));
                break;
            case "active":
                list.sort(java.util.Comparator.comparingLong((Post post) -> boardLastActive(post)).reversed());
                break;
            case "index":
                list.sort(java.util.Comparator.comparing((Post post) -> !"1".equals(post.isTop)).thenComparing(newest));
                break;
            default:
                list.sort(newest);
        }
    }

    private long boardLastActive(Post post) {
        long last = post.time;
        for (Comment comment : boardCommentsOf(post)) {
            last = Math.max(last, comment.time);
        }
        return last;
    }

    private static boolean boardMatches(Post post, String keyword) {
        return keyword.isEmpty() || post.title.contains(keyword) || post.content.contains(keyword);
    }

    /**
     * A post as a list row (CommunityPostsDetailBean.DataBean) for the viewer.
     */
    private JsonObject boardPostRow(Post post, String viewer) {
        JsonObject row = new JsonObject();
        row.addProperty("pid", post.id);
        row.addProperty("title", post.title);
        row.addProperty("content", encode(post.content));
        JsonArray keywords = new JsonArray();
        post.keywords.forEach(keywords::add);
        row.add("keyword", keywords);
        JsonArray imgs = new JsonArray();
        post.pics.forEach(imgs::add);
        row.add("imgs", imgs);
        row.addProperty("is_mv", post.video.isEmpty() ? 0 : 1);
        row.addProperty("mv_url", post.video);
        row.addProperty("mv_cover", post.videoCover);
        row.addProperty("dateline", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(new java.util.Date(post.time)));
        row.addProperty("status", "1");
        row.addProperty("click_num", String.valueOf(post.clicks));
        row.addProperty("praise", String.valueOf(post.likes.size()));
        row.addProperty("comment_count", String.valueOf(boardCommentsOf(post).size()));
        row.addProperty("is_like", post.likes.contains(viewer) ? "1" : "0");
        row.addProperty("is_collection", post.collections.contains(viewer) ? "1" : "0");
        row.addProperty("follow_btn", followedUsers.getOrDefault(viewer, new LinkedHashSet<>()).contains(post.userId) ? "1" : "0");
        JsonObject plaza = boardPlaza(post.plazaId);
        row.addProperty("plaza", str(plaza, "name"));
        row.addProperty("plaza_id", plaza == null ? "" : post.plazaId);
        AccountActions.User author = backend.accounts.user(post.userId);
        row.addProperty("username", post.userId);
        row.addProperty("nickname", nickname(post.userId));
        row.addProperty("face", author == null ? "" : author.face);
        row.addProperty("portraitFrame", framePic(post.userId));
        row.addProperty("wearBadgePic", "");
        row.addProperty("clevelPic", "");
        JsonObject game = backend.games.game(post.gameAlias);
        row.addProperty("alias", post.gameAlias);
        row.addProperty("game", str(game, "name"));
        row.addProperty("game_icon", str(game, "icon"));
        for (String key : new String[]{"link", "size", "type", "version", "version_code", "package_name"}) {
            row.addProperty(key, str(game, key));
        }
        return row;
    }

    private String boardFramePic(String frameId) {
        for (JsonElement element : backend.seed.getAsJsonArray("portraitFrames")) {
            if (str(element.getAsJsonObject(), "id").equals(frameId)) {
                return str(element.getAsJsonObject(), "pic");
            }
        }
        return "";
    }

    private JsonObject boardPlazaRow(String id, String type, String icon, String name, List<Post> newestFirst) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("type", type);
        row.addProperty("icon", icon);
        row.addProperty("name", name);
        row.addProperty("hot_num", String.valueOf(boardHeat(newestFirst)));
        Post newest = newestFirst.isEmpty() ? null : newestFirst.get(0);
        row.addProperty("posts_id", newest == null ? "" : newest.id);
        row.addProperty("posts_title", newest == null ? "" : (newest.title.isEmpty() ? boardExcerpt(newest.content) : newest.title));
        return row;
    }

    /**
     * An activity or banner of the seed as a DiscountAreaBean row; its days are from today.
     */
    private JsonObject boardActivityRow(JsonObject activity) {
        long dayMillis = 24L * 60 * 60 * 1000;
        long start = System.currentTimeMillis() + activity.get("start_day").getAsInt() * dayMillis;
        long end = System.currentTimeMillis() + activity.get("end_day").getAsInt() * dayMillis;
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy.MM.dd", java.util.Locale.ROOT);
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "title", "img", "click_num", "type", "url", "param", "game_alias"}) {
            row.addProperty(key, str(activity, key));
        }
        row.addProperty("btn_type", activity.get("end_day").getAsInt() < 0 ? "0" : "1");
        row.addProperty("start_date", format.format(new java.util.Date(start)));
        row.addProperty("end_date", format.format(new java.util.Date(end)));
        row.addProperty("start_time", String.valueOf(start / 1000));
        row.addProperty("end_time", String.valueOf(end / 1000));
        row.addProperty("jump_address", "");
        return row;
    }

    private static JsonObject boardEarningRow(String date, String title, long coin, long point) {
        JsonObject row = new JsonObject();
        row.addProperty("date", date);
        row.addProperty("title", title);
        row.addProperty("coin", String.valueOf(coin));
        row.addProperty("point", String.valueOf(point));
        return row;
    }

    private static String boardDay(long time) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date(time));
    }

    private static String boardExcerpt(String text) {
        return text.length() > 20 ? text.substring(0, 20) + "…" : text;
    }

    private static JsonArray boardPage(JsonArray all, int page, int limit) {
        JsonArray rows = new JsonArray();
        int from = (Math.max(page, 1) - 1) * Math.max(limit, 1);
        for (int i = from; i < all.size() && i < from + Math.max(limit, 1); i++) {
            rows.add(all.get(i));
        }
        return rows;
    }

    // endregion

    // region helpers

    static JsonArray array(JsonObject object, String key) {
        return object != null && object.has(key) ? object.getAsJsonArray(key) : new JsonArray();
    }

    // endregion
}
