/*
 * Clears the gate's coolingDown flag and only then runs the wrapped action, so the action runs
 * with the gate already open.
 */
package app.ads.loader;

class ResetFlagRunnable implements Runnable {
    final CooldownGate gate;
    final Runnable action;
    ResetFlagRunnable(CooldownGate gate, Runnable action) {
        this.gate = gate;
        this.action = action;
    }

    @Override
    public void run() {
        gate.coolingDown = false;
        action.run();
    }
}
