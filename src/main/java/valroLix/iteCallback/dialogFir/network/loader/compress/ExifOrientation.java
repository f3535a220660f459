/*
 * Immutable pair of rotation in degrees and a horizontal-mirror flag, built from an image's EXIF
 * orientation; the no-argument form means no change.
 */
package valroLix.iteCallback.dialogFir.network.loader.compress;

/**
 * 文件方向对象
 */
class ExifOrientation {

    public final int rotationDegrees;
    public final boolean mirrored;

    protected ExifOrientation() {
        rotationDegrees = 0;
        mirrored = false;
    }

    protected ExifOrientation(int rotationDegrees, boolean mirrored) {
        this.rotationDegrees = rotationDegrees;
        this.mirrored = mirrored;
    }
}
