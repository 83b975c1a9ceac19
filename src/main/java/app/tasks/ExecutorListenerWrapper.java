package app.tasks;

import java.util.concurrent.Executor;

/**
 * Wrapper ties an executor and a completion listener together.
 *
 * @param <TResult>
 *            The return type of the task.
 */
public final class ExecutorListenerWrapper<TResult> implements CompletionListener<TResult> {

  /**
   * Lock mechanism.
   */
  public final Object lock = new Object();
  
  /**
   * The executor to use when running tasks.
   */
  public final Executor executor;
  
  /**
   * The listener to call.
   */
  public OnCompleteListener<TResult> listener;

  /**
   * Ctor
   * 
   * @param executor_
   *            The executor to use.
   * @param listener_
   *            The listener to call
   */
  public ExecutorListenerWrapper(Executor executor_, OnCompleteListener<TResult> listener_) {
    this.executor = executor_;
    this.listener = listener_;
  }

  /**
   * Posts a call of the listener with the task to the executor, unless the listener is cleared.
   * 
   * @param task
   *            The completed task.
   */
  public final void dispatch(Task<TResult> task) {
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }
    executor.execute(new CompleteRunnable(this, task));
  }
}
