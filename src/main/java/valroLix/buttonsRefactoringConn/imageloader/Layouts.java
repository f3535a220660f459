/*
 * A non-instantiable holder for layout ids; it declares none.
 */
package valroLix.buttonsRefactoringConn.imageloader;

public final class Layouts
{
    private Layouts()
    {
    }
}
