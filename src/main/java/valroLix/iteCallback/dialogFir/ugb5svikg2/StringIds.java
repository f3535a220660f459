/*
 * Holds two int ids in public, non-final static fields.
 */
package valroLix.iteCallback.dialogFir.ugb5svikg2;

public final class StringIds{

  public static int titleId = 2131886595;
  public static int messageId = 2131886243;
  private StringIds(){}
}
