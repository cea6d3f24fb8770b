/*
 * Builds the screen for composing and publishing a community post, with title, rich content
 * (inline pictures and emoji), a target game or community, a publish module, an activity, topic
 * tags, creator mode and an optional video. SubmitPostsInfoPresent supplies the lists through the
 * SubmitPostsInfoView callbacks (setGameList, setTypeList, setTopicList, setActivityList), and
 * clicks update the selection fields (gameAlias, selectType, selectActivity, submitType). A video
 * is picked, uploaded with progress posted through mHandler, and then given a cover through
 * pickFirstFrameResult and optionally EditVideoCoverActivity. Publishing runs in a fixed order:
 * tv_submit gathers the text and extracts picture paths, postsSubmitCheck validates them,
 * postsSubmitCheckResult sends the post, and submitResult finishes the screen. Cached video and
 * compressed picture files are deleted after submission, on upload failure and in onDestroy.
 */
package com.dranoren.dkwgames.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.EmojiAdapter;
import com.dranoren.dkwgames.adapter.HeatTagAdapter;
import com.dranoren.dkwgames.bean.SelectItemBean;
import com.dranoren.dkwgames.bean.UploadResultBean;
import com.dranoren.dkwgames.callback.UploadRequestListener;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.EmojiManager;
import com.dranoren.dkwgames.mvp.presenter.SubmitPostsInfoPresent;
import com.dranoren.dkwgames.mvp.view.SubmitPostsInfoView;
import com.dranoren.dkwgames.utils.ActivityRouteUtils;
import com.dranoren.dkwgames.utils.DkwConstants;
import com.dranoren.dkwgames.utils.FileUtils;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.PictureSelectorHelper;
import com.dranoren.dkwgames.utils.PictureUtil;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.utils.VideoViewHelper;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.PictureAndTextEditorView;
import com.dranoren.dkwgames.view.dialog.BaseDialog;
import com.dranoren.dkwgames.view.dialog.MessageDialog;
import com.dranoren.dkwgames.view.dialog.MoreBottomDialog;
import com.dranoren.dkwgames.view.dialog.PublishModuleDialog;
import com.dranoren.dkwgames.view.dialog.SelectGameDialog;
import com.dranoren.dkwgames.view.divider.BlindBoxDetailItemDecoration;
import com.dranoren.dkwgames.view.divider.GridItemDecoration;
import com.hw.videoprocessor.VideoUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 发帖
 */
public class SubmitPostsInfoMainActivity extends BaseActivity implements SubmitPostsInfoView {
    /**
     * The limit is enforced by a LengthFilter on et_content in initData, so pasted text longer
     * than this is truncated, not rejected.
     */
    private final static int ET_CONTENT_LENGTH_LIMIT = 5000; // 正文字数上限

    private ImageView img_return;
    private TextView tv_explain;
    private TextView tv_submit;
    private TextView tv_select_type;
    private AppCompatAutoCompleteTextView et_game;
    private TextView tv_no_game;
    private ImageView iv_clear_game;
    private TextView tv_add_tag;
    private EditText et_activities;
    private EditText et_title;
    private ImageView iv_clear_text;
    private PictureAndTextEditorView et_content;
    private LinearLayout ll_choose_community;
    private RecyclerView rv_tag;
    private RecyclerView rv_emoji;
    private Button btn_insert_pic;
    private Button btn_insert_emoji;
    private Button btn_insert_video;
    private LinearLayout ll_root;
    private RelativeLayout rl_bottom;
    private CheckBox cb_creator;
    // 封面
    private ImageView ivCover;
    private TextView tv_edit_cover; // 编辑封面
    private TextView tv_upload_progress; // 上传进度
    private TextView tv_upload_result; // 上传结果
    // 视频播放器
    private CardView cv_video;
    private VideoView videoView;

    private ConstraintLayout cl_upload_state;
    private ConstraintLayout cl_emoji;
    private ConstraintLayout cl_del_emoji;
    private ConstraintLayout cl_select_type;
    private NestedScrollView ns_scroll;
    private LinearLayout ll_insert_video;

    /**
     * Stays true until et_game first gains focus, so the game-name match on focus loss never runs
     * before the user has actually entered the field.
     */
    private boolean firstFocus = true;
    /**
     * Column counts for the topic tag grid (4) and the emoji grid (8); the same values are passed
     * to the item decorations so their spacing matches the grid.
     */
    private int SPAN_COUNT = 4;
    private int EMOJI_SPAN_COUNT = 8;
    private HeatTagAdapter topicAdapter;
    private EmojiAdapter emojiAdapter;
    private ArrayAdapter completeTextAdapter;
    private LoadingDialog loadingDialog;
    private SubmitPostsInfoPresent presenter;
    MoreBottomDialog.Builder moreBottomDialog;
    private boolean isCreator = false;

    /**
     * The three request codes are consecutive (2203, 2204, 2205) so onActivityResult can tell
     * picture, video and cover results apart.
     */
    private static final int REQUEST_CODE_INSERT_PIC = 2203;
    private static final int REQUEST_CODE_VIDEO  = REQUEST_CODE_INSERT_PIC + 1;
    private static final int REQUEST_CODE_COVER  = REQUEST_CODE_VIDEO + 1;
    /**
     * Holds the last picture picker result; it is replaced wholesale in onActivityResult for each
     * picker result.
     */
    private List<LocalMedia> localMediaList;
    /**
     * Written only by KeyboardOnGlobalChangeListener when it decides whether the soft keyboard
     * covers more than a fifth of the screen.
     */
    private boolean mIsSoftKeyBoardShowing = false;
    /**
     * Toggled by btn_insert_video to show or hide the video card.
     */
    private boolean isShowVideo = false;
    /**
     * Sent to the server as "1" when the creator checkbox is checked at submit time, otherwise
     * "0".
     */
    private String postsCreatorState = "0";
    /**
     * Set only after a successful upload; postsSubmitCheckResult sends empty file id and URL while
     * it is null.
     */
    private UploadResultBean.DataBean uploadResult;
    /**
     * Controls whether the game/community chooser is shown: only the default value
     * "type_show_choose_block" shows it, and any other value lets the publish module selector
     * appear once a game is known.
     */
    private String fromPage = "type_show_choose_block";
    private String selectType = "";
    private String selectTypeName = "";
    private String postsTitle = "";
    private String postsContent = "";
    /**
     * The content with every picture marker pair and every newline removed; it is what
     * postsSubmitCheck receives, while the full content is what gets posted.
     */
    private String postsPureText = "";
    private String selectActivity = "";
    private String topic = "";
    private String gameAlias = "";
    /**
     * Records which tab of SelectGameDialog the last choice came from; refreshListData uses it to
     * clear the selection in the other tab.
     */
    private String submitType = "submit_to_my_game";
    /**
     * Rebuilt from the content text by handlePicSelected on every submit, so it always reflects
     * the pictures still present in the editor.
     */
    private ArrayList<String> pictureSelected = new ArrayList<>();
    private List<SelectItemBean> activityList;
    private List<SelectItemBean> myGameList = new ArrayList<>();
    private List<SelectItemBean> communityList = new ArrayList<>();
    private List<SelectItemBean> moduleList;
    private ArrayList<String> gameNameList = new ArrayList<>();
    // 输入视频文件
    private String inputVideoPath;
    // 输出视频文件
    private String outputVideoPath;
    // 视频封面
    private String videoCoverPath;
    // 最终选中及上传视频路径
    private String cacheVideoPath;
    // 默认视频封面路径
    private String videoCoverPathDefault;
    // 视频是否正在压缩或上传
    private boolean isProcessingVideo = false;

    /**
     * Layout inflated by BaseActivity for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_posts_info_main;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_explain = findViewById(R.id.tv_explain);
        tv_submit = findViewById(R.id.tv_submit);
        tv_select_type = findViewById(R.id.tv_select_type);
        tv_add_tag = findViewById(R.id.tv_add_tag);
        et_title = findViewById(R.id.et_title);
        et_content = findViewById(R.id.et_content);
        et_activities = findViewById(R.id.et_activities);
        rv_tag = findViewById(R.id.rv_tag);
        rv_emoji = findViewById(R.id.rv_emoji);
        iv_clear_text = findViewById(R.id.iv_clear_text);
        btn_insert_pic = findViewById(R.id.btn_insert_pic);
        btn_insert_emoji = findViewById(R.id.btn_insert_emoji);
        btn_insert_video = findViewById(R.id.btn_insert_video);
        ll_root = findViewById(R.id.ll_root);
        rl_bottom = findViewById(R.id.rl_bottom);
        cb_creator = findViewById(R.id.cb_creator);
        et_game = findViewById(R.id.et_game);
        tv_no_game = findViewById(R.id.tv_no_game);
        iv_clear_game = findViewById(R.id.iv_clear_game);
        ll_choose_community = findViewById(R.id.ll_choose_community);
        tv_edit_cover = findViewById(R.id.tv_edit_cover);
        tv_upload_progress = findViewById(R.id.tv_upload_progress);
        tv_upload_result = findViewById(R.id.tv_upload_result);
        cv_video = findViewById(R.id.cv_video);
        cl_upload_state = findViewById(R.id.cl_upload_state);
        cl_emoji = findViewById(R.id.cl_emoji);
        cl_del_emoji = findViewById(R.id.cl_del_emoji);
        cl_select_type = findViewById(R.id.cl_select_type);
        ll_insert_video = findViewById(R.id.ll_insert_video);
        videoView = findViewById(R.id.scv_video);
        ns_scroll = findViewById(R.id.ns_scroll);
    }

    @Override
    public void initData() {
        // Intent extras decide the initial mode; missing values fall back to the chooser mode and
        // an empty game alias.
        fromPage = getIntent().getStringExtra("jump_page_flag");
        gameAlias = getIntent().getStringExtra("gameAlias");
        String activityTitle= getIntent().getStringExtra("page_title");
        if (TextUtils.isEmpty(fromPage)) {
            fromPage = "type_show_choose_block";
        }
        if (TextUtils.isEmpty(gameAlias)) {
            gameAlias = "";
        }
        // A page title from the caller is prefilled as a hashtag, so "Spring" becomes "#Spring#"
        // in the title field.
        if (!TextUtils.isEmpty(activityTitle)) {
            et_title.setText("#" + activityTitle + "#");
        }
        // 正文最多输入5000字
        et_content.setFilters(new InputFilter[] {new InputFilter.LengthFilter(ET_CONTENT_LENGTH_LIMIT)});
        // Must run after et_activities is bound in initView because it reflects on that field.
        initActivityEditText();
        presenter = new SubmitPostsInfoPresent();
        // The presenter needs the view attached before any request below, since its results arrive
        // through this activity's SubmitPostsInfoView methods.
        presenter.attachView(this);
        // 标签列表
        topicAdapter = new HeatTagAdapter();
        rv_tag.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        rv_tag.addItemDecoration(new GridItemDecoration(SPAN_COUNT, SizeUtils.dp2px(10), SizeUtils.dp2px(10)));
        rv_tag.setAdapter(topicAdapter);
        rv_tag.setNestedScrollingEnabled(false);
        // emoji
        rv_emoji.setLayoutManager(new GridLayoutManager(this, EMOJI_SPAN_COUNT));
        rv_emoji.addItemDecoration(new BlindBoxDetailItemDecoration(EMOJI_SPAN_COUNT, SizeUtils.dp2px(6)));
        emojiAdapter = new EmojiAdapter();
        // The emoji grid is filled locally from EmojiManager with a footer view appended, so it
        // needs no presenter call.
        emojiAdapter.setList(EmojiManager.getEmoji(this));
        emojiAdapter.addFooterView(getBlockFooterView());
        rv_emoji.setAdapter(emojiAdapter);
        // 社区列表
        String userIdLogin = UserLoginInfo.getInstance().getUserId();
        // Without a logged-in user id the screen sends the user to login and closes; otherwise it
        // requests the games, communities, topics and activities for that user.
        if (TextUtils.isEmpty(userIdLogin)) {
            ToastUtil.showToast("未登录，请先登录");
            LoginActivity.gotoLoginActivity(this);
            finish();
        }
        else {
            presenter.getCommunityPostsSubmitInfo(userIdLogin);
        }
        // The chooser row is visible only in chooser mode, while the module selector starts
        // visible only outside chooser mode and only when a gameAlias was passed in.
        ll_choose_community.setVisibility("type_show_choose_block".equals(fromPage) ? View.VISIBLE : View.GONE);
        refreshSelectTypeView(!"type_show_choose_block".equals(fromPage));
        // Requests the publish modules for the initial alias; the answer arrives in setTypeList.
        presenter.communityPostsSubmitType(gameAlias);
    }

    /**
     * Shows the module selector only when jumpPage is true and gameAlias is non-empty; for
     * example, a true flag with an empty alias still hides it.
     */
    private void refreshSelectTypeView(boolean jumpPage){
        if (TextUtils.isEmpty(gameAlias) || !jumpPage) {
            cl_select_type.setVisibility(View.GONE);
        }
        else {
            cl_select_type.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        tv_explain.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        et_game.setOnClickListener(this);
        et_activities.setOnClickListener(this);
        iv_clear_text.setOnClickListener(this);
        iv_clear_game.setOnClickListener(this);
        btn_insert_pic.setOnClickListener(this);
        btn_insert_emoji.setOnClickListener(this);
        btn_insert_video.setOnClickListener(this);
        ll_choose_community.setOnClickListener(this);
        ll_insert_video.setOnClickListener(this);
        tv_edit_cover.setOnClickListener(this);
        cl_del_emoji.setOnClickListener(this);
        cl_select_type.setOnClickListener(this);
        findViewById(R.id.ll_creator).setOnClickListener(this);
        findViewById(R.id.iv_question).setOnClickListener(this);

        if (topicAdapter != null) {
            // Topic tags act as a single choice that can be cleared: tapping the selected tag
            // deselects it, and tapping another selects it and deselects all others.
            topicAdapter.setOnItemClickListener((adapter, view, position) -> {
                SelectItemBean selectItemBean = (SelectItemBean) adapter.getItem(position);
                List<?> selectItemBeanList = adapter.getData();
                for (int i = 0; i < selectItemBeanList.size(); i++) {
                    SelectItemBean selectItemBeanInside = (SelectItemBean) selectItemBeanList.get(i);
                    // Items are matched by id, so duplicates with the same id as the tapped item
                    // toggle together.
                    if (selectItemBean.getId().equals(selectItemBeanInside.getId())) {
                        if (selectItemBeanInside.isSelect()) {
                            selectItemBeanInside.setSelect(false);
                        }
                        else {
                            selectItemBeanInside.setSelect(true);
                        }
                    }
                    else {
                        selectItemBeanInside.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            });
        }

        // Picture and emoji insertion only apply to the content editor, so focusing the title
        // disables both buttons and closes the emoji panel.
        et_title.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                btn_insert_pic.setEnabled(false);
                btn_insert_emoji.setEnabled(false);
                cl_emoji.setVisibility(View.GONE);
            }
        });

        // Re-enables the insert buttons when focus returns to the content editor; the title
        // listener is what turns them off.
        et_content.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                btn_insert_pic.setEnabled(true);
                btn_insert_emoji.setEnabled(true);
            }
        });

        // 选择参与活动
        et_activities.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the activity field has text.
                if (TextUtils.isEmpty(et_activities.getText())) {
                    iv_clear_text.setVisibility(View.GONE);
                } else {
                    iv_clear_text.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_game.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(et_game.getText())) {
                    iv_clear_game.setVisibility(View.GONE);
                } else {
                    // Re-requests publish modules with whatever gameAlias holds at that moment;
                    // the selection dialog assigns gameAlias before calling setText, so choosing
                    // from the dialog sends the chosen id.
                    iv_clear_game.setVisibility(View.VISIBLE);
                    // 选择游戏后刷新发布模块
                    presenter.communityPostsSubmitType(gameAlias);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Typing a game name by hand is resolved to an alias only when the field loses focus.
        et_game.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus clears gameAlias, so any previously resolved game is forgotten
                // until the typed name is matched again.
                if (hasFocus) {
                    firstFocus = false;
                    tv_no_game.setVisibility(View.GONE);
                    gameAlias = "";
                    btn_insert_emoji.setEnabled(false);
                    cl_emoji.setVisibility(View.GONE);
                }
                // Runs only on focus loss, after at least one focus gain, and with non-empty text.
                if (!hasFocus && !firstFocus && !TextUtils.isEmpty(et_game.getText().toString())) {
                    boolean show_tips = true;
                    String nowInputGameName = et_game.getText().toString().trim();
                    // Exact match of the trimmed text against community names; a match sets
                    // gameAlias to that community's id and marks it selected, and every other
                    // community is deselected.
                    for (int index = 0; index < communityList.size(); index++) {
                        if (nowInputGameName.equals(communityList.get(index).getName())){
                            show_tips = false;
                            gameAlias = communityList.get(index).getId();
                            communityList.get(index).setSelect(true);
                        }
                        else {
                            communityList.get(index).setSelect(false);
                        }
                    }
                    final boolean isShowTips = show_tips;
                    // After 222 ms the "game not found" hint is shown if no name matched, the
                    // community list is non-empty and the field still has text, so clearing the
                    // field in that window suppresses the hint.
                    new Handler().postDelayed(() -> {
                        if (communityList != null && communityList.size() > 0 && isShowTips) {
                            if (!TextUtils.isEmpty(et_game.getText().toString().trim())) {
                                tv_no_game.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 222);
                }
            }
        });

        // Each tapped emoji is converted by EmojiManager.parseEmoji and inserted at the content
        // editor's cursor start.
        emojiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String emojiItem = (String) adapter.getItem(position);
                Editable editable = et_content.getText();
                int index = et_content.getSelectionStart();
                String str = EmojiManager.parseEmoji(emojiItem);
                editable.insert(index, str);
            }
        });
    }

    /**
     * Footer for the emoji grid; inflated with the RecyclerView as parent for layout params but
     * not attached.
     */
    private View getBlockFooterView() {
        return getLayoutInflater().inflate(R.layout.item_adapter_block_footer_view, rv_emoji, false);
    }

    /**
     * One reusable pair of DEL key events for the emoji delete button.
     */
    int keyCode = KeyEvent.KEYCODE_DEL;
    KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
    KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, keyCode);

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            // Hides the keyboard before toggling the emoji panel so the two never compete for the
            // lower screen.
            case R.id.btn_insert_emoji:
                closeInputMethod();
                cl_emoji.setVisibility(cl_emoji.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.cl_del_emoji:
                // Deletion is done by feeding a DEL down/up pair to the editor, so it removes the
                // character (or whatever the editor treats as one unit) before the cursor, just
                // like the keyboard's backspace.
                et_content.onKeyDown(keyCode, keyEventDown);
                et_content.onKeyUp(keyCode, keyEventUp);
                break;
            case R.id.btn_insert_pic:
                if (pictureSelected == null) {
                    pictureSelected = new ArrayList<>();
                }
                if (localMediaList == null) {
                    localMediaList = new ArrayList<>();
                }
                // The picker result comes back in onActivityResult with REQUEST_CODE_INSERT_PIC.
                PictureSelectorHelper.createPostsInsertPic(this, REQUEST_CODE_INSERT_PIC);
                break;
            case R.id.btn_insert_video:
                // Each tap flips the video card; when it opens, scrolling is posted so it runs
                // after the card has been laid out and the scroll view can reach the new bottom.
                isShowVideo = !isShowVideo;
                if (isShowVideo) {
                    cv_video.setVisibility(View.VISIBLE);
                    ns_scroll.post(() -> ns_scroll.fullScroll(NestedScrollView.FOCUS_DOWN));
                } else {
                    cv_video.setVisibility(View.GONE);
                }
                cv_video.setVisibility(isShowVideo ? View.VISIBLE : View.GONE);
                break;
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_explain:
            case R.id.iv_question:
                ActivityRouteUtils.gotoCommonExplainActivity(this, "postExplain", "发布规范");
                break;
            case R.id.ll_creator:
                // Non-creators get a dialog offering to open CreatorCheckActivity; creators toggle
                // the creator checkbox directly, since the whole row is the click target.
                if (!isCreator) {
                    String message = "未认证创作者<br>无法进行创作者模式发帖<br>是否前往<span style='color:#37A2FF;'>创作中心认证</span>";
                    // The HTML message is parsed with the flags overload on API 24 and later, and
                    // with the older single-argument overload below that.
                    Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
                            : Html.fromHtml(message);
                    new MessageDialog.Builder(this, R.layout.dialog_common, R.layout.message_dialog_not_creator)
                            .setCustomAnimStyle(-1)
                            .setTitle("未认证创作者")
                            .setMessage(spanned)
                            // 确定按钮文本
                            .setConfirm("是")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    startActivity(new Intent(SubmitPostsInfoMainActivity.this, CreatorCheckActivity.class));
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .setCancel("否")
                            .setCancelable(true)
                            .show();
                }
                else{
                    cb_creator.setChecked(!cb_creator.isChecked());
                }
                break;
            case R.id.tv_submit:
                // The order matters: text values are captured first, then handlePicSelected
                // derives postsPureText and pictureSelected from postsContent, and only then is
                // the check run.
                postsCreatorState = cb_creator.isChecked() ? "1" : "0";
                postsTitle = String.valueOf(et_title.getText()).trim();
                postsContent = String.valueOf(et_content.getText()).trim();
                String gameTitleName = et_game.getText().toString();
                handlePicSelected();
                // isProcessingVideo lets the check account for a video still being compressed or
                // uploaded; a passing check continues in postsSubmitCheckResult.
                presenter.postsSubmitCheck(this, postsTitle, postsPureText, postsCreatorState, gameAlias,
                        fromPage, gameTitleName, pictureSelected, isProcessingVideo);
                break;
            // 选择游戏/社区
            case R.id.ll_choose_community:
            case R.id.et_game:
                // The chooser opens only after setGameList has provided a non-empty community
                // list.
                if (communityList != null && communityList.size() > 0) {
                    new SelectGameDialog.Builder(this, myGameList, communityList, submitType, (position, text, type) -> {
                        SelectItemBean selectItemBean = (SelectItemBean) text;
                        // The callback stores which tab was used, the chosen id as gameAlias and
                        // the name as field text, then clears the other tab's selection via
                        // refreshListData.
                        submitType = (String) type;
                        gameAlias = selectItemBean.getId();
                        et_game.setText(selectItemBean.getName());
                        // 隐藏当前游戏不存在提示
                        tv_no_game.setVisibility(View.GONE);
                        // 点击了选择，清空另外tab列表上选中的item
                        refreshListData();
                    }).show();
                }
                break;
            // 选择发帖类型
            case R.id.cl_select_type:
                if (moduleList != null && moduleList.size() > 0) {
                    // Opens only when setTypeList delivered modules; the choice replaces the
                    // module id and name used at submit and in the result intent.
                    new PublishModuleDialog.Builder(this, "选择发布模块", moduleList, (position, data) -> {
                        SelectItemBean selectItemBean = (SelectItemBean) data;
                        selectType = selectItemBean.getId();
                        selectTypeName = selectItemBean.getName();
                        tv_select_type.setText("当前发布模块-" + selectItemBean.getName());
                    }).show();
                }
                break;
            case R.id.iv_clear_text:
                et_activities.setText("");
                // Clearing the activity also deselects every activity so the picker opens with
                // nothing marked.
                for (SelectItemBean item : activityList) {
                    item.setSelect(false);
                }
                break;
            case R.id.iv_clear_game:
                // Clearing the game resets the alias, module choice, hint and selector, and
                // deselects all communities.
                et_game.setText("");
                gameAlias = "";
                selectType = "";
                tv_no_game.setVisibility(View.GONE);
                refreshSelectTypeView(false);
                for (int index = 0; index < communityList.size(); index++) {
                    communityList.get(index).setSelect(false);
                }
                break;
            // 参与活动
            case R.id.et_activities:
                // Picking an activity stores its id for submission and shows its name; the field
                // itself does not open the keyboard because of initActivityEditText.
                if (activityList != null) {
                    new PublishModuleDialog.Builder(this, "参与活动", activityList, (position, data) -> {
                        SelectItemBean selectItemBean = (SelectItemBean) data;
                        selectActivity = selectItemBean.getId();
                        et_activities.setText(selectItemBean.getName());
                    }).show();
                }
                break;
            case R.id.ll_insert_video:
                // The picked video comes back in onActivityResult with REQUEST_CODE_VIDEO.
                PictureSelectorHelper.createPostsInsertVideo(this, REQUEST_CODE_VIDEO);
                break;
            // 编辑封面
            case R.id.tv_edit_cover:
                // 选择封面
                Intent intent = new Intent(this, EditVideoCoverActivity.class);
                // Passes the source video and the current cover to the cover editor; its chosen
                // frame returns with REQUEST_CODE_COVER.
                intent.putExtra("jump_page_string_data", inputVideoPath);
                intent.putExtra("jump_page_string_data2", videoCoverPath);
                startActivityForResult(intent, REQUEST_CODE_COVER);
                break;
            default:
                break;
        }
    }

    /**
     * A choice from the "my games" tab clears every community selection, and any other submitType
     * clears every my-game selection, so only one tab keeps a marked item.
     */
    private void refreshListData() {
        if ("submit_to_my_game".equals(submitType)) {
            for (int index = 0; index < communityList.size(); index++) {
                communityList.get(index).setSelect(false);
            }
        }
        else {
            for (int index = 0; index < myGameList.size(); index++) {
                myGameList.get(index).setSelect(false);
            }
        }
    }

    // 图片占位符 __DkwPostsImageStart__ __DkwPostsImageEnd__
    private void handlePicSelected() {
        // Pictures are found by the marker pair in the content text. For example,
        // "Hi__DkwPostsImageStart__/a.jpg__DkwPostsImageEnd__\nBye" yields pictureSelected
        // ["/a.jpg"] and postsPureText "HiBye"; empty content yields no pictures and empty pure
        // text.
        postsPureText = postsContent;
        pictureSelected = new ArrayList<>();
        if (TextUtils.isEmpty(postsContent)) {
            return;
        }
        // 正则表达式匹配 __DkwPostsImageStart__ 和 __DkwPostsImageEnd__ 之间的路径
        Pattern pattern = Pattern.compile("__DkwPostsImageStart__.*?__DkwPostsImageEnd__");
        // The reluctant .*? makes each marker pair its own match even when several pictures sit on
        // one line; '.' does not match a newline, so a pair split across lines is not found.
        Matcher matcher = pattern.matcher(postsContent);

        // 提取路径并添加到列表中
        while (matcher.find()) {
            String pathWithMarkers = matcher.group();
            // Each path is added in document order, and the full marked-up span is removed from
            // the pure text.
            String path = pathWithMarkers.replace("__DkwPostsImageStart__", "").replace("__DkwPostsImageEnd__", "");
            pictureSelected.add(path);
            postsPureText = postsPureText.replace(pathWithMarkers,"");
        }
        // Newlines are dropped after the markers are removed, so line breaks do not count as
        // content.
        postsPureText = postsPureText.replace("\n", "");
    }

    /**
     * Joins the ids of all selected tags with commas, for example "3,7"; with no selection it
     * returns an empty string.
     */
    private String getSelectedTopic() {
        String topicsId = "";
        List<SelectItemBean> selectItemBeanList = topicAdapter.getData();
        for (SelectItemBean bean : selectItemBeanList) {
            if (bean.isSelect()){
                if (TextUtils.isEmpty(topicsId)) {
                    topicsId = bean.getId();
                }
                else {
                    topicsId += "," + bean.getId();
                }
            }
        }
        return topicsId;
    }

    private void initActivityEditText() {
        try {
            // Turns off the soft keyboard on focus for the activity field, so tapping it only
            // opens the picker; any exception from the lookup or the call is ignored, and the
            // field then keeps its default keyboard behaviour.
            @SuppressLint("DiscouragedPrivateApi") Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(et_activities, false);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showLoading() {
        // One LoadingDialog is created lazily and reused for every show and dismiss.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each picked picture is inserted into the content editor at the cursor by its available
        // path; nothing is uploaded here, because the paths are collected from the text at submit
        // time.
        if (requestCode == REQUEST_CODE_INSERT_PIC && data != null) {
            localMediaList = PictureSelector.obtainSelectorList(data);
            if (pictureSelected == null) {
                pictureSelected = new ArrayList<>();
            }
            for (LocalMedia media : localMediaList) {
                if (media != null) {
                    et_content.insertBitmap(media.getAvailablePath());
                    LogUtil.d("可用路径:" + media.getAvailablePath() + "，初始路径:" + media.getPath() + "，绝对路径:" + media.getRealPath()
                            + "，裁剪路径:" + media.getCutPath() + "，原图路径:" + media.getOriginalPath() + "，沙盒路径:" + media.getSandboxPath()
                            + "，水印路径:" + media.getWatermarkPath());
                }
            }
        }
        else if (requestCode == REQUEST_CODE_COVER && data != null) {
            // A cover result is used only when the editor returned RESULT_OK; cancelling keeps the
            // current cover.
            if (resultCode == Activity.RESULT_OK) {
                String coverPath = data.getStringExtra("set_result_data_extra");
                pickVideoFrameResult(coverPath);
            }
        }
        else if (requestCode == REQUEST_CODE_VIDEO && data != null) {
            // If several items come back, the last non-null one wins because each iteration
            // overwrites inputVideoPath.
            List<LocalMedia> localMediaVideoList = PictureSelector.obtainSelectorList(data);
            for (LocalMedia media : localMediaVideoList) {
                if (media != null) {
                    inputVideoPath = media.getRealPath();
                    LogUtil.d("可用路径:" + media.getAvailablePath() + "，初始路径:" + media.getPath() + "，绝对路径:" + media.getRealPath());
                }
            }
            // The source file must exist and be no larger than DkwConstants.ORIGIN_VIDEO_LIMIT;
            // larger files only produce a toast, and nothing is uploaded.
            if (!TextUtils.isEmpty(inputVideoPath)) {
                File videoFile = new File(inputVideoPath);
                if (videoFile.exists()) {
                    LogUtil.d("压缩前源视频长度为 ：" + videoFile.length());
                    if (videoFile.length() > DkwConstants.ORIGIN_VIDEO_LIMIT) {
                        ToastUtil.showToast("视频文件过大，请选择不大于500M的视频");
                    }
                    else {
                        isProcessingVideo = true;
                        // The source file is uploaded as picked, and progress and completion
                        // arrive through downloadProgressCallBack.
                        presenter.uploadingFiles(inputVideoPath, downloadProgressCallBack);
                    }
                }
            }
        }
    }

    /**
     * Created during construction on the main thread, so messages sent from upload callbacks on
     * other threads are handled on the UI thread where the views can be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // 压缩视频中
                case 0:
                    // arg1 carries the compression percentage, and the upload-state panel replaces
                    // the insert button while it runs.
                    int progress = msg.arg1;
                    isProcessingVideo = true;
                    resetVideoView(2);
                    tv_upload_progress.setText("视频压缩中···" + progress + "%");
                    break;
                // 压缩任务完成、上传开始
                case 1:
                    // obj carries the compressed file path; the file is copied into the media
                    // store and the real path of that copy becomes cacheVideoPath, which is what
                    // gets uploaded.
                    outputVideoPath = (String) msg.obj;
                    File outputVideoFile = new File(outputVideoPath);
                    if(outputVideoFile.exists()){
                        String displayName = new File(outputVideoPath).getName();
                        // Strips the extension for the media store display name: "clip.mp4"
                        // becomes "clip", while ".mp4" keeps its whole name because the dot is at
                        // index 0.
                        int index = displayName.lastIndexOf('.');
                        if (index > 0) {
                            displayName = displayName.substring(0, index);
                        }
                        Uri uriDcim = Uri.parse(VideoUtil.savaVideoToMediaStore(SubmitPostsInfoMainActivity.this, outputVideoPath,
                                displayName, "From VideoProcessor",getMimeType(outputVideoPath)));
                        cacheVideoPath = FileUtils.getRealPathFromUri(SubmitPostsInfoMainActivity.this, uriDcim);
                        LogUtil.d("VideoProcessor压缩后视频长度为 ：" + outputVideoFile.length());
                        LogUtil.d("VideoProcessor压缩后视频文件outputVideoPath ：" + outputVideoPath + ", 类型：" + getMimeType(outputVideoPath));
                        LogUtil.d("VideoProcessor压缩后视频文件cacheVideoPath ：" + cacheVideoPath + ", 类型：" + getMimeType(cacheVideoPath));

                        isProcessingVideo = true;
                        presenter.uploadingFiles(cacheVideoPath, downloadProgressCallBack);
                    }
                    else {
                        ToastUtil.showToast("文件不存在");
                    }
                    break;
                // 压缩视频错误
                case 2:
                    // A compression error returns the UI to the no-video state so a new video can
                    // be picked.
                    resetVideoView(1);
                    ToastUtil.showToast("暂不支持上传2K或以上分辨率视频");
                    break;
                // 上传中
                case 3:
                    // What 3 carries the upload progress text and what 4 carries the final text,
                    // both built in downloadProgressCallBack.
                    resetVideoView(2);
                    tv_upload_result.setVisibility(View.GONE);
                    tv_upload_progress.setVisibility(View.VISIBLE);
                    tv_upload_progress.setText((String) msg.obj);
                    break;
                // 上传完成
                case 4:
                    tv_upload_progress.setVisibility(View.GONE);
                    tv_upload_result.setVisibility(View.VISIBLE);
                    tv_upload_result.setText((String) msg.obj);
                    break;
                default:
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * Bridges upload progress to the UI by posting messages to mHandler, since this callback may
     * run off the main thread.
     */
    UploadRequestListener downloadProgressCallBack = (uploaded_size, total_size, isDone) -> {
        if (isDone) {
            LogUtil.d("VideoProcessor上传视频完成");
            // On completion the text shows a random value from 80 to 99 percent (nextInt(20) gives
            // 0 to 19), because the real result arrives separately in uploadVideoResult.
            int node = new Random().nextInt(20) + 80;
            Message message = mHandler.obtainMessage();
            message.what = 4;
            message.obj = "上传视频中..." + node + "%";
            mHandler.sendMessage(message);
        }
        else {
            LogUtil.d("VideoProcessor上传视频ing，已上传：" + uploaded_size + ", 总大小：" + total_size);
            // Byte progress is scaled to at most 80 percent; for example, 50 of 200 bytes gives 25
            // percent times 0.8, which is 20. A total_size of zero makes the float division NaN or
            // infinite before the int cast.
            int node = (int) ((((float) uploaded_size / (float) total_size) * 100) * 0.8f);
            Message message = mHandler.obtainMessage();
            message.what = 3;
            message.obj = "上传视频中..." + node + "%";
            mHandler.sendMessage(message);
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch that starts outside the title, content, game field, insert-picture button and
        // bottom bar hides the keyboard and clears focus.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            EditText et_titleInside = et_title;
            PictureAndTextEditorView et_contentInside = et_content;
            AppCompatAutoCompleteTextView et_gameInside = et_game;
            Button btn_insert_picInside = btn_insert_pic;
            RelativeLayout rl_bottomInside = rl_bottom;
            RecyclerView rv_emojiInside = rv_emoji;

            // All five checks must say "outside"; isShouldHideInput returns false for views of
            // other types, which then keeps the keyboard open.
            if (isShouldHideInput(et_titleInside, ev) &&
                    isShouldHideInput(et_contentInside, ev) &&
                    isShouldHideInput(et_gameInside, ev) &&
                    isShouldHideInput(btn_insert_picInside, ev) &&
                    isShouldHideInput(rl_bottomInside, ev)) {
                closeInputMethod();
                View v = getCurrentFocus();
                if (v != null) {
                    v.clearFocus();
                }
            }

            // The emoji panel closes on a touch outside it, unless the content editor has focus.
            if (isShouldHideInput(rv_emojiInside, ev) && !et_contentInside.hasFocus()) {
                cl_emoji.setVisibility(View.GONE);
            }
        }

        // The rest reproduces the Activity's default dispatch: onUserInteraction, then the
        // window's views, then onTouchEvent if none consumed the event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            onUserInteraction();
        }

        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 点空白位置 隐藏输入法
     */
    private void closeInputMethod() {
        // Hides whatever keyboard is attached to this window, regardless of which view has focus.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 点击位置是否在控件区域之外
     */
    @Override
    public boolean isShouldHideInput(View view, MotionEvent ev) {
        // Only EditText, Button, RelativeLayout and the emoji grid are hit-tested; any other view,
        // or null, is reported as not outside.
        if (view != null && (view instanceof EditText
                || view instanceof Button || view instanceof RelativeLayout || view.getId() == R.id.rv_emoji)) {
            // The view's bounds in window coordinates are compared with the event position, which
            // at this level is also window-relative.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // Edges are exclusive. For a view at (0,100) that is 300 by 50, a touch at y 120 is
            // inside and returns false, while y 150 or y 200 returns true.
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * The presenter is detached after super.onDestroy; cache deletion errors are swallowed so
     * closing the screen cannot fail on them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        try {
            deleteCacheVideo();
        }
        catch (Exception ignored) {
        }
    }

    /**
     * Derives the type from the path's extension, so "/x/a.mp4" gives "mp4" and then "video/mp4";
     * unknown or missing extensions give null.
     */
    @SuppressLint("NewApi")
    private String getMimeType(String videoUri) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(videoUri);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * Stored for the activity picker; a null list keeps the picker from opening.
     */
    @Override
    public void setActivityList(List<SelectItemBean> result) {
        activityList = result;
    }

    @Override
    public void setTopicList(List<SelectItemBean> result) {
        // A non-empty list fills the tag grid and shows its label; otherwise both the grid and the
        // label are hidden.
        if (result != null && result.size() > 0) {
            topicAdapter.setList(result);
            tv_add_tag.setVisibility(View.VISIBLE);
        }
        else {
            rv_tag.setVisibility(View.GONE);
            tv_add_tag.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTypeList(List<SelectItemBean> result) {
        moduleList = result;
        // The first module is preselected and becomes the default selectType, so a post has a
        // module even if the user never opens the selector.
        if (moduleList != null && moduleList.size() > 0) {
            SelectItemBean selectItemBean = moduleList.get(0);
            selectItemBean.setSelect(true);
            selectType = selectItemBean.getId();
            selectTypeName = selectItemBean.getName();
            tv_select_type.setText("当前发布模块-" + selectItemBean.getName());
            // Passing true still hides the selector while gameAlias is empty, because
            // refreshSelectTypeView requires both.
            refreshSelectTypeView(true);
        }
        else {
            refreshSelectTypeView(false);
        }
    }

    @Override
    public void setGameList(List<SelectItemBean> result1, List<SelectItemBean> result2) {
        // Nothing changes when the community list is null; otherwise both tab lists are replaced
        // and the autocomplete suggestions are built from community names.
        if (result2 != null) {
            communityList = result2;
            myGameList = result1;
            // Names are appended to gameNameList without clearing it first, so every call adds the
            // current names again.
            for (int index = 0; index < result2.size(); index++) {
                gameNameList.add(result2.get(index).getName());
            }
            LogUtil.e(gameNameList.toString());
            // The dropdown suggests community names while typing in et_game; the typed name is
            // resolved to an id only in the focus-loss listener.
            completeTextAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, gameNameList);
            et_game.setAdapter(completeTextAdapter);
        }
    }

    private void deleteCacheVideo() {
        try {
            // 删除压缩路径缓存文件
            if (!TextUtils.isEmpty(outputVideoPath)) {
                // Removes the compressed output, the media store copy and the compressed picture
                // folder, each only if present; any exception stops the remaining deletions
                // silently.
                File outputVideoFile = new File(outputVideoPath);
                if(outputVideoFile.exists()){
                    outputVideoFile.delete();
                }
            }
            // 删除选择路径缓存文件
            if (!TextUtils.isEmpty(cacheVideoPath)) {
                File outputVideoFile = new File(cacheVideoPath);
                if(outputVideoFile.exists()){
                    outputVideoFile.delete();
                }
            }
            // 删除压缩后图片
            FileUtils.deleteDirWithFile(new File(PictureUtil.COMPRESS_PIC_DIR));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void submitResult(boolean isOk, String msg) {
        // On success the module name (or the "all" string when none is set) is returned to the
        // caller and the screen finishes; on failure only the message is shown. In both cases the
        // cache files are deleted afterwards, since finish() does not stop the method.
        if (isOk) {
            ToastUtil.showToast("发布成功！");
            Intent intent = new Intent();
            intent.putExtra("jump_page_string_data",
                    TextUtils.isEmpty(selectTypeName) ? getString(R.string.posts_type_all) : selectTypeName);
            // 设置回调值
            setResult(Activity.RESULT_OK, intent);
            // 关闭当前页面并返回上一个页面
            finish();
        }
        else {
            ToastUtil.showToast(msg);
        }
        // 清空缓存
        deleteCacheVideo();
    }

    /**
     * Clears the processing flag first, so a submit check after either outcome no longer sees a
     * video in progress.
     */
    @Override
    public void uploadVideoResult(boolean isOk, String msg, UploadResultBean.DataBean result) {
        isProcessingVideo = false;
        if (isOk) {
            uploadResult = result;
            videoView.setVisibility(View.VISIBLE);
            tv_edit_cover.setVisibility(View.VISIBLE);
            // On success the player and cover button appear, and the presenter is asked for the
            // first frame, which comes back in pickFirstFrameResult; on failure the UI resets and
            // caches are removed.
            cl_upload_state.setVisibility(View.GONE);
            // 选择封面
            presenter.pickVideoFirstFrame(this, inputVideoPath, videoView);
        }
        else {
            resetVideoView(1);
            deleteCacheVideo();
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void postsSubmitCheckResult(boolean isOk) {
        if (isOk) {
            // Empty strings are sent when no video was uploaded.
            String file_id = "";
            String file_url = "";
            if (uploadResult != null) {
                file_id = uploadResult.getFile_id();
                file_url = uploadResult.getFile_url();
            }
            topic = getSelectedTopic();
            // The full content, markers included, is sent after EmojiManager.stringToUtf8,
            // together with the topic ids built just before and the picture paths from
            // handlePicSelected.
            presenter.communityPostsSubmit(this, gameAlias, selectType, postsTitle, EmojiManager.stringToUtf8(postsContent),
                    selectActivity, topic, postsCreatorState, file_id, file_url, videoCoverPath, pictureSelected);
        }
    }

    private void pickVideoFrameResult(String path) {
        // Only applies after pickFirstFrameResult has created ivCover; a cover result before that,
        // or an empty path, is ignored.
        if (!TextUtils.isEmpty(path) && ivCover != null) {
            videoCoverPath = path;
            GlideUtils.loadLocalImage(this, ivCover, path);
        }
    }

    @Override
    public void pickFirstFrameResult(String path) {
        // Sets the default cover and builds the player; the returned cover ImageView is kept so
        // later cover edits can load into it.
        if (!TextUtils.isEmpty(path)) {
            videoCoverPath = path;
            ivCover = VideoViewHelper.setVideo(this, videoView, inputVideoPath, videoCoverPath);
        }
    }

    /**
     * 状态 1 无视频 2视频上传或压缩中
     */
    private void resetVideoView(int status) {
        // Status 1 restores the insert button and hides progress, status 2 swaps the insert button
        // for the progress panel; other values change nothing.
        if (status == 1) {
            tv_upload_result.setText("");
            cl_upload_state.setVisibility(View.GONE);
            ll_insert_video.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            ll_insert_video.setVisibility(View.GONE);
            cl_upload_state.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Detects the soft keyboard by layout changes and shows the bottom toolbar only while it is
     * open.
     */
    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @SuppressWarnings("deprecation")
        private int getScreenHeight() {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            return wm.getDefaultDisplay().getHeight();
        }  // 获取屏幕宽度

        @SuppressWarnings("deprecation")
        private int getScreenWidth() {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            return wm.getDefaultDisplay().getWidth();
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

            int screenHeight = getScreenHeight(); // 屏幕高度
            // The gap between the screen bottom and the visible frame bottom approximates the
            // keyboard height.
            int heightDifference = screenHeight - r.bottom;
            // 阀值设置为屏幕高度的1/5
            boolean wasOpened = mIsSoftKeyBoardShowing;
            if (et_title == null || rl_bottom == null){
                return;
            }
            // While the title has focus the toolbar is left as it is, since its buttons do not
            // apply to the title.
            if (et_title.isFocused()) {
                return;
            }
            // For example, on a 2000 px screen the threshold is 400; a visible bottom at 1200
            // gives a gap of 800, so the keyboard counts as open and the toolbar is shown.
            int mHeightMax = screenHeight/5;
            if (Math.abs(heightDifference) > mHeightMax) {
                mIsSoftKeyBoardShowing = true;
                rl_bottom.setVisibility(View.VISIBLE);
            } else {
                rl_bottom.setVisibility(View.GONE);
                mIsSoftKeyBoardShowing = false;
            }
        }
    }
}
