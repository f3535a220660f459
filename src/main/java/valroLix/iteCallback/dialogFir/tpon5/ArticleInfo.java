/*
 * Holds five article strings (title, url, content, summary, author) as a Serializable bean with a
 * plain getter and setter for each and no checks, so any field may be null.
 */
package valroLix.iteCallback.dialogFir.tpon5;

import java.io.Serializable;

public class ArticleInfo implements Serializable {

  /**
   * Fixed serial version; changing it makes previously serialized instances fail to deserialize
   * with InvalidClassException.
   */
  private static final long serialVersionUID = -1573014580666550863L;

  private String title;

  private String url;

  private String content;

  private String summary;

  private String author;

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public String getSummary() {
    return this.summary;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getUrl() {
    return url;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setAuthor(String author) {
    this.author = author;
  }

  public String getContent() {
    return content;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getAuthor() {
    return this.author;
  }

  public String getTitle() {
    return title;
  }

}
