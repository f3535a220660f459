package valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.progress;

import android.view.View;

public interface ViewTarget {
    /**
     * 更新进度
     *
     * @param progress 进度
     * @return 返回布尔值，如果控件已经不在了, 就返回false。
     */
    boolean setProgress(int progress);

    /**
     * 控件是否已经清楚
     */
    boolean isCleared();

    /**
     * 设置显隐
     */
    void setVisibility(int visibility);

    /**
     * HashCode
     */
    int viewHash();

    View getView();
}
