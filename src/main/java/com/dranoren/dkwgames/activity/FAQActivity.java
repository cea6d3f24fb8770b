/*
 * Runs a chat-style customer-service screen where the user's questions and the service's replies
 * are appended as bubbles to one list shown in a RecyclerView. On start it seeds greeting bubbles
 * and asks the presenter for the first-level question list. The presenter answers through
 * faqResult, which appends a question-list, text or fallback bubble and scrolls to the bottom.
 * Tapping a question row either fetches its child questions or appends its answer, and typed text
 * is appended as a right-hand bubble and sent as a keyword search. The customer-service entry
 * opens a WeChat chat when the installed client allows it, otherwise it appends a contact bubble;
 * each bubble takes the next faqItemCount value.
 */
package com.dranoren.dkwgames.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.FAQAdapter;
import com.dranoren.dkwgames.bean.FAQBean;
import com.dranoren.dkwgames.bean.FAQMultipleBean;
import com.dranoren.dkwgames.bean.enums.FAQEnum;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.FAQPresenter;
import com.dranoren.dkwgames.mvp.view.FAQView;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.MyAppUtils;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.utils.TimeUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.divider.SpaceItemDecoration;
import com.dranoren.dkwgames.wx.IWXConstantsUtils;
import com.hwangjr.rxbus.RxBus;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of FAQPresenter: the presenter is attached in initData and calls back into
 * showLoading, dimissLoading and faqResult.
 */
public class FAQActivity extends BaseActivity implements FAQView {

    private TextView tv_title, tv_new_news;
    private EditText et_input;
    private ImageView img_return, img_small;
    private Button btn_submit;
    private RecyclerView rv;


    private LoadingDialog loadingDialog;

    /**
     * Backing list shared with faqAdapter; this activity only appends to it, so the last index
     * holds the newest bubble, which refreshRv relies on.
     */
    List<FAQMultipleBean> faqList = new ArrayList<>();
    private FAQAdapter faqAdapter;

    private FAQPresenter presenter;

    /**
     * Post-incremented at every append, so bubbles get increasing numbers starting at 0; the three
     * seed bubbles take 0, 1 and 2.
     */
    private int faqItemCount;

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        img_small = findViewById(R.id.img_small);

        rv = findViewById(R.id.rv);

        et_input = findViewById(R.id.et_input);
        tv_new_news = findViewById(R.id.tv_new_news);
        btn_submit = findViewById(R.id.btn_submit);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        img_small.setOnClickListener(this);
        findViewById(R.id.cl_kefu).setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        // The question click listener is attached only if the adapter already exists when
        // listeners are set up.
        if (faqAdapter != null) {
            faqAdapter.setQuestionItemClickListener(gameClickListener);
        }
    }

    @Override
    public void initData() {
        presenter = new FAQPresenter();
        presenter.attachView(this);

        tv_title.setText("智能客服");
        img_small.setVisibility(View.VISIBLE);
        img_small.setImageResource(R.drawable.icon_feedback);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Seeds the time and greeting bubbles into faqList before the adapter is built on that
        // same list.
        getFirstMultipleItemData();
        faqAdapter = new FAQAdapter(faqList);
        rv.setAdapter(faqAdapter);
        rv.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(15)));
        /**首次进入获取常见问题列表*/
        presenter.getFAQContent("", "", FAQEnum.QUESTION_LEVEL_1.getType());


    }

    @Override
    public void setViewClick(int id) {
        switch (id) {
            case R.id.btn_submit:/*提交问题*/
                String question = et_input.getText().toString().trim();
                // Input is trimmed first, so whitespace-only text counts as empty and nothing is
                // added or sent.
                if (TextUtils.isEmpty(question)) {
                    return;
                }
                /**生成问题气泡BEAN*/
                faqList.add(new FAQMultipleBean(faqItemCount++, FAQEnum.ITEM_RIGHT_TEXT.getType(), question));
                // The question bubble is shown before the search goes out; the reply arrives later
                // through faqResult under ITEM_RIGHT_TEXT.
                refreshRv();
                /**根据关键字检索问题*/
                presenter.getFAQContent("", question, FAQEnum.ITEM_RIGHT_TEXT.getType());
                // The field is cleared only after a non-empty question was sent.
                et_input.setText("");
                break;
            case R.id.img_return:/*返回*/
                finish();
                break;
            case R.id.cl_kefu:/*微信客服*/
                /*跳转微信：*/
                if (MyAppUtils.checkWXInstalled(this)) {
                    IWXAPI api = WXAPIFactory.createWXAPI(this, IWXConstantsUtils.getWxAppId());
                    // Only a client reporting an API level at or above this value gets the
                    // customer-service request; a lower level takes the same contact-bubble
                    // fallback as a missing client.
                    if (api.getWXAppSupportAPI() >= 671090490) {
                        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                        req.corpId = IWXConstantsUtils.getWxCorpId();
                        req.url = IWXConstantsUtils.getWxServiceChatUrl();
                        api.sendReq(req);

                        UmengEventManager.getInstance().onUmengEventObject("kf_customer_service_click", "跳转微信客服 - 成功");
                    } else {/*检测到安装微信 但是API低*/
                        // Fallback bubble: the stored customer-service text with a
                        // long-press-to-copy hint appended, plus getCopy_text as a second value.
                        faqList.add(new FAQMultipleBean(faqItemCount++, FAQEnum.ITEM_LEFT_COPY_TEXT.getType(), UserLoginInfo.getInstance().getCustomer_service() + " (长按复制) ",
                                UserLoginInfo.getInstance().getCopy_text()));
                        refreshRv();

                        UmengEventManager.getInstance().onUmengEventObject("kf_customer_service_click", "跳转微信客服 - 失败 - API版本过低");
                    }
                } else {/*未安装微信：*/
                    faqList.add(new FAQMultipleBean(faqItemCount++, FAQEnum.ITEM_LEFT_COPY_TEXT.getType(), UserLoginInfo.getInstance().getCustomer_service() + " (长按复制) ",
                            UserLoginInfo.getInstance().getCopy_text()));
                    refreshRv();

                    UmengEventManager.getInstance().onUmengEventObject("kf_customer_service_click", "跳转微信客服 - 失败 - 没有检测到微信应用");
                }

                break;
            case R.id.img_small: /**跳转我的反馈页面*/
                // Feedback history needs a logged-in user; otherwise a toast is shown and the
                // login screen is opened instead.
                if (UserLoginInfo.getInstance().isLoginState()) {
                    startActivity(new Intent(FAQActivity.this, MyFeedbackActivity.class));
                } else {
                    ToastUtil.showToast(getResources().getString(R.string.gb_not_login));
                    LoginActivity.gotoLoginActivity(FAQActivity.this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 问题列表点击
     */
    private final OnItemClickListener gameClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // The row's grade, parsed to a number and mapped to an FAQEnum, decides the step: a
            // first-level row asks the presenter for its child questions by the row id, a
            // second-level row is answered at once from its stored answer and jump data, and any
            // other value adds nothing. The analytics event below is sent in every case.
            FAQBean.DataBean.RowsBean rowsBean = (FAQBean.DataBean.RowsBean) adapter.getItem(position);
            /**先判断是否需要获取下一级的问题列表*/
            switch (FAQEnum.getByValue(NumberUtils.parseInt(rowsBean.getGrade()))) {
                case QUESTION_LEVEL_1:
                    presenter.getFAQContent(rowsBean.getId(), "", FAQEnum.QUESTION_LEVEL_2.getType());
                    break;
                case QUESTION_LEVEL_2: /**直接答案*/
                    faqList.add(new FAQMultipleBean(faqItemCount++, FAQEnum.ITEM_LEFT_TEXT.getType(), rowsBean.getAnswer(), rowsBean.getJump()));
                    refreshRv();
                    break;
                default:
                    break;
            }

            UmengEventManager.getInstance().onUmengEventObject("kf_question_click", "用户点击常见问题: " + rowsBean.getProblem());
        }
    };

    /**
     * 刷新RV
     */
    private void refreshRv() {
        // Re-binds the last adapter position, which holds the bubble just appended, and jumps the
        // list to it.
        faqAdapter.notifyItemChanged(faqAdapter.getItemCount() - 1);
        rv.scrollToPosition(faqAdapter.getItemCount() - 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused for later requests.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * 接收结果
     *
     * @param type     回调类型
     * @param faqValue 回调结果
     */
    @Override
    public void faqResult(int type, FAQBean faqValue) {
        // The cases match the three type values this activity passes to getFAQContent: the two
        // question levels from the initial load and from tapping a first-level row, and
        // ITEM_RIGHT_TEXT from a typed search.
        switch (FAQEnum.getByValue(type)) {
            case QUESTION_LEVEL_1:
            case QUESTION_LEVEL_2:
                // A null result adds a no-data bubble; a non-null result whose rows fail the list
                // check adds nothing, because getMultipleItemData returns early, yet the list is
                // still refreshed.
                if (faqValue != null) {
                    getMultipleItemData(type, faqValue);
                } else { /**没获取到问题列表*/
                    faqList.add(new FAQMultipleBean(faqItemCount++, FAQEnum.ITEM_LEFT_TEXT.getType(), "暂无数据~"));
                }
                refreshRv();
                break;
            case ITEM_RIGHT_TEXT: /**关键字模糊查询问题列表*/
                if (faqValue != null) {
                    // Search hits are tagged as a second-level list whatever each row's own grade
                    // is.
                    faqList.add(new FAQMultipleBean(faqItemCount++, FAQEnum.ITEM_LEFT_QUESTION_LIST.getType(), FAQEnum.QUESTION_LEVEL_2.getType(), faqValue.getData().getRows()));
                } else {
                    faqList.add(new FAQMultipleBean(faqItemCount++, FAQEnum.ITEM_LEFT_TEXT.getType(), "抱歉，您的问题暂时无法识别， 您可以点击蓝色文字问题直接咨询哦~ 用关键字提问能增加问题成功率哦~"));
                }
                refreshRv();
                break;
            default:
                break;
        }
    }

    /**
     * 获取第一个页面数据
     *
     * @return faqList
     */
    private List<FAQMultipleBean> getFirstMultipleItemData() {
        // The first bubble shows the current time as a friendly span relative to now.
        faqList.add(new FAQMultipleBean(faqItemCount++, FAQEnum.ITEM_TIME.getType(), TimeUtils.getFriendlyTimeSpanByNow(System.currentTimeMillis())));
        faqList.add(new FAQMultipleBean(faqItemCount++, FAQEnum.ITEM_TIME.getType(), "智能客服为您服务"));
        faqList.add(new FAQMultipleBean(faqItemCount++, FAQEnum.ITEM_LEFT_TEXT.getType(), "您好~我是智能客服~有什么问题可以直接向我提问哦~"));
        return faqList;
    }

    /**
     * 获取复杂的数据
     *
     * @param type  数据类型
     * @param value 数据源
     * @return faqList
     */
    private List<FAQMultipleBean> getMultipleItemData(int type, FAQBean value) {
        // Returns the unchanged list when the rows fail MyUtils.isListNotNull; callers here ignore
        // the returned list, which is always faqList itself.
        if (!MyUtils.isListNotNull(value.getData().getRows())) return faqList;
        switch (FAQEnum.getByValue(type)) {
            case QUESTION_LEVEL_1: /**一级问题列表*/
                // Both levels build the same question-list bubble from the rows; only the level
                // tag stored with it differs.
                faqList.add(new FAQMultipleBean(faqItemCount++, FAQEnum.ITEM_LEFT_QUESTION_LIST.getType(), FAQEnum.QUESTION_LEVEL_1.getType(), value.getData().getRows()));
                break;
            case QUESTION_LEVEL_2: /**二级问题列表*/
                faqList.add(new FAQMultipleBean(faqItemCount++, FAQEnum.ITEM_LEFT_QUESTION_LIST.getType(), FAQEnum.QUESTION_LEVEL_2.getType(), value.getData().getRows()));
                break;
            default:
                break;
        }
        return faqList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(RESULT_OK);
        RxBus.get().unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press of a gesture is checked. The keyboard is hidden only when the
        // touch falls outside both the submit button and the input field, so tapping submit keeps
        // it open for the next question. The event is then passed on to normal dispatch either
        // way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v1 = btn_submit;
            View v2 = et_input;
            if (isShouldHideInput(v1, ev) && isShouldHideInput(v2, ev)) {//true隐藏  /**点击自身不需要隐藏键盘*/
                // 获取输入法管理对象
                InputMethodManager imm = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);// 隐藏键盘
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否需要隐藏键盘，同时将列表滚动到底部
     *
     * @param v     被判断的控件
     * @param event 触摸事件
     * @return 点击位置不在控件内时返回true
     */
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only EditText and Button views are measured; any other view, or null, returns false,
        // which in dispatchTouchEvent keeps the keyboard open.
        if (v != null && (v instanceof EditText || v instanceof Button)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1],
                    bottom = top + v.getHeight(), right = left + v.getWidth();
            // Every check also smooth-scrolls the list to its newest bubble; since the caller
            // short-circuits, a press triggers this once or twice.
            rv.smoothScrollToPosition(faqAdapter.getItemCount() - 1);
            // The strict comparisons make a touch exactly on an edge count as outside. Example: a
            // button at left 100 with width 200 spans 100 to 300; a touch at x 300 or x 50 returns
            // true, while x 150 with y between top and bottom returns false.
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }
}
