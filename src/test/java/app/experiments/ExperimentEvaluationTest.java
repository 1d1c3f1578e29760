/*
 * Evaluates the experiments in a remote-data page against a device set up in the test, running the
 * suspend call inside runBlocking. The manager helper wires one "experiments" page from the app
 * source to a device reporting the given channel token, contact "contact-9" and the "android"
 * platform. Experiments are tried in listed order, and the result carries the first match's
 * reporting metadata and the ids of every experiment tried up to it. Tests set the JVM default
 * locale, which the language condition reads, and restore it afterwards.
 */
package app.experiments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.config.ConfigBundle;
import app.config.RemoteConfigProvider;
import app.core.Source2;
import app.json.DisplayValue;
import app.remoteconfig.ConfigRepository;
import app.remoteconfig.ConfigViewModel;
import app.remoteconfig.LocaleManager;
import app.remoteconfig.Page;
import app.remoteconfig.RemoteData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import permission.Permission;
import permission.PermissionsManager;

/** Experiments: the remote data's experiments evaluated for the device and contact the test sets up. */
public class ExperimentEvaluationTest {
    /**
     * The order matters. exp-ios never matches an android device, and exp-de needs German and is
     * skipped for transactional messages. exp-all has no audience and matches anything that
     * reaches it.
     */
    private static final String EXPERIMENTS = "{\"experiments\": ["
            + "{\"id\": \"exp-ios\", \"audience_selector\": {\"platforms\": [\"ios\"]}, \"reporting_metadata\": {\"experiment_id\": \"exp-ios\"}},"
            + "{\"id\": \"exp-de\", \"audience_selector\": {\"platforms\": [\"android\"], \"languages\": [\"de\"]},"
            + " \"reporting_metadata\": {\"experiment_id\": \"exp-de\"}, \"message_exclusions\": [{\"message_type\": \"transactional\"}]},"
            + "{\"id\": \"exp-all\", \"reporting_metadata\": {\"experiment_id\": \"exp-all\"}}]}";

    /**
     * Captured when the test instance is created, before a test changes the default, so
     * restoreLocale puts back the locale other tests expect.
     */
    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    private static ExperimentManager manager(String channelToken, String json) {
        Application app = new Application();
        ConfigViewModel remoteData = new ConfigViewModel(new ConfigRepository(Collections.emptyList(), () -> true),
                new LocaleManager(), () -> "token", 1);
        List<Page> pages = new ArrayList<>();
        pages.add(new Page("experiments", json, RemoteData.APP));
        // The payloads are set here so the experiments page is present when evaluateExperiments
        // runs.
        remoteData.getRepository().getPayloads().setValue(pages);
        // The channel supplier returns channelToken as given, so passing "" gives a device with an
        // empty channel id; the contact lookup always returns "contact-9".
        RemoteConfigProvider device = new RemoteConfigProvider(() -> true, id -> true, Collections::emptySet,
                () -> channelToken, () -> 0L, new PermissionsManager(Collections.singleton(Permission.DISPLAY_NOTIFICATIONS)),
                c -> new ConfigBundle("contact-9"), "android", new LocaleManager());
        return new ExperimentManager(app, new Source2(), remoteData, device);
    }

    private static EvaluationResult evaluate(ExperimentManager manager, String messageType) throws Exception {
        // Only the message type is set; the message_exclusions entries compare against it.
        MessageInfo info = new MessageInfo(null, messageType);
        return (EvaluationResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> manager.evaluateExperiments(info, null, c));
    }

    @Test
    public void firstExperimentWhoseAudienceMatchesWins() throws Exception {
        // The German default lets exp-de's language condition match.
        Locale.setDefault(Locale.GERMANY);
        EvaluationResult result = evaluate(manager("channel-1", EXPERIMENTS), "promotional");

        assertTrue(result.isMatch());
        assertEquals(DisplayValue.parseString("{\"experiment_id\": \"exp-de\"}"), result.getReportingMetadata());
        assertEquals("channel-1", result.getChannelId());
        assertEquals("contact-9", result.getContactId());
        // exp-all is absent because evaluation stops at the first match.
        assertEquals(List.of("exp-ios", "exp-de"), ids(result));
    }

    private static List<String> ids(EvaluationResult result) {
        List<String> ids = new ArrayList<>();
        for (ExperimentGroupInfo group : result.getEvaluatedExperiments()) {
            ids.add(group.getId());
        }
        return ids;
    }

    @Test
    public void excludedMessageTypeSkipsTheExperimentAndAMissingChannelOnlyMattersWhenExperimentsRemain() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        // "transactional" excludes exp-de before evaluation: exp-all (no conditions) matches after exp-ios.
        EvaluationResult result = evaluate(manager("channel-1", EXPERIMENTS), "transactional");
        assertEquals(DisplayValue.parseString("{\"experiment_id\": \"exp-all\"}"), result.getReportingMetadata());
        assertEquals(List.of("exp-ios", "exp-all"), ids(result));

        String onlyExcluded = "{\"experiments\": [{\"id\": \"x\", \"message_exclusions\": [{\"message_type\": \"transactional\"}]}]}";
        // With every experiment excluded there is nothing to evaluate and the result is null, even
        // though the channel id is empty.
        assertNull(evaluate(manager("", onlyExcluded), "transactional"));
        // The same setup with a type that is not excluded leaves the experiment to evaluate, and
        // the empty channel id then ends in a NullPointerException.
        assertThrows(NullPointerException.class, () -> evaluate(manager("", onlyExcluded), "promotional"));
    }
}
