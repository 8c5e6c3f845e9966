/*
 * Turns vertical drags on a view into volume and brightness changes: drags starting in the left
 * region set the music stream volume and drags starting in the right region set the window
 * brightness, each mirrored on its slider, while single taps become clicks on the view. onTouch
 * first clears the per-gesture flags and hides every overlay on finger up or cancel, then, unless
 * touch is disabled, hands the event to a GestureDetector whose listener does the adjusting. Both
 * values are handled as the drag's starting percent plus the distance dragged.
 */
package app.player.ui;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.player.widget.BrightnessSlider;
import app.player.widget.ProgressSlider;
import app.player.widget.SeekOverlay;

@Deprecated()
public class GestureController implements View.OnTouchListener {

    private int swipeThreshold = 300;

    public Context context;
    private AudioManager audioManager;
    private GestureDetector gestureDetector;
    private ProgressSlider volumeSlider;
    private BrightnessSlider brightnessSlider;
    public SeekOverlay seekOverlay;
    public View view;
    private GestureEndListener endListener;
    /**
     * When false, onTouch still runs the up and cancel reset but skips the detector and returns
     * false.
     */
    public boolean touchable = true;
    private boolean initialized = true;
    private boolean gesturesEnabled = true;
    private long lastTouchTime = -1;
    /**
     * While set, vertical scrolls are swallowed without changes and finger up fires the end
     * listener.
     */
    private boolean ignoreScroll = false;
    private boolean volumeChanged = false;
    private boolean brightnessChanged = false;
    /**
     * Last value passed to setBrightness, or -1 if none; getBrightness returns it in place of the
     * system setting.
     */
    private int brightnessOverride = -1;

    public interface GestureEndListener {
        void onGestureEnd();
    }

    public GestureController(Context context, View view) {
        this.context = context;
        this.view = view;
        initGesture();
    }

    private void initGesture() {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.gestureDetector = new GestureDetector(context.getApplicationContext(), gestureListener);
        if (view != null) {
            view.setOnTouchListener(this);
        }
        initControllers();
    }

    private void initControllers() {
        volumeSlider = new ProgressSlider(context);
        brightnessSlider = new BrightnessSlider(context);
        seekOverlay = new SeekOverlay(context);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Checked here because the reset below clears the flag.
                if (ignoreScroll && endListener != null) {
                    endListener.onGestureEnd();
                }
                // 继续执行下面的复位
            case MotionEvent.ACTION_CANCEL:
                brightnessChanged = false;
                volumeChanged = false;
                ignoreScroll = false;
                volumeSlider.hide();
                brightnessSlider.hide();
                seekOverlay.hide();
                lastTouchTime = -1;
                break;
        }
        if (!touchable) {
            Log.d("jdoe", "onTouch:touchable= " + touchable);
            return false;
        }
        return this.gestureDetector.onTouchEvent(event);
    }

    private final GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        // Percent value when the slider first showed in the current drag; every scroll adds the
        // total offset to it.
        private int baseValue = 0;
        private float startX, startY, lastY;

        @Override
        public boolean onDown(MotionEvent e) {
            this.startX = e.getX();
            this.startY = e.getY();
            // Returning true claims the down event so the rest of the gesture keeps arriving.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            view.performClick();
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float offsetX, float offsetY) {
            if (!gesturesEnabled) {
                return false;
            }
            if (e1 == null || e2 == null) {
                return false;
            }
            // Offsets are distances since the previous scroll event; a mostly sideways step is
            // consumed only if an adjustment already began, so drifting sideways mid-drag does not
            // release it.
            if (Math.abs(offsetX) > Math.abs(offsetY)) {
                if (volumeChanged || brightnessChanged) {
                    return true;
                }
                return false;
            }
            if (ignoreScroll) {
                return true;
            }

            lastY = e2.getY();
            // Upward distance from the press as a percent of GestureRegions.getHeight: height
            // 1000, start 600, now 400 gives 20.
            int offset = (int) (startY - lastY) * 100 / GestureRegions.getHeight(context);
            if (GestureRegions.isLeftRegion(context, (int) e1.getX())) { //左侧时涉及调节音量
                volumeChanged = true;
                // The base is read only when the slider first appears, so the offset is never
                // added twice.
                if (!volumeSlider.isShowing()) {
                    volumeSlider.show(view);
                    baseValue = getVolumePercent();
                }
                int value = baseValue + offset;
                if (value > 100) {
                    value = 100;
                } else if (value < 0) {
                    value = 0;
                }
                setVolumePercent(value);
                volumeSlider.setProgress(value);
                return true;
            }
            if (GestureRegions.isRightRegion(context, (int) e1.getX())) { //右侧时涉及调节屏幕亮度
                brightnessChanged = true;
                if (!brightnessSlider.isShowing()) {
                    brightnessSlider.show(view);
                    // 计算当前亮度在屏幕亮度调节条上的百分比值
                    baseValue = getBrightness((Activity)context) * 100 / 255;
                    brightnessSlider.setProgress(baseValue);
                    setBrightness((Activity)context,baseValue);
                }
                int value = baseValue + offset;
                if (value > 100) {
                    value = 100;
                } else if (value < 0) {
                    value = 0;
                }
                 // 设置当前屏幕亮度
                setBrightness((Activity)context,value * 255 / 100);
                // 更新屏幕亮度调节进度条
                brightnessSlider.setProgress(value);
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent event) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
            return false;
        }
    };

    public int getVolumePercent() {
        if (audioManager == null) {
            return 0;
        }
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Integer percent of the stream maximum: volume 7 of 15 gives 46.
        return volume * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public void setVolumePercent(int percent) {
        if (audioManager == null) {
            return;
        }
        // Values outside 0 to 100 are ignored; 50 percent of max 15 sets 7, with flags 0 so no
        // system volume UI is shown.
        if (percent >= 0 && percent <= 100) {
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, percent * max / 100, 0);
        }
    }

    public void setBrightness(Activity activity, int value) {
        // Recorded even when BrightnessHelper rejects the value as out of range.
        brightnessOverride = value;
        BrightnessHelper.setScreenBrightness(activity, value);
    }

    public int getBrightness(Activity activity) {
        if (brightnessOverride != -1) {
            return brightnessOverride;
        }
        return BrightnessHelper.getScreenBrightness(activity);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setEndListener(GestureEndListener listener) {
        this.endListener = listener;
    }
}
