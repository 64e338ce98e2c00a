/*
 * Runs a TaskRunnable on ThreadPool.executor and blocks this thread for at most timeoutMs while
 * waiting for it. It then logs success, the cause the task threw, or a timeout.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TimeoutTaskThread extends Thread {

    public final TaskRunnable task;
    public final long timeoutMs;

    public TimeoutTaskThread(TaskRunnable task, long timeoutMs) {
        this.task = task;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void run() {
        FutureTask<String> futureTask = new FutureTask<>(new Callable<String>() {
            @Override
            public String call() {
                if (task != null) {
                    task.run();
                }
                return "success";
            }
        });
        ThreadPool.executor.execute(futureTask);
        try {
            // A timeout only ends the wait; the future is not cancelled, so the task keeps running
            // in the pool.
            futureTask.get(timeoutMs, TimeUnit.MILLISECONDS);
            Log.d("gamesdk_ThreadPool", task.getTaskName() + " run success");
        } catch (InterruptedException ignore) {
            // 如果线程在等待时被中断 无需处理
        } catch (ExecutionException e) {
            // getCause unwraps the exception that task.run threw inside call.
            Log.e("gamesdk_ThreadPool", task.getTaskName() + " run failed", e.getCause());
        } catch (TimeoutException e) {
            Log.e("gamesdk_ThreadPool", task.getTaskName() + " timeout");
        }
    }

}
