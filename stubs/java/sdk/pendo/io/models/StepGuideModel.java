/** Stand-in for the guides SDK's step of a guide: its id and the kind of visual it shows ("banner", "tooltip", ...). */
package sdk.pendo.io.models;

public class StepGuideModel {
    public String id;
    public String type;
}
