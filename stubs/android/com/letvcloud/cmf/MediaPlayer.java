package com.letvcloud.cmf;

/**
 * Stand-in for the LeCloud CMF media player's listener types (no registry serves it).
 */
public class MediaPlayer {
    public interface OnTrySoftDecoderListener {
        void onTrySoftDecoder(int decoderType);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(MediaPlayer mp, int width, int height);
    }

    public interface VideoRenderCallback {
        void videoRenderCallback(int decoderType, long data, long reserved1, long reserved2, long reserved3);
    }
}
