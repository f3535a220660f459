package valroLix.buttonsRefactoringConn.metaTemplate;

// Lazily initialised holder for the shared ConfirmDialogHelper instance.
class InstanceHolder {
    static final ConfirmDialogHelper INSTANCE = new ConfirmDialogHelper();
    private InstanceHolder() {}
}
