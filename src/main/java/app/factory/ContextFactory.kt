/*
 * Supplies an AlarmViewModel built from a given Context, so it can be passed wherever a
 * one-argument function is expected.
 */
package app.factory

import android.content.Context
import kotlin.jvm.functions.Function1 as ArityFunction1

object ContextFactory : ArityFunction1<Context, AlarmViewModel> {
    override fun invoke(context: Context): AlarmViewModel {
        return AlarmViewModel(context)
    }
}
