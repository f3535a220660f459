/*
 * Holds the integer resource ids for the loading and error strings.
 */
package valroLix.buttonsRefactoringConn.imageloader;

public final class Strings
{
    private Strings()
    {
    }

    public static int stringLoading = 2131886555;
    public static int stringError = 2131886318;
}
