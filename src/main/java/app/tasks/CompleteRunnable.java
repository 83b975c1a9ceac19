package app.tasks;

/**
 * Runnable used to call a task's completion listener.
 */
public final class CompleteRunnable implements Runnable {

  /**
   * The wrapped information.
   */
  public final ExecutorListenerWrapper wrapper;
  
  /**
   * The task to pass to the listener
   */
  public final Task task;

  /**
   * Ctor
   * 
   * @param wrapper_
   *            The wrapped information
   * @param task_
   *            The task to pass to the listener.
   */
  public CompleteRunnable(ExecutorListenerWrapper wrapper_, Task task_) {
    this.wrapper = wrapper_;
    this.task = task_;
  }

  /**
   * Calls the listener with the task if it is still set.
   */
  @Override
  public final void run() {
    synchronized (wrapper.lock) {
      if (wrapper.listener != null) {
        wrapper.listener.onComplete(task);
      }
    }
  }
}
