/*
 * Checks that a task completed through TaskCompletionSource notifies its listener once, with
 * either a result or an exception, and can complete only once. The listener is queued with an
 * executor that runs each callback immediately on the calling thread, so the list of seen tasks
 * can be checked right after setResult or setException.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class TaskTest {

  /**
   * This runs each Runnable on the calling thread, so no callback is left waiting for another
   * thread.
   */
  private final Executor direct = Runnable::run;

  private List<Task<String>> listen(TaskCompletionSource<String> source) {
    final List<Task<String>> seen = new ArrayList<Task<String>>();
    source.task.listeners.enqueue(new ExecutorListenerWrapper<String>(direct, seen::add));
    return seen;
  }

  @Test
  public void resultReachesListener() {
    TaskCompletionSource<String> source = new TaskCompletionSource<String>();
    List<Task<String>> seen = listen(source);
    assertTrue(seen.isEmpty());
    source.task.setResult("done");
    assertEquals(1, seen.size());
    assertSame(source.task, seen.get(0));
    assertTrue(seen.get(0).isSuccessful());
    // Once a result is set, trySetResult returns false, whereas a second setResult throws (see
    // secondResultThrows).
    assertFalse(source.task.trySetResult("again"));
  }

  @Test
  public void failureReachesListener() {
    TaskCompletionSource<String> source = new TaskCompletionSource<String>();
    List<Task<String>> seen = listen(source);
    Exception failure = new Exception("no connection");
    source.task.setException(failure);
    assertEquals(1, seen.size());
    assertFalse(seen.get(0).isSuccessful());
    assertSame(failure, seen.get(0).getException());
  }

  @Test(expected = IllegalStateException.class)
  public void secondResultThrows() {
    TaskCompletionSource<String> source = new TaskCompletionSource<String>();
    source.task.setResult("done");
    source.task.setResult("again");
  }
}
