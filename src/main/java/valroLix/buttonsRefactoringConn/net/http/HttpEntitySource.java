package valroLix.buttonsRefactoringConn.net.http;

import org.apache.http.HttpEntity;

/**
 * Supplies an HTTP entity
 */
public interface HttpEntitySource
{
    HttpEntity getEntity();
}
