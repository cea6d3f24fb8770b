/*
 * Carries the follow state returned after a follow request as text in is_focus.
 */
package com.dranoren.dkwgames.bean;

/**
 * 广场关注 communityPlazaFocus
 */
public class FocusResultBean extends BaseBean {

    private String is_focus;//关注后的状态，"1" 为已关注

    public String getIs_focus() {
        return is_focus;
    }
}
