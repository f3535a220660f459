/*
 * Holds one static, non-final int resource id for the theme style.
 */
package valroLix.buttonsRefactoringConn.metaTemplate.res;

public final class Style
{
    private Style()
    {
    }

    public static int themeStyle = 2131820578;
}
