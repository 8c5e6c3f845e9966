/*
 * Shows toast hints during playback from two Android countdown timers. The stall timer runs for 30
 * seconds, checking every second whether the state is 2 and toasting a pause or switch-rate hint,
 * then restarts itself unless retries are disabled. The block timer fires once after 5 seconds and
 * toasts a network-block hint when the warning flag is set. Each start method does nothing while
 * its timer exists, and each cancel method nulls the timer so it can be started again.
 */
package app.player.hint;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Toast;

import app.resources.SkinResources;

/**用于展示中间状态信息的监控*/
public class PlaybackMonitor  {

    private int state;
    private CountDownTimer stallTimer, blockTimer;
    private Context context;
	private boolean retryDisabled;
	private boolean paused;
	private boolean blockWarning;

	public PlaybackMonitor(Context context) {
		this.context = context;
	}

	public int getState() {
		return state;
	}

	public void setBlockWarning(boolean blockWarning) {
		this.blockWarning = blockWarning;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public void setRetryDisabled(boolean retryDisabled) {
		this.retryDisabled = retryDisabled;
	}

    /**状态监控*/
    public void startStallTimer() {
        if (stallTimer == null) {
            long totalMillis = 30 * 1000;
            long intervalMillis = 1 * 1000;
            stallTimer = new CountDownTimer(totalMillis, intervalMillis) {
                @Override
                public void onTick(long millisUntilFinished) {
                    showStateHint();
                }
                @Override
                public void onFinish() {
                    showStateHint();
                    // Nulling the timer first is needed, because startStallTimer does nothing
                    // while the field is still set.
                    cancelStallTimer(); // 取消计时器
                    if (!retryDisabled) {
                        startStallTimer(); // 重新开始监控
                    }
                }
            }.start();
        }
    }

	/**显示卡顿的状态*/
	public void showStateHint() {
		// Only state 2 produces a hint, and it is reset to 0 so one setState(2) gives a single
		// toast even though this runs every second.
		if (state == 2) {
			state = 0;
			if (paused) {
				Toast.makeText(context, context.getResources().getString(SkinResources.Strings.video_pause), Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(context, context.getResources().getString(SkinResources.Strings.video_switch_rate), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**停止监听*/
    public void cancelStallTimer() {
        if (stallTimer != null) {
            stallTimer.cancel();
            stallTimer = null;
        }
    }

    /**开启播放中的时间监控器*/
	public void startBlockTimer() {
		if (blockTimer == null) {
			// 5秒后结束计时
			blockTimer = new CountDownTimer(5 * 1000, 5 * 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
				}
				@Override
				public void onFinish() {
					if (blockWarning) { // 网络阻塞的提示
						Toast.makeText(context, context.getResources().getString(SkinResources.Strings.video_block), Toast.LENGTH_LONG).show();
					}
					cancelBlockTimer();
				}
			}.start();
		}
	}

	/**取消阻塞的计时*/
	public void cancelBlockTimer() {
		if (blockTimer != null) {
			blockTimer.cancel();
			blockTimer = null;
		}
	}
}
