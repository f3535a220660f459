/*
 * Static bridge to native routines: the post methods wrap their arguments in task objects and hand
 * them to compositionReferProtocol.post, and RawFlexTask, for one, calls the native
 * rawFlexSubroutine when run. Separately, it keeps a list of Runnables that addTask and removeTask
 * edit and that runTasks executes in insertion order.
 */
package ralveRia.instPlacement.compileContainer;

import java.util.ArrayList;

public class debuggerButtons {
    /**
     * Created lazily by addTask, and until then it stays null, so removeTask and runTasks do
     * nothing. Access is not synchronized.
     */
    private static ArrayList<Runnable> pendingTasks;

    static native void assCharacterIn(String text, int start, int end, float scale, boolean flag);

    public static void postContextAction(String text, int value) {
        compositionReferProtocol.post(new ContextActionTask(text, value));
    }

    static native void contextCalPa(String text, int value);

    static native void itemFra(String text, int value);

    public static void removeTask(Runnable task) {
        if(pendingTasks != null) {
            // Removes the first entry equal to task, and a task not in the list is ignored.
            pendingTasks.remove(task);
        }

    }

    public static void postItem(String text, int value) {
        compositionReferProtocol.post(new ItemInputTask(text, value));
    }

    public static void addTask(Runnable task) {
        if(pendingTasks == null) {
            pendingTasks = new ArrayList<>();
        }

        // The same Runnable may be added twice and then runs twice.
        pendingTasks.add(task);
    }

    static native void rawFlexSubroutine(String text, int start, int end, boolean bold, float scale, boolean italic);

    public static void postRawFlex(String text, int start, int end, boolean bold, float scale, boolean italic) {
        compositionReferProtocol.post(new RawFlexTask(text, start, end, bold, scale, italic));
    }

    public static void postFlex(String text, int start, int end, float scale, boolean flag) {
        compositionReferProtocol.post(new FlexTask(text, start, end, scale, flag));
    }

    // Runs every registered task in registration order.
    public static void runTasks() {
        if(pendingTasks != null) {
            // The size is read once, so tasks added while the loop runs wait for the next call.
            int count = pendingTasks.size();

            for(int index = 0; index < count; ++index) {
                pendingTasks.get(index).run();
            }
        }

    }
}
