package valroLix.buttonsRefactoringConn.imageloader.core;

import android.content.Context;

/** The image loader under the name its callers use. */
public class ImageCache extends ImageLoader {

    private ImageCache(ImageConfig config, Context context) {
        super(config, context);
    }
}
