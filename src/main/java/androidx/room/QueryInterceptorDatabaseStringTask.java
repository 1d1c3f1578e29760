/*
 * Pairs a QueryInterceptorDatabase with an SQL string as a Runnable that hands both to
 * QueryInterceptorDatabase.m for kind 0 or to QueryInterceptorDatabase.k for any other kind.
 */
package androidx.room;

public final class QueryInterceptorDatabaseStringTask implements Runnable {
    public final int kind;
    public final QueryInterceptorDatabase database;
    public final String sql;

    public QueryInterceptorDatabaseStringTask(QueryInterceptorDatabase queryInterceptorDatabase, String str, int i) {
        this.kind = i;
        this.database = queryInterceptorDatabase;
        this.sql = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        String str = this.sql;
        QueryInterceptorDatabase queryInterceptorDatabase = this.database;
        // The string is passed on as stored, so a null sql reaches m or k unchanged.
        switch (i) {
            case 0:
                QueryInterceptorDatabase.m(queryInterceptorDatabase, str);
                return;
            default:
                QueryInterceptorDatabase.k(queryInterceptorDatabase, str);
                return;
        }
    }
}
