// Stand-in for BGAQRCode 1.3's QRCodeView (no Maven registry serves BGAQRCode 1.3): only the members the app calls.
// The camera is a device this stand-in doesn't open: frames reach it as pictures through decodeQRCode(Bitmap), which
// decodes while spotting is started and hands the text to the Delegate on the main thread.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private final ScanBoxView scanBoxView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private volatile boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** The stand-in's scan box has only the QR code style. */
    public void changeToScanQRCodeStyle() {
    }

    /** No camera to open: frames come through decodeQRCode. */
    public void startCamera() {
    }

    public void startSpotAndShowRect() {
        spotting = true;
        scanBoxView.setVisibility(VISIBLE);
    }

    public void stopCamera() {
        spotting = false;
        scanBoxView.setVisibility(GONE);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Decodes a picture as a camera frame; text found while spotting reaches the Delegate on the main thread. */
    public void decodeQRCode(Bitmap bitmap) {
        if (!spotting) {
            return;
        }
        String result = processBitmapData(bitmap);
        if (result == null) {
            return;
        }
        Runnable deliver = () -> {
            if (spotting && delegate != null) {
                delegate.onScanQRCodeSuccess(result);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            mainHandler.post(deliver);
        }
    }

    /** Returns the text the picture holds, or null when none is found. */
    protected abstract String processBitmapData(Bitmap bitmap);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
