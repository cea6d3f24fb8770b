/*
 * Shows one game sub-account listing and lets the user buy it or withdraw it. initData reads the
 * alias and listing id from the Intent and asks the presenter for game info and order info in one
 * go. gameInfoResult fills the header, and orderInfoResult fills the details, the screenshot pager
 * and the action button. The button stays disabled until the order reports status "2". It then
 * buys if isMine finds another seller and cancels if it finds the current user. After a successful
 * buy or cancel the activity sets RESULT_OK and reloads the order, so the button shows the new
 * status.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.GameInfoBean;
import com.dranoren.dkwgames.bean.TransactionOrderInfoBean;
import com.dranoren.dkwgames.bean.event.MyUserInfoEvent;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.PurchaseGameAccountPresenter;
import com.dranoren.dkwgames.mvp.view.PurchaseGameAccountView;
import com.dranoren.dkwgames.utils.DateUtils;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.dialog.BaseDialog;
import com.dranoren.dkwgames.view.dialog.MessageDialog;
import com.dranoren.dkwgames.view.dialog.PurchaseDialog;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 小号商品详情。extras：alias 游戏别名，shelvesId 商品 id，type 从交易记录进入时的记录类型（1–5）。
 * 在售商品：别人的可购买（人民币在网页中支付，咖币短信验证后支付），自己的可撤销；其他状态只显示状态。
 * 购买或撤销成功后以 RESULT_OK 通知列表刷新
 */
public class TransactionBuyGameAccountActivity extends BaseActivity implements PurchaseGameAccountView {

    private ImageView img_return;
    private TextView tv_title;
    // 头部
    private ImageView img_game_icon;
    private TextView tv_game_name, tv_follow_game, tv_price;
    private RatingBar rb_game_score;
    /**
     * Three label slots filled in order from the game's label list; slots without a label are
     * hidden.
     */
    private TextView[] tv_types;
    // 截图
    private ViewPager vp_game_screenshot;
    private ImageView img_pre, img_next;
    private TextView tv_pic_num;
    // 商品信息
    private TextView tv_game_account_describe, tv_nickName, tv_new_server, tv_role_name, tv_role_id, tv_pwd_two,
            tv_recharge, tv_release_time;
    private View ll_role_id, ll_pwd_two;
    private Button btn_game_download, btn_purchase;

    private PurchaseGameAccountPresenter presenter;
    private LoadingDialog loadingDialog;

    private String alias;
    private String shelvesId;
    /**
     * Starts empty so the download Intent never carries null, even if the button is tapped before
     * gameInfoResult arrives.
     */
    private String packageName = "";
    /**
     * Current follow state handed to followGame; set by gameInfoResult and again by
     * followGameResult.
     */
    private boolean isFollow;
    /**
     * Null until the first orderInfoResult with data; the purchase click returns while it is null.
     */
    private TransactionOrderInfoBean.DataBean orderInfo;
    /**
     * Backing list of the screenshot adapter; it is final and refilled in place, so the adapter
     * always reads this same list.
     */
    private final List<String> pictures = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_buy_game_account;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);

        View header = findViewById(R.id.include_header);
        img_game_icon = header.findViewById(R.id.img_game_icon);
        tv_game_name = header.findViewById(R.id.tv_game_name);
        tv_follow_game = header.findViewById(R.id.tv_follow_game);
        tv_price = header.findViewById(R.id.tv_price);
        rb_game_score = header.findViewById(R.id.rb_game_score);
        tv_types = new TextView[]{header.findViewById(R.id.tv_type_01), header.findViewById(R.id.tv_type_02),
                header.findViewById(R.id.tv_type_03)};

        vp_game_screenshot = findViewById(R.id.vp_game_screenshot);
        img_pre = findViewById(R.id.img_pre);
        img_next = findViewById(R.id.img_next);
        tv_pic_num = findViewById(R.id.tv_pic_num);

        tv_game_account_describe = findViewById(R.id.tv_game_account_describe);
        tv_nickName = findViewById(R.id.tv_nickName);
        tv_new_server = findViewById(R.id.tv_new_server);
        tv_role_name = findViewById(R.id.tv_role_name);
        tv_role_id = findViewById(R.id.tv_role_id);
        tv_pwd_two = findViewById(R.id.tv_pwd_two);
        tv_recharge = findViewById(R.id.tv_recharge);
        tv_release_time = findViewById(R.id.tv_release_time);
        ll_role_id = findViewById(R.id.ll_role_id);
        ll_pwd_two = findViewById(R.id.ll_pwd_two);

        btn_game_download = findViewById(R.id.btn_game_download);
        btn_purchase = findViewById(R.id.btn_purchase);
    }

    @Override
    public void initData() {
        alias = getIntent().getStringExtra("alias");
        shelvesId = getIntent().getStringExtra("shelvesId");
        // 从交易记录进入（type 1–5）时是自己的一笔交易
        tv_title.setText(getIntent().getIntExtra("type", 0) > 0 ? "交易详情" : "小号详情");
        // Kept disabled until orderInfoResult sees an on-sale listing, so nothing can be bought or
        // cancelled before the order is known.
        btn_purchase.setEnabled(false);

        // The adapter is attached while pictures is empty (count 0); orderInfoResult fills it
        // later and notifies.
        vp_game_screenshot.setAdapter(screenshotAdapter);

        presenter = new PurchaseGameAccountPresenter();
        presenter.attachView(this);
        // Both requests go out together and their results may arrive in either order; only the
        // order result enables the button.
        presenter.getGameInfo(alias);
        presenter.getOrderInfo(shelvesId);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        tv_follow_game.setOnClickListener(this);
        img_pre.setOnClickListener(this);
        img_next.setOnClickListener(this);
        btn_game_download.setOnClickListener(this);
        btn_purchase.setOnClickListener(this);
        // setCurrentItem from the arrow buttons also fires onPageSelected, so this one listener
        // keeps the counter right for swipes and taps.
        vp_game_screenshot.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPicNum();
            }
        });
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_follow_game:
                // Sends the current state; the resulting label comes back through
                // followGameResult, which also updates isFollow.
                presenter.followGame(alias, isFollow);
                break;
            case R.id.img_pre:
                // ViewPager clamps the index, so "previous" on page 0 or "next" on the last page
                // leaves the page unchanged.
                vp_game_screenshot.setCurrentItem(vp_game_screenshot.getCurrentItem() - 1);
                break;
            case R.id.img_next:
                vp_game_screenshot.setCurrentItem(vp_game_screenshot.getCurrentItem() + 1);
                break;
            case R.id.btn_game_download:
                Intent intent = new Intent(this, GameDetailsActivity.class);
                intent.putExtra("gameAlias", alias);
                // Still "" if game info has not arrived yet.
                intent.putExtra("packageName", packageName);
                startActivity(intent);
                break;
            case R.id.btn_purchase:
                // Guards against a tap before any order has loaded.
                if (orderInfo == null) {
                    return;
                }
                if (isMine()) {
                    cancelTransaction();
                } else {
                    buy();
                }
                break;
            default:
                break;
        }
    }

    /**
     * True only when a user id is present and equals the seller id of the loaded order. A
     * logged-out user therefore always gets the buy path, where buy() sends them to login.
     */
    private boolean isMine() {
        String userId = UserLoginInfo.getInstance().getUserId();
        return orderInfo != null && !TextUtils.isEmpty(userId) && userId.equals(orderInfo.getmUserId());
    }

    private void showPicNum() {
        // With no pages getCurrentItem is 0, so without this branch the text would read "1/0".
        if (pictures.isEmpty()) {
            tv_pic_num.setText("0/0");
            return;
        }
        // Example: third of five screenshots, current item 2, shows "3/5".
        tv_pic_num.setText((vp_game_screenshot.getCurrentItem() + 1) + "/" + pictures.size());
    }

    /**
     * 游戏截图，每页一张
     */
    private final PagerAdapter screenshotAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its ImageView, as returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A fresh full-size ImageView per page, loaded by URL and center-cropped; destroyItem
            // removes it from the container again.
            ImageView imageView = new ImageView(container.getContext());
            GlideUtils.setHorizontalPicture(container.getContext(), imageView, pictures.get(position), ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    };

    /**
     * 售价：moneyType "0" 为咖币，其余为人民币
     */
    @Override
    public void getInfo(String price, String tranType) {
        // Example: type "0" with price "30" shows "30咖币"; any other type, null included, shows a
        // small yen sign before the price.
        if ("0".equals(tranType)) {
            tv_price.setText(price + "咖币");
        } else {
            tv_price.setText(Html.fromHtml("<small>\u00A5 </small>" + price));
        }
    }

    /**
     * 购买：需要登录；人民币在网页中支付，咖币在短信验证后支付
     */
    @Override
    public void buy() {
        // Logged out: toast and open login; no purchase dialog is shown.
        if (!UserLoginInfo.getInstance().isLoginState()) {
            ToastUtil.showToast(this, getResources().getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(this);
            return;
        }
        // The dialog gets seller id, listing id, price and money type, and reports its outcome
        // through buyResult.
        new PurchaseDialog.Builder(this, orderInfo.getmUserId(), orderInfo.getShelvesId(), orderInfo.getPrice(),
                orderInfo.getMoneyType(), this::buyResult).show();
    }

    /**
     * 撤销自己在售的商品
     */
    @Override
    public void cancelTransaction() {
        new MessageDialog.Builder(this, R.layout.dialog_common, R.layout.message_dialog)
                .setTitle("温馨提示")
                .setMessage("确定撤销出售该小号吗？撤销后小号回到您的账号")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                        // The money type string is parsed to an int for the presenter; the outcome
                        // arrives in cancelResult.
                        presenter.cancelTransaction(orderInfo.getShelvesId(), NumberUtils.parseInt(orderInfo.getMoneyType()));
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void buyResult(boolean status) {
        if (status) {
            ToastUtil.showToast("购买成功");
            setResult(RESULT_OK);
            // Posts MyUserInfoEvent on the RxBus for any subscribers.
            RxBus.get().post(new MyUserInfoEvent());
            // Reloading the order makes orderInfoResult redraw the button, which leaves the
            // on-sale branch once status is no longer "2".
            presenter.getOrderInfo(shelvesId);
        } else {
            ToastUtil.showToast("购买失败");
        }
    }

    @Override
    public void gameInfoResult(GameInfoBean bean) {
        // Reads getData() without a null check.
        GameInfoBean.DataBean game = bean.getData();
        packageName = game.getPackage_name();
        GlideUtils.setGameIcon(this, img_game_icon, game.getIcon());
        tv_game_name.setText(game.getName());
        // 评分为 10 分制，星级为 5 颗
        rb_game_score.setRating(NumberUtils.parseFloat(game.getScore()) / 2);
        // Example: two labels show the first two slots and hide the third; a null label list hides
        // all three.
        for (int i = 0; i < tv_types.length; i++) {
            if (game.getLabel_lis() != null && i < game.getLabel_lis().size()) {
                tv_types[i].setText(game.getLabel_lis().get(i).getText());
                tv_types[i].setVisibility(View.VISIBLE);
            } else {
                tv_types[i].setVisibility(View.GONE);
            }
        }
        // Only is_follow 1 counts as followed.
        isFollow = game.getIs_follow() == 1;
        tv_follow_game.setText(isFollow ? "已关注" : "关注");
    }

    @Override
    public void orderInfoResult(TransactionOrderInfoBean bean) {
        // No data: show the server message, or a fallback text when it is empty, and keep the
        // previous orderInfo and button state.
        if (bean.getData() == null) {
            ToastUtil.showToast(TextUtils.isEmpty(bean.getMessage()) ? "商品不存在" : bean.getMessage());
            return;
        }
        orderInfo = bean.getData();
        getInfo(orderInfo.getPrice(), orderInfo.getMoneyType());

        // Title and description on separate lines.
        tv_game_account_describe.setText(orderInfo.getTitle() + "\n" + orderInfo.getDesc());
        tv_nickName.setText(orderInfo.getsNickName());
        tv_new_server.setText(orderInfo.getServer());
        tv_role_name.setText(orderInfo.getRoleName());
        tv_recharge.setText(orderInfo.getAllAmount() + "元");
        // releaseTime arrives as a string and is parsed to a long before DateUtils formats it.
        tv_release_time.setText(DateUtils.getYMD_HMS(NumberUtils.parseLong(orderInfo.getReleaseTime())));
        // The role id row is hidden when the id is empty.
        ll_role_id.setVisibility(TextUtils.isEmpty(orderInfo.getRoleId()) ? View.GONE : View.VISIBLE);
        tv_role_id.setText(orderInfo.getRoleId());
        // 二级密码只发给卖家与买家
        ll_pwd_two.setVisibility(TextUtils.isEmpty(orderInfo.getPwdTwo()) ? View.GONE : View.VISIBLE);
        tv_pwd_two.setText(orderInfo.getPwdTwo());

        // Refill the same list, then notify the adapter and recount so the counter matches the new
        // size.
        pictures.clear();
        if (orderInfo.getPictures() != null) {
            pictures.addAll(orderInfo.getPictures());
        }
        screenshotAdapter.notifyDataSetChanged();
        showPicNum();

        // 在售（"2"）的商品：自己的可撤销，别人的可购买；其他状态只显示状态
        if ("2".equals(orderInfo.getStatus())) {
            btn_purchase.setEnabled(true);
            // The label is chosen from the seller check at the moment this result arrives.
            btn_purchase.setText(isMine() ? "撤销出售" : "立即购买");
        } else {
            btn_purchase.setEnabled(false);
            // Listings not on sale show the server's status name on a disabled button.
            btn_purchase.setText(orderInfo.getStatusName());
        }
    }

    @Override
    public void cancelResult(boolean status) {
        // Only a successful cancel shows a toast, sets RESULT_OK and reloads the order.
        if (status) {
            ToastUtil.showToast("已撤销出售");
            setResult(RESULT_OK);
            presenter.getOrderInfo(shelvesId);
        }
    }

    @Override
    public void followGameResult(String game) {
        // The returned label is both the text and the state: "已关注" means following, and any other
        // text means not following.
        isFollow = "已关注".equals(game);
        tv_follow_game.setText(game);
    }

    @Override
    public void showLoading() {
        // Created on first use and reused for later calls.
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
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null only if initData never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
