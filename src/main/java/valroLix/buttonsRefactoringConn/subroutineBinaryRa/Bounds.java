package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

/** A loader's score pair for the best-match search: min is the score, max the secondary score. */
public class Bounds {
    private double min;
    private double max;

    public void setMin(double value) {
        min = value;
    }

    public void setMax(double value) {
        max = value;
    }

    public void setMinValue(double value) {
        min = value;
    }

    public void setMaxValue(double value) {
        max = value;
    }

    public double getScore() {
        return min;
    }

    public double getSecondaryScore() {
        return max;
    }
}
