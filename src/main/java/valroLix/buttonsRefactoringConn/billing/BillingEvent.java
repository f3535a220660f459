package valroLix.buttonsRefactoringConn.billing;

/**
 * What a billing step reports to the listeners when it does not end with data.
 */
public enum BillingEvent {
    SETUP_FAILED,
    NOT_CONNECTED,
    PRODUCT_DETAILS,
    CONSUME_ERROR,
    PURCHASE_ERROR,
    ACKNOWLEDGE_FAILED,
    QUERY_PURCHASES_FAILED,
    LAUNCH_FAILED
}
