/*
 * Holds one int id in a public, non-final static field.
 */
package valroLix.iteCallback.dialogFir.ugb5svikg2;

public final class ColorIds{

  public static int backgroundId = 2131100068;
  private ColorIds(){}
}
