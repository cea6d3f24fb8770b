/*
 * Shows a bottom sheet with two pages of SelectItemBean options, "my games" and "all communities",
 * which share one OptionAdapter. The type field records the current page. showPage sets it,
 * updates both tabs, hands the adapter a copy of that page's list and toggles the empty view;
 * currentList reads the field back. Tapping an item marks it selected in the current page's list,
 * reports the position, bean and page type, and then closes the dialog.
 */
package com.dranoren.dkwgames.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.SelectItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖选择社区：“我的游戏”和“全部社区”两页，点一项即选中并关闭，回调带上选自哪一页
 */
public final class SelectGameDialog {

    /**
     * 选自“我的游戏”
     */
    public static final String TYPE_MY_GAME = "submit_to_my_game";
    /**
     * 选自“全部社区”
     */
    public static final String TYPE_ALL = "submit_to_all";

    public interface OnSelectListener {
        /**
         * @param text 选中的 SelectItemBean
         * @param type 选自哪一页：TYPE_MY_GAME 或 TYPE_ALL
         */
        void onSelect(int position, Object text, Object type);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final List<SelectItemBean> myGameList;
        private final List<SelectItemBean> allList;
        private final OnSelectListener listener;
        private final PublishModuleDialog.OptionAdapter adapter = new PublishModuleDialog.OptionAdapter();
        private final TextView tvMyGame;
        private final TextView tvAll;
        private final TextView tvEmpty;
        /**
         * The page currently shown, TYPE_MY_GAME or TYPE_ALL; it is assigned only in showPage.
         */
        private String type;

        public Builder(Context context, List<SelectItemBean> myGameList, List<SelectItemBean> allList, String type,
                       OnSelectListener listener) {
            super(context);
            // Null lists are replaced with empty ones, so isEmpty, size and get never meet null.
            this.myGameList = myGameList == null ? new ArrayList<>() : myGameList;
            this.allList = allList == null ? new ArrayList<>() : allList;
            this.listener = listener;
            setContentView(R.layout.dialog_select_game);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);

            tvMyGame = findViewById(R.id.tv_my_game);
            tvAll = findViewById(R.id.tv_all_game);
            tvEmpty = findViewById(R.id.tv_empty);
            RecyclerView rvGame = findViewById(R.id.rv_game);
            rvGame.setLayoutManager(new LinearLayoutManager(context));
            rvGame.setAdapter(adapter);
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                // The tap is resolved against the page shown now. The adapter holds a copy of this
                // list with the same beans, so the flags set here appear on the rows it shows.
                List<SelectItemBean> list = currentList();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(i == position);
                }
                // this.type is the current page, not the constructor argument of the same name.
                this.listener.onSelect(position, list.get(position), this.type);
                dismiss();
            });
            setOnClickListener(tvMyGame, tvAll, findViewById(R.id.iv_close));
            // Opens on "my games" only if that page was requested and its list has items.
            // Otherwise it opens on "all"; for example, TYPE_MY_GAME with an empty myGameList
            // shows the all page.
            showPage(TYPE_MY_GAME.equals(type) && !this.myGameList.isEmpty() ? TYPE_MY_GAME : TYPE_ALL);
        }

        private List<SelectItemBean> currentList() {
            // Any value other than TYPE_MY_GAME, including null, selects allList.
            return TYPE_MY_GAME.equals(type) ? myGameList : allList;
        }

        private void showPage(String type) {
            this.type = type;
            tvMyGame.setSelected(TYPE_MY_GAME.equals(type));
            // Exactly one tab is selected: "all" whenever the type is not TYPE_MY_GAME.
            tvAll.setSelected(!TYPE_MY_GAME.equals(type));
            // A new ArrayList is handed over on every page switch, so the adapter never holds the
            // page's own list object.
            adapter.setList(new ArrayList<>(currentList()));
            tvEmpty.setVisibility(currentList().isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_my_game) {
                showPage(TYPE_MY_GAME);
            } else if (id == R.id.tv_all_game) {
                showPage(TYPE_ALL);
            } else if (id == R.id.iv_close) {
                dismiss();
            }
        }
    }
}
