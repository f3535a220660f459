/*
 * Holds static int resource ids for icons. The fields are not final, so code can reassign them at
 * runtime.
 */
package valroLix.buttonsRefactoringConn.metaTemplate.res;

public final class Icons
{
    private Icons()
    {
    }

    public static int iconAttention = 2131231566;

    public static int iconBack = 2131231571;

    public static int iconReset = 2131231579;

    public static int iconSettings = 2131231020;
}
