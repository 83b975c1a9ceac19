package app.tasks;

/**
 * Holds a task that is completed from outside.
 */
public class TaskCompletionSource<TResult> {

  /** The Task created and managed. */
  public final Task<TResult> task;

  /** Ctor. Creates a new task */
  public TaskCompletionSource() {
    task = new Task<TResult>();
  }
}
