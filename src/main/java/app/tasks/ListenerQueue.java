package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * A queue of listeners that are called in order when a task completes.
 * 
 * @param <TResult> The result type of the task
 */
public final class ListenerQueue<TResult> {

  /**
   * A locking mechanism.
   */
  public final Object lock;
  
  /**
   * Any work scheduled to be executed.
   */
  public Queue<CompletionListener<TResult>> pending;
  
  /**
   * Whether the queue is being drained.
   */
  public boolean draining;

  /** Ctor */
  public ListenerQueue() {
    lock = new Object();
  }

  /**
   * Enqueues a new listener wrapper.
   */
  public final void enqueue(CompletionListener<TResult> listener) {
    synchronized (lock) {
      if (pending == null) {
        pending = new ArrayDeque<CompletionListener<TResult>>();
      }
      pending.add(listener);
    }
  }

  /**
   * Passes the task to each queued listener, removing them from the queue.
   */
  public final void drain(Task<TResult> task) {
    synchronized (lock) {
      if (pending == null || draining) {
        return;
      }
      draining = true;
    }

    while (true) {
      CompletionListener<TResult> listener;
      synchronized (lock) {
        listener = pending.poll();
        if (listener == null) {
          draining = false;
          return;
        }
      }
      ((ExecutorListenerWrapper<TResult>) listener).dispatch(task);
    }
  }
}
