/*
 * Builds its own DataComponent through ComponentHelper with context and application holders,
 * rather than ComponentLocator. It stores alarm 7, reads it back by id and compares the fields,
 * and an unknown id 8 gives a null success value. Both use cases run through
 * AlarmRingTest.offMain.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import app.di3.ApplicationHolder;
import app.di3.ContextHolder;
import app.model2.JobSpec;
import builders.ComponentHelper;
import com.app.retrofit.network.response.Either;
import components.DataComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The clock graph's alarm use cases over the fenlerix database: a saved alarm is read back by its id. */
@RunWith(RobolectricTestRunner.class)
public class AlarmStoreTest {

    @Test
    public void alarmSavedThroughTheGraphIsReadBackById() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataComponent graph = (DataComponent) new ComponentHelper()
                .setContextHolder(new ContextHolder(app))
                .setApplicationHolder(new ApplicationHolder(app))
                .build();
        // The fifth, sixth and ninth arguments come back as initialDelay, backoffDelay and
        // maxRetries, and the TimeUnit as timeUnit.
        JobSpec alarm = new JobSpec(7, "Wake up", true, false, 6, 30, 0L, 0, 62, true, true, null, 5, 0, 0, 80, 30,
                TimeUnit.SECONDS);
        assertTrue(((Either) AlarmRingTest.offMain(() -> graph.insertAlarmProvider.get().runSuspended(alarm, null))).isSuccess());

        JobSpec read = (JobSpec) ((Either) AlarmRingTest.offMain(() -> graph.getAlarmByIdProvider.get().runSuspended(7, null))).successValue();
        assertEquals("Wake up", read.tag);
        assertEquals(6, read.initialDelay);
        assertEquals(30, read.backoffDelay);
        assertEquals(62, read.maxRetries);
        assertEquals(TimeUnit.SECONDS, read.timeUnit);
        // An id never stored yields a null successValue rather than an alarm.
        assertNull(((Either) AlarmRingTest.offMain(() -> graph.getAlarmByIdProvider.get().runSuspended(8, null))).successValue());
    }
}
