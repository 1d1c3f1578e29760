/*
 * Runs PagerClickHandler against an ActionViewModel that holds a list of PagerAction values and an
 * optional PagerNavigator. runBlocking waits until the handler's suspend invoke finishes. One test
 * checks what each behaviour records on the view model and the pager. The other checks that a
 * pager behaviour with no pager fails with IllegalStateException.
 */
package layout.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import behavior.PagerAction;
import java.util.Arrays;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

/** In-app layout: a button's click behaviours take their paths through the pager click action. */
public class PagerClickHandlerTest {

    private static void click(ActionViewModel vm) throws Exception {
        PagerClickHandler handler = new PagerClickHandler(vm);
        // invoke is a suspend function, so runBlocking supplies the continuation c and blocks this
        // thread until it completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> handler.invoke(c));
    }

    @Test
    public void previousPageAndCancel() throws Exception {
        // Starts on page index 2, as PAGER_PREVIOUS below leaves it at 1.
        PagerNavigator pager = new PagerNavigator(2, 4);
        ActionViewModel vm = new ActionViewModel(Arrays.asList(PagerAction.CANCEL, PagerAction.PAGER_PREVIOUS), pager);
        click(vm);
        assertEquals(Boolean.TRUE, vm.getCancelRequested());
        // The requested page is recorded on the view model as well as applied to the pager.
        assertEquals(Integer.valueOf(1), vm.getPageRequested());
        assertEquals(1, pager.getPageIndex());

        ActionViewModel dismissOnly = new ActionViewModel(Arrays.asList(PagerAction.DISMISS), null);
        click(dismissOnly);
        // DISMISS alone requests no cancel and no page, and needs no pager.
        assertEquals(Boolean.FALSE, dismissOnly.getCancelRequested());
        assertNull(dismissOnly.getPageRequested());
    }

    @Test
    public void previousWithoutPagerFails() throws Exception {
        try {
            click(new ActionViewModel(Arrays.asList(PagerAction.PAGER_PREVIOUS), null));
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Pager state is required for Buttons with pager click behaviors!", expected.getMessage());
        }
    }
}
