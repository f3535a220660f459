package valroLix.iteCallback.dialogFir.tpon5;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectionJsonUtilTest {
    @Test
    public void toJsonFindsNoGetterUnderTheHiddenPrefix() {
        ArticleInfo article = new ArticleInfo();
        article.setTitle("t");
        article.setUrl("u");
        // the getter prefix decodes to "": "Title()" etc. do not exist, so no field is written
        assertEquals("{}", ReflectionJsonUtil.toJson(article));
    }
}
