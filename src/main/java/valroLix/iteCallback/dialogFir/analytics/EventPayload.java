/*
 * Plain mutable record that dispatchRecord hands as one instance to every record handler.
 */
package valroLix.iteCallback.dialogFir.analytics;

public class EventPayload {
  public Object payload;
  public double score;
  public String title;
  public String author;
  public String label;
  public String summary;
}
