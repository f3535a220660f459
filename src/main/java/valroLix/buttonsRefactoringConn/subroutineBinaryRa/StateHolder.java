package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

public class StateHolder {

    public String label;
    public DefaultValueMapper primary;
    public EmptyConsumer secondary;
}
