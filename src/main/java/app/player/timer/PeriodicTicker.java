/*
 * Calls the given listener every period milliseconds through a lazily built RepeatingTimer that
 * reports back to this object. stop cancels and drops the timer, because a cancelled Timer cannot
 * schedule again and start must build a new one.
 */
package app.player.timer;

public class PeriodicTicker implements TickListener {

	private TickListener listener;
	private long period = 1000;
	private RepeatingTimer timer;

	public PeriodicTicker(TickListener listener, long period) {
		this.listener = listener;
		this.period = period;
	}

	private RepeatingTimer getOrCreateTimer() {
		if (timer == null) {
			timer = new RepeatingTimer(this, period);
		}
		return timer;
	}

	@Override
	public void onTick() {
		listener.onTick();
	}

	public void start() {
		getOrCreateTimer().start();
	}

	public void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
