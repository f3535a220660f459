package valroLix.buttonsRefactoringConn.cache;

/** The hex-digest helper under the name TextHelper uses. */
public class Hashing extends CryptoUtils {
}
