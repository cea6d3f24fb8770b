/*
 * Shows a swipeable banner of guide images fetched from the dictionary service under the key
 * "guide", and leads the user from it into login or the main screen. With no images it jumps
 * straight to MainActivity; otherwise a button on the banner starts one-key phone verification
 * when the network is up, or the code login screen when it is not. A verify-callback login
 * success, an OK result from the launcher-started code login, or a LoginEvent on RxBus each close
 * this screen.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.PictureBannerAdapter;
import com.dranoren.dkwgames.bean.ImageBean;
import com.dranoren.dkwgames.bean.LoginUserBean;
import com.dranoren.dkwgames.bean.event.LoginEvent;
import com.dranoren.dkwgames.callback.OnPictureCallback;
import com.dranoren.dkwgames.manage.DictionariesManage;
import com.dranoren.dkwgames.net.NetState;
import com.dranoren.dkwgames.umeng.UmengVerifyHelper;
import com.dranoren.dkwgames.umeng.UmengVerifyLoginCallback;
import com.dranoren.dkwgames.utils.DkwConstants;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.umeng.umverify.model.UMTokenRet;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    public static final int GUIDE_RESULT = 1156;
    private Banner banner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guides;
    }

    @Override
    public void initView() {
        banner = findViewById(R.id.banner);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Registering here pairs with the unregister in onDestroy, so loginEvent can close the
        // guide once a login made from another screen is posted.
        RxBus.get().register(this);
        getGuidePic();
    }

    @Override
    public void setViewClick(int viewId) {

    }

    /**
     * Back is swallowed: returning false without calling super skips the default finish, so the
     * user leaves only through the guide's button or a login; other keys keep the normal handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ToastUtil.showToast(GuideActivity.this, "请过完引导图先哦");
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    public void getGuidePic() {
        DictionariesManage.getInstance().getDictionariesImage("guide", imageBean -> {
            // A null response, a null list or an empty list all count as having no guide, so the
            // user goes straight to MainActivity and the guide is closed.
            if (imageBean == null || imageBean.getData() == null || imageBean.getData().size() <= 0) {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
                return;
            }
            // Only each item's img_src is kept, in server order, so the banner pages follow the
            // list's order.
            ArrayList<String> imageList = new ArrayList<>();
            for (ImageBean.DataBean temp : imageBean.getData()) {
                imageList.add(temp.getImg_src());
            }
            PictureBannerAdapter pictureBannerAdapter = new PictureBannerAdapter(imageList, true);
            pictureBannerAdapter.setImageScaleType(ImageView.ScaleType.FIT_XY);
            pictureBannerAdapter.setOnPictureCallback(new OnPictureCallback() {
                @Override
                public void onClickPicture(int position, PopupWindow popupWindow) {

                }

                @Override
                public void onClickButton(int position, PopupWindow popupWindow) {
                    // With a connection, the SDK is set up with the success callback and
                    // onekeyFail as failure handler before the token request. Without one, code
                    // login opens through plain startActivity, so its result is not watched here
                    // and only a LoginEvent would close this screen.
                    if (NetState.getInstance().isConnect()) {
                        UmengVerifyHelper.getInstance().verifySdkInit(umengVerifyLoginCallback, GuideActivity.this::onekeyFail, true);
                        UmengVerifyHelper.getInstance().getLoginToken(GuideActivity.this);
                    } else {
                        Intent intent = new Intent(GuideActivity.this, CodeLoginActivity.class);
                        intent.putExtra("jump_page_flag", DkwConstants.FROM_GUIDE);
                        startActivity(intent);
                    }
                }
            });

            // Auto-loop is off, so pages move only when the user swipes.
            banner.setAdapter(pictureBannerAdapter)
                    .setIndicator(new CircleIndicator(this))
                    .setIndicatorSelectedColor(getResources().getColor(R.color.blue))
                    .isAutoLoop(false)
                    .setScrollTime(618)
                    .setIndicatorGravity(1)
                    .start();

        });
    }

    private void gotoMain() {
        startActivity(new Intent(GuideActivity.this, MainActivity.class));
    }

    private UmengVerifyLoginCallback umengVerifyLoginCallback = new UmengVerifyLoginCallback() {
        @Override
        public void onULoginSuccess(LoginUserBean loginBean) {
            gotoMain();
            GuideActivity.this.finish();
        }

        @Override
        public void onUloginFail(String code, String msg) {

        }
    };

    /**
     * Registered as a field initialiser because registerForActivityResult must be called before
     * the activity is started; only RESULT_OK leads on to MainActivity, and any other result
     * leaves the guide showing.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            gotoMain();
            this.finish();
        }
    });

    /**
     * The failure info is parsed as UMTokenRet JSON; for code "700000" nothing happens, and for
     * any other code the SDK message is shown and code login opens through loginLauncher. Text
     * that cannot be parsed ends in the catch with a generic toast.
     */
    private void onekeyFail(String info) {
        LogUtil.d("授权失败  " + info);
        try {
            UMTokenRet tokenRet = UMTokenRet.fromJson(info);
            if (!"700000".equals(tokenRet.getCode())) {
                ToastUtil.showToast(tokenRet.getMsg());
                Intent intent = new Intent(GuideActivity.this, CodeLoginActivity.class);
                intent.putExtra("jump_page_flag", DkwConstants.FROM_GUIDE);
                loginLauncher.launch(intent);
            }
        } catch (Exception e) {
            ToastUtil.showToast("获取手机号码失败");
        }
    }

    @Subscribe
    public void loginEvent(LoginEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

}
