package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

/** Display flags of the current full-screen ad; StateResetTask puts them back to idle. */
public class AdDisplayState {
    public static String currentTarget;
    public static boolean loading;
    public static boolean showing;
    public static boolean idle = true;
    public static boolean clicked;
    public static boolean dismissed;
    public static boolean failed;
}
