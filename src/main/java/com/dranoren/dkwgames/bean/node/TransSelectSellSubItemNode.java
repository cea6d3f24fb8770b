/*
 * Leaf node of the two-level expandable account list, wrapping one sub-account's data bean.
 */
package com.dranoren.dkwgames.bean.node;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dranoren.dkwgames.bean.TransactionSubUserBean;

import java.util.List;

/**
 * 一个游戏下的小号（展开后显示）
 */
public class TransSelectSellSubItemNode extends BaseNode {

    private final TransactionSubUserBean.DataBean data;

    public TransSelectSellSubItemNode(TransactionSubUserBean.DataBean data) {
        this.data = data;
    }

    public TransactionSubUserBean.DataBean getData() {
        return data;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returning null marks this node as a leaf, so the node adapter has nothing to expand
        // under it.
        return null;
    }
}
