/*
 * Grants a call when more than intervalMillis have passed since the last grant and, when maxCount
 * and sampleRate are positive, count is below floor(sampleRate × maxCount).
 */
package app.tasks;

public final class RateGate {

	public int intervalMillis = -1;
	public int maxCount = -1;
	public boolean enabled = false;

	public long lastTimeMillis = 0;
	public int count = 0;

	public RateGate(int n, int maxAgg) {
		enabled = true;
		intervalMillis = n;
		maxCount = maxAgg;
	}

	public final boolean tryAcquire(float sampleRate) {
		// With maxCount 10 and sampleRate 0.3, grants stop once count reaches 3, and count never
		// resets.
		boolean withinQuota = maxCount <= 0 || (!(sampleRate > 0) || Math.floor(sampleRate * maxCount) > count);
		boolean intervalElapsed = ((System.currentTimeMillis() - lastTimeMillis) > intervalMillis);
		boolean completed = (intervalElapsed && enabled && withinQuota);
		if (completed) {
			count++;
			lastTimeMillis = System.currentTimeMillis();
		}
		return completed;
	}
}
