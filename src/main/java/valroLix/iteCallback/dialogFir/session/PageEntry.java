/*
 * Plain mutable holder for one item of the session list, pairing text fields with a selection flag
 * and integer offset, progress and position counters. The setters store values without checks, so
 * nothing keeps the start offset below the end offset or the progress within the total.
 */
package valroLix.iteCallback.dialogFir.session;

public class PageEntry {
    /**
     * The text fields start as empty strings rather than null.
     */
    private String title = "";
    //是否被选中
    private boolean selected = false;
    private String url = "";
    private int startOffset = 0;
    //结束的偏移量
    private int endOffset = 0;


    public boolean isSelected() {
        return selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public int getTotal() {
        return total;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }


    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getProgress() {
        return progress;
    }

    private int progress = 0;
    private int total = 0;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * It has no initializer, so it starts at 0 like the other counters.
     */
    private int index;
}
