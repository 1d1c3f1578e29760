// Stand-in for the image library's leaf drawable type under its release-build name, which BridgeUtils looks for.
package drawable;

public interface InnerDrawable {
}
