/*
 * Models one row of the support chat list for a multi-type list adapter, which picks a layout from
 * the type returned by getItemType(). Three constructors match the row kinds: plain text, text
 * with a jump page or copy text, and a question list carrying its level and FAQ rows. Fields a
 * constructor does not set keep their defaults: null, or 0 for questionLevel. Readers should
 * therefore check the item type before using the other getters.
 */
package com.dranoren.dkwgames.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 智能客服聊天列表的一行：文字气泡（可带跳转页面或复制内容）或问题列表
 */
public class FAQMultipleBean implements MultiItemEntity {

    private final int id;
    private final int itemType;
    private String content;
    private String jumpPage;//答案里的跳转页面（包名之后的类名），复制气泡里为要复制的文字
    private int questionLevel;
    private List<FAQBean.DataBean.RowsBean> beanList;

    public FAQMultipleBean(int id, int itemType, String content) {
        this.id = id;
        this.itemType = itemType;
        this.content = content;
    }

    /**
     * Chains to the text constructor, so content is set before jumpPage.
     */
    public FAQMultipleBean(int id, int itemType, String content, String jumpPage) {
        this(id, itemType, content);
        this.jumpPage = jumpPage;
    }

    /**
     * Leaves content and jumpPage null, because a question-list row shows rows instead of text.
     */
    public FAQMultipleBean(int id, int itemType, int questionLevel, List<FAQBean.DataBean.RowsBean> beanList) {
        this.id = id;
        this.itemType = itemType;
        this.questionLevel = questionLevel;
        this.beanList = beanList;
    }

    public String getContent() {
        return content;
    }

    public String getJumpPage() {
        return jumpPage;
    }

    public int getQuestionLevel() {
        return questionLevel;
    }

    public List<FAQBean.DataBean.RowsBean> getBeanList() {
        return beanList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
