/*
 * Plain mutable holder that groups a label, a DefaultValueMapper and an EmptyConsumer in public
 * fields.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

public class StateHolder {

    public String label;
    public DefaultValueMapper mapper;
    public EmptyConsumer consumer;
}
