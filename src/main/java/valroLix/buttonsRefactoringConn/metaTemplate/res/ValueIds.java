/*
 * Holds static, non-final int resource ids. Their names cover banner height, background and accent
 * colors, text shades, padding, list spacing and a divider, plus two generic extra values. The
 * private constructor blocks instantiation from outside.
 */
package valroLix.buttonsRefactoringConn.metaTemplate.res;

public final class ValueIds
{
    private ValueIds()
    {
    }

    public static int bannerHeight = 2131099751;

    public static int colorBackground = 2131100408;

    public static int colorAccent = 2131099811;

    public static int textHint = 2131099815;

    public static int textPrimary = 2131100300;

    public static int textSecondary = 2131099812;

    public static int textTertiary = 2131100220;

    public static int extraValueB = 2131099814;

    public static int paddingSmall = 2131099745;

    public static int listPadding = 2131099813;

    public static int extraValueA = 2131100407;

    public static int listDivider = 2131099981;
}
