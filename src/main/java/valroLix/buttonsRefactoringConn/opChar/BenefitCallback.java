/*
 * Receives a single boolean result once a modelingHashBenefit request finishes.
 */
package valroLix.buttonsRefactoringConn.opChar;

public interface BenefitCallback {
    void modelingHashBenefit(boolean isVisible);
}
