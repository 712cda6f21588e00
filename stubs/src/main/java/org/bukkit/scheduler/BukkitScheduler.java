// Stand-in for Bukkit's BukkitScheduler: a delayed task runs on another thread, its delay times 50 ms
// later; shutdown() waits for the tasks still to run.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
	private final AtomicInteger ids = new AtomicInteger();

	public int scheduleAsyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		executor.schedule(task, delay * 50, TimeUnit.MILLISECONDS);
		return ids.incrementAndGet();
	}

	public void shutdown() throws InterruptedException {
		executor.shutdown();
		executor.awaitTermination(1, TimeUnit.MINUTES);
	}
}
