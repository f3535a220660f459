/*
 * Groups Android resource ids as public static int fields in nested holder classes, one class per
 * resource kind: attributes, strings, animations, drawables and a styleable. Every class here has
 * a private constructor, so none can be instantiated.
 */
package app.resources2;

/**
 * Resource ids for attributes, animations, drawables, strings and styleables.
 */
public final class AppResources {
    private AppResources() {
    }

    /**
     * attr
     */
    public static final class AttrResources {
        public static int maxWidthAttr = 0x7f0401cf;

        public static int maxHeightAttr = 0x7f0401cd;

        private AttrResources() {
        }
    }

    /**
     * string
     */
    public static final class StringResources {
        public static int stringId = 0x7f1200ee;

        private StringResources() {
        }
    }

    /**
     * anim
     */
    public static final class AnimatorResources {
        public static int animId = 0x7f010021;

        private AnimatorResources() {
        }
    }

    /**
     * drawable
     */
    public static final class DrawableResources {
        public static int iconRes = 0x7f080356;
        public static int bannerRes = 0x7f080358;

        public static int logoRes = 0x7f080359;

        public static int buttonRes = 0x7f080355;

        public static int textRes = 0x7f08035a;

        private DrawableResources() {
        }
    }

    /**
     * styleable
     */
    public static final class StyleableResources {

        private StyleableResources() {
        }

        public static int maxHeightIndex = 0x0;

        /**
         * The ids are listed in ascending order: maxHeightIndex 0 selects 0x7f0401cd, equal to
         * maxHeightAttr, and maxWidthIndex 1 selects 0x7f0401cf, equal to maxWidthAttr, so the
         * index fields must change if this order changes.
         */
        public static int[] attrIds = {
                0x7f0401cd, 0x7f0401cf
        };

        public static int maxWidthIndex = 0x1;
    }
}
