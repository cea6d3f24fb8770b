package me.jessyan.autosize;

/**
 * Stand-in for the screen-adaptation library, which no registry serves: it keeps the settings
 * the app makes and adapts nothing, so screens use the device's own density.
 */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean customFragment;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }
}
