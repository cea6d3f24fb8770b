/*
 * A bottom share sheet driven by a map of share fields and an optional post. Each click runs its
 * action and then dismisses the sheet. The two WeChat options send a webpage message built from
 * the map, the link option copies shareWebUrl to the clipboard, and the poster option, shown only
 * for a post, opens a poster activity with the post as an extra. When WeChat accepts a request, a
 * share-record call is sent with gameAlias and the logged-in user name.
 */
package com.dranoren.dkwgames.view.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.CommunityPostsDetailBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.GameInfoModul;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.wx.IWXConstantsUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 底部分享对话框：分享网页到微信好友或朋友圈、复制链接；带帖子时还可生成海报
 */
public final class ShareBottomDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        /**
         * The poster activity is named by a string and started through setClassName.
         */
        private static final String POSTER_SHARE_ACTIVITY = "com.dranoren.dkwgames.activity.PostsDetailPosterShareActivity";

        private final Activity activity;
        /**
         * 分享内容：shareTitle、shareDescription、shareWebUrl、shareIcon、gameAlias
         */
        private final HashMap<String, String> shareInfo;
        /**
         * 分享的帖子，非帖子分享时为 null
         */
        private final CommunityPostsDetailBean.DataBean postsDetail;

        private final TextView tv_share_wechat;
        private final TextView tv_share_moments;
        private final TextView tv_share_link;
        private final TextView tv_share_poster;
        private final TextView tv_share_cancel;

        public Builder(Activity activity, HashMap<String, String> shareInfo) {
            // Non-post shares pass null, which hides the poster option.
            this(activity, shareInfo, null);
        }

        public Builder(Activity activity, HashMap<String, String> shareInfo, CommunityPostsDetailBean.DataBean postsDetail) {
            super(activity);
            this.activity = activity;
            this.shareInfo = shareInfo;
            this.postsDetail = postsDetail;

            setContentView(R.layout.dialog_share_bottom);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);

            tv_share_wechat = findViewById(R.id.tv_share_wechat);
            tv_share_moments = findViewById(R.id.tv_share_moments);
            tv_share_link = findViewById(R.id.tv_share_link);
            tv_share_poster = findViewById(R.id.tv_share_poster);
            tv_share_cancel = findViewById(R.id.tv_share_cancel);

            // 只有帖子分享才有海报
            tv_share_poster.setVisibility(postsDetail != null ? View.VISIBLE : View.GONE);

            setOnClickListener(tv_share_wechat, tv_share_moments, tv_share_link, tv_share_poster, tv_share_cancel);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_share_wechat) {
                // WXSceneSession sends to a WeChat chat, and WXSceneTimeline below sends to
                // Moments.
                shareToWX(SendMessageToWX.Req.WXSceneSession);
            } else if (id == R.id.tv_share_moments) {
                shareToWX(SendMessageToWX.Req.WXSceneTimeline);
            } else if (id == R.id.tv_share_link) {
                copyLink();
            } else if (id == R.id.tv_share_poster) {
                gotoPosterShare();
            }
            // Runs after every branch, including cancel, which has no action of its own.
            dismiss();
        }

        /**
         * 以网页消息分享到微信；未安装微信时只提示
         */
        private void shareToWX(int scene) {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, IWXConstantsUtils.getWxAppId());
            // Without WeChat installed, only a toast is shown; no request is sent and no share is
            // recorded.
            if (!api.isWXAppInstalled()) {
                ToastUtil.showToast(activity, "您还未安装微信客户端");
                return;
            }
            WXWebpageObject webpage = new WXWebpageObject();
            // A key missing from the map reads as null, and no default is applied here.
            webpage.webpageUrl = shareInfo.get("shareWebUrl");
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareInfo.get("shareTitle");
            msg.description = shareInfo.get("shareDescription");

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction gets the current milliseconds appended, so requests sent at
            // different times carry different ids.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            req.scene = scene;
            // The share is recorded only when sendReq returns true.
            if (api.sendReq(req)) {
                shareRecord();
            }
        }

        private void copyLink() {
            // The clip is labelled shareWebUrl and holds the map's URL as plain text.
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("shareWebUrl", shareInfo.get("shareWebUrl")));
            ToastUtil.showToast(activity, "链接已复制");
        }

        private void gotoPosterShare() {
            Intent intent = new Intent();
            intent.setClassName(activity, POSTER_SHARE_ACTIVITY);
            // The post is passed under jump_page_data_extra; this option is visible only when
            // postsDetail is non-null.
            intent.putExtra("jump_page_data_extra", postsDetail);
            activity.startActivity(intent);
        }

        /**
         * 分享记录
         */
        private void shareRecord() {
            // Sends gameAlias and the current user name. Success only logs the response code, and
            // errors are dropped without feedback to the user.
            GameInfoModul.getInstance()
                    .shareRecord(shareInfo.get("gameAlias"), UserLoginInfo.getInstance().getUser_name())
                    .compose(RxSchedulers.observableIO2Main())
                    .subscribe(new MyRxObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            LogUtil.d("分享记录：" + baseBean.getCode());
                        }

                        @Override
                        public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        }
                    });
        }
    }
}
