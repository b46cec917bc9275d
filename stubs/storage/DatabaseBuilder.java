// Stands in for the debug HTTP inspector's builder (Chucker's ChuckerInterceptor.Builder(context)
// .build(), whose calls are kept in a database), which no registry here serves: it keeps the
// context it was given and builds the pass-through debugtools.ChuckInterceptor.
package storage;

import android.content.Context;

import debugtools.ChuckInterceptor;

public final class DatabaseBuilder {
    public final Context context;
    public final int flags;

    public DatabaseBuilder(Context context, int flags) {
        this.context = context;
        this.flags = flags;
    }

    public ChuckInterceptor build() {
        return new ChuckInterceptor();
    }
}
