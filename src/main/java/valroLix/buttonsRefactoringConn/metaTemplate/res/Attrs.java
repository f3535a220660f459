/*
 * Empty holder class. Its private constructor stops it being instantiated from outside.
 */
package valroLix.buttonsRefactoringConn.metaTemplate.res;

public final class Attrs
{
    private Attrs()
    {
    }
}
