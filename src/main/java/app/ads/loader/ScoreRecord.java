package app.ads.loader;

import android.annotation.SuppressLint;

import garroLor.Decoder;

@SuppressLint("NamingConventionWarning")

public class ScoreRecord implements Comparable<ScoreRecord> {
    private String name;
    private int count;
    private double baseline;
    private double score;
    private int hits;
    private boolean defaultFlag;

    public ScoreRecord(String name) {
        this(name, 0, true);
    }

    public ScoreRecord(String name, int count) {
        this(name, count, false);
    }

    public ScoreRecord(String name, int count, boolean defaultValue) {
        this.name = name;
        this.count = count;
        this.defaultFlag = defaultValue;
        this.baseline = 0.0;
        this.score = 0.0;
        this.hits = 0;
    }

    @Override
    public int compareTo(ScoreRecord other) {
        if (other.getScore() > this.getScore())
            return -1;
        else if (other.getScore() == this.getScore())
            return 0;
        else
            return 1;
    }

    public int getCount() {
        return count;
    }

    public void incrementHits() {
        this.hits++;
    }

    public void updateScore(double totalHits) {
        double avg = 0.0;
        if (totalHits > 0.0)
            avg = hits / totalHits;
        this.score = avg - baseline;
    }

    public double getBaseline() {
        return baseline;
    }

    public int getHits() {
        return hits;
    }

    public boolean isDefault() {
        return defaultFlag;
    }

    public String getName() {
        return name;
    }

    public double getScore() {
        return score;
    }

    public void setBaseline(double value) {
        if (value <= 0.0) {
            this.baseline = 0.0;
        } else {
            this.baseline = count / value;
        }
    }

    public void reset() {
        this.count = 0;
        this.defaultFlag = true;
    }

    @Override
    public String toString() {
        return getName() + Decoder.decodeKeyFirst((byte) -8, new byte[]{}, new byte[]{}) + getCount() +
                Decoder.decodeKeyMiddle(new byte[]{}, (byte) -8, new byte[]{}) + getBaseline()
                + Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -8) + getScore() +
                Decoder.decodeKeyMiddle(new byte[]{}, (byte) -8, new byte[]{}) + getHits() +
                Decoder.decodeKeyFirst((byte) -8, new byte[]{}, new byte[]{});
    }

    public void setCount(int count) {
        this.count = count;
        this.defaultFlag = false;
    }
}
