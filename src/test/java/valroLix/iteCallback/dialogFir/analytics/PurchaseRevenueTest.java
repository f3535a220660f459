/*
 * Checks that a purchase recorded through incQualified's static recordEvent ends up as a
 * transaction call on the fake TenjinSDK. The test clears the SDK's call log and TenjinHelper's
 * cached instance, gives compositionReferProtocol a host activity and initializes TenjinHelper. It
 * then records one purchase and reads the ordered call log.
 */
package valroLix.iteCallback.dialogFir.analytics;

import static org.junit.Assert.assertEquals;

import com.tenjin.android.TenjinSDK;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ralveRia.instPlacement.compileContainer.compositionReferProtocol;
import valroLix.buttonsRefactoringConn.metaTemplate.IntegrateHandler;
import valroLix.soForward.escapeItDevice.incQualified;

@RunWith(RobolectricTestRunner.class)
public class PurchaseRevenueTest {

    @Test
    public void recordedPurchaseReachesTenjinTransaction() {
        // Both resets are needed because the fake SDK's log and TenjinHelper.sdkInstance are
        // static, so calls or an instance from an earlier test would otherwise carry over.
        TenjinSDK.reset();
        TenjinHelper.sdkInstance = null;
        compositionReferProtocol.init(Robolectric.buildActivity(IntegrateHandler.class).get());
        TenjinHelper.init(RuntimeEnvironment.getApplication(), false); // as the activity's start hook does

        incQualified.recordEvent("gems", "order1", "play", 1.99, "USD");

        // the tracking gate compares two hidden strings (both ""), so it lets the transaction through
        List<String> calls = TenjinSDK.calls();
        assertEquals("getInstance()", calls.get(0));
        // The last logged call takes a quantity of 1 and reorders the arguments: product,
        // currency, quantity, price, order id, then the third recordEvent argument.
        assertEquals("transaction(gems, USD, 1, 1.99, order1, play)", calls.get(calls.size() - 1));
        // Sets the static host back to null so this activity does not stay registered for later
        // tests.
        compositionReferProtocol.init(null);
    }
}
