package ralveRia.instPlacement.compileContainer;

class FlagDispatchTask implements Runnable {
    final RequestTask owner;
    final String text;

    FlagDispatchTask(RequestTask owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        statusQualityByte scheduler = this.owner.scheduler;
        scheduler.efficientByFlag(scheduler.requestId, this.owner.target, 0, this.text, null);
    }
}
