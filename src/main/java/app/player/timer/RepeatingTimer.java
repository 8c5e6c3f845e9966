/*
 * A Timer that, once started, calls the listener on the timer's background thread after one period
 * and then every period.
 */
package app.player.timer;

import java.util.Timer;
import java.util.TimerTask;

/**每间隔设定的时间执行回调*/
public class RepeatingTimer extends Timer {

	private TickListener listener;
	private long period;

	public RepeatingTimer(TickListener listener, long period) {
		this.listener = listener;
		this.period = period;
	}

	public void start() {
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				listener.onTick();
			}
		};
		schedule(task, period, period);
	}
}
