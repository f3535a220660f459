/*
 * Pairs a portField with a mutable x/y offset, and the one-argument constructor starts both
 * offsets at zero.
 */
package ralveRia.instPlacement.compileContainer;

class PortOffset {
    public float offsetX;
    public float offsetY;
    final portField field;

    PortOffset(portField field, float offsetX, float offsetY) {
        this.field = field;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    PortOffset(portField field) {
        this.field = field;
        this.offsetX = 0.0F;
        this.offsetY = 0.0F;
    }
}
