package app.tasks;

import app.resources.util.PieceNames;

/**
 * A unit of work that may or may not have completed.
 *
 * @param <TResult> The type of result returned from the task.
 */
public final class Task<TResult> {

  /**
   * The lock used by this task.
   */
  public final Object lock;
  
  /**
   * Listeners for the task.
   */
  public final ListenerQueue<TResult> listeners;
  
  /**
   * Has the task been completed.
   */
  public boolean completed;
  
  /**
   * Was the task canceled.
   */
  public volatile boolean canceled;
  
  /**
   * If the task threw an exception.  
   */
  public Exception exception;

  /**
   * Ctor
   */
  public Task() {
    lock = new Object();
    listeners = new ListenerQueue<TResult>();
  }

  /**
   * Sets the exception result of a task. Throws if the task is already complete.
   */
  public final void setException(Exception exception) {
    PieceNames.<Exception>checkNotNull(exception, "Exception must not be null");
    synchronized (lock) {
      PieceNames.checkState(!completed, "Task is already complete");
      completed = true;
      this.exception = exception;
    }
    listeners.drain(this);
  }

  /**
   * Marks the task complete; the result itself is not kept. Throws if the task is already
   * complete.
   */
  public final void setResult(TResult result) {
    synchronized (lock) {
      PieceNames.checkState(!completed, "Task is already complete");
      completed = true;
    }
    listeners.drain(this);
  }

  /**
   * Returns the exception the task was completed with, or null.
   */
  public final Exception getException() {
    synchronized (lock) {
      return exception;
    }
  }

  /**
   * Returns whether the task completed without being canceled and without an exception.
   */
  public final boolean isSuccessful() {
    synchronized (lock) {
      return completed && !canceled && exception == null;
    }
  }

  /**
   * Sets the exception result of a task. Returns false if the task was already complete.
   */
  public final boolean trySetException(Exception exception) {
    PieceNames.<Exception>checkNotNull(exception, "Exception must not be null");
    synchronized (lock) {
      if (completed) {
        return false;
      }
      completed = true;
      this.exception = exception;
    }
    listeners.drain(this);
    return true;
  }

  /**
   * Marks the task complete. Returns false if the task was already complete.
   */
  public final boolean trySetResult(TResult result) {
    synchronized (lock) {
      if (completed) {
        return false;
      }
      completed = true;
    }
    listeners.drain(this);
    return true;
  }

  /**
   * Checks to see if a task is complete; notifies the listeners if so.
   */
  public final void notifyIfComplete() {
    synchronized (lock) {
      if (!completed) {
        return;
      }
    }
    listeners.drain(this);
  }
}
