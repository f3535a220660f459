package ralveRia.instPlacement.compileContainer;

class FlagDispatchTask2 implements Runnable {
    final statusQualityByte owner;
    final int flag;
    final int mode;
    final String name;
    final byte[] data;

    FlagDispatchTask2(statusQualityByte owner, int flag, int mode, String name, byte[] data) {
        this.owner = owner;
        this.flag = flag;
        this.mode = mode;
        this.name = name;
        this.data = data;
    }

    @Override
    public void run() {
        owner.efficientByFlag(owner.requestId, flag, mode, name, data);
    }
}
