package eightbitlab.com.blurview;

import android.content.Context;

/**
 * Stand-in (see BlurView): the RenderScript algorithm the app names; it blurs nothing.
 */
public class RenderScriptBlur implements BlurAlgorithm {

    public RenderScriptBlur(Context context) {
    }
}
