/*
 * Mutable holder of public fields for an ad's size, priority, timeout, url and label.
 */
package app.ads.loader;

public class AdConfig2 {
    public int width;
    public int height;
    public int priority;
    public int timeoutMillis;
    public String url;
    public String label;
}
