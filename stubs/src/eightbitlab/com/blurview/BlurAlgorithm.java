package eightbitlab.com.blurview;

/**
 * Stand-in (see BlurView): a blur algorithm handed to BlurView.
 */
public interface BlurAlgorithm {
}
