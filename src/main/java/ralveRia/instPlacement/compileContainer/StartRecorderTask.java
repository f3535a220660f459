package ralveRia.instPlacement.compileContainer;

class StartRecorderTask implements Runnable {
    final modelingRecCon connection;

    StartRecorderTask(modelingRecCon cameraConnection) {
        this.connection = cameraConnection;
    }

    @Override
    public void run() {
        connection.recorder.start();
    }
}
