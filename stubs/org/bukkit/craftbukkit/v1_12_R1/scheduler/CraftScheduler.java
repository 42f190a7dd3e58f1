// Stand-in for the 1.12 server: the scheduler; time passes only when the server is told to tick.
package org.bukkit.craftbukkit.v1_12_R1.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public final class CraftScheduler implements BukkitScheduler {

	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;

	private final class Task implements BukkitTask {

		private final Runnable runnable;
		private final long period;
		private long nextRun;

		private Task(Runnable runnable, long delay, long period) {
			this.runnable = runnable;
			// A negative period repeats each tick here; CraftBukkit runs such a task only once.
			this.period = Math.max(1, period);
			this.nextRun = currentTick + Math.max(1, delay);
		}

		@Override
		public void cancel() { tasks.remove(this); }
	}

	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task(runnable, delay, period);
		tasks.add(task);
		return task;
	}

	/**
	 * One server tick: runs each task that is due and still scheduled.
	 */
	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.nextRun <= currentTick && tasks.contains(task)) {
				task.nextRun += task.period;
				task.runnable.run();
			}
		}
	}
}
