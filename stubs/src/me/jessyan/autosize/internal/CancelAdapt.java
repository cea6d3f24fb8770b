package me.jessyan.autosize.internal;

/**
 * Stand-in (see AutoSizeConfig): marks a screen that is left at the device's own density.
 */
public interface CancelAdapt {
}
