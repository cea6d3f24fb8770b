/*
 * Group node of the expandable account list: it wraps a game's data bean and holds the sub-account
 * nodes shown on expansion; expand state comes from BaseExpandNode.
 */
package com.dranoren.dkwgames.bean.node;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dranoren.dkwgames.bean.TransactionSubUserBean;

import java.util.List;

/**
 * 可出售/可回收小号列表的一组：一个游戏，展开后是它的小号
 */
public class TransSelectSellSubRootNode extends BaseExpandNode {

    private final List<BaseNode> childNode;
    private final TransactionSubUserBean.DataBean data;

    public TransSelectSellSubRootNode(List<BaseNode> childNode, TransactionSubUserBean.DataBean data) {
        this.childNode = childNode;
        this.data = data;
    }

    public TransactionSubUserBean.DataBean getData() {
        return data;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returns the very list passed to the constructor, so changes to that list change the
        // shown children.
        return childNode;
    }
}
