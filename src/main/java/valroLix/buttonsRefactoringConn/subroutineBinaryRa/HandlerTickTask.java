/*
 * Calls requestLoad on every loader in AdRegistry.moduleMap. An empty map makes the run do
 * nothing.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import app.ads.loader.AdLoader;

class HandlerTickTask implements Runnable {
    HandlerTickTask() { }

    @Override
    public void run()
    {
        for (AdLoader adLoader : AdRegistry.moduleMap.values()) {
            adLoader.requestLoad();
        }
    }
}
