package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

class DeferredUpdate implements Runnable {
    final int token;
    final int index;
    final boolean value;
    final int firstPosition;
    final int secondPosition;
    final int firstOption;
    final int secondOption;

    DeferredUpdate(int token, int index, boolean value, int firstPosition, int secondPosition, int firstOption, int secondOption) {
        this.token = token;
        this.index = index;
        this.value = value;
        this.firstPosition = firstPosition;
        this.secondPosition = secondPosition;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    @Override
    public void run() {
        // both positions are handed on zero-based
        immutabilityNested.bridge.placeBanner(this.token, this.index, this.value, this.firstPosition - 1, this.secondPosition - 1, this.firstOption, this.secondOption);
    }
}
