/*
 * Holds the integer view ids for loading and image; cannot be instantiated.
 */
package valroLix.buttonsRefactoringConn.imageloader;

public final class Ids
{
    private Ids()
    {
    }

    public static int idLoading = 2131362948;
    public static int idImage = 2131362947;
}
