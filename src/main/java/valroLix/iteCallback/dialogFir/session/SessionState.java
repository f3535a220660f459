/*
 * Process-wide holder, reached through getInstance, for the current entry list, a loaded flag and
 * a retry count. Every caller that gets the instance reads and changes the same values.
 */
package valroLix.iteCallback.dialogFir.session;

import java.util.ArrayList;

/**
 * 全局会话状态
 */
public class SessionState {
    private int retryCount;
    //是否已加载
    private boolean loaded;
    //当前所有的条目
    private ArrayList<PageEntry> items = new ArrayList<>();

    /**
     * 私有构造方法，确保外部无法创建对象实例。
     */
    private SessionState() {
    }

    /**
     * 获取类的唯一实例的公共方法。
     *
     * @return SessionState类的唯一实例。
     */
    public static SessionState getInstance() {
        // 如果不存在实例，则创建一个新的实例。
        if (instance == null) {
            // Created lazily on the first getInstance call, then reused for the rest of the
            // process.
            instance = new SessionState();
        }
        // 返回现有的或新创建的实例。
        return instance;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }


    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getItems.
     */
    public void setItems(ArrayList<PageEntry> items) {
        this.items = items;
    }



    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }





    public int getRetryCount() {
        return retryCount;
    }

    public ArrayList<PageEntry> getItems() {
        return items;
    }
    private static SessionState instance;
}
