/*
 * Returns a recoloured copy of the game-type background drawable, using the application context
 * captured when the class loads.
 */
package com.dranoren.dkwgames.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.application.LeaderApplication;

//处理GradientDrawable的动态绘制
public class DrawableUtils {

    private static Context applicationContext = LeaderApplication.getContext();

    public static GradientDrawable getGameTypeDrawable(String color) {

        // Only "#RRGGBB" passes; for example "#FFF" or "#80FF0000" falls back to the default
        // colour, and a null string throws.
        if (!color.startsWith("#") || color.length() != 7) {
            color = "#87CEFA";
        }
        // mutate() gives this drawable its own state, so setColor does not recolour other uses of
        // the resource.
        GradientDrawable drawable = (GradientDrawable) applicationContext.getResources().getDrawable(R.drawable.game_type_background).mutate();
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }
}
