package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

/**
 * Stand-in (see BlurView): the chained set-up calls the app makes.
 */
public interface BlurViewFacade {

    BlurViewFacade setFrameClearDrawable(Drawable windowBackground);

    BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm);

    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setBlurAutoUpdate(boolean enabled);

    BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix);
}
