/*
 * Runnable that resets the owner activity's lastRotation to zero, then passes the container's
 * hasWindowFocus to dePro.notifyFocus.
 */
package ralveRia.instPlacement.compileContainer;

class ResetStateRunnable implements Runnable {
    final ActivityHolder owner;

    ResetStateRunnable(ActivityHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.lastRotation = 0;
        dePro.notifyFocus(owner.container.hasWindowFocus);
    }
}
