/*
 * Lists appointed games that are now open for download, with one inflated row per bean. Each row
 * gets its own DownloadOneHelper, which drives that row's download button. While each row is
 * built, the game's alias plus open time is saved to shared preferences as already reminded. The
 * helpers are kept in a list, so dismissing the dialog calls onDestroy on every one of them.
 */
package com.dranoren.dkwgames.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.GameAppointmentBean;
import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;
import com.dranoren.dkwgames.utils.DownloadOneHelper;
import com.dranoren.dkwgames.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约的游戏已开放下载：列出这些游戏，每个带下载按钮；弹出后记为已提醒，不再重复提醒
 */
public final class MessageBellGameAppointmentDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        /**
         * One helper per row, collected so they can all be released together in the dismiss
         * listener.
         */
        private final List<DownloadOneHelper> downloadHelpers = new ArrayList<>();

        public Builder(Activity activity, List<GameAppointmentBean.DataBean> list) {
            super(activity);
            setContentView(R.layout.dialog_message_bell_game_appointment);
            LinearLayout ll_games = findViewById(R.id.ll_games);
            for (GameAppointmentBean.DataBean bean : list) {
                // With attachToRoot false the row only takes its layout params from ll_games; the
                // row is added explicitly once it is filled in.
                View item = LayoutInflater.from(activity).inflate(R.layout.item_message_bell_game_appointment, ll_games, false);
                GlideUtils.setGameIcon(activity, (ImageView) item.findViewById(R.id.iv_game_icon), bean.getIcon());
                ((TextView) item.findViewById(R.id.tv_game_name)).setText(bean.getName());
                ((TextView) item.findViewById(R.id.tv_game_type)).setText(bean.getType());
                Button btn_download = item.findViewById(R.id.btn_download);
                DownloadOneHelper helper = new DownloadOneHelper(activity, bean, btn_download, null);
                // The button state is set once for each row, before its click listener is
                // attached.
                helper.changeDownloadBtnState();
                btn_download.setOnClickListener(v -> helper.downloadOnClick());
                downloadHelpers.add(helper);
                ll_games.addView(item);
                // 记为已提醒（与 MainActivityPresenter 比对用的键相同：别名 + 开服时间）
                SharedPerferenceModul.saveGameAppointment(bean.getAlias() + bean.getOpen_time());
            }
            setOnClickListener(findViewById(R.id.tv_close));
            // Runs onDestroy on every helper collected in the loop, which ties their lifetime to
            // this dialog; an empty list creates no helpers and no rows.
            addOnDismissListener(dialog -> {
                for (DownloadOneHelper helper : downloadHelpers) {
                    helper.onDestroy();
                }
            });
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_close) {
                dismiss();
            }
        }
    }
}
