package valroLix.iteCallback.dialogFir.evaluateSnaIde;

public class ScreenInfo {
    public String label;
    public int widthPx;
    public int heightPx;
    public int densityDpi;
    public int rotation;
}
