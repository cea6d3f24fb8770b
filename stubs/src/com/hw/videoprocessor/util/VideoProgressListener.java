package com.hw.videoprocessor.util;

/**
 * Stand-in for the video-processing library's progress callback: progress from 0 to 1.
 */
public interface VideoProgressListener {
    void onProgress(float progress);
}
