/*
 * Wraps a QueryInterceptorDatabase as a Runnable whose kind selects one of six static methods on
 * that class; kinds 0 to 4 map to o, j, g, c and i in that order, and every other kind to b.
 */
package androidx.room;

public final class QueryInterceptorDatabaseTask implements Runnable {
    public final int kind;
    public final QueryInterceptorDatabase database;

    public QueryInterceptorDatabaseTask(QueryInterceptorDatabase queryInterceptorDatabase, int i) {
        this.kind = i;
        this.database = queryInterceptorDatabase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        QueryInterceptorDatabase queryInterceptorDatabase = this.database;
        // Example: kind 3 reaches c, while kind 5, 6 or -1 all end up in b, since only 0 to 4 have
        // their own case.
        switch (i) {
            case 0:
                QueryInterceptorDatabase.o(queryInterceptorDatabase);
                return;
            case 1:
                QueryInterceptorDatabase.j(queryInterceptorDatabase);
                return;
            case 2:
                QueryInterceptorDatabase.g(queryInterceptorDatabase);
                return;
            case 3:
                QueryInterceptorDatabase.c(queryInterceptorDatabase);
                return;
            case 4:
                QueryInterceptorDatabase.i(queryInterceptorDatabase);
                return;
            default:
                QueryInterceptorDatabase.b(queryInterceptorDatabase);
                return;
        }
    }
}
