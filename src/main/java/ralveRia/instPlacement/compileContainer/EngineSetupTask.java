package ralveRia.instPlacement.compileContainer;

/**
 * The host's first start-up task (before the GL view is made): the dialog handler, the engine
 * library, the engine's GL config and the helper that hands the activity to the engine.
 */
class EngineSetupTask implements Runnable {

    final interfaceSliderComposition activity;

    EngineSetupTask(interfaceSliderComposition activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.messageHandler = new MessageDialogHandler(activity);
        compositionReferProtocol.init(activity);
        activity.loadNativeLibrary();
        activity.glConfig = interfaceSliderComposition.laserQuRval();
    }
}
