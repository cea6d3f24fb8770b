/*
 * Response that adds one reward string to BaseBean's fields; it is null until set.
 */
package com.dranoren.dkwgames.bean;

public class CommunityTaskReceiveBean extends BaseBean {

    private String reward;


    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }


}
