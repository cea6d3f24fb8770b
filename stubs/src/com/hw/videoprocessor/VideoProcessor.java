package com.hw.videoprocessor;

import android.content.Context;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the video-processing library (re-encoding is a device codec, which is not here):
 * "compressing" copies the input to the output, reporting the share copied as progress and 1 at
 * the end.
 */
public final class VideoProcessor {

    private VideoProcessor() {
    }

    /**
     * This stub ignores the context, because copying a file needs none, unlike the library, whose
     * processor keeps it for its media work.
     */
    public static Processor processor(Context context) {
        return new Processor();
    }

    public static final class Processor {
        private String input;
        private String output;
        private VideoProgressListener listener;

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Runs on the calling thread.
         */
        public void process() throws IOException {
            File source = new File(input);
            long total = Math.max(1, source.length());
            long done = 0;
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[64 * 1024];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    done += count;
                    if (listener != null) {
                        listener.onProgress(Math.min(0.99f, (float) done / total));
                    }
                }
            }
            if (listener != null) {
                listener.onProgress(1f);
            }
        }
    }
}
