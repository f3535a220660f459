/*
 * Holds a single private static string containing a fully qualified class name.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

public class LogTags {

    private static String className = "valroLix.buttonsRefactoringConn.subroutineBinaryRa.sva6bp5y";


}
