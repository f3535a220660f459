/*
 * Holds integer resource ids for drawables as public static int fields, each named for an image
 * role such as loading, broken, placeholder, error or avatar; the private constructor keeps the
 * class from being instantiated.
 */
package valroLix.buttonsRefactoringConn.imageloader;

public final class Drawables
{
    private Drawables()
    {
    }

    public static int drawableLoading = 2131231047;
    public static int drawableBroken = 2131231160;
    public static int drawablePlaceholder = 2131231567;
    public static int drawableEmpty = 2131231574;
    public static int drawableError = 2131231161;
    public static int drawableThumb = 2131231573;
    public static int drawableAvatar = 2131231220;
    public static int drawableIcon = 2131230809;
    public static int drawableDefault = 2131231219;
    public static int drawableBanner = 2131231577;
    public static int drawableFallback = 2131231568;
}
