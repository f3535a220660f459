package valroLix.buttonsRefactoringConn.metaTemplate;

class FlushTask implements Runnable {
    final IntegrateHandler owner;

    FlushTask(IntegrateHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.flush();
    }
}
