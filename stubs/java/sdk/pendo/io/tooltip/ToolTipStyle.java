/** Stand-in for the guides SDK's tooltip style: background and text colours. */
package sdk.pendo.io.tooltip;

public class ToolTipStyle {
    public final String backgroundColor;
    public final String textColor;

    public ToolTipStyle(String backgroundColor, String textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }
}
