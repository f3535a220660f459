/*
 * Groups one loader's ads by stage: cached and ready ones in blocking queues, shown ones in a
 * plain list.
 */
package app.ads.loader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class AdQueues<T> {

    public LinkedBlockingQueue<OverlayModel<T>> cachedAds = new LinkedBlockingQueue<>();

    public LinkedBlockingQueue<OverlayModel<T>> readyAds = new LinkedBlockingQueue<>();

    public List<OverlayModel<T>> shownAds = new ArrayList<>();

}
