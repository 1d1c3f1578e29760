/*
 * Wraps a QueryInterceptorStatement as a Runnable that forwards it to one of five static methods
 * on that class, chosen by kind: 0 to c, 1 to b, 2 to d, 3 to e, anything else to a.
 */
package androidx.room;

public final class QueryInterceptorStatementTask implements Runnable {
    public final int kind;
    public final QueryInterceptorStatement statement;

    public QueryInterceptorStatementTask(QueryInterceptorStatement queryInterceptorStatement, int i) {
        this.kind = i;
        this.statement = queryInterceptorStatement;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        QueryInterceptorStatement queryInterceptorStatement = this.statement;
        // Case order does not follow the method names; kind 1 reaches b and the default reaches a,
        // so check this table before adding a kind.
        switch (i) {
            case 0:
                QueryInterceptorStatement.c(queryInterceptorStatement);
                return;
            case 1:
                QueryInterceptorStatement.b(queryInterceptorStatement);
                return;
            case 2:
                QueryInterceptorStatement.d(queryInterceptorStatement);
                return;
            case 3:
                QueryInterceptorStatement.e(queryInterceptorStatement);
                return;
            default:
                QueryInterceptorStatement.a(queryInterceptorStatement);
                return;
        }
    }
}
