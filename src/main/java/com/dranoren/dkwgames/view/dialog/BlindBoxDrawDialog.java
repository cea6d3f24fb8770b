/*
 * Shows the prizes from a single draw or a five-draw in a grid, with buttons to draw again or to
 * close. The constructor sets the layout, the column count and the draw-again label from the draw
 * size and the rune kind. setRecycleView fills the grid, and onClick reports only the draw-again
 * tap to the listener.
 */
package com.dranoren.dkwgames.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.BlindBoxDetailAdapter;
import com.dranoren.dkwgames.bean.BlindBoxDrawBean;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.view.divider.BlindBoxDetailItemDecoration;

/**
 * 抽奖结果对话框：抽中的奖品（已放入仓库），可再抽一次
 */
public final class BlindBoxDrawDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener listener;
        private final RecyclerView rv;
        private final TextView tvAgain;
        private final TextView tvClose;

        /**
         * @param drawAim      1 单抽，5 五连抽
         * @param currentState gold 金符石，silver 银符石
         */
        public Builder(Context context, int drawAim, String currentState) {
            super(context);
            setContentView(R.layout.dialog_blind_box_draw);
            setAnimStyle(R.style.ScaleAnimStyle);
            setCanceledOnTouchOutside(false);

            TextView tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText("恭喜获得");
            TextView tvTips = findViewById(R.id.tv_tips);
            tvTips.setText("奖品已放入盲盒仓库，可发货、寄售或回收");
            rv = findViewById(R.id.rv);
            // A single draw uses one column and any other draw size uses three, so a five-draw
            // lays out as a row of three and a row of two.
            int spanCount = drawAim == 1 ? 1 : 3;
            rv.setLayoutManager(new GridLayoutManager(context, spanCount));
            rv.addItemDecoration(new BlindBoxDetailItemDecoration(spanCount, SizeUtils.dp2px(8)));
            tvAgain = findViewById(R.id.tv_again);
            // Any currentState other than gold, including null, is labelled as silver.
            tvAgain.setText("再抽" + (drawAim == 1 ? "一" : "五") + "次（" + ("gold".equals(currentState) ? "金符石" : "银符石") + "）");
            tvClose = findViewById(R.id.tv_close);
            setOnClickListener(tvAgain, tvClose);
        }

        /**
         * 抽中的奖品
         */
        public Builder setRecycleView(BlindBoxDrawBean bean) {
            // Each call installs a new adapter, replacing any earlier prize list.
            BlindBoxDetailAdapter adapter = new BlindBoxDetailAdapter();
            rv.setAdapter(adapter);
            adapter.setList(bean.getData());
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // The dialog is dismissed before the callback runs, so onAgain receives a dialog that
            // is already closed; the close tap only dismisses.
            dismiss();
            if (view == tvAgain && listener != null) {
                listener.onAgain(getDialog());
            }
        }
    }

    public interface OnListener {
        /**
         * 再抽一次
         */
        void onAgain(BaseDialog dialog);
    }
}
