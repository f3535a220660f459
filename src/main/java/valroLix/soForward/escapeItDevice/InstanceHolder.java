/*
 * Lazily holds one shared RewardTracker, built when this class first loads.
 */
package valroLix.soForward.escapeItDevice;

class InstanceHolder {
   static final RewardTracker instance = new RewardTracker();

   private InstanceHolder() {
   }
}
