package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.app.Activity;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import app.ads.loader.AdLoader;

/** A loader for the managers' tests: answers as set, records what the managers ask of it. */
public class RecordingLoader extends AdLoader {
    public final List<String> calls = new ArrayList<>();
    public boolean ready = true;
    public double price;
    public RelativeLayout.LayoutParams lastParams;

    public RecordingLoader(String name) {
        super(name);
    }

    /** Puts this loader alone into the module registry, with the start-up block passed. */
    public RecordingLoader register() {
        invokeFoSchedule.moduleMap.clear();
        invokeFoSchedule.moduleMap.put(getPlacementName(), this);
        invokeFoSchedule.startMillis = 1;
        return this;
    }

    private void rec(String call) {
        calls.add(call);
    }

    @Override public boolean isEnabled() { return ready; }
    @Override public boolean isEnabled2() { return ready; }
    @Override public boolean hasAd(int placementId, int adType) { return ready; }
    @Override public boolean isShowable() { return ready; }
    @Override public boolean isLoadable() { return ready; }
    @Override public boolean isPausedState() { return ready; }
    @Override public boolean isAutoLoad() { return true; }
    @Override public boolean isReady2() { return ready; }
    @Override public double getPrice() { return price; }
    @Override public double getExpiryRatio() { return -1; }
    @Override public String getCurrentId() { return ""; }
    @Override public double sortAndGetBestPrice(int type) { return price; }
    @Override public void load(Activity a) { rec("load"); }
    @Override public void startWithActivity(Activity a) { rec("startWithActivity"); }
    @Override public void attachView(RelativeLayout c, RelativeLayout.LayoutParams p) { rec("attachView"); }
    @Override public void showIn(RelativeLayout c, RelativeLayout.LayoutParams p) { lastParams = p; rec("showIn"); }
    @Override public void addToLayout(RelativeLayout c, RelativeLayout.LayoutParams p, int placementId, int adType) {
        lastParams = p;
        rec("addToLayout " + placementId + " " + adType);
    }
    @Override public void showAd(Activity a, int placementId, int adType, String target) { rec("showAd " + placementId + " " + adType); }
    @Override public void reportEvent(Activity a, int placementId, int adType) { rec("reportEvent " + placementId + " " + adType); }
    @Override public void resetState() { rec("resetState"); }
    @Override public void resetState3() { rec("resetState3"); }
    @Override public void loadPrimary(Activity a) { rec("loadPrimary"); }
    @Override public void postShowTask() { rec("postShowTask"); }
    @Override public void scheduleShow() { rec("scheduleShow"); }
    @Override public void dispatchClose() { rec("dispatchClose"); }
    @Override public void handle(Activity a) { rec("handle"); }
    @Override public void start(Activity a) { rec("start"); }
    @Override public void checkFeatures(Activity a) { rec("checkFeatures"); }
    // the rest of the start-up calls do nothing here
    @Override public void start2(Activity a) { }
    @Override public void start4(Activity a) { }
    @Override public void show(Activity a) { }
    @Override public void show2(Activity a) { }
    @Override public void onActivityAttached(Activity a) { }
    @Override public void presentIfAllowed(Activity a) { }
    @Override public void refresh(Activity a) { }
    @Override public void tryShow() { }
}
