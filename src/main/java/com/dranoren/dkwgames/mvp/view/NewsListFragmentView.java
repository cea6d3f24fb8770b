/*
 * News list contract with paired read and delete calls, each as a result-only callback and a
 * variant carrying the selected message ids, plus an edit-mode toggle.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.ArrayList;

public interface NewsListFragmentView extends BaseView {
    void markReadResult(boolean status);

    void markRead(boolean status, ArrayList<String> selectedMsgId);

    void deleteNewsResult(boolean status);

    void deleteNews(boolean status, ArrayList<String> selectedMsgId);

    void notifyEditState(boolean isEdit);
}
