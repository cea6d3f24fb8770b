/*
 * Shows one parent comment of a game discussion with its paged replies, and lets a logged-in user
 * reply to it or like or dislike it. initData reads the parent id and the game fields from the
 * intent bundle and creates the presenter. onStart shows the loading dialog and calls
 * setDiscussComment, which builds a fresh adapter and PagingHelper and requests a page of replies.
 * The presenter answers through the GdtDiscussView callbacks: setDiscussContent fills the header
 * from the parent comment, setChildList and getChildListSize fill the reply list and its count,
 * and getDiscussToLike and sendReplyResult update the screen after a vote or a reply.
 */
package com.dranoren.dkwgames.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.ReplyToCommentAdapter;
import com.dranoren.dkwgames.bean.GameDiscussListBean;
import com.dranoren.dkwgames.bean.GameGradeBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.GdtDiscussPresent;
import com.dranoren.dkwgames.mvp.view.GdtDiscussView;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.LookPictureWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复评论的页面
 */
public class ReplyToCommentsActivity extends BaseActivity implements GdtDiscussView {
    private ImageView img_return;
    private TextView tv_title;
    private ImageView img_comment_user_icon,img_give_bad,img_give_good;
    private TextView tv_comment_user_name,tv_comment_time,tv_comment_content,tv_comment_good_num,tv_comment_bad_num,tv_all_reply_num;
    private RecyclerView rv_reply;
    private EditText et_reply_content;
    private Button btn_reply;
    private RatingBar rb_user_score;
    private int grade;//评分
    private ReplyToCommentAdapter adapter;
    private GdtDiscussPresent discussPresent;
    private LinearLayoutManager linearLayoutManager;
    /**
     * These hold the values read from the "discussInfo" bundle in initData, and every presenter
     * request on this screen passes them along.
     */
    private String parenId,alias,gameName,type;
    private LoadingDialog loadingDialog;
    /**
     * Set from the row's is_like value in setDiscussContent, and set again to the chosen value (1
     * like, 0 dislike) just before each vote request.
     */
    private int isLike;
    /**
     * These local counters drive the labels. getDiscussToLike raises them by one without fetching
     * the comment again, and any value of 1000 or more is shown as "999+".
     */
    private int commentGoodNum,commentBadNum,commentReplyNum;
    private ConstraintLayout cl_comment_img;
    private ImageView img_just_one,img_01,img_02,img_03;
    private CardView cv_just_one,cv_01,cv_02,cv_03;
    /**
     * Each holds the URL last loaded into its card. The tap handlers look these up in imgPaths so
     * the viewer opens on the right picture.
     */
    private String imgPath_01,imgPath_02,imgPath_03;
    /**
     * Replaced with a new instance on every call to setDiscussComment, so request() always reads
     * the page from the newest helper.
     */
    private PagingHelper pagingHelper;
    private String replyType;
    /**
     * The pictures actually shown, in display order. It stays null until a comment with a
     * non-empty pic_one arrives.
     */
    private List<String> imgPaths;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reply_to_comments;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);

        img_comment_user_icon = findViewById(R.id.img_user_icon);
        tv_comment_user_name = findViewById(R.id.tv_user_name);
        tv_comment_time = findViewById(R.id.tv_comment_time);
        tv_comment_content = findViewById(R.id.tv_comment_detail);
        tv_comment_good_num = findViewById(R.id.tv_good_num);
        tv_comment_bad_num = findViewById(R.id.tv_bad_num);
        tv_all_reply_num = findViewById(R.id.tv_all_reply_num);

        rv_reply = findViewById(R.id.rv_reply);

        et_reply_content = findViewById(R.id.et_reply_content);
        btn_reply = findViewById(R.id.btn_reply);
        img_give_bad = findViewById(R.id.img_give_bad);
        img_give_good = findViewById(R.id.img_give_good);
        rb_user_score = findViewById(R.id.rb_user_score);

        img_just_one = findViewById(R.id.img_just_one);
        img_01 = findViewById(R.id.img_01);
        img_02 = findViewById(R.id.img_02);
        img_03 = findViewById(R.id.img_03);

        cv_just_one = findViewById(R.id.cv_just_one);
        cv_01 = findViewById(R.id.cv_01);
        cv_02 = findViewById(R.id.cv_02);
        cv_03 = findViewById(R.id.cv_03);

        cl_comment_img = findViewById(R.id.cl_comment_img);

        // Created only once here, but attached to rv_reply in setDiscussComment, which can run
        // many times.
        linearLayoutManager = new LinearLayoutManager(this);
    }

    @Override
    public void initListener() {
        // The activity itself is the listener for every view registered here, and each of these
        // view ids has a matching case in setViewClick.
        img_return.setOnClickListener(this);
        btn_reply.setOnClickListener(this);
        img_give_good.setOnClickListener(this);
        tv_comment_good_num.setOnClickListener(this);
        img_give_bad.setOnClickListener(this);
        tv_comment_bad_num.setOnClickListener(this);
        cv_just_one.setOnClickListener(this);
        cv_01.setOnClickListener(this);
        cv_02.setOnClickListener(this);
        cv_03.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // If the bundle is missing, getBundleExtra returns null and the first getString throws.
        // The catch calls finish(), but the lines after the catch still run, so the title is set
        // and the presenter is still created.
        try {
            Bundle discussInfo = getIntent().getBundleExtra("discussInfo");
            parenId = discussInfo.getString("parentId");
            alias = discussInfo.getString("alias");
            gameName = discussInfo.getString("gameName");
            type = discussInfo.getString("type");
        } catch (Exception e){
            e.printStackTrace();
            finish();
        }

        tv_title.setText(R.string.gb_all_reply);

        // Attached here and detached in onDestroy. Every later presenter call depends on this
        // having run first.
        discussPresent = new GdtDiscussPresent();
        discussPresent.attachView(this);
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId){
            case R.id.img_return:
                finish();
                break;
            case R.id.btn_reply://回复
                // The login check happens here and again inside sendReply, so a logged-out tap
                // never reaches submitDiscuss.
                if(UserLoginInfo.getInstance().isLoginState()){
                    sendReply();
                }else {
                    ToastUtil.showToast(this,getResources().getString(R.string.gb_not_login));
                    LoginActivity.gotoLoginActivity(this);
                }
                break;
            case R.id.tv_good_num://点赞
            case R.id.img_give_good:
                if(UserLoginInfo.getInstance().isLoginState()){
                    // The second argument carries the same 1/0 choice back to the presenter, which
                    // reports a success through getDiscussToLike(type).
                    isLike = 1;
                    discussPresent.gameDiscussToLike(parenId,1);
                }else {
                    ToastUtil.showToast(this,getResources().getString(R.string.gb_not_login));
                    LoginActivity.gotoLoginActivity(this);
                }
                break;
            case R.id.tv_bad_num://踩
            case R.id.img_give_bad:
                if(UserLoginInfo.getInstance().isLoginState()){
                    isLike = 0;
                    discussPresent.gameDiscussToLike(parenId,0);
                }else {
                    ToastUtil.showToast(this,getResources().getString(R.string.gb_not_login));
                    LoginActivity.gotoLoginActivity(this);
                }
                break;
            case R.id.cv_just_one:
                // This card is only made visible when there is exactly one picture, so it opens
                // the viewer without a start index.
                LookPictureWindow window0 = new LookPictureWindow(this);
                window0.setPictureUrls(imgPaths);
                break;
            case R.id.cv_01:
                LookPictureWindow window1 = new LookPictureWindow(this);
                // The index selects which entry of imgPaths the viewer opens first: the position
                // of the tapped card's picture in the list.
                window1.setPictureUrls(imgPaths,0);
                break;
            case R.id.cv_02:
                LookPictureWindow window2 = new LookPictureWindow(this);
                // The index comes from the list instead of being fixed at 1. For example, if
                // pic_one was filtered out and pic_two kept, imgPaths is [pic_two] and indexOf
                // returns 0.
                window2.setPictureUrls(imgPaths,imgPaths.indexOf(imgPath_02));
                break;
            case R.id.cv_03:
                LookPictureWindow window3 = new LookPictureWindow(this);
                window3.setPictureUrls(imgPaths,imgPaths.indexOf(imgPath_03));
                break;
            default:
                break;
        }
    }

    /**
     * Left empty because this screen shows no grade result.
     */
    @Override
    public void setGameGradeResult(GameGradeBean result) {

    }

    @Override
    public void showLoading() {
        // The dialog is built on first use and reused after that, so repeated showLoading calls
        // never stack dialogs.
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

    /**
     * The text is trimmed before it is checked. "   " counts as empty, "abcd" is rejected as
     * shorter than five characters, and "abcde" is sent together with alias, gameName, type and
     * parenId.
     */
    public void sendReply(){
        String content = String.valueOf(et_reply_content.getText()).trim();

        if(!UserLoginInfo.getInstance().isLoginState()){
            ToastUtil.showToast(this,getResources().getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(this);
        }else {
            if(TextUtils.isEmpty(content)){
                ToastUtil.showToast(this,getString(R.string.gb_reply_must_not_null));
            }else if(content.length() < 5){
                ToastUtil.showToast(this,getString(R.string.gb_reply_must_more_than_five));
            }else {
                // The dialog shown here is dismissed in sendReplyResult, whether the reply
                // succeeds or fails.
                showLoading();
                discussPresent.submitDiscuss(alias,gameName,type,content,"0", parenId,null);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        showLoading();
        setDiscussComment();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (discussPresent != null) {
            discussPresent.detachView();
        }
    }

    /**
     * Each call replaces the adapter and the paging helper. The helper's page callback calls
     * request() again to load further pages into the same adapter.
     */
    public void setDiscussComment(){
        adapter = new ReplyToCommentAdapter();

        rv_reply.setLayoutManager(linearLayoutManager);
        rv_reply.setAdapter(adapter);
        rv_reply.setNestedScrollingEnabled(false);

        // The lambda ignores pageInfo. request() reads the current page number back from
        // pagingHelper instead.
        pagingHelper = new PagingHelper(this, adapter, pageInfo -> request(), null);

        request();//加载数据
    }

    /**
     * Every row overwrites the same header views, so when the list holds several rows the last one
     * decides what is shown.
     */
    @Override
    public void setDiscussContent(List<GameDiscussListBean.DataBean.RowsBean> rows) {
        for(int i = 0;i<rows.size();i++){
            GlideUtils.setUserIcon(this,img_comment_user_icon,rows.get(i).getAvatar());
            // The literal string "null" is handled like an empty nickname, and the username is
            // shown instead.
            if(!"null".equals(rows.get(i).getNickname()) && !TextUtils.isEmpty(rows.get(i).getNickname())){
                tv_comment_user_name.setText(rows.get(i).getNickname());
            }else {
                tv_comment_user_name.setText(rows.get(i).getUsername());
            }
            tv_comment_time.setText(rows.get(i).getTime());
            tv_comment_content.setText(rows.get(i).getContent());
            // A missing grade or a grade of "0" hides the rating bar. Otherwise the parsed value
            // becomes the star rating.
            if(rows.get(i).getGrade() != null && !"0".equals(rows.get(i).getGrade())){
                grade = NumberUtils.parseInt(rows.get(i).getGrade());
                rb_user_score.setRating(grade);
                rb_user_score.setVisibility(View.VISIBLE);
            }else {
                rb_user_score.setVisibility(View.GONE);
            }
            if(rows.get(i).getPraise() != null){
                commentGoodNum = NumberUtils.parseInt(rows.get(i).getPraise());
            }else {
                commentGoodNum = 0;
            }
            if(rows.get(i).getTrample() != null){
                commentBadNum = NumberUtils.parseInt(rows.get(i).getTrample());
            }else {
                commentBadNum = 0;
            }
            //获取用户是否已经对这条评论点赞或踩
            if(rows.get(i).getIs_like() != null){
                isLike = NumberUtils.parseInt(rows.get(i).getIs_like());
                if(isLike == 1){
                    img_give_good.setImageResource(R.drawable.comment_is_good);
                    tv_comment_good_num.setTextColor(getResources().getColor(R.color.gb_blue));
                }else if(isLike == 0){
                    img_give_bad.setImageResource(R.drawable.comment_is_bad);
                    tv_comment_bad_num.setTextColor(getResources().getColor(R.color.gb_blue));
                }
            }
            // 999 is shown as "999", and 1000 or more is shown as "999+".
            if(commentGoodNum >= 1000){
                tv_comment_good_num.setText("999+");
            }else {
                tv_comment_good_num.setText(String.valueOf(commentGoodNum));
            }
            if(commentBadNum >= 1000){
                tv_comment_bad_num.setText("999+");
            }else {
                tv_comment_bad_num.setText(String.valueOf(commentBadNum));
            }
            //加载图片
            if(!TextUtils.isEmpty(rows.get(i).getPic_one())){
                cl_comment_img.setVisibility(View.VISIBLE);
                imgPaths = new ArrayList<>();
                if(!TextUtils.isEmpty(rows.get(i).getPic_two())){
                    // A URL is kept only if it is non-empty and not equal to either of the two
                    // fixed strings. A filtered URL hides its card and is left out of imgPaths.
                    if(!TextUtils.isEmpty(rows.get(i).getPic_one()) && !rows.get(i).getPic_one().equals("http://test.static.cdn.example/") && !"http://gamebox.static.cdn.example/".equals(rows.get(i).getPic_one())){
                        imgPath_01 = rows.get(i).getPic_one();
                        GlideUtils.setSquarePicture(this,img_01,imgPath_01);
                        cv_01.setVisibility(View.VISIBLE);
                        imgPaths.add(imgPath_01);
                    }else {
                        cv_01.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(rows.get(i).getPic_two()) && !rows.get(i).getPic_two().equals("http://test.static.cdn.example/") && !"http://gamebox.static.cdn.example/".equals(rows.get(i).getPic_two())){
                        imgPath_02 = rows.get(i).getPic_two();
                        GlideUtils.setSquarePicture(this,img_02,imgPath_02);
                        cv_02.setVisibility(View.VISIBLE);
                        imgPaths.add(imgPath_02);
                    }else {
                        cv_02.setVisibility(View.GONE);
                    }
                    // The third card is only touched when pic_three is non-empty. Otherwise its
                    // visibility stays whatever it was before.
                    if(!TextUtils.isEmpty(rows.get(i).getPic_three())){
                        if(!TextUtils.isEmpty(rows.get(i).getPic_three()) && !rows.get(i).getPic_three().equals("http://test.static.cdn.example/") && !"http://gamebox.static.cdn.example/".equals(rows.get(i).getPic_three())){
                            imgPath_03 = rows.get(i).getPic_three();
                            GlideUtils.setSquarePicture(this,img_03,imgPath_03);
                            cv_03.setVisibility(View.VISIBLE);
                            imgPaths.add(imgPath_03);
                        }else {
                            cv_03.setVisibility(View.GONE);
                        }
                    }
                }else {//只有一张图片
                    if(!TextUtils.isEmpty(rows.get(i).getPic_one()) && !rows.get(i).getPic_one().equals("http://test.static.cdn.example/") && !"http://gamebox.static.cdn.example/".equals(rows.get(i).getPic_one())){
                        imgPath_01 = rows.get(i).getPic_one();
                        GlideUtils.setHorizontalPicture(this,img_just_one,imgPath_01,ImageView.ScaleType.CENTER_CROP);
                        imgPaths.add(imgPath_01);
                        cv_just_one.setVisibility(View.VISIBLE);
                    }else {
                        cv_just_one.setVisibility(View.GONE);
                    }
                }
                // If filtering hid every card, the whole picture container is hidden as well, so
                // no empty frame is left on screen.
                if(cv_just_one.getVisibility() == View.GONE && cv_01.getVisibility() == View.GONE && cv_02.getVisibility() == View.GONE && cv_03.getVisibility() == View.GONE){
                    cl_comment_img.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setChildList(List<GameDiscussListBean.DataBean.ListBean> result) {
        // The extra arguments give the layout, drawable and text that the helper uses for the
        // empty state when there are no replies.
        pagingHelper.adapterLoadData(result,R.layout.default_no_data, R.drawable.bg_default_discuss,getString(R.string.gb_no_reply));
    }

    @Override
    public void getChildListSize(int data) {
        commentReplyNum = data;
        // The label is built directly from the count the presenter reports, not from the adapter's
        // size.
        tv_all_reply_num.setText("共"+commentReplyNum+"条回复");
    }

    /**
     * Type 1 is a like and type 0 a dislike. The matching counter goes up by one; for example, 999
     * becomes 1000 and the label changes to "999+". RESULT_OK tells the calling screen that the
     * comment changed.
     */
    @Override
    public void getDiscussToLike(int type) {
        switch (type){
            case 1:
                commentGoodNum += 1;
                if(commentGoodNum >= 1000){
                    tv_comment_good_num.setText("999+");
                }else {
                    tv_comment_good_num.setText(String.valueOf(commentGoodNum));
                }
                img_give_good.setImageResource(R.drawable.comment_is_good);
                tv_comment_good_num.setTextColor(getResources().getColor(R.color.gb_blue));
                setResult(RESULT_OK);
                break;
            case 0:
                commentBadNum += 1;
                if(commentBadNum >= 1000){
                    tv_comment_bad_num.setText("999+");
                }else {
                    tv_comment_bad_num.setText(String.valueOf(commentBadNum));
                }
                img_give_bad.setImageResource(R.drawable.comment_is_bad);
                tv_comment_bad_num.setTextColor(getResources().getColor(R.color.gb_blue));
                setResult(RESULT_OK);
                break;
        }

    }

    @Override
    public void isLike() {
        // Called instead of getDiscussToLike when the presenter reports that the vote was already
        // made. Only a toast is shown, and the counts stay the same.
        ToastUtil.showToast(this,getString(R.string.gb_already_islike));
    }

    @Override
    public void setList(List<GameDiscussListBean.DataBean.RowsBean> list, boolean nextPage) {
    }

    /**
     * Only code 1 counts as success. The list is then rebuilt through setDiscussComment with a new
     * adapter and paging helper, the input box is cleared, and RESULT_OK is set for the caller.
     */
    @Override
    public void sendReplyResult(int code) {//回复评论
        dimissLoading();
        if(code == 1){
            rv_reply.removeAllViews();
            setDiscussComment();//刷新回复评论界面
            ToastUtil.showToast(this,getString(R.string.gb_reply_succeed));
            et_reply_content.setText("");
            setResult(RESULT_OK);
        }else {
            ToastUtil.showToast(this,getString(R.string.gb_reply_faild));
        }

    }

    /**
     * Uses the page of the current pagingHelper, turned into a string by concatenation, together
     * with the same alias, type and parent id used for every other request.
     */
    private void request() {
        discussPresent.getDiscussChildList(alias,pagingHelper.getPage()+"",type,parenId);
    }
}
