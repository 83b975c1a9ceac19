package app.tasks;

/**
 * Listener that is called with a task once it completes.
 */
public interface OnCompleteListener<TResult> {
  void onComplete(Task<TResult> task);
}
