/*
 * Wraps a task so that a null delegate is silently skipped when posted.
 */
package valroLix.iteCallback.dialogFir.share;

class SafeRunnable implements Runnable {
  final Runnable delegate;

  SafeRunnable(Runnable r) {
    delegate = r;
  }

  public void run() {
    if (delegate != null) delegate.run();
  }
}
