/*
 * A callback with one no-argument method, onTick, for implementers to define.
 */
package app.player.timer;

public interface TickListener {
	void onTick();
}
