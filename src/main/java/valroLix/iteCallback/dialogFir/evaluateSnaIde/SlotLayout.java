/*
 * Plain holder of one slot's colour, pixel size and margins.
 */
package valroLix.iteCallback.dialogFir.evaluateSnaIde;

public class SlotLayout {
    public String color;
    public int widthPx;
    public int heightPx;
    public int bottomMargin;
    public int leftMargin;
}
