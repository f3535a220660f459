package ralveRia.instPlacement.compileContainer;

/**
 * The host activity for {@link ResetStateRunnable}: its rotation state and its window focus.
 */
class ActivityHolder {
    final interfaceSliderComposition activity;
    final interfaceSliderComposition container;

    ActivityHolder(interfaceSliderComposition activity, interfaceSliderComposition container) {
        this.activity = activity;
        this.container = container;
    }
}
