/*
 * Declares no members; the private constructor blocks instances.
 */
package valroLix.iteCallback.dialogFir.ugb5svikg2;

public final class DimenIds{
  
  private DimenIds(){}
}
