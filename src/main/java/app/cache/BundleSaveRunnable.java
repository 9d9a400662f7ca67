/*
 * Wraps a callback in a Task, stores the task's id in a Bundle under TaskScheduler.KEY_TASK_ID,
 * and hands the task to the shared scheduler.
 */
package app.cache;

import android.os.Bundle;

import app.tasks.scheduler.Task;
import app.tasks.scheduler.TaskScheduler;
import lib.strings.StringDecoder;

public final class BundleSaveRunnable implements Runnable {
    public final Bundle bundle;
    public final Runnable callback;

    @Override
    public final void run() {
        Bundle bundle = this.bundle;
        Runnable callback = this.callback;
        Task task = new Task(StringDecoder.decode(new byte[]{}, 165), 2);
        TaskScheduler scheduler = TaskScheduler.INSTANCE;
        bundle.putInt(TaskScheduler.KEY_TASK_ID, task.getId());
        // The callback is attached before the task is enqueued, so the scheduler receives a task
        // that already has its work.
        task.setRunnable(callback);
        scheduler.enqueue(task);
    }

    public BundleSaveRunnable(Bundle bundle, Runnable callback) {
        this.bundle = bundle;
        this.callback = callback;
    }
}
