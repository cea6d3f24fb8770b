package me.jessyan.autosize.internal;

/**
 * Stand-in (see AutoSizeConfig): a screen that gives its own design size. The stand-in adapts
 * nothing, so these values are only read by the app itself.
 */
public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();

    int getScreenWidth();

    int getScreenHeight();
}
