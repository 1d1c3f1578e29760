/*
 * Abstract server-side base for the cast context, built with no descriptor and zero.
 */
package app.cast;

import binder.StubBase;

public abstract class CastContextStub extends StubBase implements CastContext2
{
    public static final int DEFAULT_FLAGS;

    protected CastContextStub()
    {
        super(null, 0);
    }

    static
    {
        DEFAULT_FLAGS = 0;
    }
}
