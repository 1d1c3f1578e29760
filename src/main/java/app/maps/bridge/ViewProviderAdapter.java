/*
 * Wraps a ViewProvider in an nd.ViewProviderStub subclass, kept in a public final field.
 */
package app.maps.bridge;

public final class ViewProviderAdapter extends nd.ViewProviderStub {
    public final ViewProvider wrapped;

    public ViewProviderAdapter(ViewProvider provider) {
        this.wrapped = provider;
    }

}
