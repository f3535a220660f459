package app.ads.loader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskQueues<T> {

    public LinkedBlockingQueue<OverlayModel<T>> pendingTasks = new LinkedBlockingQueue<>();

    public LinkedBlockingQueue<OverlayModel<T>> readyTasks = new LinkedBlockingQueue<>();

    public List<OverlayModel<T>> completedTasks = new ArrayList<>();

}
