/*
 * Adds nothing to GameTagAdapter; the four settings pass straight through, giving a separate type
 * with the same binding.
 */
package com.dranoren.dkwgames.adapter;

/**
 * 精品推荐格子里的游戏标签，参数同 GameTagAdapter
 */
public class GameTagSmallAdapter extends GameTagAdapter {

    public GameTagSmallAdapter(boolean isLarge, boolean hasBackground, int textColor, int backgroundRes) {
        super(isLarge, hasBackground, textColor, backgroundRes);
    }
}
