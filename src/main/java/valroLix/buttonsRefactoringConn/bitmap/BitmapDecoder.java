package valroLix.buttonsRefactoringConn.bitmap;

/** The bitmap loader under the name its callers use. */
public class BitmapDecoder extends BitmapLoader {
}
