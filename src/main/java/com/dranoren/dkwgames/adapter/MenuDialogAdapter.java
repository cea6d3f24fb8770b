/*
 * Lists text entries for a menu dialog and draws a divider under every entry except the last.
 */
package com.dranoren.dkwgames.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;

public class MenuDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MenuDialogAdapter() {
        super(R.layout.item_menu_dialog);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_menu_text, item);
        // With 3 entries, rows 0 and 1 show the divider and row 2 hides it; a single entry is both
        // first and last, so it hides.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.v_menu_line, getDefItemCount() == 1);
        } else if (helper.getAdapterPosition() == getDefItemCount() - 1) {
            helper.setGone(R.id.v_menu_line, true);
        } else {
            helper.setVisible(R.id.v_menu_line, true);
        }
    }
}
