/*
 * Response that adds one mall flag to BaseBean's fields; it reads false when never set.
 */
package com.dranoren.dkwgames.bean;

/**
 * 	获取首页信息数据
 */
public class CommunityIndexBean extends BaseBean{

    private boolean mallNew; //商城是否有新增

    public boolean isMallNew() {
        return mallNew;
    }

    public void setMallNew(boolean mallNew) {
        this.mallNew = mallNew;
    }
}
