package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

/**
 * How the scheduler picks loaders: a mode other than NONE/SINGLE lets every loader serve,
 * SCORED/WEIGHTED and LAZY/DEFAULT go through the hit ranking.
 */
public enum AdState {
    NONE, SINGLE, ALL, ACTIVE, PRELOAD, UNRESTRICTED, LAZY, DEFAULT, SCORED, WEIGHTED
}
